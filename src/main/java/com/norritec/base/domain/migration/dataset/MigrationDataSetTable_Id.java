/*
 * Identifies a MigrationDataSetTable by a MigrationDataSet key and a Table key, mapped to the
 * columns MIGR_DATA_SET_ID and TBL_NAME. It is built from the two entities, from their ids, or
 * from a column map split into one sub-map per part. toMap reverses this by asking each part id
 * for its own column. Both entities are cached in transient fields and loaded from the ids on
 * first request.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationDataSetTable: columns MIGR_DATA_SET_ID then TBL_NAME.
 */
public class MigrationDataSetTable_Id extends EntityCompositeId<MigrationDataSetTable> {

  /**
   * NULL combines the NULL keys of both parts, which are the same fallbacks toMap uses when a part
   * id is null.
   */
  public static final MigrationDataSetTable_Id NULL = new MigrationDataSetTable_Id(MigrationDataSet_Id.NULL, Table_Id.NULL);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MIGR_DATA_SET_ID");
    constructorFields.add("TBL_NAME");
  }

  /**
   * Transient caches, so Java serialization carries only the ids. The entities are filled lazily
   * by getMigrationDataSet and getTable.
   */
  private transient MigrationDataSet _migrationDataSet;
  private MigrationDataSet_Id _migrationDataSetId;
  private transient Table _table;
  private Table_Id _tableId;

  public MigrationDataSetTable_Id(MigrationDataSet migrationDataSet, Table table) {
    setMigrationDataSet(migrationDataSet);
    setTable(table);
  }

  public MigrationDataSetTable_Id(MigrationDataSet_Id migrationDataSetId, Table_Id tableId) {
    // Stores the ids as given without loading anything, so both caches stay null until a getter
    // runs.
    _migrationDataSetId = migrationDataSetId;
    _tableId = tableId;
  }

  /**
   * Each part id is built from a sub-map holding only its own column.
   */
  public MigrationDataSetTable_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> aMap = new HashMap<String, Object>();
    // For example, {MIGR_DATA_SET_ID: X, TBL_NAME: T} gives {MIGR_DATA_SET_ID: X} to the data set
    // key and {TBL_NAME: T} to the table key.
    aMap.put("MIGR_DATA_SET_ID", valuePairs.get("MIGR_DATA_SET_ID"));
    _migrationDataSetId = new MigrationDataSet_Id(aMap);
    Map<String, Object> bMap = new HashMap<String, Object>();
    bMap.put("TBL_NAME", valuePairs.get("TBL_NAME"));
    _tableId = new Table_Id(bMap);
  }

  private MigrationDataSetTable_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // A null part id is replaced by that part's NULL key, so both columns are always put, in
    // constructorFields order.
    map.put("MIGR_DATA_SET_ID", (_migrationDataSetId != null ? _migrationDataSetId : MigrationDataSet_Id.NULL).toMap().get("MIGR_DATA_SET_ID"));
    map.put("TBL_NAME", (_tableId != null ? _tableId : Table_Id.NULL).toMap().get("TBL_NAME"));
    return map;
  }

  /**
   * Loads and caches the MigrationDataSet on first use; this needs its id.
   */
  public MigrationDataSet getMigrationDataSet() {
    if (_migrationDataSet == null) {
      _migrationDataSet = _migrationDataSetId.getEntity();
    }
    return _migrationDataSet;
  }

  private void setMigrationDataSet(MigrationDataSet aValue) {
    _migrationDataSet = aValue;
    _migrationDataSetId = aValue == null ? null : aValue.getId();
  }

  public MigrationDataSet_Id getMigrationDataSetId() {
    return _migrationDataSetId;
  }

  /**
   * Loads and caches the Table on first use; this needs its id.
   */
  public Table getTable() {
    if (_table == null) {
      _table = _tableId.getEntity();
    }
    return _table;
  }

  private void setTable(Table aValue) {
    _table = aValue;
    // Keeps the table id in step with the entity, and a null table clears the id as well.
    _tableId = aValue == null ? null : aValue.getId();
  }

  public Table_Id getTableId() {
    return _tableId;
  }

  @Override
  public String getEntityName() {
    return "migrationDataSetTable";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Both key parts are entity references, which is why getSimpleProperties returns an empty
    // array.
    return new String[] {"migrationDataSetId", "tableId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call: neither key part is allowed to be null.
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationDataSetTable> getEntityInterface() {
    return MigrationDataSetTable.class;
  }
}
