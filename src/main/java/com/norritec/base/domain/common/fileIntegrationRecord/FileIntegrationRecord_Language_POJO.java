/*
 * Plain bean form of a file integration record's language row: an id combining parent and
 * language, the customization owner as a lookup value, the two description texts and a version
 * number. Fields are public and the setters are protected, except setVersion. No accessor does any
 * checking or conversion.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * This script defines the Java-Bean/POJO version of the fileIntegrationRecordLanguage entity.
 */
public class FileIntegrationRecord_Language_POJO {

	public FileIntegrationRecord_POJO_LanguageId id;

	public HibernatePOJOLookup customizationOwner;

	public String description;

	public String detailDescription;

	/**
	 * Defaults to 0 until setVersion is called.
	 */
	public long version;

	public FileIntegrationRecord_Language_POJO()  {
	}

	public FileIntegrationRecord_POJO_LanguageId getId() {
		return this.id;
	}

	protected void setId(FileIntegrationRecord_POJO_LanguageId newId) {
		this.id = newId;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	protected void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public String getDescription() {
		return this.description;
	}

	protected void setDescription(String value) {
		this.description = value;
	}

	public String getDetailDescription() {
		return this.detailDescription;
	}

	protected void setDetailDescription(String value) {
		this.detailDescription = value;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

}
