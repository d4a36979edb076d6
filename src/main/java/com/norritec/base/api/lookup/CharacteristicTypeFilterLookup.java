/*
 * Declares a two-value lookup type for the characteristic type filter, with a predicate for each
 * value and a shared Constants holder whose fields are resolved through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CharacteristicTypeFilterLookup extends Lookup {

	public static final CharacteristicTypeFilterLookup.Constants constants = new CharacteristicTypeFilterLookup.Constants();

	public boolean isSpecificCharacteristicType();

	public boolean isNotApplicable();

	static class Constants {

		public CharacteristicTypeFilterLookup SPECIFIC_CHARACTERISTIC_TYPE;

		public CharacteristicTypeFilterLookup NOT_APPLICABLE;

		/**
		 * Both fields stay null until this runs, so it must be called before any comparison
		 * against SPECIFIC_CHARACTERISTIC_TYPE or NOT_APPLICABLE; each value is fetched by its
		 * four-character code.
		 */
		public void initialize() {
			SPECIFIC_CHARACTERISTIC_TYPE = LookupHelper.getLookupInstance(CharacteristicTypeFilterLookup.class, "CTYP");
			NOT_APPLICABLE = LookupHelper.getLookupInstance(CharacteristicTypeFilterLookup.class, "NAPP");
		}
	}
}
