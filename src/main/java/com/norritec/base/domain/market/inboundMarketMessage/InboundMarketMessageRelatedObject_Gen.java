/*
 * Base class for the entity implementation. It declares each accessor of the related object
 * interface but gives none of them any behavior: every method except thisEntity throws
 * UnsupportedOperationException, so a working entity needs a subclass that overrides them. The
 * cast in thisEntity succeeds only for an instance that also implements
 * InboundMarketMessageRelatedObject.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class InboundMarketMessageRelatedObject_Gen extends AbstractBusinessEntity<InboundMarketMessageRelatedObject> {

  protected InboundMarketMessageRelatedObject thisEntity() {
    return (InboundMarketMessageRelatedObject) this;
  }

  public InboundMarketMessageRelatedObject_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue3() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue5() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue2() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPrimaryKeyValue4() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MaintenanceObject getMaintenanceObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Overload that takes the concrete DTO type, next to the override below that takes the generic
   * DataTransferObject; both throw.
   */
  public void setDTO(InboundMarketMessageRelatedObject_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public InboundMarketMessageRelatedObject_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public void setDTO(DataTransferObject<InboundMarketMessageRelatedObject> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Like the other members, this throws rather than returning an empty list, so callers cannot
   * read it as having no owners.
   */
  public List<SimpleEntityList<InboundMarketMessageRelatedObject>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
