package com.norritec.base.domain.common.displayProfile;

import java.util.Set;

/**
 * Plain mapping class of displayProfile, with the same key as DisplayProfile_Id and no defaults or checks.
 */
public class DisplayProfile_POJO {

	private DisplayProfile_POJO_Id id;

	/**
	 * Public field with its own getter and setter.
	 */
	public long version;

	public DisplayProfile_POJO_Id getId() {
		return id;
	}

	public void setId(DisplayProfile_POJO_Id value) {
		id = value;
	}

	/**
	 * The per-language rows; null until setLanguageEntities is called.
	 */
	public Set languageEntities;

	public Set getLanguageEntities() {
		return languageEntities;
	}

	public void setLanguageEntities(Set newLanguageEntities) {
		languageEntities = newLanguageEntities;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public String toString() {
		return "Entity: " + id;
	}
}
