/*
 * Identifies one IwsAnnotationTypeParameter row by the annotation type it belongs to plus a
 * sequence number, and converts between that key and a column map. A key can be built from a
 * loaded IwsAnnotationType, from an IwsAnnotationType_Id, or from a map holding ANN_TYPE_CD and
 * SEQ_NUM, and toMap writes the same two columns back. The annotation type entity is held only in
 * a transient field and is fetched through the id when first asked for, so a serialized key
 * carries just the id and the sequence.
 */
package com.norritec.base.domain.webservices.inbound.annotationType;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of IwsAnnotationTypeParameter: ANN_TYPE_CD, SEQ_NUM.
 */
public class IwsAnnotationTypeParameter_Id extends EntityCompositeId<IwsAnnotationTypeParameter> {

  /**
   * Shared placeholder key made of IwsAnnotationType_Id.NULL and a sequence of zero.
   */
  public static final IwsAnnotationTypeParameter_Id NULL = new IwsAnnotationTypeParameter_Id(IwsAnnotationType_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    // The order added here is the key order, and toMap puts its entries into its LinkedHashMap in
    // the same order.
    constructorFields.add("ANN_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  private transient IwsAnnotationType _annotationType;
  private IwsAnnotationType_Id _annotationTypeId;
  private BigInteger _sequence;

  public IwsAnnotationTypeParameter_Id(IwsAnnotationType annotationType, BigInteger sequence) {
    setAnnotationType(annotationType);
    setSequence(sequence);
  }

  public IwsAnnotationTypeParameter_Id(IwsAnnotationType_Id annotationTypeId, BigInteger sequence) {
    setAnnotationTypeId(annotationTypeId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public IwsAnnotationTypeParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only ANN_TYPE_CD is copied into a fresh map, and the IwsAnnotationType_Id map constructor
    // reads its value from there.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("ANN_TYPE_CD", valuePairs.get("ANN_TYPE_CD"));
    setAnnotationTypeId(new IwsAnnotationType_Id(subMap));
    // The cast expects SEQ_NUM to arrive as a BigInteger; a value of another numeric type throws
    // ClassCastException, while a missing entry leaves the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private IwsAnnotationTypeParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // When no annotation type id is set, the ANN_TYPE_CD value is taken from
    // IwsAnnotationType_Id.NULL, so the map still holds both key columns.
    Map<String, Object> subMap = _annotationTypeId != null ? _annotationTypeId.toMap() : IwsAnnotationType_Id.NULL.toMap();
    map.put("ANN_TYPE_CD", subMap.get("ANN_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsAnnotationType getAnnotationType() {
    if (_annotationType == null) {
      // Loaded once through the id and then reused; a key built from an entity returns that entity
      // without loading.
      _annotationType = _annotationTypeId.getEntity();
    }
    return _annotationType;
  }

  private void setAnnotationType(IwsAnnotationType aValue) {
    _annotationType = aValue;
    // Keeps the id in step with the entity; a null entity leaves both fields null.
    _annotationTypeId = aValue == null ? null : aValue.getId();
  }

  private void setAnnotationTypeId(IwsAnnotationType_Id anId) {
    _annotationTypeId = anId;
  }

  public IwsAnnotationType_Id getAnnotationTypeId() {
    return _annotationTypeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "iwsAnnotationTypeParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // annotationTypeId is the key part that refers to another entity, and getSimpleProperties
    // names sequence as the plain value part.
    return new String[] {"annotationTypeId"};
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
  public Class<IwsAnnotationTypeParameter> getEntityInterface() {
    return IwsAnnotationTypeParameter.class;
  }
}
