/*
 * Holds one batch job queue row as plain bean properties, where each getter and setter reads or
 * writes its field directly, with no checks or conversion. Status and submission method are held
 * as generic HibernatePOJOLookup values. The batch control is held as a whole BatchControl_POJO
 * object, but the users and the language are held only as id objects. The extra parameters start
 * as an empty HashSet, so getExtraParameters returns null only after setExtraParameters has been
 * given null. The version is a public field that can also be reached through getVersion and
 * setVersion.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.batch.batchControl.BatchControl_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class BatchJobQueue_POJO {
  private BatchJobQueue_POJO_Id id;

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

  /**
   * Both lookup-valued columns use the one generic HibernatePOJOLookup type, so the compiler
   * cannot tell a status value from a submission method value.
   */
  private HibernatePOJOLookup batchJobStatus;

  private HibernatePOJOLookup submissionMethod;

  /**
   * This is the one relationship kept as a full object; userId, submissionUserId and languageId
   * below hold ids only.
   */
  private BatchControl_POJO batchControl;

  private User_POJO_Id userId;

  private User_POJO_Id submissionUserId;

  private Language_POJO_Id languageId;

  /**
   * This is a raw, untyped Set created empty for each instance, so the element type is not checked
   * at compile time and readers must cast what they take out.
   */
  private Set extraParameters = new HashSet();

  /**
   * It starts at 0 for a new instance and can be read either directly or through getVersion.
   */
  public long version;

  public BatchJobQueue_POJO() {
  }

  public BatchJobQueue_POJO_Id getId() {
    return id;
  }

  public void setId(BatchJobQueue_POJO_Id newId) {
    id = newId;
  }

  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(BigInteger anBatchNumber) {
    batchNumber = anBatchNumber;
  }

  public BigInteger getBatchRerunNumber() {
    return batchRerunNumber;
  }

  public void setBatchRerunNumber(BigInteger anBatchRerunNumber) {
    batchRerunNumber = anBatchRerunNumber;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String anEmailAddress) {
    emailAddress = anEmailAddress;
  }

  public DateTime getBatchStartDateTime() {
    return batchStartDateTime;
  }

  public void setBatchStartDateTime(DateTime anBatchStartDateTime) {
    batchStartDateTime = anBatchStartDateTime;
  }

  public BigInteger getThreadCount() {
    return threadCount;
  }

  public void setThreadCount(BigInteger anThreadCount) {
    threadCount = anThreadCount;
  }

  public BigInteger getBatchThreadNumber() {
    return batchThreadNumber;
  }

  public void setBatchThreadNumber(BigInteger anBatchThreadNumber) {
    batchThreadNumber = anBatchThreadNumber;
  }

  public Date getProcessDate() {
    return processDate;
  }

  public void setProcessDate(Date anProcessDate) {
    processDate = anProcessDate;
  }

  public BigInteger getMaximumCommitRecords() {
    return maximumCommitRecords;
  }

  public void setMaximumCommitRecords(BigInteger anMaximumCommitRecords) {
    maximumCommitRecords = anMaximumCommitRecords;
  }

  public BigInteger getMaximumTimeoutMinutes() {
    return maximumTimeoutMinutes;
  }

  public void setMaximumTimeoutMinutes(BigInteger anMaximumTimeoutMinutes) {
    maximumTimeoutMinutes = anMaximumTimeoutMinutes;
  }

  public Bool getIsTracingProgramStart() {
    return isTracingProgramStart;
  }

  public void setIsTracingProgramStart(Bool anIsTracingProgramStart) {
    isTracingProgramStart = anIsTracingProgramStart;
  }

  public Bool getIsTracingProgramEnd() {
    return isTracingProgramEnd;
  }

  public void setIsTracingProgramEnd(Bool anIsTracingProgramEnd) {
    isTracingProgramEnd = anIsTracingProgramEnd;
  }

  public Bool getIsTracingSQL() {
    return isTracingSQL;
  }

  public void setIsTracingSQL(Bool anIsTracingSQL) {
    isTracingSQL = anIsTracingSQL;
  }

  public Bool getIsTracingStandardOut() {
    return isTracingStandardOut;
  }

  public void setIsTracingStandardOut(Bool anIsTracingStandardOut) {
    isTracingStandardOut = anIsTracingStandardOut;
  }

  public HibernatePOJOLookup getBatchJobStatus() {
    return batchJobStatus;
  }

  public void setBatchJobStatus(HibernatePOJOLookup aBatchJobStatus) {
    batchJobStatus = aBatchJobStatus;
  }

  public HibernatePOJOLookup getSubmissionMethod() {
    return submissionMethod;
  }

  public void setSubmissionMethod(HibernatePOJOLookup aSubmissionMethod) {
    submissionMethod = aSubmissionMethod;
  }

  public BatchControl_POJO getBatchControl() {
    return batchControl;
  }

  public void setBatchControl(BatchControl_POJO theValue) {
    batchControl = theValue;
  }

  public User_POJO_Id getUserId() {
    return userId;
  }

  /**
   * The id is stored exactly as given; unlike setUserId in BatchJobQueue_Per, an id that reports
   * isNull() is not turned into null here.
   */
  public void setUserId(User_POJO_Id newId) {
    userId = newId;
  }

  public User_POJO_Id getSubmissionUserId() {
    return submissionUserId;
  }

  public void setSubmissionUserId(User_POJO_Id newId) {
    submissionUserId = newId;
  }

  public Language_POJO_Id getLanguageId() {
    return languageId;
  }

  public void setLanguageId(Language_POJO_Id newId) {
    languageId = newId;
  }

  /**
   * It returns the held set itself rather than a copy, so adding to or removing from it changes
   * this object.
   */
  public Set getExtraParameters() {
    return extraParameters;
  }

  /**
   * It replaces the reference outright; the previous set is no longer held by this object.
   */
  public void setExtraParameters(Set newSet) {
    extraParameters = newSet;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * It prints only the identifier after an "Entity: " prefix, so two instances with the same id
   * print alike whatever their other fields hold. Because it calls id.toString(), id has to be set
   * first.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Entity: ").append(id.toString());
    return sb.toString();
  }

}
