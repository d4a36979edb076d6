/*
 * Declares the state-condition lookup values as an interface whose nested Constants object holds
 * one shared instance per value. Callers reach the values through the static constants field. Its
 * fields stay null until initialize() fills each one from LookupHelper.getLookupInstance, using
 * this interface's class and a four-character code. The boolean is* methods let an implementation
 * report which value it holds, and StateConditionLookup_Gen answers them by comparing against
 * these same fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StateConditionLookup extends Lookup {
	/**
	 * Interface fields are implicitly static and final, so every caller shares this one Constants
	 * object; only the reference is final, and the fields inside it change when initialize() runs.
	 */
	public static final StateConditionLookup.Constants constants = new StateConditionLookup.Constants();

	boolean isF1active();

	boolean isF1Processed();

	boolean isAwaitingAcknowledgement();

	boolean isRequestSent();

	boolean isDiscarded();

	boolean isDetermineSyncNeeded();

	boolean isError();

	boolean isF1canceled();

	boolean isSynchronized();

	boolean isF1Queued();

	boolean isF1inactive();

	boolean isPendingState();

	static class Constants {
		public StateConditionLookup F_1ACTIVE;
		public StateConditionLookup F_1_PROCESSED;
		public StateConditionLookup AWAITING_ACKNOWLEDGEMENT;
		public StateConditionLookup REQUEST_SENT;
		public StateConditionLookup DISCARDED;
		public StateConditionLookup DETERMINE_SYNC_NEEDED;
		public StateConditionLookup ERROR;
		public StateConditionLookup F_1CANCELED;
		public StateConditionLookup SYNCHRONIZED;
		public StateConditionLookup F_1_QUEUED;
		public StateConditionLookup F_1INACTIVE;
		public StateConditionLookup PENDING_STATE;

		/**
		 * Must run before the is* checks give useful answers: each assignment replaces a null
		 * field with the instance LookupHelper returns for that code.
		 */
		public void initialize() {
			F_1ACTIVE = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1AC");
			F_1_PROCESSED = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1PR");
			AWAITING_ACKNOWLEDGEMENT = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1AA");
			REQUEST_SENT = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1RS");
			DISCARDED = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1DC");
			DETERMINE_SYNC_NEEDED = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1DS");
			ERROR = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1ER");
			F_1CANCELED = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1CN");
			SYNCHRONIZED = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1SY");
			F_1_QUEUED = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1QU");
			F_1INACTIVE = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1IN");
			PENDING_STATE = LookupHelper.getLookupInstance(StateConditionLookup.class, "F1PE");
		}
	}
}
