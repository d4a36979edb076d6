package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class F1DeploymentPart_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
   // Instance Variable declarations
   private F1DeploymentPart_POJO_Id parentId;
   /**
    * parent is transient and never reloaded. After deserialization, or when built from ids,
    * getParent returns null.
    */
   private transient F1DeploymentPart_POJO parent;

   // Constructors
   F1DeploymentPart_POJO_LanguageId() {
   }

   /**
    * This constructor is used in generating queries for the association between class
    * <code>F1DeploymentPart_Language</code> and <code>F1DeploymentPart</code> entities. Creates an instance of this class with
    * the public given key elements.
    * 
    * @param theParent The parent entity.
    * @param theLanguage
    */
   public F1DeploymentPart_POJO_LanguageId(F1DeploymentPart_POJO theParent, Language_POJO theLanguage) {
      super();
      // theParent must not be null, because its id is read at once.
      setParent(theParent);
      setLanguage(theLanguage);
   }

   /**
    * This constructor is used to create an entity id using the individual object ids that represents it.
    * 
    * @param theParentId The id for the parent entity.
    * @param theLanguageId
    */
   public F1DeploymentPart_POJO_LanguageId(F1DeploymentPart_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
      super();
      // This form sets only the ids, so the parent reference stays null.
      setParentId(theParentId);
      setLanguageId(theLanguageId);
   }

   // Relationship Getters
   /**
    * Get the id of the parent.
    * 
    */
   public F1DeploymentPart_POJO_Id getParentId() {
      return this.parentId;
   }

   /**
    * Get the parent object reference.
    * 
    * @return The parent entity.
    */
   public F1DeploymentPart_POJO getParent() {
      // Returns only what was stored and does not look up the parent from parentId.
      return this.parent;
   }

   /**
    * Set the relationship to the parent class.
    * 
    * @param theParentId The id for the parent entity.
    */
   private void setParentId(F1DeploymentPart_POJO_Id theParentId) {
      this.parentId = theParentId;
   }

   /**
    * Set the parent object reference.
    * 
    * @param newParent The parent entity.
    */
   private void setParent(F1DeploymentPart_POJO newParent) {
      this.parent = newParent;
      // Keeps parentId in step with the parent passed in.
      this.parentId = newParent.getId();
   }
}
