/*
 * Holds a script step's values for transfer: sort sequence, step type, edit data text, language
 * text, the sequences of the next, true and false steps, and a version. The owning entity fills it
 * in getDTO and reads it back when DTO values are set. newEntity builds an entity from it.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the scriptStep values between a service and the entity.
 */
public class ScriptStep_DTO extends AbstractDataTransferObject<ScriptStep> implements Versioned {

	private long version;
	private java.math.BigInteger sortSequence = java.math.BigInteger.ZERO;
	/**
	 * Starts as the step type lookup for an empty code rather than null, just as the two strings
	 * below start empty.
	 */
	private com.norritec.base.api.lookup.StepTypeLookup stepType = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.StepTypeLookup.class, "");
	private String editDataArea = "";
	private String languageText = "";
	/**
	 * The three step links are sort sequences of other steps in the same script and start as null.
	 * ScriptStep_Impl resolves them through the script's lookup by sequence.
	 */
	private java.math.BigInteger nextScriptStep;
	private java.math.BigInteger scriptStepForTrue;
	private java.math.BigInteger scriptStepForFalse;

	@Override
	public String entityName() {
		return "scriptStep";
	}

	@Override
	public ScriptStep_Id getId() {
		// The id is held by the base class; the cast assumes it was set as a ScriptStep_Id.
		return (ScriptStep_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public java.math.BigInteger getSortSequence() {
		return sortSequence;
	}

	public void setSortSequence(java.math.BigInteger value) {
		this.sortSequence = value;
	}

	public com.norritec.base.api.lookup.StepTypeLookup getStepType() {
		return stepType;
	}

	public void setStepType(com.norritec.base.api.lookup.StepTypeLookup value) {
		this.stepType = value;
	}

	public String getEditDataArea() {
		return editDataArea;
	}

	public void setEditDataArea(String value) {
		this.editDataArea = value;
	}

	public String getLanguageText() {
		return languageText;
	}

	public void setLanguageText(String value) {
		this.languageText = value;
	}

	public java.math.BigInteger getNextScriptStep() {
		return nextScriptStep;
	}

	public void setNextScriptStep(java.math.BigInteger value) {
		this.nextScriptStep = value;
	}

	public java.math.BigInteger getScriptStepForTrue() {
		return scriptStepForTrue;
	}

	public void setScriptStepForTrue(java.math.BigInteger value) {
		this.scriptStepForTrue = value;
	}

	public java.math.BigInteger getScriptStepForFalse() {
		return scriptStepForFalse;
	}

	public void setScriptStepForFalse(java.math.BigInteger value) {
		this.scriptStepForFalse = value;
	}

	@Override
	public ScriptStep newEntity() {
		return abstractNewEntity();
	}
}
