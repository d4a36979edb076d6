/*
 * Holds the two key parts of a service annotation for the POJO mapping, each as an object plus its
 * id, and reports the entity name and which properties are references. Unlike
 * IwsServiceAnnotation_Id, the getters return only what a setter stored and never load anything.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.webservices.inbound.IwsAnnotation_POJO;
import com.norritec.base.domain.webservices.inbound.IwsAnnotation_POJO_Id;

/**
 * POJO composite key of IwsServiceAnnotation.
 */
public class IwsServiceAnnotation_POJO_Id extends HibernatePOJOCompositeId {

  private IwsService_POJO _iwsName;
  private IwsService_POJO_Id _iwsNameId;

  public IwsService_POJO getIwsName() {
    return _iwsName;
  }

  /**
   * Keeps the id in step with the object; setIwsNameId alone leaves the object field untouched, so
   * the two can then differ.
   */
  protected void setIwsName(IwsService_POJO aValue) {
    _iwsName = aValue;
    _iwsNameId = aValue == null ? null : aValue.getId();
  }

  protected void setIwsNameId(IwsService_POJO_Id anId) {
    _iwsNameId = anId;
  }

  public IwsService_POJO_Id getIwsNameId() {
    return _iwsNameId;
  }

  private IwsAnnotation_POJO _annotationCode;
  private IwsAnnotation_POJO_Id _annotationCodeId;

  public IwsAnnotation_POJO getAnnotationCode() {
    return _annotationCode;
  }

  protected void setAnnotationCode(IwsAnnotation_POJO aValue) {
    _annotationCode = aValue;
    _annotationCodeId = aValue == null ? null : aValue.getId();
  }

  protected void setAnnotationCodeId(IwsAnnotation_POJO_Id anId) {
    _annotationCodeId = anId;
  }

  public IwsAnnotation_POJO_Id getAnnotationCodeId() {
    return _annotationCodeId;
  }

  @Override
  public String getEntityName() {
    return "iwsServiceAnnotation";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Both key parts are references, so no simple properties remain.
    return new String[] {"iwsNameId", "annotationCodeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
  }
}
