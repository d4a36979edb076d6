/*
 * Holds the parameters of one batch job submission: fourteen positional standard values kept in a
 * list, plus free-form extra parameters kept in a Properties table. Every setter of a field that
 * takes part in equality clears a cached hash code, and equals and hashCode both use the standard
 * values, the extra parameters, the thread pool ID and the maximum execution attempts. Soft
 * settings such as max errors, email mode, ID range overrides, replays and flush count are parsed
 * from the extra parameters on first use and cached. Each soft setting is accepted with or without
 * an "f1." prefix. writeParmValuesToWriter renders the standard values one per line, then the
 * extra parameters as key=value lines. Static helpers decide which extra parameter names bypass
 * validation.
 */
package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.util.SerializationUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Data structure for parameters to a batch job.
 * <P>
 * An instance of this class can be serialized and deserialized.
 * 
 */
public class SubmissionParameters implements java.io.Serializable {
    /**
     * Extra parameter names for the ID range overrides. Both are looked up through
     * getExtraParameter, so the "f1."-prefixed form is accepted too.
     */
    protected static final String SOFT_OVERRIDE_LOW_ID = "overrideLowIdValue";
    protected static final String SOFT_OVERRIDE_HIGH_ID = "overrideHighIdValue";
    /**
     * Sentinels stored in softOverrideLowId and softOverrideHighId. -1 means no override: the
     * parameter is missing, empty or "none". -2 means automatic: the value is "auto", or
     * autoOverrideLowHighId is true or yes. Any other value is a parsed explicit ID bound.
     */
    protected static final BigInteger SOFT_OVERRIDE_NONE = BigInteger.valueOf(-1);
    private static final BigInteger SOFT_OVERRIDE_AUTO = BigInteger.valueOf(-2);

    protected static final String SOFT_MAX_REPLAYS = "maxReplays";

    private static final String SOFT_NUM_RECORDS_TO_FLUSH_ID = "numRecordsToFlush";
    private static final String SOFT_AUTO_OVERRIDE_LOW_HIGH_ID = "autoOverrideLowHighId";
    private static final String SOFT_ID_RANGE_OVERRIDE_CLASS = "idRangeOverrideClass";
    /**
     * Equivalent spellings of the same setting. The populate methods try them in this order and
     * treat more than one set spelling as ambiguous.
     */
    protected static final String[] ALLOWABLE_MAX_ERRORS_NAMES = new String[] {"maxErrors", "MAX-ERRORS", "MAX_ERRORS"};
    protected static final String[] ALLOWABLE_EMAIL_MODE_NAMES = new String[] {"emailMode", "EMAIL-MODE", "EMAIL_MODE"};


    /**
     * Matched by exact equality in isExemptFromValidation, so the "f1." prefix is not accepted for
     * these names.
     */
    private static final String MANIFEST_OPTION = "manifestOption";
    private static final String COPY_TO_ORACLE_OPTION = "copyToOracle";

    protected static final String JMX_INFO_PREFIX = "jmxInfo";

    /**
     * FW_PREFIX builds the prefixed lookup name. FW_REGEX_PREFIX makes the same prefix optional in
     * regular expressions, with the dot escaped so that it matches only a literal dot.
     */
    private static final String FW_PREFIX = "f1.";
    private static final String FW_REGEX_PREFIX = "(f1\\.)?";

    private static final Logger logger = LoggerFactory.getLogger(SubmissionParameters.class);

    /**
     * Positions of the standard values inside standardParms. This order is also the line order
     * written by writeParmValuesToWriter, so renumbering changes that output.
     */
    private static final int BATCH_CONTROL_ID = 0;
    private static final int BATCH_THREAD_NUMBER = 1;
    private static final int BATCH_THREAD_COUNT = 2;
    private static final int BATCH_RERUN_NUMBER = 3;
    private static final int PROCESS_DATE = 4;
    private static final int MAXIMUM_COMMIT_RECORDS = 5;
    private static final int MAXIMUM_TIMOUT_MINUTES = 6;
    private static final int USER_ID = 7;
    private static final int USER_PASSWORD = 8;
    private static final int LANGUAGE_ID = 9;
    private static final int IS_TRACING_PROGRAM_START = 10;
    private static final int IS_TRACING_PROGRAM_END = 11;
    private static final int IS_TRACING_SQL = 12;
    private static final int IS_TRACING_STANDARD_OUT = 13;
    /**
     * Sizes and pre-fills standardParms, and bounds every loop over the standard values.
     */
    private static final int NBR_OF_STANDARD_PARMS = 14;

