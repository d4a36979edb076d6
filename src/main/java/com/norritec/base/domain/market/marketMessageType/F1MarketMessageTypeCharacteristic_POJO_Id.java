/*
 * The key class for the Hibernate POJO. It holds the market message type and the characteristic
 * type each both as a POJO object and as that POJO's id, plus a sequence number. Setting a related
 * object also refreshes its id, and a null object clears the id; setting an id alone leaves the
 * object untouched, so the two can disagree if only the id setter is used. The remaining methods
 * report the entity name and which key properties are many-to-one references versus simple values.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * Generated POJO Id class for entity F1MarketMessageTypeCharacteristic
 */
public class F1MarketMessageTypeCharacteristic_POJO_Id extends HibernatePOJOCompositeId
{
    /**
     * The object and id fields for each relation are kept in step only by the object setters
     * below.
     */
    private F1MarketMessageType_POJO _marketMessageType;
    private F1MarketMessageType_POJO_Id _marketMessageTypeId;
    private CharacteristicType_POJO _characteristicType;
    private CharacteristicType_POJO_Id _characteristicTypeId;
    private BigInteger _sequence;

    public F1MarketMessageType_POJO getMarketMessageType()
    {
        return _marketMessageType;
    }

    /**
     * The object and its id change together: passing null clears both, otherwise the id is read
     * from the POJO's own `getId`.
     */
    protected void setMarketMessageType(F1MarketMessageType_POJO aValue)
    {
        _marketMessageType = aValue;
        if(aValue == null)
        {
            _marketMessageTypeId = null;
        }
        else
        {
            _marketMessageTypeId = aValue.getId();
        }
    }

    /**
     * Only the id changes; any previously set `_marketMessageType` object stays as it was.
     */
    protected void setMarketMessageTypeId(F1MarketMessageType_POJO_Id anId)
    {
        _marketMessageTypeId = anId;
    }

    public F1MarketMessageType_POJO_Id getMarketMessageTypeId()
    {
        return _marketMessageTypeId;
    }

    public CharacteristicType_POJO getCharacteristicType()
    {
        return _characteristicType;
    }

    /**
     * This follows the same pairing rule as `setMarketMessageType`: a null object clears the
     * characteristic type id too.
     */
    protected void setCharacteristicType(CharacteristicType_POJO aValue)
    {
        _characteristicType = aValue;
        if(aValue == null)
        {
            _characteristicTypeId = null;
        }
        else
        {
            _characteristicTypeId = aValue.getId();
        }
    }

    protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId)
    {
        _characteristicTypeId = anId;
    }

    public CharacteristicType_POJO_Id getCharacteristicTypeId()
    {
        return _characteristicTypeId;
    }
    
	public BigInteger getSequence()
	{
		return _sequence;
	}
	
	/**
	 * The sequence is the third key part; it is stored without any range or null check.
	 */
	protected void setSequence(BigInteger value)
	{
		_sequence = value;	
	}

    public String getEntityName() {
    	 return "f1MarketMessageTypeCharacteristic";
    }

    /**
     * These names match the id fields' property names, while `sequence` is listed separately as
     * the only simple key value.
     */
    public String[] getManyToOneProperties()
    {
        return new String[] {"marketMessageTypeId", "characteristicTypeId"};
    }

    public String[] getSimpleProperties()
    {
        return new String[] {"sequence"};
    }
}
