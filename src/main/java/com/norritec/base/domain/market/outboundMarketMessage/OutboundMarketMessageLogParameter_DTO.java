/*
 * Carries a log parameter's editable values between callers and the entity: the parameter value
 * text, its type lookup and a version number. The persistence class builds one in getDTO and reads
 * one back in setAbstractDTOValues. newEntity creates an entity from the DTO's current contents.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMarketMessageLogParameter_DTO
	extends AbstractDataTransferObject<OutboundMarketMessageLogParameter> implements Versioned {
	private long version;

	/**
	 * The value starts as an empty string and the type as the lookup instance for an empty code. A
	 * fresh DTO therefore never returns null from either getter unless a setter is given null.
	 */
	private String messageParameterValue = "";
	private MessageParameterTypeLookup messageParameterType = LookupHelper
			.getLookupInstance(MessageParameterTypeLookup.class, "");

	@Override
	public String entityName() {
		return "outboundMarketMessageLogParameter";
	}

	@Override
	public OutboundMarketMessageLogParameter_Id getId() {
		// Casts the id held by the base class, so a different id type set there fails with
		// ClassCastException.
		return (OutboundMarketMessageLogParameter_Id) getAbstractId();
	}

	@Override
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
		// The value is routed through modifyVarCharString with its property name and a 2000 limit.
		// The stored text is what that helper returns, not necessarily the raw argument.
		messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
	}

	public MessageParameterTypeLookup getMessageParameterType() {
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		messageParameterType = value;
	}

	@Override
	public OutboundMarketMessageLogParameter newEntity() {
		return abstractNewEntity();
	}
}
