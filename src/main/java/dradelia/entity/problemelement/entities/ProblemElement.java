/*
 * Named problem element whose text form is its name; equality stays identity-based, so lookups
 * need the same instance.
 */
package dradelia.entity.problemelement.entities;

public class ProblemElement {

	private String name;

	public ProblemElement(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
