/*
 * Plain holder for one translated row of a deployment part: a composite id pairing the parent part
 * and a language, the customization owner, both descriptions and a version.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class F1DeploymentPart_Language_POJO {
   /**
    * Pairs the parent part's POJO id with a language.
    */
   public F1DeploymentPart_POJO_LanguageId id;
   public HibernatePOJOLookup customizationOwner;
   public String description;
   public String longDescription;
   /**
    * These fields are public while their setters are protected, so code outside the class can
    * still assign them directly.
    */
   public long version;

   public F1DeploymentPart_Language_POJO() {

   }

   public F1DeploymentPart_POJO_LanguageId getId() {
      return id;
   }

   protected void setId(F1DeploymentPart_POJO_LanguageId newId) {
      id = newId;
   }

   public HibernatePOJOLookup getCustomizationOwner() {
      return customizationOwner;
   }

   protected void setCustomizationOwner(HibernatePOJOLookup value) {
      customizationOwner = value;
   }

   public String getDescription() {
      return description;
   }

   protected void setDescription(String value) {
      description = value;
   }

   public String getLongDescription() {
      return longDescription;
   }

   protected void setLongDescription(String value) {
      longDescription = value;
   }

   public long getVersion() {
      return this.version;
   }

   public void setVersion(long newVersion) {
      version = newVersion;
   }

}
