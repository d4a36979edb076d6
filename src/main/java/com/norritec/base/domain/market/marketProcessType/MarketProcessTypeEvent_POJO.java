/*
 * Plain bean holding an event's key, status and business object reference, with getters and
 * setters that store values without checks. toString reports only the key.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;

public class MarketProcessTypeEvent_POJO {
  private MarketProcessTypeEvent_POJO_Id id;

  private String marketProcessTypeBOStatus;

  private BusinessObject_POJO marketProcessTypeEventBO;

  public MarketProcessTypeEvent_POJO_Id getId() {
    return id;
  }

  public void setId(MarketProcessTypeEvent_POJO_Id newId) {
    id = newId;
  }

  public String getMarketProcessTypeBOStatus() {
    return marketProcessTypeBOStatus;
  }

  public void setMarketProcessTypeBOStatus(String value) {
    marketProcessTypeBOStatus = value;
  }

  public BusinessObject_POJO getMarketProcessTypeEventBO() {
    return marketProcessTypeEventBO;
  }

  public void setMarketProcessTypeEventBO(BusinessObject_POJO theValue) {
    marketProcessTypeEventBO = theValue;
  }

  /**
   * Requires the id to be set: with a null id, id.toString() throws NullPointerException.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }

}
