/*
 * Plain bean for a related object's stored state: its composite id, five key value strings, the
 * maintenance object and a version counter. Each setter stores its argument exactly as given.
 * Unlike the DTO setters, none of them passes values through modifyVarCharString, and fields start
 * null rather than empty. version starts at 0.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

public class MarketProcessEventRelatedObject_POJO {

  /**
   * Holds the event, the related object type and the sequence that together identify the row.
   */
  private MarketProcessEventRelatedObject_POJO_Id id;
  private String primaryKeyValue1;
  private String primaryKeyValue3;
  private String primaryKeyValue5;
  private String primaryKeyValue2;
  private String primaryKeyValue4;
  private MaintenanceObject_POJO maintenanceObject;
  /**
   * This field is public, so code can change it directly without going through setVersion.
   */
  public long version;

  public MarketProcessEventRelatedObject_POJO_Id getId() {
    return this.id;
  }

  public void setId(MarketProcessEventRelatedObject_POJO_Id newId) {
    this.id = newId;
  }

  public String getPrimaryKeyValue1() {
    return this.primaryKeyValue1;
  }

  /**
   * Null and any length are accepted here, and the same holds for the other four key value
   * setters.
   */
  public void setPrimaryKeyValue1(String value) {
    this.primaryKeyValue1 = value;
  }

  public String getPrimaryKeyValue3() {
    return this.primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(String value) {
    this.primaryKeyValue3 = value;
  }

  public String getPrimaryKeyValue5() {
    return this.primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(String value) {
    this.primaryKeyValue5 = value;
  }

  public String getPrimaryKeyValue2() {
    return this.primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(String value) {
    this.primaryKeyValue2 = value;
  }

  public String getPrimaryKeyValue4() {
    return this.primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(String value) {
    this.primaryKeyValue4 = value;
  }

  public MaintenanceObject_POJO getMaintenanceObject() {
    return this.maintenanceObject;
  }

  public void setMaintenanceObject(MaintenanceObject_POJO theValue) {
    this.maintenanceObject = theValue;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  @Override
  public String toString() {
    // The id must be set first; with a null id this call throws NullPointerException.
    return 
      "Entity: " + this.id.toString();
  }

}
