/*
 * Value holder for one parameter row. F1RemoteMessageLogParameter_Per.getDTO builds one from
 * stored state, and setAbstractDTOValues copies one back into the entity.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1RemoteMessageLogParameter_DTO
	extends
		AbstractDataTransferObject<F1RemoteMessageLogParameter> implements Versioned {

	private long version;
	/**
	 * Starts non-null, so a new DTO returns a string before any setter runs.
	 */
	private String messageParameterValue = "";

	private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

	public F1RemoteMessageLogParameter_DTO() {
		// Default constructor
	}

	@Override
	public String entityName() {
		return "f1RemoteMessageLogParameter";
	}

	@Override
	public F1RemoteMessageLogParameter_Id getId() {
		return (F1RemoteMessageLogParameter_Id) getAbstractId();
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
		// Passes through modifyVarCharString with 2000, the same length that EntityProperties
		// declares for this column. The type setter below stores its value as given, with no such
		// step.
		messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
	}

	public MessageParameterTypeLookup getMessageParameterType() {
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		this.messageParameterType = value;
	}

	@Override
	public F1RemoteMessageLogParameter newEntity() {
		return abstractNewEntity();
	}
}
