/*
 * Supplies the save-time validation rules for maintenance objects: getValidationRules returns
 * thirteen rules, one a RestrictRule on the tables collection and the rest CustomRules that each
 * name a nested validation class. Most option checks extend AbstractMOOptionTypeValidation, whose
 * validateSave skips deletes and null entities, reads the live maintenance object info once,
 * resolves each option's effective type, trims the value and hands it to a per-option hook.
 * AbstractMODoubleOptionTypeValidation narrows that hook to ordered pairs of distinct options of
 * the same object. The remaining classes walk algorithms, options or the service directly, and
 * every finding is raised as a validation error or warning against an option, algorithm or options
 * property.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.AbstractWarnDuplicateTypeSequenceRow;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup;
import com.norritec.base.api.lookup.TableRoleLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObject.lookups.DefaultBusinessObjectOptionLookups;
import com.norritec.base.domain.common.businessObject.lookups.DefaultBusinessObjectStatusOptionLookups;
import com.norritec.base.domain.common.businessObject.lookups.DefaultBusinessObjectSystemEventLookups;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceInfoCache;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.support.schema.MOReplacementOptions;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Each rule factory below is static and builds a fresh rule on every call; custom rules pass the
 * nested validation class itself to CustomRule, not an instance of it.
 */
public class MaintenanceObject_CHandler extends AbstractChangeHandler {

    /**
     * Restriction on the tables collection: it passes only when exactly one table row has the
     * primary table role, so an object with no primary table, or with two, fails with the
     * one-primary-table message against the tables property.
     */
    public static ValidationRule validateExactlyOnePrimaryTableExists() {

        // Single table involved, only testing to see if whether the table is a
        // Primary table

        Condition moTableIsPrimary = MaintenanceObjectTable.properties.tableRole
                .isEqualTo(TableRoleLookup.constants.PRIMARY);

        return RestrictRule.validWhenConditionTrue(
                "MaintenanceObject:One Primary Table is Required",
                "One Primary MaintenanceObject table is required",
                MaintenanceObject.properties.tables,
                MaintenanceObject.properties.tables
                        .containsExactlyOne(moTableIsPrimary),
                MessageRepository.onePrimaryTableIsRequired());
    }

    @Override
    public ValidationRule[] getValidationRules() {
        // A new array of thirteen rules is built on each call; a rule factory that is not listed
        // here is never applied to a save.
        return new ValidationRule[] {
                validateExactlyOnePrimaryTableExists(),
                validateOptionType(),
                validateTransitionError(),
                duplicateAlgorithmSequences(),
                validateConcurrentBatchControl(),
                validateBatchControl(),
                duplicateBatchControl(), 
                validateFKReference(),
                validateBOReferences(),
                validatePhysicalBoIsNonInstantiable(),
                warnOfMultipleMaintObjectsForService(),
                warnOnDuplicateOptionSequences(),
                validateDefaultMigrationPlan()};
    }
    
    /**
     * Warning rule backed by ValidateUniqueOptionSequence, covering option rows that share one
     * option type and one sequence.
     */
    public static final ValidationRule warnOnDuplicateOptionSequences() {
      return new CustomRule(
              "Maintenance Object Option: Option type/sequence should be unique ",
              "Option sequence should be unique for option type",
              ValidateUniqueOptionSequence.class);
  }

  /**
   * Adapts the generic duplicate type/sequence base to maintenance object options: it supplies the
   * option list, reads type and sequence from each option's key, and builds the warning that
   * carries the type, the sequence and the number of duplicates.
   */
  public static class ValidateUniqueOptionSequence extends
  AbstractWarnDuplicateTypeSequenceRow<MaintenanceObject, MaintenanceObjectOption, MaintenanceObjectOptionTypeLookup>  {

    @Override
    public final Property[] getValidatedProperties() {
      return new Property[] { MaintenanceObject.properties.options };
    }

    @Override
    protected SimpleEntityList<MaintenanceObjectOption> getOptions(
        MaintenanceObject entity) {
      return entity.getOptions();
    }

    @Override
    protected MaintenanceObjectOptionTypeLookup getType(
        MaintenanceObjectOption each) {
      return each.getId().getMaintenanceObjectOptionType();
    }

    @Override
    protected BigInteger getSequence(MaintenanceObjectOption each) {
      return each.getId().getSequence();
    }

    @Override
    protected ServerMessage createWarningMessage(MaintenanceObject changedMO,
        MaintenanceObjectOptionTypeLookup type, BigInteger sequence,
        int numDuplicates) {

      return MessageRepository.duplicateMOOptionTypeSequenceCombination(
          changedMO, type, sequence, numDuplicates);
    }
  }


    public static final ValidationRule validateOptionType() {
        return new CustomRule(
                        "Maintenance Object Option: Option value must be valid for option type",
                        "Option value must be valid for option type",
                        ValidateOptionsType.class);
    }
    
    



