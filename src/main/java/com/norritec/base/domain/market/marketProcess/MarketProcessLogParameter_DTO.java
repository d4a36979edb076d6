/*
 * Carries the field values of one market process log parameter between callers and the entity. The
 * setter for the parameter value routes through modifyVarCharString with a 2000 limit, while the
 * type and version are stored as given. Its id comes from the base class's abstract id, and
 * newEntity builds an entity from this object's state.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for MarketProcessLogParameter
 */
public class MarketProcessLogParameter_DTO extends AbstractDataTransferObject<MarketProcessLogParameter> implements Versioned {
	// Instance variables
	/**
	 * The database version
	 */
	private long version;

	/**
	 * The value that pertains to this parameter.
	 */
	private String messageParameterValue = "";

	/**
	 * The type of the parameter.
	 */
	private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

	/**
	 * Same name that MarketProcessLogParameter.EntityProperties.getEntityName returns.
	 */
	public String entityName() {
		return "marketProcessLogParameter";
	}

	public MarketProcessLogParameter_Id getId() {
		// Casts the base id. If a different id type was stored, this throws ClassCastException.
		return (MarketProcessLogParameter_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String getMessageParameterValue() {
		return messageParameterValue;
	}

	public void setMessageParameterValue(String value) {
		// Passes the property name and 2000 to modifyVarCharString, which matches the metadata for
		// messageParameterValue.
		messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
	}

	public MessageParameterTypeLookup getMessageParameterType() {
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		// Stored as given, with no check on null.
		messageParameterType = value;
	}

	public MarketProcessLogParameter newEntity() {
		return abstractNewEntity();
	}
}
