package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Indicates whether the owning user supports the collection of GPS information
 * </p>
*/
public interface F1GpsSupportedLookup extends Lookup {
	/**
	Constant holder for the gps supported lookup values
	*/
	public static final F1GpsSupportedLookup.Constants constants = new F1GpsSupportedLookup.Constants ();

	public boolean isNo ();
	public boolean isYes ();


	/**
	Gps supported lookup values.
	*/
	static class Constants {
		/**
		The owning user does not support the collection of GPS information.
		*/
		public F1GpsSupportedLookup NO;
		/**
		The owning user does support the collection of GPS information.
		*/
		public F1GpsSupportedLookup YES;
		
		/**
		 * These are the same codes as F1DeploymentUptoDateLookup, and the class argument keeps the
		 * values distinct. The fields are null until this runs.
		 */
		public void initialize () {
			NO = LookupHelper.getLookupInstance (F1GpsSupportedLookup.class,
				"F1NO");
			YES = LookupHelper.getLookupInstance (F1GpsSupportedLookup.class,
				"F1YS");
		}
	}
}
