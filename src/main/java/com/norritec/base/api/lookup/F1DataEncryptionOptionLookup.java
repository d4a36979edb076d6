/*
 * Declares a two-valued off/on variant of the data encryption lookup, kept under its own field
 * name, with constants fetched by code in initialize and matched by the generated is-checks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface F1DataEncryptionOptionLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isOff();

	public boolean isOn();

	public class Constants {

		public F1DataEncryptionOptionLookup OFF;

		public F1DataEncryptionOptionLookup ON;

		public void initialize() {
			OFF = LookupHelper.getLookupInstance(F1DataEncryptionOptionLookup.class, "F1OF");
			ON = LookupHelper.getLookupInstance(F1DataEncryptionOptionLookup.class, "F1ON");
		}
	}
}
