/*
 * Carries the editable state of a mobile component content record: the composite id held by the
 * base class, a version number exposed through Versioned, the customization owner, a
 * business-object data area and an API version. The owner and both strings start as empty values
 * rather than null.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1MobileComponentContent_DTO extends AbstractDataTransferObject<F1MobileComponentContent> implements Versioned {

	private long version;

	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

	private String businessObjectDataArea = "";

	private String f1ApiVersion = "";

	public java.lang.String entityName() {
		return "f1MobileComponentContent";
	}

	public F1MobileComponentContent_Id getId() {
		return (F1MobileComponentContent_Id) getAbstractId();
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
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

	/**
	 * The only setter here that applies a length rule: modifyVarCharString gets the property name
	 * and a limit of 30.
	 */
	public void setF1ApiVersion(java.lang.String value) {
		this.f1ApiVersion = modifyVarCharString("f1ApiVersion", value, 30);
	}

	public F1MobileComponentContent newEntity() {
		return abstractNewEntity();
	}

}
