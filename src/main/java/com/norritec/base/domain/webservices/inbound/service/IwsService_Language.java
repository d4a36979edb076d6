/*
 * Holds one language's description and long description for an IwsService, keyed by a composite id
 * made of the service id and a language id. setDTO fills it from a service DTO, using the active
 * context language when no language is passed, and the parent service is read back from that id.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

public class IwsService_Language extends GenericPersistentEntity implements
		LanguageBusinessObject {

   /**
    * Package-private, so only classes in this package can create instances.
    */
   IwsService_Language() {
      storePersistentFreshnessInfo(this);
   }

      public IwsService_LanguageId getId() {
      return (IwsService_LanguageId) getPrivateId();
   }

      private void setId(IwsService_LanguageId newId) {
      setPrivateId(newId);
   }

      /**
       * Read from the composite id, so the id must be set first; with no id, getId() returns null
       * and this throws NullPointerException.
       */
      public IwsService getParent() {
      return getId().getParent();
   }

      public String getDescription() {
      verifyFreshState();
      return description;
   }

      private void setDescription(String value) {
      this.description = value;
   }

      public String getLongDescription() {
      verifyFreshState();
      return longDescription;
   }

      private void setLongDescription(String value) {
      this.longDescription = value;
   }

      public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
      verifyFreshState();
      return customizationOwner;
   }

      private void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
      this.customizationOwner = value;
   }

    /**
   * @param dto
   *          DTO Data Transfer Object
   */
   public void setDTO(IwsService_DTO dto) {
      setDTO(dto, getActiveContextLanguage());
   }

   /**
    * @param dto
    *           DTO Data Transfer Object
    * @param language
    *           Context Language
    */
   public void setDTO(IwsService_DTO dto, Language language) {
      // A service id S and a language id L give the id (S, L); it is set before the freshness
      // check and the dirty mark.
      IwsService_LanguageId newId = new IwsService_LanguageId(dto.getId(),
            language.getId());
      setId(newId);
      verifyFreshState();
      privateMarkDirty();
      // Both descriptions are overwritten unconditionally, even when the DTO holds null.
      setDescription( dto.getLanguageDescription());
      setLongDescription( dto.getLanguageLongDescription());

      // Only take the customization owner from the DTO when none is set yet.
      if (null == getCustomizationOwner()) {
         setCustomizationOwner( dto.getCustomizationOwner());
      }

   }

   /**
    * Returns the same object as getParent, typed as the generic locale-dependent parent.
    */
   @Override
   public LocaleDependentBusinessEntity getAbstractParent() {
      return getParent();
   }
   
    private String description;
    private String longDescription;
    private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
}
