/*
 * Serializable holder that pairs an int key with a list of batch thread ids and a list of member
 * ids, built once and exposed through getters.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Threads of one submission (by its key) that are still to be dealt with, and the workers found
 * missing from the cluster.
 */
public class PendingWork implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int key;
    private final List<BatchThread_Id> threadList;
    private final List<Integer> missingWorkers;

    public PendingWork(int key, List<BatchThread_Id> threadList) {
        // The two-argument form starts with no missing workers.
        this(key, threadList, new ArrayList<Integer>());
    }

    public PendingWork(int key, List<BatchThread_Id> threadList, List<Integer> missingWorkers) {
        this.key = key;
        // Both lists are copied, and null becomes an empty list, so later changes to the caller's
        // lists do not reach this object; the getters return these copies themselves, so changes
        // made through them do.
        this.threadList = threadList == null ? new ArrayList<BatchThread_Id>() : new ArrayList<BatchThread_Id>(threadList);
        this.missingWorkers = missingWorkers == null ? new ArrayList<Integer>() : new ArrayList<Integer>(missingWorkers);
    }

    public int getKey() {
        return key;
    }

    public List<BatchThread_Id> getThreadList() {
        return threadList;
    }

    public List<Integer> getMissingWorkers() {
        return missingWorkers;
    }

    @Override
    public String toString() {
        return "PendingWork{key=" + key + ", threads=" + threadList + ", missingWorkers=" + missingWorkers + "}";
    }
}