    /**
     * Template for per-option checks: subclasses implement only validateOption, which receives one
     * option at a time together with its effective type and its trimmed value, while the walk, the
     * skips and the type resolution stay here.
     */
    abstract static class AbstractMOOptionTypeValidation
    extends AbstractCustomValidation<MaintenanceObject> {

        @Override
        public final Property[] getValidatedProperties() {
            return new Property[] { MaintenanceObject.properties.options };
        }

        @Override
        public final void validateSave(MaintenanceObject changedMO,
                ChangeDetail changeDetail) {
            // A delete and a null entity both end the check before any option or cache entry is
            // read.
            if (isBeingDeleted()) {
                return;
            }
            if (changedMO == null) {
                return;
            }

            MaintenanceObjectOptions moOptions = changedMO.getOptions();

          // Stays null when the cache lookup throws; every later use tests for null and then falls
          // back to the stored option type.
          SimpleMOInfo moInfo = null;

            try {
              // Read once per save and shared by every option in the loop, so all options of one
              // save are resolved against the same info.
              moInfo = SimpleMaintenanceObjectInfoCache
                  .getLiveMaintenanceObjectInfo(changedMO.getId());
            } catch (Exception e) {

            }

            for (MaintenanceObjectOption moOption : moOptions) {
                // Effective type: whatever getMOOptionReplaces returns for the stored type when
                // that is non-null, otherwise the stored type itself; a null moInfo always gives
                // the stored type.
                MaintenanceObjectOptionTypeLookup optionType = moInfo ==  null ? null
                    : moInfo.getMOOptionReplaces(moOption.fetchIdMaintenanceObjectOptionType());

                if (optionType == null) {
                    optionType = moOption.fetchIdMaintenanceObjectOptionType();
                }

                // The value is trimmed here, so a padded value such as "Y   " reaches the subclass
                // as "Y" and the exact string comparisons below are not upset by trailing blanks.
                validateOption(moInfo, moOption, optionType,
                        moOption.fetchIdMaintenanceObjectOptionValue().trim());
            }
        }

        /**
         * Called once per option; moInfo may be null and implementations must not rely on it.
         */
        abstract void validateOption(SimpleMOInfo moInfo, MaintenanceObjectOption moOption,
                MaintenanceObjectOptionTypeLookup optionType,
                String optionValue);
    }



    /**
     * Turns the per-option hook into a pairwise one: each outer option is paired with every other
     * option of its maintenance object, so with options A and B the subclass sees (A, B) and later
     * (B, A), and a clash can be reported from both sides.
     */
    abstract static class AbstractMODoubleOptionTypeValidation extends AbstractMOOptionTypeValidation {

        @Override
        final void validateOption(SimpleMOInfo moInfo,MaintenanceObjectOption outer,
                MaintenanceObjectOptionTypeLookup outerOptionType,
                String outerValue) {
            // Walks the options reached through the outer option's own maintenance object key
            // rather than the entity handed to validateSave.
            for (MaintenanceObjectOption inner : outer
                    .fetchIdMaintenanceObject().getOptions()) {
                // Skips the pair where inner equals outer, so an option is never compared with
                // itself.
                if (inner.equals(outer)) {
                    continue;
                }
                // The inner type is resolved by the same rule as the outer type, so both sides of
                // a pair are compared on effective types.
                MaintenanceObjectOptionTypeLookup innerOptionType = moInfo == null ? null :
                  moInfo.getMOOptionReplaces(inner.fetchIdMaintenanceObjectOptionType());

                  if (innerOptionType == null) {
                      innerOptionType = inner.fetchIdMaintenanceObjectOptionType();
                 }

                validateOptions(moInfo,outer, outerOptionType, outerValue, inner,
                        innerOptionType, inner.fetchIdMaintenanceObjectOptionValue());
            }
        }

        /**
         * Called once per ordered pair of distinct options; moInfo may be null.
         */
        abstract void validateOptions(SimpleMOInfo moInfo,MaintenanceObjectOption outer,
                MaintenanceObjectOptionTypeLookup outerOptionType,
                String outerValue, MaintenanceObjectOption inner,
                MaintenanceObjectOptionTypeLookup innerOptionType,
                String innerValue);

    }





