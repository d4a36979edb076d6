/*
 * Plain mutable holder for a key ring's language row in persistence form, with the customization
 * owner as a HibernatePOJOLookup and a version counter. Its fields are public, so the protected
 * setters do not stop direct writes.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class CryptographyKeyRing_Language_POJO {

	/**
	 * Keyed by CryptographyKeyRing_POJO_LanguageId, the POJO-side counterpart of
	 * CryptographyKeyRing_LanguageId.
	 */
	public CryptographyKeyRing_POJO_LanguageId id;
	public String description;
	public String longDescription;
	public HibernatePOJOLookup customizationOwner;
	/**
	 * Primitive, so it starts at 0.
	 */
	public long version;

	/**
	 * Default constructor.
	 */
	public CryptographyKeyRing_Language_POJO() {
	}

	public CryptographyKeyRing_POJO_LanguageId getId() {
		return id;
	}

	protected void setId(CryptographyKeyRing_POJO_LanguageId newId) {
		id = newId;
	}

	public String getDescription() {
		return description;
	}

	protected void setDescription(String value) {
		description = value;
	}

	public String getLongDescription() {
		return longDescription;
	}

	protected void setLongDescription(String value) {
		longDescription = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	protected void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}
}
