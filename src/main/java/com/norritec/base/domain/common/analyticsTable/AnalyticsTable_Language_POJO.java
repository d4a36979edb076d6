/*
 * Plain holder for one per-language row: a composite id of parent table and language, the
 * customization owner as a lookup, description and long description text, and a version number.
 * Its setters are protected, but every field is public, so any code can also read and write the
 * fields directly without going through the accessors.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class AnalyticsTable_Language_POJO {

	
	public com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO_LanguageId getId() {
		return id;
	}
	
	protected void setId(AnalyticsTable_POJO_LanguageId newId) {
		this.id = newId;
	}
	/**
	 * Owner
	 */
	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}
	
	protected void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}
	/**
	 * Name
	 * 
	 * Designated name for an Analytics Table.
	 */
	public String getDescription() {
		return description;
	}
	
	protected void setDescription(String value) {
		description = value;
	}
	/**
	 * Detailed Description
	 * 
	 * Description of the Analytics Table.
	 */
	public String getLongDescription() {
		return longDescription;
	}
	
	protected void setLongDescription(String value) {
		longDescription = value;
	}

	
	
	public com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO_LanguageId id;
	public HibernatePOJOLookup customizationOwner;
	public String description;
	public String longDescription;

	public long version;
	
	public long getVersion() {
		return version;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
}
