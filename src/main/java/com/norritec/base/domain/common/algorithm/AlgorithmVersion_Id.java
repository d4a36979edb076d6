/*
 * Identifies an algorithm version by its algorithm plus an effective date. It converts between
 * that form and a column map keyed by ALG_CD and EFFDT. The algorithm part is an Algorithm_Id that
 * owns the ALG_CD column, so both the map constructor and toMap route that column through it.
 * AlgorithmParameter_Id nests this id and reads the same two column names from its map.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of algorithmVersion: algorithm, effectiveDate.
 */
public class AlgorithmVersion_Id extends EntityCompositeId<AlgorithmVersion> {

  /**
   * The null key has the null algorithm id and no effective date, so its map holds ALG_CD from
   * Algorithm_Id.NULL and a null EFFDT. AlgorithmParameter_Id.NULL is built on this value.
   */
  public final static AlgorithmVersion_Id NULL = new AlgorithmVersion_Id(Algorithm_Id.NULL, null);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("ALG_CD");
    constructorFields.add("EFFDT");
  }

  private transient Algorithm _algorithm;
  private Algorithm_Id _algorithmId;
  private Date _effectiveDate;

  public AlgorithmVersion_Id(Algorithm algorithm, Date effectiveDate) {
    setAlgorithm(algorithm);
    setEffectiveDate(effectiveDate);
  }

  public AlgorithmVersion_Id(Algorithm_Id algorithmId, Date effectiveDate) {
    setAlgorithmId(algorithmId);
    setEffectiveDate(effectiveDate);
  }

  /**
   * Only ALG_CD is passed to the Algorithm_Id map constructor. EFFDT must hold the framework Date
   * type or the cast throws ClassCastException.
   */
  public AlgorithmVersion_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("ALG_CD", valuePairs.get("ALG_CD"));
    setAlgorithmId(new Algorithm_Id(subMap));
    setEffectiveDate((Date) valuePairs.get("EFFDT"));
  }

  private AlgorithmVersion_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null algorithm id falls back to Algorithm_Id.NULL so ALG_CD is still present. Insertion
    // order puts ALG_CD before EFFDT.
    subMap = (_algorithmId != null) ? _algorithmId.toMap() : Algorithm_Id.NULL.toMap();
    map.put("ALG_CD", subMap.get("ALG_CD"));
    map.put("EFFDT", _effectiveDate);
    return map;
  }

  public Algorithm getAlgorithm() {
    // Loaded from the id on first call.
    if (_algorithm == null) {
      // Throws NullPointerException when no algorithm id was set. Because the cached field is
      // transient, a deserialized id looks the algorithm up again here.
      _algorithm = _algorithmId.getEntity();
    }
    return _algorithm;
  }

  private void setAlgorithm(Algorithm aValue) {
    _algorithm = aValue;
    // Keeps the entity and id fields in step; passing null clears both.
    _algorithmId = (aValue == null) ? null : aValue.getId();
  }

  private void setAlgorithmId(Algorithm_Id anId) {
    _algorithmId = anId;
  }

  public Algorithm_Id getAlgorithmId() {
    return _algorithmId;
  }

  public Date getEffectiveDate() {
    return _effectiveDate;
  }

  private void setEffectiveDate(Date value) {
    _effectiveDate = value;
  }

  @Override
  public String getEntityName() {
    return "algorithmVersion";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"algorithmId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"effectiveDate"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<AlgorithmVersion> getEntityInterface() {
    return AlgorithmVersion.class;
  }
}
