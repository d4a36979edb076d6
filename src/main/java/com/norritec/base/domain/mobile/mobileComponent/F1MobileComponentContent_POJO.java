/*
 * Persistence-side holder of a mobile component content row. It mirrors the DTO's fields but holds
 * a raw HibernatePOJOLookup owner and a POJO composite id. It sets no defaults and does no checks,
 * so every field starts as null, or zero for the version.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class F1MobileComponentContent_POJO {

	private F1MobileComponentContent_POJO_Id id;

	private HibernatePOJOLookup customizationOwner;

	private String businessObjectDataArea;

	private String f1ApiVersion;

	public long version;

	public F1MobileComponentContent_POJO_Id getId() {
		return this.id;
	}

	public void setId(F1MobileComponentContent_POJO_Id newId) {
		this.id = newId;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public java.lang.String getBusinessObjectDataArea() {
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(java.lang.String value) {
		this.businessObjectDataArea = value;
	}

	public java.lang.String getF1ApiVersion() {
		return this.f1ApiVersion;
	}

	public void setF1ApiVersion(java.lang.String value) {
		this.f1ApiVersion = value;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Dereferences id, so an id must be set before this is called; the text is the id's own
	 * toString after a fixed prefix.
	 */
	public String toString() {
		return "Entity: " + this.id.toString();
	}

}
