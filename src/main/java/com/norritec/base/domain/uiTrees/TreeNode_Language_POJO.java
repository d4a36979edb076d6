package com.norritec.base.domain.uiTrees;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain persistence holder for a language row: id, description, customization owner and version.
 * The fields are public; the setters other than setVersion are protected.
 */
public class TreeNode_Language_POJO {
   public com.norritec.base.domain.uiTrees.TreeNode_POJO_LanguageId id;

   public String description;

   /**
    * The owner is kept as a HibernatePOJOLookup, not as the typed CustomizationOwnerLookup used by
    * TreeNode_Language.
    */
   public com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

   public long version;

   /**
    * Returns the id of this entity.
    * @return TreeNode_POJO_LanguageId
    */
   public com.norritec.base.domain.uiTrees.TreeNode_POJO_LanguageId getId() {
      return id;
   }
   
   /**
    * Sets the id of this entity.
    * @param newId TreeNode_POJO_LanguageId
    */
   protected void setId(com.norritec.base.domain.uiTrees.TreeNode_POJO_LanguageId newId) {
      this.id = newId;
   }

   /**
    * Returns the description field of the entity.
    * @return String
    */
   public String getDescription() {
      return this.description;
   }

   /**
    * Sets the description field of the entity.
    * @param value String
    */
   protected void setDescription(String value) {
      this.description = value;
   }

   /**
    * Returns the customizationOwner field of the entity.
    * @return HibernatePOJOLookup
    */
   public HibernatePOJOLookup getCustomizationOwner() {
      return this.customizationOwner;
   }

   /**
    * Sets the customizationOwner field of the entity.
    * @param value HibernatePOJOLookup
    */
   protected void setCustomizationOwner(HibernatePOJOLookup value) {
      this.customizationOwner = value;
   }

   /**
    * Get the version of the entity when it was read.
    * @return long
    */
   public long getVersion() {
      return this.version;
   }

   /**
    * Set the version of the entity when it was read.
    * @param newVersion long
    */
   public void setVersion(long newVersion) {
      this.version = newVersion;
   }

}
