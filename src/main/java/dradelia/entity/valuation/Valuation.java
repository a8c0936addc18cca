/*
 * Abstract root type for every valuation kind.
 */
package dradelia.entity.valuation;

public abstract class Valuation {
}
