/*
 * Wraps a GridWork so it can run as batch work on a clustered node; processBatchWork runs it with
 * a fresh ClusteredExecutionContext and then classifies any failure. An error either reported
 * through the context or thrown during execution goes to interruption handling when
 * BatchInterruptionHelper says it should. Otherwise the error is kept in hasErrors and exception
 * for callers to read afterwards. run does nothing; the work happens only through
 * processBatchWork.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.batch.AbstractBatchWork;
import com.norritec.base.support.grid.GridWork;

import java.util.Random;

/**
 * Concrete implementation of a single unit of thread based work.
 * 
 * This class wraps a GridWork as a batch work item.
 */
public class ThreadWork implements BatchWork {

    private final BatchRun_Id runId;
    private final GridWork work;
    private final String serviceName;
    private boolean hasErrors = false;
    private Exception exception = null;
    private int submitterMemberId;
    private String mBeanId;
    /**
     * Stays 0 until setSubmissionKey is called.
     */
    private int submissionKey = 0;

    /**
     * Constructor for ThreadWork. Wraps a GridWork
     * 
     * @param work
     */
    public ThreadWork(BatchRun_Id runId, GridWork work, String serviceName, int submitterMemberId) {
        this.runId = runId;
        this.work = work;
        this.serviceName = serviceName;
        this.submitterMemberId = submitterMemberId;

    }

    public boolean isDaemon() {
        return false;
    }

    /**
     * @return the serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return the submitterMemberId
     */
    public int getSubmitterMemberId() {
        return submitterMemberId;
    }

    public void release() {

    }

    public void run() {

    }

    public void processBatchWork(ClusteredNode node) {
        // With a null node nothing runs and no error is recorded, so hasErrors stays false.
        if (node != null) {
            try {
                ClusteredExecutionContext executionContext = new ClusteredExecutionContext(node);

                work.executeWork(executionContext);
                // Errors can surface two ways, reported on the context or thrown, and both paths
                // apply the same interrupt-or-record rule.
                Throwable error = executionContext.getError();
                if (error != null) {
                    if (BatchInterruptionHelper.shouldInterruptException(error)) {
                        // Assumes the wrapped work is an AbstractBatchWork so its thread id can be
                        // interrupted; a random long becomes the log key.
                        BatchInterruptionHelper.handleInterruptions(((AbstractBatchWork) getWork()).getBatchThreadId(),
                                Long.toString(new Random().nextLong()));
                    } else {
                        hasErrors = true;
                        // The Throwable is wrapped so getException can return it as an Exception.
                        exception = new Exception(error);
                    }
                }
            } catch (Exception e) {
                if (BatchInterruptionHelper.shouldInterruptException(e)) {
                    BatchInterruptionHelper.handleInterruptions(((AbstractBatchWork) getWork()).getBatchThreadId(),
                            Long.toString(new Random().nextLong()));
                } else {
                    hasErrors = true;
                    exception = e;
                }
            }

        }

    }

    public Exception getException() {
        return exception;
    }

    public boolean hasErrors() {
        return hasErrors;
    }

    public GridWork getWork() {
        return work;
    }

    public BatchRun_Id getRunId() {
        return runId;
    }

    public void setMBeanId(String mBeanId) {
        this.mBeanId = mBeanId;
    }

    public String getMBeanId() {
        return this.mBeanId;
    }

    public int getSubmissionKey() {
        return submissionKey;
    }

    public void setSubmissionKey(int submissionKey) {
        this.submissionKey = submissionKey;
    }

}
