/*
 * Holds this entity's id and version outside the entity and builds the entity through the base
 * class.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the metaDataTabModule values between a service and the entity.
 */
public class MetaDataTabModule_DTO extends AbstractDataTransferObject<MetaDataTabModule> implements Versioned {

	/**
	 * Carried for the Versioned contract; it stays zero until setVersion is called.
	 */
	private long version;

	@Override
	public String entityName() {
		return "metaDataTabModule";
	}

	@Override
	public MetaDataTabModule_Id getId() {
		return (MetaDataTabModule_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public MetaDataTabModule newEntity() {
		return abstractNewEntity();
	}
}
