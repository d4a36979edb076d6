/*
 * Plain holder for one performance target type's language row: its key, its short and long
 * description text and a version number. The key and text setters are protected, while the public
 * fields and the version setter allow direct assignment.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

public class PerformanceTargetType_Language_POJO {
	public PerformanceTargetType_POJO_LanguageId id;
	// String Fields
	public String description;
	public String longDescription;
	// Version
	public long   version;

	// Id
	public PerformanceTargetType_POJO_LanguageId getId()
	{
		return id;
	}

	protected void  setId(PerformanceTargetType_POJO_LanguageId newId)
	{
		this.id = newId;
	}

	// Description
	public String getDescription()
	{
		return description;
	}

	protected void  setDescription(String value)
	{
		description = value;
	}

	// Long Description
	public String getLongDescription()
	{
		return longDescription;
	}

	protected void  setLongDescription(String value)
	{
		longDescription = value;
	}

	public long getVersion(){
		return version;
	}

	public void setVersion(long newVersion){
		this.version = newVersion;
	}
}
