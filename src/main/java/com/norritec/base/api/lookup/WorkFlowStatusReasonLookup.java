/*
 * Declares the workflow status reason lookup: five named values, each built by LookupHelper from a
 * space-padded code, plus one is-method per value for implementations to answer. The shared
 * constants object starts with every field null, so initialize() must run before the fields are
 * read; the is-methods in WorkFlowStatusReasonLookup_Gen compare the current lookup against these
 * fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface WorkFlowStatusReasonLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			// Codes are numbers padded with spaces to four characters, so "25" is passed as "25
			// ". Each line is an independent assignment, so the order of these lines does not
			// matter.
			COMPLETE_BY_USER = LookupHelper.getLookupInstance(WorkFlowStatusReasonLookup.class, "25  ");
			CANCELED_BY_SYSTEM = LookupHelper.getLookupInstance(WorkFlowStatusReasonLookup.class, "30  ");
			CANCELED_BY_USER = LookupHelper.getLookupInstance(WorkFlowStatusReasonLookup.class, "40  ");
			COMPLETE_BY_SYSTEM = LookupHelper.getLookupInstance(WorkFlowStatusReasonLookup.class, "20  ");
			EVENTS_PENDING = LookupHelper.getLookupInstance(WorkFlowStatusReasonLookup.class, "10  ");
		}

		public WorkFlowStatusReasonLookup COMPLETE_BY_USER;
		public WorkFlowStatusReasonLookup CANCELED_BY_SYSTEM;
		public WorkFlowStatusReasonLookup CANCELED_BY_USER;
		public WorkFlowStatusReasonLookup COMPLETE_BY_SYSTEM;
		public WorkFlowStatusReasonLookup EVENTS_PENDING;
	}

	public boolean isCompleteByUser();

	public boolean isCanceledBySystem();

	public boolean isCanceledByUser();

	public boolean isCompleteBySystem();

	public boolean isEventsPending();
}
