/*
 * Carries a display icon's icon type, URL, customization owner, version and one-language
 * description between layers. The constructor gives each lookup an empty code and each string an
 * empty value, the id is read from the base class, and newEntity builds the entity through
 * abstractNewEntity.
 */
package com.norritec.base.domain.common.displayIcon;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IconTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Display Icon.
 */
public class DisplayIcon_DTO extends AbstractDataTransferObject<DisplayIcon> implements Versioned {

	/**
	 * Read through Versioned; it stays 0 until setVersion stores another value.
	 */
	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public DisplayIcon_DTO() {

		iconType = LookupHelper.getLookupInstance(IconTypeLookup.class, "");
		url = "";
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		language_description = "";
	}

	@Override
	public String entityName() {

		return "displayIcon";
	}

	@Override
	public DisplayIcon_Id getId() {

		// The cast holds only when the id stored in the base class is a DisplayIcon_Id.
		return (DisplayIcon_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public IconTypeLookup getIconType() {

		return iconType;
	}

	public void setIconType(IconTypeLookup value) {

		// Lookups are stored as given; only the string setters pass through modifyVarCharString.
		iconType = value;
	}

	public String getUrl() {

		return url;
	}

	public void setUrl(String value) {

		// modifyVarCharString gets the field name and a limit of 254, and its result is what gets
		// stored.
		url = modifyVarCharString("url", value, 254);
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

		// Same path as the URL, with a limit of 60 for the description.
		language_description = modifyVarCharString("language_description", value, 60);
	}

	private IconTypeLookup iconType;
	private String url;
	private CustomizationOwnerLookup customizationOwner;
	private String language_description;

	@Override
	public DisplayIcon newEntity() {

		return abstractNewEntity();
	}
}
