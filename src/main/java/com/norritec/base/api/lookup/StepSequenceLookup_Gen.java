/*
 * Concrete lookup for the step sequence field; isStarting and isEqual each test the current value
 * with equals against one shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StepSequenceLookup_Gen extends AbstractComponentLookup<StepSequenceLookup> {
	@Override
	public String fieldName() {
		return "STEP_SEQ_FLTR_FLG             ";
	}

	public boolean isStarting() {
		return getLookup().equals(StepSequenceLookup.constants.STARTING);
	}

	public boolean isEqual() {
		return getLookup().equals(StepSequenceLookup.constants.EQUAL);
	}
}
