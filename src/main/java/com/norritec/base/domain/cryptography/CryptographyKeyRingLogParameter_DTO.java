package com.norritec.base.domain.cryptography;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("all")
/**
 * Captures the message parameters of a log message.
 * A child message for a CryptographyKeyRingLog.
 */
public class CryptographyKeyRingLogParameter_DTO extends AbstractDataTransferObject <CryptographyKeyRingLogParameter> implements Versioned{

	public CryptographyKeyRingLogParameter_DTO() {
	}

	/** Gets the entity name. */
	public String entityName() {
		return "cryptographyKeyRingLogParameter";
	}

	/** Returns the ID attribute of the data object. */
	public CryptographyKeyRingLogParameter_Id getId() {
		return (CryptographyKeyRingLogParameter_Id) getAbstractId();
	}

	/**
	 * A primitive, so a new DTO starts at version zero.
	 */
	private long version;

	public long getVersion() {
		return version;
	}

	/** Set the version on this data transfer object. */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Both fields start as non-null values, an empty string and the lookup instance for an empty
	 * code.
	 */
	private String messageParameterValue = "";
	private com.norritec.base.api.lookup.MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MessageParameterTypeLookup.class,"");

	/** Getter for Message Parameter Value. */
	public String getMessageParameterValue() {
		return messageParameterValue;
	}

	/** Setter for Message Parameter Value. */
	public void setMessageParameterValue(java.lang.String newValue) {
		// The 2000 limit passed here matches the column length declared for MSG_PARM_VAL.
		messageParameterValue = modifyVarCharString("messageParameterValue", newValue,2000);
	}

	/** Getter for Parameter Type. */
	public com.norritec.base.api.lookup.MessageParameterTypeLookup getMessageParameterType() {
		return messageParameterType;
	}

	/** Setter for Parameter Type. */
	public void setMessageParameterType(com.norritec.base.api.lookup.MessageParameterTypeLookup newValue) {
		// Stores the value as given, with no check.
		messageParameterType = newValue;
	}

	/** Creates a new {@link CryptographyKeyRingLogParameter} entity from the information in this data transfer object. */
	public CryptographyKeyRingLogParameter newEntity() {
		return abstractNewEntity();
	}

}
