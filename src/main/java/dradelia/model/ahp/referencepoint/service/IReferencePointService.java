/*
 * Stores and reads reference-point arrays per criterion.
 */
package dradelia.model.ahp.referencepoint.service;

import dradelia.entity.problemelement.entities.Criterion;

public interface IReferencePointService {
	Double[] getAsRange(Criterion criterion);

	void addOrUpdate(Criterion criterion, Double[] points);
}