    /**
     * Per-option checks chosen by the effective option type; the tests are independent ifs, so a
     * type that answers true to several predicates gets several checks and may add several errors
     * in one save.
     */
    public static class ValidateOptionsType
    extends AbstractMOOptionTypeValidation {

        @Override
        void validateOption(SimpleMOInfo moInfo, MaintenanceObjectOption moOption,
                MaintenanceObjectOptionTypeLookup optionType, String optionValue) {

            // Object taken from the option's key; it feeds the primary table, service, algorithm
            // and table lookups in the checks below.
            MaintenanceObject maintObj = moOption.fetchIdMaintenanceObject();


            // Status, type and not-updatable-via-BO options all name a field that must exist on
            // the primary table or on that table's language table.
            if (optionType.isStatusField() || optionType.isTypeField()
                    || optionType.isFieldNotUpdatableViaBusinessObject()) {
                validateMOFieldOptionValue(maintObj, optionType,
                        optionValue);
            }

            if (optionType.isCertifiedForBusinessObject()) {
                validateCertifiedMOOptionValue(maintObj, optionValue);
            }

            if (optionType.isOptionType()) {
                validateBOOptionType(optionValue, maintObj.getId());
            }

            if (optionType.isStatusOptionType()) {
                validateBOStatusOptionType(optionValue);
            }
            if (optionType.isSystemEvent()) {
                validateBOSystemEvent(optionValue);
            }

            if (optionType.isBusinessObjectFKField()) {
                validateMOOptionBOCodeValue(optionValue);
            }
            if (optionType.isInactiveAlgorithm()) {
                validateMOOptionInactiveAlgorithmValue(optionValue,
                        maintObj);
            }

            if (optionType.isEligibleForBundling()) {
                validateBundleableOptionValue(optionValue, maintObj);
            }
            
            if (optionType.isAuxiliaryMaintObjForService()) {
                validateAuxiliaryMOOptionValue(optionValue);
            }
            
            // The three replacement option kinds each parse the full option key with a parser
            // bound to a different lookup field and lookup class.
            if (optionType.isReplaceBOOption()) {
              validateReplaceBOOption(moOption);
            }
            if (optionType.isReplaceBOStatusOption()) {
              validateReplaceBOStatusOption(moOption);
            }
            if (optionType.isReplaceMOOption()) {
              validateReplaceMOOption(moOption);
            }
            
            if (optionType.isNonMigratedTable()) {
                validateNonMigratedTableOptionValue(maintObj, optionType, optionValue);
            }
            
            // Retention period only has to parse as an int, while erasure period must parse as a
            // long of zero or more, so "-5" passes the first and fails the second.
            if(optionType.isRetentionPeriod()){
            	validateRetentionPeriodInDaysOptionValue(optionValue);
            }
            
            if(optionType.isErasurePeriodInDays()){
            	validateOptionValueIsANonNegativeNumber(optionType, optionValue);
            }
            
        }

        /**
         * Parses the option key with a replacement option parser bound to the MAINT_OBJ_OPT_FLG
         * lookup field and the maintenance object option type lookup; an ApplicationError from the
         * parser becomes a validation error on the option value that carries the parser's own
         * message.
         */
        private void validateReplaceMOOption(MaintenanceObjectOption moOption) {
          
          MOReplacementOptions.MOReplacementOptionParser<MaintenanceObjectOptionTypeLookup> parser = new MOReplacementOptions.MOReplacementOptionParser<>(new LookupField_Id("MAINT_OBJ_OPT_FLG"), MaintenanceObjectOptionTypeLookup.class);
          try {
            parser.parseReplacementOption(moOption.getId());;
            
          }catch (ApplicationError e) {
            addValidationError(e.getServerMessage(),
                MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
          }
          
        }

      /**
       * Same parse and error handling, bound to the BO_OPT_FLG lookup field and the business
       * object status option type lookup.
       */
      private void validateReplaceBOStatusOption(MaintenanceObjectOption moOption) {
        
        MOReplacementOptions.MOReplacementOptionParser<BusinessObjectStatusOptionTypeLookup> parser = new MOReplacementOptions.MOReplacementOptionParser<>(new LookupField_Id("BO_OPT_FLG"), BusinessObjectStatusOptionTypeLookup.class);
        try {
          parser.parseReplacementOption(moOption.getId());;
          
        }catch (ApplicationError e) {
          addValidationError(e.getServerMessage(),
              MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
        }
        
      }

      /**
       * Same parse and error handling again, bound to the BUS_OBJ_OPT_FLG lookup field and the
       * business object option lookup.
       */
      private void validateReplaceBOOption(MaintenanceObjectOption moOption) {

      MOReplacementOptions.MOReplacementOptionParser<BusinessObjectOptionLookup> parser = new MOReplacementOptions.MOReplacementOptionParser<>(new LookupField_Id("BUS_OBJ_OPT_FLG"), BusinessObjectOptionLookup.class);
      try {
        parser.parseReplacementOption(moOption.getId());;
        
      }catch (ApplicationError e) {
        addValidationError(e.getServerMessage(),
            MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
      }
      
    }

        /**
         * Looks in the table first and then in its language table, if any; a table without a
         * language table returns false as soon as its own fields miss.
         */
        private boolean fieldExists(String fieldName, Table table) {
            if (table.containsFieldNamed(fieldName)) {
                return true;
            }
            Table langTable = table.fetchLanguageTable();
            if (isNull(langTable)) {
                return false;
            }
            return langTable.containsFieldNamed(fieldName);
        }

        /**
         * Y demands that the object has a service, and anything but exactly Y or N is rejected.
         * The test is case-sensitive, so "y" fails; the two errors never both fire, because Y
         * passes the second test.
         */
        private void validateCertifiedMOOptionValue(MaintenanceObject mo,
                String optionValue) {

            if (optionValue.equals("Y") && isNull(mo.fetchService())) {
                ServerMessage message = MessageRepository
                        .certifiedBOMustHaveApplicationService();
                addValidationError(message, MaintenanceObjectOption.properties.id);
            }

            if (!(optionValue.equals("Y") || optionValue.equals("N"))) {
                ServerMessage message = MessageRepository
                        .boMaintenanceMustBeYesOrNo();
                addValidationError(message, MaintenanceObjectOption.properties.id);
            }
        }

        /**
         * Rejects values other than Y or N, and for Y also requires the primary table's key type
         * to be user defined. A value such as "X" gets only the Y/N error, since the key check
         * runs for Y alone.
         */
        private void validateBundleableOptionValue(String optionValue,
                MaintenanceObject changedMaintenanceObject) {

            if (!(optionValue.equals("Y") || optionValue.equals("N"))) {
                ServerMessage message = MessageRepository
                        .eligibleForBundlingMustBeYesOrNo();
                addValidationError(message, MaintenanceObjectOption.properties.id);
            }
            MaintenanceObjectTable moTable = changedMaintenanceObject.fetchPrimaryTable();
            if (optionValue.equals("Y")) {
                if (!moTable.fetchIdTable().getKeyType().isUserDefined()) {
                    ServerMessage message = MessageRepository
                            .keyForBundleableObjectMustBeUserDefined();
                    addValidationError(message, MaintenanceObjectOption.properties.id);
                }
            }
        }
        
        /**
         * Only the exact strings Y and N pass; the error is added against the option id.
         */
        private void validateAuxiliaryMOOptionValue(String optionValue) {
            if (!(optionValue.equals("Y") || optionValue.equals("N"))) {
                ServerMessage message = MessageRepository
                        .auxiliaryMoForServiceOptionMustBeYesOrNo();
                addValidationError(message, MaintenanceObjectOption.properties.id);
            }
        }


        /**
         * The value is read as a field id and must resolve to an existing field entity, else an
         * error naming the business object FK field type and the value is added.
         */
        private void validateMOOptionBOCodeValue(String optionValue) {
            Field_Id fieldId = new Field_Id(optionValue);
            if (isNull(fieldId.getEntity())) {
                addValidationError(MessageRepository.invalidMOOptionBOCodeValue(
                        MaintenanceObjectOptionTypeLookup.constants.BUSINESS_OBJECT_F_K_FIELD,
                        optionValue), MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
            }
        }

        /**
         * Two checks in sequence: the algorithm must exist, and it must be one of the algorithm
         * rows attached to this maintenance object.
         */
        private void validateMOOptionInactiveAlgorithmValue(
                String optionValue, MaintenanceObject changedMaintenanceObject) {
            Algorithm_Id algId = new Algorithm_Id(optionValue);
            checkNullEntity(algId);

            // Filter over the object's own algorithm rows keyed by algorithm id and named after
            // this class; an empty result means the option points to an algorithm not listed on
            // this maintenance object.
            ListFilter<MaintenanceObjectAlgorithm> moAlgorithmFilter =
                    changedMaintenanceObject.getAlgorithms().createFilter(
                            "where this.id.algorithm.id = :algId",
                            getClass().getSimpleName());
            moAlgorithmFilter.bindId("algId", algId);
            if (moAlgorithmFilter.listSize() == 0) {
                addValidationError(StandardMessages.invalidDataMissingRecord(algId),
                        MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
            }
        }


        /**
         * The error names the option type and the primary table id, so the message shows which
         * table was searched for the field.
         */
        private void validateMOFieldOptionValue(
                MaintenanceObject maintObj,
                MaintenanceObjectOptionTypeLookup optionType,
                String optionValue) {
            MaintenanceObjectTable moTable = maintObj.fetchPrimaryTable();
            Table table = moTable.fetchIdTable();


            boolean fieldExists = fieldExists(optionValue,
                    moTable.fetchIdTable());
            if (fieldExists) {
                return;
            }

            ServerMessage message = MessageRepository
                    .mustBeValidFieldInMOPrimaryTable(optionType, table
                            .getId().getIdValue());
            addValidationError(message, MaintenanceObjectOption.properties.id);
        }

        /**
         * First requires the named table to be one of the object's tables; then, when a primary
         * table exists, forbids naming the primary table or its language table. With no primary
         * table only the membership check runs.
         */
        private void validateNonMigratedTableOptionValue(
                MaintenanceObject maintObj,
                MaintenanceObjectOptionTypeLookup optionType,
                String optionValue) {
            validateSkippedTableIsInMO(maintObj, optionValue, optionType);

            MaintenanceObjectTable moTable = maintObj.fetchPrimaryTable();
            if (moTable == null) {
                return;
            }

            Table table = moTable.fetchIdTable();
            validateNotSkippingPrimaryTable(table, optionValue);
            validateNotSkippingPrimaryLanguageTable(table, optionValue);
        }

        /**
         * Integer.parseInt accepts a sign and rejects text and values past the int range, so "-5"
         * and "30" pass while "abc" and "2147483648" fail.
         */
        private void validateRetentionPeriodInDaysOptionValue(String optionValue) {
            try {
                Integer.parseInt(optionValue);
            } catch (NumberFormatException nfe) {
                 addValidationError(
                 MessageRepository.invalidOptionTypeRetentionPeriod(
                 MaintenanceObjectOptionTypeLookup.constants.RETENTION_PERIOD,
                 optionValue), MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
            }
        }

        /**
				 * Verifies that the specified value represents a non-negative long integer. If the check fails,
				 * then a validation error is reported.
				 */
				private void validateOptionValueIsANonNegativeNumber(
					MaintenanceObjectOptionTypeLookup optionType, String value) {

				  // Starts invalid so that a parse failure, which never reaches the assignment,
				  // still reports; only a parsed value of zero or more clears it. For example "0"
				  // passes, while "-1" and "1.5" fail.
				  boolean isInvalidValue = true;
					try {
						final long l = Long.parseLong(value);
						if (l >= 0) {
						  isInvalidValue = false;
						}
					} catch (final NumberFormatException nfe) {
						// OK
					}

					if (isInvalidValue) {
						addValidationError(
								MessageRepository.optionValueMustBeNonNegative(optionType, value),
								MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
					}
				}

        /**
         * Both sides are trimmed before comparing, so padding on the stored table id cannot hide a
         * match with the option value.
         */
        private void validateNotSkippingPrimaryTable(Table primaryTable,
                String optionValue) {
            if (!optionValue.trim().equals(
                    primaryTable.getId().getTrimmedValue())) {
                return;
            }
            ServerMessage message = MessageRepository
                    .cannotSkipMigrationOfPrimaryTable(primaryTable.getId());
            addValidationError(message, MaintenanceObjectOption.properties.id);
        }

        /**
         * Returns at the first table whose trimmed id equals the trimmed value; reaching the end
         * of the loop means the table is not part of this maintenance object.
         */
        private void validateSkippedTableIsInMO(MaintenanceObject maintObj,
                String optionValue, MaintenanceObjectOptionTypeLookup optionType) {
            for (MaintenanceObjectTable motbl : maintObj.getTables()) {
                if (optionValue.trim().equals(motbl.getId().getTableId().getTrimmedValue())) {
                    return;
                }
            }
            ServerMessage message = MessageRepository
                    .mustBeValidTableInMaintObj(optionType);
            addValidationError(message, MaintenanceObjectOption.properties.id);
        }

        /**
         * Nothing is checked when the primary table has no language table; otherwise the value
         * must differ from that table's trimmed id.
         */
        private void validateNotSkippingPrimaryLanguageTable(
                Table primaryTable, String optionValue) {
            Table_Id languageTableId = primaryTable.getLanguageTableId();
            if (languageTableId == null)
                return;

            if (!optionValue.trim().equals(
                    languageTableId
                            .getTrimmedValue())) {
                return;
            }
            ServerMessage message = MessageRepository
                    .cannotSkipMigrationOfPrimaryLanguageTable(languageTableId);
            addValidationError(message, MaintenanceObjectOption.properties.id);
        }

        /**
         * Allowed business object options depend on the maintenance object id, so the same value
         * may pass on one object and fail on another.
         */
        private void validateBOOptionType(String optionValue,
                MaintenanceObject_Id moId) {

            BusinessObjectOptionLookup boOptionLookup = LookupHelper
            .getLookupInstance(BusinessObjectOptionLookup.class,
                    optionValue);

            Set<BusinessObjectOptionLookup> boOptions = new DefaultBusinessObjectOptionLookups()
            .getAllowedValues(moId);

            if (!boOptions.contains(boOptionLookup)) {
              addValidationError(MessageRepository
                    .invalidOptionTypeValue(
                  MaintenanceObjectOptionTypeLookup.constants.OPTION_TYPE, optionValue),
                  MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
            }
        }

        /**
         * Checked against every status option type value, not an object-specific set.
         */
        private void validateBOStatusOptionType(String optionValue) {
            BusinessObjectStatusOptionTypeLookup boStatusOptionLookup = 
                LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, optionValue);

            final Set<BusinessObjectStatusOptionTypeLookup> boStatusOptions = new DefaultBusinessObjectStatusOptionLookups().allValues();

            if (!boStatusOptions.contains(boStatusOptionLookup)) {
              addValidationError(MessageRepository
                    .invalidOptionTypeValue(MaintenanceObjectOptionTypeLookup.constants.STATUS_OPTION_TYPE, optionValue),
                    MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
            }
        }

        /**
         * Checked against every business object system event value, not an object-specific set.
         */
        private void validateBOSystemEvent(String optionValue) {
            BusinessObjectSystemEventLookup boSystemEventLookup = 
                LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, optionValue);

            final Set<BusinessObjectSystemEventLookup> boSystemEvents = new DefaultBusinessObjectSystemEventLookups().allValues();

            if (!boSystemEvents.contains(boSystemEventLookup)) {
              addValidationError(MessageRepository
                    .invalidOptionTypeValue(MaintenanceObjectOptionTypeLookup.constants.SYSTEM_EVENT, optionValue), 
                          MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
            }
        }

        /**
         * Adds a missing-record error, against the option value, when the id resolves to no
         * entity.
         */
        private void checkNullEntity(EntityId id) {
            if (id.getEntity() == null) {
                addValidationError(
                        StandardMessages.invalidDataMissingRecord(id),
                        MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
            }
        }
    }

    /**
     * Rule backed by ValidateTransitionError, which checks transition algorithms against the
     * object's status field.
     */
    public static final ValidationRule validateTransitionError() {
        return new CustomRule(
                        "Maintenance Object Algorithm: Transition only allowed for MO that supports BO",
                        "Transition only allowed for MO that supports BO",
                        ValidateTransitionError.class);
    }

    public static final ValidationRule duplicateAlgorithmSequences() {
        return new CustomRule(
                        "Maintenance Object Algorithm: Warn duplicate combination of event and sequence",
                        "Warn duplicate combination of event and sequence",
                        DuplicateAlgorithmSequences.class);
    }

    /**
     * Compares every algorithm row with every other; a pair with equal event and equal sequence is
     * reported once from each side, so one duplicated pair yields two errors, each naming its own
     * key.
     */
    public static class DuplicateAlgorithmSequences
    extends AbstractCustomValidation<MaintenanceObject> {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MaintenanceObject.properties.algorithms };
        }

        @Override
        public void validateSave(MaintenanceObject changedMO,
                ChangeDetail changeDetail) {
            if (isBeingDeleted() || changedMO == null) {
                return;
            }

            for (MaintenanceObjectAlgorithm moAlg : changedMO.getAlgorithms()) {
                duplicateSequenceExists(moAlg, changedMO);
            }

        }

        private void duplicateSequenceExists(
                MaintenanceObjectAlgorithm outerMOAlg, MaintenanceObject changedMO) {

            for (MaintenanceObjectAlgorithm innerMOAlg : changedMO
                    .getAlgorithms()) {
                if (innerMOAlg.equals(outerMOAlg)) {
                    continue;
                }

                MaintenanceObjectAlgorithm_Id outerId = outerMOAlg.getId();
                MaintenanceObjectAlgorithm_Id innerId = innerMOAlg.getId();

                // Only event and sequence decide a clash, so two rows that differ in algorithm but
                // share event and sequence are still reported.
                if (innerId
                        .getEvent().equals(outerId.getEvent())
                        && innerId.getSequence().equals(outerId.getSequence())) {
                    addValidationError(MessageRepository.duplicateEventAndSequenceCombination(outerId),
                            MaintenanceObject.properties.algorithms);
                }
            }

        }

    }

    /**
     * Transition and transition-error algorithms are allowed only on a maintenance object that has
     * a status field that is not a flag; algorithms for other events are ignored.
     */
    public static class ValidateTransitionError
    extends AbstractCustomValidation<MaintenanceObject> {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MaintenanceObject.properties.algorithms };
        }

        @Override
        public void validateSave(MaintenanceObject changedBusinessEntity,
                ChangeDetail changeDetail) {
            MaintenanceObject changedMO = changedBusinessEntity;
            if (isNull(changedMO)) {
                return;
            }

            for (MaintenanceObjectAlgorithm moAlg : changedMO.getAlgorithms()) {
                validateTransitionAlgorithm(moAlg);
            }
        }

        private void validateTransitionAlgorithm(
                MaintenanceObjectAlgorithm alg) {
            MaintenanceObjectSystemEventLookup algEvent = alg.fetchIdEvent();
            if (!(algEvent.isTransition() || algEvent.isTransitionError())) {
                return;
            }

            // Object taken from the algorithm's key, not from the entity passed to validateSave.
            MaintenanceObject maintObj = alg.fetchIdMaintenanceObject();
            if (maintObj.hasNonFlagStatusField()) {
                return;
            }

            ServerMessage message = MessageRepository
                    .transtionNotAlloweIfMODoesNotSupportBO();
            addValidationError(message, MaintenanceObjectAlgorithm.properties.id);

        }
    }

    public static final ValidationRule validateConcurrentBatchControl() {
        return new CustomRule(
                        "Maintenance Object Option: Warn concurrent batch control for State and Periodic Monitor Process",
                        "Warn concurrent batch control for State and Periodic Monitor Process",
                        ValidateConcurrentBatchControl.class);
    }

    /**
     * Pairwise check: two options with equal values, where one has the state monitor type and the
     * other the periodic monitor type, are reported. The test covers either order, and because
     * each pair is visited both ways a clash is reported twice.
     */
    public static class ValidateConcurrentBatchControl
    extends AbstractMODoubleOptionTypeValidation {

        @Override
        void validateOptions(SimpleMOInfo moInfo, MaintenanceObjectOption outer,
                MaintenanceObjectOptionTypeLookup outerOptionType,
                String outerValue, MaintenanceObjectOption inner,
                MaintenanceObjectOptionTypeLookup innerOptionType,
                String innerValue) {
            // Unequal values end the check before any type test.
            if (!innerValue.equals(outerValue)) {
                return;
            }
            if ((innerOptionType.isStateMonitorProcess() && outerOptionType.isPeriodicMonitorProcess())
                    || (outerOptionType.isStateMonitorProcess() && innerOptionType.isPeriodicMonitorProcess())) {
                // The message carries the outer option's value as stored.
                addValidationError(MessageRepository.concurrentBatchControl(
                        outer.fetchIdMaintenanceObjectOptionValue()), MaintenanceObject.properties.options);
            }
        }

    }

    public static final ValidationRule validateBatchControl() {
        return new CustomRule(
                "Maintenance Object Option: Warn batch control must be valid",
                "Warn batch control must be valid", ValidateBatchControl.class);
    }

    /**
     * Monitor process options of either kind must name an existing batch control; the option value
     * is used directly as the batch control id.
     */
    public static class ValidateBatchControl
    extends AbstractMOOptionTypeValidation {

        @Override
        void validateOption(SimpleMOInfo moInfo, MaintenanceObjectOption moOption,
                MaintenanceObjectOptionTypeLookup optionType, String value) {
            if (optionType.isPeriodicMonitorProcess()
                    || optionType.isStateMonitorProcess()) {
                BatchControl_Id batchControlId = new BatchControl_Id(value);

                if (batchControlId.getEntity() == null) {
                    addValidationError(
                            MessageRepository.validateBatchControl(value),
                            MaintenanceObject.properties.options);
                }
            }
        }
    }
    
    public static final ValidationRule validateFKReference() {
        return new CustomRule(
                "Maintenance Object Option: Warn Foreign Key Reference must be valid",
                "Warn Foreign Key Reference must be valid",
                ValidateForeignKeyReference.class);
    }
    
    /**
     * Foreign key reference options must name an existing foreign key reference; other option
     * types are ignored.
     */
    public static class ValidateForeignKeyReference
    extends AbstractMOOptionTypeValidation {

        @Override
        void validateOption(SimpleMOInfo moInfo, MaintenanceObjectOption moOption,
                MaintenanceObjectOptionTypeLookup optionType, String value) {
            if (optionType.isForeignKeyReference()) {
                ForeignKeyReference_Id id = new ForeignKeyReference_Id(value);
                if (id.getEntity() == null) {
                    addValidationError(
                            StandardMessages.invalidDataMissingRecord(id),
                            MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
                }
            }
        }
    }

    public static final ValidationRule validateDefaultMigrationPlan() {
        return new CustomRule(
                "Maintenance Object Option: Warn Default Migration Plan must be valid",
                "Warn Default Migration Plan must be valid and for the correct MO",
                ValidateDefaultMigrationPlan.class);
    }
    
    /**
     * Default migration plan options must name an existing plan whose primary instruction's
     * business object belongs to this same maintenance object.
     */
    public static class ValidateDefaultMigrationPlan
    extends AbstractMOOptionTypeValidation {

        @Override
        void validateOption(SimpleMOInfo moInfo, MaintenanceObjectOption moOption,
                MaintenanceObjectOptionTypeLookup optionType, String value) {
            if (optionType.isDefaultMigrationPlan()) {
                MigrationPlan_Id id = new MigrationPlan_Id(value);
                MigrationPlan migPlan = id.getEntity();

                if (migPlan == null) {
                    addValidationError(
                            StandardMessages.invalidDataMissingRecord(id),
                            MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
                }
                else {
                  // Follows plan to primary instruction to business object to its maintenance
                  // object, then compares ids with the option's own maintenance object id.
                  MaintenanceObject migPlanMo = migPlan.getPrimaryInstruction().getBusinessObject().getMaintenanceObject();
                  if (!migPlanMo.getId().equals(moOption.getId().getMaintenanceObjectId())) {
                    addValidationError(MessageRepository.migrationPlanIsNotForThisMO(migPlanMo, moOption.getId().getMaintenanceObject()),
                            MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
                }
              }
            }
        }
    }

    public static final ValidationRule validateBOReferences() {
        return new CustomRule(
                "Maintenance Object Option: Warn BO Reference must be valid",
                "Warn BO Reference must be valid", ValidateBOReferences.class);
    }

    /**
     * Physical and bundling-add BO options need an existing business object of this maintenance
     * object; erasure BO options need an existing business object of one fixed maintenance object.
     * The else-if means a type counted as physical or bundling-add never gets the erasure check.
     */
    public static class ValidateBOReferences
    extends AbstractMOOptionTypeValidation {

        @Override
        void validateOption(SimpleMOInfo moInfo, MaintenanceObjectOption moOption,
                MaintenanceObjectOptionTypeLookup optionType, String value) {
            if (optionType.isPhysicalBusinessObject() || optionType.isBundlingAddBO()) {
                BusinessObject_Id id = new BusinessObject_Id(value);
                BusinessObject bo = id.getEntity();

                if (bo == null) {
                    addValidationError(
                            StandardMessages.invalidDataMissingRecord(id),
                            MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
                } else {
                    if (!bo.getMaintenanceObject().equals(
                            moOption.fetchIdMaintenanceObject())) {
                        addValidationError(
                                MessageRepository
                                        .moOptionBOMustBeForCurrentMO(moOption),
                                MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
                    }
                }
            } else if (optionType.isErasureBO()) {
                BusinessObject_Id id = new BusinessObject_Id(value);
                BusinessObject bo = id.getEntity();

                if (bo == null) {
                    addValidationError(
                            StandardMessages.invalidDataMissingRecord(id),
                            MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
                } else {
                    // The expected maintenance object is looked up by its fixed id on every call
                    // and compared with the business object's own.
                    if (!(bo.getMaintenanceObject().equals(
                            new MaintenanceObject_Id("F1-OBJERSCH").getEntity()))) {
                        addValidationError(
                                MessageRepository.mustBeAValidErasureBo(moOption),
                                MaintenanceObjectOption.properties.maintenanceObjectOptionValue);
                    }
                }
            }
        }

    }

    public static final ValidationRule duplicateBatchControl() {
        return new CustomRule(
                        "Maintenance Object Option: Warn duplicate combination of monitor process and batch control",
                        "Warn duplicate combination of monitor process and batch control",
                        DuplicateBatchControl.class);
    }

    /**
     * Reports two options with the same monitor process type and the same value. Testing inner for
     * a monitor type and then requiring equal types means both are of one monitor kind; each
     * duplicate pair is reported from both sides.
     */
    public static class DuplicateBatchControl
    extends AbstractMODoubleOptionTypeValidation {

        @Override
        void validateOptions(SimpleMOInfo moInfo, MaintenanceObjectOption outer,
                MaintenanceObjectOptionTypeLookup outerOptionType,
                String outerValue, MaintenanceObjectOption inner,
                MaintenanceObjectOptionTypeLookup innerOptionType,
                String innerValue) {
            if (!(innerOptionType.isPeriodicMonitorProcess() || innerOptionType
                    .isStateMonitorProcess())) {
                return;
            }
            if (!innerOptionType.equals(outerOptionType)) {
                return;
            }
            if (!innerValue.equals(outerValue)) {
                return;
            }
            // The message uses the outer option's stored type rather than its effective type.
            addValidationError(MessageRepository.duplicateBatchControl(outer
                    .fetchIdMaintenanceObjectOptionValue(), outer
                    .fetchIdMaintenanceObjectOptionType().toString()), MaintenanceObject.properties.options);

        }

    }

    public static final ValidationRule validatePhysicalBoIsNonInstantiable() {
        return new CustomRule(
                "Maintenance Object Option: Warn if Physical BO is set to instantiable",
                "Physical BO must not allow new instances",
                ValidatePhysicalBoIsNonInstantiable.class);
    }

    /**
     * Warns, rather than fails, when a physical business object option names a business object
     * whose instance control allows creation.
     */
    public static class ValidatePhysicalBoIsNonInstantiable
    extends AbstractCustomValidation<MaintenanceObject> {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MaintenanceObject.properties.options };
        }

        @Override
        public void validateSave(MaintenanceObject changedBusinessEntity,
                ChangeDetail changeDetail) {
            if (isBeingDeleted()) {
                return;
            }

            if (isNull(changedBusinessEntity)) {
                return;
            }

            MaintenanceObjectOptions moOptions = changedBusinessEntity
                    .getOptions();

            Iterator<MaintenanceObjectOption> moOptionIterator = moOptions
                    .iterator();
            MaintenanceObjectOption moOpt = null;
            while (moOptionIterator.hasNext()) {
                moOpt = moOptionIterator.next();
                // Compares the stored option type; this class does not extend the option-type
                // base, so no replacement type is resolved here.
                if (MaintenanceObjectOptionTypeLookup.constants.PHYSICAL_BUSINESS_OBJECT
                        .equals(moOpt.fetchIdMaintenanceObjectOptionType())) {
                    if (isBoInstantiable(moOpt
                            .fetchIdMaintenanceObjectOptionValue().trim())) {
                        String params = moOpt
                                .fetchIdMaintenanceObjectOptionValue().trim();
                        addValidationWarning(
                                MessageRepository.instanceControlPhysicalBo(params),
                                MaintenanceObject.properties.options);
                        // Stops after the first offending option, so at most one warning is raised
                        // however many options qualify.
                        break;
                    }
                }
            }

        }

        /**
         * A missing business object counts as not instantiable, so no warning is raised for it
         * here.
         */
        private boolean isBoInstantiable(String physicalBoName) {
            BusinessObject boEntity = new BusinessObject_Id(physicalBoName)
                    .getEntity();
            if (boEntity == null || !(boEntity.getInstanceControl().isAllowCreation()))
                return false;

            return true;
        }

    }

    public static final ValidationRule warnOfMultipleMaintObjectsForService() {
        return new CustomRule(
                        "Maintenance Object: Multiple Maint Objects exist for service",
                        "Multiple Maintenance Objects exist for service, some need Auxiliary MO option",
                        WarnOfMultipleMaintObjectsForService.class);
    }

    /**
     * Warns when the metadata service named by the object's service name has more than one default
     * maintenance object candidate.
     */
    public static class WarnOfMultipleMaintObjectsForService
    extends AbstractCustomValidation<MaintenanceObject> {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MaintenanceObject.properties.options };
        }

        @Override
        public void validateSave(MaintenanceObject changedBusinessEntity,
                ChangeDetail changeDetail) {
            if (isBeingDeleted()) {
                return;
            }

            if (isNull(changedBusinessEntity)) {
                return;
            }
            MetaDataService_Id svcId = new MetaDataService_Id(
                    changedBusinessEntity.getServiceName());

            // Ends quietly when the id is null or resolves to no service.
            if (isNull(svcId)) {
                return;
            }
            MetaDataService mdService = svcId.getEntity();
            if (isNull(mdService)) {
                return;
            }
            List<MaintenanceObject_Id> mosForService =
                    MetaDataServiceInfoCache.getDefaultMaintenanceObjectCandidates(mdService);

            // Zero or one candidate raises nothing; two or more raise a single warning against the
            // options property.
            if (mosForService.size() > 1) {
                addValidationWarning(MessageRepository.multipleMOsExistForServiceName(),
                        getValidatedProperties());
            }

        }

    }

}
