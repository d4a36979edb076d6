/*
 * Keys a service annotation by an inbound service id and an annotation id, and converts between
 * that pair and the columns IN_SVC_NAME, ANN_CD. Each part is held as an id and, transiently, as
 * an entity. The entity constructor fills both. The id and map constructors fill only the ids, and
 * the getters load each entity on first call. toMap reads only the ids, so it works with no entity
 * loaded.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of IwsServiceAnnotation: IN_SVC_NAME, ANN_CD.
 */
public class IwsServiceAnnotation_Id extends EntityCompositeId<IwsServiceAnnotation> {

  /**
   * Built from each part's own NULL id, so toMap on it yields those ids' column values.
   */
  public static final IwsServiceAnnotation_Id NULL = new IwsServiceAnnotation_Id(IwsService_Id.NULL, IwsAnnotation_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("IN_SVC_NAME");
    constructorFields.add("ANN_CD");
  }

  private transient IwsService _iwsName;
  private IwsService_Id _iwsNameId;
  private transient IwsAnnotation _annotationCode;
  private IwsAnnotation_Id _annotationCodeId;

  /**
   * Takes each id from its entity through setIwsName and setAnnotationCode; a null entity leaves
   * that id null.
   */
  public IwsServiceAnnotation_Id(IwsService iwsName, IwsAnnotation annotationCode) {
    setIwsName(iwsName);
    setAnnotationCode(annotationCode);
  }

  public IwsServiceAnnotation_Id(IwsService_Id iwsNameId, IwsAnnotation_Id annotationCodeId) {
    setIwsNameId(iwsNameId);
    setAnnotationCodeId(annotationCodeId);
  }

  /**
   * Builds the key from column values.
   */
  public IwsServiceAnnotation_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Each part gets a fresh map holding only its own column, so the service id never sees ANN_CD
    // and the annotation id never sees IN_SVC_NAME.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
    setIwsNameId(new IwsService_Id(subMap));
    subMap = new HashMap<>();
    subMap.put("ANN_CD", valuePairs.get("ANN_CD"));
    setAnnotationCodeId(new IwsAnnotation_Id(subMap));
  }

  private IwsServiceAnnotation_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A null id falls back to the part's NULL id, so both columns are always put in the map, in
    // the same order as constructorFields.
    Map<String, Object> subMap = _iwsNameId != null ? _iwsNameId.toMap() : IwsService_Id.NULL.toMap();
    map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
    subMap = _annotationCodeId != null ? _annotationCodeId.toMap() : IwsAnnotation_Id.NULL.toMap();
    map.put("ANN_CD", subMap.get("ANN_CD"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsService getIwsName() {
    // Precondition: _iwsNameId is not null. The result is cached in the transient field, which is
    // empty again after Java deserialization, so the entity is then reloaded from the id.
    if (_iwsName == null) {
      _iwsName = _iwsNameId.getEntity();
    }
    return _iwsName;
  }

  private void setIwsName(IwsService aValue) {
    _iwsName = aValue;
    _iwsNameId = aValue == null ? null : aValue.getId();
  }

  private void setIwsNameId(IwsService_Id anId) {
    _iwsNameId = anId;
  }

  public IwsService_Id getIwsNameId() {
    return _iwsNameId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsAnnotation getAnnotationCode() {
    if (_annotationCode == null) {
      _annotationCode = _annotationCodeId.getEntity();
    }
    return _annotationCode;
  }

  private void setAnnotationCode(IwsAnnotation aValue) {
    _annotationCode = aValue;
    _annotationCodeId = aValue == null ? null : aValue.getId();
  }

  private void setAnnotationCodeId(IwsAnnotation_Id anId) {
    _annotationCodeId = anId;
  }

  public IwsAnnotation_Id getAnnotationCodeId() {
    return _annotationCodeId;
  }

  @Override
  public String getEntityName() {
    return "iwsServiceAnnotation";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The names match the getIwsNameId and getAnnotationCodeId getters; both key parts are
    // references, so getSimpleProperties is empty.
    return new String[] {"iwsNameId", "annotationCodeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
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
    // A new list on each call, so a caller that adds to it changes nothing shared.
    return new ArrayList<>();
  }

  @Override
  public Class<IwsServiceAnnotation> getEntityInterface() {
    return IwsServiceAnnotation.class;
  }
}
