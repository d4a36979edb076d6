/*
 * Plain persistence-side record of a legacy object, with one private field plus getter and setter
 * per column and a LegacyObject_POJO_Id as its key. Lookups are held as HibernatePOJOLookup
 * instead of typed lookups. Unlike in the DTO, fields start null and setters store values
 * unchanged, with no length handling.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class LegacyObject_POJO {

	// Standard Fields
	private LegacyObject_POJO_Id id;

	private String maintenanceObject;

	private String pkVal1;

	private String pkVal2;

	private String pkVal3;

	private String pkVal4;

	private String pkVal5;

	private HibernatePOJOLookup customizationOwner;

	private DateTime creationDateTime;

	private String releaseVersion;

	private HibernatePOJOLookup legacyObjCategory;

	private String referenceName;

	/**
	 * version is public as well as exposed through getVersion and setVersion, so it can be changed
	 * without going through the setter.
	 */
	public long version;

	public LegacyObject_POJO_Id getId() {
		return id;
	}

	public void setId(LegacyObject_POJO_Id newId) {
		this.id = newId;
	}

	public String getMaintenanceObject() {
		return maintenanceObject;
	}

	public void setMaintenanceObject(String value) {
		this.maintenanceObject = value;
	}

	public String getPkVal1() {
		return pkVal1;
	}

	public void setPkVal1(String value) {
		this.pkVal1 = value;
	}

	public String getPkVal2() {
		return pkVal2;
	}

	public void setPkVal2(String value) {
		this.pkVal2 = value;
	}

	public String getPkVal3() {
		return pkVal3;
	}

	public void setPkVal3(String value) {
		this.pkVal3 = value;
	}

	public String getPkVal4() {
		return pkVal4;
	}

	public void setPkVal4(String value) {
		this.pkVal4 = value;
	}

	public String getPkVal5() {
		return pkVal5;
	}

	public void setPkVal5(String value) {
		this.pkVal5 = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(String value) {
		this.releaseVersion = value;
	}

	public HibernatePOJOLookup getLegacyObjCategory() {
		return legacyObjCategory;
	}

	public void setLegacyObjCategory(HibernatePOJOLookup value) {
		this.legacyObjCategory = value;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String value) {
		this.referenceName = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Prints "Entity: " followed by the id's string form; it dereferences id, so setId must have
	 * been called first.
	 */
	@Override
	public String toString() {
		return "Entity: " + this.id.toString();
	}
}
