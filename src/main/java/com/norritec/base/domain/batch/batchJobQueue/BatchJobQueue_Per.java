/*
 * Implements a batch job queue entity whose state is kept in private fields. setAbstractDTOValues
 * moves that state in from a DTO, and getDTO copies it out into a newly built DTO. Every field
 * getter except getId and getRawExtraParameters calls verifyFreshState() before reading, while the
 * setters write without that call. Users and language are kept as ids, each with a lazily fetched
 * entity cache that its setter clears. The batch control is kept both as an entity and as its id,
 * and setBatchControl keeps the two in step. The last two methods run the inherited business logic
 * between interceptor notifications on the current session.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * createParameters and getInfo come from BatchJobQueue_Impl and are wrapped below. The id has no
 * field here; it is stored in the inherited private-id slot.
 */
public class BatchJobQueue_Per extends BatchJobQueue_Impl
    implements BatchJobQueue, FrameworkBusinessEntity<BatchJobQueue> {

  // persisted attributes
  private BigInteger batchNumber;

  private BigInteger batchRerunNumber;

  private String emailAddress;

  private DateTime batchStartDateTime;

  private BigInteger threadCount;

  private BigInteger batchThreadNumber;

  private Date processDate;

  private BigInteger maximumCommitRecords;

  private BigInteger maximumTimeoutMinutes;

  private Bool isTracingProgramStart;

  private Bool isTracingProgramEnd;

  private Bool isTracingSQL;

  private Bool isTracingStandardOut;

  private BatchJobStatusLookup batchJobStatus;

  private BatchJobSubmissionMethodLookup submissionMethod;

  // persisted relationships
  private BatchControl_Id _id_batchControl;

  /**
   * This field is kept next to _id_batchControl. getDTO exports the id, not this reference, so the
   * link survives even when this reference is null.
   */
  private BatchControl batchControl;

  private User_Id userId;

  /**
   * Caches the User for userId. fetchUser fills it on first call, and setUserId clears it so that
   * a changed id never returns the old entity.
   */
  private User _opt_user;

  private User_Id submissionUserId;

  private User _opt_submissionUser;

  private Language_Id languageId;

  private Language _opt_language;

  private Set<BatchJobExtraParameter> extraParameters = new HashSet<>();

  /**
   * Wraps extraParameters. It stays null until the first getExtraParameters call creates it, and
   * is reused after that.
   */
  private BatchJobQueueExtraParameters extraParametersList;

  /**
   * Calls storePersistentFreshnessInfo on itself during construction, so this runs before any
   * getter on the instance reaches verifyFreshState.
   */
  public BatchJobQueue_Per() {
    storePersistentFreshnessInfo(this);
  }

  /**
   * The cast assumes that only a BatchJobQueue_Id is ever stored in the inherited private-id slot.
   */
  public BatchJobQueue_Id getId() {
    return (BatchJobQueue_Id) getPrivateId();
  }

  public void setId(BatchJobQueue_Id newId) {
    setPrivateId(newId);
  }

  public BigInteger getBatchNumber() {
    verifyFreshState();
    return batchNumber;
  }

  public void setBatchNumber(BigInteger anBatchNumber) {
    batchNumber = anBatchNumber;
  }

  public BigInteger getBatchRerunNumber() {
    verifyFreshState();
    return batchRerunNumber;
  }

  public void setBatchRerunNumber(BigInteger anBatchRerunNumber) {
    batchRerunNumber = anBatchRerunNumber;
  }

  public String getEmailAddress() {
    verifyFreshState();
    return emailAddress;
  }

  public void setEmailAddress(String anEmailAddress) {
    emailAddress = anEmailAddress;
  }

  public DateTime getBatchStartDateTime() {
    verifyFreshState();
    return batchStartDateTime;
  }

  public void setBatchStartDateTime(DateTime anBatchStartDateTime) {
    batchStartDateTime = anBatchStartDateTime;
  }

  public BigInteger getThreadCount() {
    verifyFreshState();
    return threadCount;
  }

  public void setThreadCount(BigInteger anThreadCount) {
    threadCount = anThreadCount;
  }

  public BigInteger getBatchThreadNumber() {
    verifyFreshState();
    return batchThreadNumber;
  }

  public void setBatchThreadNumber(BigInteger anBatchThreadNumber) {
    batchThreadNumber = anBatchThreadNumber;
  }

  public Date getProcessDate() {
    verifyFreshState();
    return processDate;
  }

  public void setProcessDate(Date anProcessDate) {
    processDate = anProcessDate;
  }

  public BigInteger getMaximumCommitRecords() {
    verifyFreshState();
    return maximumCommitRecords;
  }

  public void setMaximumCommitRecords(BigInteger anMaximumCommitRecords) {
    maximumCommitRecords = anMaximumCommitRecords;
  }

  public BigInteger getMaximumTimeoutMinutes() {
    verifyFreshState();
    return maximumTimeoutMinutes;
  }

  public void setMaximumTimeoutMinutes(BigInteger anMaximumTimeoutMinutes) {
    maximumTimeoutMinutes = anMaximumTimeoutMinutes;
  }

  public Bool getIsTracingProgramStart() {
    verifyFreshState();
    return isTracingProgramStart;
  }

  public void setIsTracingProgramStart(Bool anIsTracingProgramStart) {
    isTracingProgramStart = anIsTracingProgramStart;
  }

  public Bool getIsTracingProgramEnd() {
    verifyFreshState();
    return isTracingProgramEnd;
  }

  public void setIsTracingProgramEnd(Bool anIsTracingProgramEnd) {
    isTracingProgramEnd = anIsTracingProgramEnd;
  }

  public Bool getIsTracingSQL() {
    verifyFreshState();
    return isTracingSQL;
  }

  public void setIsTracingSQL(Bool anIsTracingSQL) {
    isTracingSQL = anIsTracingSQL;
  }

  public Bool getIsTracingStandardOut() {
    verifyFreshState();
    return isTracingStandardOut;
  }

  public void setIsTracingStandardOut(Bool anIsTracingStandardOut) {
    isTracingStandardOut = anIsTracingStandardOut;
  }

  public BatchJobStatusLookup getBatchJobStatus() {
    verifyFreshState();
    return batchJobStatus;
  }

  public void setBatchJobStatus(BatchJobStatusLookup aBatchJobStatus) {
    batchJobStatus = aBatchJobStatus;
  }

  public BatchJobSubmissionMethodLookup getSubmissionMethod() {
    verifyFreshState();
    return submissionMethod;
  }

  public void setSubmissionMethod(BatchJobSubmissionMethodLookup aBatchJobSubmissionMethod) {
    submissionMethod = aBatchJobSubmissionMethod;
  }

  public BatchControl getBatchControl() {
    verifyFreshState();
    return batchControl;
  }

  /**
   * Keeps the cached id in step with the reference: null clears both, and otherwise the id is read
   * from the new control. For example, after setBatchControl(null), getDTO exports a null batch
   * control id.
   */
  public void setBatchControl(BatchControl theValue) {
    batchControl = theValue;
    if (theValue == null) {
      _id_batchControl = null;
    } else {
      _id_batchControl = theValue.getId();
    }
  }

  public User_Id getUserId() {
    verifyFreshState();
    return userId;
  }

  public void setUserId(User_Id newId) {
    // An id object that reports isNull() is stored as plain null, so fetchUser and the other null
    // checks only need to test for null.
    if (newId != null && newId.isNull()) {
      userId = null;
    } else {
      userId = newId;
    }
    // Clearing the cache here makes the next fetchUser look up the new id instead of returning the
    // previous user.
    _opt_user = null;
  }

  public User fetchUser() {
    verifyFreshState();
    // The lookup through userId.getEntity() runs only when nothing is cached and an id is set.
    // With no id the method returns null without any lookup; once an entity is loaded, the same
    // one is returned until the id changes.
    if (_opt_user == null && userId != null) {
      _opt_user = userId.getEntity();
    }
    return _opt_user;
  }

  public User_Id getSubmissionUserId() {
    verifyFreshState();
    return submissionUserId;
  }

  public void setSubmissionUserId(User_Id newId) {
    // Applies the same null-id normalisation and cache reset as setUserId, here for the submitting
    // user.
    if (newId != null && newId.isNull()) {
      submissionUserId = null;
    } else {
      submissionUserId = newId;
    }
    _opt_submissionUser = null;
  }

  public User fetchSubmissionUser() {
    verifyFreshState();
    // Uses the same lazy lookup as fetchUser, cached in _opt_submissionUser.
    if (_opt_submissionUser == null && submissionUserId != null) {
      _opt_submissionUser = submissionUserId.getEntity();
    }
    return _opt_submissionUser;
  }

  public Language_Id getLanguageId() {
    verifyFreshState();
    return languageId;
  }

  public void setLanguageId(Language_Id newId) {
    // Applies the same null-id normalisation and cache reset as setUserId, here for the language.
    if (newId != null && newId.isNull()) {
      languageId = null;
    } else {
      languageId = newId;
    }
    _opt_language = null;
  }

  public Language fetchLanguage() {
    verifyFreshState();
    if (_opt_language == null && languageId != null) {
      _opt_language = languageId.getEntity();
    }
    return _opt_language;
  }

  public void setDTO(DataTransferObject<BatchJobQueue> dto) {
    setDTOEtc(dto);
  }

  /**
   * Builds a new DTO from the current field values on every call. Relationships go out as ids
   * only, so no related entity is loaded. The id getters called below each run verifyFreshState
   * again.
   */
  public BatchJobQueue_DTO getDTO() {
    verifyFreshState();
    BatchJobQueue_DTO dto = new BatchJobQueue_DTO();
    dto.setId(getId());
    dto.setBatchNumber(batchNumber);
    dto.setBatchRerunNumber(batchRerunNumber);
    dto.setEmailAddress(emailAddress);
    dto.setBatchStartDateTime(batchStartDateTime);
    dto.setThreadCount(threadCount);
    dto.setBatchThreadNumber(batchThreadNumber);
    dto.setProcessDate(processDate);
    dto.setMaximumCommitRecords(maximumCommitRecords);
    dto.setMaximumTimeoutMinutes(maximumTimeoutMinutes);
    dto.setIsTracingProgramStart(isTracingProgramStart);
    dto.setIsTracingProgramEnd(isTracingProgramEnd);
    dto.setIsTracingSQL(isTracingSQL);
    dto.setIsTracingStandardOut(isTracingStandardOut);
    dto.setBatchJobStatus(batchJobStatus);
    dto.setSubmissionMethod(submissionMethod);
    dto.setVersion(getVersion());
    dto.setUserId(getUserId());
    dto.setSubmissionUserId(getSubmissionUserId());
    dto.setLanguageId(getLanguageId());

    // Uses the stored id rather than batchControl.getId(). This still works when batchControl is
    // null but the id was kept, as happens after an archived control in setAbstractDTOValues.
    dto.setBatchControlId(_id_batchControl);
    return dto;
  }

  public String entityName() {
    return "batchJobQueue";
  }

  public BatchJobQueueExtraParameters getExtraParameters() {
    // This is a 1-many collection.
    verifyFreshState();
    // The wrapper is built once, over whatever raw set is current at that moment; later swaps of
    // the set reach it through setRawExtraParameters.
    if (extraParametersList == null) {
      extraParametersList = new BatchJobQueueExtraParameters_Gen(this,
            extraParameters);
    }
    return extraParametersList;
  }

  /**
   * Returns the set itself, with no freshness check.
   */
  public Set<BatchJobExtraParameter> getRawExtraParameters() {
    return extraParameters;
  }

  public void setRawExtraParameters(Set<BatchJobExtraParameter> newSet) {
    extraParameters = newSet;
    // An existing wrapper is repointed with updateRawList so that it does not keep showing the old
    // set. If no wrapper exists yet, getExtraParameters will later wrap the new set.
    if (extraParametersList != null) {
      ((EntityList<BatchJobExtraParameter>) extraParametersList)
              .updateRawList(extraParameters);
    }
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<BatchJobQueue> setAbstractDTOValues(
    DataTransferObject<BatchJobQueue> newDto) {
    BatchJobQueue_DTO dto = (BatchJobQueue_DTO) newDto;
    Id id = getPrivateId();
    // A missing id, or one that reports isNull(), marks a new row. For example, a fresh entity
    // with a null private id gets beingAdded true, so no before-image is taken and the method
    // returns null.
    boolean beingAdded = (id == null) || id.isNull();

    verifyFreshState();
    BatchJobQueue_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The before-image is taken only for an existing row while change handling is enabled. It is
    // taken before any field is overwritten, so it holds the prior state; in every other case the
    // method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    // determine what persistence strategy to apply
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // This runs before the proposed id is read and before any field changes. It receives whether
    // the row is new, the NULL id constant, the DTO and the chosen strategy.
    privateSetAbstractDTOValuesMiddle(beingAdded, BatchJobQueue_Id.NULL, dto,
        persistenceStrategy);

    Id proposedId = dto.getId();

    // Fields change only when the strategy allows it. Otherwise only the middle step above runs,
    // and the before-image is still returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that reports isNull() is stored as null, which matches the beingAdded test
      // above.
      id = (proposedId == null || proposedId.isNull()) ? null : (Id)proposedId;
      setPrivateId(id);

      // setting persisted attributes
      batchNumber = dto.getBatchNumber();

      batchRerunNumber = dto.getBatchRerunNumber();

      emailAddress = dto.getEmailAddress();

      batchStartDateTime = dto.getBatchStartDateTime();

      threadCount = dto.getThreadCount();

      batchThreadNumber = dto.getBatchThreadNumber();

      processDate = dto.getProcessDate();

      maximumCommitRecords = dto.getMaximumCommitRecords();

      maximumTimeoutMinutes = dto.getMaximumTimeoutMinutes();

      isTracingProgramStart = dto.getIsTracingProgramStart();

      isTracingProgramEnd = dto.getIsTracingProgramEnd();

      isTracingSQL = dto.getIsTracingSQL();

      isTracingStandardOut = dto.getIsTracingStandardOut();

      batchJobStatus = dto.getBatchJobStatus();

      submissionMethod = dto.getSubmissionMethod();

      // setting persisted relationships
      setUserId(dto.getUserId());

      // The relationship ids go through their setters rather than direct assignment, so null-like
      // ids become null and the cached entities are dropped.
      setSubmissionUserId(dto.getSubmissionUserId());

      setLanguageId(dto.getLanguageId());

      _id_batchControl = dto.getBatchControlId();
      // The foreign key is validated before the control is fetched, and the id stays set even if
      // the fetch below ends in null.
      validateForeignKeyExists(_id_batchControl);
      try {
        // An archived control is stored as null while _id_batchControl keeps its value, so getDTO
        // still exports the link.
        batchControl = dto.fetchBatchControl();
      } catch (EntityIsArchivedError e) {
        // the batchControl may be archived so this should just be a null
        batchControl = null;
      }

      // The DTO's version is applied last, after every field has been set.
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }

  public SubmissionParameters createParameters() {
    // The interceptor is looked up by a fixed key for this method, and the session is notified
    // before the inherited call. The finally block reports the return even when that call throws,
    // so each intercepted notice gets a matching returned notice.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("batchJobQueue_createParameters()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.createParameters();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  public String getInfo() {
    // Uses the same notification bracket as createParameters, under this method's own key.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("batchJobQueue_getInfo()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getInfo();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
