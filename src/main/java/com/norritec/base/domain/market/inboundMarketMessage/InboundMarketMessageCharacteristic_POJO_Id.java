package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

/**
 * Simple POJO class for the ID object for entity Market Message Characteristic. This component provides an easy way to be able to represent the ID for the POJO
 *
 */
public class InboundMarketMessageCharacteristic_POJO_Id extends HibernatePOJOCompositeId
{
	public InboundMarketMessageCharacteristic_POJO_Id()
	{
		super();
	}
	/**
	 * This method overrides getEntityName
	 * @return the entity name
	 */
	public String getEntityName()
	{
		return "inboundMarketMessageCharacteristic";
	}

	/**
	 * Unlike the _Id class, these references are neither transient nor lazily loaded. The getter
	 * returns exactly what was set, which may be null.
	 */
	private InboundMarketMessage_POJO _marketMessage;
	private InboundMarketMessage_POJO_Id _marketMessageId;
	/**
	 * This method is used to retrieve the associated POJO
	 * @return the object InboundMarketMessage_POJO
	 */
	public InboundMarketMessage_POJO getMarketMessage()
	{
		return _marketMessage;
	}

	/* Relationship setter */
	protected void setMarketMessage(InboundMarketMessage_POJO aValue)
	{
		// Setting the POJO also takes its id. Passing null clears both.
		_marketMessage = aValue;
		if (aValue == null)
		{
			_marketMessageId = null;
		} else
		{
			_marketMessageId = aValue.getId();
		}
	}

	protected void setMarketMessageId(InboundMarketMessage_POJO_Id anId)
	{
		// Leaves _marketMessage unchanged, so a caller setting only the id can leave the two out
		// of step.
		_marketMessageId = anId;
	}

	/**
	 * This method is used to retrieve the relationship's ID
	 * @return the associated ID
	 */
	public InboundMarketMessage_POJO_Id getMarketMessageId() 
	{
		return _marketMessageId;
	}

	private CharacteristicType_POJO _characteristicType;
	private CharacteristicType_POJO_Id _characteristicTypeId;
	/**
	 * This method is used to retrieve the associated POJO
	 * @return the object CharacteristicType_POJO
	 */
	public CharacteristicType_POJO getCharacteristicType()
	{
		return _characteristicType;
	}

	/* Relationship setter */
	protected void setCharacteristicType(CharacteristicType_POJO aValue)
	{
		_characteristicType = aValue;
		if (aValue == null)
		{
			_characteristicTypeId = null;
		} else
		{
			_characteristicTypeId = aValue.getId();
		}
	}

	protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId)
	{
		// Like setMarketMessageId, this changes only the id and not the cached characteristic
		// type.
		_characteristicTypeId = anId;
	}

	/**
	 * This method is used to retrieve the relationship's ID
	 * @return the associated ID
	 */
	public CharacteristicType_POJO_Id getCharacteristicTypeId()
	{
		return _characteristicTypeId;
	}

	//Simple Primary Key - SEQ_NUM
	private java.math.BigInteger _sequence;
	
	/**
	 * This method is used to retrieve the sequence
	 * @return the value for the property
	 */
	public java.math.BigInteger getSequence() 
	{
		return _sequence;
	}
	/**
	 * This method is used to set the sequence
	 * @param value sequence to set
	 */
	protected void setSequence(java.math.BigInteger value) 
	{
		_sequence = value;
	}

    @Override
    public String[] getManyToOneProperties()
    {
        // These property names must match the getMarketMessageId and getCharacteristicTypeId
        // getters of this class.
        return new String[]{"marketMessageId", "characteristicTypeId" };
    }

    @Override
    public String[] getSimpleProperties()
    {
        // The sequence is the only simple key part. It may be null until set.
        return new String[]{"sequence" };
    }
}
