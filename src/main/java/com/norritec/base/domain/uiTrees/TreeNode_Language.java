package com.norritec.base.domain.uiTrees;

import com.norritec.base.domain.common.language.Language;

/**
 * One language row of a tree node, keyed by node and language. It holds the description and
 * customization owner.
 */
@SuppressWarnings("serial")
public class TreeNode_Language extends com.norritec.base.api.GenericPersistentEntity implements com.norritec.base.api.LanguageBusinessObject {
   TreeNode_Language() {
      // Freshness info is recorded at construction, so the later verifyFreshState calls have a
      // baseline.
      storePersistentFreshnessInfo(this);
   }

   /**
    * Returns the identifier of this entity.
    */
   public com.norritec.base.domain.uiTrees.TreeNode_LanguageId getId() {
      return (com.norritec.base.domain.uiTrees.TreeNode_LanguageId)getPrivateId();
   }

   /**
    * Sets the identifier of this entity.
    */
   private void setId(com.norritec.base.domain.uiTrees.TreeNode_LanguageId newId) {
      setPrivateId(newId);
   }

   public com.norritec.base.domain.uiTrees.TreeNode getParent() {
      return this.getId().getParent();
   }

   private String description;

   /**
    * Get the description field of the entity.
    */
  public String getDescription()
  {
      // Both getters check freshness before returning a value.
      verifyFreshState();
      return description;
   }

   /**
    * Set the description field of the entity.
    * @param value Java type: String.
    */
  private void setDescription(String value)
  {
      this.description = value;
   }

   private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

   /**
    * Get the customizationOwner field of the entity.
    */
  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner()
  {
      verifyFreshState();
      return customizationOwner;
   }

   /**
    * Set the customizationOwner field of the entity.
    */
  private void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value)
  {
      this.customizationOwner = value;
   }

   /**
    * Sets the values of this LanguageEntity using an instance of the business entity's
    * DataTransferObject.
    * 
    * @param dto 
    *        An instance of the business entity's DTO.
    */
   public void setDTO(com.norritec.base.domain.uiTrees.TreeNode_DTO dto) {
      // Uses the active context language rather than a language given by the caller.
      setDTO(dto, this.getActiveContextLanguage());
   }

   /**
    * Sets the values of this LanguageEntity using an instance of the business entity's
    * DataTransferObject and a language.
    * 
    * @param dto 
    *        An instance of the business entity's DTO.
    * @param language Java type: Language
    */
   public void setDTO(com.norritec.base.domain.uiTrees.TreeNode_DTO dto, Language language) {
      com.norritec.base.domain.uiTrees.TreeNode_LanguageId newId = 
         new com.norritec.base.domain.uiTrees.TreeNode_LanguageId(dto.getId(), language.getId());


      // The id is assigned before the freshness check and the dirty mark, so the row is keyed by
      // the DTO's node id and the given language from then on.
      setId(newId);
      this.verifyFreshState();
      this.privateMarkDirty();

      // The description is overwritten on every call, even with an empty string.
      setDescription(dto.getLanguageDescription());
      // the customization owner is only taken from the dto while it is not yet set
      if (null == this.getCustomizationOwner()) {
         setCustomizationOwner(dto.getCustomizationOwner());
      }
   }

   /**
    * Returns the parent tree node.
    */
    @Override
    public com.norritec.base.api.LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }

}
