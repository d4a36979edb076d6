/*
 * Composite key of a migration object algorithm, made of the parent MigrationObject's id and a
 * processing sequence number. It can be built from a parent entity, a parent id or a map of column
 * names to values. toMap turns it back into such a map, ordered MIGR_OBJ_ID then PROC_SEQ. The
 * parent entity is a transient field loaded from the parent id on demand, so Java serialization
 * keeps only the id pair.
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
 * Composite key of MigrationObjectAlgorithm: the key of its MigrationObject (MIGR_OBJ_ID) then PROC_SEQ.
 */
public class MigrationObjectAlgorithm_Id extends EntityCompositeId<MigrationObjectAlgorithm> {

  /**
   * The null key pairs MigrationObject_Id.NULL with sequence zero; setAbstractDTOValues passes it
   * as the null marker.
   */
  public static final MigrationObjectAlgorithm_Id NULL = new MigrationObjectAlgorithm_Id(MigrationObject_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MIGR_OBJ_ID");
    constructorFields.add("PROC_SEQ");
  }

  private transient MigrationObject _migrationObject;
  private MigrationObject_Id _migrationObjectId;
  private BigInteger _processingSequence;

  public MigrationObjectAlgorithm_Id(MigrationObject migrationObject, BigInteger processingSequence) {
    setMigrationObject(migrationObject);
    setProcessingSequence(processingSequence);
  }

  public MigrationObjectAlgorithm_Id(MigrationObject_Id migrationObjectId, BigInteger processingSequence) {
    setMigrationObjectId(migrationObjectId);
    setProcessingSequence(processingSequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationObjectAlgorithm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The parent id gets a fresh map holding only MIGR_OBJ_ID, so it never sees PROC_SEQ. A
    // missing key puts a null value into that map.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_OBJ_ID", valuePairs.get("MIGR_OBJ_ID"));
    setMigrationObjectId(new MigrationObject_Id(subMap));
    // A PROC_SEQ value that is not a BigInteger fails here with ClassCastException; an absent one
    // leaves the sequence null.
    setProcessingSequence((BigInteger) valuePairs.get("PROC_SEQ"));
  }

  private MigrationObjectAlgorithm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no parent id, the MIGR_OBJ_ID entry comes from the null parent key, so the map always
    // carries both columns.
    Map<String, Object> parentMap = _migrationObjectId != null ? _migrationObjectId.toMap() : MigrationObject_Id.NULL.toMap();
    map.put("MIGR_OBJ_ID", parentMap.get("MIGR_OBJ_ID"));
    map.put("PROC_SEQ", _processingSequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationObject getMigrationObject() {
    if (_migrationObject == null) {
      // Loads through the parent id only on the first call; later calls return the cached entity.
      _migrationObject = _migrationObjectId.getEntity();
    }
    return _migrationObject;
  }

  private void setMigrationObject(MigrationObject aValue) {
    _migrationObject = aValue;
    // A null parent also clears the id, which keeps the entity and the id in step.
    _migrationObjectId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationObjectId(MigrationObject_Id anId) {
    _migrationObjectId = anId;
  }

  public MigrationObject_Id getMigrationObjectId() {
    return _migrationObjectId;
  }

  public BigInteger getProcessingSequence() {
    return _processingSequence;
  }

  private void setProcessingSequence(BigInteger value) {
    _processingSequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationObjectAlgorithm";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"migrationObjectId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"processingSequence"};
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
  public Class<MigrationObjectAlgorithm> getEntityInterface() {
    return MigrationObjectAlgorithm.class;
  }
}
