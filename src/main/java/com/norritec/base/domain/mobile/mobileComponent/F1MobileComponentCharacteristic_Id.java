/*
 * Composite key for a mobile component characteristic, made of a component id, a characteristic
 * type id and a BigInteger sequence. It can be built from parent entities, from parent ids, or
 * from a map of column names to values. toMap turns it back into such a map with the same three
 * keys in a fixed order. Parent entities sit in transient fields and are fetched lazily through
 * the stored ids, so only the ids and the sequence take part in Java serialization. The
 * property-name lists and constructorFields report these parts through overrides of the base class
 * methods.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class F1MobileComponentCharacteristic_Id extends com.norritec.base.api.datatypes.EntityCompositeId<F1MobileComponentCharacteristic> {
  /**
   * Empty key built from the two parents' NULL ids and a sequence of zero.
   */
  public final static F1MobileComponentCharacteristic_Id NULL = new F1MobileComponentCharacteristic_Id(com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id.NULL, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Column keys in the order the map constructor reads them and toMap writes them; the static
   * block fills it once, and getConstructorFields returns this same shared collection.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();
  static {
      constructorFields.add("F1_COMPONENT_NAME_CD");
      constructorFields.add("CHAR_TYPE_CD");
      constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient cache of the parent entity, filled from _f1ComponentNameId on first access, so after
   * deserialization it is rebuilt from the id.
   */
  private transient com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent _f1ComponentName;
  private com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id _f1ComponentNameId;
  private transient com.norritec.base.domain.common.characteristicType.CharacteristicType _characteristicType;
  private com.norritec.base.domain.common.characteristicType.CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

  /**
   * Constructor with all many-to-one parents.
   */
  public F1MobileComponentCharacteristic_Id(com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent f1ComponentName, com.norritec.base.domain.common.characteristicType.CharacteristicType characteristicType, BigInteger sequence) {
    // Each entity setter keeps the entity and copies its id, so the getter returns this object
    // without a lookup; a null parent leaves the id null too.
    setF1ComponentName(f1ComponentName);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  /**
   * Constructor with all many-to-one parents.
   */
  public F1MobileComponentCharacteristic_Id(com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id f1ComponentNameId, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setF1ComponentNameId(f1ComponentNameId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Constructor for internal use only.
   */
  public F1MobileComponentCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Each parent id constructor gets its own single-entry map holding only that parent's column,
    // e.g. {F1_COMPONENT_NAME_CD=value}, not the full three-column map.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("F1_COMPONENT_NAME_CD", valuePairs.get("F1_COMPONENT_NAME_CD"));
    setF1ComponentNameId(new F1MobileComponent_Id(subMap));
    // A new map is made so the characteristic type id receives only CHAR_TYPE_CD and not the
    // component column as well.
    subMap = new HashMap<String, Object>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // The SEQ_NUM value must be a BigInteger or null; any other numeric type throws
    // ClassCastException.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  // private no-arg constructor for internal use only
  private F1MobileComponentCharacteristic_Id() {
    super();
  }

  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the output order F1_COMPONENT_NAME_CD, CHAR_TYPE_CD, SEQ_NUM.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    if (_f1ComponentNameId != null) {
      subMap = _f1ComponentNameId.toMap();
    } else {
      // A missing parent id is written as the column value from the NULL id's map instead of
      // failing.
      subMap = F1MobileComponent_Id.NULL.toMap();
    }
    map.put("F1_COMPONENT_NAME_CD", subMap.get("F1_COMPONENT_NAME_CD"));
    if (_characteristicTypeId != null) {
      subMap = _characteristicTypeId.toMap();
    } else {
      subMap = CharacteristicType_Id.NULL.toMap();
    }
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public  com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent getF1ComponentName() {
    // Lazy load through the stored id; it needs a non-null _f1ComponentNameId, or this line throws
    // NullPointerException.
    if (_f1ComponentName == null) {
      _f1ComponentName = _f1ComponentNameId.getEntity();
    }
    return _f1ComponentName;
  }

  private void setF1ComponentName(com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent aValue) {
    _f1ComponentName = aValue;
    if (aValue == null) {
      _f1ComponentNameId = null;
    } else {
      _f1ComponentNameId = aValue.getId();
    }
  }

  private void setF1ComponentNameId(com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id anId) {
    _f1ComponentNameId = anId;
  }

  public  com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id getF1ComponentNameId() {
    return _f1ComponentNameId;
  }

  public  com.norritec.base.domain.common.characteristicType.CharacteristicType getCharacteristicType() {
    if (_characteristicType == null) {
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(com.norritec.base.domain.common.characteristicType.CharacteristicType aValue) {
    _characteristicType = aValue;
    if (aValue == null) {
      _characteristicTypeId = null;
    } else {
      _characteristicTypeId = aValue.getId();
    }
  }

  private void setCharacteristicTypeId(com.norritec.base.domain.common.characteristicType.CharacteristicType_Id anId) {
    _characteristicTypeId = anId;
  }

  public  com.norritec.base.domain.common.characteristicType.CharacteristicType_Id getCharacteristicTypeId() {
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
    return "f1MobileComponentCharacteristic";
  }


  public String[] getManyToOneProperties() {
      // Lists the id properties, not the entity ones, matching getF1ComponentNameId and
      // getCharacteristicTypeId.
      return new String[] {"f1ComponentNameId", "characteristicTypeId"};
  }

  public String[] getSimpleProperties() {
      return new String[] {"sequence"};
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  public List<String> getAllowedNullProperties() {
    // Returns a fresh empty list on each call; none of the three key parts is listed.
    List<String> props = new ArrayList<String>();
    return props;
  }


  public Class<F1MobileComponentCharacteristic> getEntityInterface() {
    return F1MobileComponentCharacteristic.class;
  }
}
