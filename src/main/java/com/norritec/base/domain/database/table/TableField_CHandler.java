/*
 * Declares the change-handling validation for table fields. getValidationRules assembles nine
 * rules, each either a RequireRule built from property conditions or a CustomRule naming one of
 * the nested AbstractCustomValidation classes that does the check. The nested validations cover
 * several concerns: audit switches on version fields, on language-table key fields and on
 * key-field updates; a required audit table; warnings when maintenance objects using the table
 * carry a physical or bundling-add business object option; and blocking field adds, deletes and
 * nullable changes once generation status is ready-to-generate or generated. They also cover work
 * fields and deleting fields still used by constraints or indexes.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

public class TableField_CHandler extends AbstractChangeHandler<TableField> {

   @Override
   public ValidationRule[] getValidationRules() {

      // Builds a fresh array on each call; the bundling-add rule is constructed inline, while the
      // other eight come from the public static factories below, which can also be referenced on
      // their own.
      return new ValidationRule[] { auditSwitchInvalidForFieldVersionRule(),
            auditSwitchInvalidForLanguageTableRule(),
            auditSwitchUpdateInvalidForPKFieldRule(),
            auditTableMustBeSpecifiedForCheckedAuditSwitchesRule(),
            newOrDeletedTableFieldsMayRequirePhysicalBOUpdate(),
            new CustomRule("TableField: newlyRequiredTableFieldsMayRequireBundlingBOUpdate",
                  "Changed required table fields may require bundling BO update",
                  ValidateNewlyRequiredTableFieldsMayRequireBundlingBOUpdate.class),
            validateTableFieldChangesWhenGenStatusNotPending(),
            validateTableFieldCannotBeAWorkField(),
            validateFieldReferencedByIndexOrConstraintCannotBeDeleted() };

   }

   /**
    * Wraps ValidateNewOrDeletedTableFieldsMayRequirePhysicalBOUpdate, whose add and delete hooks
    * raise the warning; a change to an existing field does not reach it.
    */
   public static ValidationRule newOrDeletedTableFieldsMayRequirePhysicalBOUpdate() {

      return new CustomRule(
            "TableField: newOrDeletedTableFieldsMayRequirePhysicalBOUpdate",
            "Added table fields may require physical BO update",
            ValidateNewOrDeletedTableFieldsMayRequirePhysicalBOUpdate.class);
   }

   /**
    * Warns when a field's isRequired flag flips and the table belongs to at least one maintenance
    * object that has a bundling-add business object option.
    */
   public static class ValidateNewlyRequiredTableFieldsMayRequireBundlingBOUpdate extends
         AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { TableField.properties.id };
      }

      @Override
      public void validateChangeOnly(TableField changedBusinessEntity,
            DataTransferObject<TableField> theOldDTO) {

         // The old DTO holds the values before the change; comparing its isRequired with the
         // entity's is what separates a toggle from other edits.
         TableField_DTO oldDTO = (TableField_DTO) theOldDTO;

         // validate only if MANDATORY property was updated
         if (oldDTO.getIsRequired().equals(changedBusinessEntity.getIsRequired())) {
            return;
         }

         // Selects options of the given type whose maintenance object also lists this table in
         // MaintenanceObjectTable; the correlated exists subquery matches on the
         // maintenance-object part of both composite ids, so two maintenance objects each with a
         // bundling-add option give two list entries.
         Query<MaintenanceObjectOption> moOptionQuery = createQuery(
               "from MaintenanceObjectOption moOpt where moOpt.id.maintenanceObjectOptionType = :bundAddBOType "
                     + "and exists (select moTable.id from MaintenanceObjectTable moTable "
                     + "where moTable.id.maintenanceObject = moOpt.id.maintenanceObject and moTable.id.table = :table)",
               this.getClass().getSimpleName());
         moOptionQuery.bindLookup("bundAddBOType",
               MaintenanceObjectOptionTypeLookup.constants.BUNDLING_ADD_B_O);
         moOptionQuery.bindEntity("table", changedBusinessEntity.fetchIdTable());
         List<MaintenanceObjectOption> bundAddBoOptions = moOptionQuery.list();

         if (bundAddBoOptions.isEmpty()) {
            return;
         }

         ServerMessage warning = MessageRepository.warnNewlyRequiredTableFieldRequiresBundleAddBOChange(
               changedBusinessEntity, bundAddBoOptions);
         // Uses addValidationWarning rather than addValidationError and ties it to the id property
         // that getValidatedProperties declares.
         addValidationWarning(warning, TableField.properties.id);

      }

   }

   /**
    * Same query shape as the bundling check, but for the physical business object option type, and
    * run on add and on delete instead of on a change; both paths go through
    * warnIfAnyMOForTableHasPhysicalBO.
    */
   public static class ValidateNewOrDeletedTableFieldsMayRequirePhysicalBOUpdate extends
         AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { TableField.properties.id };
      }

      @Override
      public void validateAdd(TableField newEntity) {

         warnIfAnyMOForTableHasPhysicalBO(newEntity.getId());
      }

      @Override
      public void validateDelete(DataTransferObject<TableField> oldDTO) {

         // On delete only the old DTO exists, so its id supplies the table.
         warnIfAnyMOForTableHasPhysicalBO(((TableField_DTO) oldDTO).getId());
      }

      /**
       * Takes the composite id so the add path (live entity) and the delete path (old DTO) can
       * share it; only the table part of the id feeds the query.
       */
      private void warnIfAnyMOForTableHasPhysicalBO(TableField_Id tableFieldId) {

         Query<MaintenanceObjectOption> moOptionQuery = createQuery(
               "from MaintenanceObjectOption moOpt where moOpt.id.maintenanceObjectOptionType = :physBOType "
                     + "and exists (select moTable.id from MaintenanceObjectTable moTable "
                     + "where moTable.id.maintenanceObject = moOpt.id.maintenanceObject and moTable.id.table = :table)",
               this.getClass().getSimpleName());
         moOptionQuery.bindLookup("physBOType",
               MaintenanceObjectOptionTypeLookup.constants.PHYSICAL_BUSINESS_OBJECT);
         moOptionQuery.bindEntity("table", tableFieldId.getTable());
         List<MaintenanceObjectOption> physBoOptions = moOptionQuery.list();

         if (physBoOptions.isEmpty()) {
            return;
         }

         // The whole option list goes into one message, so a single warning covers every matching
         // maintenance object.
         ServerMessage warning = MessageRepository.warnAddedDeletedTableFieldRequiresPhysicalBOChange(
               tableFieldId, physBoOptions);
         addValidationWarning(warning, TableField.properties.id);

      }

   }

   /**
    * Requires auditTableId on the parent table whenever any audit switch is true; for example
    * isAuditUpdate true with delete and insert false still satisfies the or-chain, so a blank
    * audit table fails with auditTableMustBeSpecified.
    */
   public static final ValidationRule auditTableMustBeSpecifiedForCheckedAuditSwitchesRule() {

      Condition auditDeleteChecked = TableField.properties.isAuditDelete.isTrue();
      Condition auditUpdateChecked = TableField.properties.isAuditUpdate.isTrue();
      Condition auditInsertChecked = TableField.properties.shouldAuditInsert.isTrue();

      // With all three switches false the condition is false and the requirement is not applied.
      Condition condition = auditDeleteChecked.or(auditUpdateChecked).or(auditInsertChecked);

      return RequireRule.ifConditionTrue("TableField: Validate audit table",
            "Audit table must be specified when audit switches are checked",
            TableField.properties.lookOnParentTable().auditTableId, condition,
            MessageRepository.auditTableMustBeSpecified());
   }

   public static final ValidationRule auditSwitchInvalidForFieldVersionRule() {

      return new CustomRule("TableField: validate Audit Switches",
            "Audit Switch not valid if PK field is Version", ValidateFieldVersion.class);

   }

   /**
    * Rejects every checked audit switch when the underlying Field is a version field; each switch
    * is reported on its own property, so a version field with all three on produces three errors.
    */
   public static class ValidateFieldVersion extends AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { TableField.properties.shouldAuditInsert, TableField.properties.isAuditDelete,
               TableField.properties.isAuditUpdate };
      }

      @Override
      public void validateAddOrChange(TableField tableField, DataTransferObject<TableField> oldDTO) {

         Field field = tableField.fetchIdField();

         // A table field whose Field cannot be fetched is not checked here.
         if (field == null) return;

         if (field.isVersionField()) {
            validateFalse(tableField.getIsAuditDelete(), TableField.properties.isAuditDelete);
            validateFalse(tableField.getIsAuditUpdate(), TableField.properties.isAuditUpdate);
            validateFalse(tableField.getShouldAuditInsert(), TableField.properties.shouldAuditInsert);
         }
      }

      /**
       * Adds the version-field error against the given property only when the flag is true; a
       * false flag adds nothing.
       */
      private void validateFalse(Bool bool, BooleanProperty property) {

         if (bool.isTrue()) {
            addValidationError(MessageRepository.auditSwitchesInvalidForVersionField(), property);
         }
      }
   }

   public static final ValidationRule auditSwitchInvalidForLanguageTableRule() {

      return new CustomRule("TableField: validate Audit Switches",
            "Audit Switch not valid if PK field is on language table",
            ValidateFieldInLanguageTable.class);
   }

   /**
    * Rejects audit switches on primary-key fields of language tables, exempting the table for
    * which isTheLanguageTable is true.
    */
   public static class ValidateFieldInLanguageTable extends AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { TableField.properties.shouldAuditInsert, TableField.properties.isAuditDelete,
               TableField.properties.isAuditUpdate };
      }

      @Override
      public void validateAddOrChange(TableField tableField, DataTransferObject<TableField> oldDTO) {

         Table table = tableField.fetchIdTable();

         // Returns before the isALanguageTable test, so that one table never reaches it.
         if (table.isTheLanguageTable()) return;

         // Both conditions are needed: a non-key field on a language table, or a key field on an
         // ordinary table, keeps its switches.
         if (table.isALanguageTable() && tableField.isPKField()) {
            validateFalse(tableField.getIsAuditUpdate(), TableField.properties.isAuditUpdate);
            validateFalse(tableField.getIsAuditDelete(), TableField.properties.isAuditDelete);
            validateFalse(tableField.getShouldAuditInsert(), TableField.properties.shouldAuditInsert);
         }
      }

      /**
       * Same pattern as ValidateFieldVersion.validateFalse, differing only in the message it adds.
       */
      private void validateFalse(Bool val, BooleanProperty property) {

         if (val.isTrue())
            addValidationError(MessageRepository.auditSwitchesInvalidLanguageTable(), property);
      }
   }

   public static final ValidationRule auditSwitchUpdateInvalidForPKFieldRule() {

      return new CustomRule("TableField: validate Audit Switch Update",
            "Audit Switch Update not valid if PK field", ValidateAuditSwitchUpdateForPKField.class);
   }

   /**
    * Applies on any table: a primary-key field may not have isAuditUpdate set, while insert and
    * delete auditing are left to the other rules.
    */
   public static class ValidateAuditSwitchUpdateForPKField extends
         AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { TableField.properties.isAuditUpdate };
      }

      @Override
      public void validateAddOrChange(TableField tableField, DataTransferObject<TableField> oldDTO) {

         // isPKField is true only when the parent table has a primary-key constraint containing
         // this field, so a table without one never triggers this error.
         if (tableField.isPKField() && tableField.getIsAuditUpdate().isTrue()) {
            addValidationError(MessageRepository.auditSwitchUpdateInvalidForPKField(),
                  TableField.properties.isAuditUpdate);
         }

      }
   }

   public static final ValidationRule validateTableFieldChangesWhenGenStatusNotPending() {

      return new CustomRule(
            "Table Field: Validate Table Field Changes",
            "If Table Fields are being modified, Table Generated Status Flag should be set to Pending",
            ValidateTableFieldChangesWhenGenStatusNotPending.class);
   }

   /**
    * When the table's generation status is ready-to-generate or generated, blocks adding or
    * deleting fields and changing isNullable on an existing field; under any other status these
    * edits pass.
    */
   public static class ValidateTableFieldChangesWhenGenStatusNotPending extends
         AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { TableAdditionalAttribute.properties.generationStatus,
               Table.properties.fields };
      }

      @Override
      public void validateAddOrChange(TableField tableField, DataTransferObject<TableField> oldDTO) {

         GenerationStatusLookup tableGenStatus = null;
         // Only the first additional-attribute entry is consulted; a table with none returns early
         // with no check.
         TableTableAdditionalAttributes tableAddtlAttributes = tableField.fetchIdTable()
               .getTableAdditionalAttributes();

         if (tableAddtlAttributes.isEmpty()) {
            return;
         }

         TableAdditionalAttribute tableAddtlAttribute = tableAddtlAttributes.iterator().next();
         tableGenStatus = tableAddtlAttribute.getGenerationStatus();

         // The prior state comes from fetchTableFieldDtoDiffSession rather than the oldDTO
         // parameter, and is null when no entity exists for the id.
         TableField_DTO oldTableFieldDto = fetchTableFieldDtoDiffSession(tableField.getId());

         // An existing field with no prior record is skipped; a field being added continues even
         // though its lookup is null.
         if (!tableField.isBeingAdded() && oldTableFieldDto == null) {
            return;
         }

         // Example: status Generated, existing field, isNullable true before and false now, so the
         // inner branch raises the nullable error naming the trimmed field and table ids. Same
         // status with a new field raises the add-or-delete error instead.
         if (tableGenStatus.isReadyToGenerate() || tableGenStatus.isGenerated()) {

            // Given the early return above, reaching the else means the field is being added.
            if (!tableField.isBeingAdded() && oldTableFieldDto != null) {

               // check if IsNullable coulmn is being modified
               if (!oldTableFieldDto.getIsNullable().equals(tableField.getIsNullable())) {

                  addValidationError(
                        MessageRepository
                              .cannotUpdateTableFieldNullablePropertyIfTableGenStatusIsNotPending(
                                    tableField.fetchIdField().getId().getTrimmedValue(),
                                    tableField.fetchIdTable().getId().getTrimmedValue()),
                        Table.properties.fields);
               }

            } else {
               addValidationError(
                     MessageRepository
                           .cannotAddOrDeleteTableFieldsIfGenStatusIsNotPending(tableField
                                 .fetchIdTable().getId().getTrimmedValue()),
                     Table.properties.fields);
            }
         }
      }

      @Override
      public void validateDelete(@SuppressWarnings("rawtypes") DataTransferObject oldDto) {

         // Deletion has no live entity, so the table comes from the old DTO's id.
         TableField_DTO tableFieldDto = (TableField_DTO) oldDto;
         TableTableAdditionalAttributes tableAdditionalAttributes = tableFieldDto.getId()
               .getTable().getTableAdditionalAttributes();

         // No additional attributes means no generation status to enforce, matching the empty
         // check in validateAddOrChange.
         if (!tableAdditionalAttributes.iterator().hasNext()) {
            return;
         }

         TableAdditionalAttribute tableAdditionalAttribute = tableAdditionalAttributes.iterator()
               .next();
         GenerationStatusLookup tableGenStatus = tableAdditionalAttribute.getGenerationStatus();

         // Any deletion at these statuses fails, whichever field it is.
         if (tableGenStatus.isReadyToGenerate() || tableGenStatus.isGenerated()) {

            addValidationError(
                  MessageRepository
                        .cannotAddOrDeleteTableFieldsIfGenStatusIsNotPending(tableFieldDto.getId()
                              .getTable().getId().getTrimmedValue()), Table.properties.fields);

         }
      }

   }

   /**
    * Runs the lookup in a SessionExecutable passed to doInNewSession, tagged with this class's
    * simple name; the id is final because the anonymous class captures it. Returns the entity's
    * DTO, or null when getEntity finds nothing.
    */
   private static TableField_DTO fetchTableFieldDtoDiffSession(final TableField_Id tableFieldId) {

      SessionExecutable<TableField_DTO> executable = new SessionExecutable<TableField_DTO>() {

         @Override
         public TableField_DTO execute() {

            TableField entity = tableFieldId.getEntity();
            if (entity == null) {
               return null;
            }
            return entity.getDTO();
         }
      };

      return executable.doInNewSession(TableField_CHandler.class.getSimpleName());
   }

   public static final ValidationRule validateTableFieldCannotBeAWorkField() {

      return new CustomRule("Table Field: Validate Table Field",
            "A table field cannot be a work field",
            ValidateTableFieldCannotBeAWorkField.class);
   }

   /**
    * On save, checks whether the referenced Field is marked as a work field and, if so, adds a
    * warning naming the field's trimmed id against isWorkField.
    */
   public static class ValidateTableFieldCannotBeAWorkField extends
         AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { Field.properties.isWorkField };
      }

      @Override
      public void validateSave(TableField changedBusinessEntity, ChangeDetail changeDetail) {

         // Deletions return early, so only adds and updates reach the work-field test.
         if (changedBusinessEntity.isBeingDeleted()) return;

         Field field = changedBusinessEntity.fetchIdField();
         if (field.getIsWorkField().isTrue()) {
            addValidationWarning(
                  MessageRepository.cannotAddWorkFieldToATable(field.getId().getTrimmedValue()),
                  Field.properties.isWorkField);
         }

      }
   }

   public static final ValidationRule validateFieldReferencedByIndexOrConstraintCannotBeDeleted() {

      return new CustomRule(
            "Table Field: Validate Table Field deletion",
            "A table field cannot be deleted if it is referenced by a constraint or index",
            ValidateTableFieldCannotBeDeletedIfItIsConstraintFieldOrIndexField.class);
   }

   /**
    * On delete, finds the table's constraints and indexes containing the field and raises one
    * error for each non-empty list, naming only its first match; a field in two indexes and one
    * constraint gives two errors.
    */
   public static class ValidateTableFieldCannotBeDeletedIfItIsConstraintFieldOrIndexField extends
         AbstractCustomValidation<TableField> {

      @Override
      public Property[] getValidatedProperties() {

         return new Property[] { Field.properties.isWorkField };
      }

      @Override
      public void validateDelete(@SuppressWarnings("rawtypes") DataTransferObject oldDTO) {

         TableField_DTO tableFieldDTO = (TableField_DTO) oldDTO;
         TableField_Id tableFieldId = tableFieldDTO.getId();

         Table table = tableFieldId.getTable();
         Field field = tableFieldId.getField();

         List<Constraint> constraints = table.getConstraintsWithField(field);
         if (!constraints.isEmpty()) {
            addValidationError(
                  MessageRepository.tableFieldCannotBeDeletedWhenReferenceByTableConstraint(field,
                        constraints.iterator().next()), Table.properties.fields);
         }

         List<Index> indexes = table.getIndexesWithField(field);
         if (!indexes.isEmpty()) {
            addValidationError(
                  MessageRepository.tableFieldCannotBeDeletedWhenReferenceByTableIndex(field,
                        indexes.iterator().next()), Table.properties.fields);

         }
      }
   }

   /**
    * Before a new field is added, a blank extract translation lookup value is replaced by NO; any
    * other value passes unchanged.
    */
   @Override
   public void prepareToAdd(DataTransferObject<TableField> newDTO) {
      TableField_DTO tableFieldDto = (TableField_DTO) newDTO;

      if (tableFieldDto.getF1ExtractTranslation().isBlankLookupValue())
         tableFieldDto.setF1ExtractTranslation(ExtractTranslationLookup.constants.NO);
   }

}
