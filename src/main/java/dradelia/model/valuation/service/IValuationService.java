/*
 * Contract for fetching every valuation that involves a given problem element.
 */
package dradelia.model.valuation.service;

import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.valuation.Valuation;

public interface IValuationService {
	Valuation[] getAllValuationsWith(ProblemElement pe);
}
