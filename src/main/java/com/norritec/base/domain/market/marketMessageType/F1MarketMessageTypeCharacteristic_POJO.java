/*
 * A plain mutable holder that mirrors the entity's data for Hibernate mapping: a composite key
 * object, the eight string characteristic value columns and a version number. Each field is
 * reached through a getter/setter pair that stores and returns values exactly as given, with no
 * validation or conversion.
 */
package com.norritec.base.domain.market.marketMessageType;

/**
 * Generated class for Hibernate POJO for Entity: F1MarketMessageTypeCharacteristic
 */
public class F1MarketMessageTypeCharacteristic_POJO
{
	/**
	 * The composite key (market message type, characteristic type and sequence) lives in its own
	 * POJO id class, not in separate fields here.
	 */
	private F1MarketMessageTypeCharacteristic_POJO_Id id;
    /**
     * The eight value columns start as null and stay null until set; no setter rejects null or
     * empty strings.
     */
    private String characteristicValueForeignKey1;
    private String characteristicValueFK2;
    private String characteristicValueFK5;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String searchCharacteristicValue;
    private String characteristicValueFK3;
    private String characteristicValueFk4;
    
	/**
	 * This field is public, so it can be read or written directly as well as through `getVersion`
	 * and `setVersion`.
	 */
	public long version;

    public F1MarketMessageTypeCharacteristic_POJO_Id getId()
    {
        return id;
    }
    
    /**
     * The key object is stored as passed, not copied, so later changes to it through its own
     * setters show through here.
     */
    public void setId(F1MarketMessageTypeCharacteristic_POJO_Id newId)
    {
        this.id = newId;
    }

    public String getCharacteristicValueForeignKey1()
    {
        return this.characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value)
    {
        this.characteristicValueForeignKey1 = value;
    }

    public String getCharacteristicValueFK2()
    {
        return this.characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value)
    {
        this.characteristicValueFK2 = value;
    }

    public String getCharacteristicValueFK5()
    {
        return this.characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value)
    {
        this.characteristicValueFK5 = value;
    }

    public String getCharacteristicValue()
    {
        return this.characteristicValue;
    }

    public void setCharacteristicValue(String value)
    {
        this.characteristicValue = value;
    }

    public String getAdhocCharacteristicValue()
    {
        return this.adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value)
    {
        this.adhocCharacteristicValue = value;
    }

    public String getSearchCharacteristicValue()
    {
        return this.searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String value)
    {
        this.searchCharacteristicValue = value;
    }

    public String getCharacteristicValueFK3()
    {
        return this.characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value)
    {
        this.characteristicValueFK3 = value;
    }

    public String getCharacteristicValueFk4()
    {
        return this.characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value)
    {
        this.characteristicValueFk4 = value;
    }

	public long getVersion()
	{
		return version;
	}
	
	/**
	 * The value is stored as given; nothing here increments or checks it.
	 */
	public void setVersion(long newVersion)
	{
		this.version =  newVersion;
	}
    
	/**
	 * The output is built by dereferencing `id`, so `setId` must have been called with a non-null
	 * key first, otherwise this throws `NullPointerException`.
	 */
	public java.lang.String toString()
	{
		return "Entity: " + id.toString();
	}
}
