/*
 * Carries the editable state of one lookup value, detached from the entity: value name, effective
 * status, customization owner and version, plus its three descriptions for one language.
 * LookupValue_Language.setDTO copies the language_ fields into a per-language row.
 * LookupFieldLookups_Gen.add sets the composite id on the DTO before calling newEntity to build
 * the entity.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EffectiveStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A value of a lookup field.
 */
public class LookupValue_DTO extends AbstractDataTransferObject<LookupValue> implements Versioned {

	/**
	 * Version reported through Versioned; it starts at 0, the Java default for a long field.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public LookupValue_DTO() {

		// No field starts null, so the getters return a value even when nothing was set. The two
		// lookups come from LookupHelper with an empty code.
		valueName = "";
		effectiveStatus = LookupHelper.getLookupInstance(EffectiveStatusLookup.class, "");
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		language_description = "";
		language_longDescription = "";
		language_overRideDescription = "";
	}

	@Override
	public String entityName() {

		return "lookupValue";
	}

	@Override
	public LookupValue_Id getId() {

		return (LookupValue_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public String getValueName() {

		return valueName;
	}

	public void setValueName(String value) {

		// The limit of 60 equals the length given for the valueName column in
		// LookupValue.EntityProperties. The stored value is the result of modifyVarCharString.
		valueName = modifyVarCharString("valueName", value, 60);
	}

	public EffectiveStatusLookup getEffectiveStatus() {

		return effectiveStatus;
	}

	public void setEffectiveStatus(EffectiveStatusLookup value) {

		effectiveStatus = value;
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

		language_description = modifyVarCharString("language_description", value, 60);
	}

	public String getLanguageLongDescription() {

		return language_longDescription;
	}

	public void setLanguageLongDescription(String value) {

		// The long description alone has a limit of 4000; the description and the override
		// description are limited to 60.
		language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	public String getLanguageOverRideDescription() {

		return language_overRideDescription;
	}

	public void setLanguageOverRideDescription(String value) {

		language_overRideDescription = modifyVarCharString("language_overRideDescription", value, 60);
	}

	private String valueName;
	private EffectiveStatusLookup effectiveStatus;
	private CustomizationOwnerLookup customizationOwner;
	private String language_description;
	private String language_longDescription;
	private String language_overRideDescription;

	/**
	 * LookupFieldLookups_Gen.add sets the id on this DTO before calling this method.
	 */
	@Override
	public LookupValue newEntity() {

		return abstractNewEntity();
	}
}
