/*
 * Declares the four-value characteristic type lookup and its Constants holder; the holder instance
 * is created together with the interface, but its four fields are set only when initialize() is
 * called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CharacteristicTypeLookup extends Lookup {

	public static final CharacteristicTypeLookup.Constants constants = new CharacteristicTypeLookup.Constants();

	public boolean isForeignKeyValue();

	public boolean isFileLocationValue();

	public boolean isPredefinedValue();

	public boolean isAdhocValue();

	static class Constants {

		public CharacteristicTypeLookup FOREIGN_KEY_VALUE;

		public CharacteristicTypeLookup FILE_LOCATION_VALUE;

		public CharacteristicTypeLookup PREDEFINED_VALUE;

		public CharacteristicTypeLookup ADHOC_VALUE;

		/**
		 * These codes are three letters padded to four characters with a trailing space, as in
		 * "FKV "; the space is part of the string passed to getLookupInstance, so writing "FKV"
		 * would pass a different code string.
		 */
		public void initialize() {
			FOREIGN_KEY_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "FKV ");
			FILE_LOCATION_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "FLV ");
			PREDEFINED_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "DFV ");
			ADHOC_VALUE = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "ADV ");
		}
	}
}
