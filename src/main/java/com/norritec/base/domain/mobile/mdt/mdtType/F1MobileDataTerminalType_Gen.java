/*
 * Forms the abstract base of the mobile data terminal type entity on top of the locale-dependent
 * entity support. Nearly every accessor here throws UnsupportedOperationException and works only
 * once a subclass overrides it. Two methods have real logic. getSortedCharacteristicsOfType
 * filters the characteristics collection by type in sequence order. addLanguageEntity builds a
 * language entity from a DTO and adds it to the language entity list. getBOInstance and
 * retreiveDeploymentTypes are abstract and are implemented in the Impl class.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Generated base of the Java entity.
 * 
 */
@SuppressWarnings("unchecked")
public abstract class F1MobileDataTerminalType_Gen
    extends GenericLocaleDependentBusinessEntity<F1MobileDataTerminalType> {

  /**
   * A cast of this object, so base code can hand out the typed entity.
   */
  protected F1MobileDataTerminalType thisEntity() {
    return (F1MobileDataTerminalType) this;
  }

  /**
   * This and the other throwing accessors return nothing here; calling any of them without a
   * subclass override fails at run time.
   */
  public F1MobileDataTerminalType_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getF1GpsSyncInterval() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getF1SyncTimeOut() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getF1AsyncInterval() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getF1GpsLogInterval() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getF1AttachmentStorageSize() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.lookup.F1GpsSupportedLookup getF1GpsSupported() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getAttachmentSizeClass() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject_Id getF1MobileDataTerminalBusinessObjectId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject fetchF1MobileDataTerminalBusinessObject() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(F1MobileDataTerminalType_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public F1MobileDataTerminalType_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public F1MobileDataTerminalTypeCharacteristics getCharacteristics() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the characteristics belonging to this parent filtered by a given characteristic type.
   * This would typically result in a collection that only has one entry for non-muti-occurrence
   * characteristic types, but may have many entries for muti-occurrence characteristic types.
   */
  public java.util.List getSortedCharacteristicsOfType(CharacteristicType charType) {
    // Depends on getCharacteristics, which throws here unless a subclass overrides it. The filter
    // keeps rows whose characteristic type matches and orders them by sequence.
    ListFilter charFilter = getCharacteristics()
        .createFilter(
            "where this.id.characteristicType = :charType order by this.id.sequence",
            "F1MobileDataTerminalType_Gen");
    // Binds the given type to the :charType parameter used in the filter's where clause.
    charFilter.bindEntity("charType", charType);
    return charFilter.list();
  }

  public F1MobileDataTerminalType_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the type of language entity id to use.
   *
   * @return A subclass of BaseLanguageEntityId that is the id type to use for a language entity for
   *         this entity.
   */
  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    // Runs before anything is built, so a state failure leaves the language entity list untouched.
    verifyFreshState();
    F1MobileDataTerminalType_Language languageEntity =
        new F1MobileDataTerminalType_Language();
    // The DTO is cast to this entity's DTO type; the language entity reads its data from it for
    // the given language.
    languageEntity.setDTO((F1MobileDataTerminalType_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }

  /**
   * Return the language description, either on the entity or its language entity.
   */
  public java.lang.String fetchLanguageDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Return the language long description, either on the entity or its language entity.
   */
  public java.lang.String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Implemented in the Impl class from the business object and this entity's id.
   */
  public abstract com.norritec.base.api.businessObject.BusinessObjectInstance getBOInstance();

  /**
   * Implemented in the Impl class as a query over the deployment type to MDT type link table.
   */
  public abstract java.util.List<F1DeploymentType> retreiveDeploymentTypes();

  @Override
  public void setDTO(com.norritec.base.api.DataTransferObject<F1MobileDataTerminalType> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
