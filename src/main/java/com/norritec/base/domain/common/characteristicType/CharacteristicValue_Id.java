/*
 * Composite id of a predefined characteristic value row, made of a characteristic type id and a
 * value string. It can be built from a loaded type, from a type id, or from a map keyed
 * CHAR_TYPE_CD and CHAR_VAL, and toMap writes those keys back in that order. The type object is a
 * transient cache fetched from its id on first use, so only the id and the string persist. The
 * property name arrays and constructor fields tell the base class how the key maps onto the
 * entity.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of characteristicValue: characteristicType, characteristicValue.
 */
public class CharacteristicValue_Id extends EntityCompositeId<CharacteristicValue> {

  /**
   * Shared null id, with CharacteristicType_Id.NULL as its type part and an empty value string.
   */
  public final static CharacteristicValue_Id NULL = new CharacteristicValue_Id(CharacteristicType_Id.NULL, "");

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Same order as the keys toMap writes.
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("CHAR_VAL");
  }

  /**
   * Transient, so a deserialized id fetches the type again from _characteristicTypeId.
   */
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private String _characteristicValue;

  public CharacteristicValue_Id(CharacteristicType characteristicType, String characteristicValue) {
    setCharacteristicType(characteristicType);
    setCharacteristicValue(characteristicValue);
  }

  public CharacteristicValue_Id(CharacteristicType_Id characteristicTypeId, String characteristicValue) {
    setCharacteristicTypeId(characteristicTypeId);
    setCharacteristicValue(characteristicValue);
  }

  /**
   * Only CHAR_TYPE_CD is copied into the sub-map for the type id; a CHAR_VAL entry that is not a
   * String fails the cast.
   */
  public CharacteristicValue_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    setCharacteristicValue((String) valuePairs.get("CHAR_VAL"));
  }

  private CharacteristicValue_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null type id falls back to the NULL id's map, so the CHAR_TYPE_CD key is always present.
    subMap = (_characteristicTypeId != null) ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("CHAR_VAL", _characteristicValue);
    return map;
  }

  public CharacteristicType getCharacteristicType() {
    // Loaded from the id on first call.
    if (_characteristicType == null) {
      // The fetched type is kept for later calls.
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    // A null type leaves both the type and its id null.
    _characteristicTypeId = (aValue == null) ? null : aValue.getId();
  }

  private void setCharacteristicTypeId(CharacteristicType_Id anId) {
    _characteristicTypeId = anId;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return _characteristicTypeId;
  }

  public String getCharacteristicValue() {
    return _characteristicValue;
  }

  private void setCharacteristicValue(String value) {
    _characteristicValue = value;
  }

  @Override
  public String getEntityName() {
    return "characteristicValue";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names the getter of the type id part; the value string is listed as the simple property.
    return new String[] {"characteristicTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"characteristicValue"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<CharacteristicValue> getEntityInterface() {
    return CharacteristicValue.class;
  }
}
