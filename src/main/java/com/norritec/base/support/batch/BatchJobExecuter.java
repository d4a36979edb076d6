package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.grid.node.GridWorkAdder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Base class for executing a batch job. See {@link #create(SubmissionParameters, boolean)}
 * to learn how to create one of these.
 * 
 */
public abstract class BatchJobExecuter {

    public BatchJobExecuter(SubmissionParameters parameters) {
        this.submissionParameters = parameters;
    }

    protected final SubmissionParameters getSubmissionParameters() {
        return this.submissionParameters;
    }

    /**
     * Create a BatchJobExecuter based on a single batch job queue record.
     * 
     */
    public static BatchJobExecuter create(BatchJobQueue theJob) {
        BatchControl batchControl = theJob.getBatchControl();
        SubmissionParameters submissionParameters = theJob.createParameters();

        return createExecuter(batchControl, submissionParameters);
    }

    private static BatchJobExecuter createExecuter(BatchControl batchControl,
            SubmissionParameters submissionParameters) {
        BatchJobExecuter newExecuter = null;

        // Picks the executer by program type. The program name is trimmed, so trailing padding
        // does not reach the executer. Any other program type is raised as an error.
        if (batchControl.getProgramType().equals(ProgramTypeLookup.constants.COBOL)) {
            newExecuter = new CobolJobExecuter(submissionParameters, batchControl.getProgramName()
                    .trim());
        }
        else if (batchControl.getProgramType().equals(ProgramTypeLookup.constants.JAVA)) {
            newExecuter = new JavaJobExecuter(submissionParameters, batchControl.getProgramName()
                    .trim());
        }
        else {
            throw LoggedException.raised(BatchJobExecuter.logger, "Unsupported program type: "
                    + batchControl.getProgramType());
        }

        return newExecuter;
    }

    /**
     * Create a basic BatchJobExecuter for use when submitting other BatchJobExecuter to the grid.
     * assumes full context for caller.
     * 
     */
    public static BatchJobExecuter create(SubmissionParameters parms) {

        // This overload always assumes a full context, so it loads the batch control and can fail
        // if it is missing.
        boolean fullContextAvailable = true;
        return create(parms, fullContextAvailable);
    }

    /**
     * Create a basic BatchJobExecuter for use when submitting other BatchJobExecuter to the grid.
     * 
     * @param parms - the details for submission.
     * @param fullContextAvailable - flag indicating if context is really valid.
     * @return the new BatchJobExecuter. If the context is not fully available Instances a minimal
     *         executer, else instances a "real" executer.
     */
    public static BatchJobExecuter create(SubmissionParameters parms, boolean fullContextAvailable) {

        SubmissionParameters submissionParameters = parms;

        // A helper program name takes precedence over everything else. The thin executer is
        // returned without checking the context or loading the batch control.
        if (!StringUtilities.isBlankOrNull(parms.getBatchHelperProgramName())) {
            return new ThinCobolBatchExecuter(submissionParameters);
        }

        // If Full context is NOT available, we must instance and return a
        // generic DistributedJobExecuterStub.
        if (!fullContextAvailable) {
            logger.info("Job executer will be submitted to execute on grid.");
            // The stub is built from the parameters alone, with no batch control lookup, so it
            // works when no full context is available.
            return new DistributedJobExecuterStub(submissionParameters);
        }

        // Requires a full context; a missing batch control is raised rather than returned as null.
        BatchControl batchControl = parms.getBatchControlId().getEntity();

        if (batchControl == null) {
            throw LoggedException.raised(BatchJobExecuter.logger, "Unable to load BatchControl "
                    + parms.getBatchControlId());
        }

        return createExecuter(batchControl, submissionParameters);
    }

    /**
     * Submit this job-run for execution, and return the corresponding batch run foreign key.
     * 
     */
    public abstract BatchRun_Id submitForExecution(GridWorkAdder gridWorkAdder);

    private final SubmissionParameters submissionParameters;

    private static final Logger logger = LoggerFactory.getLogger(BatchJobExecuter.class);

    public void setCommitInitializationErrors(boolean value) {
        this.commitInitializationErrors = value;
    }

    public boolean shouldCommitInitializationErrors() {
        return commitInitializationErrors;
    }

    public void setJobId(String jobId) {
        // Null is normalized to the empty string, so getJobId never returns null.
        if (jobId == null) {
            myJobId = "";
        }
        else {
            myJobId = jobId;
        }
    }

    public String getJobId() {
        return myJobId;
    }

    /*
     * Whether batch run changes are committed on initialization errors. Default is TRUE.
     */
    private boolean commitInitializationErrors = true;

    private String myJobId = "";

}
