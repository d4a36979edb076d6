/*
 * Carries the editable state of a related object: the version, five key strings and the
 * maintenance object id, with the composite id held by the base class. The key string setters
 * route each value through modifyVarCharString with a length of 254, which matches the property
 * metadata. fetchMaintenanceObject turns the stored id back into an entity.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InboundMarketMessageRelatedObject_DTO extends AbstractDataTransferObject<InboundMarketMessageRelatedObject> implements Versioned {

  private long version;

  /**
   * Key values start as empty strings rather than null, so an unset value reads as blank in the
   * save check, which tests the later positions with isBlankOrNull.
   */
  private String primaryKeyValue1 = "";

  private String primaryKeyValue3 = "";

  private String primaryKeyValue5 = "";

  private String primaryKeyValue2 = "";

  private String primaryKeyValue4 = "";

  private MaintenanceObject_Id maintenanceObjectId;

  @Override
  public String entityName() {
    return "inboundMarketMessageRelatedObject";
  }

  @Override
  public InboundMarketMessageRelatedObject_Id getId() {
    // Casts the base class's id; prepareToAdd relies on it being the composite id type so it can
    // read and replace the sequence.
    return (InboundMarketMessageRelatedObject_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(final long newVersion) {
    version = newVersion;
  }

  public String getPrimaryKeyValue1() {
    return primaryKeyValue1;
  }

  public void setPrimaryKeyValue1(final String value) {
    this.primaryKeyValue1 = this.<String>modifyVarCharString("primaryKeyValue1", value, 254);
  }

  public String getPrimaryKeyValue3() {
    return primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(final String value) {
    this.primaryKeyValue3 = this.<String>modifyVarCharString("primaryKeyValue3", value, 254);
  }

  public String getPrimaryKeyValue5() {
    return primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(final String value) {
    this.primaryKeyValue5 = this.<String>modifyVarCharString("primaryKeyValue5", value, 254);
  }

  public String getPrimaryKeyValue2() {
    return primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(final String value) {
    this.primaryKeyValue2 = this.<String>modifyVarCharString("primaryKeyValue2", value, 254);
  }

  public String getPrimaryKeyValue4() {
    return primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(final String value) {
    this.primaryKeyValue4 = this.<String>modifyVarCharString("primaryKeyValue4", value, 254);
  }

  public MaintenanceObject_Id getMaintenanceObjectId() {
    return maintenanceObjectId;
  }

  public void setMaintenanceObjectId(final MaintenanceObject_Id theValue) {
    this.maintenanceObjectId = theValue;
  }

  public MaintenanceObject fetchMaintenanceObject() {
    MaintenanceObject_Id id = getMaintenanceObjectId();
    // Returns null both when no id is set and when the id reports itself as null, so callers need
    // only one null check.
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  @Override
  public InboundMarketMessageRelatedObject newEntity() {
    return abstractNewEntity();
  }

}
