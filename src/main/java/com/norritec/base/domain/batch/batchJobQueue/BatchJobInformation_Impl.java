/*
 * Builds a one-line description of a queued batch job from its batch control code, thread
 * position, status description, start time and submitting user. Each part is appended only when it
 * is present, so a job without a batch control or a thread number gets a line that starts with ",
 * ".
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.batch.batchControl.BatchControl;

import java.math.BigInteger;

/**
 * Builds a batch job's information line, e.g. "F1-PURGE thread 1 of 4, Pending, submitted 2020-01-02-10.00.00 by
 * SYSUSER".
 */
public class BatchJobInformation_Impl extends GenericBusinessComponent implements BatchJobInformation {

    @Override
    public String getInfo(BatchJobQueue_Id batchJobQueueId) {
        // A null or null-valued id, and an id whose job is not found, both give an empty string.
        if (batchJobQueueId == null || batchJobQueueId.isNull()) {
            return "";
        }
        BatchJobQueue job = batchJobQueueId.getEntity();
        if (job == null) {
            return "";
        }
        StringBuilder info = new StringBuilder();
        BatchControl batchControl = job.getBatchControl();
        if (batchControl != null) {
            info.append(batchControl.getId().getTrimmedValue());
        }
        BigInteger threadNumber = job.getBatchThreadNumber();
        BigInteger threadCount = job.getThreadCount();
        // A thread number of zero or less drops the whole thread part even when a count is set, so
        // number 0 of 4 prints nothing, while 2 with no count prints " thread 2".
        if (threadNumber != null && threadNumber.signum() > 0) {
            info.append(" thread ").append(threadNumber);
            if (threadCount != null) {
                info.append(" of ").append(threadCount);
            }
        }
        if (job.getBatchJobStatus() != null) {
            // The status is shown as its lookup value's language description with spaces trimmed.
            info.append(", ").append(job.getBatchJobStatus().getLookupValue().fetchLanguageDescription().trim());
        }
        DateTime submitted = job.getBatchStartDateTime();
        // The job's start time is printed as the submission time, in the DateTime's own string
        // form.
        if (submitted != null) {
            info.append(", submitted ").append(submitted);
        }
        if (job.getSubmissionUserId() != null && !job.getSubmissionUserId().isNull()) {
            info.append(" by ").append(job.getSubmissionUserId().getTrimmedValue());
        }
        return info.toString();
    }
}
