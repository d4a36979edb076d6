/*
 * Supplies the two custom validation rules for characteristic values. One runs on add or change
 * and checks the value's customization owner against its characteristic type. The other runs on
 * delete and searches every table linked to the type's characteristic entities for rows still
 * holding the value. getValidationRules hands out both rules, and each rule class names the
 * property that its errors attach to.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Change handler with the validation rules of characteristic values.
 */
@SuppressWarnings("all")
public class CharacteristicValue_CHandler extends AbstractChangeHandler<CharacteristicValue> {
	public static ValidationRule validateIsCustomizable() {
		// Each rule pairs a name and message with the validation class that does the actual
		// checking.
		return new CustomRule("CharacteristicValue:Type not customizable",
			"Collection adds only allowed to owned or customizable types",
			ValidateCharTypeIsCustomizable.class);
	}

	public static ValidationRule validateCharValueFKConstraintRefIntegrity() {
		return new CustomRule("CharacteristicValue : Delete referential integrity violated",
			"Can't delete the characteristic value as it is referenced by another entity.",
			ValidateCharValueFKConstraintRefIntegrity.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateIsCustomizable(), validateCharValueFKConstraintRefIntegrity(), };
	}

	public static class ValidateCharTypeIsCustomizable extends AbstractCustomValidation<CharacteristicValue> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { CharacteristicValue.properties.customizationOwner, };
		}

		/**
		 * Checks run in order, and the first one that passes ends the validation: ad hoc value
		 * types, then a value owner equal to the type's owner, then a type flagged custom. For
		 * example, a type that is not ad hoc, with owner A and a value owned by B and isCustom
		 * false, gets the error.
		 */
		public void validateAddOrChange(CharacteristicValue charValue, DataTransferObject oldDTO) {
			if (charValue.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue()) {
				return;
			}

			if (charValue.getCustomizationOwner().equals(charValue.fetchIdCharacteristicType().getCustomizationOwner())) {
				return;
			}

			if (charValue.getId().getCharacteristicType().getIsCustom().isTrue()) {
				return;
			}

			addValidationError(StandardMessages.cannotAddValueToNoncustomizableCharacteristicType(),
				CharacteristicValue.properties.customizationOwner);
		}
	}

	public static class ValidateCharValueFKConstraintRefIntegrity
			extends AbstractCustomValidation<CharacteristicValue> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { CharacteristicValue.properties.characteristicValue, };
		}

		/**
		 * Works from the old DTO's entity, because the value is being removed.
		 */
		public void validateDelete(DataTransferObject<CharacteristicValue> oldDTO) {
			CharacteristicValue charValue = oldDTO.getEntity();
			CharacteristicType charType = charValue.fetchIdCharacteristicType();

			// Values deleted together with their own type are not checked against referencing
			// tables.
			if (charType.isBeingDeleted()) {
				return;
			}

			CharacteristicTypeEntities charTypeEntities = charType.getEntities();

			if (null == charTypeEntities) {
				return;
			}

			// For each characteristic entity of the type, the query looks up the table registered
			// for that entity. If one is found, it looks for a row in that table with the same
			// type code and value. Each entity whose table has such a row adds its own error, so
			// one delete can report several.
			for (CharacteristicEntity each : charTypeEntities) {
				CharacteristicEntityLookup charEntity = each.getId().getCharacteristicEntity();
				Query<Table> query = SessionHolder.getSession().createQuery(
					"from Table tbl where tbl.characteristicEntity = :charEntity",
					CharacteristicValue_CHandler.class.getSimpleName());
				query.bindLookup("charEntity", charEntity);

				Table charEntityTable = query.firstRow();

				if (notNull(charEntityTable)) {
					String tblName = charEntityTable.getId().getTrimmedValue();
					String sql = "select * from " + tblName
						+ " where char_type_cd = :charType and char_val = :charVal";
					// The type code is bound trimmed, and the value is bound as returned by the
					// id.
					PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(sql, getClass().getName());
					stmt.bindString("charType", charType.getId().getTrimmedValue(), "CHAR_TYPE_CD");
					stmt.bindString("charVal", charValue.fetchIdCharacteristicValue(), "CHAR_VAL");

					try {
						SQLResultRow row = stmt.firstRow();

						if (notNull(row)) {
							addValidationError(StandardMessages.deleteReferentialIntegrityError(charValue.getId(),
								charEntityTable.getEntityId(getPKVals(row, charEntityTable)), null),
								CharacteristicValue.properties.characteristicValue);
						}
					} finally {
						// The finally block closes the statement even when firstRow throws.
						if (stmt != null) {
							stmt.close();
						}
					}
				}

			}
		}

		/**
		 * Reads the row's primary-key columns in the order of the table's primary-key constraint,
		 * using the trimmed field ids as column names. The result builds the referencing entity's
		 * id for the error message.
		 */
		private List<String> getPKVals(SQLResultRow row, Table charEntityTable) {
			List<String> pkVals = new ArrayList<String>();

			for (ConstraintField each : charEntityTable.fetchPrimeKeyConstraint().getFields()) {
				String colName = each.fetchField().getId().getTrimmedValue();
				pkVals.add(row.getString(colName));
			}

			return pkVals;
		}
	}
}
