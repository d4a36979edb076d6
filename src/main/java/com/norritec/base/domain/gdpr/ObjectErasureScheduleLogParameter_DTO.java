/*
 * Mutable transfer object for a parameter row, holding the version, value text and parameter type.
 * The id lives in the base class and is set by the collection's add before newEntity turns the DTO
 * into an entity.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ObjectErasureScheduleLogParameter_DTO extends AbstractDataTransferObject<ObjectErasureScheduleLogParameter> implements Versioned
{
	private long version;

	private String messageParameterValue;

	private com.norritec.base.api.lookup.MessageParameterTypeLookup messageParameterType;

	public ObjectErasureScheduleLogParameter_DTO()
	{
		// Starts with an empty value and the lookup instance for an empty code, so neither field
		// is null on a fresh DTO.
		messageParameterValue = "";
		messageParameterType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.MessageParameterTypeLookup.class, "");
	}

	public java.lang.String entityName()
	{
		return "objectErasureScheduleLogParameter";
	}

	public ObjectErasureScheduleLogParameter_Id getId()
	{
		return (ObjectErasureScheduleLogParameter_Id)getAbstractId();
	}

	public long getVersion()
	{
		return version;
	}

	public void setVersion(long newVersion)
	{
		this.version = newVersion;
	}

	public String getMessageParameterValue()
	{
		return messageParameterValue;
	}

	public void setMessageParameterValue(String newMessageParameterValue)
	{
		// Passes the field name and the 2000 limit to the base helper, matching the property
		// metadata for this column.
		this.messageParameterValue = modifyVarCharString("messageParameterValue", newMessageParameterValue, 2000);
	}

	public com.norritec.base.api.lookup.MessageParameterTypeLookup getMessageParameterType()
	{
		return messageParameterType;
	}

	public void setMessageParameterType(com.norritec.base.api.lookup.MessageParameterTypeLookup newMessageParameterType)
	{
		this.messageParameterType = newMessageParameterType;
	}

	public ObjectErasureScheduleLogParameter newEntity()
	{
		// Delegates to the base class; ObjectErasureScheduleLogMessageParameters_Gen.add calls
		// this only after setting the id.
		return abstractNewEntity();
	}
}
