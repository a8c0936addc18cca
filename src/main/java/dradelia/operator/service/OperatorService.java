/*
 * Aggregates valuations by folding them pairwise with the operator found under the given id.
 */
package dradelia.operator.service;

import dradelia.entity.valuation.Valuation;
import dradelia.operator.aggregation.max.Max;
import dradelia.operator.aggregation.min.Min;

import java.util.List;
import java.util.Map;
import java.util.function.BinaryOperator;

public class OperatorService implements IOperatorService {

	/**
	 * The ids are the operators' package names, dradelia.operator.aggregation.max and
	 * dradelia.operator.aggregation.min, and Map.of makes the table immutable.
	 */
	private Map<String, BinaryOperator<Valuation>> operators = Map.of(Max.class.getPackage().getName(), new Max(),
			Min.class.getPackage().getName(), new Min());

	@Override
	public Valuation aggregate(String operatorId, List<Valuation> valuations) {
		// Example: 3, 7, 5 under the max id reduce to 7, and a single value is returned unchanged.
		// An empty list makes get throw NoSuchElementException, and an unknown id hands reduce a
		// null operator, which throws NullPointerException.
		return valuations.stream().reduce(operators.get(operatorId)).get();
	}
}
