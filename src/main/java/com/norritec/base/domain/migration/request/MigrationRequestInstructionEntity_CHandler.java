package com.norritec.base.domain.migration.request;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.NotAllowRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.MigrationRequestClassificationLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.bundle.InvalidArgumentException;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * User exit for adding custom behaviors to the MigrationRequestInstructionEntity business entity. The easiest way to create a change handler
 * is to subclass the class {@link AbstractChangeHandler}.
 *  
 */
public class MigrationRequestInstructionEntity_CHandler extends AbstractChangeHandler<MigrationRequestInstructionEntity> {
		
	/**
	 * Gets the next sequence number for the specified Migration Request Instruction entity.
	 *
	 * @param migrationRequestInstruction migrationRequestInstruction
	 * @return next sequence number
	 */
	private BigInteger getNextSequence(MigrationRequestInstruction migrationRequestInstruction) {
		// The next sequence is the highest entitySeq already stored under the same instruction,
		// plus one.
		Query query = createQuery("from MigrationRequestInstructionEntity migrationRequestInstructionEntity " +
				"where migrationRequestInstructionEntity.id.migrationRequestInstruction = :migrationRequestInstruction", getClass().getSimpleName());
   		query.bindEntity("migrationRequestInstruction", migrationRequestInstruction);
    	query.addResult("maxValue", "MAX(migrationRequestInstructionEntity.id.entitySeq)");
    	// With no rows yet, MAX yields null and numbering starts at 1. For example, existing
    	// sequences 1, 2 and 5 give 6; gaps are never refilled.
    	BigInteger result = (BigInteger) query.firstRow();
    	if (null == result) {
    		return BigInteger.ONE;
    	}
    	return result.add(BigInteger.ONE);
	}
	
	/**
	 * Adds logic prior to the entity being created. For example, the change handler can set the value of a child entity that has an
	 * identifier based on the value of its parent.
	 *
	 * @param newDTO   a DTO representing the entity being created
	 */
	public void prepareToAdd(DataTransferObject<MigrationRequestInstructionEntity> newDTO) {
		MigrationRequestInstructionEntity_DTO migrationRequestInstructionEntityDTO = (MigrationRequestInstructionEntity_DTO) newDTO;
		MigrationRequestInstructionEntity_Id migrationRequestInstructionEntityId = migrationRequestInstructionEntityDTO.getId();
		BigInteger migrationRequestInstructionEntitySequence = migrationRequestInstructionEntityId.getEntitySeq();
		
		// The maintenance object of the plan's primary instruction's business object. It is
		// resolved on every add but written to the DTO only in the branch below.
		MaintenanceObject_Id maintenanceObject_Id = 
				migrationRequestInstructionEntityId
					.getMigrationRequestInstruction()
					.getMigrationPlan()
					.getPrimaryInstruction()
					.getBusinessObject()
					.getMaintenanceObject()
					.getId();
		
		// No sequence number.
		if (null == migrationRequestInstructionEntitySequence || BigInteger.ZERO.equals(migrationRequestInstructionEntitySequence)) {
			// Null and zero both mean unassigned. A positive sequence supplied by the caller is
			// kept unchanged, and the maintenance object is then left as given.
			MigrationRequestInstruction migrationRequestInstruction = migrationRequestInstructionEntityId.getMigrationRequestInstruction();
			// The sequence is part of the key, so the DTO gets a whole new id rather than an
			// updated field.
			migrationRequestInstructionEntityId = new MigrationRequestInstructionEntity_Id(migrationRequestInstruction, 
					getNextSequence(migrationRequestInstruction));
			migrationRequestInstructionEntityDTO.setId(migrationRequestInstructionEntityId); 
			// For hard-coded selection types, the plan's maintenance object replaces whatever the
			// caller set.
			if (migrationRequestInstruction.getSelectionType().isHardcoded()) {
				migrationRequestInstructionEntityDTO.setMaintenanceObjectId(maintenanceObject_Id);
			}
		}
	}
	
