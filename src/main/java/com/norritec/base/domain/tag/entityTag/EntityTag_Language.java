/*
 * Holds the per-language description, long description and customization owner of an entity tag.
 * Each row is keyed by an EntityTag_LanguageId that combines the parent tag id with a language id.
 * EntityTag_Gen.addLanguageEntity creates a row through the package-private constructor and setDTO
 * with an explicit language. EntityTag_Per.completeSetAbstractDTO refreshes the existing row
 * through setDTO with the active context language.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class EntityTag_Language
  extends GenericPersistentEntity implements LanguageBusinessObject {

  private String description;

  private String longDescription;

  private CustomizationOwnerLookup customizationOwner;

  /**
   * Package-private, so rows are created only from this package, as
   * EntityTag_Gen.addLanguageEntity does.
   */
  EntityTag_Language() {
    storePersistentFreshnessInfo(this);
  }

  public EntityTag_LanguageId getId() {
    return (EntityTag_LanguageId) getPrivateId();
  }

  private void setId(EntityTag_LanguageId newId) {
    setPrivateId(newId);
  }

  /**
   * The parent is resolved through the composite id rather than kept in a field here, so setDTO
   * must have set an id first.
   */
  public EntityTag getParent() {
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

  public void setDTO(EntityTag_DTO dto) {
    // The row being written belongs to the active context language, not to a caller-chosen one.
    setDTO(dto, getActiveContextLanguage());
  }

  public void setDTO(EntityTag_DTO dto, Language language) {
    // The key is always rebuilt from the DTO's tag id and the given language, so a DTO for another
    // tag re-keys this row.
    EntityTag_LanguageId newId = new EntityTag_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());
    // The customization owner is copied only while none is set, so later calls keep the first
    // owner; the descriptions are overwritten on every call.
    if (null == getCustomizationOwner()) 
      setCustomizationOwner(dto.getCustomizationOwner());
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
