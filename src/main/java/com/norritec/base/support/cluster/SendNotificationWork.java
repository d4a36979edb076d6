/*
 * Carries one batch run's notification as a serializable commonj Work so it can be scheduled on a
 * work manager; run builds a BatchNotificationHandler from the run id and submission parameters
 * and sends it with the stored success flag.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.batch.BatchNotificationHandler;

import commonj.work.Work;

import java.io.Serializable;

/**
 *This class send notification for batch thread status. 
 */
public class SendNotificationWork implements Work, Serializable {

    private boolean hasErrors = false;

    private Exception exception = null;
    private final BatchRun_Id batchRunId;

    private final SubmissionParameters submissionParameters;
    private final boolean success;
    
    public SendNotificationWork(BatchRun_Id batchRunId, SubmissionParameters submissionParameters,
            boolean success) {
        super();
        this.submissionParameters = submissionParameters;
        this.batchRunId = batchRunId;
        this.success = success;
    }

    public Exception getException() {
        return exception;
    }

    public boolean hasErrors() {
        return hasErrors;
    }

    /**
     * False marks this as short-lived work in commonj terms rather than a long-running daemon.
     */
    public boolean isDaemon() {
        return false;
    }

    public void release() {
    }

    /**
     * A new handler is built on each run, so this object holds no handler state between runs.
     */
    public void run() {
        BatchNotificationHandler notificationHandler = new BatchNotificationHandler(batchRunId, submissionParameters);
        notificationHandler.sendNotification(success);
    }

}