	/**
	 * Adds logic prior to the entity being changed. For example, the change handler can set the value of a child entity that has an
	 * identifier based on the value of its parent.
	 * @param unchangedEntity an instance of MigrationRequestInstructionEntity representing the original entity
	 * @param newDTO  a DTO representing the entity to change
	 */
	public void prepareToChange(MigrationRequestInstructionEntity unchangedEntity, DataTransferObject<MigrationRequestInstructionEntity> newDTO) {
		// Mirrors prepareToAdd for changes. Here only rows that already have a sequence get the
		// plan's maintenance object.
		MigrationRequestInstructionEntity_DTO migrationRequestInstructionEntityDTO = (MigrationRequestInstructionEntity_DTO) newDTO;
		MigrationRequestInstructionEntity_Id migrationRequestInstructionEntityId = migrationRequestInstructionEntityDTO.getId();
		BigInteger migrationRequestInstructionEntitySequence = migrationRequestInstructionEntityId.getEntitySeq();
		
		MaintenanceObject_Id maintenanceObject_Id = 
				migrationRequestInstructionEntityId
					.getMigrationRequestInstruction()
					.getMigrationPlan()
					.getPrimaryInstruction()
					.getBusinessObject()
					.getMaintenanceObject()
					.getId();
		
		// Has sequence number.
		if (null != migrationRequestInstructionEntitySequence && !BigInteger.ZERO.equals(migrationRequestInstructionEntitySequence)) {
			// With a null or zero sequence, nothing is changed on the DTO.
			MigrationRequestInstruction migrationRequestInstruction = migrationRequestInstructionEntityId.getMigrationRequestInstruction();
			if (migrationRequestInstruction.getSelectionType().isHardcoded()) {
				migrationRequestInstructionEntityDTO.setMaintenanceObjectId(maintenanceObject_Id);
			}
		}
	}

