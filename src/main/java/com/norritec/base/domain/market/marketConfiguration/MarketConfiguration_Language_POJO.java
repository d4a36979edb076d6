/*
 * Plain holder for the per-language description and long description of a market configuration,
 * keyed by a MarketConfiguration_POJO_LanguageId and carrying a version number.
 */
package com.norritec.base.domain.market.marketConfiguration;

public class MarketConfiguration_Language_POJO
{
  /**
   * These fields are public, so callers can bypass the accessors; only the version setter is
   * public, and the other setters are protected.
   */
  public  MarketConfiguration_POJO_LanguageId id; 
  public  String  description; 
  public  String  longDescription; 
  public long 	version;
  

	//
	// Constructor
	//

	/**
	 * Creates a new instance of MarketConfiguration_Language_POJO
	 */
	public MarketConfiguration_Language_POJO()
	{
		super();
	}
	
	

	//
	// Methods
	//
	
	public  MarketConfiguration_POJO_LanguageId  getId()
	{
		return id;
	}

	protected void setId(MarketConfiguration_POJO_LanguageId newId)
	{
		id = newId;
	}

    public  String  getDescription()
    {
    	return description;
    }
    protected void setDescription( String value)
    {
    	description = value;
    }

    public  String  getLongDescription()
    {
    	return longDescription;
    }
    protected void setLongDescription( String value)
    {
    	longDescription = value;
    }

    public long 	getVersion()
    {
    	return version;
    }
    public void 	setVersion(long newVersion)
    {
    	version = newVersion;
    }

}
