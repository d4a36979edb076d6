/*
 * Holds a businessObjectOption's version, customization owner and option value; the id is kept by
 * the abstract base and cast on read. newEntity asks the base class to build the entity from these
 * values.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the businessObjectOption values between a service and the entity; newEntity builds the entity from them.
 */
public class BusinessObjectOption_DTO extends AbstractDataTransferObject<BusinessObjectOption> implements Versioned {

	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	/**
	 * The option value carried between a service and the entity.
	 */
	private String businessObjectOptionValue;

	@Override
	public String entityName() {
		return "businessObjectOption";
	}

	@Override
	public BusinessObjectOption_Id getId() {
		// The cast expects a BusinessObjectOption_Id; a null id is returned as null.
		return (BusinessObjectOption_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	/**
	 * Returns whatever was set, including null.
	 */
	public String getBusinessObjectOptionValue() {
		return businessObjectOptionValue;
	}

	public void setBusinessObjectOptionValue(String value) {
		this.businessObjectOptionValue = value;
	}

	@Override
	public BusinessObjectOption newEntity() {
		// Delegates entity construction to the base class.
		return abstractNewEntity();
	}
}
