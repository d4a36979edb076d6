/*
 * Holds a script's editable values outside the entity: a version for Versioned, six lookups, two
 * foreign-key ids and three language description texts. A service reads or fills it, newEntity
 * creates a Script through the base class, and the two fetch methods turn the stored ids into the
 * referenced entities. Only the short language description passes through modifyVarCharString when
 * set; every other setter stores its argument as given.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the script values between a service and the entity.
 */
public class Script_DTO extends AbstractDataTransferObject<Script> implements Versioned {

	/**
	 * Starts at zero and changes only through setVersion.
	 */
	private long version;
	/**
	 * Each lookup field is set at construction from LookupHelper with its lookup class and an
	 * empty code; a setter may later replace it with any value, null included.
	 */
	private com.norritec.base.api.lookup.EligibilityOptionLookup eligibilityOption = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.EligibilityOptionLookup.class, "");
	private com.norritec.base.api.lookup.InvokeOptionLookup invokeOption = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.InvokeOptionLookup.class, "");
	private com.norritec.base.api.lookup.ScriptTypeLookup scriptType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.ScriptTypeLookup.class, "");
	private com.norritec.base.api.lookup.AlgorithmEntityLookup algorithmEntity = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.AlgorithmEntityLookup.class, "");
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private com.norritec.base.api.lookup.ScriptEngineVersionLookup scriptEngineVersion = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.ScriptEngineVersionLookup.class, "");
	/**
	 * Unlike the lookups, the two reference ids have no initial value and stay null until a setter
	 * runs.
	 */
	private com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationServiceId;
	private com.norritec.base.domain.common.businessObject.BusinessObject_Id businessObjectId;
	/**
	 * The description texts start as empty strings, so their getters return non-null until a
	 * setter stores null.
	 */
	private String languageDescription = "";
	private String languageLongDescription = "";
	private String languageDetailDescription = "";

	@Override
	public String entityName() {
		// Same entity name that Script_Id.getEntityName reports.
		return "script";
	}

	@Override
	public Script_Id getId() {
		// Casts whatever id the base class holds, so an id of another type stored there makes this
		// throw ClassCastException.
		return (Script_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.EligibilityOptionLookup getEligibilityOption() {
		return eligibilityOption;
	}

	public void setEligibilityOption(com.norritec.base.api.lookup.EligibilityOptionLookup value) {
		this.eligibilityOption = value;
	}

	public com.norritec.base.api.lookup.InvokeOptionLookup getInvokeOption() {
		return invokeOption;
	}

	public void setInvokeOption(com.norritec.base.api.lookup.InvokeOptionLookup value) {
		this.invokeOption = value;
	}

	public com.norritec.base.api.lookup.ScriptTypeLookup getScriptType() {
		return scriptType;
	}

	public void setScriptType(com.norritec.base.api.lookup.ScriptTypeLookup value) {
		this.scriptType = value;
	}

	public com.norritec.base.api.lookup.AlgorithmEntityLookup getAlgorithmEntity() {
		return algorithmEntity;
	}

	public void setAlgorithmEntity(com.norritec.base.api.lookup.AlgorithmEntityLookup value) {
		this.algorithmEntity = value;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public com.norritec.base.api.lookup.ScriptEngineVersionLookup getScriptEngineVersion() {
		return scriptEngineVersion;
	}

	public void setScriptEngineVersion(com.norritec.base.api.lookup.ScriptEngineVersionLookup value) {
		this.scriptEngineVersion = value;
	}

	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId() {
		return applicationServiceId;
	}

	public void setApplicationServiceId(com.norritec.base.domain.security.applicationService.ApplicationService_Id value) {
		this.applicationServiceId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.security.applicationService.ApplicationService fetchApplicationService() {
		com.norritec.base.domain.security.applicationService.ApplicationService_Id id = getApplicationServiceId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.common.businessObject.BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(com.norritec.base.domain.common.businessObject.BusinessObject_Id value) {
		this.businessObjectId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.businessObject.BusinessObject fetchBusinessObject() {
		com.norritec.base.domain.common.businessObject.BusinessObject_Id id = getBusinessObjectId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// Hands the field name and the limit of 60 to modifyVarCharString and stores what it
		// returns; the long and detail descriptions skip this step.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	public String getLanguageLongDescription() {
		return languageLongDescription;
	}

	public void setLanguageLongDescription(String value) {
		this.languageLongDescription = value;
	}

	public String getLanguageDetailDescription() {
		return languageDetailDescription;
	}

	public void setLanguageDetailDescription(String value) {
		this.languageDetailDescription = value;
	}

	@Override
	public Script newEntity() {
		// abstractNewEntity in the base class creates the entity; this override only narrows the
		// return type to Script.
		return abstractNewEntity();
	}
}
