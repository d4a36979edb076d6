package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * A single event value, code F1IA. The constant is null until initialize() assigns it.
 */
public interface InsightActionSystemEventLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Contextual Insight User Action
	 * 
	 * @return True if this lookup is Contextual Insight User Action
	 */
	public boolean isContextualInsightUserAction();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InsightActionSystemEventLookup CONTEXTUAL_INSIGHT_USER_ACTION;

		/** Initializes the lookup constants. */
		public void initialize() {
			CONTEXTUAL_INSIGHT_USER_ACTION = LookupHelper.getLookupInstance(
				InsightActionSystemEventLookup.class, "F1IA");
		}
	}
}
