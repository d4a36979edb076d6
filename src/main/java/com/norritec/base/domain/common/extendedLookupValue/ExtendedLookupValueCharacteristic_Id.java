/*
 * Composite key of a characteristic row, made of the owning extended lookup value's id, a
 * characteristic type id and a sequence number. It can be built from entities, from ids, or from a
 * flat column map. The map constructor splits the four columns into the two nested ids, and toMap
 * flattens them back in the order constructorFields lists. Each referenced entity is cached in a
 * transient field next to its id and fetched from the id on first access.
 */
package com.norritec.base.domain.common.extendedLookupValue;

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
 * Composite key of extendedLookupValueCharacteristic: extendedLookupValue, characteristicType, sequence.
 */
public class ExtendedLookupValueCharacteristic_Id extends EntityCompositeId<ExtendedLookupValueCharacteristic> {

  public final static ExtendedLookupValueCharacteristic_Id NULL = new ExtendedLookupValueCharacteristic_Id(ExtendedLookupValue_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The first two columns are the owner's key columns, the same two that ExtendedLookupValue_Id
    // lists, so one flat row map feeds both ids.
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("F1_EXT_LOOKUP_VALUE");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so after deserialization only the id survives and getExtendedLookupValue fetches
   * the entity again on demand.
   */
  private transient ExtendedLookupValue _extendedLookupValue;
  private ExtendedLookupValue_Id _extendedLookupValueId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

  public ExtendedLookupValueCharacteristic_Id(ExtendedLookupValue extendedLookupValue, CharacteristicType characteristicType, BigInteger sequence) {
    setExtendedLookupValue(extendedLookupValue);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  public ExtendedLookupValueCharacteristic_Id(ExtendedLookupValue_Id extendedLookupValueId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setExtendedLookupValueId(extendedLookupValueId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * A map holding all four columns yields an owner id from BUS_OBJ_CD and F1_EXT_LOOKUP_VALUE, a
   * type id from CHAR_TYPE_CD, and the sequence from SEQ_NUM. A missing column becomes a null
   * entry, and a SEQ_NUM that is not a BigInteger throws ClassCastException.
   */
  public ExtendedLookupValueCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    subMap.put("F1_EXT_LOOKUP_VALUE", valuePairs.get("F1_EXT_LOOKUP_VALUE"));
    setExtendedLookupValueId(new ExtendedLookupValue_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private ExtendedLookupValueCharacteristic_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so keys come out in the same order as
    // constructorFields. A null owner or type id is replaced by that type's NULL id map, so its
    // columns are still present; a null sequence is stored as null.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    subMap = (_extendedLookupValueId != null) ? _extendedLookupValueId.toMap() : ExtendedLookupValue_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    map.put("F1_EXT_LOOKUP_VALUE", subMap.get("F1_EXT_LOOKUP_VALUE"));
    subMap = (_characteristicTypeId != null) ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public ExtendedLookupValue getExtendedLookupValue() {
    // Loaded from the id on first call.
    if (_extendedLookupValue == null) {
      // Throws NullPointerException when the id is null; if getEntity returns null, the lookup is
      // repeated on each call.
      _extendedLookupValue = _extendedLookupValueId.getEntity();
    }
    return _extendedLookupValue;
  }

  private void setExtendedLookupValue(ExtendedLookupValue aValue) {
    _extendedLookupValue = aValue;
    // Keeps the cached entity and its id in step; a null entity clears both.
    _extendedLookupValueId = (aValue == null) ? null : aValue.getId();
  }

  private void setExtendedLookupValueId(ExtendedLookupValue_Id anId) {
    // Leaves the cached entity untouched; the id-based constructors call this on a fresh object,
    // so the entity is fetched lazily later.
    _extendedLookupValueId = anId;
  }

  public ExtendedLookupValue_Id getExtendedLookupValueId() {
    return _extendedLookupValueId;
  }

  public CharacteristicType getCharacteristicType() {
    // Loaded from the id on first call.
    if (_characteristicType == null) {
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    _characteristicTypeId = (aValue == null) ? null : aValue.getId();
  }

  private void setCharacteristicTypeId(CharacteristicType_Id anId) {
    _characteristicTypeId = anId;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return _characteristicTypeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "extendedLookupValueCharacteristic";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match getExtendedLookupValueId and getCharacteristicTypeId; together with
    // sequence they cover every key part.
    return new String[] {"extendedLookupValueId", "characteristicTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so no key part is declared nullable.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<ExtendedLookupValueCharacteristic> getEntityInterface() {
    return ExtendedLookupValueCharacteristic.class;
  }
}
