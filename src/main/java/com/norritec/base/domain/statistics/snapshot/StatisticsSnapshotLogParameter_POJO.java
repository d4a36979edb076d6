package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain mapping of a parameter row, keyed by StatisticsSnapshotLogParameter_POJO_Id. The parameter
 * type is held as a HibernatePOJOLookup, not as MessageParameterTypeLookup.
 */
public class StatisticsSnapshotLogParameter_POJO {

  private StatisticsSnapshotLogParameter_POJO_Id id;
  private HibernatePOJOLookup messageParameterType;
  private String messageParameterValue;
  /**
   * Version counter. It is public, so it can be read and written directly as well as through the
   * accessors.
   */
  public long version;

  public StatisticsSnapshotLogParameter_POJO() {

  }

  public StatisticsSnapshotLogParameter_POJO_Id getId() {
    // begin preserve code - accessor get id
    return id;
    // end preserve code - accessor get id
  }

  public void setId(StatisticsSnapshotLogParameter_POJO_Id newId){
    // begin preserve code - accessor set id
    id = newId;
    // end preserve code - accessor set id
  }

  public HibernatePOJOLookup getMessageParameterType() {
    // begin preserve code - accessor get messageParameterType
    return messageParameterType;
    // end preserve code - accessor get messageParameterType
  }

  public void setMessageParameterType(HibernatePOJOLookup value) {
    // begin preserve code - accessor set messageParameterType
    messageParameterType = value;
    // end preserve code - accessor set messageParameterType
  }

  public String getMessageParameterValue() {
    // begin preserve code - accessor get messageParameterValue
    return messageParameterValue;
    // end preserve code - accessor get messageParameterValue
  }

  public void setMessageParameterValue(String value) {
    // begin preserve code - accessor set messageParameterValue
    messageParameterValue = value;
    // end preserve code - accessor set messageParameterValue
  }

  public long getVersion() {
    // begin preserve code - accessor get version
    return version;
    // end preserve code - accessor get version
  }

  public void setVersion(long newVersion){
    // begin preserve code - accessor set version
    version = newVersion;
    // end preserve code - accessor set version
  }

  /**
   * Expects id to be set. With no id this throws NullPointerException.
   */
  public String toString(){
    // begin preserve code - toString
    return "Entity: " + id.toString();
    // end preserve code - toString
  }

}
