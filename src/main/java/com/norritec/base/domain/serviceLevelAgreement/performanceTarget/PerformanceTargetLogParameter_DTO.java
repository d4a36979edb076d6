/*
 * Carries the editable fields of a log parameter between callers and the entity; newEntity builds
 * the entity from these fields.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PerformanceTargetLogParameter_DTO extends AbstractDataTransferObject<PerformanceTargetLogParameter>
	implements Versioned {

	public String entityName() {
		return "performanceTargetLogParameter";
	}

	/**
	 * Version number exposed through Versioned; it is zero until set.
	 */
	private long	version;

	public PerformanceTargetLogParameter_Id getId() {
		return (PerformanceTargetLogParameter_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Starts as the lookup that LookupHelper returns for an empty code; messageParameterValue
	 * likewise starts empty.
	 */
	private MessageParameterTypeLookup	messageParameterType	= LookupHelper.getLookupInstance(
																		MessageParameterTypeLookup.class, "");

	private String						messageParameterValue	= "";

	public MessageParameterTypeLookup getMessageParameterType() {
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		messageParameterType = value;
	}

	public String getMessageParameterValue() {
		return messageParameterValue;
	}

	public void setMessageParameterValue(String value) {
		// Passes through modifyVarCharString with the field name and a limit of 2000, the same
		// size the entity metadata declares for this column.
		messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
	}

	public PerformanceTargetLogParameter newEntity() {
		return abstractNewEntity();
	}

}
