/*
 * Stores one language's description, long description and customization owner for an insight type,
 * keyed by the insight type id plus a language id. setDTO fills an instance from an
 * InsightType_DTO, either for a given language or for the active context language. Each public
 * getter runs verifyFreshState before returning its field.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public  class InsightType_Language extends GenericPersistentEntity implements LanguageBusinessObject   {

  public InsightType_LanguageId getId() {
    return (InsightType_LanguageId)getPrivateId();
  }

  private void setId(InsightType_LanguageId newId) {
     setPrivateId(newId);
  }

  public InsightType getParent() {
    return getId().getParent();
  }


  private String description;
  private void setDescription(String value) {
    description = value;
  }
  public String getDescription() {
    verifyFreshState();
    return description;
  }

  private String longDescription;
  private void setLongDescription(String value) {
    longDescription = value;
  }
  public String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  private CustomizationOwnerLookup customizationOwner;
  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }
	 public void setDTO(InsightType_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

	 /**
	  * Sets the id before the freshness check and the dirty mark. The customization owner is
	  * copied only while it is still null, so a later call with a different owner keeps the first
	  * one, but both descriptions are overwritten on every call.
	  */
	 public void setDTO(InsightType_DTO dto, Language language) {
    InsightType_LanguageId newId = new InsightType_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();

			privateMarkDirty();

    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());
    
    if (null == getCustomizationOwner()) {
      setCustomizationOwner(dto.getCustomizationOwner());
    }
  }



	 InsightType_Language() {
		storePersistentFreshnessInfo(this);
	}


  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
      return this.getParent();
  }

}
