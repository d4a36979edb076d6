/*
 * Base class for the cube view entity. It declares accessors for status, timestamps, two XML
 * documents, access type, cube type and business object, id and fetch pairs for user, status
 * reason and access group, and methods for DTO transfer, logs, language texts and delete. Every
 * one of these throws UnsupportedOperationException here, so a subclass must override each one
 * before it is called. Only thisEntity and addLanguageEntity do real work. addLanguageEntity
 * builds a CubeView_Language from a DTO and appends it to the inherited language collection.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType;
import com.norritec.base.domain.security.user.User;

public abstract class CubeView_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<CubeView> {

  /**
   * Casts to CubeView so shared code gets the typed entity; the cast succeeds only when the
   * runtime object also implements CubeView, otherwise it throws ClassCastException.
   */
  protected CubeView thisEntity() {
    return (CubeView) this;
  }

  /**
   * This accessor, like the others below, throws UnsupportedOperationException unless a subclass
   * overrides it, so calling it on an instance that only inherits this class fails at run time.
   */
  public CubeView_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.DateTime getStatusDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.lookup.AccessTypeLookup getAccessType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public org.w3c.dom.Document getViewConfiguration() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CubeType getCubeType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * References come in pairs: the get...Id method returns only the key, while the matching
   * fetch... method returns the resolved entity, as for user, status reason and access group.
   */
  public com.norritec.base.domain.security.user.User_Id getUserId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public User fetchUser() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id getStatusReasonId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BusinessObjectStatusReason fetchStatusReason() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.domain.security.accessGroup.AccessGroup_Id getAccessGroupId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.domain.security.accessGroup.AccessGroup fetchAccessGroup() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * When the argument is statically typed CubeView_DTO, the call binds to this overload at compile
   * time; any other DataTransferObject binds to the generic setDTO further down.
   */
  public void setDTO(CubeView_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CubeView_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CubeViewLogs getLogs() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CubeView_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void addLanguageEntity(com.norritec.base.domain.common.language.Language ctxLanguage,com.norritec.base.api.DataTransferObject dto) {
    // The freshness check runs before anything is created, so if it throws, the language
    // collection is left unchanged.
    verifyFreshState();
    CubeView_Language languageEntity = new CubeView_Language();
    // The cast throws ClassCastException for any DTO that is not a CubeView_DTO, again before the
    // add; the new entry's key is built from the DTO's id and ctxLanguage.
    languageEntity.setDTO((CubeView_DTO) dto, ctxLanguage);
    // Each call appends a new entry; nothing here checks whether one for ctxLanguage is already
    // present.
    getLanguageEntities().add(languageEntity);
  }

  public java.lang.String fetchLanguageDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(com.norritec.base.api.DataTransferObject<CubeView> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
