/*
 * Declares what a management client sees of one batch thread on a cluster member. Under standard
 * MBean rules the get and is methods are read-only attributes, and cancelThread is the only
 * operation.
 */
package com.norritec.base.support.batch.management.cluster;

/**
 * Management interface of a batch thread running on a member of the batch cluster.
 */
public interface ThreadMBean {

    String getBatchCd();

    int getBatchNumber();

    int getThreadNumber();

    String getProcessDate();

    String getDateTimeStarted();

    String getProgramType();

    int getThreadCount();

    int getRerunNumber();

    int getMaximumCommitRecords();

    int getMaximumTimeoutMinutes();

    int getMaxExecutionAttempts();

    String getUserId();

    String getLanguageCd();

    String getDistThreadPool();

    String getProgramName();

    String getRunType();

    boolean isTraceProgramEnd();

    boolean isTraceProgramStart();

    boolean isTraceSQL();

    boolean isTraceStandardOut();

    String[] getSoftParameters();

    /**
     * Asks the thread to stop.
     */
    void cancelThread();

    String getStatus();

    String[] getJMXInfo();

    String getElapsedTime();

    /**
     * The record counts are Strings here, unlike the int counters of ActiveJavaBatchThreadMBean.
     */
    String getRecordsProcessed();

    String getRecordsCommitted();

    String getRecordsInError();
}
