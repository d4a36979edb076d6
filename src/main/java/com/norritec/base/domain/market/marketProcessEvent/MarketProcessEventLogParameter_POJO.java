/*
 * Plain bean for a parameter row as seen through Hibernate: a composite key, the parameter value,
 * its type as a HibernatePOJOLookup and a version counter. Each field is reached through getters
 * and setters with no checks.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class MarketProcessEventLogParameter_POJO {
  //primary keys
  private MarketProcessEventLogParameter_POJO_Id id;

  //fields
  private String messageParameterValue;
  private HibernatePOJOLookup messageParameterType;
  /**
   * Public, even though a getter and setter exist as well.
   */
  public long version;

  public MarketProcessEventLogParameter_POJO_Id getId() {
    return id;
  }

  public void setId(MarketProcessEventLogParameter_POJO_Id newId) {
    id = newId;
  }

  public String getMessageParameterValue() {
    return messageParameterValue;
  }

  public void setMessageParameterValue(String value) {
    messageParameterValue = value;
  }

  public HibernatePOJOLookup getMessageParameterType() {
    return messageParameterType;
  }

  public void setMessageParameterType(HibernatePOJOLookup value) {
    messageParameterType = value;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
  
  @Override
  public String toString() {
    // Requires id to be set; a null id makes this throw NullPointerException.
    return "Entity: " + id.toString();
  }

}
