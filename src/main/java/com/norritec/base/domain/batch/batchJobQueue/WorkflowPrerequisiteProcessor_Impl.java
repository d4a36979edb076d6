package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.WfProcessScheduleStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;

/**
 * The workflow process schedules that have come due (pending, scheduled at or before the system
 * date-time) are marked process created, so that the job scheduler no longer counts them as
 * pending work. Schedules on hold stay as they are.
 */
public class WorkflowPrerequisiteProcessor_Impl extends GenericBusinessComponent implements WorkflowPrerequisiteProcessor {

    public void execute() {
        PreparedStatement statement = createPreparedStatement(
            "UPDATE CI_WF_PROC_SCHED SET WFP_SCHED_STAT_FLG = :processCreated"
                + " WHERE WFP_SCHED_STAT_FLG = :pending AND SCHED_DTTM <= :systemDateTime",
            WorkflowPrerequisiteProcessor_Impl.class.getSimpleName());
        try {
            statement.bindLookup("processCreated", WfProcessScheduleStatusLookup.constants.PROCESS_CREATED);
            statement.bindLookup("pending", WfProcessScheduleStatusLookup.constants.PENDING);
            statement.bindDateTime("systemDateTime", getSystemDateTime());
            statement.executeUpdate();
        } finally {
            statement.close();
        }
    }
}
