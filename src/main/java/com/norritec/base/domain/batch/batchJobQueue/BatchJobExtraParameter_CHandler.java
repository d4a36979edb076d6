package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.user.User;
import com.norritec.shared.common.Cryptography;

/**
 * Batch Job Extra Parameter
 */
public class BatchJobExtraParameter_CHandler extends AbstractChangeHandler {
	/**
	 * Allows the change Handler to modify the DTO just before it is added to the database.
	 */
	public void prepareToAdd(DataTransferObject newDTO) {
		BatchJobExtraParameter_DTO dto = (BatchJobExtraParameter_DTO) newDTO;
		// Runs before the insert so a value marked for encryption reaches the database already
		// wrapped.
		encryptValueIfNeeded(dto);
	}

	/**
	 * Allows the change Handler to modify the DTO just before it is changed in the database.
	 */
	public void prepareToChange(
			BusinessEntity unchangedEntity, DataTransferObject newDTO) {
		BatchJobExtraParameter_DTO dto = (BatchJobExtraParameter_DTO) newDTO;
		// Repeated on change because the new DTO may carry a plain value typed since the add.
		encryptValueIfNeeded(dto);
	}

	/**
	 * Encrypts the parameter value if it is a secured field.
	 * 
	 * @param dto
	 *            DTO object holding the parameter.
	 */
	private void encryptValueIfNeeded(BatchJobExtraParameter_DTO dto) {
		// The value is matched to the batch control's parameter definition by name, reached
		// through the job held in this parameter's key.
		BatchControlParameter bcParam = dto.getId().getBatchJob().getBatchControl().getParameterByName(
				dto.getBatchParameterName());
		// A name the batch control does not define leaves the value exactly as entered.
		if (bcParam != null) {
			// The isEncrypted check keeps a value that is already wrapped, such as one saved by an
			// earlier add and now being changed, from being encrypted a second time.
			if (bcParam.getTextSecurity().isEncrypt() && !Cryptography.isEncrypted(dto.getBatchParameterValue())) {
				dto.setBatchParameterValue(Cryptography.encryptAndWrap(dto.getBatchParameterValue()));
			}
		}
	}
	
	
	/**
	 * Returns the validation rule that checks if parameter value is required or not.
	 */
	public static ValidationRule parameterValueIsRequired() {
		return new CustomRule("BatchJobParameter:Parameter Value is required",
				"BatchJobParameter value is required if the required switch is true",
				ParameterValueRequired.class);
	}
	
	/**
	 * Returns the validation rule that checks if user has permission to submit batch job with 'Do Not Apply Redaction Rules' set to Y.
	 */
	public static ValidationRule validateUserSubmitJobPermissionWithNoRedactionFlag() {
		return new CustomRule("BatchJobParameter:User eligibility of submit batch with redaction flag",
				"Current User is not allowed to submit batch job with 'Do Not Apply Redaction Rules' set to Y",
				ValidateUserSubmitJobPermissionWithRedactionFlag.class);
	}

	/**
	 * Custom validation for parameter value required.
	 */
	public static class ParameterValueRequired extends AbstractCustomValidation {

		public Property[] getValidatedProperties() {
				return null;
		}

		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
			BatchJobExtraParameter param = (BatchJobExtraParameter)changedBusinessEntity;
			BatchJobQueue bq = param.fetchIdBatchJob();
			// Here the control parameter is found by this parameter's sequence, not by its name as
			// in encryptValueIfNeeded.
			BatchControlParameter_Id bcParamid = new BatchControlParameter_Id(bq.getBatchControl(),param.fetchIdSequence());
			BatchControlParameter bcParam = bcParamid.getEntity();
			// If no control parameter exists at this sequence, or it is not marked required, there
			// is nothing to check.
			if(isNull(bcParam)) return;
			if (bcParam.getIsRequired().isFalse()) return;
			
			// A value made only of spaces counts as empty, and the error is attached to
			// batchParameterValue.
			if(param.getBatchParameterValue().trim().length() == 0){
				addValidationError(MessageRepository.paramValueRequired(),BatchJobExtraParameter.properties.batchParameterValue);
			}
			
		}
	}
	
	/**
	 * Custom validation for 'Do Not Apply Redaction Rules' flag.
	 */
	
	public static class ValidateUserSubmitJobPermissionWithRedactionFlag extends AbstractCustomValidation<BatchJobExtraParameter> {
		
		public Property[] getValidatedProperties() {
			return null;
		}
		
		public void validateAddOrChange(BatchJobExtraParameter batchJobExtraParameter,
				DataTransferObject<BatchJobExtraParameter> oldDTO) {
			
			String batchParamName = batchJobExtraParameter.getBatchParameterName();
			
			// Only the exact name doNotApplyRedactRules with exactly "Y" triggers the access
			// check. Any other case or spelling of either skips it.
			if("doNotApplyRedactRules".equals(batchParamName)
					&& "Y".equals(batchJobExtraParameter.getBatchParameterValue())) {
					
				// Access is judged against the application service of the job's batch control.
				ApplicationService applicationService = batchJobExtraParameter.getId().getBatchJob().getBatchControl()
				.getApplicationService();
				
				User activeContextuser = getActiveContextUser();  /* To know the end user*/
				// Taken from the job's userId reference through fetchUser, not from
				// fetchSubmissionUser.
				User submissionParameterUser = batchJobExtraParameter.getId().getBatchJob().fetchUser();  /* To know the user that submitted the job.*/
				validateUserHasDoNotApplyRedactRuleAccess(activeContextuser,  submissionParameterUser, applicationService);
			}
		}

		/**
		 * Validates if user has access rights to modify 'Do Not Apply Redaction Rules' flag.
		 */
		private void validateUserHasDoNotApplyRedactRuleAccess(User activeContextuser, User submissionParameterUser, ApplicationService applicationService) {
			// When a context user is present and lacks the access mode, one error is raised.
			// Otherwise the job's user is checked too. That includes the case where the context
			// user has access, so both users must hold the access mode when a context user exists.
			AccessModeLookup redactRulesAccessMode = AccessModeLookup.constants.DO_NOT_APPLY_REDACT_RULES;
			/* check for end user when end user is available in context */
			if (activeContextuser != null
					&& !applicationService.canBeAccessedByUser(activeContextuser, redactRulesAccessMode)) {
				addValidationError(MessageRepository.cannotRequestNonRedactedExport(),
						BatchJobExtraParameter.properties.batchParameterValue);
			} else if(!applicationService.canBeAccessedByUser(submissionParameterUser, redactRulesAccessMode)) { /* check for submitter of the job.*/
				addValidationError(MessageRepository.cannotRequestNonRedactedExport(),
						BatchJobExtraParameter.properties.batchParameterValue);
			}
		}
			
	}

	/**
	 * The validation rules of this change control are 'parameterValueIsRequired' and 'validateUserSubmitJobPermissionWithNoRedactionFlag'.
	 */
	public ValidationRule[] getValidationRules() {
		// Both rules are registered for this entity, the required-value rule first.
		return new ValidationRule[] { 
				parameterValueIsRequired(),
				validateUserSubmitJobPermissionWithNoRedactionFlag()
				};
	}
}
