/*
 * Carries an inbound market message identifier's value and version between callers and the entity,
 * while the base class holds the composite id.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InboundMarketMessageIdentifier_DTO extends AbstractDataTransferObject<InboundMarketMessageIdentifier>
		implements Versioned {

	private long version;
	/**
	 * Starts as an empty string, so a new DTO returns null for the value only after it is
	 * explicitly set to null.
	 */
	private String marketProcessIdentifierValue = "";

	@Override
	public String entityName() {
		return "inboundMarketMessageIdentifier";
	}

	@Override
	public InboundMarketMessageIdentifier_Id getId() {
		return (InboundMarketMessageIdentifier_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String getMarketProcessIdentifierValue() {
		return marketProcessIdentifierValue;
	}

	public void setMarketProcessIdentifierValue(String value) {
		marketProcessIdentifierValue = value;
	}

	@Override
	public InboundMarketMessageIdentifier newEntity() {
		// The base class creates the entity from this DTO.
		return abstractNewEntity();
	}
}
