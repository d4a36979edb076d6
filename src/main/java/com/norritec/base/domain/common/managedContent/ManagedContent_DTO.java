/*
 * Mutable transfer object for managed content. It holds the version, the type and owner lookups,
 * the content data, and the current language's short and long descriptions, and it creates a new
 * entity through the base class. The strings start out empty and each lookup starts as the
 * instance for the empty code, so a fresh DTO already carries values before any setter runs.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the managedContent values between a service and the entity.
 */
public class ManagedContent_DTO extends AbstractDataTransferObject<ManagedContent> implements Versioned {

	private long version;
	/**
	 * Both lookups start as the instance for the empty code rather than null.
	 */
	private com.norritec.base.api.lookup.ManagedContentTypeLookup managedContentType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.ManagedContentTypeLookup.class, "");
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private String manageContentData = "";
	private String languageDescription = "";
	private String languageLongDescription = "";

	@Override
	public String entityName() {
		return "managedContent";
	}

	@Override
	public ManagedContent_Id getId() {
		// The base class stores the id, and this cast expects it to be a ManagedContent_Id.
		return (ManagedContent_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.ManagedContentTypeLookup getManagedContentType() {
		return managedContentType;
	}

	public void setManagedContentType(com.norritec.base.api.lookup.ManagedContentTypeLookup value) {
		this.managedContentType = value;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getManageContentData() {
		return manageContentData;
	}

	public void setManageContentData(String value) {
		this.manageContentData = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// Of the strings, only the short description goes through modifyVarCharString, with its
		// property name and a width of 60. The content data and the long description are stored as
		// given.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	public String getLanguageLongDescription() {
		return languageLongDescription;
	}

	public void setLanguageLongDescription(String value) {
		this.languageLongDescription = value;
	}

	@Override
	public ManagedContent newEntity() {
		return abstractNewEntity();
	}
}
