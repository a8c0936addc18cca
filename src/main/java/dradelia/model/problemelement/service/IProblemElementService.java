/*
 * Lookup of all problem elements of a given class.
 */
package dradelia.model.problemelement.service;

import dradelia.entity.problemelement.entities.ProblemElement;

public interface IProblemElementService {
	ProblemElement[] getAll(Class<? extends ProblemElement> type);
}
