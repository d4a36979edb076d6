package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Two flag values, PRNT and NONE. Fields in the constants object are null until initialize()
 * assigns them.
 */
public interface IncludeElementFlagLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is PRNT
	 * 
	 * @return True if this lookup is PRNT
	 */
	public boolean isParent();

	/**
	 * Returns true if this lookup is NONE
	 * 
	 * @return True if this lookup is NONE
	 */
	public boolean isNone();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public IncludeElementFlagLookup PARENT;
		public IncludeElementFlagLookup NONE;

		/** Initializes the lookup constants. */
		public void initialize() {
			// PRNT and NONE are already four characters, so no padding is added.
			PARENT = LookupHelper.getLookupInstance(
				IncludeElementFlagLookup.class, "PRNT");
			NONE = LookupHelper.getLookupInstance(
				IncludeElementFlagLookup.class, "NONE");
		}
	}
}
