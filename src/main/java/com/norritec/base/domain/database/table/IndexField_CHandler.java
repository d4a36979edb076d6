package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.domain.database.field.Field;

/**
 * Change handler for index fields. It registers the single data-type rule below.
 */
public class IndexField_CHandler extends
		AbstractChangeHandler<IndexField> {

	/**
	 * A new rule instance is built on every call.
	 */
	public static ValidationRule checkIfIndexFieldDataTypeIsAllowed() {
		return new CustomRule(
				"Table Index Field : Validate Index Field Data Type",
				"An Index cannot have fields of XML or CLOB Data type",
				ValidateIndexFieldDataType.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { checkIfIndexFieldDataTypeIsAllowed() };
	}

	/**
	 * When creating or updating an Index's field whose parent table has a
	 * non-blank Generation Status, ensure that the data type of the field is
	 * not Clob or Xml
	 */
	public static class ValidateIndexFieldDataType extends
			AbstractCustomValidation<IndexField> {

		/**
		 * Errors from this rule are attached to Field's dataType property.
		 */
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { Field.properties.dataType };
		}

		@Override
		public void validateAddOrChange(final IndexField tableIndexField,
				final DataTransferObject<IndexField> oldDTO) {

			// Walks from the index field to its parent index, then to that index's table and the
			// table's additional attributes.
			TableTableAdditionalAttributes tableAddtlAttributes = tableIndexField
					.fetchIdIndexCode().getTable().getTableAdditionalAttributes();

			// Tables with no additional attributes accept any field data type.
			if (tableAddtlAttributes.isEmpty()) {
				/* Table does not have additional attributes, no validation needed */
				return;
			}

			// Only the first additional attribute is examined. Any further entries do not affect
			// the result.
			TableAdditionalAttribute tableAddtlAttribute = (TableAdditionalAttribute) tableAddtlAttributes
					.iterator().next();

			GenerationStatusLookup tableGenStatus = tableAddtlAttribute
					.getGenerationStatus();

			if (tableGenStatus.isBlankLookupValue()) {
				/*
				 * DO NOT VALIDATE FOR BLANK GENERATION STATUS. THIS CHECK IS
				 * DONE ONLY IF VALUE ENTERED FOR GENERATION_STATUS is NOT
				 * BLANK.
				 */
				return;
			}

			DataTypeLookup fieldDataType = tableIndexField.getField()
					.getDataType();

			// Only CLOB and XML are rejected; every other data type passes.
			if ((fieldDataType.isClob() || fieldDataType.isXmlType())) {
				// The message names the index and the field by their trimmed ids.
				addValidationError(MessageRepository.indexFieldDataTypeNotAllowed(
						tableIndexField.fetchIdIndexCode().getId()
								.getTrimmedValue(), tableIndexField.getField()
								.getId().getTrimmedValue(), fieldDataType),
						Field.properties.dataType);
			}
		}
	}
}
