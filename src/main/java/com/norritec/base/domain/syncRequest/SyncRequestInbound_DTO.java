/*
 * Holds a detached copy of one sync request inbound record's fields. SyncRequestInbound_Per.getDTO
 * fills it from the entity, and setAbstractDTOValues copies it back into the entity after checking
 * both foreign keys. String fields start as empty strings and ids start as null, so a fresh DTO
 * reports no business object and no maintenance object. The fetch methods turn the stored ids into
 * entities on each call and cache nothing.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of SyncRequestInbound; newEntity builds the entity from them.
 */
public class SyncRequestInbound_DTO extends AbstractDataTransferObject<SyncRequestInbound> implements Versioned {

  /**
   * Starts at 0. getVersion returns it, and setAbstractDTOValues passes it to touchVersion when
   * the DTO is applied to an entity.
   */
  private long version;
  /**
   * Non-null default, so a DTO that was never filled from an entity returns "" here rather than
   * null.
   */
  private String status = "";
  private String primaryKeyValue1 = "";
  private String primaryKeyValue2 = "";
  private String primaryKeyValue3 = "";
  private String primaryKeyValue4 = "";
  private String primaryKeyValue5 = "";
  private BusinessObject_Id businessObjectId;
  private MaintenanceObject_Id maintenanceObjectId;

  @Override
  public String entityName() {
    return "syncRequestInbound";
  }

  @Override
  public SyncRequestInbound_Id getId() {
    return (SyncRequestInbound_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    // The value goes through modifyVarCharString with the field name and a limit of 12 instead of
    // being stored as given. The five key value setters below use a limit of 50.
    status = modifyVarCharString("status", value, 12);
  }

  public String getPrimaryKeyValue1() {
    return primaryKeyValue1;
  }

  public void setPrimaryKeyValue1(String value) {
    primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 50);
  }

  public String getPrimaryKeyValue2() {
    return primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(String value) {
    primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 50);
  }

  public String getPrimaryKeyValue3() {
    return primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(String value) {
    primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 50);
  }

  public String getPrimaryKeyValue4() {
    return primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(String value) {
    primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 50);
  }

  public String getPrimaryKeyValue5() {
    return primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(String value) {
    primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 50);
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id theValue) {
    businessObjectId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public BusinessObject fetchBusinessObject() {
    BusinessObject_Id id = getBusinessObjectId();
    // A null reference and an id whose isNull is true are treated alike, so getEntity runs only
    // for an id that is actually set.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public MaintenanceObject_Id getMaintenanceObjectId() {
    return maintenanceObjectId;
  }

  public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
    maintenanceObjectId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public MaintenanceObject fetchMaintenanceObject() {
    MaintenanceObject_Id id = getMaintenanceObjectId();
    // Same rule as fetchBusinessObject, applied to the maintenance object id.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public SyncRequestInbound newEntity() {
    // Hands entity creation to the inherited abstractNewEntity.
    return abstractNewEntity();
  }
}
