/*
 * Plain persistence holder for an action method: string id, role, XML data area, referenced
 * business object POJO, characteristics, version and language rows. It has no logic beyond
 * accessors and toString, and both collections are raw Sets.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * POJO entity class for the action method entity.
 */
public class ActionMethod_POJO {
  private ActionMethod_POJO_Id id;

  private String actionMethodRole;
  private Document businessObjectXMLDataArea;
  private BusinessObject_POJO businessObject;
  /**
   * Starts as an empty set, so getCharacteristics returns a non-null set until a setter replaces
   * it.
   */
  private Set characteristics = new HashSet();
  public long version;
  /**
   * Unlike characteristics, this stays null until setLanguageEntities is called.
   */
  public Set languageEntities;

  public ActionMethod_POJO_Id getId() {
    return id;
  }

  public void setId(ActionMethod_POJO_Id newId) {
    id = newId;
  }

  public String getActionMethodRole() {
    return actionMethodRole;
  }

  public void setActionMethodRole(String value) {
    actionMethodRole = value;
  }

  public Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(Document value) {
    businessObjectXMLDataArea = value;
  }

  public BusinessObject_POJO getBusinessObject() {
    return businessObject;
  }

  public void setBusinessObject(BusinessObject_POJO theValue) {
    businessObject = theValue;
  }

  public Set getCharacteristics() {
    return characteristics;
  }

  public void setCharacteristics(Set newSet) {
    characteristics = newSet;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public Set getLanguageEntities() {
    return languageEntities;
  }

  public void setLanguageEntities(Set newLanguageEntities) {
    languageEntities = newLanguageEntities;
  }

  @Override
  public String toString() {
    // Requires id to be set; the text is "Entity: " followed by the id's own string form.
    return "Entity: " + id.toString();
  }

}
