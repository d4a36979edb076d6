/*
 * Holds the field values of a batch job queue entry apart from the entity, each field with a blank
 * starting value. Numbers start at zero, tracing flags at FALSE, the email at an empty string, and
 * the status and submission method at blank lookup instances. The start time, process date and id
 * references start at null. prepareToAdd in BatchJobQueue_CHandler tests several of these blank
 * values before filling in defaults. Related entities are held only as ids, and each fetch method
 * resolves its id to the entity when the id is present and not null-valued, and returns null
 * otherwise.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("unused")
public class BatchJobQueue_DTO extends AbstractDataTransferObject<BatchJobQueue> implements
    Versioned {

  /**
   * Read and written through the Versioned getter and setter.
   */
  private long version;

  /**
   * The numeric fields default to BigInteger.ZERO, so their getters return null only if a setter
   * stored null.
   */
  private java.math.BigInteger batchNumber = java.math.BigInteger.ZERO;

  private java.math.BigInteger batchRerunNumber = java.math.BigInteger.ZERO;

  private String emailAddress = "";

  /**
   * Null is the signal prepareToAdd uses to fill in the system time.
   */
  private DateTime batchStartDateTime = null;

  private java.math.BigInteger threadCount = java.math.BigInteger.ZERO;

  /**
   * ValidateSingleThreadSubmission treats a value of zero or less as not part of a multi-threaded
   * batch.
   */
  private java.math.BigInteger batchThreadNumber = java.math.BigInteger.ZERO;

  /**
   * ProcessDateIsValid skips its range check when this is null.
   */
  private Date processDate = null;

  private java.math.BigInteger maximumCommitRecords = java.math.BigInteger.ZERO;

  private java.math.BigInteger maximumTimeoutMinutes = java.math.BigInteger.ZERO;

  private Bool isTracingProgramStart = Bool.FALSE;

  private Bool isTracingProgramEnd = Bool.FALSE;

  private Bool isTracingSQL = Bool.FALSE;

  private Bool isTracingStandardOut = Bool.FALSE;

  /**
   * A blank lookup instance rather than null, so prepareToAdd can call isBlankLookupValue on it
   * without a null check.
   */
  private BatchJobStatusLookup batchJobStatus = LookupHelper.getLookupInstance(
      BatchJobStatusLookup.class, "");

  /**
   * prepareToAdd handles both null and a blank value here, replacing either with OTHER.
   */
  private BatchJobSubmissionMethodLookup submissionMethod = LookupHelper.getLookupInstance(
      BatchJobSubmissionMethodLookup.class, "");

  private BatchControl_Id batchControlId;

  private User_Id userId;

  private User_Id submissionUserId;

  private Language_Id languageId;

  /**
   * Leaves every field at its declared starting value.
   */
  public BatchJobQueue_DTO() {
    super();
  }

  public String entityName() {
    return "batchJobQueue";
  }

  /**
   * Narrows the id kept by the base class; this fails if that id is not a BatchJobQueue_Id.
   */
  public BatchJobQueue_Id getId() {
    return (BatchJobQueue_Id) getAbstractId();
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public java.math.BigInteger getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(java.math.BigInteger value) {
    batchNumber = value;
  }

  public java.math.BigInteger getBatchRerunNumber() {
    return batchRerunNumber;
  }

  public void setBatchRerunNumber(java.math.BigInteger value) {
    batchRerunNumber = value;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String value) {
    // Unlike the other setters, the value passes through the base class's varchar handling, with
    // the field name and a limit of 254, before it is stored.
    emailAddress = modifyVarCharString("emailAddress", value, 254);
  }

  public DateTime getBatchStartDateTime() {
    return batchStartDateTime;
  }

  public void setBatchStartDateTime(DateTime value) {
    batchStartDateTime = value;
  }

  public java.math.BigInteger getThreadCount() {
    return threadCount;
  }

  public void setThreadCount(java.math.BigInteger value) {
    threadCount = value;
  }

  public java.math.BigInteger getBatchThreadNumber() {
    return batchThreadNumber;
  }

  public void setBatchThreadNumber(java.math.BigInteger value) {
    batchThreadNumber = value;
  }

  public Date getProcessDate() {
    return processDate;
  }

  public void setProcessDate(Date value) {
    processDate = value;
  }

  public java.math.BigInteger getMaximumCommitRecords() {
    return maximumCommitRecords;
  }

  public void setMaximumCommitRecords(java.math.BigInteger value) {
    maximumCommitRecords = value;
  }

  public java.math.BigInteger getMaximumTimeoutMinutes() {
    return maximumTimeoutMinutes;
  }

  public void setMaximumTimeoutMinutes(java.math.BigInteger value) {
    maximumTimeoutMinutes = value;
  }

  public Bool getIsTracingProgramStart() {
    return isTracingProgramStart;
  }

  public void setIsTracingProgramStart(Bool value) {
    isTracingProgramStart = value;
  }

  public Bool getIsTracingProgramEnd() {
    return isTracingProgramEnd;
  }

  public void setIsTracingProgramEnd(Bool value) {
    isTracingProgramEnd = value;
  }

  public Bool getIsTracingSQL() {
    return isTracingSQL;
  }

  public void setIsTracingSQL(Bool value) {
    isTracingSQL = value;
  }

  public Bool getIsTracingStandardOut() {
    return isTracingStandardOut;
  }

  public void setIsTracingStandardOut(Bool value) {
    isTracingStandardOut = value;
  }

  public BatchJobStatusLookup getBatchJobStatus() {
    return batchJobStatus;
  }

  public void setBatchJobStatus(BatchJobStatusLookup value) {
    batchJobStatus = value;
  }

  public BatchJobSubmissionMethodLookup getSubmissionMethod() {
    return submissionMethod;
  }

  public void setSubmissionMethod(BatchJobSubmissionMethodLookup value) {
    submissionMethod = value;
  }

  public BatchControl_Id getBatchControlId() {
    return batchControlId;
  }

  public void setBatchControlId(BatchControl_Id theValue) {
    batchControlId = theValue;
  }

  /**
   * The same null and null-value guard is used by each fetch method in this class before it
   * resolves the entity.
   */
  public BatchControl fetchBatchControl() {
    BatchControl_Id id = getBatchControlId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * Returns null when no user id is set, including when prepareToAdd found no context user.
   */
  public User fetchUser() {
    User_Id id = getUserId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public User_Id getSubmissionUserId() {
    return submissionUserId;
  }

  public void setSubmissionUserId(User_Id theValue) {
    submissionUserId = theValue;
  }

  /**
   * Resolves the id that prepareToAdd takes from the session's request context when it is blank.
   */
  public User fetchSubmissionUser() {
    User_Id id = getSubmissionUserId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public Language_Id getLanguageId() {
    return languageId;
  }

  public void setLanguageId(Language_Id theValue) {
    languageId = theValue;
  }

  /**
   * Returns null until a language id is set, as prepareToAdd does.
   */
  public Language fetchLanguage() {
    Language_Id id = getLanguageId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  /**
   * Builds the entity through the base class's generic factory.
   */
  public BatchJobQueue newEntity() {
    return abstractNewEntity();
  }
}
