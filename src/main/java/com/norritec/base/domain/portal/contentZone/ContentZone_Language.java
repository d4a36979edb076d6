/*
 * Per-language child row of a zone, holding its description, override description and
 * customization owner. Values come in only through setDTO, which rebuilds the row's key from the
 * DTO's zone id and a language, marks the row dirty and copies the fields. The getters check
 * freshness before reading. getParent resolves the zone through the key, so the key must be set
 * first.
 */
package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a zone: its description and the description that overrides it.
 */
public class ContentZone_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  private String description;
  private String overRideDescription;
  private CustomizationOwnerLookup customizationOwner;

  ContentZone_Language() {
    // Stores freshness information at creation, before any getter or setDTO calls
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public ContentZone_LanguageId getId() {
    return (ContentZone_LanguageId) getPrivateId();
  }

  private void setId(ContentZone_LanguageId newId) {
    setPrivateId(newId);
  }

  public ContentZone getParent() {
    return getId().getParent();
  }

  public String getDescription() {
    verifyFreshState();
    return description;
  }

  private void setDescription(String value) {
    description = value;
  }

  public String getOverRideDescription() {
    verifyFreshState();
    return overRideDescription;
  }

  private void setOverRideDescription(String value) {
    overRideDescription = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  /**
   * Keys the row to the language of the active context.
   */
  public void setDTO(ContentZone_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * The descriptions are always overwritten; the customization owner is only filled in while none
   * is set.
   */
  public void setDTO(ContentZone_DTO dto, Language language) {
    // The key is rebuilt on every call, so a second call with another DTO or language moves the
    // row to a new key.
    ContentZone_LanguageId newId = new ContentZone_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
    setOverRideDescription(dto.getLanguageOverRideDescription());
    // Read through the getter, so freshness is checked again; an owner set by an earlier call is
    // kept.
    if (null == getCustomizationOwner()) {
      setCustomizationOwner(dto.getCustomizationOwner());
    }
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    // Gives the zone as the locale-dependent parent that the language interface expects.
    return getParent();
  }
}
