/*
 * Contract that reduces a list of valuations with a named operator.
 */
package dradelia.operator.service;

import dradelia.entity.valuation.Valuation;

import java.util.List;

public interface IOperatorService {
	Valuation aggregate(String operatorId, List<Valuation> valuations);
}
