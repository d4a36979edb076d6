/*
 * Carries the editable values of a deployment type: version, initial JavaScript function,
 * business-object XML data area and id, and the language descriptions. Each string setter passes
 * its value to modifyVarCharString together with the field name and a length limit (60, 60 or
 * 4000) and stores the result. fetchBusinessObject loads the referenced business object only for a
 * non-empty id, and newEntity builds the entity from this DTO through the base class.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class F1DeploymentType_DTO extends
    AbstractDataTransferObject<F1DeploymentType> implements Versioned {

  /**
   * Version number exposed through the Versioned interface.
   */
  private long version;
  /**
   * String fields start as empty strings rather than null.
   */
  private String f1InitialJavascriptFunction = "";
  /**
   * Stays null until set; the setter stores the Document as given, with no length check.
   */
  private Document businessObjectXMLDataArea = null;
  private BusinessObject_Id businessObjectId;
  private String language_description = "";
  private String language_longDescription = "";

  public String entityName() {
    return "f1DeploymentType";
  }

  public F1DeploymentType_DTO() {
  }

  public F1DeploymentType_Id getId() {
    // The base id is cast to this entity's own id type.
    return (F1DeploymentType_Id) getAbstractId();
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getF1InitialJavascriptFunction() {
    return f1InitialJavascriptFunction;
  }

  public void setF1InitialJavascriptFunction(String value) {
    // The stored value is whatever modifyVarCharString returns for this field name and its
    // 60-character limit.
    f1InitialJavascriptFunction = modifyVarCharString(
        "f1InitialJavascriptFunction", value, 60);
  }

  public Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(Document value) {
    businessObjectXMLDataArea = value;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id theValue) {
    businessObjectId = theValue;
  }

  public BusinessObject fetchBusinessObject() {
    BusinessObject_Id id = getBusinessObjectId();
    // A null id and an id whose isNull is true both give null; only a real id is looked up.
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public String getLanguageDescription() {
    return language_description;
  }

  public void setLanguageDescription(String value) {
    // The short description shares the 60-character limit of the function name.
    language_description = modifyVarCharString(
        "language_description", value, 60);
  }

  public String getLanguageLongDescription() {
    return language_longDescription;
  }

  public void setLanguageLongDescription(String value) {
    // The long description allows up to 4000 characters.
    language_longDescription = modifyVarCharString(
        "language_longDescription", value, 4000);
  }

  public F1DeploymentType newEntity() {
    // Builds the entity from this DTO's values through the base class.
    return abstractNewEntity();
  }
}
