package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BatchCategoryLookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Suppresses non-externalized string warnings for the literal names and defaults in this class.
 */
@SuppressWarnings("nls")
public class BatchControl_DTO extends AbstractDataTransferObject<BatchControl> implements Versioned {

	private long version;

	/**
	 * Lookups start as instances from LookupHelper rather than null, so a fresh DTO returns
	 * non-null lookups until a setter is given null.
	 */
	private BatchControlTypeLookup batchControlType = LookupHelper.getLookupInstance(BatchControlTypeLookup.class, "");
	
	private BatchCategoryLookup batchCategory = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "");
	
	private ProgramTypeLookup programType = LookupHelper.getLookupInstance(ProgramTypeLookup.class, "");
	
	private String programName = ""; // 254

	private BigInteger lastUpdateInstance = BigInteger.ZERO;

	/**
	 * This is the only value field left null by default, so readers must handle null until an
	 * update is recorded.
	 */
	private DateTime lastUpdateDateTime = null;

	/**
	 * Starts at ZERO, which prepareToAdd in BatchControl_CHandler replaces with 1 when the control
	 * is added.
	 */
	private BigInteger nextBatchNumber = BigInteger.ZERO;

	private Bool shouldAccumulateAllInstances = Bool.FALSE;

	private BigInteger threadCount = BigInteger.ZERO;

	private BigInteger maximumCommitRecords = BigInteger.ZERO;

	private Bool isTracingProgramStart = Bool.FALSE;

	private Bool isTracingProgramEnd = Bool.FALSE;

	private Bool isTracingSQL = Bool.FALSE;

	private Bool isTracingStandardOut = Bool.FALSE;

	private TimerActiveLookup timerActivity = LookupHelper.getLookupInstance(TimerActiveLookup.class, "");
	
	private BigInteger timerInterval = BigInteger.ZERO;

	private String emailAddress = ""; // 254

	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

	/**
	 * Ids default to null. The fetch methods below return null both for a null reference and for
	 * an id whose isNull() is true.
	 */
	private ApplicationService_Id applicationServiceId;

	private User_Id userId;

	private Language_Id languageId;

	private String language_description = ""; // 60

	private String language_longDescription = ""; // 4000

	/**
	 * Default constructor.
	 */
	public BatchControl_DTO() {
	}

	/** {@inheritDoc} */
	public String entityName() {
		return "batchControl";
	}

	/**
	 * Return the primary key for this entity.
	 * 
	 * @return The primary key
	 */
	public BatchControl_Id getId() {
		// The cast assumes the stored id is a BatchControl_Id. Any other id type throws
		// ClassCastException.
		return (BatchControl_Id) getAbstractId();
	}

	/**
	 * This method returns the version of this BO.
	 * 
	 * @return BO version
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * This method sets the version of this BO.
	 * 
	 * @param newVersion
	 *            The BO's new version
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * The "Batch Control Type" of this batch control, either "Timed" or "Non-Timed".
	 * 
	 */
	public BatchControlTypeLookup getBatchControlType() {
		return batchControlType;
	}

	/**
	 * The "Batch Control Type" of this batch control, either "Timed" or "Non-Timed".
	 * 
	 */
	public void setBatchControlType(BatchControlTypeLookup value) {
		// Changing the type changes which timer, user and language rules apply on save. Switching
		// to non-timed requires clearing the timer flag, interval, user and language first.
		this.batchControlType = value;
	}

	/**
	 * The "Batch Category" associated with the batch control.
	 */
	public BatchCategoryLookup getBatchCategory() {
		return batchCategory;
	}

	/**
	 * The "Batch Category" associated with the batch control.
	 */
	public void setBatchCategory(BatchCategoryLookup value) {
		this.batchCategory = value;
	}

	/**
	 * The type of program links to the code used when running batch.
	 */
	public ProgramTypeLookup getProgramType() {
		return programType;
	}

	/**
	 * The type of program links to the code used when running batch.
	 */
	public void setProgramType(ProgramTypeLookup value) {
		this.programType = value;
	}

	/**
	 * A batch name linking to the Batch Control's source code (Java) or compiled module (Cobol).
	 * 
	 */
	public String getProgramName() {
		return programName;
	}

	/**
	 * A batch name linking to the Batch Control's source code (Java) or compiled module (Cobol).
	 * 
	 */
	public void setProgramName(String value) {
		// The limit passed here must match the length noted on the field declaration.
		this.programName = modifyVarCharString("programName", value, 254); //$NON-NLS-1$
	}

	/**
	 * This is the iteration number of the recently finished batch run.
	 * 
	 */
	public BigInteger getLastUpdateInstance() {
		return lastUpdateInstance;
	}

	/**
	 * This is the iteration number of the recently finished batch run.
	 * 
	 */
	public void setLastUpdateInstance(BigInteger value) {
		this.lastUpdateInstance = value;
	}

	/**
	 * This is the last date time the batch control was updated.
	 * 
	 */
	public DateTime getLastUpdateDateTime() {
		return lastUpdateDateTime;
	}

	/**
	 * This is the last date time the batch control was updated.
	 * 
	 */
	public void setLastUpdateDateTime(DateTime value) {
		this.lastUpdateDateTime = value;
	}

	/**
	 * This field holds the next value for the "Batch Nbr" of a "Batch Run Instance". It is initialized to 1 when the batch control is added.
	 * 
	 */
	public BigInteger getNextBatchNumber() {
		return nextBatchNumber;
	}

	/**
	 * This field holds the next value for the "Batch Nbr" of a "Batch Run Instance". It is initialized to 1 when the batch control is added.
	 * 
	 */
	public void setNextBatchNumber(BigInteger value) {
		// No check is made here. A null or zero value reaching an add is reset to 1 by the change
		// handler.
		this.nextBatchNumber = value;
	}

	/**
	 * This flag indicates whether all instances of the job for the day should be accumulated.
	 * 
	 */
	public Bool getShouldAccumulateAllInstances() {
		return shouldAccumulateAllInstances;
	}

	/**
	 * This flag indicates whether all instances of the job for the day should be accumulated.
	 * 
	 */
	public void setShouldAccumulateAllInstances(Bool value) {
		this.shouldAccumulateAllInstances = value;
	}

	/**
	 * This is the number of threads for this batch control.
	 * 
	 */
	public BigInteger getThreadCount() {
		return threadCount;
	}

	/**
	 * This is the number of threads for this batch control.
	 * 
	 */
	public void setThreadCount(BigInteger value) {
		// Required by the change handler only for timed controls whose timer is enabled.
		this.threadCount = value;
	}

	/**
	 * This is the value of the maximum commit frequency for this batch control.
	 * 
	 */
	public BigInteger getMaximumCommitRecords() {
		return maximumCommitRecords;
	}

	/**
	 * This is the value of the maximum commit frequency for this batch control.
	 * 
	 */
	public void setMaximumCommitRecords(BigInteger value) {
		// Required by the change handler only for timed controls whose timer is enabled.
		this.maximumCommitRecords = value;
	}

	/**
	 * The value of the "Trace Program Start" flag for this batch control.
	 * 
	 */
	public Bool getIsTracingProgramStart() {
		return isTracingProgramStart;
	}

	/**
	 * The value of the "Trace Program Start" flag for this batch control.
	 * 
	 */
	public void setIsTracingProgramStart(Bool value) {
		this.isTracingProgramStart = value;
	}

	/**
	 * The value of the "Trace Program End" flag for this batch control.
	 * 
	 */
	public Bool getIsTracingProgramEnd() {
		return isTracingProgramEnd;
	}

	/**
	 * The value of the "Trace Program End" flag for this batch control.
	 * 
	 */
	public void setIsTracingProgramEnd(Bool value) {
		this.isTracingProgramEnd = value;
	}

	/**
	 * The value of the "Trace SQL" flag for this batch control.
	 * 
	 */
	public Bool getIsTracingSQL() {
		return isTracingSQL;
	}

	/**
	 * The value of the "Trace SQL" flag for this batch control.
	 * 
	 */
	public void setIsTracingSQL(Bool value) {
		this.isTracingSQL = value;
	}

	/**
	 * The value of the "Trace Standard Out" flag for this batch control.
	 * 
	 */
	public Bool getIsTracingStandardOut() {
		return isTracingStandardOut;
	}

	/**
	 * The value of the "Trace Standard Out" flag for this batch control.
	 * 
	 */
	public void setIsTracingStandardOut(Bool value) {
		this.isTracingStandardOut = value;
	}

	/**
	 * The timer's activity status for this batch control.
	 * 
	 */
	public TimerActiveLookup getTimerActivity() {
		return timerActivity;
	}

	/**
	 * The timer's activity status for this batch control.
	 * 
	 */
	public void setTimerActivity(TimerActiveLookup value) {
		// Any value is accepted here. The change handler requires it for timed controls and
		// forbids it for non-timed or untyped ones.
		this.timerActivity = value;
	}

	/**
	 * The timer interval of a timed batch job.
	 * 
	 */
	public BigInteger getTimerInterval() {
		return timerInterval;
	}

	/**
	 * The timer interval of a timed batch job.
	 * 
	 */
	public void setTimerInterval(BigInteger value) {
		// Not checked here. The change handler requires it only for timed controls with the timer
		// enabled and forbids it when the type is not timed or null.
		this.timerInterval = value;
	}

	/**
	 * The email address of this batch control.
	 * 
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * The email address of this batch control.
	 * 
	 */
	public void setEmailAddress(String value) {
		// The limit passed here must match the 254 noted on the field declaration.
		this.emailAddress = modifyVarCharString("emailAddress", value, 254); //$NON-NLS-1$
	}

	/**
	 * The customization owner of this batch control.
	 * 
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	/**
	 * The customization owner of this batch control.
	 * 
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	/**
	 * The application service associated with this batch control.
	 * 
	 */
	public ApplicationService_Id getApplicationServiceId() {
		return applicationServiceId;
	}

	/**
	 * The application service associated with this batch control.
	 * 
	 */
	public void setApplicationServiceId(ApplicationService_Id theValue) {
		this.applicationServiceId = theValue;
	}

	/**
	 * Obtains the related {@link com.norritec.base.domain.security.applicationService.ApplicationService ApplicationService}, or null if no id is set.
	 */
	public ApplicationService fetchApplicationService() {
		ApplicationService_Id id = getApplicationServiceId();
		// Checks both the reference and isNull(), since an id object may exist without a value.
		// Either case returns null rather than loading an entity.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		} else {
			return null;
		}
	}

	/**
	 * There must be a user defined for a timed batch control, prior to being able to activate it.
	 * 
	 */
	public User_Id getUserId() {
		return userId;
	}

	/**
	 * There must be a user defined for a timed batch control, prior to being able to activate it.
	 * 
	 */
	public void setUserId(User_Id theValue) {
		// Not enforced here. The change handler requires a user only for timed, enabled controls
		// and forbids it when the type is not timed or null.
		this.userId = theValue;
	}

	/**
	 * Obtains the related {@link com.norritec.base.domain.security.user.User User}, or null if no id is set.
	 */
	public User fetchUser() {
		User_Id id = getUserId();
		// Same null-or-empty guard as fetchApplicationService, so an unset user yields null.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		} else {
			return null;
		}
	}

	/**
	 * The language associated with this batch control.
	 * 
	 */
	public Language_Id getLanguageId() {
		return languageId;
	}

	/**
	 * The language associated with this batch control.
	 * 
	 */
	public void setLanguageId(Language_Id theValue) {
		// Not enforced here. Language has the same timed-and-enabled requirement as the user.
		this.languageId = theValue;
	}

	/**
	 * Obtains the related {@link com.norritec.base.domain.common.language.Language Language}, or null if no id is set.
	 */
	public Language fetchLanguage() {
		Language_Id id = getLanguageId();
		// Same null-or-empty guard, so an unset language yields null instead of an entity.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		} else {
			return null;
		}
	}

	/**
	 * Language name
	 * <p>
	 * 
	 */
	public String getLanguageDescription() {
		return language_description;
	}

	/**
	 * Language name
	 * <p>
	 * 
	 */
	public void setLanguageDescription(String value) {
		// The limit passed here must match the 60 noted on the field declaration.
		this.language_description = modifyVarCharString("language_description", value, 60); //$NON-NLS-1$
	}

	/**
	 * Language long name
	 * <p>
	 * 
	 */
	public String getLanguageLongDescription() {
		return language_longDescription;
	}

	/**
	 * Language long name
	 * <p>
	 * 
	 */
	public void setLanguageLongDescription(String value) {
		// The limit passed here must match the 4000 noted on the field declaration.
		this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	@SuppressWarnings("deprecation")
	public BatchControl newEntity() {
		// abstractNewEntity is deprecated, hence the suppression on this method. Its result is
		// returned typed as BatchControl.
		return abstractNewEntity();
	}

}
