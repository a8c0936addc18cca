/*
 * A criterion is a named problem element, and Type holds its class literal for type-based lookups.
 */
package dradelia.entity.problemelement.entities;

public class Criterion extends ProblemElement {

	public static final Class<Criterion> Type = Criterion.class;

	public Criterion(String name) {
		super(name);
	}
}
