/*
 * Composite key of a process store detail element, made of a process store, a characteristic type
 * and a sequence. It can be built from entities, from the parents' keys or from a map of column
 * names to values, and toMap turns it back into such a map with the same three names. The parent
 * entities are held in transient fields and are fetched from their keys on first access. NULL is
 * the empty key, with a sequence of zero.
 */
package com.norritec.base.domain.processManagement.processStore;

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

public class ProcessStoreDetailElements_Id
  extends EntityCompositeId<ProcessStoreDetailElements> {
  /**
   * Sets each parent entity together with its key; a null entity clears the matching key as well.
   */
  public ProcessStoreDetailElements_Id(ProcessStore processStore,
    CharacteristicType characteristicType, BigInteger sequence) {
    setProcessStore(processStore);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  /**
   * Only the keys are stored here, and the parent entities are looked up later by getProcessStore
   * and getCharacteristicType.
   */
  public ProcessStoreDetailElements_Id(ProcessStore_Id processStoreId,
    CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setProcessStoreId(processStoreId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Constructs an object instance using the key element/value pairs.
   * 
   * @param valuePairs A Map from key field names to their values.
   */
  public ProcessStoreDetailElements_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Each parent key is built from a single-entry map. A fresh map is made for the second parent
    // so that the process store key and the characteristic type key never share one map.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("PROC_STORE_ID", valuePairs.get("PROC_STORE_ID"));
    this.setProcessStoreId(new ProcessStore_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    this.setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // The stored value must be a BigInteger or null; any other type makes the cast fail.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private ProcessStoreDetailElements_Id() {
  }

  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the entries in the order PROC_STORE_ID, CHAR_TYPE_CD, SEQ_NUM, which
    // is the same order as constructorFields.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap = null;
    // A missing parent key is replaced by the values of that parent's NULL key, so the map always
    // has all three entries.
    if (_processStoreId != null)
        subMap = _processStoreId.toMap();
    else
        subMap = ProcessStore_Id.NULL.toMap();
map.put("PROC_STORE_ID", subMap.get("PROC_STORE_ID"));
    if (_characteristicTypeId != null)
        subMap = _characteristicTypeId.toMap();
    else
        subMap = CharacteristicType_Id.NULL.toMap();
map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public ProcessStore getProcessStore() {
  // The entity is looked up from the stored key on first access and cached. Because the field is
  // transient, it is also looked up again after the key has been deserialized.
  if (_processStore == null) {
    _processStore = _processStoreId.getEntity();
  }
  return _processStore;
}

private void setProcessStore(ProcessStore aValue) {
  _processStore = aValue;
  if (aValue == null)
    _processStoreId = null;
  else
    _processStoreId = aValue.getId();
}

/**
 * Sets only the key, leaving any cached entity as it is, so this is used only by constructors,
 * before anything has been cached.
 */
private void setProcessStoreId(ProcessStore_Id anId) {
  _processStoreId = anId;
}

public ProcessStore_Id getProcessStoreId() {
  return _processStoreId;
}

public CharacteristicType getCharacteristicType() {
  if (_characteristicType == null) {
    _characteristicType = _characteristicTypeId.getEntity();
  }
  return _characteristicType;
}

private void setCharacteristicType(CharacteristicType aValue) {
  _characteristicType = aValue;
  if (aValue == null)
    _characteristicTypeId = null;
  else
    _characteristicTypeId = aValue.getId();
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

  public String getEntityName() {
    return "processStoreDetailElements";
  }

  public String[] getManyToOneProperties() {
    return new String[] {"processStoreId","characteristicTypeId",};
  }

  public String[] getSimpleProperties() {
    return new String[] {"sequence",};
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * A new, empty list is returned on each call, so the key allows none of its parts to be null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  public Class<ProcessStoreDetailElements> getEntityInterface() {
    return ProcessStoreDetailElements.class;
  }

  /**
   * The sequence of zero matches the value that the change handler treats as not yet assigned.
   */
  public final static ProcessStoreDetailElements_Id NULL =
    new ProcessStoreDetailElements_Id(ProcessStore_Id.NULL,
    CharacteristicType_Id.NULL, BigInteger.ZERO);
  /**
   * The static block fills this list once, with the same three column names that toMap and the map
   * constructor use.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();
  static {
    constructorFields.add("PROC_STORE_ID");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }
  /**
   * Marked transient so that only the keys are serialized, while the entities are looked up again
   * when needed.
   */
  private transient ProcessStore _processStore;
  private ProcessStore_Id _processStoreId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

}
