package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class F1DataEncryptionOptionLookup_Gen extends AbstractComponentLookup<F1DataEncryptionOptionLookup> {

	/**
	 * Constructs a F1 Data Encryption Option instance.
	 */
	public F1DataEncryptionOptionLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field F1 Data Encryption Option.
	 */
	@Override
	public String fieldName() {
		return "F1_DATA_ENCRYPTION_GC_FLG     ";
	}

	public boolean isOff() {
		return getLookup().equals(F1DataEncryptionOptionLookup.constants.OFF);
	}

	public boolean isOn() {
		return getLookup().equals(F1DataEncryptionOptionLookup.constants.ON);
	}

}
