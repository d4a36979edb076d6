/*
 * Language row of a zone type, keyed by the zone type's id plus a language. Its setters are
 * private, and within this class only setDTO calls them, copying the descriptions and, at most
 * once, the customization owner from a ZoneHandler_DTO. ZoneHandler_Gen.addLanguageEntity creates
 * a row with the package-private constructor, fills it with setDTO for a given language, and adds
 * it to the parent's language entities.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a zone type: its description and long description.
 */
public class ZoneHandler_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  private String description;
  private String longDescription;
  private CustomizationOwnerLookup customizationOwner;

  ZoneHandler_Language() {
    // Registers this instance for the freshness checks made in the getters.
    storePersistentFreshnessInfo(this);
  }

  public ZoneHandler_LanguageId getId() {
    return (ZoneHandler_LanguageId) getPrivateId();
  }

  private void setId(ZoneHandler_LanguageId newId) {
    setPrivateId(newId);
  }

  public ZoneHandler getParent() {
    // The parent comes from the id, which loads it on first use and caches it.
    return getId().getParent();
  }

  public String getDescription() {
    verifyFreshState();
    return description;
  }

  private void setDescription(String value) {
    description = value;
  }

  public String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  private void setLongDescription(String value) {
    longDescription = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public void setDTO(ZoneHandler_DTO dto) {
    // Uses the language active in the current context.
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * The descriptions are always overwritten; the customization owner is only filled in while none
   * is set.
   */
  public void setDTO(ZoneHandler_DTO dto, Language language) {
    // The DTO must carry the zone type's id, and the id is set before the freshness check and the
    // writes.
    ZoneHandler_LanguageId newId = new ZoneHandler_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    // Marks the row as changed before its fields are written.
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());
    // Goes through the checking getter, so an owner already set on the row is kept.
    if (null == getCustomizationOwner()) {
      setCustomizationOwner(dto.getCustomizationOwner());
    }
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
