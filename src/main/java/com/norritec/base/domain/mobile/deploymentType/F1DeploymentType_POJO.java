/*
 * Holds the state of a deployment type as plain fields: its key, a script-function name, an XML
 * data area, a business object link, four association sets, a version and its language entities.
 * Every method only reads or replaces one field, with no checks or copying, so callers share the
 * very sets they get.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Deployment Type POJO
 */
public class F1DeploymentType_POJO {
  private F1DeploymentType_POJO_Id id;
  private String f1InitialJavascriptFunction;
  private Document businessObjectXMLDataArea;
  private BusinessObject_POJO businessObject;
  /**
   * These four association sets start empty rather than null, so callers can add to them at once;
   * a setter may later replace one with any set, null included.
   */
  private Set userGroups = new HashSet();
  private Set deploymentParts = new HashSet();
  private Set mdtTypes = new HashSet();
  private Set messageCategories = new HashSet();
  /**
   * Public, so it can be changed directly as well as through setVersion.
   */
  public long version;
  /**
   * Unlike the other sets, this one has no initial value and stays null until setLanguageEntities
   * is called.
   */
  public Set languageEntities;

  public F1DeploymentType_POJO() {
  }

  public F1DeploymentType_POJO_Id getId() {
    return id;
  }

  public void setId(F1DeploymentType_POJO_Id newId) {
    id = newId;
  }

  public String getF1InitialJavascriptFunction() {
    return f1InitialJavascriptFunction;
  }

  public void setF1InitialJavascriptFunction(String value) {
    f1InitialJavascriptFunction = value;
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

  public Set getUserGroups() {
    return userGroups;
  }

  public void setUserGroups(Set newSet) {
    userGroups = newSet;
  }

  public Set getDeploymentParts() {
    return deploymentParts;
  }

  public void setDeploymentParts(Set newSet) {
    deploymentParts = newSet;
  }

  public Set getMdtTypes() {
    return mdtTypes;
  }

  public void setMdtTypes(Set newSet) {
    mdtTypes = newSet;
  }

  public Set getMessageCategories() {
    return messageCategories;
  }

  public void setMessageCategories(Set newSet) {
    messageCategories = newSet;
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

  /**
   * Needs id to be set first; with a null id, id.toString() throws NullPointerException.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }
}
