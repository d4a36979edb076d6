package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.context.SessionExecutable;

import java.util.Iterator;

/**
 * Change handler for Constraint. Its rules compare the constraint with its stored state and with
 * the owning table's Generation Status, and they reject PK changes once generation has moved past
 * Pending.
 */
public class Constraint_CHandler extends
		AbstractChangeHandler<Constraint> {


	/**
	 * This method is used to fetch a constraint DTO in a new session,
	 * so the stored (old) state of the constraint is returned.
	 * 
	 * @param constraintId - Id of the Constraint
	 * 
	 * @return Old Constraint object data, or null if it is not stored
	 */
	private static Constraint_DTO fetchConstraintDtoDiffSession(final Constraint_Id constraintId) {

		SessionExecutable<Constraint_DTO> executable = new SessionExecutable<Constraint_DTO>() {
			@Override
			public Constraint_DTO execute() {

				Constraint entity = constraintId.getEntity();

				// No stored entity for this id means the constraint has not been saved yet;
				// callers treat a null result as "being added".
				if (entity == null) {
					return null;
				}

				return entity.getDTO();
			}
		};

		// The lookup runs in a new session named after this class, so edits made in the caller's
		// session do not show in the DTO it returns.
		return executable.doInNewSession(Constraint_CHandler.class.getSimpleName());
	}
	
	/**
	 * The reference constraint Id should be set.
	 * The number of constraint fields should be the same as the number of reference constraint fields.
	 * Each field should have the same data type, precision and scale as its reference constraint field,
	 * otherwise a warning is raised.
	 * 
	 * @return CustomRule for Reference constraint
	 */
	public static ValidationRule isReferringConstraintValid() {
		return new CustomRule("Constraint validation ",
				"Constraint fields should be identical(size/data type) with referring constraint field. ",
				ValidateReferringConstraint.class);
	}
	
	/*
	 * This rule is responsible for Validate that updation of the PK constraint should be done only when Table Generation Status is Pending
	 * @return
	 */
	public static final ValidationRule validateChangesToPKConstraintIfStatusIsNotPending() {
		return new CustomRule("Constraint: Validate PK Constraint",
				"To modify PK constraint, Table Generation Status should be set to Pending",
				ValidateChangesToPKConstraintWhenGenerationStatusNotPending.class);
	}
	
	/*
	 * This rule is responsible for Validate that there should be atleast one non-nullable field in the pk constraint when table Generation Status is set to Ready to Generate or Generated
	 * @return
	 */
	public static ValidationRule validatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending() {
		return new CustomRule(
				"Constraint: Validate Table Constraint Fields ",
				"There should be atleast one non-nullable field in the pk constraint when table Generation Status is set to Ready to Generate or Generated",
				ValidatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending.class);
	}
	
	/*
	 * This rule is responsible for Validate that there should be atleast one field in the constraint when table Generation Status is set to Ready to Generate or Generated
	 * @return
	 */
	public static ValidationRule validateConstraintHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated() {
		return new CustomRule(
				"Constraint: Validate Table Constraint Fields ",
				"There should be atleast one field in the constraint when table Generation Status is set to Ready to Generate or Generated",
				ValidateConstraintFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated.class);
	}
	
	/*
	 * This rule is responsible for Validate that Constraint type cannot be set to null
	 * @return
	 */
	public static ValidationRule validateConstraintTypeIsNotNull() {
		return new CustomRule(
				"Constraint: Validate Table Constraint Type ",
				"Constraint type cannot be set to null",
				ValidateConstraintTypeNotNull.class);
	}

	/*
	 * The rules checked when a constraint is added, changed or deleted
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		// All five rules run on every add, change or delete of a constraint.
		return new ValidationRule[] {
				isReferringConstraintValid(),
				validateChangesToPKConstraintIfStatusIsNotPending(),
				validatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending(),
				validateConstraintHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated(),
				validateConstraintTypeIsNotNull()
		};
	}

	/**
	 * This validation applies to FK and conditional FK constraints.
	 * It makes sure the reference constraint is set and that its number of fields
	 * is the same as the number of fields of this constraint.
	 * Each field is checked to have the same data type, precision and scale as its reference constraint field.
	 */
	public final static class ValidateReferringConstraint extends
			AbstractCustomValidation<Constraint> {
		@Override
		public Property[] getValidatedProperties() {
			// Only a change to constraintId triggers this rule.
			return new Property[] { Constraint.properties.constraintId };
		}

		@Override
		public void validateSave(Constraint changedBusinessEntity,
				ChangeDetail changeDetail) {

			//validation should not fire for constraints,other than FK or conditional FK
			if(!changedBusinessEntity.getConstraintType().isForeignKey() &&
					!changedBusinessEntity.getConstraintType().isConditionalForeignKey()) {
				return;
			}

			//if marked for deletion, should not fire this validation
			if(changedBusinessEntity.isBeingDeleted()) {
				return;
			}
			
			ConstraintFields constraintFlds = changedBusinessEntity.getFields();
			Constraint_Id refConstraintId = changedBusinessEntity.getReferencedConstraintId();
			if (refConstraintId == null) {
				addValidationError(MessageRepository.referringConstraintIdCannotBeNull(), Constraint.properties.constraintId);
				return;
			}
			// The field counts of this constraint and the referenced constraint must match,
			// because fields are paired one to one through each field's referenced constraint
			// field.
			if (constraintFlds.size() != changedBusinessEntity.fetchReferencedConstraint().getFields().size()) {
				addValidationError(
						MessageRepository.referringConstraintFieldSizeNotSame(), Constraint.properties.constraintId);
			}
			
			for (Iterator constraintFieldItr = constraintFlds.iterator(); constraintFieldItr.hasNext();) {
				ConstraintField fld = (ConstraintField) constraintFieldItr.next();
				// Each field is compared with the field it references; a type, precision or scale
				// mismatch only adds a warning, so the save can still go ahead.
				validateConstraintFields(changedBusinessEntity.fetchIdConstraintId(), fld.fetchField(), fld.getReferencedConstraintField().fetchField());
			}
		}
		
		/**
		 * Validates constraint field with its referring constraint field.
		 * A warning is raised if the fields don't have the same data type, precision and scale.
		 * 
		 * @param constraintId
		 * @param constraintFld
		 * @param referringConstraintFld
		 */
		protected void validateConstraintFields(String constraintId, Field constraintFld, Field referringConstraintFld) {
			if (!constraintFld.hasMatchingTypePrecisionAndScale(referringConstraintFld)) {
				addValidationWarning(MessageRepository.referringConstraintFieldWarning(constraintId,
						constraintFld.getTypePrecisionScaleString(), referringConstraintFld.getTypePrecisionScaleString()),
						ConstraintField.properties.fieldId);
			}
		}  
		
	}
	
	/*
	 * This validation rejects adding, modifying or deleting a PK constraint
	 * while the table Generation Status is Ready to Generate or Generated
	 */
	public static class ValidateChangesToPKConstraintWhenGenerationStatusNotPending extends
	AbstractCustomValidation<Constraint> {
		
		/*
		 * Properties which should trigger the validation
		 */
		@Override
		public Property[] getValidatedProperties() {
			// A change to the constraint type or to the table's generation status triggers this
			// rule.
			return new Property[] {
					Constraint.properties.constraintType,
					TableAdditionalAttribute.properties.generationStatus
				};
		}

		/*
		 * Add/Modify Table Constraint
		 */
		@Override
		public void validateSave(Constraint constraint, ChangeDetail changeDetail) {
			if (null == constraint.fetchTable()) {
				return;
			}
			
			TableTableAdditionalAttributes tableAddtlAttributes = constraint.fetchTable()
					.getTableAdditionalAttributes();
			if (tableAddtlAttributes.isEmpty()) {
				return;
			}
			
			// Only the first additional attribute row of the table is consulted for the status.
			TableAdditionalAttribute tableAddtlAttribute = tableAddtlAttributes.iterator().next();
			GenerationStatusLookup genStatus = tableAddtlAttribute.getGenerationStatus();
			// A blank status means generation is not tracked for the table, so any PK change is
			// allowed.
			if (genStatus.isBlankLookupValue()) {
				return;
			}
			
			// The stored state also matters for the PK test below, which fires when either the
			// stored type or the new type is PK. Turning a PK into another type is caught just as
			// turning another type into a PK is.
			Constraint_DTO oldConstraintDto = fetchConstraintDtoDiffSession(constraint.getId());
			
			//an existing constraint without a stored state has nothing to compare against
			if (oldConstraintDto == null && !constraint.isBeingAdded()) {
				return;
			}
			
			//check DTO value changes are there or not, if check for anything changing, then only validate
			if (!constraint.isBeingAdded() && null != oldConstraintDto) {
				// Skipped when the framework reports no DTO change, before the string comparison
				// is done.
				if (!changeDetail.hasDTOChanged()) {
					return;
				}
				Constraint_DTO currentConstraintDTO = constraint.getDTO();
				// Both toString() outputs are compared with the text from "version=" to the end of
				// that line removed, the text from the DTO class name to the end of its line
				// removed, and all whitespace removed. A version bump alone, such as version=3
				// becoming version=4, therefore does not count as a change.
				String oldConstStr = oldConstraintDto.toString();
				String currentConstStr = currentConstraintDTO.toString();
				String versionRegex = "(version=.*)";
				String constDtoRegex = "com.norritec.base.domain.database.table.Constraint_DTO.*";
				oldConstStr = oldConstStr.replaceFirst(versionRegex, "")
						.replaceFirst(constDtoRegex, "").replaceAll("\\s", "");
				currentConstStr = currentConstStr.replaceFirst(versionRegex, "")
						.replaceFirst(constDtoRegex, "").replaceAll("\\s", "");
				if (currentConstStr.equals(oldConstStr)) {
					return;
				}
			}
			
			//above changes has confirmed that is either this constraint being added or modified.
			if ((genStatus.isReadyToGenerate() || genStatus.isGenerated()) &&
					((null != oldConstraintDto && oldConstraintDto.getConstraintType().isPrimaryKey()) ||
							constraint.getConstraintType().isPrimaryKey())) {
				
				//add error if PK is being modified/added when the status is also ready to generate or generated
				addValidationError(MessageRepository
						.cannotModifyTablePKConstraintIfGenStatusNotPending(constraint.fetchIdConstraintId(), constraint.fetchTable().getId().getTrimmedValue()),
						TableAdditionalAttribute.properties.generationStatus);
			}
			
		}

		/*
		 * Delete of PK Constraint
		 */
		@Override
		public void validateDelete(DataTransferObject oldDTO) {
			
			Constraint_DTO constraintDto = (Constraint_DTO) oldDTO;
			
			// Deleting a non-PK constraint is never restricted by this rule.
			if (!constraintDto.getConstraintType().isPrimaryKey()) {
				return;
			}
			
			Table table = constraintDto.fetchTable();
			if (table == null) {
				return;
			}
			
			if (table.getTableAdditionalAttributes().isEmpty()) {
				return;
			}
			
			// Only the first additional attribute row gives the status checked on delete.
			GenerationStatusLookup genStatus = table.getTableAdditionalAttributes().iterator().next().getGenerationStatus();
			
			if (genStatus.isReadyToGenerate() || genStatus.isGenerated()) {
				addValidationError(
						MessageRepository.cannotModifyTablePKConstraintIfGenStatusNotPending(constraintDto.getId().getConstraintId(),constraintDto.fetchTable().getId().getTrimmedValue()),
						TableAdditionalAttribute.properties.generationStatus);
			}			
		}
		
	}
	
	/*
	 * This validation is responsible for to check whether there should be atleast one non-nullable field in the pk
	 * constraint when table Generation Status is set to Ready to Generate or Generated
	 */
	public static class ValidatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending  extends
	AbstractCustomValidation<Constraint> {
		
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { 
					Constraint.properties.constraintType,
					Constraint.properties.fields,
					TableField.properties.isNullable,
					TableAdditionalAttribute.properties.generationStatus
					};
		}

		@Override
		public void validateSave(Constraint constraint, ChangeDetail changeDetail) {
			
			if (!constraint.getConstraintType().isPrimaryKey() || constraint.fetchTable() == null) {
				return;
			}
			
			TableTableAdditionalAttributes tableAdditionalAttributes = constraint.fetchTable().getTableAdditionalAttributes();			
			if (!tableAdditionalAttributes.iterator().hasNext()) {
				return;
			}
			
			TableAdditionalAttribute tableAdditionalAttribute = tableAdditionalAttributes.iterator().next();
			GenerationStatusLookup genStatus = tableAdditionalAttribute.getGenerationStatus();
	
			if (genStatus.isReadyToGenerate() || genStatus.isGenerated()) {
				ConstraintFields constraintFields = constraint.getFields();
				//atleast one non nullable field must be there in the PK constraint
				for (ConstraintField constraintField : constraintFields) {
					// One non-nullable field is enough. An empty field list falls through to the
					// error.
					if (constraintField.getTableField().getIsNullable().isFalse()) {
						// atleast one non nullable exists
						return;
					}
				}
				addValidationError(MessageRepository
						.pkConstraintShouldHaveAtleastOneNonNullableFieldIfGenStatusNotPending(constraint.fetchIdConstraintId(),
								constraint.fetchTable().getId().getTrimmedValue()), TableAdditionalAttribute.properties.generationStatus);
			}
		}		
	}

	/*
	 * This validation is responsible for to check whether there should be atleast one field in the constraint when table Generation Status is set to Ready to Generate or Generated
	 */
	public static class ValidateConstraintFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated  extends
	AbstractCustomValidation<Constraint> {
			
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { 
					Constraint.properties.fields,
					TableAdditionalAttribute.properties.generationStatus
					};
		}
	
		@Override
		public void validateSave(Constraint constraint, ChangeDetail changeDetail) {

			// Saves that change nothing are not checked.
			if (!changeDetail.hasDTOChanged()) {
				return;
			}
			
			if (null == constraint.fetchTable()) {
				return;
			}
			
			TableTableAdditionalAttributes tableAddtlAttributes = constraint.fetchTable()
					.getTableAdditionalAttributes();
			if(tableAddtlAttributes.isEmpty()) {
				return;
			}
			
			TableAdditionalAttribute tableAddtlAttribute = tableAddtlAttributes.iterator().next();
			
			GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();
			// While the status is blank or Pending, a constraint may have no fields.
			if (tableGenStatus.isBlankLookupValue() || tableGenStatus.isPending()) {
				return;
			}			
			
			Constraint_DTO oldConstraintDto = fetchConstraintDtoDiffSession(constraint.getId());
			
			if (null != oldConstraintDto) {
				Constraint_DTO currentConstraintDTO = constraint.getDTO();
				String oldConstStr = oldConstraintDto.toString();
				String currentConstStr = currentConstraintDTO.toString();
				String versionRegex = "(version=.*)";
				String constDtoRegex = "com.norritec.base.domain.database.table.Constraint_DTO.*";
				oldConstStr = oldConstStr.replaceFirst(versionRegex, "")
						.replaceFirst(constDtoRegex, "").replaceAll("\\s", "");
				currentConstStr = currentConstStr.replaceFirst(versionRegex, "")
						.replaceFirst(constDtoRegex, "").replaceAll("\\s", "");
				// If nothing changed apart from the version and fields exist, the check is
				// skipped.
				if (currentConstStr.equals(oldConstStr)) {
					if (constraint.getFields().size() != 0) {
						return;
					}
				}
			}

			// This point is reached for new constraints, changed constraints, or constraints with
			// no fields; only an empty field list is rejected.
			if (constraint.getFields().size() == 0) {
				addValidationError(MessageRepository.atleastOneFieldShouldExistInConstraintIfTableStatusIsReadyToGenOrGenerated(constraint.getId().getConstraintId(), constraint.fetchTable().getId().getTrimmedValue()), Constraint.properties.fields);
			}
		}
	}
	
	/*
	 * This validation is responsible for to check whether Constraint type cannot be set to null
	 */
	public static class ValidateConstraintTypeNotNull  extends
	AbstractCustomValidation<Constraint> {
		
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { 
					Constraint.properties.constraintType
					};
		}
	
		@Override
		public void validateSave(Constraint constraint, ChangeDetail changeDetail) {
			if (constraint.getConstraintType().isBlankLookupValue()) {
				addValidationError(MessageRepository.constraintTypeCannotBeBlank(constraint.getId().getConstraintId()),
						Constraint.properties.fields);
			}
		}
	}
}
