/*
 * Abstract base of the batch job queue entity. Every concrete method here throws
 * UnsupportedOperationException, including the accessors, both setDTO overloads, getDTO,
 * getExtraParameters and delete. Their message says generated persistence code is expected to
 * override them. createParameters and getInfo are abstract and are implemented in
 * BatchJobQueue_Impl, which inherits all the throwing methods. thisEntity casts this to
 * BatchJobQueue, so it works only when the concrete object is a BatchJobQueue.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

@SuppressWarnings("unused")
public abstract class BatchJobQueue_Gen extends AbstractBusinessEntity<BatchJobQueue> {

  /**
   * Lets the base class's code pass the entity as its concrete type; a subclass that is not a
   * BatchJobQueue fails with a ClassCastException.
   */
  protected BatchJobQueue thisEntity() {
    return (BatchJobQueue) this;
  }

  /**
   * Any call that reaches this body fails at runtime; the same holds for each accessor below.
   */
  public BatchJobQueue_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getBatchNumber() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getBatchRerunNumber() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getEmailAddress() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public DateTime getBatchStartDateTime() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getThreadCount() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * ValidateSingleThreadSubmission and createParameters both read this value.
   */
  public java.math.BigInteger getBatchThreadNumber() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Date getProcessDate() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getMaximumCommitRecords() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getMaximumTimeoutMinutes() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Bool getIsTracingProgramStart() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Bool getIsTracingProgramEnd() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Bool getIsTracingSQL() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Bool getIsTracingStandardOut() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * handleChange reads the new status through this getter.
   */
  public BatchJobStatusLookup getBatchJobStatus() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BatchJobSubmissionMethodLookup getSubmissionMethod() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Both the permission check and createParameters dereference this result without a null check.
   */
  public BatchControl getBatchControl() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public User_Id getUserId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * ValidateUserSubmitJobPermission uses this user when no context user is present.
   */
  public User fetchUser() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public User_Id getSubmissionUserId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public User fetchSubmissionUser() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Language_Id getLanguageId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Language fetchLanguage() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * A typed overload that takes a BatchJobQueue_DTO directly, next to the generic setDTO further
   * down.
   */
  public void setDTO(BatchJobQueue_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BatchJobQueue_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * createParameters iterates this collection to copy the extra batch parameters.
   */
  public BatchJobQueueExtraParameters getExtraParameters() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Implemented by BatchJobQueue_Impl to turn this entry into submission parameters.
   */
  public abstract SubmissionParameters createParameters();

  /**
   * Implemented by BatchJobQueue_Impl, which returns information looked up by this entry's id.
   */
  public abstract String getInfo();

  public void setDTO(DataTransferObject<BatchJobQueue> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Removing an entry also depends on an override.
   */
  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
