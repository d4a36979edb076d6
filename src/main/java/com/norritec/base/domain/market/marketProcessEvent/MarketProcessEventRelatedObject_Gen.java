package com.norritec.base.domain.market.marketProcessEvent;

/**
 * A table to hold the 5 possible pkValues of a related object.
 */
public abstract class MarketProcessEventRelatedObject_Gen
  extends com.norritec.base.support.api.AbstractBusinessEntity<MarketProcessEventRelatedObject> {

  /**
   * Returns a reference to this object.
   * @return A reference to this object as its true type.
   */
  protected MarketProcessEventRelatedObject thisEntity() {
    // The cast succeeds only when the concrete subclass also implements
    // MarketProcessEventRelatedObject, and otherwise throws ClassCastException.
    return (MarketProcessEventRelatedObject) this;
  }

  /**
   * Returns the id property.
   */
  public MarketProcessEventRelatedObject_Id getId() {
    // Every accessor in this class throws UnsupportedOperationException. A subclass from the
    // persistence layer must override each of them before any of them can be used.
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the primaryKeyValue1 property.
   */
  public String getPrimaryKeyValue1() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the primaryKeyValue3 property.
   */
  public String getPrimaryKeyValue3() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the primaryKeyValue5 property.
   */
  public String getPrimaryKeyValue5() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the primaryKeyValue2 property.
   */
  public String getPrimaryKeyValue2() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the primaryKeyValue4 property.
   */
  public String getPrimaryKeyValue4() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the maintenanceObject property.
   */
  public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject getMaintenanceObject() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Sets the DTO values on this entity.
   */
  public void setDTO(MarketProcessEventRelatedObject_DTO lowestDto) {
    // There are two setDTO overloads, one typed and one generic, and each needs its own override.
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MarketProcessEventRelatedObject_DTO getDTO() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setDTO(com.norritec.base.api.DataTransferObject<MarketProcessEventRelatedObject> dto) {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Like the accessors, this throws unless it is overridden.
   */
  public java.util.List<com.norritec.base.api.SimpleEntityList<MarketProcessEventRelatedObject>> getOwningLists() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
}
