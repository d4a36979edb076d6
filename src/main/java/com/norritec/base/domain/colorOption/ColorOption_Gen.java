package com.norritec.base.domain.colorOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.ColorOptionClassLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import org.w3c.dom.Document;

/**
 * Base for the ColorOption entity. Nearly every accessor here throws UnsupportedOperationException
 * and relies on generated persistence code to override it. Calling one on an instance without that
 * override fails at run time.
 */
public abstract class ColorOption_Gen extends GenericLocaleDependentBusinessEntity<ColorOption> {

  // use thisEntity for entity-specific access to this entity
  protected ColorOption thisEntity() {
    // This cast holds only if the runtime object implements ColorOption.
    return (ColorOption)this;
  }

  /**
   * Use when a typed ID is needed. Get this class's ID object based on the current data.
   */
  public ColorOption_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * colorOptionClass accessor method
   */
  public ColorOptionClassLookup getColorOptionClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * foregroundColor accessor method
   */
  public String getForegroundColor() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * backgroundColor accessor method
   */
  public String getBackgroundColor() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * businessObjectXMLDataArea accessor method
   */
  public Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * customizationOwner accessor method
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * businessObject accessor method
   */
  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Populate this entity from the DTO
   */
  public void setDTO(ColorOption_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get a DTO populated from this entity
   */
  @Override
  public ColorOption_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * colorOptionItem accessor method
   */
  public ColorOptionColorOptionItem getColorOptionItem() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Fetch the language entity of this entity
   */
  public ColorOption_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the ID class of the language entity
   */
  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Add a language entity built from the DTO
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto ) {
    // This is the one method implemented at this level. It adds a new language entity on every
    // call, built from the DTO for the given language.
    verifyFreshState();   // ensure that this method is not called on a stale object!
    ColorOption_Language languageEntity = new ColorOption_Language();
    // The DTO must be a ColorOption_DTO; any other type throws ClassCastException.
    languageEntity.setDTO((ColorOption_DTO)dto,language);
    getLanguageEntities().add(languageEntity);
  }

  /**
   * Fetch the language description
   */
  public String fetchLanguageDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * set DTO for this entity
   */
  @Override
  public void setDTO(DataTransferObject<ColorOption> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * delete business object
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
