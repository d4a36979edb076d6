package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * Data transfer object for the action method entity.
 */
public class ActionMethod_DTO extends AbstractDataTransferObject<ActionMethod> implements Versioned {
  /**
   * The version of the entity.
   */
  private long version;

  /**
   * Action Method Role.
   */
  private String actionMethodRole = "";

  /**
   * Object data area of the business object.
   */
  private Document businessObjectXMLDataArea = null;

  /**
   * Reference to BusinessObject.
   */
  private BusinessObject_Id businessObjectId;

  /**
   * Warning: do not use this field or its getter or setter. It is not a field of the persistent ("per") object but instead refers to a field of the language
   * entity. It is included in this DTO for convenience only.
   */
  private String language_description = "";

  /**
   * Warning: do not use this field or its getter or setter. It is not a field of the persistent ("per") object but instead refers to a field of the language
   * entity. It is included in this DTO for convenience only.
   */
  private String language_longDescription = "";

  /**
   * Returns the entity name of the entity associated with this data transfer object.
   */
  @Override
  public String entityName() {
    // Must stay equal to the entity name in ActionMethod_Id and ActionMethod_Per, which both
    // return "actionMethod".
    return "actionMethod";
  }

  @Override
  public ActionMethod_Id getId() {
    // The stored id is cast, so it has to be an ActionMethod_Id; any other id type fails here with
    // a ClassCastException.
    return (ActionMethod_Id) getAbstractId();
  }

  /**
   * Returns the version field.
   */
  @Override
  public long getVersion() {
    return version;
  }

  /**
   * Sets the value for the version field.
   */
  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Returns the Action Method Role field.
   */
  public String getActionMethodRole() {
    return actionMethodRole;
  }

  /**
   * Sets the value for the Action Method Role field.
   */
  public void setActionMethodRole(String value) {
    // Unlike the id, version and document setters, the role goes through modifyVarCharString with
    // a maximum length of 30.
    this.actionMethodRole = modifyVarCharString("actionMethodRole", value, 30);
  }

  /**
   * Returns the Object data area of the business object field.
   */
  public Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  /**
   * Sets the value for the Object data area of the business object field.
   */
  public void setBusinessObjectXMLDataArea(Document value) {
    this.businessObjectXMLDataArea = value;
  }

  /**
   * Returns the Id of the related BusinessObject.
   */
  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  /**
   * Sets the value for the Id of the related BusinessObject.
   */
  public void setBusinessObjectId(BusinessObject_Id theValue) {
    this.businessObjectId = theValue;
  }

  /**
   * Finds the related BusinessObject entity.
   */
  public BusinessObject fetchBusinessObject() {
    // A missing id and an id whose isNull() is true are treated alike: no lookup is made and null
    // is returned.
    BusinessObject_Id id = getBusinessObjectId();

    if (id == null || id.isNull()) {
      return null;
    }

    return id.getEntity();
  }

  /**
   * Returns the language description field.
   */
  public String getLanguageDescription() {
    return language_description;
  }

  /**
   * Sets the value for the language description field.
   */
  public void setLanguageDescription(String value) {
    // The description goes through modifyVarCharString with a maximum length of 100.
    this.language_description = modifyVarCharString("language_description", value, 100);
  }

  /**
   * Returns the language long description field.
   */
  public String getLanguageLongDescription() {
    return language_longDescription;
  }

  /**
   * Sets the value for the language long description field.
   */
  public void setLanguageLongDescription(String value) {
    // The long description goes through modifyVarCharString with a maximum length of 4000.
    this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
  }

  @Override
  public ActionMethod newEntity() {
    // Delegates to the base class; the entity type comes from the generic parameter ActionMethod.
    return this.abstractNewEntity();
  }
}
