/*
 * Carries a template's version, customization owner and language description between a service and
 * the entity. Template_Per.getDTO fills it from the entity and its language row, and
 * setAbstractDTOValues and Template_Language.setDTO read it back. The id comes from the base
 * class's abstract id, cast to Template_Id.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the template values between a service and the entity.
 */
public class Template_DTO extends AbstractDataTransferObject<Template> implements Versioned {

	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private String languageDescription = "";

	@Override
	public String entityName() {
		return "template";
	}

	@Override
	public Template_Id getId() {
		return (Template_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// Goes through modifyVarCharString with a limit of 60 rather than being stored as given;
		// Template_Per.getDTO passes fetchLanguageDescription's result here, and that result can
		// be null.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public Template newEntity() {
		return abstractNewEntity();
	}
}
