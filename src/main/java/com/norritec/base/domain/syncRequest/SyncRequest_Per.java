/*
 * Keeps the in-memory state of one sync request and moves it to and from SyncRequest_DTO. getDTO
 * copies the current fields into a new DTO. setAbstractDTOValues applies a DTO and returns the
 * copy taken just before, or null. References to the business object and maintenance object are
 * held as an id plus a loaded entity, and the setters and setAbstractDTOValues write each pair
 * together. Every getter here, and getDTO, calls verifyFreshState first, while the setters do not.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent sync request: its business object and status, the maintenance object and key of the
 * changed record, the business object's data area, and the version.
 */
public class SyncRequest_Per extends SyncRequest_Impl implements SyncRequest, FrameworkBusinessEntity<SyncRequest> {
  private String status;
  private String primaryKeyValue1;
  private String primaryKeyValue2;
  private String primaryKeyValue3;
  private String primaryKeyValue4;
  private String primaryKeyValue5;
  /**
   * Copied to and from the DTO as given; SyncRequest_DTO applies no length limit to it.
   */
  private String businessObjectDataArea;
  /**
   * Foreign key paired with businessObject. getDTO exports this id rather than the entity.
   */
  private BusinessObject_Id _id_businessObject;
  private BusinessObject businessObject;
  private MaintenanceObject_Id _id_maintenanceObject;
  private MaintenanceObject maintenanceObject;

  public SyncRequest_Per() {
    // Freshness information is stored at construction, before any getter or getDTO runs
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  @Override
  public SyncRequest_Id getId() {
    return (SyncRequest_Id) getPrivateId();
  }

  public void setId(SyncRequest_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public String getStatus() {
    verifyFreshState();
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  @Override
  public String getPrimaryKeyValue1() {
    verifyFreshState();
    return primaryKeyValue1;
  }

  public void setPrimaryKeyValue1(String value) {
    this.primaryKeyValue1 = value;
  }

  @Override
  public String getPrimaryKeyValue2() {
    verifyFreshState();
    return primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(String value) {
    this.primaryKeyValue2 = value;
  }

  @Override
  public String getPrimaryKeyValue3() {
    verifyFreshState();
    return primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(String value) {
    this.primaryKeyValue3 = value;
  }

  @Override
  public String getPrimaryKeyValue4() {
    verifyFreshState();
    return primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(String value) {
    this.primaryKeyValue4 = value;
  }

  @Override
  public String getPrimaryKeyValue5() {
    verifyFreshState();
    return primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(String value) {
    this.primaryKeyValue5 = value;
  }

  @Override
  public String getBusinessObjectDataArea() {
    verifyFreshState();
    return businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }

  @Override
  public BusinessObject getBusinessObject() {
    verifyFreshState();
    return businessObject;
  }

  /**
   * Keeps the foreign key in step with the business object.
   */
  public void setBusinessObject(BusinessObject theValue) {
    businessObject = theValue;
    // A null entity clears the id too. Otherwise the id is taken from the entity.
    _id_businessObject = (theValue == null) ? null : theValue.getId();
  }

  @Override
  public MaintenanceObject getMaintenanceObject() {
    verifyFreshState();
    return maintenanceObject;
  }

  /**
   * Keeps the foreign key in step with the maintenance object.
   */
  public void setMaintenanceObject(MaintenanceObject theValue) {
    maintenanceObject = theValue;
    _id_maintenanceObject = (theValue == null) ? null : theValue.getId();
  }

  @Override
  public void setDTO(DataTransferObject<SyncRequest> dto) {
    setDTOEtc(dto);
  }

  @Override
  public SyncRequest_DTO getDTO() {
    // Checked once. The fields are then read directly, and the SyncRequest_DTO setters apply their
    // length limits to each value on the way out.
    verifyFreshState();
    SyncRequest_DTO dto = new SyncRequest_DTO();
    dto.setId(getId());
    dto.setStatus(status);
    dto.setPrimaryKeyValue1(primaryKeyValue1);
    dto.setPrimaryKeyValue2(primaryKeyValue2);
    dto.setPrimaryKeyValue3(primaryKeyValue3);
    dto.setPrimaryKeyValue4(primaryKeyValue4);
    dto.setPrimaryKeyValue5(primaryKeyValue5);
    dto.setBusinessObjectDataArea(businessObjectDataArea);
    dto.setBusinessObjectId(_id_businessObject);
    dto.setMaintenanceObjectId(_id_maintenanceObject);
    dto.setVersion(getVersion());
    return dto;
  }

  @Override
  public String entityName() {
    return "syncRequest";
  }

  @Override
  public void delete() {
    executeDelete();
  }

  @Override
  public DataTransferObject<SyncRequest> setAbstractDTOValues(DataTransferObject<SyncRequest> newDto) {
    // A DTO of any other type fails here with ClassCastException.
    SyncRequest_DTO dto = (SyncRequest_DTO) newDto;
    Id id = getPrivateId();
    // Decided from the id held before the DTO is applied. A missing id, or one whose isNull is
    // true, marks a new record.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();
    SyncRequest_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot must be taken before any field is overwritten. New records and sessions with
    // change handling disabled get no snapshot, and null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, SyncRequest_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // If the strategy declines, only privateSetAbstractDTOValuesMiddle acts on the DTO, and the
    // fields keep their values.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or isNull proposed id becomes a null private id rather than SyncRequest_Id.NULL.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      status = dto.getStatus();
      primaryKeyValue1 = dto.getPrimaryKeyValue1();
      primaryKeyValue2 = dto.getPrimaryKeyValue2();
      primaryKeyValue3 = dto.getPrimaryKeyValue3();
      primaryKeyValue4 = dto.getPrimaryKeyValue4();
      primaryKeyValue5 = dto.getPrimaryKeyValue5();
      businessObjectDataArea = dto.getBusinessObjectDataArea();
      _id_businessObject = dto.getBusinessObjectId();
      // Each key is checked before its entity is fetched. The fetch methods return null for a
      // missing id, which keeps id and entity consistent.
      validateForeignKeyExists(_id_businessObject);
      businessObject = dto.fetchBusinessObject();
      _id_maintenanceObject = dto.getMaintenanceObjectId();
      validateForeignKeyExists(_id_maintenanceObject);
      maintenanceObject = dto.fetchMaintenanceObject();
      // Last step, after every field holds the DTO's values.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
