/*
 * Abstract base for parameter entities. Every accessor, both setDTO overloads and getOwningLists
 * throw UnsupportedOperationException, so a concrete subclass must override each of them before
 * use; only thisEntity works as written here.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings("all")
/**
 * Captures the message parameters of a log message.
 * A child message for a CryptographyKeyRingLog.
 */
public abstract class  CryptographyKeyRingLogParameter_Gen extends
		AbstractBusinessEntity<CryptographyKeyRingLogParameter> {

	/**
	 * The cast succeeds only when the runtime object also implements
	 * CryptographyKeyRingLogParameter, which this class does not declare; otherwise it throws
	 * ClassCastException.
	 */
	protected CryptographyKeyRingLogParameter thisEntity() {
		return (CryptographyKeyRingLogParameter) this;
	}

	public CryptographyKeyRingLogParameter_Id getId() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public java.lang.String getMessageParameterValue() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.MessageParameterTypeLookup getMessageParameterType() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads, one taking the concrete DTO and one the generic
	 * DataTransferObject; overriding only one leaves the other still throwing.
	 */
	public void setDTO(CryptographyKeyRingLogParameter_DTO lowestDto) {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/** Returns a {@link CryptographyKeyRingLogParameter_DTO}. */
	public CryptographyKeyRingLogParameter_DTO getDTO() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/** {@inheritDoc} */
	public void setDTO(DataTransferObject<CryptographyKeyRingLogParameter> dto) {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<CryptographyKeyRingLogParameter>> getOwningLists() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

}
