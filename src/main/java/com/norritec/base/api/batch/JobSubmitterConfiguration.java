/*
 * Builds a job's SubmissionParameters from submitter properties, optionally asking for each value
 * on the console first. getSubmissionParameters reads most parameters through integer or bool,
 * which call value, so prompting, defaults and blank-to-null handling work the same for each of
 * them. Prompting is fixed at construction and cannot change afterwards; the console reader is
 * opened on the first prompt and kept. The notification address, thread pool and soft parameters
 * are read straight from the properties and are never prompted.
 */
package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.Properties;

/**
 * @webref batch
 *
 *         The configuration of a job submission: the submission parameters of the job, taken from
 *         the submitter properties (com.norritec.batch.submitter.*) or, when asked for, from the
 *         console.
 */
public class JobSubmitterConfiguration {

    /**
     * Receives the failures raised for a missing batch code, an unparsable number or an unreadable
     * console.
     */
    private static final Logger logger = LoggerFactory.getLogger(JobSubmitterConfiguration.class);

    /**
     * @webref batch
     *
     *         Names of the recognized submitter properties.
     */
    public static final class PropertyNames {

        public static final String BATCH_CODE = "com.norritec.batch.submitter.batchCd";
        public static final String THREAD_NUMBER = "com.norritec.batch.submitter.threadNumber";
        public static final String THREAD_COUNT = "com.norritec.batch.submitter.threadCount";
        public static final String RERUN_NUMBER = "com.norritec.batch.submitter.rerunNumber";
        public static final String PROCESS_DATE = "com.norritec.batch.submitter.processDate";
        public static final String MAXIMUM_COMMIT_RECORDS = "com.norritec.batch.submitter.maximumCommitRecords";
        public static final String MAXIMUM_TIMEOUT_MINUTES = "com.norritec.batch.submitter.maximumTimeoutMinutes";
        public static final String USER_ID = "com.norritec.batch.submitter.userId";
        public static final String LANGUAGE = "com.norritec.batch.submitter.languageCd";
        public static final String TRACE_PROGRAM_START = "com.norritec.batch.submitter.traceProgramStart";
        public static final String TRACE_PROGRAM_END = "com.norritec.batch.submitter.traceProgramEnd";
        public static final String TRACE_SQL = "com.norritec.batch.submitter.traceSQL";
        public static final String TRACE_STANDARD_OUT = "com.norritec.batch.submitter.traceStandardOut";
        public static final String NOTIFICATION_EMAIL_ADDRESS = "com.norritec.batch.submitter.notificationEmailAddress";
        /**
         * A blank or absent value means the node's local thread pool is used.
         */
        public static final String DIST_THREAD_POOL = "com.norritec.batch.submitter.distThreadPool";
        public static final String PROMPT_FOR_VALUES = "com.norritec.batch.submitter.promptForValues";
        /** Prefix of the soft parameters: the name of the parameter follows it. */
        public static final String SOFT_PARAMETER_PREFIX = "com.norritec.batch.submitter.softParameter.";

        private PropertyNames() {
        }
    }

    /**
     * @webref batch
     *
     *         Default values of the submission parameters.
     */
    public static final class DefaultValues {

        /**
         * Used when a count is blank or absent and, when prompting, the console entry is blank
         * too.
         */
        public static final BigInteger RERUN_NUMBER = BigInteger.ZERO;
        public static final BigInteger THREAD_COUNT = BigInteger.ONE;
        public static final BigInteger THREAD_NUMBER = BigInteger.ZERO;
        public static final BigInteger MAX_TIMEOUT_MINS = BigInteger.ZERO;

        private DefaultValues() {
        }
    }

    private final Properties properties;
    private final GridNodeConfiguration nodeConfiguration;
    private final boolean promptForValues;
    /**
     * Null until prompt first needs it, then reused for every later prompt.
     */
    private BufferedReader console;

    /**
     * @param disablePromptForValues true to take every value from the properties, even when they
     *            ask for prompting
     */
    public JobSubmitterConfiguration(Properties properties, GridNodeConfiguration nodeConfiguration,
            boolean disablePromptForValues) {
        this.properties = properties;
        this.nodeConfiguration = nodeConfiguration;
        // A missing property counts as "false"; only "true" in any case with surrounding blanks,
        // such as " TRUE ", turns prompting on, and the disable flag overrides even that.
        this.promptForValues = !disablePromptForValues
            && "true".equalsIgnoreCase(properties.getProperty(PropertyNames.PROMPT_FOR_VALUES, "false").trim());
    }

    /**
     * @return whether the job is submitted to this node's own (local) thread pool, that is to no
     *         named distributed thread pool
     */
    public static boolean usingLocalThreadPool(Properties properties) {
        String pool = properties.getProperty(PropertyNames.DIST_THREAD_POOL);
        return pool == null || pool.trim().isEmpty();
    }

