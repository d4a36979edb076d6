/*
 * Copies a batch job's or thread's submission parameters into plain strings, ints and booleans so
 * they can be shown as a managed resource, and tracks its live state. The constructor copies
 * everything once and turns the extra parameters into "key=value" strings. It then picks the MBean
 * id by whether the object is an ActiveBatchJob and sets the status to Initializing. Callers then
 * update status, batch number, program type, program name and run type through the setters.
 * Elapsed time is worked out on every read from the stored start time.
 */
package com.norritec.base.support.batch.management;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.management.ManagedResource;

import java.util.Properties;

/**
 * Managed resource describing an active batch job or thread and its submission parameters.
 *
 */
public abstract class ActiveBatchResource extends ManagedResource {

    /**
     * These codes index straight into the statuses array below, so their values and that array's
     * order must stay in step.
     */
    public static final int STATUS_INITIALIZING = 0;
    public static final int STATUS_GETTING_WORK = 1;
    public static final int STATUS_GOT_WORK = 2;
    public static final int STATUS_RUNNING = 3;
    public static final int STATUS_ENDED = 4;
    public static final int STATUS_CANCEL_IN_PROGRESS = 5;

    public static final String PROGRAM_TYPE_JAVA = "Java";
    public static final String PROGRAM_TYPE_COBOL = "COBOL";

    public static final String RUNTYPE_NEWRUN = "New Run";
    public static final String RUNTYPE_RESTART = "Restart";

    private static final String UNKNOWN_STATUS = "Unknown";

    /**
     * Position i holds the label for status code i; for example, STATUS_RUNNING (3) maps to
     * "Running".
     */
    private final String[] statuses = { "Initializing", "Getting Work", "Got Work", "Running", "Ended",
            "Cancellation In Progress" };

    private DateTime startDateTime;
    /**
     * Text of the start time, fixed at construction; getElapsedTime uses startDateTime instead.
     */
    private String dateTimeStarted;
    private String batchCd;

    private int threadNumber;
    private int threadCount;
    private int rerunNumber;
    private String processDate;
    private int maximumCommitRecords;
    private int maximumTimeoutMinutes;
    private String userId;
    private String languageCd;
    private boolean traceProgramStart;
    private boolean traceProgramEnd;
    private boolean traceSQL;
    private boolean traceStandardOut;
    private String distThreadPool;
    private int maxExecutionAttempts;
    private String[] softParameters;

    /**
     * Stays 0 until setBatchNumber is called.
     */
    private int batchNumber = 0;
    private String status;
    /**
     * programType, programName and runType stay null until their setters run.
     */
    private String programType;
    private String programName;
    private String runType;
    private String mbeanId;

