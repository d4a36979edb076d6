package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Key for the POJO mapping: the log key plus the parameter sequence. It reports the same entity
 * name and property lists as StatisticsSnapshotLogParameter_Id.
 */
public class StatisticsSnapshotLogParameter_POJO_Id extends HibernatePOJOCompositeId {

  public StatisticsSnapshotLogParameter_POJO_Id(){};

  /**
   * The log object and its key are held separately. Setting the log replaces the key, but setting
   * the key alone leaves the log object unchanged.
   */
  private StatisticsSnapshotLog_POJO _statisticsSnapshotLog;

  private StatisticsSnapshotLog_POJO_Id _statisticsSnapshotLogId;

  private BigInteger _messageParameterSequence;

  public StatisticsSnapshotLog_POJO getStatisticsSnapshotLog() {
    // begin preserve code - accessor get statisticsSnapshotLog
    return _statisticsSnapshotLog;
    // end preserve code - accessor get statisticsSnapshotLog
  }

  protected void setStatisticsSnapshotLog(StatisticsSnapshotLog_POJO aValue) {
    // begin preserve code - accessor set statisticsSnapshotLog
    _statisticsSnapshotLog = aValue;

    // A null log clears the key as well.
    if (aValue == null) {
      _statisticsSnapshotLogId = null;
    } else {
      _statisticsSnapshotLogId = aValue.getId();
    }
    // end preserve code - accessor set statisticsSnapshotLog
  }
  protected void setStatisticsSnapshotLogId(StatisticsSnapshotLog_POJO_Id anId) {
    // begin preserve code - accessor set statisticsSnapshotLogId
    _statisticsSnapshotLogId = anId;
    // end preserve code - accessor set statisticsSnapshotLogId
  }

  public StatisticsSnapshotLog_POJO_Id getStatisticsSnapshotLogId() {
    // begin preserve code - accessor get statisticsSnapshotLogId
    return _statisticsSnapshotLogId;
    // end preserve code - accessor get statisticsSnapshotLogId
  }

  public BigInteger getMessageParameterSequence() {
    // begin preserve code - accessor get messageParameterSequence
    return _messageParameterSequence;
    // end preserve code - accessor get messageParameterSequence
  }

  protected void setMessageParameterSequence(BigInteger value) {
    // begin preserve code - accessor set messageParameterSequence
    _messageParameterSequence = value;
    // end preserve code - accessor set messageParameterSequence
  }

  public String getEntityName(){
    return "statisticsSnapshotLogParameter";
  }


  /**
   * Only the key is listed as a many-to-one property, not the log object.
   */
  public String[] getManyToOneProperties() {
    return new String[] { "statisticsSnapshotLogId" };
  }


  public String[] getSimpleProperties() {
    return new String[] { "messageParameterSequence" };
  }

}
