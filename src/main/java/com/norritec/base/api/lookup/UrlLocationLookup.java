package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for URL_LOC_FLG.
 */
public interface UrlLocationLookup extends Lookup {

	/**
	 * The lookups for enumeration: URL_LOC_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration URL_LOC_FLG.
		 */
		public void initialize() {
			// Each call reassigns all five shared fields from LookupHelper by class and code.
			// Until the first call they are null, and every is-method compares against null.
			SYSTEM = LookupHelper.<UrlLocationLookup> getLookupInstance(UrlLocationLookup.class, "SYST");
			EXTERNAL = LookupHelper.<UrlLocationLookup> getLookupInstance(UrlLocationLookup.class, "EXTN");
			OVERRIDE_EXTERNAL = LookupHelper.<UrlLocationLookup> getLookupInstance(UrlLocationLookup.class, "OVRE");
			OVERRIDE_SYSTEM = LookupHelper.<UrlLocationLookup> getLookupInstance(UrlLocationLookup.class, "OVRS");
			HELP = LookupHelper.<UrlLocationLookup> getLookupInstance(UrlLocationLookup.class, "HELP");
		}

		/**
		 * The lookup instance for Field Value: SYST
		 */
		public UrlLocationLookup SYSTEM;		
		/**
		 * The lookup instance for Field Value: EXTN
		 */
		public UrlLocationLookup EXTERNAL;		
		/**
		 * The lookup instance for Field Value: OVRE
		 */
		public UrlLocationLookup OVERRIDE_EXTERNAL;		
		/**
		 * The lookup instance for Field Value: OVRS
		 */
		public UrlLocationLookup OVERRIDE_SYSTEM;		
		/**
		 * The lookup instance for Field Value: HELP
		 */
		public UrlLocationLookup HELP;		
	}
	/**
	 * Interface fields are implicitly public static final, so every user shares this one Constants
	 * object. Its members are not final and can be reassigned.
	 */
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to SYSTEM
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isSystem();

	
	/**
	 * Tests whether the lookup is equal to EXTERNAL
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isExternal();

	
	/**
	 * Tests whether the lookup is equal to OVERRIDE_EXTERNAL
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isOverrideExternal();

	
	/**
	 * Tests whether the lookup is equal to OVERRIDE_SYSTEM
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isOverrideSystem();

	
	/**
	 * Tests whether the lookup is equal to HELP
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isHelp();

	
}
