/*
 * Declares a lookup with a single check and a single constant, YES. No constant exists for any
 * other value, so callers can only test for YES.
 */
package com.norritec.base.api.lookup;

public interface ShouldExcludeRerunsLookup extends com.norritec.base.api.datatypes.Lookup {
	public static final ShouldExcludeRerunsLookup.Constants constants = new ShouldExcludeRerunsLookup.Constants();
	
	
	public boolean isYes();

	class Constants {

		public ShouldExcludeRerunsLookup YES;
	
		/**
		 * YES is null until this runs; each call replaces it with the instance LookupHelper
		 * returns.
		 */
		public void initialize() {
			YES = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ShouldExcludeRerunsLookup.class, "F1YS");
		}	
	}	
}
