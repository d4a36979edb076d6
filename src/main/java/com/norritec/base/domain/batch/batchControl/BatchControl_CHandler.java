/*
 * Defines the save-time rules for a batch control and prepares a new batch control before it is
 * added. Each static factory method builds one rule. Require rules demand a field when the type is
 * Timed, and most of them also need the timer to be Enabled. Not-allow rules forbid a field when
 * the type is null or Non Timed. Restrict rules limit the program type, and custom rules delegate
 * to the two nested validator classes. getValidationRules gathers the rules the handler applies,
 * and prepareToAdd sets the starting batch number on the DTO.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.NotAllowRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Ensures batch control object data is valid and consistent
 * 
 */
public class BatchControl_CHandler extends AbstractChangeHandler<BatchControl> {

	/* **********************************************************************
	 * Methods for creating ValidationRule objects.
	 * **********************************************************************
	 */

	public static ValidationRule validateTimerActiveFlagForTimed() {
		// Only the type is tested here, not the timer flag, so every Timed job needs a timer
		// active value whether its timer ends up Enabled or Disabled.
		return RequireRule.ifConditionTrue(	"BatchControl: Timer Active flag is required",
											"Timer active flag is required for 'Timed' batch jobs.",
											BatchControl.properties.timerActivity,
											BatchControl.properties.batchControlType.isEqualTo(BatchControlTypeLookup.constants.TIMED),
											MessageRepository.requireTimerActiveIfTimed());
	}

	/**
	 * The not-allow rules match a null type as well as Non Timed, so a batch control with no type
	 * set is handled like a Non Timed one and must leave this field empty.
	 */
	public static ValidationRule validateTimerActiveFlagForNonTimed() {
		return NotAllowRule.ifConditionTrue("BatchControl: Timer Active flag is not allowed",
											"Timer active flag is not allowed for 'Non Timed' batch jobs.",
											BatchControl.properties.timerActivity,
											BatchControl.properties.batchControlType.isNullOrEqualTo(BatchControlTypeLookup.constants.NOT_TIMED),
											MessageRepository.notAllowTimerActiveIfNonTimed());
	}

	public static ValidationRule validateTimerIntervalFlagForTimed() {
		// The interval is required only when the type is Timed and the timer is Enabled. A Timed
		// job with a Disabled timer fails neither this rule nor the Non Timed rule below, so its
		// interval may be present or absent.
		Condition condition = BatchControl.properties.batchControlType.isEqualTo(BatchControlTypeLookup.constants.TIMED).and(
				BatchControl.properties.timerActivity.isEqualTo(TimerActiveLookup.constants.ENABLED));

		return RequireRule.ifConditionTrue(	"BatchControl: Timer Interval flag is required",
											"Timer interval flag is required for 'Timed' batch jobs.",
											BatchControl.properties.timerInterval, condition,
											MessageRepository.requireTimerIntervalIfTimed());
	}

	public static ValidationRule validateTimerIntervalFlagForNonTimed() {
		return NotAllowRule.ifConditionTrue("BatchControl: Timer Interval flag is not allowed",
											"Timer interval flag is not allowed for 'Non Timed' batch jobs.",
											BatchControl.properties.timerInterval,
											BatchControl.properties.batchControlType.isNullOrEqualTo(BatchControlTypeLookup.constants.NOT_TIMED),
											MessageRepository.notAllowTimerIntervalIfNonTimed());
	}

	/**
	 * Uses the same Timed-and-Enabled condition as the interval rule. For example, type Timed with
	 * timer Enabled and no thread count fails, while type Timed with timer Disabled and no thread
	 * count passes.
	 */
	public static ValidationRule validateThreadCountFlagForActiveTimed() {
		Condition condition = BatchControl.properties.batchControlType.isEqualTo(BatchControlTypeLookup.constants.TIMED).and(
				BatchControl.properties.timerActivity.isEqualTo(TimerActiveLookup.constants.ENABLED));

		return RequireRule.ifConditionTrue(	"BatchControl: Thread count is required",
											"Thread count is required for active 'Timed' batch jobs.",
											BatchControl.properties.threadCount, condition,
											MessageRepository.requireThreadCountIfActive());
	}

