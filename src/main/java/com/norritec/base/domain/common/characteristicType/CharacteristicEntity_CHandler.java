/*
 * Supplies one validation rule that blocks deleting a characteristic entity row while the table
 * linked to that entity still holds a row carrying the same characteristic type code. The rule is
 * wrapped in a CustomRule that names the validation class. On delete, the validation finds the
 * Table for the entity lookup and reads one row from it. If a row exists, it reports an error
 * built from that row's primary key values. The check is skipped when the parent characteristic
 * type is itself being deleted.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.List;

public class CharacteristicEntity_CHandler
	extends AbstractChangeHandler {
	
	/**
	 * Returns the {@link ValidationRule validation rules defined in this change handler}.
	 * 
	 * @see com.norritec.base.api.changehandling.AbstractChangeHandler#getValidationRules()
	 */
	@Override
	public ValidationRule[] getValidationRules() {

		// A fresh array is built on each call and holds the single delete rule.
		return new ValidationRule[]{  validateCharEntityFKConstraintRefIntegrity()  };

	}
	
	public static ValidationRule validateCharEntityFKConstraintRefIntegrity() {
		// The rule carries a title, a message and the validation class itself rather than an
		// instance of it.
		return new CustomRule(
				"CharacteristicEntity : Delete referential integrity violated",
				"Can't delete the characteristic entity as it's characteristic type is referenced by another entity.",
				ValidateCharEntityFKConstraintRefIntegrity.class);
	}
	
	public static class ValidateCharEntityFKConstraintRefIntegrity
			extends AbstractCustomValidation<CharacteristicEntity> {
		
		@Override
		public Property[] getValidatedProperties() {
			// Errors raised below are attached to this same characteristicEntity property.
			return new Property[] { CharacteristicEntity.properties.characteristicEntity };
		}
		
		@Override
		public void validateDelete(DataTransferObject<CharacteristicEntity> oldDTO) {
			CharacteristicEntity charEntity = oldDTO.getEntity();
			CharacteristicType charType = charEntity.fetchIdCharacteristicType();
			// When the parent type is being deleted in the same change, this row is not checked at
			// all.
			if (charType.isBeingDeleted()) return;
			
			// Finds the Table whose characteristicEntity matches this row's entity value. firstRow
			// keeps only the first match, and a null result means no table is linked, so nothing
			// is reported.
			Query<Table> tblQuery =
				SessionHolder.getSession().createQuery(
						"from Table tbl where tbl.characteristicEntity = :charEntity", CharacteristicEntity_CHandler.class.getSimpleName());
			tblQuery.bindLookup("charEntity", charEntity.fetchIdCharacteristicEntity());
			Table charEntityTable = tblQuery.firstRow();
			if (notNull(charEntityTable)) {
				String tblName = charEntityTable.getId().getTrimmedValue();
				// The table name comes from the Table id with blanks trimmed and is joined into
				// the SQL text. The type code is bound as a named parameter instead.
				String sql = "select * from " + tblName + " where char_type_cd = :charType"; 
				PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(sql, this.getClass().getName());
				stmt.bindString("charType", charType.getId().getTrimmedValue(), "CHAR_TYPE_CD");
				try {  
					// Only whether a row exists matters, and the first row found supplies the key
					// values named in the error.
					SQLResultRow row = stmt.firstRow();
					if (notNull(row)) {
						addValidationError(
							StandardMessages.deleteReferentialIntegrityError(charEntity.getId(), charEntityTable.getEntityId(this.getPKVals(row, charEntityTable)), null), 
							CharacteristicEntity.properties.characteristicEntity);
					}
				} finally {
					// Runs whether the fetch succeeds, throws, or adds an error, so the statement
					// is closed on every path.
					if (stmt != null) stmt.close();
				}
			}
		}

		/**
		 * Reads, for each field of the table's primary key constraint in the order getFields
		 * returns them, the column with that trimmed name from the row as a string. For example, a
		 * two-column key yields a two-element list, which is passed to getEntityId.
		 */
		private List<String> getPKVals(SQLResultRow row, Table charEntityTable) {
			List<String> pkVals = new ArrayList<>();
			for (ConstraintField each : charEntityTable.fetchPrimeKeyConstraint().getFields()) {
				String colName = each.fetchField().getId().getTrimmedValue();
				pkVals.add(row.getString(colName));
			}
			return pkVals;
		}
		
	}
	
	
}
