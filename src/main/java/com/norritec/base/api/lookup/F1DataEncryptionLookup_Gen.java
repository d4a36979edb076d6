package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class F1DataEncryptionLookup_Gen extends AbstractComponentLookup<F1DataEncryptionLookup> {

	/**
	 * Constructs a F1 Data Encryption instance.
	 */
	public F1DataEncryptionLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field F1 Data Encryption.
	 */
	@Override
	public String fieldName() {
		return "F1_DATA_ENCRYPTION_FLG        ";
	}

	public boolean isOff() {
		return getLookup().equals(F1DataEncryptionLookup.constants.OFF);
	}

	public boolean isDefault() {
		return getLookup().equals(F1DataEncryptionLookup.constants.DEFAULT);
	}

	public boolean isOn() {
		return getLookup().equals(F1DataEncryptionLookup.constants.ON);
	}

}
