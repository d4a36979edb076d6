package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generated Id class for entity F1MarketMessageTypeCharacteristic
 */
public class F1MarketMessageTypeCharacteristic_Id extends EntityCompositeId<F1MarketMessageTypeCharacteristic> 
{
	/**
	 * Sentinel id made of the related NULL ids and sequence 0. The entity passes it to the
	 * framework as the placeholder id while a record is being added.
	 */
	public final static F1MarketMessageTypeCharacteristic_Id NULL = new F1MarketMessageTypeCharacteristic_Id(F1MarketMessageType_Id.NULL,CharacteristicType_Id.NULL,BigInteger.ZERO);
	
	/**
	 * Holds the key column names in the same order that toMap writes them. The map constructor
	 * reads the same three keys.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static
	{
		constructorFields.add("F1_MKTMSG_TYPE_CD");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}

    /**
     * The entity caches are transient, so they are not serialized. After deserialization the
     * getters reload them from the ids.
     */
    private transient F1MarketMessageType _marketMessageType;
    private F1MarketMessageType_Id _marketMessageTypeId;
    private transient CharacteristicType _characteristicType;
    private CharacteristicType_Id _characteristicTypeId;
    private BigInteger _sequence;
    
	/**
	 * Use this to construct an instance with related entities specified using instances of related entities rather than their IDs.
	 */
    public F1MarketMessageTypeCharacteristic_Id(F1MarketMessageType marketMessageType, CharacteristicType characteristicType, BigInteger sequence)
    {
    	setMarketMessageType(marketMessageType);
    	setCharacteristicType(characteristicType);
    	setSequence(sequence);
	}

	/**
	 * Use this to construct an instance with related entities specified using only the IDs of the entities.
	 */
	public F1MarketMessageTypeCharacteristic_Id(F1MarketMessageType_Id marketMessageTypeId, CharacteristicType_Id characteristicTypeId, BigInteger sequence)
	{
		setMarketMessageTypeId(marketMessageTypeId);
		setCharacteristicTypeId(characteristicTypeId);
		setSequence(sequence);
	}
	
	// Builds the id from a map of field names to key values
    public F1MarketMessageTypeCharacteristic_Id(Map<String, Object> valuePairs)
    {
        // The superclass gets the whole map first. The related ids are then rebuilt from their own
        // columns.
        super(valuePairs);

        // Each related id is built from its own single-entry map
		Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("F1_MKTMSG_TYPE_CD",valuePairs.get("F1_MKTMSG_TYPE_CD"));
        setMarketMessageTypeId(new F1MarketMessageType_Id(subMap));
        // A fresh map is created so the characteristic type id never shares the map already handed
        // to the message type id.
        subMap = new HashMap<String, Object>();
        subMap.put("CHAR_TYPE_CD",valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));
        // A missing SEQ_NUM leaves the sequence null. A value of any type other than BigInteger
        // throws ClassCastException.
        setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
    }
    
    // This can only be used by constructors in this class
    private F1MarketMessageTypeCharacteristic_Id()
    {
    }
    
    /**
     * Returns a map of field names to key values. Missing related ids are taken from their NULL ids.
     */
    @Override
    public Map<String, Object> toMap()
    {
    	// A LinkedHashMap keeps the order F1_MKTMSG_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, matching
    	// constructorFields.
    	Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;

        if(_marketMessageTypeId != null)
        {
        	subMap = _marketMessageTypeId.toMap();
        }
        else
        {
        	subMap = F1MarketMessageType_Id.NULL.toMap();
        }
        
        map.put("F1_MKTMSG_TYPE_CD", subMap.get("F1_MKTMSG_TYPE_CD"));
        
        if(_characteristicTypeId != null)
        {
        	subMap = _characteristicTypeId.toMap();
        }
        else
        {
        	subMap = CharacteristicType_Id.NULL.toMap();
        }
        
        map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
        
        // Unlike the related ids, a null sequence has no fallback and is stored as null.
        map.put("SEQ_NUM",_sequence);
        
        return map;
    }
    
    public F1MarketMessageType getMarketMessageType()
    {
        // Loads the entity once and caches it. This needs a non-null _marketMessageTypeId,
        // otherwise it throws NullPointerException.
        if(_marketMessageType == null)
        {
            _marketMessageType = _marketMessageTypeId.getEntity();
        }
        return _marketMessageType;
    }

    /**
     * Keeps the entity and its id in step. A null entity clears both.
     */
    private void setMarketMessageType(F1MarketMessageType aValue)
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
     * Only the constructors call this, before any entity is cached, so the id cannot disagree with
     * a cached entity.
     */
    private void setMarketMessageTypeId(F1MarketMessageType_Id anId)
    {
        _marketMessageTypeId = anId;
    }

    public F1MarketMessageType_Id getMarketMessageTypeId()
    {
        return _marketMessageTypeId;
    }

    public CharacteristicType getCharacteristicType()
    {
        if(_characteristicType == null)
        {
            // Needs a non-null _characteristicTypeId, like getMarketMessageType.
            _characteristicType = _characteristicTypeId.getEntity();
        }
        return _characteristicType;
    }

    private void setCharacteristicType(CharacteristicType aValue)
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

    private void setCharacteristicTypeId(CharacteristicType_Id anId)
    {
        _characteristicTypeId = anId;
    }

    public CharacteristicType_Id getCharacteristicTypeId()
    {
        return _characteristicTypeId;
    }
    
	public BigInteger getSequence()
	{
		return _sequence;
	}
	
	private void setSequence(BigInteger value)
	{
		_sequence = value;	
	}

	public String getEntityName() 
	{
		return "f1MarketMessageTypeCharacteristic";
	}
	
	public String[] getManyToOneProperties()
	{
		// These names must match the getters marketMessageTypeId and characteristicTypeId, and the
		// sequence getter below.
		return new String[] {"marketMessageTypeId","characteristicTypeId"};
	}

	public String[] getSimpleProperties()
	{
		return new String[] {"sequence"};
	}

	/**
	 * List of fields to be used to populate the Map with which the Id object is constructed.
	 */
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}
	
	/**
 	 * Returns a list of the names of the properties which can have nulls; empty for this entity.
	 */
	@Override
	public List<String> getAllowedNullProperties(){
		// Returns a new empty list on each call, so no key property is allowed to be null.
		List<String> props = new ArrayList<String>();
		
	    return props;
	}

	public Class<F1MarketMessageTypeCharacteristic> getEntityInterface() 
	{
		return F1MarketMessageTypeCharacteristic.class;
	}
	
}
