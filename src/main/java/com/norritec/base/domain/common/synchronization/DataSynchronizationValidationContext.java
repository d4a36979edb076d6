package com.norritec.base.domain.common.synchronization;

import com.norritec.base.support.schema.validation.BOStandaloneValidationContext;
import com.norritec.base.support.schema.validation.BasicSchemaInstanceValidator;

/**
 * How a business object instance received for synchronization is to be checked: which of the
 * steps of the synchronization (key resolution, schema validation, validation algorithms) run,
 * and whether the instance is a change of an existing one (its production key is known) or an
 * add.
 */
public class DataSynchronizationValidationContext {

	private final boolean saveChanges;
	private final BOStandaloneValidationContext.BOFKValidationType fkValidationType;
	private final boolean executeValidationAlgorithms;
	private final boolean isChange;
	private final boolean validateSchema;
	private final boolean resolveKeys;
	private final BasicSchemaInstanceValidator.RequiredFieldsValidationType requiredFieldsValidationType;

	/**
	 * @param saveChanges whether the checked instance is also saved
	 * @param fkValidationType how the instance's foreign keys are checked
	 * @param executeValidationAlgorithms whether the business object's validation algorithms run
	 * @param isChange true for a change of an existing instance, false for an add
	 * @param validateSchema whether the instance is checked against its schema
	 * @param resolveKeys whether the legacy keys of the instance are converted
	 * @param requiredFieldsValidationType whether required fields are checked
	 */
	public DataSynchronizationValidationContext(boolean saveChanges, BOStandaloneValidationContext.BOFKValidationType fkValidationType,
			boolean executeValidationAlgorithms, boolean isChange, boolean validateSchema, boolean resolveKeys,
			BasicSchemaInstanceValidator.RequiredFieldsValidationType requiredFieldsValidationType) {
		this.saveChanges = saveChanges;
		this.fkValidationType = fkValidationType;
		this.executeValidationAlgorithms = executeValidationAlgorithms;
		this.isChange = isChange;
		this.validateSchema = validateSchema;
		this.resolveKeys = resolveKeys;
		this.requiredFieldsValidationType = requiredFieldsValidationType;
	}

	public boolean shouldSaveChanges() {
		return saveChanges;
	}

	public BOStandaloneValidationContext.BOFKValidationType getFkValidationType() {
		return fkValidationType;
	}

	public boolean shouldExecuteValidationAlgorithms() {
		return executeValidationAlgorithms;
	}

	public boolean isChange() {
		return isChange;
	}

	public boolean shouldValidateSchema() {
		return validateSchema;
	}

	public boolean shouldResolveKeys() {
		return resolveKeys;
	}

	public BasicSchemaInstanceValidator.RequiredFieldsValidationType getRequiredFieldsValidationType() {
		return requiredFieldsValidationType;
	}
}
