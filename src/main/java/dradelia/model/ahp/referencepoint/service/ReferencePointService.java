/*
 * Keeps reference points in memory, keyed by criterion instance.
 */
package dradelia.model.ahp.referencepoint.service;

import dradelia.entity.problemelement.entities.Criterion;

import java.util.HashMap;

public class ReferencePointService implements IReferencePointService {

	private HashMap<Criterion, Double[]> points = new HashMap<>();

	@Override
	public Double[] getAsRange(Criterion criterion) {
		// An unknown criterion yields a new empty array, never null.
		return points.getOrDefault(criterion, new Double[0]);
	}

	@Override
	public void addOrUpdate(Criterion criterion, Double[] values) {
		// Stores the caller's array itself and replaces any earlier entry, so later changes to
		// that array show through.
		points.put(criterion, values);
	}
}
