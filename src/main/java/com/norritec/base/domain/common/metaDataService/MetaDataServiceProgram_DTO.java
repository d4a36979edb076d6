/*
 * Data transfer object for a metadata service program: the key travels in the inherited id, cast
 * here to the composite id type, and the version travels in its own field.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the metaDataServiceProgram values between a service and the entity.
 */
public class MetaDataServiceProgram_DTO extends AbstractDataTransferObject<MetaDataServiceProgram> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "metaDataServiceProgram";
	}

	@Override
	public MetaDataServiceProgram_Id getId() {
		return (MetaDataServiceProgram_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public MetaDataServiceProgram newEntity() {
		return abstractNewEntity();
	}
}