	public static ValidationRule validateCommitFreqForActiveTimed() {
		Condition condition = BatchControl.properties.batchControlType.isEqualTo(BatchControlTypeLookup.constants.TIMED).and(
				BatchControl.properties.timerActivity.isEqualTo(TimerActiveLookup.constants.ENABLED));

		return RequireRule.ifConditionTrue(	"BatchControl: No of records to commit is required",
											"No of records to commit is required for active 'Timed' batch jobs.",
											BatchControl.properties.maximumCommitRecords, condition,
											MessageRepository.requireCommitFreqIfActive());
	}

	public static ValidationRule validateUserForActiveTimed() {
		Condition condition = BatchControl.properties.batchControlType.isEqualTo(BatchControlTypeLookup.constants.TIMED).and(
				BatchControl.properties.timerActivity.isEqualTo(TimerActiveLookup.constants.ENABLED));

		return RequireRule.ifConditionTrue(	"BatchControl: User is required",
											"User is required for active 'Timed' batch jobs.", BatchControl.properties.userId,
											condition, MessageRepository.requireUserIfActive());
	}

	/**
	 * Paired with validateUserForActiveTimed, this leaves three cases: a user is required for
	 * Timed with Enabled, forbidden for a null or Non Timed type, and optional for Timed with
	 * Disabled.
	 */
	public static ValidationRule validateUserForNonTimed() {
		return NotAllowRule.ifConditionTrue("BatchControl: User is not allowed",
											"User is not allowed for 'Non Timed' batch jobs.", BatchControl.properties.userId,
											BatchControl.properties.batchControlType.isNullOrEqualTo(BatchControlTypeLookup.constants.NOT_TIMED),
											MessageRepository.notAllowUserIfNonTimed());
	}

	/**
	 * Builds the same Timed-and-Enabled requirement for the email address, using the
	 * requireEmailIfActive message.
	 */
	public static ValidationRule validateEmailForActiveTimed() {
		Condition condition = BatchControl.properties.batchControlType.isEqualTo(BatchControlTypeLookup.constants.TIMED).and(
				BatchControl.properties.timerActivity.isEqualTo(TimerActiveLookup.constants.ENABLED));

		return RequireRule.ifConditionTrue("BatchControl: Email is required",
											"Email is required for active 'Timed' batch jobs.",
											BatchControl.properties.emailAddress, condition, MessageRepository.requireEmailIfActive());
	}

	public static ValidationRule validateEmailForNonTimed() {
		return NotAllowRule.ifConditionTrue("BatchControl: Email is not allowed",
											"Email is not allowed for 'Non Timed' batch jobs.",
											BatchControl.properties.emailAddress,
											BatchControl.properties.batchControlType.isNullOrEqualTo(BatchControlTypeLookup.constants.NOT_TIMED),
											MessageRepository.notAllowEmailIfNonTimed());
	}

	/**
	 * Uses the same Timed-and-Enabled condition for the language. The paired rule below forbids a
	 * language for a null or Non Timed type.
	 */
	public static ValidationRule validateLanguageForActiveTimed() {
		Condition condition = BatchControl.properties.batchControlType.isEqualTo(BatchControlTypeLookup.constants.TIMED).and(
				BatchControl.properties.timerActivity.isEqualTo(TimerActiveLookup.constants.ENABLED));

		return RequireRule.ifConditionTrue("BatchControl: Language is required",
											"Language is required for active 'Timed' batch jobs.",
											BatchControl.properties.languageId, condition,
											MessageRepository.requireLanguageIfActive());
	}

