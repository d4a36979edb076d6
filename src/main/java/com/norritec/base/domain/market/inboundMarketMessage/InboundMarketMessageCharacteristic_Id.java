package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple business object class for the ID object for entity Market Message Characteristic. This component provides an easy way to be able to represent the ID for the object
 *
 */
public class InboundMarketMessageCharacteristic_Id extends EntityCompositeId<InboundMarketMessageCharacteristic> 
{
	/**
	 * Sentinel id built from the NULL ids of both parents and a zero sequence. Zero is also the
	 * value prepareToAdd treats as unassigned.
	 */
	public final static InboundMarketMessageCharacteristic_Id NULL = new InboundMarketMessageCharacteristic_Id(InboundMarketMessage_Id.NULL, CharacteristicType_Id.NULL, java.math.BigInteger.ZERO);

	/**
	 * Column names in key order: market message, characteristic type, sequence. They must match
	 * the keys read by the map constructor and written by toMap.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	
	static
	{
		constructorFields.add("MKTMSG_ID");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}

	/**
	 * Caches both parent entities and takes their ids from them.
	 */
	public InboundMarketMessageCharacteristic_Id(InboundMarketMessage marketMessage, CharacteristicType characteristicType, java.math.BigInteger sequence)
	{

		super();
		setMarketMessage(marketMessage);
		setCharacteristicType(characteristicType);
		setSequence(sequence);
	}

	/**
	 * Stores only the parent ids. The entities are loaded on first get.
	 */
	public InboundMarketMessageCharacteristic_Id(InboundMarketMessage_Id marketMessageId, CharacteristicType_Id characteristicTypeId, java.math.BigInteger sequence)
	{

		super();
		setMarketMessageId(marketMessageId);
		setCharacteristicTypeId(characteristicTypeId);
		setSequence(sequence);
	}

	/**
	 * Each parent id is built from a one-key sub map. SEQ_NUM must hold a BigInteger or null, or
	 * the cast throws ClassCastException.
	 */
	public InboundMarketMessageCharacteristic_Id(Map<String, Object> valuePairs)
	{
		super(valuePairs);
		Map<String, Object> subMap;

		subMap = new HashMap<String, Object>();
		subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
		setMarketMessageId(new InboundMarketMessage_Id(subMap));

		subMap = new HashMap<String, Object>();
		subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
		setCharacteristicTypeId(new CharacteristicType_Id(subMap));

		setSequence((java.math.BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private InboundMarketMessageCharacteristic_Id()
	{
	}	
	/**
	 * Method to retrieve the simple values of this ID
	 * @return map of simple properties
	 */
	public Map<String, Object> toMap()
	{
		// LinkedHashMap keeps the keys in the order MKTMSG_ID, CHAR_TYPE_CD, SEQ_NUM.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A missing parent id falls back to the NULL id's value, so both keys are always present.
		// SEQ_NUM may still map to null.
		if (_marketMessageId != null)
		{
			subMap = _marketMessageId.toMap();
		} else
		{
			subMap = InboundMarketMessage_Id.NULL.toMap();
		}
		map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
		if (_characteristicTypeId != null)
		{
			subMap = _characteristicTypeId.toMap();
		} else
		{
			subMap = CharacteristicType_Id.NULL.toMap();
		}
		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
		map.put("SEQ_NUM", _sequence);
		return map;
	}

	/**
	 * The cached entity is transient and not serialized. After deserialization it is reloaded from
	 * the id on first access.
	 */
	private transient InboundMarketMessage _marketMessage;
	private InboundMarketMessage_Id _marketMessageId;
	/**
	 * This method is used to retrieve the associated business object
	 * @return the object InboundMarketMessage
	 */
	public InboundMarketMessage getMarketMessage()
	{
		if (_marketMessage == null)
		{
			// Lazy load from the id. If both the entity and its id are null, this line throws
			// NullPointerException.
			_marketMessage = _marketMessageId.getEntity();
		}
		return _marketMessage;
	}

	/* Relationship setter */
	private void setMarketMessage(InboundMarketMessage aValue)
	{
		_marketMessage = aValue;
		// A null entity also clears the id, so the two stay in step.
		if (aValue == null)
		{
			_marketMessageId = null;
		} else
		{
			_marketMessageId = aValue.getId();
		}
	}

	/**
	 * Does not touch the cached entity. It is called only from constructors, where that cache is
	 * still null.
	 */
	private void setMarketMessageId(InboundMarketMessage_Id anId)
	{
		_marketMessageId = anId;
	}

	/**
	 * This method is used to retrieve the relationship's ID
	 * @return the associated ID
	 */
	public InboundMarketMessage_Id getMarketMessageId()
	{
		return _marketMessageId;
	}

	private transient CharacteristicType _characteristicType;
	private CharacteristicType_Id _characteristicTypeId;
	/**
	 * This method is used to retrieve the associated business object
	 * @return the object CharacteristicType
	 */
	public CharacteristicType getCharacteristicType()
	{
		if (_characteristicType == null)
		{
			_characteristicType = _characteristicTypeId.getEntity();
		}
		return _characteristicType;
	}

	/* Relationship setter */
	private void setCharacteristicType(CharacteristicType aValue)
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

	private void setCharacteristicTypeId(CharacteristicType_Id anId)
	{
		_characteristicTypeId = anId;
	}

	/**
	 * This method is used to retrieve the relationship's ID
	 * @return the associated ID
	 */
	public CharacteristicType_Id getCharacteristicTypeId()
	{
		return _characteristicTypeId;
	}

	// Simple Primary Key - SEQ_NUM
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
	 * @param value the sequence to set
	 */
	private void setSequence(java.math.BigInteger value)
	{
		_sequence = value;
	}

	/**
	 * This method overrides getEntityName
	 * @return the entity name
	 */
	public String getEntityName()
	{
		return "inboundMarketMessageCharacteristic";
	}

    @Override
    public String[] getManyToOneProperties()
    {
        // These names must match the getters getMarketMessageId and getCharacteristicTypeId.
        return new String[]{"marketMessageId", "characteristicTypeId" };
    }

    @Override
    public String[] getSimpleProperties()
    {
        return new String[]{"sequence" };
    }
    @Override
    protected Collection<String> getConstructorFields()
    {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties()
    {
        // The list is empty, so no part of this key may be null.
        List<String> props = new ArrayList<String>();
        return props;
    }

	public Class<InboundMarketMessageCharacteristic> getEntityInterface()
	{
		return InboundMarketMessageCharacteristic.class;
	}

}
