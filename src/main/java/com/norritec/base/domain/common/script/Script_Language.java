package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Represents a language-dependant version of a Script. 
 */
public class Script_Language extends GenericPersistentEntity implements LanguageBusinessObject {
  
private String longDescription;
  
  private CustomizationOwnerLookup customizationOwner;
  
  private String detailDescription;
  
  /**
   * Freshness info is stored at construction; every getter calls verifyFreshState before reading a
   * field.
   */
  Script_Language() {
    storePersistentFreshnessInfo(this);
  }
  
  public Script_LanguageId getId() {
    return (Script_LanguageId) getPrivateId();
  }

  private void setId(Script_LanguageId newId) {
    setPrivateId(newId);
  }

  public Script getParent() {
    return getId().getParent();
  }
    
  /**
   * Returns the long description for this Script, specific to the associated Language. 
   */
  public String getLongDescription() {
    verifyFreshState();
    
    return longDescription;
  }  
  
  private void setLongDescription(String value) {
    longDescription = value;
  }  
  
  /**
   * Returns the customization owner for this language for this Script. 
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    
    return customizationOwner;
  }  
  
  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }  
  
  /**
   * Returns the detail description for this Script, specific to the associated Language. 
   */
  public String getDetailDescription() {
    verifyFreshState();
    
    return detailDescription;
  }  
  
  private void setDetailDescription(String value) {
    detailDescription = value;
  }  
  

  /**
   * Set the DTO values for this applicable to the currently in effect language. 
   */
  public void setDTO(Script_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Set the DTO values for this LBO , Applicable to the language passed in.
   */
  public void setDTO(Script_DTO dto, Language language) {
    // The id is set from the DTO's script id and the given language before verifyFreshState and
    // privateMarkDirty, so both run against the new key.
    Script_LanguageId newId = new Script_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();  
    
    setLongDescription(dto.getLanguageLongDescription());
    
    // The owner is taken from the DTO only while still null, so later calls keep the first owner;
    // both descriptions are always overwritten.
    if (null == getCustomizationOwner())
      setCustomizationOwner(dto.getCustomizationOwner());
    setDetailDescription(dto.getLanguageDetailDescription());
  }
    
  /**
   * Return the parent object of this Language Entity.
   */
  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
