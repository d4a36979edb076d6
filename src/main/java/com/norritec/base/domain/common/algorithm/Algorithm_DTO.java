/*
 * Carries an algorithm's id, customization owner, algorithm type id, language description and
 * version counter between callers and the entity. fetchAlgorithmType turns the stored type id into
 * its entity on demand. newEntity builds an entity from the DTO through the inherited
 * abstractNewEntity.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithmType.AlgorithmType;
import com.norritec.base.domain.common.algorithmType.AlgorithmType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Algorithm.
 */
public class Algorithm_DTO extends AbstractDataTransferObject<Algorithm> implements Versioned {

	/**
	 * This counter is reported through Versioned and is 0 until setVersion is called.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public Algorithm_DTO() {

		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		// The description is assigned directly here, so the initial value does not go through the
		// length handling that setLanguageDescription applies.
		language_description = "";
	}

	@Override
	public String entityName() {

		return "algorithm";
	}

	@Override
	public Algorithm_Id getId() {

		return (Algorithm_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public AlgorithmType_Id getAlgorithmTypeId() {

		return algorithmTypeId;
	}

	public void setAlgorithmTypeId(AlgorithmType_Id theValue) {

		algorithmTypeId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public AlgorithmType fetchAlgorithmType() {

		AlgorithmType_Id id = getAlgorithmTypeId();
		// The isNull check keeps a set but null id from being resolved; only a real id goes to
		// getEntity.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		// Passes the field name and the 100-character limit to the inherited modifyVarCharString
		// and stores whatever it returns.
		language_description = modifyVarCharString("language_description", value, 100);
	}

	private CustomizationOwnerLookup customizationOwner;
	private AlgorithmType_Id algorithmTypeId;
	private String language_description;

	@Override
	public Algorithm newEntity() {

		return abstractNewEntity();
	}
}
