/*
 * Holds the changeable values of a script prompt. ScriptRenumberer_Impl gets one from a prompt
 * with getDTO, changes nextScriptStep and passes it back with setDTO.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the scriptPrompt values between a service and the entity.
 */
public class ScriptPrompt_DTO extends AbstractDataTransferObject<ScriptPrompt> implements Versioned {

	private long version;
	/**
	 * Starts as a lookup instance from LookupHelper, not null.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	/**
	 * Starts as an empty string, not null.
	 */
	private String languageLongLabel = "";
	/**
	 * Null until set. ScriptRenumberer_Impl treats it as the sort sequence of a step and moves it
	 * when the steps are renumbered.
	 */
	private java.math.BigInteger nextScriptStep;

	@Override
	public String entityName() {
		return "scriptPrompt";
	}

	@Override
	public ScriptPrompt_Id getId() {
		// The cast throws ClassCastException if the base class holds an id of another type.
		return (ScriptPrompt_Id) getAbstractId();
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

	public String getLanguageLongLabel() {
		return languageLongLabel;
	}

	public void setLanguageLongLabel(String value) {
		// The stored value is what modifyVarCharString returns for this property name and 254, not
		// the argument itself.
		this.languageLongLabel = modifyVarCharString("languageLongLabel", value, 254);
	}

	public java.math.BigInteger getNextScriptStep() {
		return nextScriptStep;
	}

	public void setNextScriptStep(java.math.BigInteger value) {
		this.nextScriptStep = value;
	}

	@Override
	public ScriptPrompt newEntity() {
		return abstractNewEntity();
	}
}
