/*
 * Static numeric helpers that build evenly spaced ranges, format values to two decimals and parse
 * text leniently.
 */
package dradelia.helper;

public class DoubleHelper {

	/**
	 * Example: ToRange(10, 50, 5, true) gives 10, 18, 26, 34, 42, 50; with includeMax false the 50
	 * is dropped.
	 */
	public static double[] ToRange(double min, double max, int parts, boolean includeMax) {
		double[] range = new double[includeMax ? parts + 1 : parts];
		for (int i = 0; i < range.length; i++) {
			range[i] = min + (max - min) * i / parts;
		}
		return range;
	}

	public static String Draw(Double value) {
		return String.format("%.2f", value);
	}

	public static Double ParseDouble(String text) {
		try {
			// Unparseable text yields null, but null text throws NullPointerException, which this
			// catch does not handle.
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
