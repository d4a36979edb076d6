/*
 * Identifies a foreign key validation error by two parts: the id of its table and a number. It can
 * be built from a table entity, a table id or a map of column values. toMap writes the same two
 * columns back, TBL_NAME first and VAL_FK_ERR_ID second. The table entity is cached only when it
 * is passed in or fetched by getTable. Because that field is transient, Java serialization keeps
 * the table id but not the entity.
 */
package com.norritec.base.domain.conversion.foreignKeyValidationError;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of ForeignKeyValidationError: the key of its Table (TBL_NAME) then VAL_FK_ERR_ID.
 */
public class ForeignKeyValidationError_Id extends EntityCompositeId<ForeignKeyValidationError> {

  /**
   * The null form pairs the table's null id with zero.
   */
  public static final ForeignKeyValidationError_Id NULL = new ForeignKeyValidationError_Id(Table_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("TBL_NAME");
    constructorFields.add("VAL_FK_ERR_ID");
  }

  private transient Table _table;
  private Table_Id _tableId;
  private BigInteger _foreignKeyValErrorId;

  /**
   * The given table is kept as the cache and its id is taken from it. A null table leaves both
   * null.
   */
  public ForeignKeyValidationError_Id(Table table, BigInteger foreignKeyValErrorId) {
    setTable(table);
    setForeignKeyValErrorId(foreignKeyValErrorId);
  }

  /**
   * Only the id is stored, so the table entity is loaded later by getTable.
   */
  public ForeignKeyValidationError_Id(Table_Id tableId, BigInteger foreignKeyValErrorId) {
    setTableId(tableId);
    setForeignKeyValErrorId(foreignKeyValErrorId);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public ForeignKeyValidationError_Id(Map<String, Object> valuePairs) {
    // The whole map goes to the base class first.
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    // The table's key is built from TBL_NAME alone, so other entries in the map do not reach
    // Table_Id.
    subMap.put("TBL_NAME", valuePairs.get("TBL_NAME"));
    setTableId(new Table_Id(subMap));
    // The cast throws a ClassCastException unless the VAL_FK_ERR_ID entry is a BigInteger or null.
    setForeignKeyValErrorId((BigInteger) valuePairs.get("VAL_FK_ERR_ID"));
  }

  private ForeignKeyValidationError_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no table id, the TBL_NAME of Table_Id.NULL is written instead of failing.
    Map<String, Object> parentMap = _tableId != null ? _tableId.toMap() : Table_Id.NULL.toMap();
    map.put("TBL_NAME", parentMap.get("TBL_NAME"));
    map.put("VAL_FK_ERR_ID", _foreignKeyValErrorId);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public Table getTable() {
    if (_table == null) {
      _table = _tableId.getEntity();
    }
    return _table;
  }

  private void setTable(Table aValue) {
    _table = aValue;
    _tableId = aValue == null ? null : aValue.getId();
  }

  private void setTableId(Table_Id anId) {
    _tableId = anId;
  }

  public Table_Id getTableId() {
    return _tableId;
  }

  public BigInteger getForeignKeyValErrorId() {
    return _foreignKeyValErrorId;
  }

  private void setForeignKeyValErrorId(BigInteger value) {
    _foreignKeyValErrorId = value;
  }

  @Override
  public String getEntityName() {
    return "foreignKeyValidationError";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The property names match the getters: getTableId is a many-to-one reference and
    // getForeignKeyValErrorId a simple value.
    return new String[] {"tableId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"foreignKeyValErrorId"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list is returned on each call, so no key property is listed as allowed to be
    // null.
    return new ArrayList<String>();
  }

  @Override
  public Class<ForeignKeyValidationError> getEntityInterface() {
    return ForeignKeyValidationError.class;
  }
}
