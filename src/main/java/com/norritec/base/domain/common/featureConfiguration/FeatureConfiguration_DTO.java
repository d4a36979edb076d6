/*
 * Transfer object of a feature configuration: its feature type, its description in one language
 * and its version, with the id held by the base class. Setters assign as given, except the
 * description, which passes through modifyVarCharString with its field name and the limit 60;
 * newEntity creates the entity from this DTO.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Feature Configuration.
 */
public class FeatureConfiguration_DTO extends AbstractDataTransferObject<FeatureConfiguration> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public FeatureConfiguration_DTO() {

		featureType = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "");
		language_description = "";
	}

	@Override
	public String entityName() {

		// Same entity name that FeatureConfiguration_Id reports.
		return "featureConfiguration";
	}

	@Override
	public FeatureConfiguration_Id getId() {

		// The base class keeps the id untyped; this cast gives it the entity's own id type.
		return (FeatureConfiguration_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public ExternalSystemTypeLookup getFeatureType() {

		return featureType;
	}

	public void setFeatureType(ExternalSystemTypeLookup value) {

		featureType = value;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		language_description = modifyVarCharString("language_description", value, 60);
	}

	private ExternalSystemTypeLookup featureType;
	private String language_description;

	@Override
	public FeatureConfiguration newEntity() {

		return abstractNewEntity();
	}
}
