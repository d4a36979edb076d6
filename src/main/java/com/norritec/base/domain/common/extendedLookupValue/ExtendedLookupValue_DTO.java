/*
 * Data transfer object for an extended lookup value. It carries the customization owner, lookup
 * usage, base business object data area, three language-dependent descriptions and a version,
 * while the id is held by the base class. The constructor fills in non-null defaults, and the
 * description setters pass values through modifyVarCharString with fixed lengths.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A value of an extended lookup: a business object whose instances are the lookup's values.
 */
public class ExtendedLookupValue_DTO extends AbstractDataTransferObject<ExtendedLookupValue> implements Versioned {

	/**
	 * Starts at zero until setVersion is called.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public ExtendedLookupValue_DTO() {

		// Getters therefore return non-null values on a fresh DTO unless a setter later stores
		// null.
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		lookupUsage = LookupHelper.getLookupInstance(F1ExtendedLookupUsageLookup.class, "");
		baseBusinessObjectDataArea = "";
		language_description = "";
		language_overRideDescription = "";
		language_longDescription = "";
	}

	@Override
	public String entityName() {

		return "extendedLookupValue";
	}

	@Override
	public ExtendedLookupValue_Id getId() {

		// Unchecked cast of the id held by the base class.
		return (ExtendedLookupValue_Id) getAbstractId();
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

	public F1ExtendedLookupUsageLookup getLookupUsage() {

		return lookupUsage;
	}

	public void setLookupUsage(F1ExtendedLookupUsageLookup value) {

		lookupUsage = value;
	}

	public String getBaseBusinessObjectDataArea() {

		return baseBusinessObjectDataArea;
	}

	public void setBaseBusinessObjectDataArea(String value) {

		// Stored as given, with no length handling, unlike the three description setters.
		baseBusinessObjectDataArea = value;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		// The field name and a length of 60 go to modifyVarCharString; the override description
		// also uses 60, and the long description uses 4000.
		language_description = modifyVarCharString("language_description", value, 60);
	}

	public String getLanguageOverRideDescription() {

		return language_overRideDescription;
	}

	public void setLanguageOverRideDescription(String value) {

		language_overRideDescription = modifyVarCharString("language_overRideDescription", value, 60);
	}

	public String getLanguageLongDescription() {

		return language_longDescription;
	}

	public void setLanguageLongDescription(String value) {

		language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	private CustomizationOwnerLookup customizationOwner;
	private F1ExtendedLookupUsageLookup lookupUsage;
	private String baseBusinessObjectDataArea;
	private String language_description;
	private String language_overRideDescription;
	private String language_longDescription;

	@Override
	public ExtendedLookupValue newEntity() {

		// Delegates entity creation to the base class's abstractNewEntity.
		return abstractNewEntity();
	}
}
