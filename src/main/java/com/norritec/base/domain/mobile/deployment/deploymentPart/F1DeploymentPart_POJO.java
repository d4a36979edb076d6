/*
 * Holds the same data as F1DeploymentPart_DTO in POJO-layer types. The business object is held as
 * a BusinessObject_POJO instead of an id, and the class adds raw sets for deployment items and
 * language entities. Every field has a plain getter and setter with no checks.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class F1DeploymentPart_POJO {

   /**
    * A F1DeploymentPart_POJO_Id, which F1DeploymentPart_POJO_IdType builds from the stored code
    * string.
    */
   private F1DeploymentPart_POJO_Id id;

   private HibernatePOJOLookup customizationOwner;

   private Document businessObjectXMLDataArea;

   private BusinessObject_POJO businessObject;

   /**
    * Raw Set: element types are not checked at compile time.
    */
   private Set f1DeploymentItems;

   public long version;

   /**
    * Not initialized by the constructor, so it stays null until setLanguageEntities is called.
    */
   public Set languageEntities;

   // === DEFAULT CONSTRUCTOR ==========================================>
   public F1DeploymentPart_POJO() {
      // Only the deployment item set gets an empty default here, so its getter returns a usable
      // set until a setter replaces it.
      this.f1DeploymentItems = new HashSet();
   }

   // === BUSINESS METHODS =============================================>
   public F1DeploymentPart_POJO_Id getId() {
      return this.id;
   }

   public void setId(F1DeploymentPart_POJO_Id newId) {
      this.id = newId;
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

   public BusinessObject_POJO getBusinessObject() {
      return this.businessObject;
   }

   public void setBusinessObject(BusinessObject_POJO theValue) {
      this.businessObject = theValue;
   }

   public Set getF1DeploymentItems() {
      return this.f1DeploymentItems;
   }

   public void setF1DeploymentItems(Set newSet) {
      this.f1DeploymentItems = newSet;
   }

   public long getVersion() {
      return this.version;
   }

   public void setVersion(long newVersion) {
      this.version = newVersion;
   }

   public Set getLanguageEntities() {
      return this.languageEntities;
   }

   public void setLanguageEntities(Set newLanguageEntities) {
      this.languageEntities = newLanguageEntities;
   }

   @Override
   public String toString() {
      // The id must be set first; with a null id this line throws NullPointerException.
      return "Entity: " + id.toString();
   }
}
