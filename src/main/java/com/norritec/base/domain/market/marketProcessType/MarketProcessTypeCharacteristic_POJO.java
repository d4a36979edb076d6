/*
 * Plain bean that carries a market process type characteristic: a composite key object, eight
 * string characteristic value fields and a version number. Each field has a matching getter and
 * setter that only assigns or returns it. There are no freshness checks or change handling here,
 * so every read and write goes straight to the field.
 */
package com.norritec.base.domain.market.marketProcessType;

public class MarketProcessTypeCharacteristic_POJO
{
	/**
	 * Composite key; toString reads it directly, so it must be set before the object is printed.
	 */
	private MarketProcessTypeCharacteristic_POJO_Id id;
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK5;
	private String characteristicValue;
	private String adhocCharacteristicValue;
	private String searchCharacteristicValue;
	private String characteristicValueFK3;
	private String characteristicValueFk4;
   /**
    * Public, and also exposed through getVersion and setVersion; direct field access and the
    * accessors read and write the same value.
    */
   public long version;
	public MarketProcessTypeCharacteristic_POJO_Id getId()
	{
		return id;
	}

	public void setId(MarketProcessTypeCharacteristic_POJO_Id newId)
	{
		id = newId;
	}

	/**
	 * Get CharacteristicValueForeignKey1
	 */
	public String getCharacteristicValueForeignKey1()
	{
		return characteristicValueForeignKey1;
	}

	/**
	 * Set CharacteristicValueForeignKey1
	 */
	public void setCharacteristicValueForeignKey1(String value)
	{
		characteristicValueForeignKey1 = value;
	}

	/**
	 * Get CharacteristicValueFK2
	 */
	public String getCharacteristicValueFK2()
	{
		return characteristicValueFK2;
	}

	/**
	 * Set CharacteristicValueFK2
	 */
	public void setCharacteristicValueFK2(String value)
	{
		characteristicValueFK2 = value;
	}

	/**
	 * Get characteristicValueFK5
	 */
	public String getCharacteristicValueFK5()
	{
		return characteristicValueFK5;
	}

	/**
	 * Set characteristicValueFK5
	 */
	public void setCharacteristicValueFK5(String value)
	{
		characteristicValueFK5 = value;
	}

	/**
	 * Get CharacteristicValue
	 */
	public String getCharacteristicValue()
	{
		return characteristicValue;
	}

	/**
	 * Set CharacteristicValue
	 */
	public void setCharacteristicValue(String value)
	{
		characteristicValue = value;
	}

	/**
	 * Get adhocCharacteristicValue
	 */
	public String getAdhocCharacteristicValue()
	{
		return adhocCharacteristicValue;
	}

	/**
	 * Set adhocCharacteristicValue
	 */
	public void setAdhocCharacteristicValue(String value)
	{
		adhocCharacteristicValue = value;
	}

	/**
	 * Get SearchCharacteristicValue
	 */
	public String getSearchCharacteristicValue()
	{
		return searchCharacteristicValue;
	}

	/**
	 * Set SearchCharacteristicValue
	 */
	public void setSearchCharacteristicValue(String value)
	{
		searchCharacteristicValue = value;
	}

	/**
	 * Get CharacteristicValueFK3
	 */
	public String getCharacteristicValueFK3()
	{
		return characteristicValueFK3;
	}

	/**
	 * Set CharacteristicValueFK3
	 */
	public void setCharacteristicValueFK3(String value)
	{
		characteristicValueFK3 = value;
	}

	/**
	 * Get CharacteristicValueFk4
	 */
	public String getCharacteristicValueFk4()
	{
		return characteristicValueFk4;
	}

	/**
	 * Set CharacteristicValueFk4
	 */
	public void setCharacteristicValueFk4(String value)
	{
		characteristicValueFk4 = value;
	}
   /**
    * Get version
    */
   public long getVersion()
   {
      return version;
   }

   /**
    * Set version
    */
   public void setVersion(long newVersion)
   {
      version = newVersion;
   } 

	/**
	 * The text is "Entity: " followed by the key's own toString, so two objects with equal keys
	 * print the same even when their characteristic values differ.
	 */
	@Override public String toString()
	{
		return "Entity: " + id.toString();
	}
}
