/*
 * Carries a message category's id, version, customization owner and language description outside
 * the entity. MessageCategory_Per.getDTO fills it, setAbstractDTOValues reads it back, and
 * newEntity creates an entity from it.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the messageCategory values between a service and the entity.
 */
public class MessageCategory_DTO extends AbstractDataTransferObject<MessageCategory> implements Versioned {

	private long version;
	/**
	 * The defaults are a blank lookup and an empty description, so a new DTO holds no null for
	 * either.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	private String languageDescription = "";

	@Override
	public String entityName() {
		return "messageCategory";
	}

	@Override
	public MessageCategory_Id getId() {
		// The id is held by the base class as an abstract id and is cast here.
		return (MessageCategory_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// The value goes through modifyVarCharString with limit 60, the same length as the
		// languageDescription column metadata.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public MessageCategory newEntity() {
		return abstractNewEntity();
	}
}
