package com.norritec.base.support.cluster;

import com.norritec.base.support.cluster.entryProcessor.FlushEntry;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FlushAllCachesHelper;

/**
 * Handles an updated cluster cache entry. Pending jobs are taken up, canceled jobs stop this
 * node's threads for that submitter, and pending-cancelled jobs drop work not yet started. Job
 * submitters ignore updates.
 */
public class EntryUpdatedThread extends Thread {
    
    private final Object entry;
    private final ClusteredNode node;

    EntryUpdatedThread(final Object entry, final ClusteredNode node) {

        this.entry = entry;
        this.node = node;
    }

    @Override
    public void run() {
        // if this is the job submitter - there is nothing to do
        if (node.getClusteredNodeConfiguration().isJobSubmitter()) {
            return;
        }
        
        if (entry instanceof JobSubmissionEntry) {
            final JobSubmissionEntry jobEntry = (JobSubmissionEntry) entry;
            if (jobEntry.isPending()) {
                node.processJobEntry(jobEntry);
            } else if (jobEntry.isJobCanceled()) {
                // if this worker is part of the canceled job, stop the processes running this job
                node.cancelSubmitterThreads(jobEntry.getSubmitterMemberId());
            } else if (jobEntry.isJobPendingCancelled()) {
                // if this worker has some work that has not started yet, remove it
                node.removePendingWork(jobEntry.getSubmitterMemberId(), jobEntry.getSubmissionKey(), jobEntry.getSubmissionParameters());
            }
        } else if (entry instanceof FlushEntry) {
            if (!node.isBeingStopped()) {
                final boolean flushAll = ((FlushEntry) entry).isFlushAll();
                if(flushAll) {
                    FlushAllCachesHelper.flushAll();
                } else {
                    ContextHolder.getContext().quietlyClearHibernateCaches();
                }
                node.updateLastFlushTimestamp();
            }
        }
        
        // Runs after every update on a non-submitter node, whatever the entry type, so queued
        // excess work gets another chance each time.
        if (node.hasExcessWork()) {
            node.processExcessWorkList();
        }
    }
}