	/**
	 * Returns an array of ValidationRules. These validations are run on add and change.
	 * You can instantiate any of the pre-defined rules, such as {@link com.norritec.base.api.changehandling.LengthRule}
	 * or {@link com.norritec.base.api.changehandling.NotNullRule} here.
	 *
	 * @return an ValidationRule array
	 */
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { 
				validateEntityExists()
				, validateReferenceIdNotAllowedIfNotEntityList()
				, validateCommentNotAllowedIfNotEntityList()
		};
	}
	
	/**
	 * Validates that the entity identified by the primary key values exists.
	 *
	 * @return CustomRule
	 */
	public final static ValidationRule validateEntityExists() {
		return new CustomRule("Migration Request Instruction Entity: validateEntityExists",
				"Entity in migration request instruction must exist",
				ValidateEntityExists.class);
	}
	
	/**
	 * Reference Id is only allowed when the request classification is Entity List.
	 * @return ValidationRule
	 */
	public static ValidationRule validateReferenceIdNotAllowedIfNotEntityList() {
		// Flags externalReferenceId when the request above the parent instruction is not
		// classified ENTITY_LIST.
		ValidationRule rule = NotAllowRule.ifConditionTrue(
				"MigrationRequestInstructionEntity: ReferenceIdNotAllowedUnlessEntityList"
				, "Reference Id is not allowed if the request classification is not Entity List"
				, MigrationRequestInstructionEntity.properties.externalReferenceId
				, MigrationRequestInstructionEntity.properties
					.lookOnParentMigrationRequestInstruction()
					.lookOnParentMigrationRequest()
					.requestClass.isEqualTo(MigrationRequestClassificationLookup.constants.ENTITY_LIST).not()
				, MessageRepository.referenceIdNotAllowedUnlessEntityList());
		return rule;
	}

	/**
	 * Comments are only allowed when the request classification is Entity List.
	 * @return ValidationRule
	 */
	public static ValidationRule validateCommentNotAllowedIfNotEntityList() {
		// Same condition as the reference id rule, applied to longComments.
		ValidationRule rule = NotAllowRule.ifConditionTrue (
				"MigrationRequestInstructionEntity: CommentNotAllowedUnlessEntityList"
				, "Comments are not allowed if the request classification is not Entity List"
				, MigrationRequestInstructionEntity.properties.longComments
				, MigrationRequestInstructionEntity.properties
					.lookOnParentMigrationRequestInstruction()
					.lookOnParentMigrationRequest()
					.requestClass.isEqualTo(MigrationRequestClassificationLookup.constants.ENTITY_LIST).not()
				, MessageRepository.commentNotAllowedUnlessEntityList());
		return rule;
	}

	
	/**
	 * Checks that the key strings identify an existing record in the maintenance object's primary
	 * table.
	 */
	public static class ValidateEntityExists extends AbstractCustomValidation {
		@Override
		public Property[] getValidatedProperties() {
			// When an error occurs on one field, the error is linked to this set of fields.
			return new Property[] {
					MigrationRequestInstructionEntity.properties.primaryKeyValue1,
					MigrationRequestInstructionEntity.properties.primaryKeyValue2,
					MigrationRequestInstructionEntity.properties.primaryKeyValue3,
					MigrationRequestInstructionEntity.properties.primaryKeyValue4,
					MigrationRequestInstructionEntity.properties.primaryKeyValue5
					};
		}

		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
			MigrationRequestInstructionEntity specifiedKeyEntity = (MigrationRequestInstructionEntity) changedBusinessEntity;
			MaintenanceObject mo = specifiedKeyEntity.getMaintenanceObject();
			// If createIdFromPKStrings throws, entityId stays null. The fieldMissing error below
			// is then added on top of the mismatch error.
			EntityId<?> entityId = null;
			// Blank values are dropped, so the list may hold fewer than five entries. Its length
			// is what must fit the table's key fields.
			List<String> pkValues = getPKValues(specifiedKeyEntity);
			try {
				entityId = IdHelper.createIdFromPKStrings(
						mo.fetchPrimaryTable().getId().getTableId(), pkValues);
			} catch (InvalidArgumentException e) {
				// The key field count is read only to report it in the error message.
				int noOfConstraintFields = mo.fetchPrimaryTable()
					.fetchIdTable()
					.fetchPrimeKeyConstraint()
					.getFields()
					.size();
				addValidationError(com.norritec.base.domain.bundle.bundle.MessageRepository.argumentMismatchForMO(mo.getId().getIdValue(), pkValues, noOfConstraintFields), getValidatedProperties());
			}
			// Reported under PK_VALUE1's column name but linked to all five key properties.
			if (entityId == null) {
				addValidationError(com.norritec.base.domain.StandardMessages.fieldMissing(
					MigrationRequestInstructionEntity.properties.primaryKeyValue1.getDbName()), getValidatedProperties());
			} else {
				BusinessEntity entity = entityId.getEntity();
				// The key was built, but no record carries it.
				if (isNull(entity)) {
					addValidationError(StandardMessages.recordNotFoundError(entityId), getValidatedProperties());
				} 
			}
		}

		// Collects the non-blank primary key values in order.
		private List<String> getPKValues(
			MigrationRequestInstructionEntity specifiedKeyEntity) {
			// Blanks are skipped rather than kept as placeholders, so later values shift forward.
			// For example, values "A", blank, "C" give ["A", "C"].
			List<String> pkValues = new ArrayList<>();
			String val = specifiedKeyEntity.getPrimaryKeyValue1();
			if (!StringUtilities.isBlankOrNull(val)) {
				pkValues.add(val);
			}
			val = specifiedKeyEntity.getPrimaryKeyValue2();
			if (!StringUtilities.isBlankOrNull(val)) {
				pkValues.add(val);
			}
			val = specifiedKeyEntity.getPrimaryKeyValue3();
			if (!StringUtilities.isBlankOrNull(val)) {
				pkValues.add(val);
			}
			val = specifiedKeyEntity.getPrimaryKeyValue4();
			if (!StringUtilities.isBlankOrNull(val)) {
				pkValues.add(val);
			}
			val = specifiedKeyEntity.getPrimaryKeyValue5();
			if (!StringUtilities.isBlankOrNull(val)) {
				pkValues.add(val);
			}
			return pkValues;
		}
	}
}
