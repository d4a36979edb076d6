/*
 * Holds the three-part key of a market process type characteristic: a market process type id, a
 * characteristic type id and a sequence number. A key can be built from the two parent entities,
 * from their ids, or from a map keyed by column name, and toMap turns it back into such a map. The
 * parent entities are resolved lazily from their ids and cached in transient fields, so only the
 * ids and the sequence take part in default Java serialization.
 */
package com.norritec.base.domain.market.marketProcessType;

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
 * PERSISTENT CLASS MULTIPLE KEY ONLY
 */

public class MarketProcessTypeCharacteristic_Id extends EntityCompositeId<MarketProcessTypeCharacteristic>
{
	/**
	 * Shared placeholder key built from the NULL ids of both parents; the persistence class passes
	 * it to privateSetAbstractDTOValuesMiddle as this entity's null key.
	 */
	public static final MarketProcessTypeCharacteristic_Id NULL = new MarketProcessTypeCharacteristic_Id(
		MarketProcessType_Id.NULL,
		CharacteristicType_Id.NULL, BigInteger.ZERO);

	/**
	 * Column keys in key order. The map constructor reads exactly these names and toMap writes
	 * exactly these names, so a new key column has to be added in all three places.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static
	{
		constructorFields.add("MKTPROC_TYPE_CD");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}

	/**
	 * Cached parent, filled on the first getMarketProcessType call; because it is transient, a
	 * deserialized key reloads it from the id.
	 */
	private transient MarketProcessType _marketProcessType;
	private MarketProcessType_Id _marketProcessTypeId;
	private transient CharacteristicType _characteristicType;
	private CharacteristicType_Id _characteristicTypeId;
	private java.math.BigInteger _sequence;

	/**
	 * Each parent id is derived from that entity's own getId, so the entities must return ids of
	 * the expected types or the casts fail.
	 */
	public MarketProcessTypeCharacteristic_Id(MarketProcessType marketProcessType,
		CharacteristicType characteristicType, java.math.BigInteger sequence)
	{
		setMarketProcessType(marketProcessType);
		setCharacteristicType(characteristicType);
		setSequence(sequence);
	}

  public MarketProcessTypeCharacteristic_Id(MarketProcessType_Id marketProcessTypeId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {

    setMarketProcessTypeId(marketProcessTypeId);
		setCharacteristicTypeId(characteristicTypeId);
		setSequence(sequence);
  }

	/**
	 * Each parent id is built from a one-entry map that holds only its own column, so the parent
	 * id classes never see the other key columns. SEQ_NUM must hold a BigInteger or null because
	 * it is cast directly.
	 */
	public MarketProcessTypeCharacteristic_Id(Map<String, Object> valuePairs)
	{
		super(valuePairs);

    Map<String, Object> subMap= new HashMap<String,Object>();
    subMap.put("MKTPROC_TYPE_CD", valuePairs.get("MKTPROC_TYPE_CD"));

    setMarketProcessTypeId(new MarketProcessType_Id(subMap));

		// A fresh map is needed here; reusing the first one would also hand MKTPROC_TYPE_CD to the
		// characteristic type id.
		subMap= new HashMap<String,Object>();

    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));

    setCharacteristicTypeId(new CharacteristicType_Id(subMap));

		setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
	}

	// Private no-arg constructor
	private MarketProcessTypeCharacteristic_Id()
	{
	}

	/**
	 * LinkedHashMap keeps the keys in constructorFields order. A null parent id falls back to that
	 * parent's NULL id map, so all three keys are always present, and SEQ_NUM is written as
	 * stored, null included.
	 */
	@Override public Map<String, Object> toMap()
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		Map<String, Object> subMap;

    if (_marketProcessTypeId != null)
		  subMap = _marketProcessTypeId.toMap();
    else
      subMap = MarketProcessType_Id.NULL.toMap();

		map.put("MKTPROC_TYPE_CD", subMap.get("MKTPROC_TYPE_CD"));

    if (_characteristicTypeId != null)
      subMap = _characteristicTypeId.toMap();
    else
      subMap = CharacteristicType_Id.NULL.toMap();

		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));

		map.put("SEQ_NUM",_sequence);

		return map;
	}

	/**
	 * Get related MarketProcessType
	 */
	public MarketProcessType getMarketProcessType()
	{
		// Resolves the entity through the id once and returns the cached entity on later calls.
		if (_marketProcessType == null)
			_marketProcessType = (MarketProcessType) _marketProcessTypeId.getEntity();

		return _marketProcessType;
	}

	/**
	 * Set related MarketProcessType
	 */
	private void setMarketProcessType(MarketProcessType aValue)
	{
		// Keeps the entity and the id in step; a null entity clears the id as well.
		_marketProcessType = aValue;

		if (aValue == null)
			_marketProcessTypeId = null;
		else
			_marketProcessTypeId = (MarketProcessType_Id) aValue.getId();
	}
	  /**
	   * Sets only the id and leaves any cached entity as it is; the id-based constructors rely on
	   * this and leave loading to the getter.
	   */
	  private void setMarketProcessTypeId(MarketProcessType_Id anId)
	  {
	      _marketProcessTypeId = anId;
	  }
	  /** Get ID of related MarketProcessType. */
	  
	  public MarketProcessType_Id getMarketProcessTypeId() {return _marketProcessTypeId;}


	/**
	 * Get related CharacteristicType
	 */
	public CharacteristicType getCharacteristicType()
	{
		if (_characteristicType == null)
			_characteristicType = (CharacteristicType) _characteristicTypeId.getEntity();

		return _characteristicType;
	}

	/**
	 * Set related CharacteristicType
	 */
	private void setCharacteristicType(CharacteristicType aValue)
	{
		_characteristicType = aValue;

		if (aValue == null)
			_characteristicTypeId = null;
		else
			_characteristicTypeId = (CharacteristicType_Id) aValue.getId();
	}
  private void setCharacteristicTypeId(CharacteristicType_Id anId)
  {
      _characteristicTypeId = anId;
  }
  /** Get ID of related CharacteristicType. */
  
  public CharacteristicType_Id getCharacteristicTypeId() {return _characteristicTypeId;}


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
	private void setSequence(java.math.BigInteger value)
	{
		_sequence = value;
	}

	@Override public String getEntityName()
	{
		return "marketProcessTypeCharacteristic";
	}

	@Override public String[] getManyToOneProperties()
	{
		return new String[] { "marketProcessTypeId", "characteristicTypeId" };
	}

	@Override public String[] getSimpleProperties()
	{
		return new String[] { "sequence" };
	}

	@Override protected Collection<String> getConstructorFields()
	{
		return constructorFields;
	}

	/**
	 * A new empty list is returned on each call, so no key part is listed as allowed to be null.
	 */
	@Override public List<String> getAllowedNullProperties()
	{
		List<String> props = new ArrayList<String>();
		return props;
	}
	@Override public Class<MarketProcessTypeCharacteristic> getEntityInterface()
	{
		return MarketProcessTypeCharacteristic.class;
	}
};
