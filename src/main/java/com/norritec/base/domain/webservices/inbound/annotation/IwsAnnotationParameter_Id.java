/*
 * Identifies one IwsAnnotationParameter row by the annotation it belongs to plus a sequence
 * number, and converts between that key and a column map. A key can be built from a loaded
 * IwsAnnotation, from an IwsAnnotation_Id, or from a map holding ANN_CD and SEQ_NUM, and toMap
 * writes the same two columns back. The annotation entity is held only in a transient field and is
 * fetched through the id when first asked for, so a serialized key carries just the id and the
 * sequence.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of IwsAnnotationParameter: ANN_CD, SEQ_NUM.
 */
public class IwsAnnotationParameter_Id extends EntityCompositeId<IwsAnnotationParameter> {

  /**
   * Shared placeholder key made of IwsAnnotation_Id.NULL and a sequence of zero.
   */
  public static final IwsAnnotationParameter_Id NULL = new IwsAnnotationParameter_Id(IwsAnnotation_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    // The order added here is the key order, and toMap puts its entries into its LinkedHashMap in
    // the same order.
    constructorFields.add("ANN_CD");
    constructorFields.add("SEQ_NUM");
  }

  private transient IwsAnnotation _annotation;
  private IwsAnnotation_Id _annotationId;
  private BigInteger _sequence;

  public IwsAnnotationParameter_Id(IwsAnnotation annotation, BigInteger sequence) {
    setAnnotation(annotation);
    setSequence(sequence);
  }

  public IwsAnnotationParameter_Id(IwsAnnotation_Id annotationId, BigInteger sequence) {
    setAnnotationId(annotationId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public IwsAnnotationParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only ANN_CD is copied into a fresh map, and the IwsAnnotation_Id map constructor reads its
    // value from there.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("ANN_CD", valuePairs.get("ANN_CD"));
    setAnnotationId(new IwsAnnotation_Id(subMap));
    // The cast expects SEQ_NUM to arrive as a BigInteger; a value of another numeric type throws
    // ClassCastException, while a missing entry leaves the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private IwsAnnotationParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // When no annotation id is set, the ANN_CD value is taken from IwsAnnotation_Id.NULL, so the
    // map still holds both key columns.
    Map<String, Object> subMap = _annotationId != null ? _annotationId.toMap() : IwsAnnotation_Id.NULL.toMap();
    map.put("ANN_CD", subMap.get("ANN_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsAnnotation getAnnotation() {
    if (_annotation == null) {
      _annotation = _annotationId.getEntity();
    }
    return _annotation;
  }

  private void setAnnotation(IwsAnnotation aValue) {
    _annotation = aValue;
    // Keeps the id in step with the entity; a null entity leaves both fields null.
    _annotationId = aValue == null ? null : aValue.getId();
  }

  private void setAnnotationId(IwsAnnotation_Id anId) {
    _annotationId = anId;
  }

  public IwsAnnotation_Id getAnnotationId() {
    return _annotationId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "iwsAnnotationParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // annotationId is the key part that refers to another entity, and getSimpleProperties names
    // sequence as the plain value part.
    return new String[] {"annotationId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call, so a caller changing it affects no other key.
    return new ArrayList<>();
  }

  @Override
  public Class<IwsAnnotationParameter> getEntityInterface() {
    return IwsAnnotationParameter.class;
  }
}
