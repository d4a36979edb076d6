/*
 * Holds the progress figures of a running Java batch thread, which its execution strategy writes
 * through the setters and management clients read through ActiveJavaBatchThreadMBean. Only the
 * getters are in that interface, so under standard MBean rules the figures are read-only over JMX.
 * The constructor marks the program type as Java.
 */
package com.norritec.base.support.batch.management;

import com.norritec.base.api.batch.SubmissionParameters;

/**
 * A running Java batch thread, with the progress its execution strategy reports.
 */
public class ActiveJavaBatchThread extends ActiveBatchThread implements ActiveJavaBatchThreadMBean {

    /**
     * Each counter is volatile on its own, so a reader on another thread sees the latest write to
     * each field. The fields are not updated together, so a read across them may mix figures from
     * different moments.
     */
    private volatile int recordsProcessed;
    private volatile int recordsInError;
    private volatile int recordsCommitted;
    private volatile int workUnitsProcessed;
    private volatile int workUnitsInError;
    private volatile int workUnitsCommitted;
    private volatile int workUnitSize;
    private volatile int workUnitSizeThisRun;
    private volatile String executionStrategyClass;

    public ActiveJavaBatchThread(SubmissionParameters submissionParameters) {
        super(submissionParameters);
        setProgramType(PROGRAM_TYPE_JAVA);
    }

    /**
     * @return the id of the MBean of the submission's thread: its batch code, run and thread
     *         number
     */
    public static String getMBeanId(SubmissionParameters submissionParameters) {
        // The service=BatchThread key is what the cluster Member matches in canonical names when
        // it collects batch threads. For example, trimmed batch code BILLING, rerun 0 and thread 3
        // give service=BatchThread,batchCd=BILLING,rerun=0,thread=3.
        return "service=BatchThread,batchCd=" + submissionParameters.getBatchControlId().getTrimmedValue()
                + ",rerun=" + submissionParameters.getBatchRerunNumber() + ",thread="
                + submissionParameters.getBatchThreadNumber();
    }

    public int getRecordsProcessed() {
        return recordsProcessed;
    }

    /**
     * The value replaces the previous one. Callers pass the running total, because nothing here
     * adds to it.
     */
    public void setRecordsProcessed(int value) {
        recordsProcessed = value;
    }

    public int getRecordsInError() {
        return recordsInError;
    }

    public void setRecordsInError(int value) {
        recordsInError = value;
    }

    public int getRecordsCommitted() {
        return recordsCommitted;
    }

    public void setRecordsCommitted(int value) {
        recordsCommitted = value;
    }

    public int getWorkUnitsProcessed() {
        return workUnitsProcessed;
    }

    public void setWorkUnitsProcessed(int value) {
        workUnitsProcessed = value;
    }

    public int getWorkUnitsInError() {
        return workUnitsInError;
    }

    public void setWorkUnitsInError(int value) {
        workUnitsInError = value;
    }

    public int getWorkUnitsCommitted() {
        return workUnitsCommitted;
    }

    public void setWorkUnitsCommitted(int value) {
        workUnitsCommitted = value;
    }

    public int getWorkUnitSize() {
        return workUnitSize;
    }

    public void setWorkUnitSize(int value) {
        workUnitSize = value;
    }

    public int getWorkUnitSizeThisRun() {
        return workUnitSizeThisRun;
    }

    public void setWorkUnitSizeThisRun(int value) {
        workUnitSizeThisRun = value;
    }

    public String getExecutionStrategyClass() {
        return executionStrategyClass;
    }

    public void setExecutionStrategyClass(String value) {
        executionStrategyClass = value;
    }
}
