/*
 * Keys a service characteristic by three parts and converts between them and the columns
 * IN_SVC_NAME, CHAR_TYPE_CD, SEQ_NUM. The parts are an inbound service id, a characteristic type
 * id and a BigInteger sequence. Each reference part keeps an id plus a transient, lazily loaded
 * entity, while the sequence is a plain value. The constructors take entities, ids or a column
 * map. toMap writes the parts back in column order using only the ids and the sequence.
 */
package com.norritec.base.domain.webservices.inbound.service;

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
 * Composite key of IwsServiceCharacteristic: IN_SVC_NAME, CHAR_TYPE_CD, SEQ_NUM.
 */
public class IwsServiceCharacteristic_Id extends EntityCompositeId<IwsServiceCharacteristic> {

  /**
   * Uses BigInteger.ZERO for the sequence, so the NULL key maps SEQ_NUM to 0 rather than null.
   */
  public static final IwsServiceCharacteristic_Id NULL = new IwsServiceCharacteristic_Id(IwsService_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("IN_SVC_NAME");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  private transient IwsService _iwsName;
  private IwsService_Id _iwsNameId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

  /**
   * Ids are taken from the given entities; a null entity leaves its id null, and the sequence is
   * stored as given.
   */
  public IwsServiceCharacteristic_Id(IwsService iwsName, CharacteristicType characteristicType, BigInteger sequence) {
    setIwsName(iwsName);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  public IwsServiceCharacteristic_Id(IwsService_Id iwsNameId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setIwsNameId(iwsNameId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public IwsServiceCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Example: {IN_SVC_NAME: s, CHAR_TYPE_CD: t, SEQ_NUM: 3} gives a service id built from
    // {IN_SVC_NAME: s}, a type id built from {CHAR_TYPE_CD: t}, and sequence 3.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
    setIwsNameId(new IwsService_Id(subMap));
    subMap = new HashMap<>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // The cast needs a BigInteger or null; a Long or Integer under SEQ_NUM throws
    // ClassCastException.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private IwsServiceCharacteristic_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // The reference parts fall back to their NULL ids when unset, but a null sequence is written
    // as null, so SEQ_NUM is the one column that can be null because its part is unset.
    Map<String, Object> subMap = _iwsNameId != null ? _iwsNameId.toMap() : IwsService_Id.NULL.toMap();
    map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
    subMap = _characteristicTypeId != null ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsService getIwsName() {
    if (_iwsName == null) {
      _iwsName = _iwsNameId.getEntity();
    }
    return _iwsName;
  }

  private void setIwsName(IwsService aValue) {
    _iwsName = aValue;
    _iwsNameId = aValue == null ? null : aValue.getId();
  }

  private void setIwsNameId(IwsService_Id anId) {
    _iwsNameId = anId;
  }

  public IwsService_Id getIwsNameId() {
    return _iwsNameId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public CharacteristicType getCharacteristicType() {
    // Precondition: _characteristicTypeId is not null. Once loaded, the entity stays cached in
    // this key object until Java deserialization empties the transient field.
    if (_characteristicType == null) {
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    _characteristicTypeId = aValue == null ? null : aValue.getId();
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
    return "iwsServiceCharacteristic";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"iwsNameId", "characteristicTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // The sequence is the only key part that is not a reference, so it is the only simple
    // property.
    return new String[] {"sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<>();
  }

  @Override
  public Class<IwsServiceCharacteristic> getEntityInterface() {
    return IwsServiceCharacteristic.class;
  }
}
