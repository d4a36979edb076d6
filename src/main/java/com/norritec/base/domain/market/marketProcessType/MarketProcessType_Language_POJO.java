/*
 * Plain holder for one language row of a market process type: its composite id, description and
 * version. These are exposed both as public fields and through accessors whose id and description
 * setters are protected.
 */
package com.norritec.base.domain.market.marketProcessType;

public class MarketProcessType_Language_POJO {

 
	public MarketProcessType_POJO_LanguageId id;
	public String description;
	public long version;

    public MarketProcessType_POJO_LanguageId getId() {
        return id;
    }

    protected void setId(MarketProcessType_POJO_LanguageId newId) {
        this.id = newId;
    }

  	public String getDescription() {
      return description;
    }

  	protected void setDescription(String value) {
    	this.description = value;
    }


     	public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
		this.version = newVersion;
    }

}
