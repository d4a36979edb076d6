package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Processes, before the job scheduler looks for pending batch jobs, the workflow prerequisites of
 * batch jobs: the workflow process schedules that have come due.
 */
public interface WorkflowPrerequisiteProcessor extends BusinessComponent {

    /**
     * Processes the due prerequisites, in the current transaction.
     */
    void execute();

    public static class Factory {
        public static WorkflowPrerequisiteProcessor newInstance() {
            return SessionHolder.getSession().getBusinessComponent(WorkflowPrerequisiteProcessor.class);
        }
    }
}