	public static ValidationRule validateLanguageForNonTimed() {
		return NotAllowRule.ifConditionTrue("BatchControl: Language is not allowed",
											"Language is not allowed for 'Non Timed' batch jobs.",
											BatchControl.properties.languageId,
											BatchControl.properties.batchControlType.isNullOrEqualTo(BatchControlTypeLookup.constants.NOT_TIMED),
											MessageRepository.notAllowLanguageIfNonTimed());
	}

	/**
	 * The listed lookup values are the only accepted program types, so any other program type is
	 * rejected with the programTypeNotAllowed message.
	 */
	public static ValidationRule pluginScriptProgramTypeNotAllowed() {
		return RestrictRule.validatedMustEqualValue(
				"BatchControl:ProgramType Not allowed",
				"Program Type Plugin Script is not supported",
				BatchControl.properties.programType,
				new ProgramTypeLookup[] {
						ProgramTypeLookup.constants.COBOL,
						ProgramTypeLookup.constants.JAVA },
				MessageRepository
						.programTypeNotAllowed());
	}

	public static ValidationRule validateRequiredParamsForTimed() {
		return RestrictRule.validatedMustEqualValue(
				"BatchControl:Paramaters values are required",
				"Program Type Plugin Script is not supported",
				BatchControl.properties.programType,
				new ProgramTypeLookup[] {
						ProgramTypeLookup.constants.COBOL,
						ProgramTypeLookup.constants.JAVA },
				MessageRepository
						.programTypeNotAllowed());
	}

	/**
	 * Returns custom rule for checking BatchControlParameter values are specified (if needed)
	 * 
	 * @return ValidationRule
	 */
	public static ValidationRule containsAllRequiredParameterValues() {
		// The rule is built from the validator class rather than an instance. The actual check
		// happens in that class's validateSave.
		return new CustomRule("BatchControlParameter:Batch Control parameter required",
				"Batch Control requires this parameter value to be specified",
				BatchParameterValueRequired.class);
	}

	/**
	 * Returns custom rule for checking BatchControlParameter duplicates are not allowed.
	 *
	 * @return ValidationRule
	 */
	public static ValidationRule noDuplicateParameters() {
		// The rule carries both its name and its description text. All duplicate detection happens
		// in CheckForDuplicateParameters.
		return new CustomRule("BatchControlParameter:Duplicate Batch Control parameters are not allowed",
				"Duplicate Batch Control parameters have been specified",
				CheckForDuplicateParameters.class);
	}

	/**
	 * Validates that BatchParameters are specified (if needed)
	 */
	public static class BatchParameterValueRequired extends AbstractCustomValidation<BatchControl> {

		public Property[] getValidatedProperties() {
			return null; // all properties
		}

		/*
		 * Check the parameter count limit and that required batch parameters are present.
		 * 
		 */
		public void validateSave(BatchControl batchControl, ChangeDetail detail) {

			// The parameter count limit applies to every batch control type. The missing-value
			// check further down is limited to Timed ones.
			if (!isNull(batchControl) && !isNull(batchControl.getParameters())) {
				final int maxCobolParms = 136;
				final int maxJavaParms = 150;
				// The comparison is strictly greater than, so a COBOL job with 136 parameters
				// passes and one with 137 fails. A Java job fails at 151. The error is raised once
				// against the parameters property, not once per extra entry.
				if (batchControl.getProgramType().isCobol()
						&& batchControl.getParameters().size() > maxCobolParms) {
					addValidationError(MessageRepository.maxJobParmsExceeded(
							batchControl.getProgramType().getConstantName(),
							maxCobolParms), BatchControl.properties.parameters);
				} else if (batchControl.getProgramType().isJava()
						&& batchControl.getParameters().size() > maxJavaParms) {
					addValidationError(MessageRepository.maxJobParmsExceeded(
							batchControl.getProgramType().getConstantName(),
							maxJavaParms), BatchControl.properties.parameters);
				}
			}

			// ensure that all parameter values have values that are needed
			if (isNull(batchControl) || isNull(batchControl.getBatchControlType()) || !batchControl.getBatchControlType().isTimed()) {
				// A null type counts as not timed here, so parameter values are never demanded
				// when the type is missing.
				return; // only validate timed batches
			}

			// find one missing value
			List<BatchControlParameter> missingValueParams = batchControl.getMissingValueBatchParameters();

			// getMissingValueBatchParameters must return a list rather than null, since isEmpty is
			// called on it directly.
			if (missingValueParams.isEmpty()) {
				return; // no error
			}

			/*
			 * Add error. Note that it is added at the level of the whole entity (rather than the child).
			 */
			BatchControlParameter missingValueParameter = missingValueParams.get(0);
			// Only the first entry of the list is reported. If three values are missing, this save
			// names just the first one, and the order comes from getMissingValueBatchParameters.
			addValidationError(MessageRepository.missingRequiredValueBatchParameter(batchControl,
					missingValueParameter), BatchControl.properties.parameters);
		}
	}

