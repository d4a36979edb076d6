package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * A yes/no flag stored as four-character codes rather than as a boolean. The fields stay null
 * until initialize() runs.
 */
public interface InitiallyExpandLookup extends Lookup {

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

		public InitiallyExpandLookup NO;
		public InitiallyExpandLookup YES;

		/** Initializes the lookup constants. */
		public void initialize() {
			// InsertOnlyLookup uses the same codes, but here they are passed with this interface's
			// class.
			NO = LookupHelper.getLookupInstance(InitiallyExpandLookup.class,
				"F1NO");
			YES = LookupHelper.getLookupInstance(InitiallyExpandLookup.class,
				"F1YS");
		}
	}
}
