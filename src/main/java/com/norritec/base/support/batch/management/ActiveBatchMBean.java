package com.norritec.base.support.batch.management;

/**
 * Management view of a running batch job or thread.
 */
public interface ActiveBatchMBean {

    String getBatchCd();

    int getBatchNumber();

    int getThreadNumber();

    int getThreadCount();

    int getRerunNumber();

    String getProcessDate();

    String getDateTimeStarted();

    String getElapsedTime();

    String getStatus();

    String getProgramType();

    String getProgramName();

    String getRunType();

    String getUserId();

    String getLanguageCd();

    String getDistThreadPool();

    int getMaxExecutionAttempts();

    int getMaximumCommitRecords();

    int getMaximumTimeoutMinutes();

    boolean isTraceProgramStart();

    boolean isTraceProgramEnd();

    boolean isTraceSQL();

    boolean isTraceStandardOut();

    String[] getSoftParameters();

    /**
     * @return "name=value" lines describing the resource
     */
    String[] getJMXInfo();

    /**
     * Asks the thread to stop at its next check.
     */
    void cancelThread();

    /**
     * @return who asked to cancel, or null
     */
    String getCancelRequestedBy();
}
