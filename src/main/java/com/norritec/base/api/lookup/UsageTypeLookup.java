package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for VISIBILITY_FLG.
 */
public interface UsageTypeLookup extends Lookup {

	/**
	 * The lookups for enumeration: VISIBILITY_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration VISIBILITY_FLG.
		 */
		public void initialize() {
			// Reassigns all six shared fields. Before the first call they are null, so no
			// is-method can match yet.
			NOTIFICATION_UPLOAD_TYPE = LookupHelper.<UsageTypeLookup> getLookupInstance(UsageTypeLookup.class, "NTUT");
			// FKRF and MENU are also codes in VariableTypeLookup. Each is fetched with its own
			// class, and checks here go only through UsageTypeLookup.constants.
			FK_REFERENCE = LookupHelper.<UsageTypeLookup> getLookupInstance(UsageTypeLookup.class, "FKRF");
			GO_TO = LookupHelper.<UsageTypeLookup> getLookupInstance(UsageTypeLookup.class, "GOTO");
			MENU = LookupHelper.<UsageTypeLookup> getLookupInstance(UsageTypeLookup.class, "MENU");
			// The code is "FAV " with a trailing space, which keeps it four characters wide like
			// the others. The Javadoc below shows it trimmed.
			FAVORITES = LookupHelper.<UsageTypeLookup> getLookupInstance(UsageTypeLookup.class, "FAV ");
			SCRIPT = LookupHelper.<UsageTypeLookup> getLookupInstance(UsageTypeLookup.class, "SCRP");
		}

		/**
		 * The lookup instance for Field Value: NTUT
		 */
		public UsageTypeLookup NOTIFICATION_UPLOAD_TYPE;		
		/**
		 * The lookup instance for Field Value: FKRF
		 */
		public UsageTypeLookup FK_REFERENCE;		
		/**
		 * The lookup instance for Field Value: GOTO
		 */
		public UsageTypeLookup GO_TO;		
		/**
		 * The lookup instance for Field Value: MENU
		 */
		public UsageTypeLookup MENU;		
		/**
		 * The lookup instance for Field Value: FAV
		 */
		public UsageTypeLookup FAVORITES;		
		/**
		 * The lookup instance for Field Value: SCRP
		 */
		public UsageTypeLookup SCRIPT;		
	}
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to NOTIFICATION_UPLOAD_TYPE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isNotificationUploadType();

	
	/**
	 * Tests whether the lookup is equal to FK_REFERENCE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isFkReference();

	
	/**
	 * Tests whether the lookup is equal to GO_TO
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isGoTo();

	
	/**
	 * Tests whether the lookup is equal to MENU
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isMenu();

	
	/**
	 * Tests whether the lookup is equal to FAVORITES
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isFavorites();

	
	/**
	 * Tests whether the lookup is equal to SCRIPT
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isScript();

	
}
