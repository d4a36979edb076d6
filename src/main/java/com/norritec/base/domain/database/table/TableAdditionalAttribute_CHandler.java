/*
 * Holds the change-handling rules for a table's additional-attribute record. Five custom rules
 * check the parent table once its generation status is Ready to Generate or Generated, and do
 * nothing while it is Pending: a PK constraint exists, every constraint and index has fields, the
 * PK has a non-nullable field, a unique index matches the PK fields, and a VERSION field exists.
 * getValidationRules hands these rules to the framework, and each rule names the properties whose
 * change should trigger it. Before an add or a change, a blank generation status is defaulted to
 * PENDING when the owner is CM and the loaded applications include "csf".
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.shared.environ.ApplicationProperties;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class TableAdditionalAttribute_CHandler extends AbstractChangeHandler {

	// Read once when the class loads, so applications loaded later are not seen by prepareToAdd or
	// prepareToChange.
	private static String[] applicationNames;

	static {
		applicationNames = ApplicationProperties.getLoadedApplications();
	}

	private static final String allowedEnvironmentForCM = "csf";

	// Returns a new rule object on each call, pairing a name and description with the class that
	// does the check.
	public static final ValidationRule validatePKConstraintExistsIfStatusIsNotPending() {
		return new CustomRule("Table Constraint: Validate PK Constraint",
				"PK constraint should exist for Table when Generation Status is Ready to Generate or Generated",
				ValidatePKConstraintExistsIfGenStatusIsNotPending.class);
	}

	@SuppressWarnings("unused")
	public static class ValidatePKConstraintExistsIfGenStatusIsNotPending
			extends AbstractCustomValidation<TableAdditionalAttribute> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { Table.properties.constraints, TableAdditionalAttribute.properties.generationStatus };
		}

		@Override
		public void validateAddOrChange(TableAdditionalAttribute tableAddtlAttribute,
				DataTransferObject<TableAdditionalAttribute> oldDTO) {
			// Pending and any other status skip the check, so a table can be edited freely before
			// generation.
			if (tableAddtlAttribute.getGenerationStatus().isReadyToGenerate()
					|| tableAddtlAttribute.getGenerationStatus().isGenerated()) {
				// A null result means the table has no primary-key constraint; the error is
				// attached to the table's constraints property.
				Constraint pkConstraint = tableAddtlAttribute.fetchIdTable().fetchPrimeKeyConstraint();
				if (pkConstraint == null) {
					addValidationError(MessageRepository.pkConstraintShouldExistIfTableGenStatusNotPending(
							tableAddtlAttribute.fetchIdTable().getId().getTrimmedValue()), Table.properties.constraints);
				}

			}

		}
	}

	public static ValidationRule validateConstraintHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated() {
		return new CustomRule("Constraint: Validate Table Constraint Fields ",
				"There should be atleast one field in the constraint when table Generation Status is set to Ready to Generate or Generated",
				ValidateConstraintFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated.class);
	}

	@SuppressWarnings("unused")
	public static class ValidateConstraintFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated
			extends AbstractCustomValidation<TableAdditionalAttribute> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { Constraint.properties.fields, TableAdditionalAttribute.properties.generationStatus };
		}

		@Override
		public void validateAddOrChange(TableAdditionalAttribute tableAddtlAttribute,
				DataTransferObject<TableAdditionalAttribute> oldDTO) {
			GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();
			TableConstraints tableConstraints = tableAddtlAttribute.fetchIdTable().getConstraints();
			// An empty constraint list produces no error here; a missing PK is left to the first
			// rule.
			for (Constraint tableConstraint : tableConstraints) {
				if (tableGenStatus.isReadyToGenerate() || tableGenStatus.isGenerated()) {
					// Each empty constraint gets its own error, so two empty constraints give two
					// messages.
					if (tableConstraint.getFields().size() == 0) {
						addValidationError(
								MessageRepository.atleastOneFieldShouldExistInConstraintIfTableStatusIsReadyToGenOrGenerated(
										tableConstraint.getId().getConstraintId(),
										tableConstraint.fetchTable().getId().getTrimmedValue()),
								Constraint.properties.fields);
					}
				}
			}
		}
	}

	public static ValidationRule validatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending() {
		return new CustomRule("Constraint: Validate Table Constraint Fields ",
				"There should be atleast one non-nullable field in the pk constraint when table Generation Status is set to Ready to Generate or Generated",
				ValidatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending.class);
	}

	@SuppressWarnings("unused")
	public static class ValidatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending
			extends AbstractCustomValidation<TableAdditionalAttribute> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { Constraint.properties.constraintType, Constraint.properties.fields,
					TableField.properties.isNullable, TableAdditionalAttribute.properties.generationStatus };
		}

		@Override
		public void validateSave(TableAdditionalAttribute tableAdditionalAttribute, ChangeDetail changeDetail) {
			GenerationStatusLookup genStatus = tableAdditionalAttribute.getGenerationStatus();
			if (genStatus.isReadyToGenerate() || genStatus.isGenerated()) {
				Constraint pkConstraint = tableAdditionalAttribute.fetchIdTable().fetchPrimeKeyConstraint();
				// A missing PK constraint is reported by its own rule
				if (pkConstraint == null) {
					return;
				}
				ConstraintFields constraintFields = pkConstraint.getFields();
				// Stops at the first non-nullable field; an empty PK field list falls through and
				// is reported, as well as by the empty-constraint rule.
				for (ConstraintField constraintField : constraintFields) {
					if (constraintField.getTableField().getIsNullable().isFalse()) {
						return;
					}
				}
				// The error is tied to generationStatus, not to the constraint's fields.
				addValidationError(
						MessageRepository.pkConstraintShouldHaveAtleastOneNonNullableFieldIfGenStatusNotPending(
								pkConstraint.fetchIdConstraintId(),
								pkConstraint.fetchTable().getId().getTrimmedValue()),
						TableAdditionalAttribute.properties.generationStatus);
			}
		}
	}

	public static ValidationRule validateIndexHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated() {
		return new CustomRule("Table Index: Index Fields validation ",
				"There should be atleast one field in the index when table Generation Status is set to Ready to Generate or Generated",
				ValidateIndexFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated.class);
	}

	@SuppressWarnings("unused")
	public static class ValidateIndexFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated
			extends AbstractCustomValidation<TableAdditionalAttribute> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { Index.properties.fields, TableAdditionalAttribute.properties.generationStatus };
		}

		@Override
		public void validateAddOrChange(TableAdditionalAttribute tableAddtlAttribute,
				DataTransferObject<TableAdditionalAttribute> oldDTO) {
			GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();
			TableIndexes tableIndexes = tableAddtlAttribute.fetchIdTable().getIndexes();
			for (Index tableIndex : tableIndexes) {
				if (tableGenStatus.isReadyToGenerate() || tableGenStatus.isGenerated()) {
					if (tableIndex.getFields().size() == 0) {
						addValidationError(
								MessageRepository
										.atleastOneFieldShouldExistInIndexIfTableGenStatusIsReadyToGenOrGenerated(
												tableIndex.getId().getTrimmedValue(),
												tableIndex.getTable().getId().getTrimmedValue()),
								Index.properties.fields);
					}
				}
			}
		}
	}

	public static final ValidationRule validateAtleastOneIndexFieldsMatchPKConstraintFieldsIfStatusNotPending() {
		return new CustomRule("Table Index: Validate If Atleast One Index's Fields Match That Of Table PK Constraint",
				"If Table Generation Status Flag is Ready To Generate or Generated, there should be atleast one index whose fields match that of the Table PK constraint",
				ValidateAtleastOneIndexFieldsMatchPKConstraintFieldsIfStatusIsNotPending.class);
	}

	@SuppressWarnings("unused")
	public static class ValidateAtleastOneIndexFieldsMatchPKConstraintFieldsIfStatusIsNotPending
			extends AbstractCustomValidation<TableAdditionalAttribute> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { Table.properties.indexes, Table.properties.constraints,
					TableAdditionalAttribute.properties.generationStatus };
		}

		@Override
		public void validateAddOrChange(TableAdditionalAttribute tableAddtlAttribute,
				DataTransferObject<TableAdditionalAttribute> oldDTO) {
			GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();
			if (tableGenStatus.isReadyToGenerate() || tableGenStatus.isGenerated()) {
				Constraint pkConstraint = tableAddtlAttribute.fetchIdTable().fetchPrimeKeyConstraint();
				// A missing PK constraint is reported by its own rule
				if (pkConstraint == null) {
					return;
				}
				// PK and index fields are both reduced to sets of Field, so order and repetition
				// do not matter in the comparison.
				Set<ConstraintField> pkConstraintFields = pkConstraint.getFields().asSet();
				Set<Field> pkFields = new HashSet<>();
				for (ConstraintField pkConstraintField : pkConstraintFields) {
					pkFields.add(pkConstraintField.fetchField());
				}
				TableIndexes tableIndexes = tableAddtlAttribute.fetchIdTable().getIndexes();
				for (Index index : tableIndexes) {
					// Only unique indexes count. Example: for PK fields {A, B}, a unique index on
					// (B, A) passes, while a non-unique index on (A, B) or a unique one on (A, B,
					// C) does not.
					if (index.getIsUnique().isTrue()) {
						Set<IndexField> tableIndexFields = index.getFields().asSet();
						Set<Field> indexFields = new HashSet<>();
						for (IndexField indexField : tableIndexFields) {
							indexFields.add(indexField.getField());
						}
						// Returns on the first matching index; the error below is raised only when
						// no unique index matches.
						if (pkFields.equals(indexFields)) {
							return;
						}
					}
				}
				addValidationError(
						MessageRepository
								.atleastOneIndexFieldsShouldMatchPKConstraintFieldsIfTableGenStatusIsReadyToGen(
										tableAddtlAttribute.fetchIdTable().getId().getTrimmedValue()),
						Table.properties.indexes);
			}
		}
	}

	// Field id looked up to find the version column that a table must have before generation.
	private static final String versionFieldId = "VERSION";

	public static final ValidationRule validateVersionFieldExistsOnTableIfStatusChangedFromPending() {
		return new CustomRule("Table Field: Validate If Version Field Exists on Table",
				"If Generated Status Is Ready To Generate or Generated, Version Field Should Exist on Table",
				ValidateVersionFieldExistsOnTableIfStatusNotPending.class);
	}

	@SuppressWarnings("unused")
	public static class ValidateVersionFieldExistsOnTableIfStatusNotPending
			extends AbstractCustomValidation<TableAdditionalAttribute> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { Table.properties.fields, TableAdditionalAttribute.properties.generationStatus };
		}

		@Override
		public void validateAddOrChange(TableAdditionalAttribute tableAddtlAttribute,
				DataTransferObject<TableAdditionalAttribute> oldDTO) {
			GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();
			if (tableGenStatus.isReadyToGenerate() || tableGenStatus.isGenerated()) {
				TableFields tableFields = tableAddtlAttribute.fetchIdTable().getFields();
				// Loads the Field entity for "VERSION" so each table field's field can be compared
				// to it with equals.
				Field versionField = new Field_Id(versionFieldId).getEntity();
				for (TableField tableField : tableFields) {
					if (tableField.fetchIdField().equals(versionField)) {
						return;
					}
				}
				// Also reached when the table has no fields at all.
				addValidationError(MessageRepository.versionFieldShouldExistIfTableGenStatusNotPending(
						tableAddtlAttribute.fetchIdTable().getId().getTrimmedValue()), Table.properties.fields);
			}
		}
	}

	// Builds fresh rule objects on each call; the framework is given all six rules in this order.
	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validatePKConstraintExistsIfStatusIsNotPending(),
				validateConstraintHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated(),
				validatePKConstraintHasAtleastOneNonNullableFieldWhenTableGenStatusNotPending(),
				validateIndexHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated(),
				validateAtleastOneIndexFieldsMatchPKConstraintFieldsIfStatusNotPending(),
				validateVersionFieldExistsOnTableIfStatusChangedFromPending() };
	}

	@Override
	public void prepareToAdd(DataTransferObject newDTO) {
		TableAdditionalAttribute_DTO tableAddAttrDto = (TableAdditionalAttribute_DTO) newDTO;
		// The owner test runs first, so the application list is searched only for CM-owned
		// records.
		if (tableAddAttrDto.getCustomizationOwner().isCm() && Arrays.asList(applicationNames).contains(allowedEnvironmentForCM)) {
            // Only a blank status is replaced; a status the caller set is left as it is.
            if (tableAddAttrDto.getGenerationStatus().isBlankLookupValue()) {
            	tableAddAttrDto.setGenerationStatus(GenerationStatusLookup.constants.PENDING);
            }
		}
	}

	@Override
	public void prepareToChange(BusinessEntity unchangedEntity, DataTransferObject newDTO) {
		TableAdditionalAttribute_DTO tableAddAttrDto = (TableAdditionalAttribute_DTO) newDTO;
		if (tableAddAttrDto.getCustomizationOwner().isCm() && Arrays.asList(applicationNames).contains(allowedEnvironmentForCM)) {
            if (tableAddAttrDto.getGenerationStatus().isBlankLookupValue()) {
            	tableAddAttrDto.setGenerationStatus(GenerationStatusLookup.constants.PENDING);
            }
		}
	}
}
