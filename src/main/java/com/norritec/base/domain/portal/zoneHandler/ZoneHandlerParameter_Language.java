/*
 * Holds a zone type parameter's description in one language, keyed by the parameter id plus the
 * language id. A row is created empty within this package, gets its key and fields from a
 * ZoneHandlerParameter_DTO through setDTO, and reaches its parameter through the key.
 * ZoneHandlerParameter_Gen.addLanguageEntity creates a row, fills it for the given language and
 * adds it to the parameter's language rows.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a zone type parameter: its description.
 */
public class ZoneHandlerParameter_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  /**
   * Replaced by the DTO's language description on every setDTO call.
   */
  private String description;
  /**
   * Set from the first DTO seen and kept afterwards.
   */
  private CustomizationOwnerLookup customizationOwner;

  /**
   * Package-private; key and fields stay null until setDTO runs.
   */
  ZoneHandlerParameter_Language() {
    storePersistentFreshnessInfo(this);
  }

  public ZoneHandlerParameter_LanguageId getId() {
    return (ZoneHandlerParameter_LanguageId) getPrivateId();
  }

  private void setId(ZoneHandlerParameter_LanguageId newId) {
    setPrivateId(newId);
  }

  /**
   * Needs the key set by setDTO; the key loads and caches the parameter.
   */
  public ZoneHandlerParameter getParent() {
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
   * Uses the active context language.
   */
  public void setDTO(ZoneHandlerParameter_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * The description is always overwritten; the customization owner is only filled in while none
   * is set.
   */
  public void setDTO(ZoneHandlerParameter_DTO dto, Language language) {
    // The key is set first, so verifyFreshState and privateMarkDirty run with the new key in
    // place.
    ZoneHandlerParameter_LanguageId newId = new ZoneHandlerParameter_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
    // Example: owner A on the first call stays when a later call passes owner B.
    if (null == getCustomizationOwner()) {
      setCustomizationOwner(dto.getCustomizationOwner());
    }
  }

  /**
   * Returns the same parameter as getParent, typed for generic locale code.
   */
  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
