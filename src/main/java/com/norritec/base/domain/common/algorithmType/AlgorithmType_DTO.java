/*
 * Carries an algorithm type's values: program name, algorithm entity, customization owner, program
 * type, an optional script id, a version and two language-dependent texts.
 * AlgorithmType_Per.getDTO fills one from the entity and setAbstractDTOValues copies one back;
 * newEntity creates a new entity from it through the base class. Text setters pass values through
 * modifyVarCharString with a per-field length limit.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Algorithm Type.
 */
public class AlgorithmType_DTO extends AbstractDataTransferObject<AlgorithmType> implements Versioned {

	/**
	 * Filled from the entity's version in getDTO and passed to touchVersion when the DTO is
	 * applied.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public AlgorithmType_DTO() {

		// Texts start empty and lookups start from an empty code, so a blank DTO has no null text
		// or lookup.
		programName = "";
		algorithmEntity = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "");
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		programType = LookupHelper.getLookupInstance(ProgramTypeLookup.class, "");
		language_description = "";
		language_longDescription = "";
	}

	@Override
	public String entityName() {

		return "algorithmType";
	}

	@Override
	public AlgorithmType_Id getId() {

		return (AlgorithmType_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public String getProgramName() {

		return programName;
	}

	public void setProgramName(String value) {

		// The limit passed for the program name is 254; the base class decides how longer values
		// are handled.
		programName = modifyVarCharString("programName", value, 254);
	}

	public AlgorithmEntityLookup getAlgorithmEntity() {

		return algorithmEntity;
	}

	public void setAlgorithmEntity(AlgorithmEntityLookup value) {

		algorithmEntity = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public ProgramTypeLookup getProgramType() {

		return programType;
	}

	public void setProgramType(ProgramTypeLookup value) {

		programType = value;
	}

	/**
	 * Null until set; the entity side turns a null-valued script id into null when it copies this
	 * in.
	 */
	public Script_Id getScriptId() {

		return scriptId;
	}

	public void setScriptId(Script_Id theValue) {

		scriptId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Script fetchScript() {

		Script_Id id = getScriptId();
		if (id != null && !id.isNull()) {
			// The script is loaded on every call; the DTO keeps no copy of the result.
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		// The short description is limited to 100.
		language_description = modifyVarCharString("language_description", value, 100);
	}

	public String getLanguageLongDescription() {

		return language_longDescription;
	}

	public void setLanguageLongDescription(String value) {

		// The long description is limited to 4000.
		language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	private String programName;
	private AlgorithmEntityLookup algorithmEntity;
	private CustomizationOwnerLookup customizationOwner;
	private ProgramTypeLookup programType;
	private Script_Id scriptId;
	private String language_description;
	private String language_longDescription;

	@Override
	public AlgorithmType newEntity() {

		return abstractNewEntity();
	}
}
