package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SubmissionParameters implements Serializable {

    /**
     * These are equivalent aliases for one setting. Supplying more than one of them makes the
     * setting ambiguous, and its getters return null.
     */
    protected static final String[] ALLOWABLE_MAX_ERRORS_NAMES = new String[] {"maxErrors", "MAX-ERRORS", "MAX_ERRORS",
            "f1.maxErrors", "f1.MAX-ERRORS", "f1.MAX_ERRORS"};
    protected static final String SOFT_MAX_REPLAYS = "f1.maxReplays";

    protected static final String[] ALLOWABLE_EMAIL_MODE_NAMES = new String[] {"emailMode",
            "EMAIL-MODE", "EMAIL_MODE", "f1.emailMode", "f1.EMAIL-MODE", "f1.EMAIL_MODE"};

    protected static final String SOFT_OVERRIDE_LOW_ID = "f1.overrideLowIdValue";
    protected static final String SOFT_OVERRIDE_HIGH_ID = "f1.overrideHighIdValue";
    protected static final String SOFT_AUTO_OVERRIDE_LOW_HIGH_ID = "f1.autoOverrideLowHighId";
    // Marker values for the soft low ID and soft high ID overrides.
    protected static final BigInteger SOFT_OVERRIDE_NONE = BigInteger.valueOf(-1L);
    /**
     * Both markers are negative, so they cannot collide with a non-negative ID override.
     */
    protected static final BigInteger SOFT_OVERRIDE_AUTO = BigInteger.valueOf(-2L);
    // Number of records to flush
    protected static final String SOFT_NUM_RECORDS_TO_FLUSH_ID = "f1.numRecordsToFlush";
    // Class name of ID Range Override Handler
    protected static final String SOFT_ID_RANGE_OVERRIDE_CLASS = "f1.idRangeOverrideClass";

    private static final Logger logger = LoggerFactory.getLogger(SubmissionParameters.class);

    // Positions of the standard parameters within standardParms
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
    private static final int NBR_OF_STANDARD_PARMS = 14;

    private static final String DEFAULT_MAX_ERRORS_RAW = "500";
    private static final int DEFAULT_MAX_REPLAYS = ApplicationProperties.getNumericPropertyValue(
            "ouaf.batch.worker.errorRecovery.maxReplays",
            "Default maximum number of replays (e.g. on connection failover) before failing the thread", 1);
    private static final String DEFAULT_EMAIL_MODE = "ALL";

    private DistributedThreadPoolId distThreadPoolId;
    // The number of times that this thread may execute it's processing. The default is once.
    private BigInteger maxExecutionAttempts = BigInteger.ONE;

    /**
     * Each standard parameter lives at the fixed index given by the constants above. The write
     * order, equals and hashCode all walk these indexes 0 to 13.
     */
    private List<Serializable> standardParms = new ArrayList<Serializable>(NBR_OF_STANDARD_PARMS);
    private Properties extraParameters = new Properties();
    /**
     * Null means the hash has not been computed since the last change.
     */
    private Integer hashCode = null;

    private Integer submissionKey = null;

    private String batchHelperProgramName = null;

    private String softMaxErrorsName = null;
    private String softMaxErrorsRaw = null;
    private BigInteger softMaxErrors = null;
    private BigInteger maxReplays = null;
    private String softMaxReplaysRaw = null;
    private String softEmailModeName = null;
    private String softEmailMode = null;
    // Overrides for the low & high ids
    private BigInteger softOverrideLowId = null;
    private BigInteger softOverrideHighId = null;
    private Bool softAutoOverrideLowAndHigh = null;
    private String idRangeOverrideClass = null;
    // The email address to be notified upon job completion.
    private String notificationEmailAddress = "";
    // The following indicates if the process date was defaulted
    private String isProcessDateDefaulted = "N";
    // The ID of the member who submitted
    private int submitterMemberId = 0;

    // -----------------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------------

    public SubmissionParameters() {
        // ArrayList.set throws on an index beyond the current size, so all fourteen slots are
        // filled with null before any setter or defaulting runs.
        for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
            standardParms.add(null);
        }
        // Must follow the fill loop, since the defaults are stored through set on those slots.
        defaultNullProperties();
    }

    /**
     * Fills only slots that are still null, so calling it after explicit setters keeps their
     * values. Process date, user, password, language, commit and timeout slots are left as they
     * are.
     */
    public void defaultNullProperties() {

        // If certain values are still null, it should mean that the user didn't set them
        // and so thay should be defaulted.

        if (getBatchRerunNumber() == null) {
            setBatchRerunNumber(JobSubmitterConfiguration.DefaultValues.RERUN_NUMBER);
        }
        if (getThreadCount() == null) {
            setThreadCount(JobSubmitterConfiguration.DefaultValues.THREAD_COUNT);
        }
        if (getBatchThreadNumber() == null) {
            setBatchThreadNumber(JobSubmitterConfiguration.DefaultValues.THREAD_NUMBER);
        }

        if (getIsTracingProgramEnd() == null) {
            setIsTracingProgramEnd(Bool.FALSE);
        }
        if (getIsTracingProgramStart() == null) {
            setIsTracingProgramStart(Bool.FALSE);
        }
        if (getIsTracingSQL() == null) {
            setIsTracingSQL(Bool.FALSE);
        }
        if (getIsTracingStandardOut() == null) {
            setIsTracingStandardOut(Bool.FALSE);
        }
    }

    // -----------------------------------------------------------------------
    // Public Methods - Standard Submission Parameters
    // -----------------------------------------------------------------------

    /**
     * Returns the batchControlId specified for the batch submission.
     * 
     * @return the batchControlId
     */
    public BatchControl_Id getBatchControlId() {
        return (BatchControl_Id) standardParms.get(BATCH_CONTROL_ID);
    }

    /**
     * Sets the batchControlId.
     * 
     * @param batchControlId the new batchControlId
     */
    public void setBatchControlId(BatchControl_Id batchControlId) {
        // Every setter clears the cached hash so the next hashCode call recomputes it.
        hashCode = null;
        standardParms.set(BATCH_CONTROL_ID, batchControlId);
    }

    /**
     * Returns the batchRerunNumber specified for the batch submission.
     * 
     * @return the batchRerunNumber
     */
    public BigInteger getBatchRerunNumber() {
        return (BigInteger) standardParms.get(BATCH_RERUN_NUMBER);
    }

    /**
     * Sets the batchRerunNumber.
     * 
     * @param batchRerunNumber the new batchRerunNumber
     */
    public void setBatchRerunNumber(BigInteger batchRerunNumber) {
        hashCode = null;
        standardParms.set(BATCH_RERUN_NUMBER, batchRerunNumber);
    }

    /**
     * Returns the batchThreadNumber specified for the batch submission.
     * 
     * @return the batchThreadNumber
     */
    public BigInteger getBatchThreadNumber() {
        return (BigInteger) standardParms.get(BATCH_THREAD_NUMBER);
    }

    /**
     * Sets the batchThreadNumber.
     * 
     * @param batchThreadNumber the new batchThreadNumber
     */
    public void setBatchThreadNumber(BigInteger batchThreadNumber) {
        hashCode = null;
        standardParms.set(BATCH_THREAD_NUMBER, batchThreadNumber);
    }

    /**
     * Returns the extra parameters that have been specified for the batch submission.
     * 
     * @return the extraParameters
     */
    public Properties getExtraParameters() {
        return extraParameters;
    }

    /**
     * Sets the extraParameters.
     * 
     * @param extraParameters the new extraParameters
     * @see #getExtraParameters()
     */
    public void setExtraParameters(Properties extraParameters) {
        hashCode = null;
        this.extraParameters = extraParameters;
    }

    /**
     * Returns the isTracingProgramEnd specified for the batch submission.
     * 
     * @return the isTracingProgramEnd
     */
    public Bool getIsTracingProgramEnd() {
        return (Bool) standardParms.get(IS_TRACING_PROGRAM_END);
    }

    /**
     * Sets the isTracingProgramEnd.
     * 
     * @param isTracingProgramEnd the new isTracingProgramEnd
     */
    public void setIsTracingProgramEnd(Bool isTracingProgramEnd) {
        hashCode = null;
        standardParms.set(IS_TRACING_PROGRAM_END, isTracingProgramEnd);
    }

    /**
     * Returns the isTracingProgramStart specified for the batch submission.
     * 
     * @return the isTracingProgramStart
     */
    public Bool getIsTracingProgramStart() {
        return (Bool) standardParms.get(IS_TRACING_PROGRAM_START);
    }

    /**
     * Sets the isTracingProgramStart.
     * 
     * @param isTracingProgramStart the new isTracingProgramStart
     */
    public void setIsTracingProgramStart(Bool isTracingProgramStart) {
        hashCode = null;
        standardParms.set(IS_TRACING_PROGRAM_START, isTracingProgramStart);
    }

    /**
     * Returns the isTracingSQL specified for the batch submission.
     * 
     * @return the isTracingSQL
     */
    public Bool getIsTracingSQL() {
        return (Bool) standardParms.get(IS_TRACING_SQL);
    }

    /**
     * Sets the isTracingSQL.
     * 
     * @param isTracingSQL the new isTracingSQL
     */
    public void setIsTracingSQL(Bool isTracingSQL) {
        hashCode = null;
        standardParms.set(IS_TRACING_SQL, isTracingSQL);
    }

    /**
     * Returns the isTracingStandardOut specified for the batch submission.
     * 
     * @return the isTracingStandardOut
     */
    public Bool getIsTracingStandardOut() {
        return (Bool) standardParms.get(IS_TRACING_STANDARD_OUT);
    }

    /**
     * Sets the isTracingStandardOut.
     * 
     * @param isTracingStandardOut the new isTracingStandardOut
     */
    public void setIsTracingStandardOut(Bool isTracingStandardOut) {
        hashCode = null;
        standardParms.set(IS_TRACING_STANDARD_OUT, isTracingStandardOut);
    }

    /**
     * Returns the languageId specified for the batch submission.
     * 
     * @return the languageId
     */
    public Language_Id getLanguageId() {
        return (Language_Id) standardParms.get(LANGUAGE_ID);
    }

    /**
     * Sets the languageId.
     * 
     * @param languageId the new languageId
     */
    public void setLanguageId(Language_Id languageId) {
        hashCode = null;
        standardParms.set(LANGUAGE_ID, languageId);
    }

    /**
     * Returns the maximumCommitRecords specified for the batch submission.
     * 
     * @return the maximumCommitRecords
     */
    public BigInteger getMaximumCommitRecords() {
        return (BigInteger) standardParms.get(MAXIMUM_COMMIT_RECORDS);
    }

    /**
     * Sets the maximumCommitRecords.
     * 
     * @param maximumCommitRecords the new maximumCommitRecords
     */
    public void setMaximumCommitRecords(BigInteger maximumCommitRecords) {
        hashCode = null;
        standardParms.set(MAXIMUM_COMMIT_RECORDS, maximumCommitRecords);
    }

    /**
     * Returns the maximumTimeoutMinutes specified for the batch submission.
     * 
     * @return the maximumTimeoutMinutes
     */
    public BigInteger getMaximumTimeoutMinutes() {
        return (BigInteger) standardParms.get(MAXIMUM_TIMOUT_MINUTES);
    }

    /**
     * Sets the maximumTimeoutMinutes.
     * 
     * @param maximumTimeoutMinutes the new maximumTimeoutMinutes
     */
    public void setMaximumTimeoutMinutes(BigInteger maximumTimeoutMinutes) {
        hashCode = null;
        standardParms.set(MAXIMUM_TIMOUT_MINUTES, maximumTimeoutMinutes);
    }

    /**
     * Returns the processDate specified for the batch submission.
     * 
     * @return the processDate
     */
    public Date getProcessDate() {
        return (Date) standardParms.get(PROCESS_DATE);
    }

    /**
     * Sets the processDate.
     * 
     * @param processDate the new processDate
     */
    public void setProcessDate(Date processDate) {
        hashCode = null;
        standardParms.set(PROCESS_DATE, processDate);
    }

    /**
     * Returns the threadCount specified for the batch submission.
     * 
     * @return the threadCount
     */
    public BigInteger getThreadCount() {
        return (BigInteger) standardParms.get(BATCH_THREAD_COUNT);
    }

    /**
     * Sets the threadCount.
     * 
     * @param threadCount the new threadCount
     */
    public void setThreadCount(BigInteger threadCount) {
        hashCode = null;
        standardParms.set(BATCH_THREAD_COUNT, threadCount);
    }

    /**
     * Returns the userId specified for the batch submission.
     * 
     * @return the userId
     */
    public User_Id getUserId() {
        return (User_Id) standardParms.get(USER_ID);
    }

    /**
     * Sets the userId.
     * 
     * @see #getUserId()
     * @param userId the new userId
     */
    public void setUserId(User_Id userId) {
        hashCode = null;
        standardParms.set(USER_ID, userId);
    }

    /**
     * @see java.io.Serializable
     * @return SubmissionParameters
     */
    public SubmissionParameters cloneViaSerialization() {

        // Makes a deep copy by object serialization, so every stored value, including the extra
        // parameters, must be serializable.
        return (SubmissionParameters) SerializationUtils.cloneByObjectSerialization(this);
    }

    // -----------------------------------------------------------------------
    // Public Methods - distThreadPoolId
    // -----------------------------------------------------------------------

    /**
     * Returns the distThreadPoolId.
     * 
     * @return the distThreadPoolId. Note that this may be null.
     */
    public DistributedThreadPoolId getDistThreadPoolId() {
        return distThreadPoolId;
    }

    /**
     * Sets the distThreadPoolId.
     * 
     * @param distThreadPoolId the distThreadPoolId to use.
     */
    public void setDistThreadPoolId(DistributedThreadPoolId distThreadPoolId) {
        hashCode = null;
        this.distThreadPoolId = distThreadPoolId;
    }

    // -----------------------------------------------------------------------
    // Public Methods - maxExecutionAttempts
    // -----------------------------------------------------------------------

    /**
     * Returns the maximum number of processing attempts from within a single thread.
     * 
     * @return the maxExecutionAttempts. The default is one.
     */
    public BigInteger getMaxExecutionAttempts() {
        return maxExecutionAttempts;
    }

    /**
     * Sets the maximum number of processing attempts from within a single thread.
     * 
     * @param maxExecutionAttempts the new maximum number of processing attempts from within a single thread.
     */
    public void setMaxExecutionAttempts(BigInteger maxExecutionAttempts) {
        hashCode = null;
        this.maxExecutionAttempts = maxExecutionAttempts;
    }

    // -----------------------------------------------------------------------
    // Public Methods - userPassword
    // -----------------------------------------------------------------------

    /**
     * Returns the user password.
     * @return the userPassword
     */
    public String getUserPassword() {
        return (String) standardParms.get(USER_PASSWORD);
    }

    /**
     * Sets the user password.
     * @param userPassword the new user password
     */
    public void setUserPassword(String userPassword) {
        hashCode = null;
        standardParms.set(USER_PASSWORD, userPassword);
    }

    /**
     * Get the given email address.
     * This is the email address that needs to be notified upon
     * the completion of job processing.
     * 
     * @return the notificationEmailAddress
     */
    public String getNotificationEmailAddress() {
        return notificationEmailAddress;
    }

    /**
     * Set the notification email address.
     * 
     * @param notificationEmailAddress the new email address to set
     */
    public void setNotificationEmailAddress(String notificationEmailAddress) {
        hashCode = null;
        this.notificationEmailAddress = notificationEmailAddress;
    }

    /**
     * Writes parameter values into an input stream: one line per standard parameter,
     * followed by key=value lines for the extra parameters and a closing empty line.
     * 
     * @return an input stream containing thread parameters.
     */
    public InputStream writeParmValuesToInputStream() {

        StringWriter stringWriter = new StringWriter();
        writeParmValuesToWriter(stringWriter);
        // getBytes uses the platform default charset.
        InputStream result = new BufferedInputStream(new ByteArrayInputStream(stringWriter.toString().getBytes()));
        return result;
    }

    /**
     * Writes parameter values into a Writer.
     * 
     * @param writer to receive the writes.
     */
    public void writeParmValuesToWriter(Writer writer) {

        try {
            // Writes one line per slot in index order, with an empty line for a null slot, so a
            // reader can rely on line position for each standard parm.
            for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
                String valueObjectAsString = getStandardValueAsString(i);
                if (valueObjectAsString != null) {
                    writer.write(valueObjectAsString);
                }
                writer.write("\n");
            }

            Iterator iter = extraParameters.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry parmEntry = (Map.Entry) iter.next();
                // Extra parameters follow as key=value lines in Properties iteration order, which
                // is not fixed. The final empty line marks the end.
                writer.write(parmEntry.getKey() + "=" + parmEntry.getValue() + "\n");
            }
            writer.write("\n");
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unbale to write to provided writer", e);
        }
    }

    /**
     * String value for a standard submission parm if one exists.
     * 
     * @return a String value representing the object in question or null
     *         if the parm has no value in the Object list.
     */
    public String getStandardValueAsString(int index) {

        // The index must be 0 to 13; other values throw IndexOutOfBoundsException from the list.
        Object valueObject = standardParms.get(index);
        if (valueObject == null) {
            return null;
        } else if (valueObject instanceof StringId) {
            return ((StringId) valueObject).getIdValue();
        } else if (valueObject instanceof Bool) {
            // Bool values are written as Y or N.
            return ((Bool) valueObject).value() ? "Y" : "N";
        }
        return valueObject.toString();
    }

    @Override
    public boolean equals(Object object) {

        if (this == object)
            return true;
        if (object == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a base instance even
        // with the same values.
        if (object.getClass() != getClass())
            return false;

        boolean result;
        SubmissionParameters other = (SubmissionParameters) object;

        EqualsBuilder equalsBuilder = new EqualsBuilder();

        for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
            equalsBuilder.append(standardParms.get(i), other.standardParms.get(i));
        }
        equalsBuilder.append(extraParameters, other.extraParameters);
        equalsBuilder.append(distThreadPoolId, other.distThreadPoolId);
        equalsBuilder.append(maxExecutionAttempts, other.maxExecutionAttempts);
        result = equalsBuilder.isEquals();
        return result;
    }

    @Override
    public int hashCode() {
        // Cached until a setter clears it. Covers the standard parms, extraParameters,
        // distThreadPoolId and maxExecutionAttempts, the same fields equals compares.
        if (hashCode == null) {
            HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
            for (int i = 0; i < NBR_OF_STANDARD_PARMS; i++) {
                hashCodeBuilder.append(standardParms.get(i));
            }
            hashCodeBuilder.append(extraParameters);
            hashCodeBuilder.append(distThreadPoolId);
            hashCodeBuilder.append(maxExecutionAttempts);
            hashCode = hashCodeBuilder.toHashCode();
        }
        return hashCode;
    }

    public String getBatchHelperProgramName() {
        return batchHelperProgramName;
    }

    public void setBatchHelperProgramName(String batchHelperProgramName) {
        hashCode = null;
        this.batchHelperProgramName = batchHelperProgramName;
    }

    public String getSoftMaxErrorsName() {
        if (softMaxErrorsName == null) {
            populateSoftMaxErrorsRaw();
        }
        return softMaxErrorsName;
    }

    public String getSoftMaxErrorsRaw() {
        if (softMaxErrorsRaw == null) {
            populateSoftMaxErrorsRaw();
        }
        return softMaxErrorsRaw;
    }

    /**
     * Values derived from extraParameters are looked up on first use and kept afterwards; this one
     * is cached once parsed.
     */
    public BigInteger getSoftMaxErrors() {

        if (softMaxErrors == null) {
            populateSoftMaxErrorsRaw();
            if (softMaxErrorsRaw != null) {
                // Throws NumberFormatException when the raw value is not an integer, e.g. "abc".
                // Stays null when aliases clash.
                softMaxErrors = new BigInteger(softMaxErrorsRaw);
            }
        }
        return softMaxErrors;
    }

    public BigInteger getMaxReplays() {

        if (maxReplays == null) {
            // The raw value is recorded only here, so getSoftMaxReplaysRaw returns null until this
            // getter has run.
            softMaxReplaysRaw = extraParameters.getProperty(SOFT_MAX_REPLAYS);
            if (StringUtilities.isEmptyOrNull(softMaxReplaysRaw)) {
                // A missing or empty value falls back to the configured
                // ouaf.batch.worker.errorRecovery.maxReplays value, which itself defaults to 1.
                maxReplays = BigInteger.valueOf(DEFAULT_MAX_REPLAYS);
            } else {
                // A non-numeric value throws NumberFormatException and leaves maxReplays null, so
                // the next call tries again.
                maxReplays = new BigInteger(softMaxReplaysRaw);
            }
        }
        return maxReplays;
    }

    public String getSoftMaxReplaysRaw() {

        return softMaxReplaysRaw;
    }

    public String getSoftEmailMode() {

        if (softEmailMode == null) {
            populateEmailMode();
        }
        return softEmailMode;
    }

    public String getSoftEmailModeName() {

        // Tests the mode rather than the name; after any scan without a clash, both are set
        // together.
        if (softEmailMode == null) {
            populateEmailMode();
        }
        return softEmailModeName;
    }

    /**
     * Looks up the max errors parameter under its allowed names. If it is given under more
     * than one name, the result is left null; if under none, the default is used.
     */
    private void populateSoftMaxErrorsRaw() {

        // start each scan afresh so an earlier result is not taken for a duplicate
        softMaxErrorsName = null;
        softMaxErrorsRaw = null;
        for (String maxErrorsName : ALLOWABLE_MAX_ERRORS_NAMES) {
            String rawValue = extraParameters.getProperty(maxErrorsName);
            // An alias given with an empty value counts as absent. It neither supplies a value nor
            // clashes with another alias.
            if (!StringUtilities.isEmptyOrNull(rawValue)) {
                if (softMaxErrorsName == null) {
                    softMaxErrorsName = maxErrorsName;
                    softMaxErrorsRaw = rawValue;
                } else {
                    // A second alias with a value makes the lookup ambiguous. Name, raw and parsed
                    // value all become null, so with maxErrors=100 and f1.MAX_ERRORS=200 every
                    // getter returns null and each later call scans again.
                    softMaxErrorsName = null;
                    softMaxErrorsRaw = null;
                    softMaxErrors = null;
                    return;
                }
            }
        }
        // Reached only when no alias has a value. The raw value becomes "500" and the name the
        // empty string, which marks a defaulted value rather than a named one.
        if (softMaxErrorsRaw == null) {
            softMaxErrorsRaw = DEFAULT_MAX_ERRORS_RAW;
            softMaxErrorsName = "";
        }
    }

    /**
     * Looks up the email mode parameter under its allowed names. If it is given under more
     * than one name, the result is left null; if under none, the default is used.
     */
    private void populateEmailMode() {

        for (String emailModeName : ALLOWABLE_EMAIL_MODE_NAMES) {
            String value = extraParameters.getProperty(emailModeName);
            if (!StringUtilities.isEmptyOrNull(value)) {
                if (softEmailModeName == null) {
                    softEmailModeName = emailModeName;
                    softEmailMode = value;
                } else {
                    // As with max errors, two aliases with values leave mode and name null. With
                    // no alias set, the mode is "ALL" and the name is empty.
                    softEmailModeName = null;
                    softEmailMode = null;
                    return;
                }
            }
        }
        if (softEmailMode == null) {
            softEmailMode = DEFAULT_EMAIL_MODE;
            softEmailModeName = "";
        }
    }

    public BigInteger getSoftOverrideLowId() {
        if (softOverrideLowId == null) {
            // The auto flag takes precedence over the low and high properties, which are then not
            // read at all.
            if (isSoftAutoOverrideLowHighId()) {
                softOverrideLowId = SOFT_OVERRIDE_AUTO;
            } else {
                softOverrideLowId = getSoftOverrideIdFromProperty(SOFT_OVERRIDE_LOW_ID);
            }
        }
        return softOverrideLowId;
    }

    public BigInteger getSoftOverrideHighId() {
        if (softOverrideHighId == null) {
            if (isSoftAutoOverrideLowHighId()) {
                softOverrideHighId = SOFT_OVERRIDE_AUTO;
            } else {
                softOverrideHighId = getSoftOverrideIdFromProperty(SOFT_OVERRIDE_HIGH_ID);
            }
        }
        return softOverrideHighId;
    }

    /**
     * The property (named entry) may have 'none', 'auto' 'numeric value' for
     * values.
     */
    private BigInteger getSoftOverrideIdFromProperty(String prop) {
        BigInteger result;
        String overrideValue = extraParameters.getProperty(prop);
        // A missing, empty or "none" value gives the -1 marker, so an explicit value of -1 reads
        // the same as none.
        if (StringUtilities.isEmptyOrNull(overrideValue) || "none".equalsIgnoreCase(overrideValue.trim())) {
            result = SOFT_OVERRIDE_NONE;
        } else if ("auto".equalsIgnoreCase(overrideValue.trim())) {
            result = SOFT_OVERRIDE_AUTO;
        } else {
            // Only the "none" and "auto" checks trim. A numeric value is parsed as given, so "
            // 500" throws NumberFormatException while "AUTO " yields the auto marker.
            result = new BigInteger(overrideValue);
        }
        return result;
    }

    public boolean isSoftOverrideLowIdNone() {
        getSoftOverrideLowId(); // assures the value is populated
        // The getter always stores a non-null value, so this comparison cannot hit a null field.
        return this.softOverrideLowId.equals(SOFT_OVERRIDE_NONE);
    }

    public boolean isSoftOverrideLowIdAuto() {
        getSoftOverrideLowId(); // assures the value is populated
        return this.softOverrideLowId.equals(SOFT_OVERRIDE_AUTO);
    }

    public boolean isSoftOverrideHighIdNone() {
        getSoftOverrideHighId(); // assures the value is populated
        return this.softOverrideHighId.equals(SOFT_OVERRIDE_NONE);
    }

    public boolean isSoftOverrideHighIdAuto() {
        getSoftOverrideHighId(); // assures the value is populated
        return this.softOverrideHighId.equals(SOFT_OVERRIDE_AUTO);
    }

    public boolean isSoftAutoOverrideLowHighId() {
        if (softAutoOverrideLowAndHigh == null) {
            String yesno = extraParameters.getProperty(SOFT_AUTO_OVERRIDE_LOW_HIGH_ID, "false");
            // Only "true" or "yes", in any case and with surrounding spaces, turn the flag on. A
            // missing value or any other text means off.
            softAutoOverrideLowAndHigh = Bool.valueOf("true".equalsIgnoreCase(yesno.trim())
                || "yes".equalsIgnoreCase(yesno.trim()));
        }
        return softAutoOverrideLowAndHigh.value();
    }

    public long getSoftNumRecordsToFlush() {
        long result = 0;
        String st = extraParameters.getProperty(SOFT_NUM_RECORDS_TO_FLUSH_ID);
        try {
            // Long.valueOf throws NumberFormatException for a missing (null) or non-numeric value,
            // and either case yields 0.
            result = Long.valueOf(st);
        } catch (NumberFormatException e) {
            result = 0;
        }
        return result;
    }

    /**
     * Derived only from batch control ID and thread number, and computed once. Threads of one
     * batch control are therefore told apart by thread number alone.
     */
    public int getSubmissionKey() {
        if (submissionKey == null) {
            HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
            hashCodeBuilder.append(standardParms.get(BATCH_CONTROL_ID));
            hashCodeBuilder.append(standardParms.get(BATCH_THREAD_NUMBER));
            submissionKey = hashCodeBuilder.toHashCode();
        }
        return submissionKey;
    }

    public String getProcessDateDefaultedSwitch() {
        return isProcessDateDefaulted;
    }

    public void setIsProcessDateDefaulted() {
        // Only ever switches the flag to "Y"; nothing here sets it back to "N".
        isProcessDateDefaulted = "Y";
    }

    // Sets the member ID
    public void setSubmitterMemberId(int memberId) {
        submitterMemberId = memberId;
    }

    // Gets the member ID
    public int getSubmitterMemberId() {
        return submitterMemberId;
    }

    // Gets the class name of the ID Range Override Handler
    public String getIdOverrideClass() {
        if (idRangeOverrideClass == null) {
            // Null when the property is absent, in which case each call looks it up again.
            idRangeOverrideClass = extraParameters.getProperty(SOFT_ID_RANGE_OVERRIDE_CLASS);
        }
        return idRangeOverrideClass;
    }

}
