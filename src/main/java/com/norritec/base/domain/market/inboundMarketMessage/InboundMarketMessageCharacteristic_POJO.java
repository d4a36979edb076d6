/*
 * Holds the persisted fields of an inbound market message characteristic: a composite id, the same
 * value strings as the DTO, and a version. All setters store values as given, with no length
 * limits or defaults, so every string field is null until it is set. The id type,
 * InboundMarketMessageCharacteristic_POJO_Id, holds the market message, characteristic type and
 * sequence parts.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageCharacteristic_POJO
{
	// Primary key of this entity
	private InboundMarketMessageCharacteristic_POJO_Id id;	
	/**
	 * Returns the composite id, which is null until setId is called.
	 */
	public InboundMarketMessageCharacteristic_POJO_Id getId() 
	{
		return id;
	}
	
	public void setId(InboundMarketMessageCharacteristic_POJO_Id newId) 
	{
		this.id = newId;
	}
	
	// ------- Simple properties for entity Market Message Characteristic
	private String characteristicValueForeignKey1;
	public String getCharacteristicValueForeignKey1() 
	{
		return characteristicValueForeignKey1;
	}
	
	public void setCharacteristicValueForeignKey1(String value) 
	{
		this.characteristicValueForeignKey1 = value;
	}
	
	private String characteristicValueFK2;
	public String getCharacteristicValueFK2() 
	{
		return characteristicValueFK2;
	}
	
	public void setCharacteristicValueFK2(String value) 
	{
		this.characteristicValueFK2 = value;
	}
	
	private String characteristicValueFK5;
	public String getCharacteristicValueFK5() 
	{
		return characteristicValueFK5;
	}
	
	public void setCharacteristicValueFK5(String value) 
	{
		this.characteristicValueFK5 = value;
	}
	
	private String characteristicValue;
	public String getCharacteristicValue() 
	{
		return characteristicValue;
	}
	
	public void setCharacteristicValue(String value) 
	{
		this.characteristicValue = value;
	}

	/**
	 * This is the same field as in the DTO, where it is limited to 254; here a value of any length
	 * is stored.
	 */
	private String adhocCharacteristicValue;
	public String getAdhocCharacteristicValue() 
	{
		return adhocCharacteristicValue;
	}
	
	public void setAdhocCharacteristicValue(String value) 
	{
		this.adhocCharacteristicValue = value;
	}

	private String searchCharacteristicValue;
	public String getSearchCharacteristicValue() 
	{
		return searchCharacteristicValue;
	}
	
	public void setSearchCharacteristicValue(String value) 
	{
		this.searchCharacteristicValue = value;
	}

	private String characteristicValueFK3;
	public String getCharacteristicValueFK3() 
	{
		return characteristicValueFK3;
	}
	
	public void setCharacteristicValueFK3(String value) 
	{
		this.characteristicValueFK3 = value;
	}

	private String characteristicValueFk4;
	public String getCharacteristicValueFk4() 
	{
		return characteristicValueFk4;
	}
	
	public void setCharacteristicValueFk4(String value) 
	{
		this.characteristicValueFk4 = value;
	}

	// ------- version attribute
	public long version;

	/**
	 * The version field is public, so it can also be read and written directly, without these
	 * accessors.
	 */
	public long getVersion()
	{
		return version;
	}

	public void setVersion(long newVersion)
	{
		this.version = newVersion;
	}

    public String toString()
    {
    	// Requires id to be set; with a null id this throws NullPointerException.
    	return "Entity: " + id.toString();
    }
}
