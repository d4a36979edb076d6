/*
 * Plain bean with one field per language column and unchecked getters and setters, so values set
 * here are stored as given. Its id is a Language_POJO_Id and its two lookups are held as
 * HibernatePOJOLookup, unlike the typed lookups in Language_DTO and Language_Per.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain mapping class of language, with the same key as Language_Id and no defaults or checks.
 */
public class Language_POJO {

	private Language_POJO_Id id;
	private String description;
	private Bool isSupported;
	private String locale;
	private String collatorStrength;
	/**
	 * Both lookups use the generic HibernatePOJOLookup type, not CustomizationOwnerLookup or
	 * DisplayOrderLookup.
	 */
	private HibernatePOJOLookup customizationOwner;
	private HibernatePOJOLookup displayOrder;

	/**
	 * Public field with its own getter and setter.
	 */
	public long version;

	public Language_POJO_Id getId() {
		return id;
	}

	public void setId(Language_POJO_Id value) {
		id = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		description = value;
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
		locale = value;
	}

	public String getCollatorStrength() {
		return collatorStrength;
	}

	public void setCollatorStrength(String value) {
		collatorStrength = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}

	public HibernatePOJOLookup getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(HibernatePOJOLookup value) {
		displayOrder = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public String toString() {
		// String concatenation uses the id's toString, so an unset id gives "Entity: null".
		return "Entity: " + id;
	}
}
