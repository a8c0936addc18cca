/*
 * Abstract base for a method phase that only requires a display name.
 */
package dradelia.entity.method.phase;

public abstract class PhaseMethod {
	public abstract String getName();
}
