package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

@SuppressWarnings("unused")
public class F1DeploymentPart_LanguageId extends LanguageObjectId<F1DeploymentPart_Language> {
   // Instance Variable declarations
   private volatile F1DeploymentPart_Id parentId;
   /**
    * parent is transient, so it is not serialized and is rebuilt from parentId on demand. Both
    * fields are volatile so other threads see the latest write.
    */
   private transient volatile F1DeploymentPart parent;

   // Constructors
   F1DeploymentPart_LanguageId() {
   }

   /**
    * This constructor is used in generating queries for the association between class
    * <code>F1DeploymentPart_Language</code> and <code>F1DeploymentPart</code> entities. Creates an instance of this class with
    * the public given key elements.
    * 
    * @param theParent The parent entity.
    */
   public F1DeploymentPart_LanguageId(F1DeploymentPart theParent, Language theLanguage) {
      super();
      // Sets parent and parentId together, so theParent must not be null.
      setParent(theParent);
      setLanguage(theLanguage);
   }

   /**
    * This constructor is used to create an entity id using the individual object ids that represents it.
    * 
    * @param theParentId The id for the parent entity.
    */
   public F1DeploymentPart_LanguageId(F1DeploymentPart_Id theParentId, Language_Id theLanguageId) {
      super();
      // This form leaves parent null; getParent loads it on first use.
      setParentId(theParentId);
      setLanguageId(theLanguageId);
   }

   @Override
   public EntityId getAbstractParentId() {
      return parentId;
   }

   // Relationship Getters
   /**
    * Get the id of the parent.
    * 
    * @return The id for the parent entity.
    */
   public F1DeploymentPart_Id getParentId() {
      return parentId;
   }

   /**
    * Get the entity (lazy loaded) for the parent.
    * 
    * @return The parent entity.
    */
   public F1DeploymentPart getParent() {
      // Lazy load. Two threads may both load and store the same entity, which is harmless.
      // parentId must be set, or this throws NullPointerException.
      if (parent == null)
         parent = parentId.getEntity();

      return parent;
   }

   // Relationship setters
   /**
    * Set the relationship to the parent class.
    * 
    * @param theParentId The id for the parent entity.
    */
   private void setParentId(F1DeploymentPart_Id theParentId) {
      parentId = theParentId;
   }

   /**
    * Set the parent object reference.
    * 
    * @param newParent The parent entity.
    */
   private void setParent(F1DeploymentPart newParent) {
      parent = newParent;
      // parentId always follows the entity passed in.
      parentId = newParent.getId();
   }
}