    public ActiveBatchResource(SubmissionParameters submissionParameters) {

        this.startDateTime = DateTime.getSystemDateTime();
        this.dateTimeStarted = startDateTime.toString();
        this.batchCd = submissionParameters.getBatchControlId().getIdValue();
        this.threadNumber = submissionParameters.getBatchThreadNumber().intValue();
        this.threadCount = submissionParameters.getThreadCount().intValue();
        this.rerunNumber = submissionParameters.getBatchRerunNumber().intValue();
        this.processDate = submissionParameters.getProcessDate().toString();
        // A missing commit limit or timeout becomes 0; the other parameters read here are
        // dereferenced directly, so they must be non-null.
        this.maximumCommitRecords = submissionParameters.getMaximumCommitRecords() == null ? 0 : submissionParameters
                .getMaximumCommitRecords().intValue();
        this.maximumTimeoutMinutes = submissionParameters.getMaximumTimeoutMinutes() == null ? 0 : submissionParameters
                .getMaximumTimeoutMinutes().intValue();
        this.userId = submissionParameters.getUserId().getIdValue();
        this.languageCd = submissionParameters.getLanguageId().getIdValue();
        this.traceProgramStart = submissionParameters.getIsTracingProgramStart().value();
        this.traceProgramEnd = submissionParameters.getIsTracingProgramEnd().value();
        this.traceSQL = submissionParameters.getIsTracingSQL().value();
        this.traceStandardOut = submissionParameters.getIsTracingStandardOut().value();
        this.distThreadPool = submissionParameters.getDistThreadPoolId().getValue();
        this.maxExecutionAttempts = submissionParameters.getMaxExecutionAttempts().intValue();

        Properties extraParms = submissionParameters.getExtraParameters();

        // Sized to the property count so each entry fills one slot; the order follows the
        // Properties key iteration, which is not sorted.
        this.softParameters = new String[extraParms.size()];

        int i = 0;

        for (Object prop : extraParms.keySet()) {

            // A key A with value B becomes the entry "A=B".
            softParameters[i++] = (String) prop + "=" + extraParms.get(prop);
        }
        // The instanceof test runs in the superclass constructor but still sees the concrete
        // class. Jobs and threads use different id schemes, and BatchManagementRegistrar stores
        // and finds the resource under this id.
        if (this instanceof ActiveBatchJob) {

            this.mbeanId = com.norritec.base.support.batch.management.ActiveBatchJob
                    .getMBeanId(submissionParameters);
        } else {

            // Every resource that is not a job, whether a Java or a COBOL thread, takes its id
            // from ActiveJavaBatchThread.
            this.mbeanId = ActiveJavaBatchThread.getMBeanId(submissionParameters);
        }
        // Runs last, once every other field is filled in.
        setStatus(STATUS_INITIALIZING);
    }

    public String getDateTimeStarted() {

        return dateTimeStarted;
    }

    public String getBatchCd() {

        return batchCd;
    }

    public String getDistThreadPool() {

        return distThreadPool;
    }

    public String getLanguageCd() {

        return languageCd;
    }

    public int getMaxExecutionAttempts() {

        return maxExecutionAttempts;
    }

    public int getMaximumCommitRecords() {

        return maximumCommitRecords;
    }

    public int getMaximumTimeoutMinutes() {

        return maximumTimeoutMinutes;
    }

    public String getProcessDate() {

        return processDate;
    }

    public int getRerunNumber() {

        return rerunNumber;
    }

    public String[] getSoftParameters() {

        return softParameters;
    }

    public int getThreadCount() {

        return threadCount;
    }

    public int getThreadNumber() {

        return threadNumber;
    }

    public boolean isTraceProgramEnd() {

        return traceProgramEnd;
    }

    public boolean isTraceProgramStart() {

        return traceProgramStart;
    }

    public boolean isTraceSQL() {

        return traceSQL;
    }

    public boolean isTraceStandardOut() {

        return traceStandardOut;
    }

    public String getUserId() {

        return userId;
    }

    public String getElapsedTime() {

        // The difference between now and the construction time, worked out again on each call.
        return DateTime.getSystemDateTime().difference(startDateTime).toString();
    }

    public int getBatchNumber() {

        return batchNumber;
    }

    public String getStatus() {

        return status;
    }

    public String getProgramType() {

        return programType;
    }

    public String getProgramName() {

        return programName;
    }

    public String getRunType() {

        return runType;
    }

    public String getMBeanId() {

        return mbeanId;
    }

    public void setBatchNumber(int batchNumber) {

        this.batchNumber = batchNumber;
    }

    public void setStatus(int statusId) {

        // Any code outside 0 to 5 gives "Unknown"; for example, setStatus(6) or setStatus(-1).
        if (statusId < 0 || statusId >= statuses.length) {
            this.status = UNKNOWN_STATUS;
        } else {
            this.status = statuses[statusId];
        }

    }

    public void setProgramType(String programType) {

        this.programType = programType;
    }

    public void setProgramName(String programName) {

        this.programName = programName;
    }

    public void setRunType(boolean restartedRun) {

        // true gives "Restart" and false gives "New Run".
        if (restartedRun) {
            this.runType = RUNTYPE_RESTART;
        } else {
            this.runType = RUNTYPE_NEWRUN;
        }

    }

}
