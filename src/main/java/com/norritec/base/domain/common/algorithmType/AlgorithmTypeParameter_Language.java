package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Language child of AlgorithmTypeParameter.
 */
public class AlgorithmTypeParameter_Language extends GenericPersistentEntity implements LanguageBusinessObject{

  /**
   * Standard constructor
   */
  AlgorithmTypeParameter_Language()
  {
    super();
    // Records freshness info at construction; every getter calls verifyFreshState before reading a
    // field.
    storePersistentFreshnessInfo(this);
  }


  /**
   * This method is for internal use only. 
   */
  @Override
  public AlgorithmTypeParameter_LanguageId getId() {
    return ((AlgorithmTypeParameter_LanguageId)(this.getPrivateId()));
  }


  /**
   * This method is for internal use only. 
   */
  private void setId(AlgorithmTypeParameter_LanguageId newId) {
    this.setPrivateId(newId);
  }


  /**
   * Gets the instance specified as the parent of this AlgorithmTypeParameter_Language instance.
   */
  public AlgorithmTypeParameter getParent()
  {
    return ((AlgorithmTypeParameter_LanguageId)this.getId()).getParent();
    
  }


  /**
   * Property parameterLabel: the label of the parameter.
   */
  private String parameterLabel;

  /**
   * Gets the value of the parameterLabel property.
   */
  public String getParameterLabel()
  {
    this.verifyFreshState();
    return this.parameterLabel;
  }

  /**
   * This method is for internal use only. 
   */
  private void setParameterLabel(String value)
  {
    this.parameterLabel = value;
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
  public void setDTO(AlgorithmTypeParameter_DTO dto)
  {
    this.setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Sets properties from the DTO for the given language. The customization owner is only set if not yet populated.
   */
  public void setDTO(AlgorithmTypeParameter_DTO dto, Language language)  
  {
    // The id pairs the parent DTO's id with the language id, so a call re-keys this row to that
    // parent and language.
    AlgorithmTypeParameter_LanguageId newId =
      new AlgorithmTypeParameter_LanguageId(
        dto.getId(), language.getId());
    setId(newId);
    
    // Marked dirty before any field changes, because the private setters below never mark dirty
    // themselves.
    this.verifyFreshState();
    this.privateMarkDirty();
    


    this.setParameterLabel(dto.getLanguageParameterLabel());

    // An existing owner is kept, so a DTO can fill the owner once but never replace it.
    if (null == this.getCustomizationOwner())
    {
      this.setCustomizationOwner(dto.getCustomizationOwner());
    }

  }
	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		// Exposes the same parent through the locale-dependent view.
		return this.getParent();
	}

 }
