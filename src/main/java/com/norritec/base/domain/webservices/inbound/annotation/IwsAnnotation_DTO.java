/*
 * Holds the values of one IwsAnnotation on their way into the entity. Plain setters store the
 * version, customization owner, data area and the ids of the annotation type and business object,
 * while the two language descriptions pass through modifyVarCharString with their column limits.
 * The fetch methods turn a stored id into its entity, newEntity hands the filled object to
 * abstractNewEntity, and IwsAnnotation_Language.setDTO reads the id and both descriptions when a
 * language row is created.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of IwsAnnotation; newEntity builds the entity from them.
 */
public class IwsAnnotation_DTO extends AbstractDataTransferObject<IwsAnnotation> implements Versioned {

  /**
   * Reported through the Versioned interface; setVersion stores it unchanged.
   */
  private long version;
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  /**
   * The string fields start blank rather than null, so their getters return a string before any
   * setter runs.
   */
  private String businessObjectDataArea = "";
  private IwsAnnotationType_Id annotationTypeId;
  private BusinessObject_Id businessObjectId;
  private String languageDescription = "";
  private String languageLongDescription = "";

  @Override
  public String entityName() {
    return "iwsAnnotation";
  }

  @Override
  public IwsAnnotation_Id getId() {
    // The id is kept by the base class and only cast here, so getAbstractId must hold an
    // IwsAnnotation_Id or the cast throws ClassCastException.
    return (IwsAnnotation_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public String getBusinessObjectDataArea() {
    return businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
    businessObjectDataArea = value;
  }

  public IwsAnnotationType_Id getAnnotationTypeId() {
    return annotationTypeId;
  }

  public void setAnnotationTypeId(IwsAnnotationType_Id theValue) {
    annotationTypeId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public IwsAnnotationType fetchAnnotationType() {
    IwsAnnotationType_Id id = getAnnotationTypeId();
    // A missing id and one whose isNull is true both give null, so getEntity runs only on an id
    // that is set and not null.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id theValue) {
    businessObjectId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public BusinessObject fetchBusinessObject() {
    // Same rule as fetchAnnotationType: a missing id or one whose isNull is true gives null,
    // otherwise getEntity loads the business object.
    BusinessObject_Id id = getBusinessObjectId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    // The value passes through modifyVarCharString with the property name and the limit 60 before
    // it is stored.
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  public String getLanguageLongDescription() {
    return languageLongDescription;
  }

  public void setLanguageLongDescription(String value) {
    // Same path as the short description, with the limit 4000.
    languageLongDescription = modifyVarCharString("languageLongDescription", value, 4000);
  }

  @Override
  public IwsAnnotation newEntity() {
    return abstractNewEntity();
  }
}
