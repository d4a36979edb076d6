package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MarketProcessTypeEvent_DTO
    extends AbstractDataTransferObject<MarketProcessTypeEvent> {
  /**
   * A new DTO starts with an empty status rather than null.
   */
  private String marketProcessTypeBOStatus = "";

  /**
   * Starts as null, which fetchMarketProcessTypeEventBO treats as no reference.
   */
  private BusinessObject_Id marketProcessTypeEventBOId;

  /**
   * Entity name for entity this dto represents, marketProcessTypeEvent
   */
  public String entityName() {
    return "marketProcessTypeEvent";
  }

  /**
   * Returns the id of the instance associated with this dto. This method may return null or an id
   * where isNull returns 'true', since the id may have not been set or the instance may not yet be
   * persisted.
   *
   * @return dataTransferObject id as an MarketProcessTypeEvent_Id
   */
  public MarketProcessTypeEvent_Id getId() {
    return (MarketProcessTypeEvent_Id) getAbstractId();
  }

  /**
   * Gets the marketProcessTypeBOStatus dto property.
   *
   * @return String
   */
  public String getMarketProcessTypeBOStatus() {
    return marketProcessTypeBOStatus;
  }

  /**
   * Sets the marketProcessTypeBOStatus dto property.
   *
   * @param value - The new value for the property as a String
   */
  public void setMarketProcessTypeBOStatus(String value) {
    marketProcessTypeBOStatus = value;
  }

  /**
   * Gets the marketProcessTypeEventBO dto property.
   *
   * @return BusinessObject_Id the dto property as an ID
   */
  public BusinessObject_Id getMarketProcessTypeEventBOId() {
    return marketProcessTypeEventBOId;
  }

  /**
   * Sets the marketProcessTypeEventBO dto property.
   *
   * @param theValue - The new value for the property as a BusinessObject_Id
   */
  public void setMarketProcessTypeEventBOId(BusinessObject_Id theValue) {
    marketProcessTypeEventBOId = theValue;
  }

  /**
   * Retrieves the dto entity marketProcessTypeEventBO from the database. Note: You should avoid
   * calling this method directly. Instead, use
   * MarketProcessTypeEvent.getMarketProcessTypeEventBO()
   *
   * @return BusinessObject the associated entity, if it exists, else returns null
   */
  public BusinessObject fetchMarketProcessTypeEventBO() {
    BusinessObject_Id id = getMarketProcessTypeEventBOId();
    // Both a null id and an id whose isNull is true mean no reference, and no lookup is made.
    if ((id != null) && !id.isNull()) {
      return id.getEntity();
    }

    return null;
  }

  /**
   * Creates a new concrete MarketProcessTypeEvent. Used by framework code when the dto is not
   * available.
   *
   * @return A new MarketProcessTypeEvent.
   */
  public MarketProcessTypeEvent newEntity() {
    return abstractNewEntity();
  }

}
