/*
 * Phase method whose only own behaviour is returning the name RP Gathering.
 */
package dradelia.method.sorting.phase.gatheringreferencepoint;

import dradelia.entity.method.phase.PhaseMethod;

public class ReferencePointGatheringModel extends PhaseMethod {
	@Override
	public String getName() {
		return "RP Gathering";
	}
}
