/*
 * Carries the editable values of an algorithm type parameter between callers and the entity: a
 * version, the required switch, the customization owner and a language-dependent label.
 * AlgorithmTypeParameter_Per.getDTO fills one from the entity, setAbstractDTOValues copies one
 * back, and newEntity creates a new entity from it through the base class.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A soft parameter defined by an algorithm type.
 */
public class AlgorithmTypeParameter_DTO extends AbstractDataTransferObject<AlgorithmTypeParameter> implements Versioned {

	/**
	 * The entity copies its own version in here in getDTO and passes this value to touchVersion
	 * when a DTO is applied.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public AlgorithmTypeParameter_DTO() {

		// The required switch starts as false, not null, so a blank DTO already holds a usable
		// value.
		isParameterRequired = Bool.FALSE;
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		language_parameterLabel = "";
	}

	@Override
	public String entityName() {

		return "algorithmTypeParameter";
	}

	@Override
	public AlgorithmTypeParameter_Id getId() {

		return (AlgorithmTypeParameter_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public Bool getIsParameterRequired() {

		return isParameterRequired;
	}

	public void setIsParameterRequired(Bool value) {

		isParameterRequired = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public String getLanguageParameterLabel() {

		return language_parameterLabel;
	}

	public void setLanguageParameterLabel(String value) {

		// The label goes through modifyVarCharString with the field name and a limit of 100; the
		// base class decides what happens to longer or null values.
		language_parameterLabel = modifyVarCharString("language_parameterLabel", value, 100);
	}

	private Bool isParameterRequired;
	private CustomizationOwnerLookup customizationOwner;
	private String language_parameterLabel;

	@Override
	public AlgorithmTypeParameter newEntity() {

		return abstractNewEntity();
	}
}
