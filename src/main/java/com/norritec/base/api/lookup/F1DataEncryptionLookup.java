/*
 * Declares the three-valued data encryption lookup, off, default and on, whose constants
 * initialize fetches by code. The codes "F1OF" and "F1ON" recur in the option lookup, but are
 * requested there under a different interface class.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface F1DataEncryptionLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isOff();

	public boolean isDefault();

	public boolean isOn();

	public class Constants {

		public F1DataEncryptionLookup OFF;

		public F1DataEncryptionLookup DEFAULT;

		public F1DataEncryptionLookup ON;

		public void initialize() {
			OFF = LookupHelper.getLookupInstance(F1DataEncryptionLookup.class, "F1OF");
			DEFAULT = LookupHelper.getLookupInstance(F1DataEncryptionLookup.class, "F1DF");
			ON = LookupHelper.getLookupInstance(F1DataEncryptionLookup.class, "F1ON");
		}
	}
}
