/*
 * Mutable transfer object for master configuration, carrying the version and the configuration
 * data. It reports its entity name and typed id, and creates the entity through the base class.
 */
package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the masterConfiguration values between a service and the entity.
 */
public class MasterConfiguration_DTO extends AbstractDataTransferObject<MasterConfiguration> implements Versioned {

	private long version;
	/**
	 * Starts as an empty string and is stored exactly as given, with no width check.
	 */
	private String masterConfigData = "";

	@Override
	public String entityName() {
		return "masterConfiguration";
	}

	@Override
	public MasterConfiguration_Id getId() {
		return (MasterConfiguration_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getMasterConfigData() {
		return masterConfigData;
	}

	public void setMasterConfigData(String value) {
		this.masterConfigData = value;
	}

	@Override
	public MasterConfiguration newEntity() {
		return abstractNewEntity();
	}
}
