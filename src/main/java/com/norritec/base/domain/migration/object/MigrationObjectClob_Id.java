/*
 * Composite key of a statement CLOB row, convertible to and from a map of column names. It stores
 * the parent statement's id plus a sequence, and may also cache the parent entity. toMap flattens
 * the parent's key columns ahead of SEQ_NUM, and the map constructor splits them back out to
 * rebuild the parent id.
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
 * Composite key of MigrationObjectClob: the key of its MigrationObjectSql (MIGR_OBJ_ID, STMT_SEQ) then SEQ_NUM.
 */
public class MigrationObjectClob_Id extends EntityCompositeId<MigrationObjectClob> {

  /**
   * Built from the parent's NULL key and sequence zero; MigrationObjectClob_Per passes it to
   * privateSetAbstractDTOValuesMiddle.
   */
  public static final MigrationObjectClob_Id NULL = new MigrationObjectClob_Id(MigrationObjectSql_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // This order matches the order in which toMap inserts its keys: the parent's columns first,
    // then SEQ_NUM.
    constructorFields.add("MIGR_OBJ_ID");
    constructorFields.add("STMT_SEQ");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so it is not serialized; after deserialization it is null, and
   * getMigrationObjectSql reloads it through the id.
   */
  private transient MigrationObjectSql _migrationObjectSql;
  private MigrationObjectSql_Id _migrationObjectSqlId;
  private BigInteger _sequence;

  /**
   * Taking the entity fills both the cache and the id, so a later getMigrationObjectSql needs no
   * lookup.
   */
  public MigrationObjectClob_Id(MigrationObjectSql migrationObjectSql, BigInteger sequence) {
    setMigrationObjectSql(migrationObjectSql);
    setSequence(sequence);
  }

  public MigrationObjectClob_Id(MigrationObjectSql_Id migrationObjectSqlId, BigInteger sequence) {
    setMigrationObjectSqlId(migrationObjectSqlId);
    setSequence(sequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationObjectClob_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only the parent's two columns are copied, so MigrationObjectSql_Id receives its own key
    // without SEQ_NUM.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_OBJ_ID", valuePairs.get("MIGR_OBJ_ID"));
    subMap.put("STMT_SEQ", valuePairs.get("STMT_SEQ"));
    setMigrationObjectSqlId(new MigrationObjectSql_Id(subMap));
    // Throws ClassCastException if SEQ_NUM holds anything but a BigInteger; a missing value leaves
    // the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private MigrationObjectClob_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no parent id, the parent columns come from MigrationObjectSql_Id.NULL, so all three
    // keys are always present; for sequence 4 and no parent, the map holds NULL's two columns,
    // then SEQ_NUM 4.
    Map<String, Object> parentMap = _migrationObjectSqlId != null ? _migrationObjectSqlId.toMap() : MigrationObjectSql_Id.NULL.toMap();
    map.put("MIGR_OBJ_ID", parentMap.get("MIGR_OBJ_ID"));
    map.put("STMT_SEQ", parentMap.get("STMT_SEQ"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationObjectSql getMigrationObjectSql() {
    if (_migrationObjectSql == null) {
      // Throws NullPointerException when the parent id is null, as after
      // setMigrationObjectSql(null).
      _migrationObjectSql = _migrationObjectSqlId.getEntity();
    }
    return _migrationObjectSql;
  }

  private void setMigrationObjectSql(MigrationObjectSql aValue) {
    _migrationObjectSql = aValue;
    // A null entity clears the id too, keeping the cache and the id in step.
    _migrationObjectSqlId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationObjectSqlId(MigrationObjectSql_Id anId) {
    _migrationObjectSqlId = anId;
  }

  public MigrationObjectSql_Id getMigrationObjectSqlId() {
    return _migrationObjectSqlId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationObjectClob";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"migrationObjectSqlId"};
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
  public Class<MigrationObjectClob> getEntityInterface() {
    return MigrationObjectClob.class;
  }
}
