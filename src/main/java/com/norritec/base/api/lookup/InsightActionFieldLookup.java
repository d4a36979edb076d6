package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * An accept or decline choice as four-character codes. Both constants are null before
 * initialize().
 */
public interface InsightActionFieldLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Accept
	 * 
	 * @return True if this lookup is Accept
	 */
	public boolean isAccept();

	/**
	 * Returns true if this lookup is Decline
	 * 
	 * @return True if this lookup is Decline
	 */
	public boolean isDecline();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InsightActionFieldLookup ACCEPT;
		public InsightActionFieldLookup DECLINE;

		/** Initializes the lookup constants. */
		public void initialize() {
			// F1AC and F1DC differ in one letter. Swapping them would invert isAccept() and
			// isDecline().
			ACCEPT = LookupHelper.getLookupInstance(InsightActionFieldLookup.class,
				"F1AC");
			DECLINE = LookupHelper.getLookupInstance(InsightActionFieldLookup.class,
				"F1DC");
		}
	}
}