    /**
     * Used when no max errors spelling is set. It is kept as text so that it goes through the same
     * BigInteger parsing as a supplied value.
     */
    private static final String DEFAULT_MAX_ERRORS_RAW = "500";

    /**
     * Extra parameter telling whether parent default validation should be bypassed.
     */
    private static final String BYPASS_PARENT_DFLT_VAL = "bypassParentDefaultValidation";
    /**
     * Global property to configure the default maximum number of replays a job can attempt on connection failure. This
     * value is still overridable via a batch job submission's extra parameters.
     */
    private static final int DEFAULT_MAX_REPLAYS =
            ApplicationProperties.getNumericPropertyValue("ouaf.batch.worker.errorRecovery.maxReplays",
                    "Default maximum number of replays (e.g. on connection failover) before failing the thread", 1);

    /**
     * Used by populateEmailMode when no email mode spelling is set.
     */
    private static final String DEFAULT_EMAIL_MODE = "ALL";

    public static final String DO_NOT_APPLY_REDACTION_RULES = "doNotApplyRedactRules";

    private DistributedThreadPoolId distThreadPoolId;
    /**
     * Starts at one and takes part in equals and hashCode.
     */
    private BigInteger maxExecutionAttempts = BigInteger.ONE;
    /**
     * Positional store for the standard values, read and written only through the index constants
     * above.
     */
    private List<Serializable> standardParms = new ArrayList<Serializable>(NBR_OF_STANDARD_PARMS);
    private Properties extraParameters = new Properties();

    /**
     * Cached hashCode result. Null means it must be recomputed.
     */
    private Integer hashCode = null;
    /**
     * Cached result of getSubmissionKey; once computed it is kept.
     */
    private Integer submissionKey = null;

    private String batchHelperProgramName = null;
    /**
     * For the name field, "" means the default was used. Null means either not computed yet or
     * that more than one spelling was set.
     */
    private String softMaxErrorsName = null;
    private String softMaxErrorsRaw = null;
    private BigInteger softMaxErrors = null;

    private BigInteger maxReplays = null;
    private String softMaxReplaysRaw = null;

    /**
     * Same scheme as the max errors cache: name and value are filled or cleared together by
     * populateEmailMode.
     */
    private String softEmailModeName = null;
    private String softEmailMode = null;
    /**
     * Filled on first read with either an explicit ID or one of the two sentinels.
     */
    private BigInteger softOverrideLowId = null;
    private BigInteger softOverrideHighId = null;
    private Bool softAutoOverrideLowAndHigh = null;
    private String idRangeOverrideClass = null;
    private String notificationEmailAddress = "";
    /**
     * Holds "Y" or "N"; only setIsProcessDateDefaulted changes it.
     */
    private String isProcessDateDefaulted = "N";
    private int submitterMemberId = 0;

    /**
     * Names recorded with addSecuredParam. Duplicates are kept, and lookups use exact string
     * equality.
     */
    private List<String> securedParameters;
    /**
     * Stays null until isBulkSubmission or setIsBulkSubmission computes it.
     */
    private Bool isBulkSubmission = null;
    private BatchJobSubmissionMethodLookup submissionMethod = null;
    private User_Id submissionUserId = null;

