package com.norritec.base.domain.migration;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.object.MigrationObject_Id;
import com.norritec.base.domain.migration.plan.MigrationPlanInstruction;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Static factories for the messages of configuration migration. Each method fixes a message number
 * of {@link MigrationMessages} and the order of its parameters.
 */
public class MessageRepository extends MigrationMessages {

  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The algorithm is not one of the algorithms this instruction may use.
   */
  public static ServerMessage algorithmCodeIsInvalid(Algorithm_Id algorithmId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(algorithmId == null ? "" : algorithmId.getTrimmedValue());
    return getInstance().getMessage(ALGORITHM_CODE_IS_INVALID, params);
  }

  /**
   * An algorithm named by the migration file does not exist.
   */
  public static ServerMessage algorithmDoesNotExist(Algorithm_Id algorithmId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(algorithmId == null ? "" : algorithmId.getTrimmedValue());
    return getInstance().getMessage(ALGORITHM_DOES_NOT_EXIST, params);
  }

  /**
   * An instruction selecting its entities by algorithm must name the algorithm.
   */
  public static ServerMessageTemplate algorithmIsRequiredIfSelectTypeIsAlgorithm() {
    return getInstance().getDeclarativeMessage(ALGORITHM_IS_REQUIRED_IF_SELECT_TYPE_IS_ALGORITHM, new ServerMessageParameter[] {});
  }

  /**
   * An instruction selecting specific keys must list at least one entity.
   */
  public static ServerMessageTemplate atLeastOnePKEntityRecordShouldExist() {
    return getInstance().getDeclarativeMessage(AT_LEAST_ONE_PK_ENTITY_RECORD_SHOULD_EXISTS_IF_SELECT_TYPE_IS_HARDCODED, new ServerMessageParameter[] {});
  }

