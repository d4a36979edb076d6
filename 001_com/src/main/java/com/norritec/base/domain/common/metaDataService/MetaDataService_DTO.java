package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the metaDataService values between a service and the entity.
 */
public class MetaDataService_DTO extends AbstractDataTransferObject<MetaDataService> implements Versioned {

	private long version;
	private String languageDescription = "";

	@Override
	public String entityName() {
		return "metaDataService";
	}

	@Override
	public MetaDataService_Id getId() {
		return (MetaDataService_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public MetaDataService newEntity() {
		return abstractNewEntity();
	}
}
