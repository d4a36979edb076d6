package com.norritec.base.domain.migration.plan;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.migration.MessageRepository;

/**
 * @see com.norritec.base.domain.migration.plan.MigrationPlanInstructionAlgorithm
 */
public class MigrationPlanInstructionAlgorithm_CHandler extends AbstractChangeHandler<MigrationPlanInstructionAlgorithm> {



    @Override
    public ValidationRule[] getValidationRules() {

        return new ValidationRule[]{
            validateInstrAlgOwnerMustBeEqualToInstrOwner(),
            validateAlgorithmSystemEvent()
        };
    }

    /**
     * Definition of the owner validation rule.
     */
    public static final ValidationRule validateInstrAlgOwnerMustBeEqualToInstrOwner() {
        return new CustomRule("Migration Plan Instruction Algorithm: validateInstrAlgOwnerMustBeEqualToInstrOwner",
                "Owner of Migration Plan Instruction Algorithm must be the same as the Owner of the Migration Plan Instruction",
                ValidateMigrPlanInstrAlgOwnerMustBeEqualToMigrPlanInstrOwner.class);
    }

    /**
     * Verify the Migration Plan Instr Algorithm Owner is the same as the owner of the Migration Plan Instruction, when associating a new or existing Algorithm with Migration Plan Instruction.
     */
    public static class ValidateMigrPlanInstrAlgOwnerMustBeEqualToMigrPlanInstrOwner extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[]{MigrationPlanInstructionAlgorithm.properties.migrationPlanInstructionId};
        }

        /**
         * Verify the Migration Plan Instruction Algorithm Owner is the same as the owner of the Migration Plan Instruction, when associating a new or existing Algorithm with Migration Plan Instruction.
         */
        @Override
        public void validateAdd(BusinessEntity newEntity) {
            MigrationPlanInstructionAlgorithm migrPlanInstrAlg = (MigrationPlanInstructionAlgorithm)newEntity;

            if ( !migrPlanInstrAlg.getCustomizationOwner().equals(migrPlanInstrAlg.fetchIdMigrationPlanInstruction().getCustomizationOwner()) ) {
                 addValidationError(StandardMessages.collectionMaintenanceNotAllowedForOwner(migrPlanInstrAlg.fetchIdMigrationPlanInstruction(), migrPlanInstrAlg), getValidatedProperties());
          }
        }
    }


	/**
	 * Definition-Level Validation - Validate that the algorithm type's event is migrationImport
	 *
	 * @return The definition of this rule.
	 */
	public static ValidationRule validateAlgorithmSystemEvent() {
		return new CustomRule("MigrationPlanInstructionAlgorithm:MustBe_migrationImport_",
				"Algorithm type's event must be migrationImport- MigrationPlanImportAlgorithmSpot", ValidateSystemEventType.class);
	}

    /**
     * This class performs the validation that the algorithm type's event is migrationImport
     */
    public static class ValidateSystemEventType extends AbstractCustomValidation<MigrationPlanInstructionAlgorithm> {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MigrationPlanInstructionAlgorithm.properties.algorithmId };
        }

        @Override
        public void validateSave(MigrationPlanInstructionAlgorithm instruction, ChangeDetail changeDetail) {

            if (instruction != null && !this.isBeingDeleted()) {

                Algorithm alg = instruction.fetchAlgorithm();

                if (alg == null) {
                    return;
                }

                AlgorithmEntityLookup algEvent = alg.getAlgorithmType().getAlgorithmEntity();

                if ( ! algEvent.isMigrationImport() ) {
                    addValidationError(MessageRepository.algorithmCodeIsInvalid(alg.getId()),
                            MigrationPlanInstructionAlgorithm.properties.algorithmId);
                }
            }
        }

    }


}
