package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * The purpose is to capture the necessary business object instance elements for determining if a business object instance is
 * used in a deployment.
 */
public class F1DeploymentPart_Language extends GenericPersistentEntity implements LanguageBusinessObject {
   // Fields Declarations
   /**
    * This field indicates the owner of the definition.
    */
   private CustomizationOwnerLookup customizationOwner;

   /**
    * Language row for one deployment part. Only setDTO writes these fields.
    */
   private String description;

   private String longDescription;

   // Constructor and Id
   /**
    * Create an default instance of the entity.
    */
   F1DeploymentPart_Language() {
      /*
       * Store the consistency information about this entity.
       */
      storePersistentFreshnessInfo(this);
   }

   /**
    * Get the Id for the entity, cast to the proper type so that other methods don't have to cast it.
    * 
    * @return The Id for this entity.
    */
   public F1DeploymentPart_LanguageId getId() {
      // The private id is always set through setId, so the cast holds once setDTO has run.
      return (F1DeploymentPart_LanguageId) getPrivateId();
   }

   /**
    * Set the Id for this entity. This is used during the creation of objects to set the primary key.
    * 
    * @param newId The Id to be set.
    */
   private void setId(F1DeploymentPart_LanguageId newId) {
      setPrivateId(newId);
   }

   // Relationship Getters
   /**
    * Returns the parent entity referenced by this entity's id.
    */
   public F1DeploymentPart getParent() {
      // Resolved through the id, so it needs the key set by setDTO.
      return getId().getParent();
   }

   /**
    * This field indicates the owner of the definition.
    */
   public CustomizationOwnerLookup getCustomizationOwner() {
      // Each getter checks freshness before reading, so stale values are rejected rather than
      // returned.
      verifyFreshState();
      return this.customizationOwner;
   }

   /**
    * This field indicates the owner of the definition.
    */
   private void setCustomizationOwner(CustomizationOwnerLookup value) {
      this.customizationOwner = value;
   }

   public String getDescription() {
      verifyFreshState();
      return this.description;
   }

   private void setDescription(String value) {
      this.description = value;
   }

   public String getLongDescription() {
      verifyFreshState();
      return this.longDescription;
   }

   private void setLongDescription(String value) {
      this.longDescription = value;
   }

   /**
    * Sets the DTO value for the children table.
    * 
    * @param dto The <code>F1DeploymentPart_DTO</code> for this language row.
    */
   public void setDTO(F1DeploymentPart_DTO dto) {
      // Uses the active context language. Call the two-argument form to write any other language.
      setDTO(dto, getActiveContextLanguage());
   }

   /**
    * Sets the DTO value for the children table.
    * 
    * @param dto The <code>F1DeploymentPart_DTO</code> for this language row.
    * @param language The language for the translation.
    */
   public void setDTO(F1DeploymentPart_DTO dto, Language language) {
      // The key is built from the DTO's id and the language's id, so neither dto nor language may
      // be null.
      F1DeploymentPart_LanguageId newId = new F1DeploymentPart_LanguageId(dto.getId(), language.getId());
      setId(newId);
      verifyFreshState();

      // Marks the row as changed so the new values are persisted.
      privateMarkDirty();
      // The owner is copied only on the first call. Later calls keep it, while both descriptions
      // are always overwritten, even with empty text.
      if (null == this.getCustomizationOwner())
         setCustomizationOwner(dto.getCustomizationOwner());
      setDescription(dto.getLanguageDescription());
      setLongDescription(dto.getLanguageLongDescription());
   }

   // Relationship Fetch Methods
   @Override
   public LocaleDependentBusinessEntity getAbstractParent() {
      return this.getParent();
   }
}
