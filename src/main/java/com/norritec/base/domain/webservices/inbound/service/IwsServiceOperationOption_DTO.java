/*
 * Carries an option's editable state, its text value and version, while the id is held by the base
 * class and newEntity delegates to the base.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class IwsServiceOperationOption_DTO extends
		AbstractDataTransferObject<IwsServiceOperationOption> implements
		Versioned {

	private long version;
	
	/**
	 * Starts empty rather than null.
	 */
	private String iwsOperationOptionValue = "";

	@Override
	public String entityName() {
		return "iwsServiceOperationOption";
	}

	@Override
	public IwsServiceOperationOption_Id getId() {
		return (IwsServiceOperationOption_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String getIwsOperationOptionValue() {
		return iwsOperationOptionValue;
	}

	public void setIwsOperationOptionValue(String aValue) {
		// Passes through modifyVarCharString with the field name and the 32000 limit that the
		// entity's property metadata also declares.
		this.iwsOperationOptionValue = modifyVarCharString(
			"iwsOperationOptionValue", aValue, 32000);
	}

	@Override
	public IwsServiceOperationOption newEntity() {
		return abstractNewEntity();
	}

}
