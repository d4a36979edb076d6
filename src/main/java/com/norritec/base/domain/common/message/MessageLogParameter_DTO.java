/*
 * Holds a detached copy of a message log parameter's text and type. MessageLogParameter_Per.getDTO
 * fills one and setAbstractDTOValues copies it back, while MessageLogParameters_Gen.add sets its
 * key and turns it into an entity through newEntity.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the messageLogParameter values between a service and the entity.
 */
public class MessageLogParameter_DTO extends AbstractDataTransferObject<MessageLogParameter> {

	private String messageParameter = "";
	/**
	 * Starts as the lookup LookupHelper gives for an empty code rather than null, in the same way
	 * that the text starts as an empty string.
	 */
	private com.norritec.base.api.lookup.MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MessageParameterTypeLookup.class, "");

	@Override
	public String entityName() {
		return "messageLogParameter";
	}

	@Override
	public MessageLogParameter_Id getId() {
		return (MessageLogParameter_Id) getAbstractId();
	}

	public String getMessageParameter() {
		return messageParameter;
	}

	public void setMessageParameter(String value) {
		// The stored value is whatever modifyVarCharString returns for this field name and its
		// limit of 2000.
		this.messageParameter = modifyVarCharString("messageParameter", value, 2000);
	}

	public com.norritec.base.api.lookup.MessageParameterTypeLookup getMessageParameterType() {
		return messageParameterType;
	}

	public void setMessageParameterType(com.norritec.base.api.lookup.MessageParameterTypeLookup value) {
		this.messageParameterType = value;
	}

	@Override
	public MessageLogParameter newEntity() {
		return abstractNewEntity();
	}
}
