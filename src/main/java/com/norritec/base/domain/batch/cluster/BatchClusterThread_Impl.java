/*
 * Reads a batch thread's attributes from the cluster lazily. The first getter call looks the
 * thread up through a new BatchCluster component and caches the result, including null when there
 * is no match. Setting the batch code or thread number drops that cached result, so the next
 * getter looks again. When no thread is found, getJMXInfo gives an empty array and every other
 * getter gives null.
 */
package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.support.batch.management.cluster.Thread;

import java.math.BigInteger;

/**
 * A batch thread of the batch cluster: its attributes are those of the cluster's thread
 * management bean, read when the thread is first asked for.
 */
public class BatchClusterThread_Impl extends GenericBusinessComponent implements BatchClusterThread {

    private String batchCode;
    private int threadNumber;
    private Thread thread;
    /**
     * Tells "not looked up yet" apart from "looked up and not found", so a missing thread is not
     * searched for again on each getter.
     */
    private boolean looked = false;

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
        this.looked = false;
    }

    public void setThreadNumber(int threadNumber) {
        this.threadNumber = threadNumber;
        this.looked = false;
    }

    public String getStatus() {
        return thread() == null ? null : thread().getStatus();
    }

    public String[] getJMXInfo() {
        return thread() == null ? new String[0] : thread().getJMXInfo();
    }

    public Integer getBatchNumber() {
        // The count is boxed so that null can stand for no thread.
        return thread() == null ? null : Integer.valueOf(thread().getBatchNumber());
    }

    public Integer getThreadCount() {
        return thread() == null ? null : Integer.valueOf(thread().getThreadCount());
    }

    public String getProcessDate() {
        return thread() == null ? null : thread().getProcessDate();
    }

    public String getDateTimeStarted() {
        return thread() == null ? null : thread().getDateTimeStarted();
    }

    public String getElapsedTime() {
        return thread() == null ? null : thread().getElapsedTime();
    }

    public String getProgramName() {
        return thread() == null ? null : thread().getProgramName();
    }

    public String getRecordsProcessed() {
        return thread() == null ? null : thread().getRecordsProcessed();
    }

    public String getRecordsInError() {
        return thread() == null ? null : thread().getRecordsInError();
    }

    private Thread thread() {
        if (!looked) {
            // The int thread number becomes a BigInteger for the cluster lookup; for example, 3 is
            // looked up as BigInteger.valueOf(3).
            thread = BatchCluster.Factory.newInstance().getThread(batchCode, BigInteger.valueOf(threadNumber));
            looked = true;
        }
        return thread;
    }
}
