/*
 * Holds the detached values of one script criteria group. newEntity hands entity creation to the
 * framework base class, and ScriptCriteriaGroups_Gen re-keys the DTO before creating a child from
 * it. The language description fields and the customization owner feed the per-language row in
 * ScriptCriteriaGroup_Language.setDTO.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the scriptCriteriaGroup values between a service and the entity.
 */
public class ScriptCriteriaGroup_DTO extends AbstractDataTransferObject<ScriptCriteriaGroup> implements Versioned {

	private long version;
	/**
	 * Starts with the lookup instance LookupHelper returns rather than being left unset, so a
	 * language row built from a fresh DTO gets an owner unless the caller replaces it.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	/**
	 * Both description fields start as empty strings, so their getters return non-null until a
	 * setter is called.
	 */
	private String languageDescription = "";
	private String languageLongDescription = "";

	@Override
	public String entityName() {
		return "scriptCriteriaGroup";
	}

	@Override
	public ScriptCriteriaGroup_Id getId() {
		return (ScriptCriteriaGroup_Id) getAbstractId();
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
		// Only this field goes through modifyVarCharString, with its property name and 60; the
		// long description is stored exactly as passed.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	public String getLanguageLongDescription() {
		return languageLongDescription;
	}

	public void setLanguageLongDescription(String value) {
		this.languageLongDescription = value;
	}

	@Override
	public ScriptCriteriaGroup newEntity() {
		return abstractNewEntity();
	}
}
