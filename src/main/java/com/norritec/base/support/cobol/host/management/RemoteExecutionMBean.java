package com.norritec.base.support.cobol.host.management;

/**
 * The management view of the pool of COBOL host JVMs.
 */
public interface RemoteExecutionMBean {

  int getActiveJvmGoal();

  void setActiveJvmGoal(int activeJvmGoal);

  int getConnectionCount();

  long getWaitSecondsForShunnedJvmToExit();

  void setWaitSecondsForShunnedJvmToExit(long seconds);

  long getWaitSecondsForZombieThreadDetection();

  void setWaitSecondsForZombieThreadDetection(long seconds);
}
