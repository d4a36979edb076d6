/*
 * Plain holder for a status algorithm's id, version and customization owner; newEntity builds an
 * entity from it.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the businessObjectStatusAlgorithm values between a service and the entity; newEntity builds the entity from them.
 */
public class BusinessObjectStatusAlgorithm_DTO extends AbstractDataTransferObject<BusinessObjectStatusAlgorithm> implements Versioned {

	/**
	 * getDTO in the persistent class fills this from the entity's version, and
	 * setAbstractDTOValues passes it to touchVersion; it is 0 until set.
	 */
	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	@Override
	public String entityName() {
		return "businessObjectStatusAlgorithm";
	}

	@Override
	public BusinessObjectStatusAlgorithm_Id getId() {
		// The id is stored by the base class and cast back to the concrete key type on each read.
		return (BusinessObjectStatusAlgorithm_Id) getAbstractId();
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

	@Override
	public BusinessObjectStatusAlgorithm newEntity() {
		return abstractNewEntity();
	}
}
