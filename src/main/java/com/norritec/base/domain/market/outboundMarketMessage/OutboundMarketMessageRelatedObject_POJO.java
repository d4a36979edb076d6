package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

/**
 * Hibernate persistence class for view entity: OutboundMarketMessageRelatedObject
 * @generated
 */
public class OutboundMarketMessageRelatedObject_POJO {

  /**
   * @generated
   */
  private OutboundMarketMessageRelatedObject_POJO_Id id;
  /**
   * @generated
   */
  private String primaryKeyValue1;
  /**
   * @generated
   */
  private String primaryKeyValue3;
  /**
   * @generated
   */
  private String primaryKeyValue5;
  /**
   * @generated
   */
  private String primaryKeyValue2;
  /**
   * @generated
   */
  private String primaryKeyValue4;
  /**
   * @generated
   */
  private MaintenanceObject_POJO maintenanceObject;
  /**
   * @generated
   */
  public long version;

  /**
   * @generated
   */
  public OutboundMarketMessageRelatedObject_POJO_Id getId() {

    return id;
  }
  /**
   * @generated
   */
  public void setId(OutboundMarketMessageRelatedObject_POJO_Id newId) {

    id = newId;
  }

  /**
   * @generated
   */
  public String getPrimaryKeyValue1() {

    return primaryKeyValue1;
  }
  /**
   * @generated
   */
  public void setPrimaryKeyValue1(String value) {

    primaryKeyValue1 = value;
  }

  /**
   * @generated
   */
  public String getPrimaryKeyValue3() {

    return primaryKeyValue3;
  }
  /**
   * @generated
   */
  public void setPrimaryKeyValue3(String value) {

    primaryKeyValue3 = value;
  }

  /**
   * @generated
   */
  public String getPrimaryKeyValue5() {

    return primaryKeyValue5;
  }
  /**
   * @generated
   */
  public void setPrimaryKeyValue5(String value) {

    primaryKeyValue5 = value;
  }

  /**
   * @generated
   */
  public String getPrimaryKeyValue2() {

    return primaryKeyValue2;
  }
  /**
   * @generated
   */
  public void setPrimaryKeyValue2(String value) {

    primaryKeyValue2 = value;
  }

  /**
   * @generated
   */
  public String getPrimaryKeyValue4() {

    return primaryKeyValue4;
  }
  /**
   * @generated
   */
  public void setPrimaryKeyValue4(String value) {

    primaryKeyValue4 = value;
  }

  /**
   * @generated
   */
  public MaintenanceObject_POJO getMaintenanceObject() {

    return maintenanceObject;
  }

  /**
   * @generated
   */
  public void setMaintenanceObject(MaintenanceObject_POJO theValue) {

    maintenanceObject = theValue;
  }

  /**
   * @generated
   */
  public long getVersion() {

    return version;
  }

  /**
   * @generated
   */
  public void setVersion(long newVersion) {

    version = newVersion;
  }

  /**
   * @generated
   */
  public String toString() {

    return "Entity: " + id.toString();
  }
}
