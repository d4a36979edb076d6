package com.norritec.base.support.batch;

import com.norritec.base.api.batch.GridWorkId;
import com.norritec.base.api.batch.GridWorkProcessId;
import com.norritec.base.api.batch.GridWorkTypeId;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.support.batch.management.BatchManagementRegistrar;
import com.norritec.base.support.grid.AbstractGridWork;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Grid work that submits a whole batch job: executed on a grid node, it starts (or joins) the
 * job's batch run there and adds the run's thread work to the grid through its execution context.
 */
public class JobExecuterWork extends AbstractGridWork {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(JobExecuterWork.class);

    private final SubmissionParameters submissionParameters;

    public JobExecuterWork(DateTime submitSystemTime, SubmissionParameters submissionParameters) {
        super(submitSystemTime);
        this.submissionParameters = submissionParameters;
        String batchCode = submissionParameters.getBatchControlId().getIdValue();
        setGridWorkId(new GridWorkId(new GridWorkProcessId(new GridWorkTypeId(batchCode), batchCode),
            Integer.valueOf(submissionParameters.getSubmissionKey())));
        setExecutionPropertiesFromSubmissionParameters(submissionParameters);
    }

    public SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    public void stopNow(GridWorkAbortedException exceptionToThrow) {
        abortCurrentContext(exceptionToThrow);
    }

    /**
     * Submits the job in a transaction of its own, which is committed with the removal of this
     * work; a failure is rolled back and the work removed as failed.
     */
    @Override
    protected void doExecuteWork(GridExecutionContext executionContext) {
        BatchManagementRegistrar.getInstance().register(this);
        executionContext.startTransaction(submissionParameters.getUserId(), submissionParameters.getLanguageId(),
            RequestContextHelper.getConnectionName(submissionParameters));
        try {
            BatchJobExecuter.create(submissionParameters, true).submitForExecution(executionContext);
            executionContext.removeWork(this, true, null);
            executionContext.commit();
        } catch (RuntimeException e) {
            logger.error("Error submitting batch job " + submissionParameters.getBatchControlId(), e);
            executionContext.handleException(e);
            executionContext.rollback();
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            executionContext.removeWork(this, false, trace.toString());
            executionContext.commit();
        } finally {
            executionContext.releaseThreadBoundSession();
            BatchManagementRegistrar.getInstance().unregister(this);
        }
    }
}
