/*
 * Identifies a MigrationDataSetLog by its MigrationDataSet key plus a sequence number, mapped to
 * the columns MIGR_DATA_SET_ID and SEQNO. It can be built from the data set entity, from its id,
 * or from a column map, and toMap rebuilds that map. MigrationDataSetLogParm_Id nests this key and
 * reads both columns from its toMap. The data set entity is cached in a transient field and loaded
 * from the id on first request.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationDataSetLog: the key of its MigrationDataSet (MIGR_DATA_SET_ID) then SEQNO.
 */
public class MigrationDataSetLog_Id extends EntityCompositeId<MigrationDataSetLog> {

  /**
   * NULL pairs the data set's NULL key with sequence zero, and MigrationDataSetLogParm_Id.NULL is
   * built on top of it.
   */
  public static final MigrationDataSetLog_Id NULL = new MigrationDataSetLog_Id(MigrationDataSet_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MIGR_DATA_SET_ID");
    constructorFields.add("SEQNO");
  }

  /**
   * Transient cache of the data set. It is left null by the id and map constructors until
   * getMigrationDataSet fills it.
   */
  private transient MigrationDataSet _migrationDataSet;
  private MigrationDataSet_Id _migrationDataSetId;
  /**
   * The map constructor casts SEQNO to BigInteger, so a value of another type there throws
   * ClassCastException.
   */
  private BigInteger _sequence;

  public MigrationDataSetLog_Id(MigrationDataSet migrationDataSet, BigInteger sequence) {
    setMigrationDataSet(migrationDataSet);
    setSequence(sequence);
  }

  public MigrationDataSetLog_Id(MigrationDataSet_Id migrationDataSetId, BigInteger sequence) {
    setMigrationDataSetId(migrationDataSetId);
    setSequence(sequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationDataSetLog_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only MIGR_DATA_SET_ID goes into the sub-map. For example, {MIGR_DATA_SET_ID: X, SEQNO: 3}
    // gives the data set key {MIGR_DATA_SET_ID: X} and sets the sequence to 3.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_DATA_SET_ID", valuePairs.get("MIGR_DATA_SET_ID"));
    setMigrationDataSetId(new MigrationDataSet_Id(subMap));
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private MigrationDataSetLog_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // A null data set id falls back to MigrationDataSet_Id.NULL for the first column, while a null
    // sequence is put in as null.
    Map<String, Object> parentMap = _migrationDataSetId != null ? _migrationDataSetId.toMap() : MigrationDataSet_Id.NULL.toMap();
    map.put("MIGR_DATA_SET_ID", parentMap.get("MIGR_DATA_SET_ID"));
    map.put("SEQNO", _sequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationDataSet getMigrationDataSet() {
    if (_migrationDataSet == null) {
      _migrationDataSet = _migrationDataSetId.getEntity();
    }
    return _migrationDataSet;
  }

  private void setMigrationDataSet(MigrationDataSet aValue) {
    _migrationDataSet = aValue;
    // Keeps the id in step with the entity, and a null entity clears the id as well.
    _migrationDataSetId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationDataSetId(MigrationDataSet_Id anId) {
    _migrationDataSetId = anId;
  }

  public MigrationDataSet_Id getMigrationDataSetId() {
    return _migrationDataSetId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationDataSetLog";
  }

  @Override
  public String[] getManyToOneProperties() {
    // One entity part and one simple part, matching the two constructor fields.
    return new String[] {"migrationDataSetId"};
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
  public Class<MigrationDataSetLog> getEntityInterface() {
    return MigrationDataSetLog.class;
  }
}
