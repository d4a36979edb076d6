/*
 * Collects the validation rules for a characteristic type record and returns them to the
 * change-handling framework through getValidationRules. Declarative rules link the foreign key
 * reference, the characteristic entity collection and the value collection to the characteristic
 * type lookup. Two nested validation classes run code of their own. One checks field metadata on
 * add or change, and the other searches database tables on delete. The two static factories build
 * NotAllowRule conditions from a child collection and a lookup property.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.NotAllowRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;

import java.util.ArrayList;
import java.util.List;

public class CharacteristicType_CHandler extends AbstractChangeHandler {
	
/**
 * Characteristic Type - Foreign Key Value type requires a foreignKeyReferenceId to provide looked up value.
 */
public static final ValidationRule foreignKeyPreferencesRequiredForFkCharValueRule() {
	
	// The foreign key reference is required only when characteristicType equals FOREIGN_KEY_VALUE;
	// the error message comes from MessageRepository.
	return RequireRule.ifReferenceEqualsValue
		("CharacteristicType:Foreign Key Reference is required for FK Characteristic Values", 
		 "If the Characteristic Type Lookup is 'Foreign Key Value' then the Foreign Key Reference Cd is required", 
		 CharacteristicType.properties.foreignKeyReferenceId, 
		 CharacteristicType.properties.characteristicType, 
		 CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE,
		 MessageRepository.foreignKeyPreferencesRequiredForFkCharValue());	
}

/**
 * if characteristic Field Data type is CLOB or XML throw error
 */

public static ValidationRule validateFieldDataTypeUnsupported(){
	// The validation class itself is passed, not an instance, together with the rule id and
	// description.
	return new CustomRule
	("AdhocCharacteristicType: Field Datatype Unsupported",
			"Field of Data type CLOB/XML is not allowed for Adhoc Characteristic Type",
	CharacteristicType_CHandler.ValidateFieldDataTypeUnsupported.class);
}

/**
 * On add or change it cleans the field name and looks up that field's metadata. It reports an
 * error on the field property when the data type is XML or CLOB. No check of the characteristic
 * type value is made here, so the rule applies to every type.
 */
public static class ValidateFieldDataTypeUnsupported 
extends AbstractCustomValidation<CharacteristicType> {

	/**
	 * Only the field property is declared as validated by this rule.
	 */
	public Property[] getValidatedProperties() {
		return new Property[] { 
				CharacteristicType.properties.field};
	}
	
	@Override
	public void validateAddOrChange(CharacteristicType changedBusinessEntity, 
									DataTransferObject<CharacteristicType> oldDTO) {
		CharacteristicType charTypeEntity= changedBusinessEntity;
		String fieldName=charTypeEntity.getField();
		fieldName=ParameterValidationHelper.removeQuotes(fieldName);
		fieldName=fieldName.trim();
		// if field name is empty then no need to validate
		if(fieldName.contentEquals("")){
			return;
		}
		
		FieldMetaData fieldMData=FieldMetaDataRepository.getFieldMetaData(fieldName.trim());
		String fieldDataType=fieldMData.getDataType();
		// The comparison is case-sensitive, so only the exact strings "XML" and "CLOB" raise the
		// error.
		if (fieldDataType.equals("XML")||fieldDataType.equals("CLOB")){
			addValidationError(MessageRepository.fieldDataTypeNotAllowedForAdhocCharType(),
					CharacteristicType.properties.field);
		}
		
	}
	
}




/**
 * Combines "collection has no children" AND "reference equals value". NotAllowRule rejects the
 * change when this is true, so the collection must hold at least one child whenever the reference
 * has that value. The error is attached to the reference property.
 */
static NotAllowRule collectionMustBePopulatedIfReferenceEquals(String ruleId, String description, 
		ChildCollectionProperty validatedProperty,
		LookupProperty referenceProperty,
		Lookup value,
		ServerMessageTemplate message) {
	Condition hasNoChildren = validatedProperty.containsAtLeastOneChild().not();
	Condition refEqualsValue = referenceProperty.isEqualTo(value);
	Condition condition = hasNoChildren.and(refEqualsValue);
	return NotAllowRule.ifConditionTrue(ruleId, description, referenceProperty, condition, message );
}

/**
 * The mirror of the factory above: it rejects the change when the collection has at least one
 * child and the reference is one of the given values. For example, a type of FOREIGN_KEY_VALUE
 * with one value row fails.
 */
