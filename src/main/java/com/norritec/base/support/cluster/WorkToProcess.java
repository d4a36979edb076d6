package com.norritec.base.support.cluster;

/**
 * Thread work waiting on a node for a free thread of its pool, with the work manager that is to
 * run it.
 */
public class WorkToProcess {

    private final BatchWorkManager workManager;
    private final ThreadWork work;

    public WorkToProcess(BatchWorkManager workManager, ThreadWork work) {
        this.workManager = workManager;
        this.work = work;
    }

    public BatchWorkManager getWorkManager() {
        return workManager;
    }

    public ThreadWork getWork() {
        return work;
    }

    @Override
    public String toString() {
        return "WorkToProcess{service=" + workManager.getServiceName() + ", work=" + work + "}";
    }
}
