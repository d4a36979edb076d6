package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Declares only NO, with no YES constant, unlike the other yes/no lookups here.
 */
public interface InsightActionTrackingLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is No
	 * 
	 * @return True if this lookup is No
	 */
	public boolean isNo();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InsightActionTrackingLookup NO;

		/** Initializes the lookup constants. */
		public void initialize() {
			NO = LookupHelper.getLookupInstance(InsightActionTrackingLookup.class,
				"F1NO");
		}
	}
}
