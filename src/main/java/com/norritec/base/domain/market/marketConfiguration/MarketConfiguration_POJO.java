/*
 * Plain data holder mirroring the fields of the persistent MarketConfiguration entity: its
 * composite id, the business object XML document, five key values, characteristics, a version and
 * the language entities. It carries no validation or freshness checks; each accessor reads or
 * writes its field directly.
 */
package com.norritec.base.domain.market.marketConfiguration;

/**
 * 
 * Class MarketConfiguration_POJO
 */
public class MarketConfiguration_POJO
{
    private MarketConfiguration_POJO_Id id; 
    private org.w3c.dom.Document  businessObjectXMLDataArea; 
    private String  keyValue2; 
    private String  keyValue4; 
    private String  keyValue5; 
    private String  keyValue3; 
    private String  keyValue1; 
	/**
	 * Starts as an empty set, whereas languageEntities stays null until setLanguageEntities is
	 * called.
	 */
	private java.util.Set characteristics = new java.util.HashSet();
	/**
	 * version and languageEntities are public fields and also have accessors.
	 */
	public  long version;
	public  java.util.Set languageEntities;
	
	public MarketConfiguration_POJO_Id getId()
	{
		return id;
	}
   
	public void setId(MarketConfiguration_POJO_Id newId)
	{
		id = newId;
	}

    public  org.w3c.dom.Document 	getBusinessObjectXMLDataArea()
    {
    	return businessObjectXMLDataArea;
    }
    public void  	setBusinessObjectXMLDataArea(org.w3c.dom.Document value)
    {
		businessObjectXMLDataArea = value;
    }

   public  String 	getKeyValue2()
    {
    	return keyValue2;
    }
    public void  	setKeyValue2(String value)
    {
		keyValue2 = value;
    }

   public  String 	getKeyValue4()
    {
    	return keyValue4;
    }
    public void  	setKeyValue4(String value)
    {
		keyValue4 = value;
    }

   public  String 	getKeyValue5()
    {
    	return keyValue5;
    }
    public void  	setKeyValue5(String value)
    {
		keyValue5 = value;
    }

   public  String 	getKeyValue3()
    {
    	return keyValue3;
    }
    public void  	setKeyValue3(String value)
    {
		keyValue3 = value;
    }

   public  String 	getKeyValue1()
    {
    	return keyValue1;
    }
    public void  	setKeyValue1(String value)
    {
		keyValue1 = value;
    }

   

    public java.util.Set	getCharacteristics()
    {
    	return characteristics;
    }

    /**
     * Replaces the set reference itself; the elements are not copied.
     */
    public void	setCharacteristics(java.util.Set newSet)
    {
    	characteristics = newSet;
    }

    

    public long 	getVersion()
    {
    	return version;
    }
    public void 	setVersion(long newVersion)
    {
    	version = newVersion;
    }

	public java.util.Set getLanguageEntities()
	{
		return languageEntities;
	}
    
	public void setLanguageEntities(java.util.Set newLanguageEntities) 
	{
		languageEntities = newLanguageEntities;
	}
	public String toString() {
		// id must be set first, since it is dereferenced here.
		return "Entity: " + id.toString();
	}
}
