package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;

/**
 * Base entity class. Most accessors here only throw UnsupportedOperationException, so a subclass
 * must override them. getSortedCharacteristicsOfType and addLanguageEntity are the only members
 * with working bodies.
 */
public abstract class PerformanceTargetType_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<PerformanceTargetType> {

  protected PerformanceTargetType thisEntity() {
    // Unchecked downcast. It holds only when the runtime object is a PerformanceTargetType.
    return (PerformanceTargetType) this;
  }

  public PerformanceTargetType_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getTargetCategory() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Gets the Performance Target BO entity.
   *
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject getPerformanceTargetBO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Gets the Business Object entity.
   *
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Gets the Default Portal CD entity.
   *
   */
  public com.norritec.base.domain.portal.portalPage.PortalPage getDefaultPortalCd() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * initializes the entity with the values from the DTO.
   *
   */
  public void setDTO(PerformanceTargetType_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * retrieves a DTO holding the values of the entity.
   *
   */
  @Override
  public PerformanceTargetType_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public PerformanceTargetTypeCharacteristics getCharacteristics() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Fetch a list of CHARACTERISTICS of the specified type, sorted by sequence.
   */
  public java.util.List getSortedCharacteristicsOfType(CharacteristicType charType) {
    // Filters characteristics on id.characteristicType and orders them by id.sequence. It relies
    // on getCharacteristics, which throws unless overridden.
    com.norritec.base.api.ListFilter charFilter = 
      this.getCharacteristics().createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "PerformanceTargetType_Gen");
    // The bound name must match ":charType" in the filter text above.
    charFilter.bindEntity("charType", charType);
    // Returns a raw List of the matching characteristic entities, empty when none match.
    return charFilter.list();
  }

  /**
   * Fetch a PerformanceTargetType_Language entity.
   *
   */
  public PerformanceTargetType_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Gets the class used as id of language entity
   *
   */
  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Add a language entity to this entity.
   *
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    // The state check runs first, so no language entity is created or added when it fails.
    verifyFreshState();
    PerformanceTargetType_Language languageEntity = new PerformanceTargetType_Language();
    // dto must be a PerformanceTargetType_DTO, or the cast throws ClassCastException before
    // anything is added.
    languageEntity.setDTO((PerformanceTargetType_DTO) dto, language );
    // The new entity is appended to the collection returned by getLanguageEntities. The language
    // and DTO values are set before the add.
    getLanguageEntities().add(languageEntity);
  }

  /**
   * Fetch the translation for the description field.
   *
   */
  public String fetchLanguageDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Fetch the translation for the longDescription field.
   *
   */
  public String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * initializes the business entity with the values from the DTO.
   *
   */
  @Override
  public void setDTO(DataTransferObject<PerformanceTargetType> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * deletes the entity.
   *
   */
  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
