/*
 * Identifies an algorithm parameter by the version it belongs to plus a sequence number. It
 * converts between that form and a flat column map keyed by ALG_CD, EFFDT and SEQNO. The version
 * part is held as an AlgorithmVersion_Id, and that id's own map supplies the first two columns, so
 * the map constructor and toMap both route those columns through it. The version entity is cached
 * in a transient field and resolved from the id on demand.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of algorithmParameter: algorithmVersion, sequence.
 */
public class AlgorithmParameter_Id extends EntityCompositeId<AlgorithmParameter> {

  /**
   * The null key pairs the null version id with sequence zero, so toMap on it yields the null
   * version's columns plus SEQNO 0.
   */
  public final static AlgorithmParameter_Id NULL = new AlgorithmParameter_Id(AlgorithmVersion_Id.NULL, BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("ALG_CD");
    constructorFields.add("EFFDT");
    constructorFields.add("SEQNO");
  }

  private transient AlgorithmVersion _algorithmVersion;
  private AlgorithmVersion_Id _algorithmVersionId;
  private BigInteger _sequence;

  public AlgorithmParameter_Id(AlgorithmVersion algorithmVersion, BigInteger sequence) {
    setAlgorithmVersion(algorithmVersion);
    setSequence(sequence);
  }

  public AlgorithmParameter_Id(AlgorithmVersion_Id algorithmVersionId, BigInteger sequence) {
    setAlgorithmVersionId(algorithmVersionId);
    setSequence(sequence);
  }

  /**
   * Only ALG_CD and EFFDT are copied into the sub-map, so the nested AlgorithmVersion_Id never
   * sees SEQNO. A missing key simply puts null into the sub-map. SEQNO must hold a BigInteger or
   * the cast throws ClassCastException.
   */
  public AlgorithmParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("ALG_CD", valuePairs.get("ALG_CD"));
    subMap.put("EFFDT", valuePairs.get("EFFDT"));
    setAlgorithmVersionId(new AlgorithmVersion_Id(subMap));
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private AlgorithmParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null version id falls back to the null version's map so the ALG_CD and EFFDT keys are
    // still present. The LinkedHashMap keeps the column order ALG_CD, EFFDT, SEQNO.
    subMap = (_algorithmVersionId != null) ? _algorithmVersionId.toMap() : AlgorithmVersion_Id.NULL.toMap();
    map.put("ALG_CD", subMap.get("ALG_CD"));
    map.put("EFFDT", subMap.get("EFFDT"));
    map.put("SEQNO", _sequence);
    return map;
  }

  public AlgorithmVersion getAlgorithmVersion() {
    // Loaded from the id on first call.
    if (_algorithmVersion == null) {
      // Throws NullPointerException when the id was built with a null version id. Because the
      // cached field is transient, a deserialized id looks the version up again here.
      _algorithmVersion = _algorithmVersionId.getEntity();
    }
    return _algorithmVersion;
  }

  private void setAlgorithmVersion(AlgorithmVersion aValue) {
    _algorithmVersion = aValue;
    // Keeps the entity and id fields in step; passing null clears both.
    _algorithmVersionId = (aValue == null) ? null : aValue.getId();
  }

  private void setAlgorithmVersionId(AlgorithmVersion_Id anId) {
    _algorithmVersionId = anId;
  }

  public AlgorithmVersion_Id getAlgorithmVersionId() {
    return _algorithmVersionId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "algorithmParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"algorithmVersionId"};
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
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<AlgorithmParameter> getEntityInterface() {
    return AlgorithmParameter.class;
  }
}
