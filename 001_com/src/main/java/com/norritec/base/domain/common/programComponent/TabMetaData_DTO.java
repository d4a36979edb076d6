package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the tabMetaData values between a service and the entity.
 */
public class TabMetaData_DTO extends AbstractDataTransferObject<TabMetaData> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "tabMetaData";
	}

	@Override
	public TabMetaData_Id getId() {
		return (TabMetaData_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public TabMetaData newEntity() {
		return abstractNewEntity();
	}
}
