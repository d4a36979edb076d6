/*
 * Plain holder of the option's version, customization owner and value, filled by
 * BusinessObjectStatusOption_Per.getDTO and read back by setAbstractDTOValues; the key parts
 * travel in the id, not as fields.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the businessObjectStatusOption values between a service and the entity; newEntity builds the entity from them.
 */
public class BusinessObjectStatusOption_DTO extends AbstractDataTransferObject<BusinessObjectStatusOption> implements Versioned {

	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private String value;

	@Override
	public String entityName() {
		return "businessObjectStatusOption";
	}

	@Override
	public BusinessObjectStatusOption_Id getId() {
		// Casts whatever id the base class holds, so an id of another type set on this DTO fails
		// here with a ClassCastException.
		return (BusinessObjectStatusOption_Id) getAbstractId();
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public BusinessObjectStatusOption newEntity() {
		// Builds the entity through the base class; BusinessObjectStatusOptions_Gen.add calls this
		// before adding the child.
		return abstractNewEntity();
	}
}
