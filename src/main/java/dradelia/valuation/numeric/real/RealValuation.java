/*
 * Valuation holding one immutable real number.
 */
package dradelia.valuation.numeric.real;

import dradelia.entity.valuation.Valuation;

public class RealValuation extends Valuation {

	private double value;

	public RealValuation(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
