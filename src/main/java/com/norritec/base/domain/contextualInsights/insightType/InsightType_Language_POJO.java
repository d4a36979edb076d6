/*
 * Plain holder for one language row of an insight type: a language key, both descriptions, the
 * customization owner as a HibernatePOJOLookup, and a version. The fields are public and also
 * exposed through getters; every setter except setVersion is protected.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class InsightType_Language_POJO {

  public InsightType_POJO_LanguageId id;
	public String description;
	public String longDescription;
  public HibernatePOJOLookup customizationOwner;
	public long version;


	/**
	 * Sets nothing, so each field starts as null, or 0 for version.
	 */
	public InsightType_Language_POJO() {
	}

	public InsightType_POJO_LanguageId getId() {
		return id;
	}

	protected void setId(InsightType_POJO_LanguageId newId) {
		id = newId;
	}

	public String getDescription() {
		return description;
	}

	protected void setDescription(String value) {
		this.description = value;
	}

	public String getLongDescription() {
		return longDescription;
	}

	protected void setLongDescription(String value) {
		this.longDescription = value;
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
		this.version = newVersion;
	}
}
