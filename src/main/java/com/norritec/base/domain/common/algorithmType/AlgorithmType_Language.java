package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Language child of AlgorithmType.
 */
public class AlgorithmType_Language extends GenericPersistentEntity implements LanguageBusinessObject{

  /**
   * Standard constructor
   */
  AlgorithmType_Language()
  {
    super();
    // Records freshness info at construction; each getter calls verifyFreshState before reading
    // its field.
    storePersistentFreshnessInfo(this);
  }


  /**
   * This method is for internal use only. 
   */
  @Override
  public AlgorithmType_LanguageId getId() {
    return ((AlgorithmType_LanguageId)(this.getPrivateId()));
  }


  /**
   * This method is for internal use only. 
   */
  private void setId(AlgorithmType_LanguageId newId) {
    this.setPrivateId(newId);
  }


  /**
   * Gets the instance specified as the parent of this AlgorithmType_Language instance.
   */
  public AlgorithmType getParent()
  {
    return ((AlgorithmType_LanguageId)this.getId()).getParent();
    
  }


  /**
   * Property description.
   */
  private String description;

  /**
   * Gets the value of the description property.
   */
  public String getDescription()
  {
    this.verifyFreshState();
    return this.description;
  }

  /**
   * This method is for internal use only. 
   */
  private void setDescription(String value)
  {
    this.description = value;
  }


  /**
   * Property longDescription.
   */
  private String longDescription;

  /**
   * Gets the value of the longDescription property.
   */
  public String getLongDescription()
  {
    this.verifyFreshState();
    return this.longDescription;
  }

  /**
   * This method is for internal use only. 
   */
  private void setLongDescription(String value)
  {
    this.longDescription = value;
  }


  /**
   * Property customizationOwner.
   */
  private CustomizationOwnerLookup customizationOwner;

  /**
   * Gets the value of the customizationOwner property.
   */
  public CustomizationOwnerLookup getCustomizationOwner()
  {
    this.verifyFreshState();
    return this.customizationOwner;
  }

  /**
   * This method is for internal use only. 
   */
  private void setCustomizationOwner(CustomizationOwnerLookup value)
  {
    this.customizationOwner = value;
  }


  /**
   * Sets properties from the DTO using the active context language.
   */
  public void setDTO(AlgorithmType_DTO dto)
  {
    this.setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Sets properties from the DTO for the given language. The customization owner is only set if not yet populated.
   */
  public void setDTO(AlgorithmType_DTO dto, Language language)  
  {
    // The id pairs the parent DTO's id with the language id, so setting a DTO re-keys this row to
    // that parent and language.
    AlgorithmType_LanguageId newId =
      new AlgorithmType_LanguageId(
        dto.getId(), language.getId());
    setId(newId);
    
    // Marked dirty before fields change, since the private setters below do not mark dirty.
    this.verifyFreshState();
    this.privateMarkDirty();
    


    this.setDescription(dto.getLanguageDescription());


    // Both descriptions are overwritten from the DTO on every call, null values included.
    this.setLongDescription(dto.getLanguageLongDescription());

    // An owner that is already set is kept, so only the first DTO with an owner decides it.
    if (null == this.getCustomizationOwner())
    {
      this.setCustomizationOwner(dto.getCustomizationOwner());
    }

  }
	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		// Returns the same parent through the locale-dependent view.
		return this.getParent();
	}

 }