static <T extends Lookup> NotAllowRule collectionMustBeEmptyIfReferenceEquals(String ruleId,
		String description,
		ChildCollectionProperty validatedProperty,
		LookupProperty<T> referenceProperty,
		T[] values,
		ServerMessageTemplate message) {
	Condition hasChildren = validatedProperty.containsAtLeastOneChild();
	Condition refEqualsValue = referenceProperty.isOneOf(values);
	Condition condition = hasChildren.and(refEqualsValue);
	return NotAllowRule.ifConditionTrue(ruleId, description, referenceProperty, condition, message);
}

 /**
  * Both ADHOC_VALUE and FOREIGN_KEY_VALUE are in the array, so either kind may not carry value
  * rows, even though the description names only Adhoc.
  */
 public static ValidationRule validateCharacteristicTypeValueMustBeEmptyRule()
  { 	  CharacteristicTypeLookup [] values=
		  {CharacteristicTypeLookup.constants.ADHOC_VALUE,CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE};
  		return collectionMustBeEmptyIfReferenceEquals
  				("CharacteristicType:CharacteristicTypeValueMustBeEmpty",
  						"Characteristic Type Value is not allowed if Characteristic Type is Adhoc",
  						CharacteristicType.properties.values, 
  						CharacteristicType.properties.characteristicType, 
  						values,
  						MessageRepository.charTypeValueNotAllowedForNonDefinedCharType()); 
 }

public static ValidationRule validateAtLeastOneCharacteristicEntityExists() { 
	// A minimum size of 1 means a characteristic type with zero entities is rejected.
	return RestrictRule.collectionSizeMustNotBeLessThan ("CharacteristicType:One characteristic entity is required",
			"At least one characteristic entity  is required", 
			CharacteristicType.properties.entities, 1,	MessageRepository.charTypeEntiyIsMissing());
}

/**
 * Validates Delete referential integrity
 */
public static ValidationRule validateCharTypeFKConstraintRefIntegrity() {
	return new CustomRule("CharacteristicType : Delete referential integrity violated",
			              "Can't delete the characteristic type as it is referenced by another entity.",
			              CharacteristicType_CHandler.ValidateCharTypeFKConstraintRefIntegrity.class);
}

/**
 * On delete, each characteristic entity of the type is mapped to its Table. That table is then
 * queried for a row whose char_type_cd equals this type's trimmed id. Each table with a matching
 * row adds one referential integrity error, which names the referencing entity built from that
 * row's primary key. The loop goes on through the remaining entities.
 */
public static class ValidateCharTypeFKConstraintRefIntegrity 
extends AbstractCustomValidation<CharacteristicType> {

	public Property[] getValidatedProperties() {
		return new Property[] { 
				CharacteristicType.properties.characteristicType};
	}
	
	@Override
	public void validateDelete(DataTransferObject<CharacteristicType> oldDTO) {
		CharacteristicType charType = oldDTO.getEntity();
		CharacteristicTypeEntities charTypeEntities =  charType.getEntities();
		// With no entity collection there is nothing to check, and the delete passes this rule.
		if(null == charTypeEntities) {
			return;
		}
		for(CharacteristicEntity each: charTypeEntities) {
			CharacteristicEntityLookup charEntity = each.getId().getCharacteristicEntity();
			Query<Table> query = SessionHolder.getSession().createQuery
			("from Table tbl where tbl.characteristicEntity = :charEntity", 
			 CharacteristicType_CHandler.class.getSimpleName());
			query.bindLookup("charEntity", charEntity);
			// Only the first Table linked to the entity is used. An entity with no table is
			// skipped.
			Table charEntityTable = query.firstRow();
			
			if (notNull(charEntityTable)) {
				// Check whether char entity table has this char Type included
				String tblName = charEntityTable.getId().getTrimmedValue();
				// The table name can't be a bind parameter, so it is concatenated into the SQL;
				// the type code is bound as a parameter instead.
				String sql = "select * from " + tblName + " where char_type_cd = :charType";
				PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(sql, getClass().getName());
				stmt.bindString("charType", charType.getId().getTrimmedValue(), "CHAR_TYPE_CD");
				try {
					SQLResultRow row = stmt.firstRow();
					if (notNull(row)) {
						// Add an error
						addValidationError(StandardMessages.deleteReferentialIntegrityError
								(charType.getId(), charEntityTable.getEntityId(getPKVals(row, charEntityTable)), null),
								           CharacteristicType.properties.characteristicType);
					}
				}
				finally {
					// Closing in finally releases the statement even when building the error
					// throws.
					if (stmt != null)
						stmt.close();
				}
			}
		}
	}
	
	/**
	 * Method to fetch PK value of a given row.
	 */
	private List<String> getPKVals(SQLResultRow row, Table charEntityTable) {
		List<String> pkVals =  new ArrayList<String>();
		// Values follow the order of the primary key constraint fields and are read from the row
		// by trimmed column name. For example, a two-column key yields a list of two strings.
		for (ConstraintField each : charEntityTable.fetchPrimeKeyConstraint().getFields()) {
			String colName = each.fetchField().getId().getTrimmedValue();
			pkVals.add(row.getString(colName));
		}
		return pkVals;
	}
}	

/**
 * Rules for Characteristic Type
 */
 @Override
 public ValidationRule[] getValidationRules() { 
  // All five rules are registered here, and a rule factory left out of this array is never
  // applied.
  return new ValidationRule[]{
		 foreignKeyPreferencesRequiredForFkCharValueRule(),
		 validateAtLeastOneCharacteristicEntityExists(),
		 validateCharacteristicTypeValueMustBeEmptyRule(),
		 validateFieldDataTypeUnsupported(),
		 validateCharTypeFKConstraintRefIntegrity()
  };
 }

 
 }
