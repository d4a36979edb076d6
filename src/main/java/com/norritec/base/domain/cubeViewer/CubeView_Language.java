/*
 * Holds a cube view's description and long description in one language, keyed by parent id plus
 * language id. setDTO builds that key and copies the texts, and the getters check freshness before
 * reading.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeView_Language extends com.norritec.base.api.GenericPersistentEntity implements com.norritec.base.api.LanguageBusinessObject {
  private java.lang.String description;
  private java.lang.String longDescription;

  CubeView_Language() {
    super();
    // Records freshness info as soon as the object exists, before setDTO or any getter calls
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public CubeView_LanguageId getId() {
    return (CubeView_LanguageId) getPrivateId();
  }

  private void setId(CubeView_LanguageId newId) {
    setPrivateId(newId);
  }

  public CubeView getParent() {
    return getId().getParent();
  }

  public java.lang.String getDescription() {
    verifyFreshState();
    return description;
  }

  private void setDescription(java.lang.String value) {
    description = value;
  }

  public java.lang.String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  private void setLongDescription(java.lang.String value) {
    longDescription = value;
  }

  public void setDTO(CubeView_DTO dto) {
        // Uses the active context language, so the same DTO yields a different key depending on
        // which language is active at the call.
        setDTO(dto, getActiveContextLanguage());
  }  

  public void setDTO(CubeView_DTO dto, com.norritec.base.domain.common.language.Language ctxLanguage) {
    // The key is set first; verifyFreshState and privateMarkDirty run only after it, and the texts
    // are copied last.
    CubeView_LanguageId newId = new CubeView_LanguageId(dto.getId(),ctxLanguage.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());
  }  

  public com.norritec.base.api.LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
