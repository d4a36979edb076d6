/*
 * Plain-field form of a color option language row, carrying its POJO language id, description,
 * customization owner lookup and version. Fields are public, while every setter except setVersion
 * is protected.
 */
package com.norritec.base.domain.colorOption;

public class ColorOption_Language_POJO {

	public ColorOption_POJO_LanguageId id;
	public String description;
	public com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;
	/**
	 * Starts at 0 until setVersion or a direct assignment changes it.
	 */
	public long version;

	public ColorOption_POJO_LanguageId getId() {
		return id;
	}

	protected void setId(ColorOption_POJO_LanguageId newId) {
		id = newId;
	}

	public String getDescription() {
		return description;
	}

	protected void setDescription(String value) {
		this.description = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	protected void setCustomizationOwner(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
}
