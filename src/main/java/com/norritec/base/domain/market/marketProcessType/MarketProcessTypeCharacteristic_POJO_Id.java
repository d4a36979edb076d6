/*
 * Composite key in bean form: the parent market process type and characteristic type, each held
 * both as a POJO and as that POJO's id, plus a sequence number. Setting a parent POJO also sets
 * its id from the POJO's getId. The id setters change only the id, so after setMarketProcessTypeId
 * the POJO and the id can point at different rows. The setters are protected, so only subclasses
 * and same-package code can change a key.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * PERSISTENT CLASS MULTIPLE KEY ONLY
 */

public class MarketProcessTypeCharacteristic_POJO_Id extends HibernatePOJOCompositeId
{
	private MarketProcessType_POJO _marketProcessType;
	private MarketProcessType_POJO_Id _marketProcessTypeId;
	private CharacteristicType_POJO _characteristicType;
	private CharacteristicType_POJO_Id _characteristicTypeId;
	private java.math.BigInteger _sequence;

	/**
	 * Get related MarketProcessType
	 */
	public MarketProcessType_POJO getMarketProcessType()
	{
		return _marketProcessType;
	}

	/**
	 * Set related MarketProcessType
	 */
    protected void setMarketProcessType(MarketProcessType_POJO aValue)
	{
		// A null POJO clears the id too; a non-null one must return a MarketProcessType_POJO_Id
		// from getId, or the cast fails.
		_marketProcessType = aValue;

		if (aValue == null)
			_marketProcessTypeId = null;
		else
			_marketProcessTypeId = (MarketProcessType_POJO_Id) aValue.getId();
	}


	/**
	 * Set ID of related MarketProcessType
	 */
	protected void setMarketProcessTypeId(MarketProcessType_POJO_Id anId)
	{
        _marketProcessTypeId = anId;
	}
  public MarketProcessType_POJO_Id getMarketProcessTypeId(){ return _marketProcessTypeId; }

	/**
	 * Get related CharacteristicType
	 */
	public CharacteristicType_POJO getCharacteristicType()
	{
		return _characteristicType;
	}

	/**
	 * Set related CharacteristicType
	 */
	protected void setCharacteristicType(CharacteristicType_POJO aValue)
	{
		// The same pairing rule as for the market process type: a null clears the id, and
		// otherwise the id comes from the POJO.
		_characteristicType = aValue;

		if (aValue == null)
			_characteristicTypeId = null;
		else
			_characteristicTypeId = (CharacteristicType_POJO_Id) aValue.getId();
	}

	/**
	 * Set ID of related CharacteristicType
	 */
	protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId)
	{
        _characteristicTypeId = anId;
	}
  public CharacteristicType_POJO_Id getCharacteristicTypeId(){ return _characteristicTypeId; }

	/**
	 * Get Sequence
	 */
	public java.math.BigInteger getSequence()
	{
		return _sequence;
	}

	/**
	 * Set Sequence
	 */
    protected void setSequence(java.math.BigInteger value)
	{
		_sequence = value;
	}

	@Override
    public String getEntityName()
	{
		return "marketProcessTypeCharacteristic";
	}

	/**
	 * These names match the id getters and the sequence getter listed by getSimpleProperties, and
	 * they are the same names the entity key class uses.
	 */
	@Override
    public String[] getManyToOneProperties()
	{
		return new String[] { "marketProcessTypeId", "characteristicTypeId" };
	}

	@Override
    public String[] getSimpleProperties()
	{
		return new String[] { "sequence" };
	}
}