  /**
   * The business object of the entity could not be determined.
   */
  public static ServerMessage businessObjectCannotBeDetermined(MaintenanceObject maintenanceObject, EntityId entityId) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(maintenanceObject.getId());
    params.addEntityIdValues(entityId);
    return getInstance().getMessage(BUSINESS_OBJECT_CANNOT_BE_DETERMINED, params);
  }

  /**
   * The changes of the migration object could not be applied.
   */
  public static ServerMessage changesCannotBeApplied() {
    return getInstance().getMessage(CHANGES_CANNOT_BE_APPLIED);
  }

  /**
   * Comments are only allowed on entity list requests.
   */
  public static ServerMessageTemplate commentNotAllowedUnlessEntityList() {
    return getInstance().getDeclarativeMessage(COMMENTS_ONLY_ALLOWED_FOR_ENTITY_LIST, new ServerMessageParameter[] {});
  }

  /**
   * The export file could not be written.
   */
  public static ServerMessage couldNotWriteExportFile() {
    return getInstance().getMessage(EXCEPTION_WRITING_TO_EXPORT_FILE);
  }

  /**
   * The entity found by its logical key has another id than the imported one.
   */
  public static ServerMessage entityIdIsDifferent(EntityId importedId) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(importedId);
    return getInstance().getMessage(DIFFERENT_ENTITY_ID_FOUND_BY_LOGICAL_ID, params);
  }

  /**
   * An instruction of an entity list request must list exactly one entity.
   */
  public static ServerMessageTemplate entityListInstructionMustSpecifyExactlyOneKey() {
    return getInstance().getDeclarativeMessage(ENTITY_LIST_REQUIRES_EXACTLY_ONE_ENTITY, new ServerMessageParameter[] {});
  }

  /**
   * An instruction of an entity list request must select specific keys.
   */
  public static ServerMessageTemplate entityListInstructionMustUseSpecificKeySelection() {
    return getInstance().getDeclarativeMessage(ENTITY_LIST_REQUIRES_SPECIFIC_KEY_SELECTION, new ServerMessageParameter[] {});
  }

  /**
   * The entity is not of the maintenance object of the instruction.
   */
  public static ServerMessage entityMoAndInstrMoDontMatch(MaintenanceObject maintenanceObject, EntityId entityId, MigrationPlanInstruction instruction) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(maintenanceObject.getId());
    params.addEntityIdValues(entityId);
    params.addEntityIdValues(instruction.getBusinessObject().getMaintenanceObject().getId());
    return getInstance().getMessage(ENTITY_MAINT_OBJ_DOESNT_MATCH_INSTRUCTION_MAINT_OBJ, params);
  }

  /**
   * An error occurred while the changes were applied.
   */
  public static ServerMessage errorApplyingChanges() {
    return getInstance().getMessage(ERROR_APPLYING_CHANGES);
  }

  /**
   * An error occurred while the imported data was compared.
   */
  public static ServerMessage errorComparingImportData() {
    return getInstance().getMessage(ERROR_COMPARING_IMPORT_DATA);
  }

  /**
   * The imported data could not be read.
   */
  public static ServerMessage errorParsingImportData() {
    return getInstance().getMessage(ERROR_PARSING_IMPORT_DATA);
  }

  /**
   * The import file does not exist.
   */
  public static ServerMessage fileDoesNotExist(String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(FILE_NOT_FOUND, params);
  }

  /**
   * Migration objects of the data set are still awaiting review.
   */
  public static ServerMessage migrationObjectsAreStillAwaitingReview() {
    return getInstance().getMessage(MIGRATION_OBJECTS_STILL_AWAITING_REVEW);
  }

  /**
   * The data set has no objects left to apply.
   */
  public static ServerMessage noMoreObjectsToApply() {
    return getInstance().getMessage(NO_MORE_OBJECTS_TO_APPLY);
  }

  /**
   * The migration request selected no objects to export.
   */
  public static ServerMessage noObjectsExported(MigrationRequest migrationRequest) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(migrationRequest.getId());
    return getInstance().getMessage(NO_OBJECTS_TO_EXPORT, params);
  }

  /**
   * Objects of the data set are still being applied.
   */
  public static ServerMessage objectApplyInProcess(String status) {
    MessageParameters params = new MessageParameters();
    params.addRawString(status);
    return getInstance().getMessage(OBJECT_APPLY_IN_PROCESS, params);
  }

  /**
   * The data set of the object is not ready for apply.
   */
  public static ServerMessage objectApplyNotReady() {
    return getInstance().getMessage(OBJECT_APPLY_NOT_READY);
  }

  /**
   * The entity to export does not exist.
   */
  public static ServerMessage objectDoesNotExistToExport(MaintenanceObject maintenanceObject, EntityId entityId) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(maintenanceObject.getId());
    params.addEntityIdValues(entityId);
    return getInstance().getMessage(OBJECT_DOES_NOT_EXIST_FOR_EXPORT, params);
  }

  /**
   * A change of an object not owned by the system owner needs the object to exist in the target.
   */
  public static ServerMessage objectNotOwnedBySystemOwnerDoesNotExist() {
    return getInstance().getMessage(OBJECT_NOT_OWNED_BY_SYSTEM_OWNER_DOES_NOT_EXIST);
  }

  /**
   * A change of a row not owned by the system owner needs its parent row to exist in the target.
   */
  public static ServerMessage objectNotOwnedBySystemOwnerParentRowDoesNotExist(Table_Id tableId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(tableId == null ? "" : tableId.getTrimmedValue());
    return getInstance().getMessage(OBJECT_NOT_OWNED_BY_SYSTEM_OWNER_PARENT_ROW_DOES_NOT_EXIST, params);
  }

  /**
   * The migrated object, or an object it refers to, does not exist.
   */
  public static ServerMessage objectOrRelatedObjectDoesNotExistToValidate(MaintenanceObject maintenanceObject, EntityId entityId) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(maintenanceObject.getId());
    params.addEntityIdValues(entityId);
    return getInstance().getMessage(MIGRATED_OR_REFERENCED_OBJECT_DOES_NOT_EXIST, params);
  }

  /**
   * The object shares a row with another object and must be applied with its transaction.
   */
  public static ServerMessage objectSharesRow() {
    return getInstance().getMessage(OBJECT_SHARES_A_ROW_MUST_APPLY_IN_TRANS);
  }

  /**
   * The owner of a row can not be changed by a migration.
   */
  public static ServerMessage ownerFlagCannotBeChanged(Table_Id tableId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(tableId == null ? "" : tableId.getTrimmedValue());
    return getInstance().getMessage(OWNER_FLAG_CANNOT_BE_CHANGED, params);
  }

  /**
   * A reference id is only allowed on entity list requests.
   */
  public static ServerMessageTemplate referenceIdNotAllowedUnlessEntityList() {
    return getInstance().getDeclarativeMessage(REFERENCE_ID_ONLY_ALLOWED_FOR_ENTITY_LIST, new ServerMessageParameter[] {});
  }

  /**
   * A migration request holds either plans or requests, not both.
   */
  public static ServerMessageTemplate requestCannotIncludePlansAndRequests() {
    return getInstance().getDeclarativeMessage(MIGRATION_REQUEST_CANNOT_INCLUDE_PLANS_AND_REQUESTS, new ServerMessageParameter[] {});
  }

  /**
   * A migration request can not include itself.
   */
  public static ServerMessageTemplate requestCannotIncludeItself(IdProperty<MigrationRequest> requestProperty) {
    ServerMessageParameter[] messageParms = new ServerMessageParameter[] {
        new ServerMessageParameter(requestProperty),
    };
    return getInstance().getDeclarativeMessage(MIGRATION_REQUEST_CANNOT_INCLUDE_SELF, messageParms);
  }

  /**
   * Only a group request may include other requests.
   */
  public static ServerMessageTemplate requestClassificationCannotIncludeRequests(Property classificationProperty) {
    ServerMessageParameter[] messageParms = new ServerMessageParameter[] {
        new ServerMessageParameter(classificationProperty),
    };
    return getInstance().getDeclarativeMessage(MIGRATION_REQUEST_CLASSIFICATION_CANNOT_INCLUDE_REQS, messageParms);
  }

  /**
   * A group request can not hold plans.
   */
  public static ServerMessageTemplate requestGroupCannotContainPlans() {
    return getInstance().getDeclarativeMessage(MIGRATION_REQUEST_GROUP_CANNOT_INCLUDE_PLANS, new ServerMessageParameter[] {});
  }

  /**
   * An instruction selecting its entities by SQL must hold the statement.
   */
  public static ServerMessageTemplate sqlStatementIsRequiredIfSelectTypeIsSqlStatement() {
    return getInstance().getDeclarativeMessage(SQL_STATEMENT_IS_REQUIRED_IF_SELECT_TYPE_IS_SQL_STATEMENT, new ServerMessageParameter[] {});
  }

  /**
   * A generated SQL statement is too long.
   */
  public static ServerMessage sqlTooLong() {
    return getInstance().getMessage(GENERATED_SQL_STATEMENT_TOO_LONG);
  }

  /**
   * A table of the migration file does not exist.
   */
  public static ServerMessage tableDoesNotExist(Table_Id tableId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(tableId == null ? "" : tableId.getTrimmedValue());
    return getInstance().getMessage(TABLE_DOES_NOT_EXIST, params);
  }

  /**
   * The data set of the transaction is not ready for apply.
   */
  public static ServerMessage transactionApplyNotReady() {
    return getInstance().getMessage(TRANSACTION_APPLY_NOT_READY);
  }

  /**
   * The version of the migration file is not supported.
   */
  public static ServerMessage unsupportedFileFormat(int fileVersion) {
    MessageParameters params = new MessageParameters();
    params.addLong(fileVersion);
    return getInstance().getMessage(UNSUPPORTED_FILE_FORMAT, params);
  }

  /**
   * The entity was changed by the import of a migration object.
   */
  public static ServerMessage updatedByMigration(MigrationDataSet_Id dataSetId, MigrationTransaction_Id transactionId, MigrationObject_Id objectId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(dataSetId == null ? "" : dataSetId.getTrimmedValue());
    params.addRawString(transactionId == null ? "" : transactionId.getTrimmedValue());
    params.addRawString(objectId == null ? "" : objectId.getTrimmedValue());
    return getInstance().getMessage(OBJECT_CHANGED_BY_MIGRATION_IMPORT, params);
  }

  /**
   * Validation errors occurred while the changes were applied.
   */
  public static ServerMessage validationErrorOccuredWhileApplyingChanges() {
    return getInstance().getMessage(VALIDATION_ERRORS_OCCURED_WHILE_APPLYING_CHANGES);
  }

  /**
   * A transaction is larger than the given size, which may delay its apply.
   */
  public static ServerMessage warnLargeTransaction(BigInteger largeTransactionSize) {
    MessageParameters params = new MessageParameters();
    params.addBigInteger(largeTransactionSize);
    return getInstance().getMessage(LARGE_TRANSACTION_MAY_CAUSE_DELAYS, params);
  }

  /**
   * The XPath traversal criteria is not a list of equalities joined by "and".
   */
  public static ServerMessage xpathExpressionStructureInvalid(String xpath) {
    MessageParameters params = new MessageParameters();
    params.addRawString(xpath);
    return getInstance().getMessage(XPATH_EXPRESSION_STRUCTURE_INVALID, params);
  }

  /**
   * An equality of the XPath traversal criteria has no #parent expression.
   */
  public static ServerMessage xpathNeedsAParentInstruction(String xpath) {
    MessageParameters params = new MessageParameters();
    params.addRawString(xpath);
    return getInstance().getMessage(XPATH_NEEDS_A_PARENT_EXPRESSION, params);
  }

  /**
   * An equality of the XPath traversal criteria has no #this expression.
   */
  public static ServerMessage xpathNeedsAThisExpression(String xpath) {
    MessageParameters params = new MessageParameters();
    params.addRawString(xpath);
    return getInstance().getMessage(XPATH_NEEDS_A_THIS_EXPRESSION, params);
  }

  /**
   * An equality of the XPath traversal criteria must have one #parent and one #this expression.
   */
  public static ServerMessage xpathNeedsOneParentExprOneThisExpr(String xpath) {
    MessageParameters params = new MessageParameters();
    params.addRawString(xpath);
    return getInstance().getMessage(XPATH_NEEDS_ONE_PARENT_ONE_THIS_EXPRESSION, params);
  }

  /**
   * The #parent expression of the XPath traversal criteria must not end with a predicate.
   */
  public static ServerMessage xpathParentExpressionEndsInPredicate(String elementName, String predicate) {
    MessageParameters params = new MessageParameters();
    params.addRawString(elementName);
    params.addRawString(predicate);
    return getInstance().getMessage(XPATH_PARENT_EXPRESSION_MUST_NOT_END_WITH_PREDICATE, params);
  }

  /**
   * The #this expression of the XPath traversal criteria must name a field.
   */
  public static ServerMessage xpathThisExpressionMustBeField(String xpath) {
    MessageParameters params = new MessageParameters();
    params.addRawString(xpath);
    return getInstance().getMessage(XPATH_THIS_EXPRESSION_MUST_BE_FIELD, params);
  }
}