	/**
	 * Validates that BatchParameters are not duplicated
	 */
	public static class CheckForDuplicateParameters extends AbstractCustomValidation<BatchControl> {

		public Property[] getValidatedProperties() {
			return null; // all properties
		}

		/*
		 * Check that no batch parameter name is specified more than once.
		 * 
		 */
		public void validateSave(BatchControl batchControl, ChangeDetail detail) {

			// The names already seen are kept in a list and searched linearly, so the work grows
			// with the square of the parameter count.
			if (!isNull(batchControl) && !isNull(batchControl.getParameters())) {
				List<String> paramNames = new ArrayList<String>();
				for (BatchControlParameter param : batchControl.getParameters()) {
					String name = param.getBatchParameterName();
					// Each repeat after the first occurrence adds its own error. For example,
					// names A, B, A, A give two errors, for the third and fourth entries.
					// ArrayList.contains compares with equals and accepts null, so two parameters
					// without a name also count as duplicates.
					if (paramNames.contains(name)) {
						addValidationError(MessageRepository.duplicateBatchParameterFound(batchControl, param),
								BatchControl.properties.parameters);
					} else {
						paramNames.add(name);
					}
				}
			}
		}
	}

	public ValidationRule[] getValidationRules() {
		// Every call returns a fresh array of freshly built rules. Rules built by factory methods
		// in this class but not listed here are not applied by this handler.
		return new ValidationRule[] {
				validateTimerActiveFlagForTimed(),
				validateTimerActiveFlagForNonTimed(),
				validateTimerIntervalFlagForTimed(),
				validateTimerIntervalFlagForNonTimed(),
				validateThreadCountFlagForActiveTimed(),
				validateCommitFreqForActiveTimed(),
				validateUserForActiveTimed(),
				validateUserForNonTimed(),
				validateEmailForNonTimed(),
				validateLanguageForActiveTimed(),
				validateLanguageForNonTimed(),
				containsAllRequiredParameterValues(),
				noDuplicateParameters()	};
	}

	/**
	 * Runs before a new batch control is added and makes sure it has a usable starting batch
	 * number.
	 */
	@Override
	public void prepareToAdd(DataTransferObject<BatchControl> newDTO) {
		// The cast assumes the handler is always given the concrete batch control DTO. Any other
		// DTO type throws ClassCastException here.
		BatchControl_DTO dto = (BatchControl_DTO) newDTO;
		BigInteger theNextBatchNumber = dto.getNextBatchNumber();
		// Null and zero both mean no number was supplied. The DTO field starts at zero, so a
		// freshly built DTO ends up with 1, while a supplied value such as 5 is left as 5.
		if(theNextBatchNumber == null || theNextBatchNumber.equals(BigInteger.ZERO)) {
			dto.setNextBatchNumber(BigInteger.ONE);
		}
	}
}
