/*
 * Registers one custom validation for constraint field changes, which applies only when the parent
 * constraint is a foreign key or conditional foreign key. For such constraints it adds an error
 * when the field id is missing and another when the referenced constraint field is missing. When
 * both are present, it adds a warning if the two fields differ in type, precision or scale. Every
 * error and warning is attached to fieldId, which is also the only property listed as validated.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.database.field.Field;

/**
 * Validate if the constraint field is specified for FK/Conditional FK constraint
 * 
 */

public class ConstraintField_CHandler extends AbstractChangeHandler<ConstraintField> {

	/**
	 * Implementing the validation
	 * 
	 * @return {@link ValidationRule}
	 */
	public static ValidationRule validateConstraintFields() {
		// The rule name and description are tied to ConstraintFieldsValidation, which performs the
		// checks.
		CustomRule customRule = new CustomRule("Constraint Field Validation",
				"Constraint field should be identical(name/data type) with referring constraint field",
				ConstraintFieldsValidation.class);
		return customRule;
	}

    @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] {
        		validateConstraintFields()
        };
    }
    

	/**
	 * Validate Add/Change of constraint fields against the referenced constraint fields.
	 * 
	 */
	public final static class ConstraintFieldsValidation extends
			AbstractCustomValidation<ConstraintField> {
		/**
		 * Only fieldId is declared as validated, and every message below is attached to it as
		 * well.
		 */
		public Property[] getValidatedProperties() {
			return new Property[] { ConstraintField.properties.fieldId };
		}

		/**
		 * This validation makes sure that fields are specified for constraints with specified type
		 */
		@Override
		public void validateAddOrChange(ConstraintField changedBusinessEntity,
				DataTransferObject<ConstraintField> oldDTO) {
			
			// Constraints of any other type skip all the checks below.
			if(!changedBusinessEntity.fetchIdConstraint().getConstraintType().isForeignKey()
					&& !changedBusinessEntity.fetchIdConstraint().getConstraintType().isConditionalForeignKey())
				return;
			
			if(changedBusinessEntity.getFieldId() == null)
			{
				// The message names the referenced constraint's field, or an empty string when
				// there is no referenced field or it has no field id.
				String referencedFieldName = changedBusinessEntity.getReferencedConstraintField() == null
						|| changedBusinessEntity.getReferencedConstraintField().getFieldId() == null ? "" : 
					changedBusinessEntity.getReferencedConstraintField().getFieldId().getIdValue();
				addValidationError(MessageRepository.constraintFieldMissing(changedBusinessEntity.fetchIdSequence(),
						referencedFieldName), ConstraintField.properties.fieldId);
			}
			
			// This is independent of the previous check, so a row lacking both a field and a
			// referenced field gets two errors, both with an empty name.
			if(changedBusinessEntity.getReferencedConstraintField() == null)
			{
				String fieldName = changedBusinessEntity.getFieldId() == null ? "" :
					changedBusinessEntity.getFieldId().getIdValue();
				addValidationError(MessageRepository.constraintFieldMissing(changedBusinessEntity.fetchIdSequence(),
						fieldName), ConstraintField.properties.fieldId);
			}

			// Type comparison needs both sides present
			if(changedBusinessEntity.getFieldId() == null
					|| changedBusinessEntity.getReferencedConstraintField() == null)
				return;

			// Both fields are fetched only after the null checks above, so each side has an id to
			// resolve.
			Field constraintFld = changedBusinessEntity.fetchField();
			String constraintStringId = changedBusinessEntity.fetchIdConstraint().fetchIdConstraintId();

			validateConstraintFieldType(constraintStringId, 
					constraintFld, changedBusinessEntity.getReferencedConstraintField().fetchField());
			
		}
		
		protected void validateConstraintFieldType(String constraintId,
				Field constraintFld, Field referringConstraintFld)
		{
			// A mismatch is added as a warning, not an error, and the message shows the type,
			// precision and scale strings of both fields.
			if(!constraintFld.hasMatchingTypePrecisionAndScale(referringConstraintFld)) {
                    addValidationWarning(MessageRepository.referringConstraintFieldWarning(constraintId,
                			constraintFld.getTypePrecisionScaleString(),
                			referringConstraintFld.getTypePrecisionScaleString()),
                			ConstraintField.properties.fieldId);
			}
		}
	}
}
