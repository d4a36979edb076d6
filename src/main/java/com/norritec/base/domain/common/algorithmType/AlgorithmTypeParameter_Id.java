/*
 * Composite key of an algorithm type parameter: the owning algorithm type's id plus a BigInteger
 * sequence. It can be built from the type entity, from the type id, or from a column map keyed
 * "ALG_TYPE_CD" and "SEQNO". toMap writes the same two keys back, so a map read by the map
 * constructor comes back out in the same shape. The type entity itself is kept in a transient
 * field and loaded from the type id when first asked for.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of algorithmTypeParameter: algorithmType, sequence.
 */
public class AlgorithmTypeParameter_Id extends EntityCompositeId<AlgorithmTypeParameter> {

  /**
   * The null id pairs the null algorithm type id with sequence zero;
   * AlgorithmTypeParameter_Per.setAbstractDTOValues passes it as the null marker.
   */
  public final static AlgorithmTypeParameter_Id NULL = new AlgorithmTypeParameter_Id(AlgorithmType_Id.NULL, BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // These names match the keys read by the map constructor and written by toMap, type code
    // first, then sequence.
    constructorFields.add("ALG_TYPE_CD");
    constructorFields.add("SEQNO");
  }

  /**
   * Transient, so it is not serialized; after deserialization getAlgorithmType reloads it from
   * _algorithmTypeId.
   */
  private transient AlgorithmType _algorithmType;
  private AlgorithmType_Id _algorithmTypeId;
  private BigInteger _sequence;

  public AlgorithmTypeParameter_Id(AlgorithmType algorithmType, BigInteger sequence) {
    setAlgorithmType(algorithmType);
    setSequence(sequence);
  }

  public AlgorithmTypeParameter_Id(AlgorithmType_Id algorithmTypeId, BigInteger sequence) {
    setAlgorithmTypeId(algorithmTypeId);
    setSequence(sequence);
  }

  /**
   * Only the type column is copied into a fresh map for AlgorithmType_Id, so it sees just its own
   * key; a missing key gives a null value.
   */
  public AlgorithmTypeParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("ALG_TYPE_CD", valuePairs.get("ALG_TYPE_CD"));
    setAlgorithmTypeId(new AlgorithmType_Id(subMap));
    // A SEQNO value held as another number type, such as Long, makes this cast throw
    // ClassCastException.
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private AlgorithmTypeParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no type id the key still comes from the null type id's map, so the result has both keys
    // in both cases.
    subMap = (_algorithmTypeId != null) ? _algorithmTypeId.toMap() : AlgorithmType_Id.NULL.toMap();
    map.put("ALG_TYPE_CD", subMap.get("ALG_TYPE_CD"));
    map.put("SEQNO", _sequence);
    return map;
  }

  public AlgorithmType getAlgorithmType() {
    // Loaded from the id on first call.
    if (_algorithmType == null) {
      // The id fields are set only by constructors, so the cached entity stays matched to the id.
      _algorithmType = _algorithmTypeId.getEntity();
    }
    return _algorithmType;
  }

  private void setAlgorithmType(AlgorithmType aValue) {
    _algorithmType = aValue;
    // Entity and id are kept in step; a null type leaves both null.
    _algorithmTypeId = (aValue == null) ? null : aValue.getId();
  }

  private void setAlgorithmTypeId(AlgorithmType_Id anId) {
    _algorithmTypeId = anId;
  }

  public AlgorithmType_Id getAlgorithmTypeId() {
    return _algorithmTypeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "algorithmTypeParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The name matches the getAlgorithmTypeId getter.
    return new String[] {"algorithmTypeId"};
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
    // Empty list: neither part of the key may be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<AlgorithmTypeParameter> getEntityInterface() {
    return AlgorithmTypeParameter.class;
  }
}
