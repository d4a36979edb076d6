package com.norritec.base.domain.common.algorithm;

import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.Set;

/**
 * Plain mapping class of algorithm, with the same key as Algorithm_Id and no defaults or checks.
 */
public class Algorithm_POJO {

	private Algorithm_POJO_Id id;
	private HibernatePOJOLookup customizationOwner;

	/**
	 * Public field with its own getter and setter.
	 */
	public long version;

	public Algorithm_POJO_Id getId() {
		return id;
	}

	public void setId(Algorithm_POJO_Id value) {
		id = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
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
