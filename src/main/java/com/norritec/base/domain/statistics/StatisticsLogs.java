package com.norritec.base.domain.statistics;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * 
 *  This is an internal interface for StatisticsLog. Unless you require access to this interface directly,
 *  you should use the SimpleEntityList instead.
 *
 */
public abstract interface StatisticsLogs
  extends SimpleEntityList<StatisticsLog>
{
  /**
   * The Statistics whose logs this list holds.
   */
  public abstract Statistics getOwner();
  
  public abstract StatisticsLog_DTO newChildDTO();
  
  /**
   * Adds a child built from the DTO, keyed by the owner's id plus the given sequence.
   */
  public abstract StatisticsLog add(StatisticsLog_DTO paramStatisticsLog_DTO, BigInteger paramBigInteger);
  
  public abstract boolean add(StatisticsLog paramStatisticsLog);
  
  public abstract boolean remove(StatisticsLog paramStatisticsLog);
  
  public abstract boolean remove(StatisticsLog_Id paramStatisticsLog_Id);
}
