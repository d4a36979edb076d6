/*
 * Carries a copy of one language's values between callers and the entity: description, support
 * flag, locale, collator strength, customization owner, display order and a version number.
 * Language_Per.getDTO fills a new instance from its own fields, and
 * Language_Per.setAbstractDTOValues reads one back into those fields, so the getter and setter
 * pairs here are exactly what the two sides exchange. Only the three string setters route values
 * through modifyVarCharString with a field name and a column length; the flag, lookups and version
 * are stored as given.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DisplayOrderLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Language.
 */
public class Language_DTO extends AbstractDataTransferObject<Language> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public Language_DTO() {

		description = "";
		// The flag starts as Bool.FALSE rather than null, so a fresh DTO reads as not supported.
		isSupported = Bool.FALSE;
		locale = "";
		collatorStrength = "";
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		displayOrder = LookupHelper.getLookupInstance(DisplayOrderLookup.class, "");
	}

	@Override
	public String entityName() {

		return "language";
	}

	@Override
	public Language_Id getId() {

		// The stored id is cast without a check, so an id of another type set on this DTO fails
		// here with a ClassCastException.
		return (Language_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public String getDescription() {

		return description;
	}

	public void setDescription(String value) {

		description = modifyVarCharString("description", value, 60);
	}

	public Bool getIsSupported() {

		return isSupported;
	}

	public void setIsSupported(Bool value) {

		isSupported = value;
	}

	public String getLocale() {

		return locale;
	}

	public void setLocale(String value) {

		locale = modifyVarCharString("locale", value, 20);
	}

	public String getCollatorStrength() {

		return collatorStrength;
	}

	public void setCollatorStrength(String value) {

		collatorStrength = modifyVarCharString("collatorStrength", value, 20);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	public DisplayOrderLookup getDisplayOrder() {

		return displayOrder;
	}

	public void setDisplayOrder(DisplayOrderLookup value) {

		displayOrder = value;
	}

	private String description;
	private Bool isSupported;
	private String locale;
	private String collatorStrength;
	private CustomizationOwnerLookup customizationOwner;
	private DisplayOrderLookup displayOrder;

	@Override
	public Language newEntity() {

		return abstractNewEntity();
	}
}
