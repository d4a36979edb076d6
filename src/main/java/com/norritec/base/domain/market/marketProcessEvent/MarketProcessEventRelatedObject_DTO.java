package com.norritec.base.domain.market.marketProcessEvent;

/** Instances of this class represent a data transfer object for a(n) MarketProcessEventRelatedObject */
public class MarketProcessEventRelatedObject_DTO
  extends com.norritec.base.support.impl.AbstractDataTransferObject<MarketProcessEventRelatedObject>
  implements com.norritec.base.api.Versioned {
  /**
   * The version of this entity for optimistic locking.
   */
  private long version;

  /**
   * The key values start as "" rather than null, so an unset value reads as blank in the count
   * check.
   */
  private java.lang.String primaryKeyValue1 = "";

  private java.lang.String primaryKeyValue3 = "";

  private java.lang.String primaryKeyValue5 = "";

  private java.lang.String primaryKeyValue2 = "";

  private java.lang.String primaryKeyValue4 = "";

  /** The id of the related maintenance object */
  private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id maintenanceObjectId;

  @Override
  public String entityName() {
    // Must match the name returned by MarketProcessEventRelatedObject_Id and
    // MarketProcessEventRelatedObject_POJO_Id.
    return "marketProcessEventRelatedObject";
  }

  /**
   * Returns the id property.
   *
   * @return The property.
   */
  @Override
  public MarketProcessEventRelatedObject_Id getId() {
    // The cast holds only if the abstract id was set as a MarketProcessEventRelatedObject_Id.
    return (MarketProcessEventRelatedObject_Id) getAbstractId();
  }

  /**
   * Returns the version for optimistic locking.
   *
   * @return The property.
   */
  @Override
  public long getVersion() {
    return version;
  }

  /**
   * Sets the version for optimistic locking.
   *
   * @param newVersion
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Returns the primaryKeyValue1 property.
   *
   * @return The property.
   */
  public java.lang.String getPrimaryKeyValue1() {
    return primaryKeyValue1;
  }

  /**
   * Sets the primaryKeyValue1 property.
   *
   * @param value
   */
  public void setPrimaryKeyValue1(java.lang.String value) {
    // All five key value setters go through modifyVarCharString with the same limit of 254.
    this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
  }

  /**
   * Returns the primaryKeyValue3 property.
   *
   * @return The property.
   */
  public java.lang.String getPrimaryKeyValue3() {
    return primaryKeyValue3;
  }

  /**
   * Sets the primaryKeyValue3 property.
   *
   * @param value
   */
  public void setPrimaryKeyValue3(java.lang.String value) {
    this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 254);
  }

  /**
   * Returns the primaryKeyValue5 property.
   *
   * @return The property.
   */
  public java.lang.String getPrimaryKeyValue5() {
    return primaryKeyValue5;
  }

  /**
   * Sets the primaryKeyValue5 property.
   *
   * @param value
   */
  public void setPrimaryKeyValue5(java.lang.String value) {
    this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 254);
  }

  /**
   * Returns the primaryKeyValue2 property.
   *
   * @return The property.
   */
  public java.lang.String getPrimaryKeyValue2() {
    return primaryKeyValue2;
  }

  /**
   * Sets the primaryKeyValue2 property.
   *
   * @param value
   */
  public void setPrimaryKeyValue2(java.lang.String value) {
    this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 254);
  }

  /**
   * Returns the primaryKeyValue4 property.
   *
   * @return The property.
   */
  public java.lang.String getPrimaryKeyValue4() {
    return primaryKeyValue4;
  }

  /**
   * Sets the primaryKeyValue4 property.
   *
   * @param value
   */
  public void setPrimaryKeyValue4(java.lang.String value) {
    this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 254);
  }

  /**
   * Get the id for the maintenanceObject property.
   *
   * @return The id.
   */
  public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id getMaintenanceObjectId() {
    return maintenanceObjectId;
  }

  /**
   * Set the id for the maintenanceObject property.
   *
   * @param theValue The value for the property.
   */
  public void setMaintenanceObjectId(
    com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id theValue) {
    // Only the id is kept here, and fetchMaintenanceObject resolves the entity on each call.
    this.maintenanceObjectId = theValue;
  }

  /**
   * Returns the maintenanceObject property.
   *
   * @return The property.
   */
  public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject fetchMaintenanceObject() {
    com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id id =
      getMaintenanceObjectId();
    // A missing id and an id that reports isNull both return null, so callers need only one null
    // check.
    if (id == null || id.isNull()) {
      return null;
    }
    else {
      return id.getEntity();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.DataTransferObject#newEntity()
   */
  @Override
  public MarketProcessEventRelatedObject newEntity() {
    return (MarketProcessEventRelatedObject) super.abstractNewEntity();
  }

}
