/*
 * Carries the editable state of a parameter (version, value and type) between callers and the
 * entity, with the id held by the base class. Only the value setter transforms input, passing it
 * through modifyVarCharString with the 2000-character limit of the property metadata. newEntity
 * builds the entity from this state, which the collection's add relies on.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A data transfer object for CubeViewLogParameter
 *
 */
public class CubeViewLogParameter_DTO extends AbstractDataTransferObject<CubeViewLogParameter> implements Versioned {

	private long version;

	/**
	 * Value and type start as an empty string and an empty-code lookup rather than null.
	 */
	private String messageParameterValue = "";

	private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(
			MessageParameterTypeLookup.class, "");

	public CubeViewLogParameter_DTO() {
	}

	@Override
	public String entityName() {
		return "cubeViewLogParameter";
	}

	@Override
	public CubeViewLogParameter_Id getId() {
		// The cast holds as long as the id set on this DTO is a CubeViewLogParameter_Id, as the
		// collection's add ensures.
		return (CubeViewLogParameter_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String getMessageParameterValue() {
		return this.messageParameterValue;
	}

	public void setMessageParameterValue(String value) {
		this.messageParameterValue = modifyVarCharString("messageParameterValue", value, 2000);
	}

	public MessageParameterTypeLookup getMessageParameterType() {
		return this.messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		this.messageParameterType = value;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public CubeViewLogParameter newEntity() {
		return abstractNewEntity();
	}

}
