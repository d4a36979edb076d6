package com.norritec.base.domain.common.dataArea;

import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.Set;

/**
 * Plain mapping class of dataArea, with the same key as DataArea_Id and no defaults or checks.
 */
public class DataArea_POJO {

	private DataArea_POJO_Id id;
	private HibernatePOJOLookup customizationOwner;
	private DataArea_POJO_Id extendedDataAreaId;

	/**
	 * Public field with its own getter and setter.
	 */
	public long version;

	public DataArea_POJO_Id getId() {
		return id;
	}

	public void setId(DataArea_POJO_Id value) {
		id = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}

	public DataArea_POJO_Id getExtendedDataAreaId() {
		return extendedDataAreaId;
	}

	public void setExtendedDataAreaId(DataArea_POJO_Id value) {
		extendedDataAreaId = value;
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
