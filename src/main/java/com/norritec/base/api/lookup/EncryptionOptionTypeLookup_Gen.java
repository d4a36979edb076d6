package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Specifies the type of configuration an Encryption Plug-
 * in record is storing.  
 */
public abstract class EncryptionOptionTypeLookup_Gen extends AbstractRootLookup implements EncryptionOptionTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected EncryptionOptionTypeLookup getLookup() {
		// The class is abstract, so this always returns an instance of a concrete subclass.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "F1EN_OPT_TYP_FLG              ";
	}

	/**
	 * Returns true if this lookup is "Algorithm Info". 
	 */
	public boolean isAlgorithmInfo() {
		return equals(EncryptionOptionTypeLookup.constants.ALGORITHM_INFO);
	}

	/**
	 * Returns true if this lookup is "Encryption Field Name". 
	 */
	public boolean isEncryptionField() {
		// The description says "Encryption Field Name", but the method and constant use
		// ENCRYPTION_FIELD.
		return equals(EncryptionOptionTypeLookup.constants.ENCRYPTION_FIELD);
	}
}
