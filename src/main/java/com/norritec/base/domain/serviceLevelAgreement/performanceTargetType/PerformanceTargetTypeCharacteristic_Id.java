/*
 * Represents the composite key of a performance target type characteristic: a parent performance
 * target type, a characteristic type and a sequence number. It can be built from entities, from
 * parent Ids or from a column-keyed map, and toMap turns it back into a map with the same three
 * keys. Parent entities are cached in transient fields and loaded lazily from the stored Ids, so
 * Java serialization keeps only the Ids and the sequence. The static column list and the
 * property-name arrays tell the base class how the key maps to columns and properties.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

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
 * @BusinessKey
 */
public class PerformanceTargetTypeCharacteristic_Id extends EntityCompositeId<PerformanceTargetTypeCharacteristic> {

  /**
   * Key with both parents' NULL Ids and sequence zero. Zero is also the value prepareToAdd treats
   * as unassigned.
   */
  public final static PerformanceTargetTypeCharacteristic_Id NULL = new PerformanceTargetTypeCharacteristic_Id(PerformanceTargetType_Id.NULL,CharacteristicType_Id.NULL,BigInteger.ZERO);

  /**
   * Static and shared by every instance. getConstructorFields returns this same collection, so its
   * three entries and their order must stay as set in the static block.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();


  static {
    constructorFields.add("PERF_TARGET_TYPE_CD");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  private transient PerformanceTargetType _performanceTargetType;
  private PerformanceTargetType_Id _performanceTargetTypeId;

  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;

  private BigInteger _sequence;

  /**
   * Keeps the given entities as the cache and takes each parent Id from them. A null entity leaves
   * that Id null.
   */
  public PerformanceTargetTypeCharacteristic_Id(PerformanceTargetType performanceTargetType,CharacteristicType characteristicType,BigInteger sequence) {
    setPerformanceTargetType(performanceTargetType);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  /**
   * Stores only Ids; the entities are fetched later, on first access through the getters.
   */
  public PerformanceTargetTypeCharacteristic_Id(PerformanceTargetType_Id performanceTargetTypeId,CharacteristicType_Id characteristicTypeId,BigInteger sequence) {
    setPerformanceTargetTypeId(performanceTargetTypeId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Each parent Id is built from a one-entry map that holds just its own column. SEQ_NUM must hold
   * a BigInteger, or the cast throws ClassCastException.
   */
  public PerformanceTargetTypeCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("PERF_TARGET_TYPE_CD", valuePairs.get("PERF_TARGET_TYPE_CD"));
    setPerformanceTargetTypeId(new PerformanceTargetType_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
  }

  private PerformanceTargetTypeCharacteristic_Id() {
  }

  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A missing parent Id falls back to the NULL Id's column value, so the map always has all
    // three keys, in insertion order.
    if (_performanceTargetTypeId != null)
      subMap = _performanceTargetTypeId.toMap();
    else
      subMap = PerformanceTargetType_Id.NULL.toMap();
    map.put("PERF_TARGET_TYPE_CD", subMap.get("PERF_TARGET_TYPE_CD"));
    if (_characteristicTypeId != null)
      subMap = _characteristicTypeId.toMap();
    else
      subMap = CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public PerformanceTargetType getPerformanceTargetType() {
    // After deserialization or Id-only construction the cache is null, so it is filled from the
    // Id. If the Id is also null, this throws NullPointerException.
    if (_performanceTargetType == null)
      _performanceTargetType = _performanceTargetTypeId.getEntity();
    return _performanceTargetType;
  }

  private void setPerformanceTargetType(PerformanceTargetType aValue) {
    _performanceTargetType = aValue;
    if (aValue == null)
      _performanceTargetTypeId = null;
    else
      _performanceTargetTypeId = aValue.getId();
  }
  /**
   * @BusinessKey
   */
  private void setPerformanceTargetTypeId(PerformanceTargetType_Id anId) {
    _performanceTargetTypeId = anId;
  }

  public PerformanceTargetType_Id getPerformanceTargetTypeId() {
    return _performanceTargetTypeId;
  }

  public CharacteristicType getCharacteristicType() {
    if (_characteristicType == null)
      _characteristicType = _characteristicTypeId.getEntity();
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    if (aValue == null)
      _characteristicTypeId = null;
    else
      _characteristicTypeId = aValue.getId();
  }
  /**
   * @BusinessKey
   */
  private void setCharacteristicTypeId(CharacteristicType_Id anId) {
    _characteristicTypeId = anId;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return _characteristicTypeId;
  }

  /**
   * @BusinessKey
   */
  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

	public String getEntityName() {
		return "performanceTargetTypeCharacteristic";
	}

	@Override
	public String[] getManyToOneProperties() {
		// These names match the reference fields in EntityProperties, and "sequence" below matches
		// its IntegerProperty.
		return new String[]{"performanceTargetTypeId","characteristicTypeId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[]{"sequence"};
	}

    protected Collection<String> getConstructorFields(){
	   return constructorFields;
	 }

    /**
     * Returns a new empty list, so none of the key parts is listed as allowed to be null.
     */
    public List<String> getAllowedNullProperties() {
      List<String> props = new ArrayList<String>();
    return props;
  }

  public Class<PerformanceTargetTypeCharacteristic> getEntityInterface() {
    return PerformanceTargetTypeCharacteristic.class;
  }
}
