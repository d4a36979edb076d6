/*
 * Key of a migration object data row: the parent MigrationObject's id plus a sequence, optionally
 * with the parent entity cached. The map constructor and toMap convert between this key and the
 * two columns MIGR_OBJ_ID and SEQ_NUM, in that order.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationObjectData: the key of its MigrationObject (MIGR_OBJ_ID) then SEQ_NUM.
 */
public class MigrationObjectData_Id extends EntityCompositeId<MigrationObjectData> {

  /**
   * Made from the parent's NULL key and sequence zero.
   */
  public static final MigrationObjectData_Id NULL = new MigrationObjectData_Id(MigrationObject_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Same order in which toMap writes its keys.
    constructorFields.add("MIGR_OBJ_ID");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Not serialized; it is null after deserialization and is then fetched again through the id on
   * first use.
   */
  private transient MigrationObject _migrationObject;
  private MigrationObject_Id _migrationObjectId;
  private BigInteger _sequence;

  public MigrationObjectData_Id(MigrationObject migrationObject, BigInteger sequence) {
    // From an entity, both the cache and the id are set, so no lookup follows.
    setMigrationObject(migrationObject);
    setSequence(sequence);
  }

  public MigrationObjectData_Id(MigrationObject_Id migrationObjectId, BigInteger sequence) {
    setMigrationObjectId(migrationObjectId);
    setSequence(sequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationObjectData_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only MIGR_OBJ_ID is copied, so SEQ_NUM does not reach the parent key.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_OBJ_ID", valuePairs.get("MIGR_OBJ_ID"));
    setMigrationObjectId(new MigrationObject_Id(subMap));
    // A non-BigInteger SEQ_NUM throws ClassCastException; a missing one leaves the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private MigrationObjectData_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no parent id and sequence 2, MIGR_OBJ_ID comes from MigrationObject_Id.NULL, followed
    // by SEQ_NUM 2.
    Map<String, Object> parentMap = _migrationObjectId != null ? _migrationObjectId.toMap() : MigrationObject_Id.NULL.toMap();
    map.put("MIGR_OBJ_ID", parentMap.get("MIGR_OBJ_ID"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationObject getMigrationObject() {
    if (_migrationObject == null) {
      // Throws NullPointerException when there is no parent id.
      _migrationObject = _migrationObjectId.getEntity();
    }
    return _migrationObject;
  }

  private void setMigrationObject(MigrationObject aValue) {
    _migrationObject = aValue;
    // A null entity clears the id as well.
    _migrationObjectId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationObjectId(MigrationObject_Id anId) {
    _migrationObjectId = anId;
  }

  public MigrationObject_Id getMigrationObjectId() {
    return _migrationObjectId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationObjectData";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"migrationObjectId"};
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
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationObjectData> getEntityInterface() {
    return MigrationObjectData.class;
  }
}
