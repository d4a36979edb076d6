/*
 * Abstract base that names the database field for this lookup and answers the StateConditionLookup
 * is* checks for whatever value getLookup() from AbstractComponentLookup returns.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class StateConditionLookup_Gen extends AbstractComponentLookup<StateConditionLookup> {
	@Override
	public String fieldName() {
		// The name carries trailing spaces up to a fixed width, and those spaces are part of the
		// returned String.
		return "F1_STATE_CONDITION_FLG        ";
	}

	public boolean isF1active() {
		// Each check calls equals against one shared constant, so it only gives the expected
		// answer after StateConditionLookup.constants.initialize() has set that constant; before
		// then the argument passed to equals is null.
		return getLookup().equals(StateConditionLookup.constants.F_1ACTIVE);
	}

	public boolean isF1Processed() {
		return getLookup().equals(StateConditionLookup.constants.F_1_PROCESSED);
	}

	public boolean isAwaitingAcknowledgement() {
		return getLookup().equals(StateConditionLookup.constants.AWAITING_ACKNOWLEDGEMENT);
	}

	public boolean isRequestSent() {
		return getLookup().equals(StateConditionLookup.constants.REQUEST_SENT);
	}

	public boolean isDiscarded() {
		return getLookup().equals(StateConditionLookup.constants.DISCARDED);
	}

	public boolean isDetermineSyncNeeded() {
		return getLookup().equals(StateConditionLookup.constants.DETERMINE_SYNC_NEEDED);
	}

	public boolean isError() {
		return getLookup().equals(StateConditionLookup.constants.ERROR);
	}

	public boolean isF1canceled() {
		return getLookup().equals(StateConditionLookup.constants.F_1CANCELED);
	}

	public boolean isSynchronized() {
		return getLookup().equals(StateConditionLookup.constants.SYNCHRONIZED);
	}

	public boolean isF1Queued() {
		return getLookup().equals(StateConditionLookup.constants.F_1_QUEUED);
	}

	public boolean isF1inactive() {
		return getLookup().equals(StateConditionLookup.constants.F_1INACTIVE);
	}

	public boolean isPendingState() {
		return getLookup().equals(StateConditionLookup.constants.PENDING_STATE);
	}
}
