package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Four answers: a confirmed yes and no, and an assumed yes and no. The fields are null until
 * initialize() runs.
 */
public interface InputDateIsInDSTLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Assume Yes
	 * 
	 * @return True if this lookup is Assume Yes
	 */
	public boolean isAssumeYes();

	/**
	 * Returns true if this lookup is Yes
	 * 
	 * @return True if this lookup is Yes
	 */
	public boolean isYes();

	/**
	 * Returns true if this lookup is Assume No
	 * 
	 * @return True if this lookup is Assume No
	 */
	public boolean isAssumeNo();

	/**
	 * Returns true if this lookup is No
	 * 
	 * @return True if this lookup is No
	 */
	public boolean isNo();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InputDateIsInDSTLookup ASSUME_YES;
		public InputDateIsInDSTLookup YES;
		public InputDateIsInDSTLookup ASSUME_NO;
		public InputDateIsInDSTLookup NO;

		/** Initializes the lookup constants. */
		public void initialize() {
			ASSUME_YES = LookupHelper.getLookupInstance(
				InputDateIsInDSTLookup.class, "F1AY");
			// F1Y and F1N carry one trailing space to reach four characters. "F1Y " and "F1Y" are
			// different strings.
			YES = LookupHelper.getLookupInstance(InputDateIsInDSTLookup.class,
				"F1Y ");
			ASSUME_NO = LookupHelper.getLookupInstance(
				InputDateIsInDSTLookup.class, "F1AN");
			NO = LookupHelper.getLookupInstance(InputDateIsInDSTLookup.class,
				"F1N ");
		}
	}
}
