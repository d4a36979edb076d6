/*
 * Forms the base of the SyncRequest_Gen, SyncRequest_Impl, SyncRequest_Per chain. SyncRequest_Impl
 * adds the SyncRequest interface, and SyncRequest_Per holds the fields and supplies each accessor
 * declared here. Code that calls these methods through a SyncRequest_Gen reference therefore works
 * only on a SyncRequest_Per or on a subclass with its own overrides.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the sync request entity: every persistence accessor throws UnsupportedOperationException
 * until SyncRequest_Per, the persistent class, overrides it.
 */
public abstract class SyncRequest_Gen extends AbstractBusinessEntity<SyncRequest> {

  /**
   * The cast holds because SyncRequest_Impl implements SyncRequest. A direct subclass of this
   * class that did not implement SyncRequest would fail here with ClassCastException.
   */
  protected SyncRequest thisEntity() {
    return (SyncRequest) this;
  }

  public SyncRequest_Id getId() {
    // Every method below throws the same exception, including getDTO, setDTO and delete. Reaching
    // any of them means the running object does not override that method.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MaintenanceObject getMaintenanceObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue2() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue3() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue4() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue5() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBusinessObjectDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public SyncRequest_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<SyncRequest> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
