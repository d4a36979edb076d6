/*
 * Identifies a MigrationDataSetAlgorithm by two parts, a MigrationDataSet key and an Algorithm
 * key, and converts them to and from a map of column values. Instances are built from the two
 * entities, from their ids, or from a column map whose values are split into one map per part.
 * toMap reverses this by asking each part id for its own column. The entities themselves sit in
 * transient fields and are loaded lazily from the ids, so Java serialization carries only the ids.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationDataSetAlgorithm: columns MIGR_DATA_SET_ID then ALG_CD.
 */
public class MigrationDataSetAlgorithm_Id extends EntityCompositeId<MigrationDataSetAlgorithm> {

  /**
   * NULL combines the NULL keys of both parts, which are the same fallbacks toMap uses when a part
   * id is null.
   */
  public static final MigrationDataSetAlgorithm_Id NULL = new MigrationDataSetAlgorithm_Id(MigrationDataSet_Id.NULL, Algorithm_Id.NULL);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MIGR_DATA_SET_ID");
    constructorFields.add("ALG_CD");
  }

  /**
   * Transient cache of the data set entity. The id-based and map constructors leave it null until
   * getMigrationDataSet fills it.
   */
  private transient MigrationDataSet _migrationDataSet;
  private MigrationDataSet_Id _migrationDataSetId;
  private transient Algorithm _algorithm;
  private Algorithm_Id _algorithmId;

  public MigrationDataSetAlgorithm_Id(MigrationDataSet migrationDataSet, Algorithm algorithm) {
    setMigrationDataSet(migrationDataSet);
    setAlgorithm(algorithm);
  }

  public MigrationDataSetAlgorithm_Id(MigrationDataSet_Id migrationDataSetId, Algorithm_Id algorithmId) {
    _migrationDataSetId = migrationDataSetId;
    _algorithmId = algorithmId;
  }

  /**
   * Each part id is built from a sub-map holding only its own column.
   */
  public MigrationDataSetAlgorithm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> aMap = new HashMap<String, Object>();
    // For example, the map {MIGR_DATA_SET_ID: X, ALG_CD: Y} gives {MIGR_DATA_SET_ID: X} to the
    // data set key and {ALG_CD: Y} to the algorithm key.
    aMap.put("MIGR_DATA_SET_ID", valuePairs.get("MIGR_DATA_SET_ID"));
    _migrationDataSetId = new MigrationDataSet_Id(aMap);
    Map<String, Object> bMap = new HashMap<String, Object>();
    bMap.put("ALG_CD", valuePairs.get("ALG_CD"));
    _algorithmId = new Algorithm_Id(bMap);
  }

  private MigrationDataSetAlgorithm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the columns in the order MIGR_DATA_SET_ID then ALG_CD, the same order as
    // constructorFields.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // A null part id is replaced by that part's NULL key, so both columns are always put, even for
    // a half-built id.
    map.put("MIGR_DATA_SET_ID", (_migrationDataSetId != null ? _migrationDataSetId : MigrationDataSet_Id.NULL).toMap().get("MIGR_DATA_SET_ID"));
    map.put("ALG_CD", (_algorithmId != null ? _algorithmId : Algorithm_Id.NULL).toMap().get("ALG_CD"));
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
    // Keeps the id in step with the entity, and a null entity clears the id as well.
    _migrationDataSetId = aValue == null ? null : aValue.getId();
  }

  public MigrationDataSet_Id getMigrationDataSetId() {
    return _migrationDataSetId;
  }

  /**
   * Loads and caches the Algorithm on first use; this needs its id.
   */
  public Algorithm getAlgorithm() {
    if (_algorithm == null) {
      _algorithm = _algorithmId.getEntity();
    }
    return _algorithm;
  }

  private void setAlgorithm(Algorithm aValue) {
    _algorithm = aValue;
    _algorithmId = aValue == null ? null : aValue.getId();
  }

  public Algorithm_Id getAlgorithmId() {
    return _algorithmId;
  }

  @Override
  public String getEntityName() {
    return "migrationDataSetAlgorithm";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Both key parts are entity references, which is why getSimpleProperties returns an empty
    // array.
    return new String[] {"migrationDataSetId", "algorithmId"};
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
    // A new empty list on each call: no key property is allowed to be null.
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationDataSetAlgorithm> getEntityInterface() {
    return MigrationDataSetAlgorithm.class;
  }
}
