/*
 * Abstract base for the locale-dependent deployment type entity. Its accessors throw
 * UnsupportedOperationException, so a subclass has to replace them before they can be used. The
 * abstract methods declare the queries a concrete entity must answer: child lists, presence
 * checks, the minimum MDT type storage and the total attachment size, the last two of which the
 * change handler's storage rule reads. addLanguageEntity is the only method here with working
 * logic: it checks state, builds a language entity from the DTO and adds it to the language
 * entities.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.domain.mobile.mdt.mdt.MinimumMDTTypeStrorage;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

public abstract class F1DeploymentType_Gen extends
    GenericLocaleDependentBusinessEntity<F1DeploymentType> {

  /**
   * The cast succeeds only when the runtime object is an F1DeploymentType; otherwise it throws
   * ClassCastException.
   */
  protected F1DeploymentType thisEntity() {
    return (F1DeploymentType) this;
  }

  /**
   * Like the other throwing accessors, calling this on an object whose subclass does not override
   * it fails at run time.
   */
  public F1DeploymentType_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getF1InitialJavascriptFunction() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * There are two setDTO overloads, one taking the concrete DTO and one taking the generic
   * DataTransferObject, and the compile-time type of the argument decides which runs.
   */
  public void setDTO(F1DeploymentType_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public F1DeploymentType_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * The child list accessors return the list types defined alongside this class, through which
   * children are added and removed.
   */
  public F1DeploymentTypeUserGroups getUserGroups() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public F1DeploymentTypeDeploymentParts getDeploymentParts() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public F1DeploymentTypeMdtTypes getMdtTypes() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public F1DeploymentTypeMessageCategories getMessageCategories() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public F1DeploymentType_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void addLanguageEntity(Language language, DataTransferObject dto) {
    // The state check comes first, so if it fails nothing is created and the language entities
    // stay unchanged.
    verifyFreshState();
    F1DeploymentType_Language languageEntity = new F1DeploymentType_Language();
    // The dto must be an F1DeploymentType_DTO; any other type throws ClassCastException before
    // anything is added.
    languageEntity.setDTO((F1DeploymentType_DTO) dto, language);
    // Added to the collection that getLanguageEntities returns.
    getLanguageEntities().add(languageEntity);
  }

  public String fetchLanguageDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public abstract BusinessObjectInstance getBOInstance();

  public abstract boolean hasDeploymentParts();

  public abstract boolean hasMdtTypes();

  public abstract boolean hasMessageCategories();

  public abstract boolean hasUserGroups();

  /**
   * The retreive methods return the referenced entities as lists, alongside the has methods that
   * report whether any links exist.
   */
  public abstract List<F1DeploymentPart> retreiveDeploymentParts();

  public abstract List<F1MobileDataTerminalType> retreiveMdtTypes();

  public abstract List<MessageCategory> retreiveMessageCategories();

  public abstract List<UserGroup> retreiveUserGroups();

  /**
   * The storage rule uses isMinimumStorageSpecified, getMinimumSize in megabytes and getMDTTypeId
   * from the returned object.
   */
  public abstract MinimumMDTTypeStrorage retreiveMinimumMDTTypeStorage();

  /**
   * The storage rule compares this value with the megabyte minimum multiplied by 1048576, so it is
   * read as a byte count.
   */
  public abstract BigInteger retreiveTotalSizeOfPartAttachments();

  /**
   * Declared alongside the two storage queries; the change handler shown does not call it.
   */
  public abstract boolean areStorageRequirementsValid();

  /**
   * This is the generic overload of setDTO, and it also throws unless overridden.
   */
  public void setDTO(DataTransferObject<F1DeploymentType> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Deletion also has to be supplied by an overriding subclass.
   */
  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
