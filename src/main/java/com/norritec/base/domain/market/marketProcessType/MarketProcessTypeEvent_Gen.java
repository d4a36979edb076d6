/*
 * Base class whose accessors and DTO methods throw UnsupportedOperationException unless a subclass
 * overrides them; only thisEntity has a working body. MarketProcessTypeEvent_Per overrides getId,
 * the field getters, getDTO, the generic setDTO and getOwningLists with real persistence code.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Market Process Type Event
 * <p>
 * An Event associated with a Market Process Type.
 */
public abstract class MarketProcessTypeEvent_Gen
    extends AbstractBusinessEntity<MarketProcessTypeEvent> {

  /**
   * The cast holds only for a subclass that also implements MarketProcessTypeEvent, as
   * MarketProcessTypeEvent_Per does; this class itself does not.
   */
  protected MarketProcessTypeEvent thisEntity() {
    return (MarketProcessTypeEvent) this;
  }

  public MarketProcessTypeEvent_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.lang.String getMarketProcessTypeBOStatus() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");

  }

  public BusinessObject getMarketProcessTypeEventBO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");

  }

  /**
   * Overload taking the concrete DTO type, separate from the generic setDTO below.
   */
  public void setDTO(MarketProcessTypeEvent_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");

  }

  public MarketProcessTypeEvent_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<MarketProcessTypeEvent> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<MarketProcessTypeEvent>> getOwningLists() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

}
