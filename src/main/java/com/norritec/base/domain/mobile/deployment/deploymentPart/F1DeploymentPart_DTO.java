/*
 * Carries one deployment part's values between callers and the F1DeploymentPart entity: its id,
 * optimistic-lock version, customization owner, XML data area, business object id and two
 * language-dependent descriptions. F1DeploymentPart_Language.setDTO reads the owner and both
 * descriptions from here to fill a language row, and F1DeploymentPart_Gen.addLanguageEntity passes
 * a DTO into that path.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class F1DeploymentPart_DTO extends AbstractDataTransferObject<F1DeploymentPart> implements Versioned {
   /**
    * Defines the entity name for this DTO.
    * 
    * @return the string literal "f1DeploymentPart"
    */
   @Override
   public String entityName() {
      // Same entity name that F1DeploymentPart_Id and F1DeploymentPart_POJO_Id return from
      // getEntityName.
      return "f1DeploymentPart";
   }

   /**
    * Returns the object id for this DTO.
    */
   @Override
   public F1DeploymentPart_Id getId() {
      // The cast requires the stored abstract id to be an F1DeploymentPart_Id; any other id type
      // throws ClassCastException here.
      return (F1DeploymentPart_Id) getAbstractId();
   }

   /**
    * The value of the optimistic locking attribute.
    */
   private long version;

   @Override
   public long getVersion() {
      return this.version;
   }

   public void setVersion(long newVersion) {
      version = newVersion;
   }

   /**
    * This field indicates the owner of the definition.
    */
   private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

   public CustomizationOwnerLookup getCustomizationOwner() {
      return customizationOwner;
   }

   public void setCustomizationOwner(CustomizationOwnerLookup value) {
      customizationOwner = value;
   }

   /**
    * Unlike the other fields this has no default, so it stays null until a setter call.
    */
   private Document businessObjectXMLDataArea = null;

   public Document getBusinessObjectXMLDataArea() {
      return businessObjectXMLDataArea;
   }

   public void setBusinessObjectXMLDataArea(Document value) {
      businessObjectXMLDataArea = value;
   }

   /**
    * The unique ID of the business object.
    */
   private BusinessObject_Id businessObjectId;

   public BusinessObject_Id getBusinessObjectId() {
      return businessObjectId;
   }

   public void setBusinessObjectId(BusinessObject_Id theValue) {
      businessObjectId = theValue;
   }

   /**
    * The following method can be used to retrieve the business object associated to this entity.
    */
   public BusinessObject fetchBusinessObject() {
      BusinessObject_Id id = getBusinessObjectId();
      // Both checks are needed, because a non-null id can still be the null id; in either case
      // getEntity is skipped and null is returned.
      if (id != null && !id.isNull())
         return id.getEntity();
      else
         return null;
   }

   private String language_description = "";

   public String getLanguageDescription() {
      return language_description;
   }

   public void setLanguageDescription(String value) {
      // The value goes through modifyVarCharString with its field name and a 60-character limit
      // before it is stored.
      this.language_description = modifyVarCharString("language_description", value, 60);
   }

   private String language_longDescription = "";

   public String getLanguageLongDescription() {
      return language_longDescription;
   }

   public void setLanguageLongDescription(String value) {
      // Same handling as the short description, but with a limit of 4000 characters.
      this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
   }

   @Override
   public F1DeploymentPart newEntity() {
      // Returns the entity built by the base class's abstractNewEntity.
      return abstractNewEntity();
   }
}
