/*
 * Plain bean holding the stored form of the link: its composite POJO id, its customization owner
 * as a HibernatePOJOLookup, and its version number, each with a getter and setter and no other
 * logic.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class IncludedMigrationRequest_POJO {
	private IncludedMigrationRequest_POJO_Id id;
	private HibernatePOJOLookup customizationOwner;
	public long version;

	public IncludedMigrationRequest_POJO_Id getId() {
		return id;
	}

	public void setId(IncludedMigrationRequest_POJO_Id newId) {
		this.id = newId;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Builds its text from the id, so it expects the id to be set.
	 */
	public String toString() {
		return "Entity: " + this.id.toString();
	}

}
