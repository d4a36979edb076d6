package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for VAL_ENT_OPT_FLG.
 */
public interface ValidateEntityOptionLookup extends Lookup {

	/**
	 * The lookups for enumeration: VAL_ENT_OPT_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration VAL_ENT_OPT_FLG.
		 */
		public void initialize() {
			// F1VR and F1SC are the only two options. A value matching neither makes both
			// is-methods false, so one check cannot stand in for the other's negation.
			VALIDATION_RULES_ONLY = LookupHelper.<ValidateEntityOptionLookup> getLookupInstance(ValidateEntityOptionLookup.class, "F1VR");
			SCHEMA_VALIDATION_ONLY = LookupHelper.<ValidateEntityOptionLookup> getLookupInstance(ValidateEntityOptionLookup.class, "F1SC");
		}

		/**
		 * The lookup instance for Field Value: F1VR
		 */
		public ValidateEntityOptionLookup VALIDATION_RULES_ONLY;		
		/**
		 * The lookup instance for Field Value: F1SC
		 */
		public ValidateEntityOptionLookup SCHEMA_VALIDATION_ONLY;		
	}
	/**
	 * This is the one shared Constants instance, and its fields are null until initialize() runs.
	 */
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to VALIDATION_RULES_ONLY
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isValidationRulesOnly();

	
	/**
	 * Tests whether the lookup is equal to SCHEMA_VALIDATION_ONLY
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isSchemaValidationOnly();

	
}
