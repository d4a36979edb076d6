/*
 * Mutable holder of a maintenance object row's key and version, with no checks on either value.
 */
package com.norritec.base.domain.common.maintenanceObject;

/**
 * Plain data holder for a maintenance object row.
 */
public class MaintenanceObject_POJO {

	private MaintenanceObject_POJO_Id id;
	private long version;

	public MaintenanceObject_POJO_Id getId() {
		return id;
	}

	public void setId(MaintenanceObject_POJO_Id newId) {
		id = newId;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public String toString() {
		// With no id set, string concatenation turns this into "Entity: null".
		return "Entity: " + id;
	}
}
