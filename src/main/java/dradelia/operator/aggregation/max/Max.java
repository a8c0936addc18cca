/*
 * Picks the larger of two real valuations.
 */
package dradelia.operator.aggregation.max;

import dradelia.entity.valuation.Valuation;
import dradelia.valuation.numeric.real.RealValuation;

import java.util.function.BinaryOperator;

public class Max implements BinaryOperator<Valuation> {

	@Override
	public Valuation apply(Valuation a, Valuation b) {
		// Both arguments must be RealValuation or the cast fails; on a tie the first argument, a,
		// is returned.
		return ((RealValuation) a).getValue() >= ((RealValuation) b).getValue() ? a : b;
	}
}
