/*
 * Key holder for the POJO form of a statistics log parameter: the parent log POJO or its id, plus
 * the parameter sequence. Its entity name and property name lists match those of
 * StatisticsLogParameter_Id.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class StatisticsLogParameter_POJO_Id
  extends HibernatePOJOCompositeId {

  private StatisticsLog_POJO _statisticsLog;
  private StatisticsLog_POJO_Id _statisticsLogId;
  private BigInteger _messageParameterSequence;

  public StatisticsLog_POJO getStatisticsLog() {
     return _statisticsLog;
  }
  /**
   * Setting the parent POJO copies its id, and a null clears both; setStatisticsLogId changes only
   * the id and leaves the parent POJO as it was.
   */
  protected void setStatisticsLog(StatisticsLog_POJO aValue) {
    _statisticsLog = aValue;
    if (aValue == null) {
      _statisticsLogId = null;
    }
    else {
      _statisticsLogId = aValue.getId();
    }
  }
  protected void setStatisticsLogId(StatisticsLog_POJO_Id anId) {
    _statisticsLogId = anId;
  }
  public StatisticsLog_POJO_Id getStatisticsLogId() {
     return _statisticsLogId;
  }
  public BigInteger getMessageParameterSequence() {
     return _messageParameterSequence;
  }
  protected void setMessageParameterSequence(BigInteger value) {
     _messageParameterSequence = value;
  }

  public String getEntityName(){
    return "statisticsLogParameter";
  }

  public String[] getManyToOneProperties() {
    return new String[]{"statisticsLogId"};
  }

  public String[] getSimpleProperties() {
    return new String[]{"messageParameterSequence"};
  }
}
