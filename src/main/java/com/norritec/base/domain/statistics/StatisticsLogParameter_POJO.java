/*
 * Plain field holder for a statistics log parameter row: the type is a HibernatePOJOLookup, the
 * key a StatisticsLogParameter_POJO_Id and the version a long.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class StatisticsLogParameter_POJO {
  private StatisticsLogParameter_POJO_Id id;
  private HibernatePOJOLookup messageParameterType;
  private java.lang.String messageParameterValue;
  public long version;

  public StatisticsLogParameter_POJO_Id getId() {
    return id;
  }
  public void setId(StatisticsLogParameter_POJO_Id newId) {
    this.id = newId;
  }

  public HibernatePOJOLookup getMessageParameterType() {
    return messageParameterType;
  }
  public void setMessageParameterType(HibernatePOJOLookup value) {
    this.messageParameterType = value;
  }


  public java.lang.String getMessageParameterValue() {
    return messageParameterValue;
  }
  public void setMessageParameterValue(java.lang.String value) {
    this.messageParameterValue = value;
  }

  public long getVersion() {
    return version;
  }
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Throws NullPointerException if no id has been set.
   */
  public String toString(){
    return "Entity: " + id.toString();
  }

}
