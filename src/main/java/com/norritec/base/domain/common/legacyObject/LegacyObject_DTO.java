/*
 * Holds a mutable copy of every legacy-object field, typed as in the LegacyObject interface; the
 * change handler and page maintenance receive this DTO on add and change. String fields start
 * empty and lookups start as the instance obtained for an empty code. creationDateTime starts null
 * until the change handler's add hook sets it. Length-limited string setters route through
 * modifyVarCharString with the same lengths the property metadata declares, and newEntity turns
 * the DTO into an entity through the base class.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.LegacyObjCategoryLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Entity to hold legacy objects
 */
public class LegacyObject_DTO extends AbstractDataTransferObject<LegacyObject> implements Versioned {

	// Standard Fields
	private long version;

	private String maintenanceObject = "";

	private String pkVal1 = "";

	private String pkVal2 = "";

	private String pkVal3 = "";

	private String pkVal4 = "";

	private String pkVal5 = "";

	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
	        CustomizationOwnerLookup.class, "");

	private DateTime creationDateTime = null;

	private String releaseVersion = "";

	private LegacyObjCategoryLookup legacyObjCategory = LookupHelper.getLookupInstance(LegacyObjCategoryLookup.class,
	        "");

	private String referenceName = "";

	@Override
	public String entityName() {
		return "legacyObject";
	}

	@Override
	public LegacyObject_Id getId() {
		// The id is held by the base class rather than a field here; getAbstractId's result is
		// cast to LegacyObject_Id.
		return (LegacyObject_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String getMaintenanceObject() {
		return maintenanceObject;
	}

	/**
	 * Unlike the other string setters, maintenanceObject is stored as given, with no
	 * modifyVarCharString call; its metadata length is 12.
	 */
	public void setMaintenanceObject(String value) {
		this.maintenanceObject = value;
	}

	public String getPkVal1() {
		return pkVal1;
	}

	public void setPkVal1(String value) {
		// Passes the property name and the 50-character limit that EntityProperties.pkVal1 also
		// declares. What happens to a longer or null value is decided by modifyVarCharString in
		// the base class.
		this.pkVal1 = modifyVarCharString("pkVal1", value, 50);
	}

	public String getPkVal2() {
		return pkVal2;
	}

	public void setPkVal2(String value) {
		this.pkVal2 = modifyVarCharString("pkVal2", value, 50);
	}

	public String getPkVal3() {
		return pkVal3;
	}

	public void setPkVal3(String value) {
		this.pkVal3 = modifyVarCharString("pkVal3", value, 50);
	}

	public String getPkVal4() {
		return pkVal4;
	}

	public void setPkVal4(String value) {
		this.pkVal4 = modifyVarCharString("pkVal4", value, 50);
	}

	public String getPkVal5() {
		return pkVal5;
	}

	public void setPkVal5(String value) {
		this.pkVal5 = modifyVarCharString("pkVal5", value, 50);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	/**
	 * On add, LegacyObject_CHandler.prepareToAdd overwrites this value with the system date/time.
	 */
	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(String value) {
		this.releaseVersion = modifyVarCharString("releaseVersion", value, 100);
	}

	public LegacyObjCategoryLookup getLegacyObjCategory() {
		return legacyObjCategory;
	}

	public void setLegacyObjCategory(LegacyObjCategoryLookup value) {
		this.legacyObjCategory = value;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String value) {
		this.referenceName = modifyVarCharString("referenceName", value, 30);
	}

	@Override
	public LegacyObject newEntity() {
		return abstractNewEntity();
	}
}
