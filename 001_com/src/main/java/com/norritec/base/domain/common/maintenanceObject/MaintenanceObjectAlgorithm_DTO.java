package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the maintenanceObjectAlgorithm values between a service and the entity.
 */
public class MaintenanceObjectAlgorithm_DTO extends AbstractDataTransferObject<MaintenanceObjectAlgorithm> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "maintenanceObjectAlgorithm";
	}

	@Override
	public MaintenanceObjectAlgorithm_Id getId() {
		return (MaintenanceObjectAlgorithm_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public MaintenanceObjectAlgorithm newEntity() {
		return abstractNewEntity();
	}
}
