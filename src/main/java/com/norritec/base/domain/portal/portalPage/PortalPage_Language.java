/*
 * Holds the description of a portal page in one language, keyed by the page id plus the language
 * id. A row is created empty within this package, gets its key and fields from a PortalPage_DTO
 * through setDTO, and reaches its page through the key. PortalPage_Gen.addLanguageEntity creates a
 * row, fills it with setDTO for the given language and adds it to the page's language rows.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a portal page: its description.
 */
public class PortalPage_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  /**
   * Copied from the DTO's language description on each setDTO call.
   */
  private String description;
  /**
   * Set once from the DTO and kept on later setDTO calls.
   */
  private CustomizationOwnerLookup customizationOwner;

  /**
   * Package-private, so only code in this package builds rows; key and fields stay null until
   * setDTO runs.
   */
  PortalPage_Language() {
    storePersistentFreshnessInfo(this);
  }

  public PortalPage_LanguageId getId() {
    return (PortalPage_LanguageId) getPrivateId();
  }

  private void setId(PortalPage_LanguageId newId) {
    setPrivateId(newId);
  }

  /**
   * Needs the key that setDTO assigns; the key loads the page on first use and caches it.
   */
  public PortalPage getParent() {
    return getId().getParent();
  }

  public String getDescription() {
    verifyFreshState();
    return description;
  }

  private void setDescription(String value) {
    description = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  /**
   * Uses the active context language, where the other overload takes the language explicitly.
   */
  public void setDTO(PortalPage_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * The description is always overwritten; the customization owner is only filled in while none
   * is set.
   */
  public void setDTO(PortalPage_DTO dto, Language language) {
    // The key is built before any field is set, so verifyFreshState and privateMarkDirty run
    // against the new key.
    PortalPage_LanguageId newId = new PortalPage_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
    // Example: a first call with owner A stores A; a second call with owner B keeps A, while the
    // description still changes.
    if (null == getCustomizationOwner()) {
      setCustomizationOwner(dto.getCustomizationOwner());
    }
  }

  /**
   * Returns the same page as getParent, reached through the generic LocaleDependentBusinessEntity
   * type.
   */
  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