    /**
     * @return the submission parameters of the job
     */
    public SubmissionParameters getSubmissionParameters() {
        SubmissionParameters parameters = new SubmissionParameters();
        String batchCode = value(PropertyNames.BATCH_CODE, "Batch code");
        // The batch code is the only required value; a blank one counts as missing because value
        // turns blanks into null.
        if (batchCode == null) {
            throw LoggedException.raised(logger, "No batch code given (" + PropertyNames.BATCH_CODE + ")");
        }
        parameters.setBatchControlId(new BatchControl_Id(batchCode.trim()));
        // The order of these calls is the order of the console prompts: thread number, thread
        // count, rerun number, then process date.
        parameters.setBatchThreadNumber(integer(PropertyNames.THREAD_NUMBER, "Thread number", DefaultValues.THREAD_NUMBER));
        parameters.setThreadCount(integer(PropertyNames.THREAD_COUNT, "Thread count", DefaultValues.THREAD_COUNT));
        parameters.setBatchRerunNumber(integer(PropertyNames.RERUN_NUMBER, "Rerun number", DefaultValues.RERUN_NUMBER));
        String processDate = value(PropertyNames.PROCESS_DATE, "Process date (YYYY-MM-DD)");
        if (processDate != null) {
            // Only a non-blank entry is passed on, trimmed; otherwise the process date is left
            // unset here.
            parameters.setProcessDate(Date.fromIso(processDate.trim()));
        }
        // A null default leaves the commit size unset when nothing is given, unlike the other
        // counts, which fall back to DefaultValues.
        parameters.setMaximumCommitRecords(integer(PropertyNames.MAXIMUM_COMMIT_RECORDS, "Maximum commit records", null));
        parameters.setMaximumTimeoutMinutes(integer(PropertyNames.MAXIMUM_TIMEOUT_MINUTES, "Maximum timeout minutes",
            DefaultValues.MAX_TIMEOUT_MINS));
        String userId = value(PropertyNames.USER_ID, "User id");
        if (userId != null) {
            parameters.setUserId(new User_Id(userId.trim()));
        }
        String language = value(PropertyNames.LANGUAGE, "Language code");
        if (language != null) {
            parameters.setLanguageId(new Language_Id(language.trim()));
        }
        // Each trace flag is true only for "true" or "Y" in any case; anything else, blank
        // included, gives false.
        parameters.setIsTracingProgramStart(bool(PropertyNames.TRACE_PROGRAM_START, "Trace program start"));
        parameters.setIsTracingProgramEnd(bool(PropertyNames.TRACE_PROGRAM_END, "Trace program end"));
        parameters.setIsTracingSQL(bool(PropertyNames.TRACE_SQL, "Trace SQL"));
        parameters.setIsTracingStandardOut(bool(PropertyNames.TRACE_STANDARD_OUT, "Trace standard output"));
        // Read directly with no prompt; a blank address is skipped.
        String email = properties.getProperty(PropertyNames.NOTIFICATION_EMAIL_ADDRESS);
        if (email != null && !email.trim().isEmpty()) {
            parameters.setNotificationEmailAddress(email.trim());
        }
        parameters.setDistThreadPoolId(usingLocalThreadPool(properties) ? nodeConfiguration.getLocalThreadPoolId()
            : new DistributedThreadPoolId(properties.getProperty(PropertyNames.DIST_THREAD_POOL).trim()));
        Properties softParameters = new Properties();
        // stringPropertyNames also takes in keys from the Properties defaults, in no set order.
        for (String name : properties.stringPropertyNames()) {
            if (name.startsWith(PropertyNames.SOFT_PARAMETER_PREFIX)) {
                // Strips the prefix, so com.norritec.batch.submitter.softParameter.limit becomes
                // limit; the value is copied untrimmed.
                softParameters.setProperty(name.substring(PropertyNames.SOFT_PARAMETER_PREFIX.length()),
                    properties.getProperty(name));
            }
        }
        parameters.setExtraParameters(softParameters);
        // Called after every setter above, so it sees the values read here.
        parameters.defaultNullProperties();
        return parameters;
    }

    /**
     * @return the value of the property, or what is entered on the console when prompting (the
     *         property being the default); null when blank
     */
    private String value(String propertyName, String label) {
        String value = properties.getProperty(propertyName);
        // When prompting, the property value is shown as the default and kept if the entry is
        // blank.
        if (promptForValues) {
            value = prompt(label, value);
        }
        // Blank or whitespace-only results become null, but a non-blank value comes back
        // untrimmed, so callers trim it themselves.
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /**
     * Parses the trimmed value as a BigInteger of any size, signs included, so "-1" passes; a
     * blank gives defaultValue, for example 1 for an absent thread count, while "4x" raises an
     * error naming the property.
     */
    private BigInteger integer(String propertyName, String label, BigInteger defaultValue) {
        String value = value(propertyName, label);
        if (value == null) {
            return defaultValue;
        }
        try {
            return new BigInteger(value.trim());
        } catch (NumberFormatException e) {
            throw LoggedException.raised(logger, "Invalid number \"" + value + "\" for " + propertyName);
        }
    }

    private Bool bool(String propertyName, String label) {
        String value = value(propertyName, label);
        // Only "true" or "Y", in any case and with blanks trimmed, give true; "yes", "1" or a
        // blank give false.
        return Bool.valueOf(value != null && ("true".equalsIgnoreCase(value.trim()) || "Y".equalsIgnoreCase(value.trim())));
    }

    private String prompt(String label, String defaultValue) {
        // Shows the label with the property value in brackets, for example "Thread count [4]: "
        // when the property holds 4, or just the label when it is unset.
        System.out.print(label + (defaultValue == null ? "" : " [" + defaultValue + "]") + ": ");
        // The prompt has no line end, so it is flushed before readLine waits for input.
        System.out.flush();
        try {
            if (console == null) {
                console = new BufferedReader(new InputStreamReader(System.in));
            }
            String entered = console.readLine();
            // End of input (null) or a blank line keeps the default; any other entry is returned
            // trimmed.
            return entered == null || entered.trim().isEmpty() ? defaultValue : entered.trim();
        } catch (IOException e) {
            // A read failure is wrapped and thrown, which stops getSubmissionParameters.
            throw LoggedException.wrap(logger, "Unable to read " + label + " from the console", e);
        }
    }
}
