/*
 * Plain data holder for a file integration type record. It carries a string key; lookups for
 * object, classification, status and customization owner; an XML document data area; the linked
 * business object; a version; and the set of language rows. Each field has a plain getter and
 * setter with no checks. The version and the language set are also public fields. toString prints
 * the key, so it needs a non-null id.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.Set;

import org.w3c.dom.Document;

public class FileIntegrationType_POJO {
  private FileIntegrationType_POJO_Id id;

  private HibernatePOJOLookup fileIntegrationObject;

  private HibernatePOJOLookup customizationOwner;

  /**
   * Extra business object data, held as a DOM document.
   */
  private Document businessObjectXMLDataArea;

  private HibernatePOJOLookup fileIntegrationClassification;

  private HibernatePOJOLookup fileIntegrationStatus;

  /**
   * Link to the business object record that describes this type's data.
   */
  private BusinessObject_POJO businessObject;

  public long version;

  /**
   * Raw Set with no element type, so callers must cast each element they read.
   */
  public Set languageEntities;

  public FileIntegrationType_POJO_Id getId() {
    return this.id;
  }

  public void setId(FileIntegrationType_POJO_Id newId) {
    this.id = newId;
  }

  public HibernatePOJOLookup getFileIntegrationObject() {
    return this.fileIntegrationObject;
  }

  public void setFileIntegrationObject(HibernatePOJOLookup value) {
    this.fileIntegrationObject = value;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
    return this.customizationOwner;
  }

  public void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }

  public Document getBusinessObjectXMLDataArea() {
    return this.businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(Document value) {
    this.businessObjectXMLDataArea = value;
  }

  public HibernatePOJOLookup getFileIntegrationClassification() {
    return this.fileIntegrationClassification;
  }

  public void setFileIntegrationClassification(HibernatePOJOLookup value) {
    this.fileIntegrationClassification = value;
  }

  public HibernatePOJOLookup getFileIntegrationStatus() {
    return this.fileIntegrationStatus;
  }

  public void setFileIntegrationStatus(HibernatePOJOLookup value) {
    this.fileIntegrationStatus = value;
  }

  public BusinessObject_POJO getBusinessObject() {
    return businessObject;
  }

  public void setBusinessObject(BusinessObject_POJO theValue) {
    businessObject = theValue;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public Set getLanguageEntities() {
    return languageEntities;
  }

  public void setLanguageEntities(Set newLanguageEntities) {
    this.languageEntities = newLanguageEntities;
  }

  @Override
  public String toString() {
    // Delegates to the id's own toString after a fixed prefix, so the output depends on the id's
    // formatting.
    return "Entity: " + this.id.toString();
  }
}
