/*
 * Change handler for migration request instructions: it assigns a per-request sequence number
 * before an add and supplies six validation rules. prepareToAdd fills a missing or zero sequence
 * with one more than the largest sequence already stored for the same parent request. The rules
 * tie the required fields to the selection type: algorithm, SQL statement or hardcoded key
 * entities. Entity-list requests are further limited to hardcoded selection with at most one
 * entity. A custom validation checks that the chosen algorithm's type belongs to the
 * migration-select event.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.AllowAndRequireRule;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.MigrationRequestClassificationLookup;
import com.norritec.base.api.lookup.PkSelectTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * @hidden
 */
public class MigrationRequestInstruction_CHandler
	extends AbstractChangeHandler<MigrationRequestInstruction> {
	
	public final static Logger logger = LoggerFactory.getLogger(MigrationRequestInstruction_CHandler.class);
	
	/**
	 * A method to register all the ValidationRules for the object that are executed.
	 */
	public ValidationRule[] getValidationRules() {
		// A new array is built on each call and holds all six rules in this order.
		ValidationRule[] rules = new ValidationRule[]{
				validateAlgorithmIsRequiredIfSelectTypeIsAlgorithm(), 
				validateSqlStatementIsRequiredIfSelectTypeIsSqlStatement(),
				validateAtLeastOnePKEntitiesRecordExist(), 
				validateAlgorithmSystemEvent(), 
				validateExactlyOneEntityForEntityList(),
				validateSelectionTypeForEntityList()
		};
		return rules;
	}

	private BigInteger getNextSequence(MigrationRequest migrationRequest) {
		
		// Covers only instructions of the given parent request, so sequences are numbered
		// separately for each request.
		Query query = this.createQuery(""
				+ "from MigrationRequestInstruction migrationRequestInstruction where "
				+ "migrationRequestInstruction.id.migrationRequest = :migrationRequest"
				, this.getClass().getSimpleName());

		query.bindEntity("migrationRequest", migrationRequest);
		// Selecting only MAX makes firstRow a single value, which is cast to BigInteger; with no
		// rows it is null.
		query.addResult("maxValue", "MAX(migrationRequestInstruction.id.requestInstrSeq)");

		BigInteger result = (BigInteger) query.firstRow();
		if(null == result) {
			// With no existing instruction the first sequence is 1; with stored sequences 1, 2 and
			// 5 the result is 5 + 1 = 6.
			return BigInteger.ONE;
		}
		
		return (result.add(BigInteger.ONE));
	}
	
	
	public void prepareToAdd(DataTransferObject<MigrationRequestInstruction> newDTO) {
		
		MigrationRequestInstruction_DTO migrationRequestInstructionDTO = (MigrationRequestInstruction_DTO)newDTO;
		MigrationRequestInstruction_Id migrationRequestInstructionId = migrationRequestInstructionDTO.getId();
		
		BigInteger migrationRequestInstructionSequence = migrationRequestInstructionId.getRequestInstrSeq();
		// A sequence the caller already supplied, other than zero, is kept; only null or 0 is
		// replaced.
		if(null == migrationRequestInstructionSequence || BigInteger.ZERO.equals(migrationRequestInstructionSequence)) {

			MigrationRequest migrationRequest = migrationRequestInstructionId.getMigrationRequest();
			// A new id is built that keeps the parent request and swaps in the computed sequence,
			// and the DTO is given that id.
			migrationRequestInstructionId = new MigrationRequestInstruction_Id(
					migrationRequest
					, this.getNextSequence(migrationRequest));
			
			migrationRequestInstructionDTO.setId(migrationRequestInstructionId);
		}
	}
	
	/**
	 * If we have chosen algorithm then Algorithm Code is required.
	 */
	public static ValidationRule validateAlgorithmIsRequiredIfSelectTypeIsAlgorithm() {
		// Ties algorithmId to selectionType value ALGORITHM; the first string names the rule and
		// the second describes it.
		return AllowAndRequireRule.ifReferenceEqualsValue
		("MigrationRequestInstruction: AlgorithmIsRequiredIfSelectTypeIsAlgorithm"
				, "Algorithm is required if algorithm is selected as selection criteria."
				, MigrationRequestInstruction.properties.algorithmId
				, MigrationRequestInstruction.properties.selectionType
				, PkSelectTypeLookup.constants.ALGORITHM
				, MessageRepository.algorithmIsRequiredIfSelectTypeIsAlgorithm());
	}
	
	/**
	 * If we have chosen SQL statement then SQL statement text is required.
	 */
	public static ValidationRule validateSqlStatementIsRequiredIfSelectTypeIsSqlStatement() {
		return AllowAndRequireRule.ifReferenceEqualsValue
		("MigrationRequestInstruction: SqlStatementIsRequiredIfSelectTypeIsSqlStatement"
				, "SQl statement is required if sql statement is selected as selection criteria."
				, MigrationRequestInstruction.properties.sqlStatementText
				, MigrationRequestInstruction.properties.selectionType
				, PkSelectTypeLookup.constants.SQL_STATEMENT
				, MessageRepository.sqlStatementIsRequiredIfSelectTypeIsSqlStatement());
	}
	
	/**
	 * If we have Hardcoded selection criteria then atleast one PK record should exist.
	 */
	public static ValidationRule validateAtLeastOnePKEntitiesRecordExist() {
		
		// The condition is built each time the rule is created, not once per class.
		final Condition isHardCoded = MigrationRequestInstruction.properties.selectionType.isEqualTo(PkSelectTypeLookup.constants.HARDCODED);
		return AllowAndRequireRule.ifConditionTrue
		("MigrationRequestInstruction: AtLeastOnePKEntitiesRecordExist"
				, "At least one PK entities record should exist if hardcoded is selected as selection criteria"
				, MigrationRequestInstruction.properties.entities
				, isHardCoded
				, MessageRepository.atLeastOnePKEntityRecordShouldExist());
	}
	
	/**
	 * If Classification is Entity List then only one entity must be specified.
	 */
	public static ValidationRule validateExactlyOneEntityForEntityList() {
		
		final Condition isEntityList = MigrationRequestInstruction.properties
		.lookOnParentMigrationRequest().requestClass.isEqualTo(
				MigrationRequestClassificationLookup.constants.ENTITY_LIST);
		
		// Flags two or more entities on an entity-list request: with 2 entities containsAtMost(1)
		// is false, so its negation is true. Zero entities is not flagged here; it is caught by
		// the next rule forcing hardcoded selection together with the at-least-one rule, which
		// between them give exactly one.
		return RestrictRule.invalidWhenConditionTrue
		("MigrationRequestInstruction: EntityListMustHaveOnlyOneEntity"
				, "When classification is Entity List there must be exactly one pk specified"
				, MigrationRequestInstruction.properties.entities
				, isEntityList.and(MigrationRequestInstruction.properties.entities.containsAtMost(1).not()) 
				, MessageRepository.entityListInstructionMustSpecifyExactlyOneKey());
		
	}
	
	/**
	 * If Classification is Entity List then selection type must be Hardcoded i.e. specific key.
	 */
	public static ValidationRule validateSelectionTypeForEntityList() {
		
		final Condition isEntityList = MigrationRequestInstruction.properties
		.lookOnParentMigrationRequest().requestClass.isEqualTo(
				MigrationRequestClassificationLookup.constants.ENTITY_LIST);
		
		// Any selection type other than HARDCODED on an entity-list request makes the instruction
		// invalid.
		return RestrictRule.invalidWhenConditionTrue
		("MigrationRequestInstruction: EntityListMustUseSpecificKeySelection"
				, "When classification is Entity List the selection type must be specific key"
				, MigrationRequestInstruction.properties.selectionType
				, isEntityList.and(MigrationRequestInstruction.properties.selectionType
						.isEqualTo(PkSelectTypeLookup.constants.HARDCODED).not()) 
				, MessageRepository.entityListInstructionMustUseSpecificKeySelection());
		
	}
	
	/**
	 * If algorithm specified then the algorithm must be of type
	 * migration select system event.
	 */
	public static ValidationRule validateAlgorithmSystemEvent() {
		// The check itself lives in ValidateSystemEventType, which the rule is given as a class.
		return new CustomRule
		("MigrationRequestInstructionAlgorithm:MustBe_migrationSelect_"
		, "Algorithm type's event must be migrationSelect- MigrationRequestEntitySelectionAlgorithmSpot" 
		, ValidateSystemEventType.class);
	}
	
	public static class ValidateSystemEventType extends AbstractCustomValidation<MigrationRequestInstruction> {
		
		
		/**
		 * When this attribute is changed validation must be performed
		 */
		public Property[] getValidatedProperties() {
			// algorithmId is the only property listed for this validation.
			return new Property[] {
				MigrationRequestInstruction.properties.algorithmId
			};
		}
		
		public void validateSave(MigrationRequestInstruction instruction, ChangeDetail changeDetail) {
			// A null instruction or one being deleted is skipped, so a delete never fails on this
			// check.
			if(null == instruction || isBeingDeleted()) {
				return;
			}
			
			Algorithm alg = instruction.fetchAlgorithm();
			// Without an algorithm there is nothing to check; whether one is required is left to
			// the first rule.
			if(null == alg) {
				return;
			}
			
			
			AlgorithmEntityLookup algEvent = alg.getAlgorithmType().getAlgorithmEntity();
				// The algorithm's event is read through its algorithm type; a non-migration-select
				// event adds an error on algorithmId, with the algorithm's id in the message.
				if(!algEvent.isMigrationSelect()) {
					this.addValidationError(
							MessageRepository.algorithmCodeIsInvalid(alg.getId())
							, MigrationRequestInstruction.properties.algorithmId);
				}
			} 
		}
	}
