package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base layer whose accessors all throw UnsupportedOperationException; EntityTag_Per overrides them
 * with the real state. Only getSortedCharacteristicsOfType and addLanguageEntity run as written
 * here.
 */
public abstract class EntityTag_Gen
    extends GenericLocaleDependentBusinessEntity<com.norritec.base.domain.tag.entityTag.EntityTag> {

  /**
   * The cast holds only for subclasses that also implement EntityTag, as EntityTag_Per does.
   */
  protected com.norritec.base.domain.tag.entityTag.EntityTag thisEntity() {
    return (com.norritec.base.domain.tag.entityTag.EntityTag) this;
  }

  public com.norritec.base.domain.tag.entityTag.EntityTag_Id getId() {
    throw new UnsupportedOperationException
      ("This method should be overridden by generated persistence code" );
  }

  public com.norritec.base.api.lookup.TagClassLookup getTagClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  public com.norritec.base.api.lookup.TagStatusLookup getTagStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  public java.lang.String getBusinessObjectDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException
      ("This method should be overridden by generated persistence code" );
  }

  public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id getMaintenanceObjectId() {
    throw new UnsupportedOperationException
      ("This method should be overridden by generated persistence code" );
  }

  /**
   * This method returns the MaintenanceObject, or null if no maintenance object id is set.
   */
  public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject fetchMaintenanceObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  public void setDTO(com.norritec.base.domain.tag.entityTag.EntityTag_DTO lowestDto) {
    throw new UnsupportedOperationException
      ("This method should be overridden by generated persistence code" );
  }

  @Override
  public com.norritec.base.domain.tag.entityTag.EntityTag_DTO getDTO() {
    throw new UnsupportedOperationException
      ("This method should be overridden by generated persistence code" );
  }

  public com.norritec.base.domain.tag.entityTag.EntityTagCharacteristics getCharacteristics() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  /**
   * Returns the characteristics of the given char type in sequence order.
   */
  public java.util.List getSortedCharacteristicsOfType(com.norritec.base.domain.common.characteristicType.CharacteristicType charType) {
    // The filter covers this tag's characteristics only, so results for one type come back in
    // sequence order.
    com.norritec.base.api.ListFilter charFilter = getCharacteristics().createFilter("where this.id.characteristicType = :charType order by this.id.sequence","EntityTag_Gen");
    charFilter.bindEntity ("charType",charType);
    return charFilter.list();
  }

  /**
   * Returns the language entity for the current context language for this locale dependent entity.
   * To be overridden in subclasses.
   */
  public com.norritec.base.domain.tag.entityTag.EntityTag_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }
  /**
   * Returns Id Class for Entity Language 
   */
  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  /**
   * Creates a language entity for the given language from the DTO and adds it.
   */
  @Override
  public void addLanguageEntity(com.norritec.base.domain.common.language.Language language,
    com.norritec.base.api.DataTransferObject dto) {
    // Freshness is checked first, so a stale entity fails before any language row is built.
    verifyFreshState();
    com.norritec.base.domain.tag.entityTag.EntityTag_Language
      languageEntity = new com.norritec.base.domain.tag.entityTag.EntityTag_Language();
    // The new row's id pairs the DTO's id with the given language, and its descriptions come from
    // the DTO. The cast fails for a DTO that is not an EntityTag_DTO.
    languageEntity.setDTO((com.norritec.base.domain.tag.entityTag.EntityTag_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }

  /**
   * This method returns the language description for the locale dependent entity in current context language.
   */
  public java.lang.String fetchLanguageDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  /**
   * This method returns the language long description for the locale dependent entity in current context language.
   */
  public java.lang.String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  /**
   * Generic set DTO for locale dependent entity
   */
  @Override
  public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.base.domain.tag.entityTag.EntityTag>
   dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

  /**
   * Deletes this entity.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
  }

}
