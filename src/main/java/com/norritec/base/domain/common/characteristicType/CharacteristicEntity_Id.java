/*
 * Composite id of a characteristic entity row, made of a characteristic type id and a
 * characteristic entity lookup. It can be built from a loaded type, from a type id, or from a map
 * of column values keyed CHAR_TYPE_CD and CHAR_ENTITY_FLG, and toMap writes those same two keys
 * back in that order. The type object is held only as a transient cache and is fetched from its id
 * on the first getCharacteristicType call, so the id and the lookup are the state that persists.
 * The property name arrays and constructor fields tell the base class how the key parts map onto
 * the entity.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of characteristicEntity: characteristicType, characteristicEntity.
 */
public class CharacteristicEntity_Id extends EntityCompositeId<CharacteristicEntity> {

  /**
   * Shared null id, with CharacteristicType_Id.NULL as its type part and a lookup built from an
   * empty code.
   */
  public final static CharacteristicEntity_Id NULL = new CharacteristicEntity_Id(CharacteristicType_Id.NULL, LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, ""));

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Same order as the keys toMap writes; the base class receives this collection through
    // getConstructorFields.
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("CHAR_ENTITY_FLG");
  }

  /**
   * Transient, so default serialization leaves it out and a deserialized id fetches the type again
   * from _characteristicTypeId.
   */
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private CharacteristicEntityLookup _characteristicEntity;

  public CharacteristicEntity_Id(CharacteristicType characteristicType, CharacteristicEntityLookup characteristicEntity) {
    setCharacteristicType(characteristicType);
    setCharacteristicEntity(characteristicEntity);
  }

  public CharacteristicEntity_Id(CharacteristicType_Id characteristicTypeId, CharacteristicEntityLookup characteristicEntity) {
    setCharacteristicTypeId(characteristicTypeId);
    setCharacteristicEntity(characteristicEntity);
  }

  /**
   * The full map goes to the base constructor, then only CHAR_TYPE_CD is copied into a new map so
   * CharacteristicType_Id reads its own column; a CHAR_ENTITY_FLG value that is not a Lookup fails
   * the cast.
   */
  public CharacteristicEntity_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    setCharacteristicEntity(LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, (Lookup) valuePairs.get("CHAR_ENTITY_FLG")));
  }

  private CharacteristicEntity_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null type id falls back to the NULL id's map, so the CHAR_TYPE_CD key is always written.
    subMap = (_characteristicTypeId != null) ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("CHAR_ENTITY_FLG", _characteristicEntity);
    return map;
  }

  public CharacteristicType getCharacteristicType() {
    // Loaded from the id on first call.
    if (_characteristicType == null) {
      // The fetched type is kept, so later calls return the same instance without another
      // getEntity.
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    // Setting the type also sets its id; a null type leaves both fields null.
    _characteristicTypeId = (aValue == null) ? null : aValue.getId();
  }

  private void setCharacteristicTypeId(CharacteristicType_Id anId) {
    _characteristicTypeId = anId;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return _characteristicTypeId;
  }

  public CharacteristicEntityLookup getCharacteristicEntity() {
    return _characteristicEntity;
  }

  private void setCharacteristicEntity(CharacteristicEntityLookup value) {
    _characteristicEntity = value;
  }

  @Override
  public String getEntityName() {
    return "characteristicEntity";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names the getter of the type id part; the lookup part is listed as a simple property.
    return new String[] {"characteristicTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"characteristicEntity"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call, so a caller changing it affects no other call.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<CharacteristicEntity> getEntityInterface() {
    return CharacteristicEntity.class;
  }
}
