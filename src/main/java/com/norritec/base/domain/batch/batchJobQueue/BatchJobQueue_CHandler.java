/*
 * Sets defaults on new batch job queue entries, checks status changes on existing ones, and
 * supplies three custom validations that run on add or change. prepareToAdd fills in blank status,
 * start time, language, user, email, submission method and submission user on the incoming DTO.
 * handleChange compares the changed entity's status with the old DTO's status to decide whether a
 * save or a cancellation is allowed, and it can report several errors in one pass.
 * getValidationRules bundles three checks: the process date range check, the execute-permission
 * check against the batch control's application service, and a warning for an online thread
 * submission after a failed run that must not restart.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

@SuppressWarnings("unused")
public class BatchJobQueue_CHandler extends AbstractChangeHandler<BatchJobQueue> {

  /**
   * Passed to the security logger when a submission fails the execute-permission check.
   */
  private static final Logger logger = LoggerFactory.getLogger(BatchJobQueue_CHandler.class);

  /**
   * Pairs a rule name and description with the validation class that performs the check; the same
   * pattern is used by the two factory methods below.
   */
  public static ValidationRule processDateIsValid() {
    CustomRule rule = new CustomRule("BatchJobQueue:Process date is between MIN and MAX",
        "Process date is between MIN and MAX", ProcessDateIsValid.class);
    return rule;
  }

  public static ValidationRule validateUserSubmitJobPermission() {
    return new CustomRule("BatchJobQueue:User eligibility",
        "Current User is not allowed to submit batch job", ValidateUserSubmitJobPermission.class);
  }

  /**
   * Despite its description, the class behind this rule only adds a warning, so the submission is
   * not blocked.
   */
  public static ValidationRule validateSingleThreadSubmission() {
    return new CustomRule("BatchJobQueue: Single thread submission",
        "Single thread has been submitted", ValidateSingleThreadSubmission.class);
  }

  @Override
  public void prepareToAdd(DataTransferObject<BatchJobQueue> newDTO) {
    // The cast assumes every DTO handed in is a BatchJobQueue_DTO; any other implementation fails
    // here with a ClassCastException.
    BatchJobQueue_DTO batchJobDTO = (BatchJobQueue_DTO) newDTO;

    // the key is system generated and must not be provided
    addErrorIfIdProvided(newDTO);

    // Set Pending status if no status is set
    if (batchJobDTO.getBatchJobStatus().isBlankLookupValue()) {
      // New entries start as PENDING, which is one of the three old statuses that handleChange
      // later accepts for a save.
      batchJobDTO.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING);
    }

    if (batchJobDTO.getBatchStartDateTime() == null) {
      // A missing start time defaults to the system time at the moment of the add.
      batchJobDTO.setBatchStartDateTime(getSystemDateTime());
    }

    // Set language to current language context if not set
    if (batchJobDTO.getLanguageId() == null
        || batchJobDTO.getLanguageId().getTrimmedValue().length() == 0) {
      // Uses the active context language if there is one, and otherwise falls back to the ENG id.
      Language_Id languageId = null != getActiveContextLanguage() ? getActiveContextLanguage()
          .getId() : new Language_Id("ENG");
      batchJobDTO.setLanguageId(languageId);
    }

    // Set default user.
    if (batchJobDTO.getUserId() == null
        || batchJobDTO.getUserId().getTrimmedValue().length() == 0) {
      // With no context user the user id is set to null, so it stays empty; the email is copied
      // only from a context user, so a caller-supplied user id keeps whatever email the DTO
      // already had.
      User_Id userId = null != getActiveContextUser() ? getActiveContextUser().getId() : null;
      batchJobDTO.setUserId(userId);
      if (null != getActiveContextUser()) {
        batchJobDTO.setEmailAddress(getActiveContextUser().getEmailAddress());
      }
    }

    // Set default submit method: OTHER
    if (null == batchJobDTO.getSubmissionMethod()
        || StringUtilities.isBlankOrNull(batchJobDTO.getSubmissionMethod().trimmedValue())) {
      // The OTHER default matters later, because ValidateSingleThreadSubmission only acts on
      // online submissions and handleChange only blocks cancelling scheduled ones.
      batchJobDTO.setSubmissionMethod(BatchJobSubmissionMethodLookup.constants.OTHER);
    }

    // Set default submission user id.
    if (null == batchJobDTO.getSubmissionUserId()
        || StringUtilities.isBlankOrNull(batchJobDTO.getSubmissionUserId().getTrimmedValue())) {
      // The submission user comes from the session's request context rather than the context user,
      // so it is set even when userId stays null.
      batchJobDTO.setSubmissionUserId(new User_Id(SessionHolder.getSession().getRequestContext()
          .getUserId()));
    }
  }

  private void addErrorIfIdProvided(DataTransferObject<BatchJobQueue> newDTO) {
    // A null reference and an id object holding a null value both count as not provided.
    if (newDTO.getId() != null && !newDTO.getId().isNull()) {
      addError(StandardMessages.sysGenKeyShouldNotBeProvided(BatchJobQueue.properties.id));
    }
  }

  @Override
  public void handleChange(BatchJobQueue changedEntity, DataTransferObject<BatchJobQueue> oldDTO) {
    // The old DTO holds the status before this change, and the checks below test it against the
    // new status.
    BatchJobQueue_DTO bqDTO = (BatchJobQueue_DTO) oldDTO;
    // Repeating a pending-cancel request returns before any other check runs, including the check
    // on scheduled jobs.
    if (changedEntity.getBatchJobStatus().isPendingCancel()
        && bqDTO.getBatchJobStatus().isPendingCancel()) {
      return;
    }
    // Without this early return, a canceled job saved as canceled would trip the cannot-save check
    // below.
    if (changedEntity.getBatchJobStatus().isCanceled()
        && bqDTO.getBatchJobStatus().isCanceled()) {
      return;
    }
    // Only a pending or started job can be canceled.
    else if (changedEntity.getBatchJobStatus().isPendingCancel()
        && !(bqDTO.getBatchJobStatus().isPending() || bqDTO.getBatchJobStatus().isStarted())) {
      // For example, moving a canceled job to pending cancel adds this error, and the save check
      // below adds a second one, because errors accumulate instead of returning.
      addError(MessageRepository.cannotCancelJob(bqDTO.getBatchJobStatus()));
    }

    // only pending, started or pending cancel jobs can be saved
    if ((!bqDTO.getBatchJobStatus().isPendingCancel() && !bqDTO.getBatchJobStatus().isPending() && !bqDTO
        .getBatchJobStatus().isStarted())) {
      // Only the old status is tested here, so a pending or started job may move to any new status
      // as long as the cancel rules above pass.
      addError(MessageRepository.cannotSaveEntity());
    }

    if (changedEntity.getBatchJobStatus().isPendingCancel()
        && changedEntity.getSubmissionMethod().isScheduled()) {
      // Scheduled jobs cannot be cancelled even when pending or started; this error can be added
      // alongside the ones above.
      addError(MessageRepository.cannotCancelSchedulerSubmittedJobs(changedEntity.getId()));
    }
  }

  /**
   * A new array is built on each call, holding the three custom rules defined above.
   */
  public ValidationRule[] getValidationRules() {
    ValidationRule validationRule[] = {processDateIsValid(), validateUserSubmitJobPermission(),
        validateSingleThreadSubmission() };
    return (validationRule);
  }

  /**
   * Dates equal to Date.MIN or Date.MAX pass; only dates strictly outside that range are rejected,
   * and a null date skips the check.
   */
  public static class ProcessDateIsValid extends AbstractCustomValidation<BatchJobQueue> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { BatchJobQueue.properties.processDate };
    }

    @Override
    public void validateAddOrChange(BatchJobQueue changedBusinessEntity,
        DataTransferObject<BatchJobQueue> oldDTO) {
      Date processDate = changedBusinessEntity.getProcessDate();

      if (processDate == null) {
        return;
      }
      if (Date.MAX.isBefore(processDate)) {
        addValidationError(MessageRepository.yearGreaterThanMax(),
            BatchJobQueue.properties.processDate);
      }
      else if (Date.MIN.isAfter(processDate)) {
        addValidationError(MessageRepository.yearLessThanMin(), BatchJobQueue.properties.processDate);
      }
    }
  }

  /**
   * Checks the EXECUTE access mode on the application service linked to the job's batch control.
   */
  public static class ValidateUserSubmitJobPermission extends
      AbstractCustomValidation<BatchJobQueue> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { BatchJobQueue.properties.userId };
    }

    @Override
    public void validateAddOrChange(BatchJobQueue batchJobQueue,
        DataTransferObject<BatchJobQueue> oldDTO) {
      // The batch control and its application service are dereferenced without null checks, so a
      // job without a batch control fails here.
      BatchControl batchControl = batchJobQueue.getBatchControl();
      ApplicationService applicationService = batchControl.getApplicationService();

      User activeContextuser = getActiveContextUser();
      User submissionParameterUser = batchJobQueue.fetchUser();
      ApplicationService_Id appServiceId = applicationService.getId();
      AccessModeLookup executeAccessMode = AccessModeLookup.constants.EXECUTE;

      // If a user in the context is present the user must have had execute permission.
      // Otherwise the submission parameter user should have had execute permission.
      if (activeContextuser != null
          && !applicationService.canBeAccessedByUser(activeContextuser, executeAccessMode)) {
        // If the context user fails, the job's own user is never checked; if the context user
        // passes, the else branch still runs, so the job's user is checked as well.
        ApplicationsSecurityLogger.logBatchSubmitAuthorizationFailure(logger,
            "Context User " + activeContextuser + " not allowed to submit batch job "
                + batchControl.getId(), activeContextuser.getId(), batchControl.getId(),
            appServiceId, executeAccessMode);
        // The error is attached to the userId property returned by getValidatedProperties.
        addValidationError(
            MessageRepository.notAllowedToSubmitBatchJob(activeContextuser, batchControl.getId()),
            getValidatedProperties());
      }
      else if (!applicationService.canBeAccessedByUser(submissionParameterUser, executeAccessMode)) {
        ApplicationsSecurityLogger.logBatchSubmitAuthorizationFailure(logger,
            "Submission parameter User " + submissionParameterUser
                + " not allowed to submit batch job " + batchControl.getId(),
            submissionParameterUser.getId(), batchControl.getId(), appServiceId, executeAccessMode);
        addValidationError(MessageRepository.notAllowedToSubmitBatchJob(submissionParameterUser,
            batchControl.getId()), getValidatedProperties());
      }
    }
  }

  /**
   * Warns when one thread of a multi-threaded batch is submitted online after the batch control's
   * last new run ended in error and was flagged not to restart.
   */
  public static class ValidateSingleThreadSubmission extends
      AbstractCustomValidation<BatchJobQueue> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { BatchJobQueue.properties.batchThreadNumber };
    }

    @Override
    public void validateAddOrChange(BatchJobQueue changedBusinessEntity,
        DataTransferObject<BatchJobQueue> oldDTO) {

      // Any submission method other than online skips the check.
      if (!changedBusinessEntity.getSubmissionMethod().isOnline()) {
        return;
      }
      BigInteger batchThreadNumber = changedBusinessEntity.getBatchThreadNumber();

      // batchThreadNumber less than equal to zero is not part of a multi-threaded batch.
      if (batchThreadNumber.intValue() > 0) {
        // For example, an online job with thread number 3, whose last new run is in error with
        // do-not-restart set to true, gets a warning that names thread 3.
        BatchRun run = changedBusinessEntity.getBatchControl().getLastNewRun();

        // Check for previous unsuccessful multi-threaded run.
        if (run != null && run.getRunStatus().isError()
            && run.getDoNotAttemptRestart().isTrue()) {
          addValidationWarning(MessageRepository.warningSingleThreadSubmission(batchThreadNumber),
              getValidatedProperties());
        }
      }
    }
  }
}
