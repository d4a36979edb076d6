package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class WorkFlowStatusReasonLookup_Gen extends AbstractComponentLookup<WorkFlowStatusReasonLookup> {
	// Two characters hold the significant part of each code, for example "25" out of "25  ".
	private static final int FIELD_SIZE = 2;

	/** The name of the lookup field. */
	public String fieldName() {
		// Right-padded with spaces to 30 characters; the padding is part of the value.
		return "WF_STAT_RSN_FLG               ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/** The workflow was completed by a user */
	public boolean isCompleteByUser() {
		// Until WorkFlowStatusReasonLookup.constants.initialize runs, the constant is null and
		// this compares against null.
		return getLookup().equals(WorkFlowStatusReasonLookup.constants.COMPLETE_BY_USER);
	}

	/** The workflow was canceled by the system */
	public boolean isCanceledBySystem() {
		return getLookup().equals(WorkFlowStatusReasonLookup.constants.CANCELED_BY_SYSTEM);
	}

	/** The workflow was cancelled by a user */
	public boolean isCanceledByUser() {
		return getLookup().equals(WorkFlowStatusReasonLookup.constants.CANCELED_BY_USER);
	}

	/** The workflow was completed by the system */
	public boolean isCompleteBySystem() {
		return getLookup().equals(WorkFlowStatusReasonLookup.constants.COMPLETE_BY_SYSTEM);
	}

	/** Additional events pending */
	public boolean isEventsPending() {
		return getLookup().equals(WorkFlowStatusReasonLookup.constants.EVENTS_PENDING);
	}
}
