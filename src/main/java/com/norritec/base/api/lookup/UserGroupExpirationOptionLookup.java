package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for F1_UGP_EXP_OPT_FLG.
 */
public interface UserGroupExpirationOptionLookup extends Lookup {

	/**
	 * The lookups for enumeration: F1_UGP_EXP_OPT_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration F1_UGP_EXP_OPT_FLG.
		 */
		public void initialize() {
			// EXEX and EXON are the only two options. A value matching neither makes both
			// is-methods false, so !isOnlyExpired() does not mean isExcludeExpired().
			EXCLUDE_EXPIRED = LookupHelper.<UserGroupExpirationOptionLookup> getLookupInstance(UserGroupExpirationOptionLookup.class, "EXEX");
			ONLY_EXPIRED = LookupHelper.<UserGroupExpirationOptionLookup> getLookupInstance(UserGroupExpirationOptionLookup.class, "EXON");
		}

		/**
		 * The lookup instance for Field Value: EXEX
		 */
		public UserGroupExpirationOptionLookup EXCLUDE_EXPIRED;		
		/**
		 * The lookup instance for Field Value: EXON
		 */
		public UserGroupExpirationOptionLookup ONLY_EXPIRED;		
	}
	/**
	 * This is the one shared Constants instance, and its fields are null until initialize() runs.
	 */
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to EXCLUDE_EXPIRED
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isExcludeExpired();

	
	/**
	 * Tests whether the lookup is equal to ONLY_EXPIRED
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isOnlyExpired();

	
}