    /** Creates a new instance with default values */
    public SubmissionParameters() {
        securedParameters = new ArrayList<String>();
        // ArrayList.set only replaces an existing element, so the list is filled with fourteen
        // nulls before any setter stores at its index.
        for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
            standardParms.add(null);
        }
        // Fills the thread, rerun, timeout and tracing slots. Batch control ID, process date,
        // commit records, user, password and language stay null until they are set.
        defaultNullProperties();

    }

    /**
     * Defaults any null properties with defaults from JobSubmitterConfiguration.DefaultValues.
     */
    public void defaultNullProperties() {
        // Each slot is filled only when it is null, so calling this again keeps values already
        // given. The defaults go through the setters, which also clear the cached hash code.
        if (this.getBatchRerunNumber() == null) {
            this.setBatchRerunNumber(JobSubmitterConfiguration.DefaultValues.RERUN_NUMBER);
        }

        if (this.getThreadCount() == null) {
            this.setThreadCount(JobSubmitterConfiguration.DefaultValues.THREAD_COUNT);
        }

        if (this.getBatchThreadNumber() == null) {
            this.setBatchThreadNumber(JobSubmitterConfiguration.DefaultValues.THREAD_NUMBER);
        }

        if (this.getMaximumTimeoutMinutes() == null) {
            this.setMaximumTimeoutMinutes(JobSubmitterConfiguration.DefaultValues.MAX_TIMEOUT_MINS);
        }

        // The four tracing flags default to false, which getStandardValueAsString writes as "N".
        if (this.getIsTracingProgramEnd() == null) {
            this.setIsTracingProgramEnd(Bool.FALSE);
        }

        if (this.getIsTracingProgramStart() == null) {
            this.setIsTracingProgramStart(Bool.FALSE);
        }

        if (this.getIsTracingSQL() == null) {
            this.setIsTracingSQL(Bool.FALSE);
        }

        if (this.getIsTracingStandardOut() == null) {
            this.setIsTracingStandardOut(Bool.FALSE);
        }
    }

    public BatchControl_Id getBatchControlId() {
        return (BatchControl_Id) this.standardParms.get(BATCH_CONTROL_ID);
    }

    public void setBatchControlId(final BatchControl_Id batchControlId) {
        // Clearing the cache makes the next hashCode call reflect the new value; the other setters
        // do the same.
        this.hashCode = null; // invalidate
        this.standardParms.set(BATCH_CONTROL_ID, batchControlId);
    }

    public BigInteger getBatchRerunNumber() {
        return (BigInteger) this.standardParms.get(BATCH_RERUN_NUMBER);
    }

    public void setBatchRerunNumber(final BigInteger batchRerunNumber) {
        this.hashCode = null; // invalidate
        this.standardParms.set(BATCH_RERUN_NUMBER, batchRerunNumber);
    }

    public BigInteger getBatchThreadNumber() {
        return (BigInteger) this.standardParms.get(BATCH_THREAD_NUMBER);
    }

    public void setBatchThreadNumber(final BigInteger batchThreadNumber) {
        this.hashCode = null; // invalidate
        this.standardParms.set(BATCH_THREAD_NUMBER, batchThreadNumber);
    }

    public Properties getExtraParameters() {
        // Returns the held Properties object itself, so a caller that changes it changes this
        // instance's extra parameters.
        return this.extraParameters;
    }

    public void setExtraParameters(final Properties extraParameters) {
        this.hashCode = null; // invalidate
        this.extraParameters = extraParameters;
    }

    public Bool getIsTracingProgramEnd() {
        return (Bool) this.standardParms.get(IS_TRACING_PROGRAM_END);
    }

    public void setIsTracingProgramEnd(final Bool isTracingProgramEnd) {
        this.hashCode = null; // invalidate
        this.standardParms.set(IS_TRACING_PROGRAM_END, isTracingProgramEnd);
    }

    public Bool getIsTracingProgramStart() {
        return (Bool) this.standardParms.get(IS_TRACING_PROGRAM_START);
    }

    public void setIsTracingProgramStart(final Bool isTracingProgramStart) {
        this.hashCode = null; // invalidate
        this.standardParms.set(IS_TRACING_PROGRAM_START, isTracingProgramStart);
    }

    public Bool getIsTracingSQL() {
        return (Bool) this.standardParms.get(IS_TRACING_SQL);
    }

    public void setIsTracingSQL(final Bool isTracingSQL) {
        this.hashCode = null; // invalidate
        this.standardParms.set(IS_TRACING_SQL, isTracingSQL);
    }

    public Bool getIsTracingStandardOut() {
        return (Bool) this.standardParms.get(IS_TRACING_STANDARD_OUT);
    }

    public void setIsTracingStandardOut(final Bool isTracingStandardOut) {
        this.hashCode = null; // invalidate
        this.standardParms.set(IS_TRACING_STANDARD_OUT, isTracingStandardOut);
    }

    public Language_Id getLanguageId() {
        return (Language_Id) this.standardParms.get(LANGUAGE_ID);
    }

    public void setLanguageId(final Language_Id languageId) {
        this.hashCode = null; // invalidate
        this.standardParms.set(LANGUAGE_ID, languageId);
    }

    public BigInteger getMaximumCommitRecords() {
        return (BigInteger) this.standardParms.get(MAXIMUM_COMMIT_RECORDS);
    }

    public void setMaximumCommitRecords(final BigInteger maximumCommitRecords) {
        this.hashCode = null; // invalidate
        this.standardParms.set(MAXIMUM_COMMIT_RECORDS, maximumCommitRecords);
    }

    public BigInteger getMaximumTimeoutMinutes() {
        return (BigInteger) this.standardParms.get(MAXIMUM_TIMOUT_MINUTES);
    }

    public void setMaximumTimeoutMinutes(final BigInteger maximumTimeoutMinutes) {
        this.hashCode = null; // invalidate
        this.standardParms.set(MAXIMUM_TIMOUT_MINUTES, maximumTimeoutMinutes);
    }

    public Date getProcessDate() {
        return (Date) this.standardParms.get(PROCESS_DATE);
    }

    public void setProcessDate(final Date processDate) {
        this.hashCode = null; // invalidate
        this.standardParms.set(PROCESS_DATE, processDate);
    }

    public BigInteger getThreadCount() {
        return (BigInteger) this.standardParms.get(BATCH_THREAD_COUNT);
    }

    public void setThreadCount(final BigInteger threadCount) {
        this.hashCode = null; // invalidate
        this.standardParms.set(BATCH_THREAD_COUNT, threadCount);
    }

    public User_Id getUserId() {
        return (User_Id) this.standardParms.get(USER_ID);
    }

    public void setUserId(final User_Id userId) {
        this.hashCode = null; // invalidate
        this.standardParms.set(USER_ID, userId);
    }

    public SubmissionParameters cloneViaSerialization() {
        return (SubmissionParameters) SerializationUtils.cloneByObjectSerialization(this);
    }

    public DistributedThreadPoolId getDistThreadPoolId() {
        return this.distThreadPoolId;
    }

    public void setDistThreadPoolId(final DistributedThreadPoolId distThreadPoolId) {
        this.hashCode = null; // invalidate
        this.distThreadPoolId = distThreadPoolId;
    }

    public BigInteger getMaxExecutionAttempts() {
        return this.maxExecutionAttempts;
    }

    public void setMaxExecutionAttempts(final BigInteger maxExecutionAttempts) {
        this.hashCode = null; // invalidate
        this.maxExecutionAttempts = maxExecutionAttempts;
    }

    /**
     * @return the password held in the standard parameters.
     */
    public String getUserPassword() {
        return (String) this.standardParms.get(USER_PASSWORD);
    }

    /**
     * Sets the password value.
     */
    public void setUserPassword(final String userPassword) {
        this.hashCode = null; // invalidate
        this.standardParms.set(USER_PASSWORD, userPassword);
    }

    public String getNotificationEmailAddress() {
        return notificationEmailAddress;
    }

    public void setNotificationEmailAddress(String notificationEmailAddress) {
        this.hashCode = null; // invalidate
        this.notificationEmailAddress = notificationEmailAddress;
    }

    public BatchJobSubmissionMethodLookup getSubmissionMethod() {
        return submissionMethod;
    }

    public void setSubmissionMethod(BatchJobSubmissionMethodLookup submissionMethod) {
        this.hashCode = null; // invalidate
        this.submissionMethod = submissionMethod;
    }

    public User_Id getSubmissionUserId() {
        return submissionUserId;
    }

    public void setSubmissionUserId(User_Id submissionUserId) {
        // Leaves the cached hash alone; submissionUserId is not read by equals or hashCode.
        this.submissionUserId = submissionUserId;
    }

    public InputStream writeParmValuesToInputStream() {

        // Builds the whole text in memory, then exposes its bytes as a stream. getBytes uses the
        // platform default charset.
        StringWriter stringWriter = new StringWriter();
        this.writeParmValuesToWriter(stringWriter);
        InputStream result =
                new BufferedInputStream(new ByteArrayInputStream(stringWriter.toString().getBytes()));
        return result;

    }

    public void writeParmValuesToWriter(final Writer writer) {

        try {
            // Write the standard parameters
            for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
                // Exactly fourteen lines come first, one per standard position. A null value gives
                // an empty line, so later positions stay on their lines: a thread count of 4
                // writes "4", and an unset process date writes "".
                String valueObjectAsString = this.getStandardValueAsString(i);

                if (valueObjectAsString != null) {
                    writer.write(valueObjectAsString);
                }

                writer.write("\n");
            }

            // Next comes one key=value line per extra parameter, in the Properties iteration
            // order, which is not sorted. For example, {maxErrors=100} writes "maxErrors=100". A
            // final empty line ends the block.
            Iterator<Map.Entry<Object, Object>> iter = this.extraParameters.entrySet().iterator();

            // Write the extra parameters
            while (iter.hasNext()) {
                Map.Entry<Object, Object> parmEntry = iter.next();
                writer.write(parmEntry.getKey() + "=" + parmEntry.getValue() + "\n");
            }

            writer.write("\n");
        } catch (IOException e) {
            // The method declares no checked exception, so a write failure comes out as the
            // unchecked exception returned by LoggedException.wrap.
            throw LoggedException.wrap(logger, "Unbale to write to provided writer", e);
        }
    }

    public String getStandardValueAsString(final int index) {
        // The index must lie from 0 to 13; outside that range List.get throws
        // IndexOutOfBoundsException.
        Object valueObject = this.standardParms.get(index);

        // Null maps to null so that the writer can emit an empty line in its place.
        if (valueObject == null) {
            // Nulls cause problems with this, so if we have one, return null
            return null;
        } else if (valueObject instanceof StringId) {
            // ID wrappers give their raw ID value, Bool gives Y or N, and anything else uses
            // toString; for example, a BigInteger thread count of 4 becomes "4".
            return ((StringId) valueObject).getIdValue();
        } else if (valueObject instanceof Bool) {
            return ((Bool) valueObject).value() ? "Y" : "N";// Normal submissions recognize Y and N
        } else {
            return valueObject.toString();
        }
    }

    @Override
    public boolean equals(final Object object) {
        // Requires the exact same class, so an instance never equals a subclass instance. Fields
        // other than the standard values, extra parameters, pool ID and max execution attempts are
        // ignored here, including the helper program name, email address, submission method and
        // soft caches.
        boolean result = true;

        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        if (object.getClass() != this.getClass()) {
            return false;
        }

        SubmissionParameters other = (SubmissionParameters) object;
        EqualsBuilder equalsBuilder = new EqualsBuilder();

        for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
            equalsBuilder.append(this.standardParms.get(i), other.standardParms.get(i));
        }

        equalsBuilder.append(this.extraParameters, other.extraParameters);
        equalsBuilder.append(this.distThreadPoolId, other.distThreadPoolId);
        equalsBuilder.append(this.maxExecutionAttempts, other.maxExecutionAttempts);

        result = equalsBuilder.isEquals();

        return result;
    }

    @Override
    public int hashCode() {
        // Recomputed only when the cache is null. It uses the same fields as equals, so equal
        // instances give equal hashes.
        if (this.hashCode == null) {
            HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();

            for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
                hashCodeBuilder.append(this.standardParms.get(i));
            }

            hashCodeBuilder.append(this.extraParameters);
            hashCodeBuilder.append(this.distThreadPoolId);
            hashCodeBuilder.append(this.maxExecutionAttempts);
            this.hashCode = hashCodeBuilder.toHashCode();
        }

        return this.hashCode;
    }

    /**
     * @return the batch helper program name
     */
    public String getBatchHelperProgramName() {
        return this.batchHelperProgramName;
    }

    /**
     * Sets the batch helper program name.
     */
    public void setBatchHelperProgramName(final String batchHelperProgramName) {
        this.hashCode = null; // invalidate
        this.batchHelperProgramName = batchHelperProgramName;
    }

    public String getSoftMaxErrorsName() {
        // Returns the spelling that supplied max errors, "" when the default was applied, or null
        // when more than one spelling was set.
        if (this.softMaxErrorsName == null) {
            populateSoftMaxErrorsRaw();
        }
        return this.softMaxErrorsName;
    }

    public String getSoftMaxErrorsRaw() {
        if (this.softMaxErrorsRaw == null) {
            populateSoftMaxErrorsRaw();
        }
        return this.softMaxErrorsRaw;
    }

    public BigInteger getSoftMaxErrors() {
        // Parses the raw text once and caches the number. It stays null when the spellings are
        // ambiguous, and non-numeric text throws NumberFormatException from BigInteger. For
        // example, maxErrors=100 gives 100, and no spelling at all gives 500.
        if (this.softMaxErrors == null) {
            if (this.softMaxErrorsRaw == null) {
                populateSoftMaxErrorsRaw();
            }
            if (softMaxErrorsRaw != null) {
                this.softMaxErrors = new BigInteger(softMaxErrorsRaw);
            }
        }
        return this.softMaxErrors;
    }

    /**
     * Returns the maximum number of times a job can be replayed after a communication failure with its RDBMS.
     * <p>
     * The return value is derived from the ouaf application property "ouaf.batch.worker.errorRecovery.maxReplays". It
     * can be overridden by a custom "maxReplays" property in a job's extra parameters.
     */
    public BigInteger getMaxReplays() {
        // Computed once, on the first call. softMaxReplaysRaw is only filled here, so
        // getSoftMaxReplaysRaw returns null until this has run. A missing or empty value falls
        // back to DEFAULT_MAX_REPLAYS.
        if (this.maxReplays == null) {
            this.softMaxReplaysRaw = getExtraParameter(SOFT_MAX_REPLAYS);
            if (StringUtilities.isEmptyOrNull(softMaxReplaysRaw)) {
                this.maxReplays = BigInteger.valueOf(DEFAULT_MAX_REPLAYS);
            } else {
                this.maxReplays = new BigInteger(softMaxReplaysRaw);
            }
        }
        return this.maxReplays;
    }

    public String getSoftMaxReplaysRaw() {
        return this.softMaxReplaysRaw;
    }

    public String getSoftEmailMode() {
        if (this.softEmailMode == null) {
            populateEmailMode();
        }
        return this.softEmailMode;
    }

    public String getSoftEmailModeName() {
        // Checks the mode rather than the name; populateEmailMode always sets or clears both
        // together.
        if (this.softEmailMode == null) {
            populateEmailMode();
        }
        return this.softEmailModeName;
    }

    /**
     * With {maxErrors=100} the result is name "maxErrors" and raw "100". With {maxErrors=100,
     * MAX_ERRORS=50} the second hit clears everything and returns. With neither set, raw becomes
     * "500" and name "". An ambiguous result leaves the fields null, so it is re-scanned on every
     * getter call.
     */
    private void populateSoftMaxErrorsRaw() {
        for (String maxErrorsName : ALLOWABLE_MAX_ERRORS_NAMES) {
            // Check for the maxErrorsName we're working with
            String rawValue = this.getExtraParameter(maxErrorsName);
            if (!StringUtilities.isEmptyOrNull(rawValue)) {
                if (this.softMaxErrorsName != null) {
                    // More than one name is set; clear everything out and exit
                    this.softMaxErrorsName = null;
                    this.softMaxErrorsRaw = null;
                    this.softMaxErrors = null;
                    return;
                } else {
                    // We found a value. Set it and keep checking the other names.
                    this.softMaxErrorsName = maxErrorsName;
                    this.softMaxErrorsRaw = rawValue;
                }
            }
        }

        // Reached with a null raw value only when no spelling was set, because the ambiguous case
        // has already returned.
        if (this.softMaxErrorsRaw == null) {
            this.softMaxErrorsRaw = DEFAULT_MAX_ERRORS_RAW;
            this.softMaxErrorsName = ""; // blank so we can tell if none vs nulls so we know if already run
        }
    }

    /**
     * Same algorithm as populateSoftMaxErrorsRaw, with "ALL" as the default. For example,
     * {EMAIL_MODE=X} gives mode "X" and name "EMAIL_MODE", and two set spellings leave both fields
     * null.
     */
    private void populateEmailMode() {
        for (String emailModeName : ALLOWABLE_EMAIL_MODE_NAMES) {
            // Check for the emailModeName we're working with
            String value = this.getExtraParameter(emailModeName);
            if (!StringUtilities.isEmptyOrNull(value)) {
                if (this.softEmailModeName != null) {
                    // More than one name is set; clear everything out and exit
                    this.softEmailModeName = null;
                    this.softEmailMode = null;
                    return;
                } else {
                    // We found a value. Set it and keep checking the other names.
                    this.softEmailModeName = emailModeName;
                    this.softEmailMode = value;
                }
            }
        }

        if (this.softEmailMode == null) {
            this.softEmailMode = DEFAULT_EMAIL_MODE;
            this.softEmailModeName = ""; // blank so we can tell if none vs nulls so we know if already run
        }
    }

    public BigInteger getSoftOverrideLowId() {
        if (this.softOverrideLowId == null) {
            // The auto flag wins over any explicit overrideLowIdValue and yields -2. The result is
            // cached after the first call, and the high-ID getter below follows the same rule.
            if (this.isSoftAutoOverrideLowHighId()) {
                this.softOverrideLowId = SOFT_OVERRIDE_AUTO;
            } else {
                this.softOverrideLowId = getSoftOverrideIdFromProperty(SOFT_OVERRIDE_LOW_ID);
            }
        }

        return this.softOverrideLowId;
    }

    public BigInteger getSoftOverrideHighId() {
        if (this.softOverrideHighId == null) {
            if (this.isSoftAutoOverrideLowHighId()) {
                this.softOverrideHighId = SOFT_OVERRIDE_AUTO;
            } else {
                this.softOverrideHighId = getSoftOverrideIdFromProperty(SOFT_OVERRIDE_HIGH_ID);
            }
        }
        return this.softOverrideHighId;
    }

    /**
     * Examples: missing gives -1, " None " gives -1 after trimming, "AUTO" gives -2, and "1000"
     * gives 1000. Text that is none of these throws NumberFormatException.
     */
    private BigInteger getSoftOverrideIdFromProperty(final String prop) {
        String overrideValue = this.getExtraParameter(prop);
        BigInteger result;
        if (StringUtilities.isEmptyOrNull(overrideValue) || "none".equalsIgnoreCase(overrideValue.trim())) {
            result = SOFT_OVERRIDE_NONE;
        } else if ("auto".equalsIgnoreCase(overrideValue.trim())) {
            result = SOFT_OVERRIDE_AUTO;
        } else {
            result = new BigInteger(overrideValue);
        }
        return result;
    }

    public boolean isSoftOverrideLowIdNone() {
        // Calls the getter only to fill the cache, then compares the cached field with the
        // sentinel.
        this.getSoftOverrideLowId();
        return this.softOverrideLowId.equals(SOFT_OVERRIDE_NONE);
    }

    public boolean isSoftOverrideLowIdAuto() {
        this.getSoftOverrideLowId();
        return this.softOverrideLowId.equals(SOFT_OVERRIDE_AUTO);
    }

    public boolean isSoftOverrideHighIdNone() {
        this.getSoftOverrideHighId();
        return this.softOverrideHighId.equals(SOFT_OVERRIDE_NONE);
    }

    public boolean isSoftOverrideHighIdAuto() {
        this.getSoftOverrideHighId();
        return this.softOverrideHighId.equals(SOFT_OVERRIDE_AUTO);
    }

    public boolean isSoftAutoOverrideLowHighId() {
        if (softAutoOverrideLowAndHigh == null) {
            // A missing parameter reads as "false". Only "true" or "yes", in any case and after
            // trimming, count as set; anything else, such as "Y", is false. The result is cached
            // as a Bool.
            String yesno = this.getExtraParameter(SOFT_AUTO_OVERRIDE_LOW_HIGH_ID, "false");
            this.softAutoOverrideLowAndHigh = Bool.valueOf("true".equalsIgnoreCase(yesno.trim()) || "yes".equalsIgnoreCase(yesno.trim()));
        }
        return this.softAutoOverrideLowAndHigh.value();
    }

    public long getSoftNumRecordsToFlush() {
        long result = 0;

        String st = this.getExtraParameter(SOFT_NUM_RECORDS_TO_FLUSH_ID);

        // Long.valueOf throws NumberFormatException both for null and for malformed text, so a
        // missing value and "abc" both give 0. An ambiguous plain/f1. pair still throws from
        // getExtraParameter before this point.
        try {
            result = Long.valueOf(st);
        } catch (NumberFormatException e) {
            // A missing or malformed value is ignored.
            result = 0;
        }
        return result;
    }

    public int getSubmissionKey() {
        if (this.submissionKey == null) {
            // Hashes only the batch control ID and the thread number, so two submissions of the
            // same thread that differ in other parameters get the same key.
            HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
            hashCodeBuilder.append(this.standardParms.get(BATCH_CONTROL_ID));
            hashCodeBuilder.append(this.standardParms.get(BATCH_THREAD_NUMBER));
            this.submissionKey = hashCodeBuilder.toHashCode();
        }

        return this.submissionKey;
    }

    /**
     * Tells if the PROCESS-DATE was defaulted (not supplied by the submitter). N=not defaulted, Y=defaulted.
     * 
     * @return Y or N
     */
    public String getProcessDateDefaultedSwitch() {
        return this.isProcessDateDefaulted;
    }

    /**
     * Marks the PROCESS-DATE as defaulted.
     */
    public void setIsProcessDateDefaulted() {
        this.isProcessDateDefaulted = "Y";
    }

    /**
     * Sets the memberId of the submitting worker.
     */
    public void setSubmitterMemberId(int memberId) {
        this.submitterMemberId = memberId;
    }

    /**
     * Gets the memberId of the submitting worker.
     */
    public int getSubmitterMemberId() {
        return this.submitterMemberId;
    }

    public String getIdOverrideClass() {
        // A value that is found is cached. A missing one stays null, so the lookup repeats on
        // every call.
        if (this.idRangeOverrideClass == null) {
            this.idRangeOverrideClass = this.getExtraParameter(SOFT_ID_RANGE_OVERRIDE_CLASS);
        }
        return this.idRangeOverrideClass;
    }

    public void addSecuredParam(String parmName) {
        securedParameters.add(parmName);
    }

    public boolean isSecured(String propName) {
        // Matches by exact name through List.contains.
        return securedParameters.contains(propName);
    }


    private String getExtraParameter(String name, String def) {
        // Falls back only on null; an empty string is returned as it is.
        String result = getExtraParameter(name);
        if (result == null) {
            return def;
        } else {
            return result;
        }
    }
    

    /**
     * Looks in the extra parameters to find the specified parameter. If the specified value has an <b>f1.</b> prefix,
     * that will be removed. Only one of the basics and <b>f1.</b> values can be set.
     */
    private String getExtraParameter(final String name) {
        // Only a leading "f1." is removed, so "maxErrors" and "f1.maxErrors" both look up the same
        // pair of keys. With {f1.maxErrors=10} the result is "10"; with both keys set the call
        // throws.
        String basicName = name.replaceFirst("^f1\\.", "");
        String f1Name = FW_PREFIX + basicName;
        String basicVal = this.extraParameters.getProperty(basicName);
        String f1Val = this.extraParameters.getProperty(f1Name);
        if (basicVal !=null && f1Val !=null) {
            throw LoggedException.raised(logger, "Property " + name + " is ambiguous - please specify one of " + basicName + " or " + f1Name);
        } else if (basicVal != null) {
            return basicVal;
        } else {
            return f1Val;
        }
    }

    /**
     * Sets the flag for whether this SubmissionParameter is for a bulk submission. This set {@link #isBulkSubmission} to
     * true if the job was submitted with thread number zero and a thread count that is greater than 1.
     */
    public void setIsBulkSubmission() {
        // Needs both the thread number and the thread count to be non-null. Examples: number 0
        // with count 4 gives true; 0 with 1 gives false; 2 with 4 gives false.
        this.isBulkSubmission = Bool.valueOf(this.getBatchThreadNumber().equals(BigInteger.ZERO)
                && this.getThreadCount().compareTo(BigInteger.ONE) > 0);
    }

    public boolean isBulkSubmission() {
        // Computed on the first query. Later changes to thread number or count do not change the
        // answer unless setIsBulkSubmission is called again.
        if (this.isBulkSubmission == null) {
            this.setIsBulkSubmission();
        }
        return this.isBulkSubmission.value();
    }

    protected static boolean isExemptFromValidation(final String parmName) {
        // Exact-match names such as this one are exempt only without a prefix.
        if (parmName.equals("DIST-THD-POOL")) {
            return true;
        }
        if (parmName.equals(BYPASS_PARENT_DFLT_VAL)) {
            return true;
        }
        for (String maxErrorName : ALLOWABLE_MAX_ERRORS_NAMES) {
            // String.matches must cover the whole name, so "f1.MAX-ERRORS" and "maxErrors" are
            // exempt but "maxErrorsX" is not; the dash and underscore are literal in these
            // patterns.
            if (parmName.matches(FW_REGEX_PREFIX+maxErrorName)) {
                return true;
            }
        }
        for (String emailModeName : ALLOWABLE_EMAIL_MODE_NAMES) {
            if (parmName.matches(FW_REGEX_PREFIX+emailModeName)) {
                return true;
            }
        }
        if (parmName.matches(FW_REGEX_PREFIX+SOFT_OVERRIDE_LOW_ID)) {
            return true;
        }
        if (parmName.matches(FW_REGEX_PREFIX+SOFT_OVERRIDE_HIGH_ID)) {
            return true;
        }
        if (parmName.matches(FW_REGEX_PREFIX+SOFT_AUTO_OVERRIDE_LOW_HIGH_ID)) {
            return true;
        }
        if (parmName.matches(FW_REGEX_PREFIX+SOFT_NUM_RECORDS_TO_FLUSH_ID)) {
            return true;
        }

        if (parmName.matches(FW_REGEX_PREFIX+SOFT_MAX_REPLAYS)) {
            return true;
        }
        
        // Also a whole-name match, so "jmxInfo" is exempt but "jmxInfoPort" is not;
        // softParmStartsWith is the prefix test.
        if (parmName.matches(FW_REGEX_PREFIX+JMX_INFO_PREFIX)) {
            return true;
        }
        if (parmName.matches(FW_REGEX_PREFIX+SOFT_ID_RANGE_OVERRIDE_CLASS)) {
            return true;
        }

        // Exempt the ones used by manifest and Oracle bulk extract
        if (parmName.equals(MANIFEST_OPTION)) {
            return true;
        }

        if (parmName.equals(COPY_TO_ORACLE_OPTION)) {
            return true;
        }

        if (parmName.equals(DO_NOT_APPLY_REDACTION_RULES)) {
            return true;
        }

        return false;
    }

    /**
     * Note this also deals with the <b>f1.</b> optional prefix.
     */
    protected static boolean softParmStartsWith(String parmName, String prefix) {
        // The prefix is inserted as regex text without quoting, and the trailing ".*" lets
        // anything follow it. For example, ("f1.jmxInfo.port", "jmxInfo") gives true.
        String regex = "^"+FW_REGEX_PREFIX + prefix + ".*";
        return parmName.matches(regex);
    }

    public String getBypassParentDefaultValidation() {
        // Reads the Properties directly, so unlike getExtraParameter the "f1." form is not
        // recognized and no ambiguity check runs. A missing value gives "false".
        return getExtraParameters().getProperty(BYPASS_PARENT_DFLT_VAL, "false");
    }
}
