/*
 * Data transfer object of a characteristic value, carrying the version, customization owner and
 * language description; newEntity builds a CharacteristicValue through the base class. The id is
 * held by the base class and is cast to CharacteristicValue_Id when read.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A predefined value of a characteristic type.
 */
public class CharacteristicValue_DTO extends AbstractDataTransferObject<CharacteristicValue> implements Versioned {

	/**
	 * Reported through Versioned; zero until setVersion is called.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public CharacteristicValue_DTO() {

		// Each new DTO gets its own owner lookup built from an empty code, so the getter does not
		// return null before a value is set.
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		language_description = "";
	}

	@Override
	public String entityName() {

		return "characteristicValue";
	}

	@Override
	public CharacteristicValue_Id getId() {

		return (CharacteristicValue_Id) getAbstractId();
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

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		// Passed through modifyVarCharString with the field name and a limit of 60; the stored
		// value is whatever that call returns.
		language_description = modifyVarCharString("language_description", value, 60);
	}

	private CustomizationOwnerLookup customizationOwner;
	private String language_description;

	@Override
	public CharacteristicValue newEntity() {

		return abstractNewEntity();
	}
}
