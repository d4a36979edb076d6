package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Describes a batch job queue entry for display.
 */
public interface BatchJobInformation extends BusinessComponent {

    /**
     * The job's information line: its batch control, status and submission details; an empty string when no such
     * job exists.
     */
    public String getInfo(BatchJobQueue_Id batchJobQueueId);

    public static class Factory {
        public static BatchJobInformation newInstance() {
            return SessionHolder.getSession().getBusinessComponent(BatchJobInformation.class);
        }
    }
}
