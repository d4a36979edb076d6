/*
 * Mutable carrier for a feature configuration option's value, customization owner and version. The
 * key is kept by the base class and read through getAbstractId. newEntity builds the option entity
 * from this DTO through the base class.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * An option of a feature configuration.
 */
public class FeatureConfigurationOption_DTO extends AbstractDataTransferObject<FeatureConfigurationOption> implements Versioned {

	/**
	 * Reported through Versioned. It starts at zero until setVersion is called.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public FeatureConfigurationOption_DTO() {

		// Starting from an empty string means getValue does not return null on a new DTO.
		value = "";
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	}

	@Override
	public String entityName() {

		return "featureConfigurationOption";
	}

	@Override
	public FeatureConfigurationOption_Id getId() {

		return (FeatureConfigurationOption_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public String getValue() {

		return value;
	}

	public void setValue(String value) {

		// The field name and the limit of 254 go to the base class. 254 is the length the option's
		// value property declares.
		this.value = modifyVarCharString("value", value, 254);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	/**
	 * These fields are declared below their accessors; the constructor assigns them.
	 */
	private String value;
	private CustomizationOwnerLookup customizationOwner;

	@Override
	public FeatureConfigurationOption newEntity() {

		// The base class builds the entity from this DTO's contents.
		return abstractNewEntity();
	}
}
