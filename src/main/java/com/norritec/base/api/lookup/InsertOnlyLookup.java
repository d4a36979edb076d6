package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * A yes/no flag as four-character codes. The fields remain null until initialize() runs.
 */
public interface InsertOnlyLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is No
	 * 
	 * @return True if this lookup is No
	 */
	public boolean isNo();

	/**
	 * Returns true if this lookup is Yes
	 * 
	 * @return True if this lookup is Yes
	 */
	public boolean isYes();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InsertOnlyLookup NO;
		public InsertOnlyLookup YES;

		/** Initializes the lookup constants. */
		public void initialize() {
			// These are the same codes as InitiallyExpandLookup, but passed with this interface's
			// class.
			NO = LookupHelper.getLookupInstance(InsertOnlyLookup.class, "F1NO");
			YES = LookupHelper.getLookupInstance(InsertOnlyLookup.class, "F1YS");
		}
	}
}
