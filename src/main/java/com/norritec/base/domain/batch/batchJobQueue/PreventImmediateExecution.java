package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Tells the job scheduler whether a pending batch job may not start now.
 */
public interface PreventImmediateExecution extends BusinessComponent {

    /**
     * @return whether conditions prevent the job from starting now
     */
    boolean conditionsPreventImmediateExecution(BatchJobQueue_Id batchJobQueueId);

    public static class Factory {
        public static PreventImmediateExecution newInstance() {
            return SessionHolder.getSession().getBusinessComponent(PreventImmediateExecution.class);
        }
    }
}
