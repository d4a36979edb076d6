/*
 * Holds one language's description, long description and customization owner for an inbound
 * service. Its id combines the parent service id with a language id. Getters call verifyFreshState
 * before returning a value, and all setters are private, so values change only through setDTO.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class XaiInService_Language extends GenericPersistentEntity implements
    LanguageBusinessObject {
  private CustomizationOwnerLookup customizationOwner;
  private String longDescription;
  private String description;

  /**
   * Package-private; records persistent freshness info as soon as an instance is created.
   */
  XaiInService_Language() {
    storePersistentFreshnessInfo(this);
  }

  
  public XaiInService_LanguageId getId() {
    return (XaiInService_LanguageId) getPrivateId();
  }
  
  private void setId(XaiInService_LanguageId newId) {
    setPrivateId(newId);
  }
  
  /**
   * The parent service is reached through the composite id, so setDTO must have set an id first.
   */
  public XaiInService getParent() {
    return getId().getParent();
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }
  
  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }
  
  public String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }
  
  private void setLongDescription(String value) {
    longDescription = value;
  }
  
  public String getDescription() {
    verifyFreshState();
    return description;
  }
  
  private void setDescription(String value) {
    description = value;
  }
  
  /**
   * Uses the active context language when none is given.
   */
  public void setDTO(XaiInService_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }
   
  /**
   * Builds a new composite id from the DTO's service id and the language, then marks the row
   * dirty. A customization owner already set is kept, and only a null one is copied from the DTO.
   * Both descriptions are always overwritten with the DTO's language-specific values.
   */
  public void setDTO(XaiInService_DTO dto, Language language) {
    XaiInService_LanguageId newId = new XaiInService_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();
    if (null == this.getCustomizationOwner()) {
      this.setCustomizationOwner(dto.getCustomizationOwner());
    }
    setLongDescription(dto.getLanguageLongDescription());
    setDescription(dto.getLanguageDescription());
  }
  
  /**
   * Exposes the owning service as the locale-dependent parent.
   */
  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
