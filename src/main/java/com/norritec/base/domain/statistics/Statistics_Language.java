package com.norritec.base.domain.statistics;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Language entity business object implementation.
 */
@SuppressWarnings({"rawtypes", "unchecked", "serial"})
public class Statistics_Language extends GenericPersistentEntity implements LanguageBusinessObject {
  private String description;
  private String longDescription;

  // The constructor is package-private and records freshness info up front. Without it, the
  // verifyFreshState calls in the getters and in setDTO would have nothing to check against.
  Statistics_Language() {
    storePersistentFreshnessInfo(this);
  }

  public Statistics_LanguageId getId() {
    return (Statistics_LanguageId)getPrivateId();
  }

  private void setId(Statistics_LanguageId newId) {
    setPrivateId(newId);
  }

  /**
   * Get the parent business entity (Statistics).
   */
  public Statistics getParent() {
    return getId().getParent();
  }

  /**
   * Statistics_Language.DESCRIPTION#Field Definition
   */
  public String getDescription() {
    // Both getters check freshness before returning the cached value.
    verifyFreshState();
    return this.description;
  }

  private void setDescription(String newDescription) {
    this.description = newDescription;
  }

  /**
   * Statistics_Language.LONGDESCRIPTION#Field Definition
   */
  public String getLongDescription() {
    verifyFreshState();
    return this.longDescription;
  }

  private void setLongDescription(String newLongDescription) {
    this.longDescription = newLongDescription;
  }

  /**
   * Set this child BO's values from a child DTO, using the active context language.
   */
  public void setDTO(Statistics_DTO theDTO) {
    // The row is keyed to whichever language is active in the context at the time of the call.
    setDTO(theDTO, getActiveContextLanguage());
  }

  /**
   * Set this child BO's values from a child DTO.
   * @param theDTO a child business data container from parent DTO.
   *
   */
  public void setDTO(Statistics_DTO theDTO, Language theLanguage) {
    // The id is built from keys only, the DTO's id and the language's id, so no parent or language
    // entity is loaded here.
    Statistics_LanguageId id = new Statistics_LanguageId(theDTO.getId(), theLanguage.getId());

    // The id is set before the freshness check and the dirty mark, so both act on an entity that
    // already has its key.
    setId(id);

    verifyFreshState();
    // The entity is marked dirty before the descriptions are copied over.
    privateMarkDirty();

    setDescription(theDTO.getLanguageDescription());
    setLongDescription(theDTO.getLanguageLongDescription());
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return this.getParent();
  }
}
