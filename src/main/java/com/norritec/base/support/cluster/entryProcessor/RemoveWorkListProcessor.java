/*
 * Takes one worker off a job submission and hands back the threads it still had, so the caller can
 * place that work elsewhere. The worker id and the flag for the finished count are passed on to
 * removeMember.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.cluster.PendingWork;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a worker off the submission. Returns the threads it still had, as pending work, or null when it had none.
 */
@SuppressWarnings("rawtypes")
public class RemoveWorkListProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int workerId;
    private final boolean updateFinishedCount;

    public RemoveWorkListProcessor(int workerId, boolean updateFinishedCount) {
        this.workerId = workerId;
        this.updateFinishedCount = updateFinishedCount;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        // If the value is not a submission, or the id is not a worker on it, nothing changes and
        // null is returned. This is the same result as a worker with no threads left.
        if (!(value instanceof JobSubmissionEntry)) {
            return null;
        }
        JobSubmissionEntry jobEntry = (JobSubmissionEntry) value;
        if (!jobEntry.isWorker(workerId)) {
            return null;
        }
        // The list is copied before removeMember runs, so the returned PendingWork does not depend
        // on what removeMember does to the entry's own list.
        List<BatchThread_Id> threads = new ArrayList<BatchThread_Id>(jobEntry.getWorkList(workerId));
        jobEntry.removeMember(workerId, updateFinishedCount);
        entry.setValue(jobEntry);
        // For example, a worker holding threads t1 and t2 yields PendingWork with this
        // submission's key and [t1, t2]. A worker with no threads is still removed, but null comes
        // back.
        return threads.isEmpty() ? null : new PendingWork(jobEntry.getSubmissionKey(), threads);
    }
}
