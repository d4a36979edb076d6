package com.norritec.base.domain.common.uiMap;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the uiMap values between a service and the entity.
 */
public class UiMap_DTO extends AbstractDataTransferObject<UiMap> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "uiMap";
	}

	@Override
	public UiMap_Id getId() {
		return (UiMap_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public UiMap newEntity() {
		return abstractNewEntity();
	}
}
