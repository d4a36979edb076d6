/*
 * Removes from a job submission entry each worker that is no longer a cluster member, and returns
 * a PendingWork with the submission key, the removed workers' threads and their ids; when none
 * left or the value is no job submission, it returns null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.cluster.PendingWork;

import com.tangosol.net.CacheFactory;
import com.tangosol.net.Member;
import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes the workers that left the cluster off the submission. Returns their threads and ids, or null when every worker is still a member.
 */
@SuppressWarnings("rawtypes")
public class ValidateWorkersProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    public ValidateWorkersProcessor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (!(value instanceof JobSubmissionEntry)) {
            return null;
        }
        JobSubmissionEntry jobEntry = (JobSubmissionEntry) value;
        Set<Integer> members = new HashSet<Integer>();
        for (Member member : CacheFactory.getCluster().getMemberSet()) {
            members.add(member.getId());
        }
        List<Integer> missing = new ArrayList<Integer>();
        List<BatchThread_Id> threads = new ArrayList<BatchThread_Id>();
        // Walks a copy of the workers, since removeMember is called on the entry inside the loop.
        for (Integer worker : new ArrayList<Integer>(jobEntry.getWorkers())) {
            if (!members.contains(worker)) {
                missing.add(worker);
                threads.addAll(jobEntry.getWorkList(worker));
                jobEntry.removeMember(worker, true);
            }
        }
        if (missing.isEmpty()) {
            return null;
        }
        // The entry is written back only when a worker was removed; for example, workers 1, 3 and
        // 5 with members 1, 2 and 3 give missing [5] and the threads of worker 5.
        entry.setValue(jobEntry);
        return new PendingWork(jobEntry.getSubmissionKey(), threads, missing);
    }
}
