/*
 * Turns the differences between imported maintenance-object rows and database rows into SQL DML
 * text that migration code can run later. The static entry points build an instance and run the
 * inherited compareData or compareImportedData. Its overridden hooks, handleNewRow,
 * handleUpdatedRow and handleDeletedRow, render each value through ToSQLStringFieldVisitor, append
 * a MigrationSql to the caller's list and record the row in affectedRows. postProcess then works
 * on those recorded rows. It adds version-bump UPDATEs until every affected row's parent chain up
 * to the primary row has been touched, and fails if any chain is left unbumped.
 */
package com.norritec.base.support.migration.comparison;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.datatypes.XML;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DmlStatementTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationConfigurationHelper;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.TableRowData;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.MigrationImportTargetUserCache;
import com.norritec.base.support.migration.md.TableFieldVisitor;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.migration.md.UserFKConstraintFieldsCache;
import com.norritec.base.support.migration.md.fields.AbstractCharacterBasedTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.BooleanTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.CharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.ClobTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DayofMonthTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DecimalTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DurationTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.IntegerTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.LookupTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MoneyTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MonthInYearFieldMetaData;
import com.norritec.base.support.migration.md.fields.TimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.VarCharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.XMLTypeTableFieldMetaData;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * This class is responsible for comparing the MO rows and generating the corresponding SQL statements for updating the database based
 * on the differences.
 * 
 */
public final class CreateSQLsFromMOTableCompare extends CompareMOTableRows {
  private static final Logger logger = LoggerFactory.getLogger(CreateSQLsFromMOTableCompare.class);
  /**
   * Non-key character values longer than this many characters are sent as CLOB bind values instead
   * of inline literals; a 61-character description becomes ":CLOB1" while a 60-character one is
   * quoted inline.
   */
  private static int MAX_LENGTH_CHAR_STRING_IN_SQL = 60;
  /**
   * Passed to UpdatedRowState.getParentId so a row can find its parent among the imported rows.
   */
  private MaintenanceObject maintenanceObject;

  /**
   * Set only in postProcess, from the imported data's primary table row, and used to stop the
   * parent walk and to check that the primary row was touched.
   */
  private Id primaryRowId;
  /**
   * Gives the parent table of any table in the object, which guaranteeParentRowVersionUpdated
   * needs when walking up from a child row.
   */
  private final MaintenanceObjectTableTreeNode moTableTree;
  /**
   * Keyed by row id, in the order statements were generated; key-table entries are stored with a
   * null value, so every reader must skip nulls.
   */
  private Map<Id, UpdatedRowState> affectedRows = new LinkedHashMap<Id, UpdatedRowState>();;
  /**
   * Owned by the caller; every generated statement is appended here in generation order and the
   * same list is handed back by getMigrationSQLs.
   */
  private final List<MigrationSql> migrationSQLs;
  /**
   * When true, ownership is ignored and SQL is produced for every row; when false, system-table
   * rows not owned by CM or UM are skipped or limited.
   */
  private final boolean compareNonCM;
  /**
   * May be null, in which case user foreign keys are copied as they are, with no default-user
   * substitution.
   */
  private final MigrationImportTargetUserCache.MigrationTargetUserMap importTargetUserMap;

  /**
   * Private, so instances come only from the static createSQLStrings methods; each instance serves
   * one comparison, because affectedRows and primaryRowId are never reset.
   */
  private CreateSQLsFromMOTableCompare(MaintenanceObject maintenanceObject,
      List<MigrationSql> migrationSQLs, boolean compareNonCm,
      MigrationImportTargetUserCache.MigrationTargetUserMap importTargetUserMap) {
    this.maintenanceObject = maintenanceObject;
    this.migrationSQLs = migrationSQLs;
    this.moTableTree = maintenanceObject.getTableRelationshipTree();
    this.compareNonCM = compareNonCm;
    this.importTargetUserMap = importTargetUserMap;
  }

  /**
   * Same as the target-user overload with a null user map, so user foreign key values pass through
   * unchanged.
   */
  public static void createSQLStrings(MaintenanceObject maintenanceObject,
      MOTableRowData importedData, List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs) {
    createSQLStrings(maintenanceObject, importedData, migrationSQLs, null);
  }

  public static void createSQLStrings(MaintenanceObject maintenanceObject,
      MOTableRowData importedData, List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs,
      MigrationImportTargetUserCache.MigrationTargetUserMap importTargetUserMap) {

    // Ownership filtering stays on (compareNonCM false) for all public entry points.
    CreateSQLsFromMOTableCompare newMe = new CreateSQLsFromMOTableCompare(maintenanceObject,
        migrationSQLs, false, importTargetUserMap);
    newMe.compareImportedData(importedData);
  }

  /**
   * Generates the SQL without limiting it to CM or UM owned rows.
   * 
   * @param maintenanceObject
   * @param importedData
   * @param migrationSQLs
   */
  protected static void createSQLStringsForNonCm(MaintenanceObject maintenanceObject,
      MOTableRowData importedData, List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs) {
    // Passes a null user map, so this path also never substitutes the default user.
    CreateSQLsFromMOTableCompare newMe = new CreateSQLsFromMOTableCompare(maintenanceObject,
        migrationSQLs, true, null);
    newMe.compareImportedData(importedData);
  }

  public static void createSQLStrings(MaintenanceObject maintenanceObject,
      MOTableRowData importedData, MOTableRowData existingData,
      List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs) {
    // Unlike the imported-data-only overloads, this runs compareData against the given existing
    // rows, which postProcess can use to find parent rows that need a version bump.
    CreateSQLsFromMOTableCompare newMe = new CreateSQLsFromMOTableCompare(maintenanceObject,
        migrationSQLs, false, null);
    newMe.compareData(importedData, existingData);
  }

  public static void createSQLStrings(MaintenanceObject maintenanceObject,
      MOTableRowData importedData, MOTableRowData existingData,
      List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs,
      MigrationImportTargetUserCache.MigrationTargetUserMap importTargetUserMap) {

    CreateSQLsFromMOTableCompare newMe = new CreateSQLsFromMOTableCompare(maintenanceObject,
        migrationSQLs, false, importTargetUserMap);
    newMe.compareData(importedData, existingData);
  }

  /**
   * Runs after the row handlers have filled affectedRows; it must see every inserted, updated and
   * deleted row before it decides which parents still need a version bump.
   */
  @Override
  protected void postProcess(MOTableRowData importedData, MOTableRowData dbData) {
    /**
     * If there were no affected rows, there is nothing to do.
     */

    if (affectedRows.isEmpty()) {
      return;
    }
    // Needed before the walk below, because guaranteeParentRowVersionUpdated stops when it reaches
    // this id.
    primaryRowId = importedData.getPrimaryTableRow().getId();

    /**
     * For every affected row, make sure the version of its parent row is updated as well, walking
     * up to the primary row. A copy of the entries is iterated because new parent version updates
     * are added to the affected rows along the way.
     */

    Set<Map.Entry<Id, UpdatedRowState>> entries = new HashSet<Map.Entry<Id, UpdatedRowState>>();
    // Iterating affectedRows directly would throw ConcurrentModificationException once
    // addSQLtoUpdateVersionForRow puts a parent into it. A HashSet copy also means rows are
    // processed in no fixed order, but each walk ends at an already-marked row or at the primary
    // row, so the result does not depend on that order.
    entries.addAll(affectedRows.entrySet());
    for (Map.Entry<Id, UpdatedRowState> each : entries) {
      UpdatedRowState rowState = each.getValue();
      if (null == rowState) { // Key table entries have no row state
        continue;
      }
      // Parents added during this loop are not in the copy, but the recursive call marks them
      // itself, so verifyParentRowsAreUpdated still finds them flagged.
      guaranteeParentRowVersionUpdated(rowState, importedData, dbData);
    }

    // Runs over the full affectedRows map, including parents added above, so every non-key entry
    // must now be flagged.
    verifyParentRowsAreUpdated(importedData);
  }

  /**
   * Verify a row was actually tagged as version update. This ensures we have primary rows being
   * changed and guaranteeParentRowVersionUpdated is working properly.
   * 
   * @param importedData
   */
  private void verifyParentRowsAreUpdated(MOTableRowData importedData) {
    // The primary row must have an entry with a DML type. It gets one either through its own
    // change or through a parent version bump reaching it from a child, so a missing entry means
    // the walk never arrived.
    if (affectedRows.get(primaryRowId) == null || affectedRows.get(primaryRowId).getDmlType() == null) {
      throw LoggedException.raised(logger, "Primary row is not tagged as updated!");
    }
    for (Map.Entry<Id, UpdatedRowState> each : affectedRows.entrySet()) {
      UpdatedRowState rowState = each.getValue();
      if (null == rowState) { // Key table entries have no row state
        continue;
      }
      // A false flag means guaranteeParentRowVersionUpdated never handled this row, which breaks
      // the rule that every changed row bumps its ancestors.
      if (!rowState.isParentRowVersionUpdated()) {
        throw LoggedException.raised(logger, "Parent of affected row " + each.getKey()
            + " was not updated!");
      }
    }
  }

  /**
   * Ensures the version of the parent row of the given row is updated, recursively up to the
   * primary row.
   * 
   * @param currentRowState
   * @param importedData
   * @param dbData
   */
  private void guaranteeParentRowVersionUpdated(UpdatedRowState currentRowState,
      MOTableRowData importedData, MOTableRowData dbData) {
    // Makes repeated calls cheap and ends the recursion when a chain meets a row that was already
    // handled.
    if (currentRowState.isParentRowVersionUpdated()) {
      return;
    }
    // The walk ends here; marking the primary row itself keeps verifyParentRowsAreUpdated from
    // rejecting it.
    if (currentRowState.getId().equals(primaryRowId)) {
      // The primary row has no parent row to update
      currentRowState.setParentRowVersionUpdated(true);
      return;
    }
    // The second argument is passed as true; the returned node must have a parent node, which
    // holds for any table below the primary one.
    MaintenanceObjectTableTreeNode currentTableNode = this.moTableTree.getNodeWithUniqueTable(
        currentRowState.getTableId(), true);
    Table_Id parentTableId = currentTableNode.getParentNode().getTableId();

    @SuppressWarnings("unchecked")
    Map<Id, TableRowData> parentTableRows = (Map) importedData.getRowsByTable().get(parentTableId);
    Id parentId = currentRowState.getParentId(this.maintenanceObject, parentTableRows);
    UpdatedRowState parentRowState = affectedRows.get(parentId);
    // If the parent already has its own INSERT, UPDATE, DELETE or version bump, its version is
    // already handled, so no further statement is needed and the walk stops for this row.
    if (parentRowState != null) {
      currentRowState.setParentRowVersionUpdated(true);
      return;
    }

    // Without database rows there is no current VERSION to put in the bump's WHERE clause, so the
    // change cannot be applied safely and an application error is raised.
    if (dbData == null) {
      throw new ApplicationError(MessageRepository.objectNotOwnedBySystemOwnerDoesNotExist());
    }
    // The parent row itself is not affected yet, so bump its version and continue up the tree.
    TableRowData parentDBRow = (TableRowData) ((Map) dbData.getRowsByTable().get(parentTableId)).get(parentId);
    // The parent must already exist in the database; otherwise the child change has nothing to
    // attach to and an application error names the child's table.
    if (parentDBRow == null) {
      throw new ApplicationError(MessageRepository
          .objectNotOwnedBySystemOwnerParentRowDoesNotExist(currentRowState.getTableId()));
    }

    // Adds "UPDATE parent SET VERSION = VERSION + 1 WHERE pk = … AND VERSION = n" and records the
    // parent in affectedRows. A null result means the parent table has no VERSION field.
    parentRowState = addSQLtoUpdateVersionForRow(parentTableId, parentId, parentDBRow);
    if (parentRowState == null) {
      throw LoggedException.raised(logger,
          "Parent Row isn't in the update set - some kind of coding error");
    }

    // Recurses so the grandparent is handled next; for a chain child, parent and primary, the
    // child call bumps the parent and the parent call bumps the primary row.
    guaranteeParentRowVersionUpdated(parentRowState, importedData, dbData);
    // Set only after the whole chain above is done, so an exception part-way leaves this row
    // unmarked.
    currentRowState.setParentRowVersionUpdated(true);
  }

  @Override
  protected void handleDeletedRow(Table_Id tableId, Id id, TableRowData targetRow) {
    TableMetaData tableMD = TableMetaDataCache.getTableMD(tableId);
    // Deletes of system-table rows not owned by CM or UM are dropped entirely, with no key-table
    // delete either.
    if (!generateSQL(targetRow, tableMD)) {
      if (shouldLog()) {
        logSkippedDelete(targetRow, tableMD);
      }
      return;
    }
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    StringBuilder builder = new StringBuilder();
    builder.append("DELETE FROM ");
    builder.append(tableId.getTrimmedValue());
    builder.append(" WHERE ");
    // The WHERE clause matches the primary key and the target row's current VERSION, so the delete
    // only applies if the row has not changed since it was read.
    appendPKFieldValueAndVersionConditions(builder, targetRow, tableMD, visitor);

    String sql = builder.toString();
    DmlStatementTypeLookup dmlType = DmlStatementTypeLookup.constants.DELETE;
    // Primary key values come from the target row, because a deleted row exists only on the target
    // side.
    insertMigObjSQL(tableId, dmlType, sql, visitor, getPkValues(targetRow, tableMD));
    UpdatedRowState rowState = new UpdatedRowState(targetRow, dmlType);
    affectedRows.put(id, rowState);

    // Added after the main delete, so in migrationSQLs the row's DELETE comes before the key-table
    // DELETE.
    deleteFromKeyTable(tableId, tableMD, targetRow);
  }

  /**
   * If we are not comparing the non-CM rows (via compareNonCM) then, if the table is a system table
   * and it is not owned by CM or UM then we should not generate the SQL for it.
   * 
   * @param row
   * @param tableMD
   * @return whether SQL should be generated for the row
   */
  private boolean generateSQL(TableRowData row, TableMetaData tableMD) {
    // In non-CM mode every row produces SQL regardless of owner.
    if (compareNonCM) {
      return true;
    }
    if (tableMD.isSystemTable()) {
      // The owner is read from the row through the table metadata; only system tables are
      // filtered, and rows of other tables always produce SQL.
      CustomizationOwnerLookup owner = tableMD.getRowOwner(row);
      return owner.isCm() || owner.isUm();
    }
    return true;
  }

  /**
   * Builds conditions such as "CD_ID = 'A1' AND SEQ_NUM = 3 AND VERSION = 7". Key values go
   * through the visitor, so they are quoted and escaped. VERSION is appended as the row's raw
   * value and is included only when the table has a VERSION field.
   */
  private void appendPKFieldValueAndVersionConditions(StringBuilder builder, TableRowData targetRow,
      TableMetaData tableMD, ToSQLStringFieldVisitor visitor) {
    boolean first = true;
    for (AbstractTableFieldMetaData eachField : tableMD.getPKFields()) {
      if (first) {
        first = false;
      } else {
        builder.append(" AND ");
      }
      builder.append(eachField.getFieldId().getTrimmedValue());
      builder.append(" = ");
      visitor.setValue(targetRow.get(eachField.getFieldId()));
      // The visitor must get setValue before visit, and getStringLiteral is read only afterwards,
      // because each visit overwrites the literal.
      eachField.visit(visitor);
      builder.append(visitor.getStringLiteral());
    }
    AbstractTableFieldMetaData versionMD = tableMD.getFieldMD(new Field_Id("VERSION"));
    if (versionMD != null) {
      builder.append(" AND VERSION = ");
      builder.append(targetRow.get(versionMD.getFieldId()));
    }
  }

  @Override
  protected void handleNewRow(Table_Id tableId, Id id, TableRowData sourceRow) {
    StringBuilder fieldNames = new StringBuilder();
    StringBuilder values = new StringBuilder();
    TableMetaData tableMD = TableMetaDataCache.getTableMD(tableId);
    // New system-table rows not owned by CM or UM are skipped, with an info log line only when
    // debug or standard-out tracing is on.
    if (!generateSQL(sourceRow, tableMD)) {
      if (shouldLog()) {
        logSkippedInsert(sourceRow, tableMD);
      }
      return;
    }
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    boolean first = true;
    Set<Field_Id> userFkFields = UserFKConstraintFieldsCache.getFKFieldsSetForTable(tableId);
    // Lists every field of the table, not only those with values, so missing values are written as
    // NULL or as the type's non-null default.
    for (AbstractTableFieldMetaData eachField : tableMD.getFieldMDs()) {
      Field_Id fieldId = eachField.getFieldId();
      if (first) {
        first = false;
      } else {
        fieldNames.append(", ");
        values.append(", ");
      }
      fieldNames.append(fieldId.getTrimmedValue());

      // A new row always starts at VERSION 1, whatever the source row holds; with fields CD and
      // VERSION the result is "INSERT INTO T (CD, VERSION) VALUES ('X', 1)".
      if (fieldId.getTrimmedValue().equals("VERSION")) {
        // VERSION fields always are inserted into with a value of 1
        visitor.setValue(BigInteger.ONE);
      } else {
        visitor.setValue(sourceRow.get(fieldId));
      }
      /*
       * For user foreign keys, a user that does not exist on the target is replaced by the
       * configured default user.
       */
      if (userFkFields.contains(fieldId)) {
        // Called after setValue and before visit, so a substituted default user replaces the
        // source value before it is turned into a literal.
        setDefaultUserIdConditionally(sourceRow, visitor, fieldId);
      }
      eachField.visit(visitor);
      values.append(visitor.getStringLiteral());
    }
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT INTO ");
    builder.append(tableId.getTrimmedValue());
    builder.append(" (");
    builder.append(fieldNames);
    builder.append(")");
    builder.append(" VALUES (");
    builder.append(values);
    builder.append(")");

    String sql = builder.toString();
    DmlStatementTypeLookup dmlType = DmlStatementTypeLookup.constants.INSERT;
    // The statement visitor is passed on so its CLOB values, keyed by field id, travel with the
    // statement to be bound under the :CLOBn names.
    insertMigObjSQL(tableId, dmlType, sql, visitor, getPkValues(sourceRow, tableMD));
    UpdatedRowState rowState = new UpdatedRowState(sourceRow, dmlType);
    affectedRows.put(id, rowState);

    // Called after the main INSERT is queued, so the key-table row follows its base row in
    // migrationSQLs.
    insertToKeyTable(tableId, tableMD, sourceRow);
  }

  /**
   * If the source row has a user ID set, and we have a map of target users, and that user isn't
   * on the target, then the configured default user is used instead.
   * 
   * @param sourceRow
   * @param visitor
   * @param fieldId
   */
  private void setDefaultUserIdConditionally(TableRowData sourceRow,
      ToSQLStringFieldVisitor visitor, Field_Id fieldId) {
    // Reads the source row's own value for the field; the check only starts when that value is
    // present and not blank.
    Object valueFromSourceRow = sourceRow.get(fieldId);

    String userFromSourceRow = "";
    if (valueFromSourceRow != null) {
      userFromSourceRow = valueFromSourceRow.toString();
    }
    // With no user map, as in the non-CM and default overloads, no user is checked and the value
    // is kept.
    if (StringUtilities.notEmptyOrBlank(userFromSourceRow) && importTargetUserMap != null) {

      if (!importTargetUserMap.userExists(userFromSourceRow)) {
        /*
         * Only substitute when a default user is configured.
         */
        String defaultUser = MigrationConfigurationHelper.getDefaultUser();
        // A blank or missing default leaves the visitor's current value, so the unknown source
        // user is still written.
        if (StringUtilities.notEmptyOrBlank(defaultUser)) {
          visitor.setValue(defaultUser);
        }
      }
    }
  }

  private void insertToKeyTable(Table_Id tableId, TableMetaData tableMD, TableRowData sourceRow) {
    // Only tables whose entity defines a key table need this extra row; all others return at once.
    Table_Id keyTableId = tableId.getEntity().getKeyTableId();
    if (keyTableId == null) {
      return;
    }
    List<AbstractTableFieldMetaData> pkFields = tableMD.getPKFields();
    // The key table holds one key column plus ENV_ID, so a table with several or no PK fields
    // cannot be mapped and raises a logged exception.
    if (pkFields.size() > 1) {
      throw LoggedException.raised(logger,
          "Only key tables with single key fields are supported.  Table " + tableId
              + " has more than one PK field");
    }
    if (pkFields.isEmpty()) {
      throw LoggedException.raised(logger, "There must be at least one PK field!  Table is "
          + tableId);
    }
    AbstractTableFieldMetaData keyField = pkFields.iterator().next();
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT INTO ");
    builder.append(keyTableId.getTrimmedValue());
    builder.append(" (");
    builder.append(keyField.getFieldId().getTrimmedValue());
    builder.append(", ENV_ID)");
    builder.append(" VALUES (");
    Object pkValue = sourceRow.get(keyField.getFieldId());
    visitor.setValue(pkValue);
    keyField.visit(visitor);
    builder.append(visitor.getStringLiteral());
    // ENV_ID is read from F1_INSTALLATION inside the statement, giving "INSERT INTO K (CD_ID,
    // ENV_ID) VALUES ('A1', (SELECT ENV_ID FROM F1_INSTALLATION))".
    builder.append(", (SELECT ENV_ID FROM F1_INSTALLATION))");

    String sql = builder.toString();
    DmlStatementTypeLookup dmlType = DmlStatementTypeLookup.constants.INSERT;
    insertMigObjSQL(keyTableId, dmlType, sql, visitor, getPkValues(sourceRow, tableMD));
    // The null value marks a key-table entry; postProcess and verifyParentRowsAreUpdated skip it,
    // so key tables never start a parent version walk.
    affectedRows.put(new KeyTableId(keyTableId, pkValue), null);
  }

  private void deleteFromKeyTable(Table_Id tableId, TableMetaData tableMD, TableRowData targetRow) {
    // Mirrors insertToKeyTable with the same single-key rule, deleting the key row for this
    // environment only.
    Table_Id keyTableId = tableId.getEntity().getKeyTableId();
    if (keyTableId == null) {
      return;
    }
    List<AbstractTableFieldMetaData> pkFields = tableMD.getPKFields();
    if (pkFields.size() > 1) {
      throw LoggedException.raised(logger,
          "Only key tables with single key fields are supported.  Table " + tableId
              + " has more than one PK field");
    }
    if (pkFields.isEmpty()) {
      throw LoggedException.raised(logger, "There must be at least one PK field!  Table is "
          + tableId);
    }
    AbstractTableFieldMetaData keyField = pkFields.iterator().next();
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    StringBuilder builder = new StringBuilder();
    builder.append("DELETE FROM ");
    builder.append(keyTableId.getTrimmedValue());
    builder.append(" WHERE ");
    builder.append(keyField.getFieldId().getTrimmedValue());
    builder.append(" = ");
    Object pkValue = targetRow.get(keyField.getFieldId());
    visitor.setValue(pkValue);
    keyField.visit(visitor);
    builder.append(visitor.getStringLiteral());
    // Limiting to the installation's ENV_ID leaves key rows of other environments untouched.
    builder.append(" AND ENV_ID = (SELECT ENV_ID FROM F1_INSTALLATION)");

    String sql = builder.toString();
    DmlStatementTypeLookup dmlType = DmlStatementTypeLookup.constants.DELETE;
    insertMigObjSQL(keyTableId, dmlType, sql, visitor, getPkValues(targetRow, tableMD));
    // Recorded with a null state, just like key-table inserts.
    affectedRows.put(new KeyTableId(keyTableId, pkValue), null);
  }

  /**
   * Serves only as an affectedRows key for key-table statements; appendContents renders it as the
   * table id followed by the key in brackets.
   */
  private static class KeyTableId implements Id {
    private final Table_Id keyTableId;
    private final Object key;

    KeyTableId(Table_Id keyTableId, Object key) {
      this.keyTableId = keyTableId;
      this.key = key;
    }

    @Override
    public void appendContents(StringBuilder builder) {
      builder.append(keyTableId);
      builder.append("[");
      builder.append(key);
      builder.append("]");

    }

    @Override
    public boolean isNull() {
      // Never reports null, because it always carries a table id and a key.
      return false;
    }

  }

  /**
   * True when debug logging is on or the current request asks for standard-out tracing; the
   * session holder must have an active session for the second check.
   */
  private boolean shouldLog() {
    return logger.isDebugEnabled()
        || SessionHolder.getSession().getRequestContext()
            .traceStandardOut();
  }

  protected void logSkippedInsert(TableRowData sourceRow, TableMetaData tableMD) {
    logSkippedRow("insert", sourceRow, tableMD);
  }

  protected void logSkippedDelete(TableRowData sourceRow, TableMetaData tableMD) {
    logSkippedRow("delete", sourceRow, tableMD);
  }

  /**
   * Logs the table and each key as FIELD = "literal", joined by commas, at info level. It uses its
   * own visitor so no statement's CLOB state is touched.
   */
  protected void logSkippedRow(String action, TableRowData sourceRow, TableMetaData tableMD) {
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    StringBuilder builder = new StringBuilder("Skipping " + action
        + " of new non-CM source row into ");
    builder.append(tableMD.getTableId());
    builder.append(", with PKs ");
    boolean first = true;
    for (AbstractTableFieldMetaData eachField : tableMD.getPKFields()) {
      if (first) {
        first = false;
      } else {
        builder.append(",");
      }
      builder.append(eachField.getFieldId().getTrimmedValue());
      builder.append(" = \"");
      visitor.setValue(sourceRow.get(eachField.getFieldId()));
      eachField.visit(visitor);
      builder.append(visitor.getStringLiteral());
      builder.append("\"");
    }
    logger.info(builder.toString());
  }

  @Override
  protected void handleUpdatedRow(Table_Id tableId, Id id, TableRowData sourceRow,
      TableRowData targetRow, Map<Field_Id, ChangedFieldValue> changes) {
    TableMetaData tableMD = TableMetaDataCache.getTableMD(tableId);
    AbstractTableFieldMetaData versionMD = tableMD.getFieldMD(new Field_Id("VERSION"));
    // For rows that would be skipped on insert or delete, the update still goes ahead but keeps
    // only fields marked customizable.
    boolean limitToCMChanges = !generateSQL(targetRow, tableMD);
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    StringBuilder builder = new StringBuilder();
    builder.append("UPDATE ");
    builder.append(tableId.getTrimmedValue());
    builder.append(" SET ");
    Set<Field_Id> userFkFields = UserFKConstraintFieldsCache.getFKFieldsSetForTable(tableId);
    boolean hadUpdates = false;
    boolean first = true;

    for (Map.Entry<Field_Id, ChangedFieldValue> each : changes.entrySet()) {
      Field_Id key = each.getKey();

      // Checked before the CM filter, so any change to OWNER_FLG raises an application error even
      // on rows that would otherwise be limited.
      if (key.getTrimmedValue().equals("OWNER_FLG")) {
        throw new ApplicationError(MessageRepository.ownerFlagCannotBeChanged(tableId));
      }

      ChangedFieldValue value = each.getValue();
      AbstractTableFieldMetaData fieldMD = tableMD.getFieldMD(key);
      // A field with a null customizable flag counts as not customizable here.
      if (limitToCMChanges && !Boolean.TRUE.equals(fieldMD.isCustomizable())) {
        continue;
      }
      hadUpdates = true;
      if (first) {
        first = false;
      } else {
        builder.append(", ");
      }
      builder.append(key.getTrimmedValue());
      builder.append(" = ");
      visitor.setValue(value.getSource());

      // The override check reads the source row's value for this field, which then replaces the
      // change's source value only when a default user applies.
      if (userFkFields.contains(key)) {
        setDefaultUserIdConditionally(sourceRow, visitor, key);
      }
      fieldMD.visit(visitor);
      builder.append(visitor.getStringLiteral());
    }
    // If every change was filtered out, no statement is made and the row is not added to
    // affectedRows, so it does not start a parent version bump.
    if (limitToCMChanges && !hadUpdates) {
      // There was only non-CM changes and we are limiting it to CM
      // no need to update the version of the row.
      return;
    }
    // A separator is needed only when a field assignment came before; with no field changes and a
    // VERSION field the clause is just "SET VERSION = VERSION + 1".
    if (versionMD != null) {
      if (hadUpdates) {
        builder.append(", ");
      }
      builder.append("VERSION = VERSION + 1");
    }
    builder.append(" WHERE ");
    // The WHERE clause uses the target row's key and VERSION, so it matches the row's current
    // database state.
    appendPKFieldValueAndVersionConditions(builder, targetRow, tableMD, visitor);

    String sql = builder.toString();
    DmlStatementTypeLookup dmlType = DmlStatementTypeLookup.constants.UPDATE;
    // Primary key values are taken from the source row here, unlike the WHERE clause, which uses
    // the target row.
    insertMigObjSQL(tableId, dmlType, sql, visitor, getPkValues(sourceRow, tableMD));
    UpdatedRowState rowState = new UpdatedRowState(sourceRow, dmlType);
    affectedRows.put(id, rowState);
  }

  /**
   * Makes a version-only UPDATE for a row with no field changes. It returns null and adds nothing
   * when the table has no VERSION field, which guaranteeParentRowVersionUpdated treats as an
   * error.
   */
  protected UpdatedRowState addSQLtoUpdateVersionForRow(Table_Id tableId, Id id,
      TableRowData targetRow) {
    TableMetaData tableMD = TableMetaDataCache.getTableMD(tableId);
    AbstractTableFieldMetaData versionMD = tableMD.getFieldMD(new Field_Id("VERSION"));
    if (versionMD == null) {
      return null;
    }
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    StringBuilder builder = new StringBuilder();
    builder.append("UPDATE ");
    builder.append(tableId.getTrimmedValue());
    builder.append(" SET ");
    builder.append("VERSION = VERSION + 1");
    builder.append(" WHERE ");
    appendPKFieldValueAndVersionConditions(builder, targetRow, tableMD, visitor);

    String sql = builder.toString();
    DmlStatementTypeLookup dmlType = DmlStatementTypeLookup.constants.UPDATE;
    insertMigObjSQL(tableId, dmlType, sql, visitor, getPkValues(targetRow, tableMD));
    UpdatedRowState rowState = new UpdatedRowState(targetRow, dmlType);
    // Recording the parent makes later children of the same parent stop at it, so each parent is
    // bumped only once.
    affectedRows.put(id, rowState);
    return rowState;
  }

  private void insertMigObjSQL(Table_Id tableId, DmlStatementTypeLookup dmlType, String sql,
      ToSQLStringFieldVisitor visitor, List<PrimaryKeyInfo> pks) {
    // The visitor's CLOB map is handed over as it is, so each visitor is used for one statement
    // only.
    MigrationSql newSQL = new MigrationSql(tableId, dmlType, sql, visitor.clobValues, pks);
    migrationSQLs.add(newSQL);
  }

  /**
   * Uses a separate visitor and keeps the unquoted simple value of each key, giving e.g. CD_ID ->
   * A1 rather than 'A1'; a blank key in a nullable column yields null.
   */
  private List<PrimaryKeyInfo> getPkValues(TableRowData targetRow, TableMetaData tableMD) {
    List<PrimaryKeyInfo> pks = new ArrayList<PrimaryKeyInfo>();
    ToSQLStringFieldVisitor visitor = new ToSQLStringFieldVisitor();
    for (AbstractTableFieldMetaData eachField : tableMD.getPKFields()) {
      visitor.setValue(targetRow.get(eachField.getFieldId()));
      eachField.visit(visitor);
      // Added in the table's PK field order.
      pks.add(new PrimaryKeyInfo(eachField.getFieldId(), visitor.getValueAsString()));
    }
    return pks;
  }

  /**
   * Represents a single primary key field value, as a string it's stored, as well as its field Id
   */
  public final static class PrimaryKeyInfo {
    private final Field_Id fieldId;
    private final String value;

    public PrimaryKeyInfo(Field_Id fieldId, String value) {
      this.fieldId = fieldId;
      this.value = value;
    }

    public Field_Id getFieldId() {
      return fieldId;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * Converts field values into SQL literals. CLOB, XML and long non-PK string values are not
   * embedded in the statement but referenced by bind names and kept in clobValues.
   */
  protected static final class ToSQLStringFieldVisitor extends TableFieldVisitor {
    /**
     * Set by setValue and read by the next visit call; it stays as it is until setValue is called
     * again.
     */
    private Object value;
    /**
     * Text to place in the SQL: a quoted literal, a bare number, NULL or a bind name such as
     * :CLOB2.
     */
    private String stringLiteral;
    /**
     * The raw value without quotes or escaping, used for primary key lists and CLOB contents.
     */
    private String simpleStringValue;

    /**
     * Bind contents keyed by field id; an entry is added each time a value becomes a bind name.
     */
    private Map<Field_Id, String> clobValues = new LinkedHashMap<Field_Id, String>();
    /**
     * A single counter for CLOB and XML binds, so a statement with a long description and an XML
     * field gets :CLOB1 then :XMLCLOB2.
     */
    private int sequence = 1;

    protected String getStringLiteral() {
      return this.stringLiteral;
    }

    protected String getValueAsString() {
      return this.simpleStringValue;
    }

    protected void setValue(Object value) {
      this.value = value;
    }

    protected String getClobValue(Field_Id fieldId) {
      return clobValues.get(fieldId);
    }

    @Override
    public void visitBooleanField(BooleanTableFieldMetaData md) {
      /**
       * If the boolean is null, and the database field is nullable, we need to write NULL, however
       * if the field is non-null, just set it as a space value.
       */
      if (value == null) {
        // A null boolean becomes NULL only in nullable columns; a non-null column gets a quoted
        // single space instead.
        if (md.isNullable()) {
          this.stringLiteral = "NULL";
          this.simpleStringValue = null;
        } else {
          this.simpleStringValue = " ";
          this.stringLiteral = getQuotedString(this.simpleStringValue);
        }
      } else if (((Bool) value).isTrue()) {
        // True and false are stored as quoted 'Y' and 'N'.
        this.simpleStringValue = "Y";
        this.stringLiteral = getQuotedString(this.simpleStringValue);

      } else if (((Bool) value).isFalse()) {
        this.simpleStringValue = "N";
        this.stringLiteral = getQuotedString(this.simpleStringValue);
      }
    }

    @Override
    public void visitCharField(CharTableFieldMetaData md) {
      visitSimpleString(md, (String) value);
    }

    private void visitSimpleString(AbstractCharacterBasedTableFieldMetaData md, String string) {
      // Null, empty and blank strings are treated the same: NULL if the column allows it,
      // otherwise a quoted single space.
      if (StringUtilities.isBlankOrNull(string)) {
        if (md.isNullable()) {
          this.stringLiteral = "NULL";
          this.simpleStringValue = null;
        } else {
          this.simpleStringValue = " ";
          this.stringLiteral = getQuotedString(this.simpleStringValue);
        }
      } else {
        this.simpleStringValue = string;
        // PK values are always embedded; long non-PK strings are passed as CLOB binds
        if (!Boolean.TRUE.equals(md.isPkField())
            && string.length() > MAX_LENGTH_CHAR_STRING_IN_SQL) {
          this.stringLiteral = ":CLOB" + sequence++;
          this.clobValues.put(md.getFieldId(), string);
        } else {
          // Quotes are escaped only on the inline path; bind values are stored as they are.
          String safeString = safelyEscapeSQLStringLiteral(string);
          this.stringLiteral = getQuotedString(safeString);
        }
      }
    }

    private String safelyEscapeSQLStringLiteral(String string) {
      // Doubles each single quote, so O'Brien becomes 'O''Brien' once quoted.
      return string.replaceAll("'", "''");
    }

    private String getQuotedString(String stringValue) {
      return "'" + stringValue + "'";
    }

    @Override
    public void visitClobField(ClobTableFieldMetaData md) {
      // A null CLOB also removes any earlier bind kept for this field, so no stale contents are
      // sent.
      if (value == null) {
        this.stringLiteral = "NULL";
        this.simpleStringValue = null;
        clobValues.remove(md.getFieldId());
      } else {
        // Non-null CLOB values always become binds, whatever their length.
        this.stringLiteral = ":CLOB" + sequence++;
        this.simpleStringValue = (String) value;
        clobValues.put(md.getFieldId(), this.simpleStringValue);
      }
    }

    @Override
    public void visitDateField(DateTableFieldMetaData md) {
      // Date, datetime and time values become NULL when missing, without checking nullability.
      if (value == null) {
        this.simpleStringValue = null;
        this.stringLiteral = "NULL";
      } else {
        this.simpleStringValue = ((Date) value).toString();
        this.stringLiteral = getQuotedString(this.simpleStringValue);
      }
    }

    @Override
    public void visitDateTimeField(DateTimeTableFieldMetaData md) {
      if (value == null) {
        this.simpleStringValue = null;
        this.stringLiteral = "NULL";
      } else {
        this.simpleStringValue = ((DateTime) value).toString();
        this.stringLiteral = getQuotedString(this.simpleStringValue);
      }
    }

    @Override
    public void visitDayOfMonthField(DayofMonthTableFieldMetaData md) {
      // A missing day-of-month in a non-null column becomes a quoted space, like character fields,
      // while the value itself is quoted as text.
      if (value == null) {
        if (md.isNullable()) {
          this.stringLiteral = "NULL";
          this.simpleStringValue = null;
        } else {
          this.simpleStringValue = " ";
          this.stringLiteral = getQuotedString(this.simpleStringValue);
        }
      } else {
        this.simpleStringValue = ((DayInMonth) value).toString();
        this.stringLiteral = getQuotedString(this.simpleStringValue);
      }
    }

    @Override
    public void visitDecimalField(DecimalTableFieldMetaData md) {
      if (value == null) {
        // Numeric types fall back to an unquoted 0 in non-null columns and are written unquoted
        // otherwise.
        if (md.isNullable()) {
          this.simpleStringValue = null;
          this.stringLiteral = "NULL";
        } else {
          this.stringLiteral = "0";
          this.simpleStringValue = this.stringLiteral;
        }
      } else {
        this.stringLiteral = ((BigDecimal) value).toString();
        this.simpleStringValue = this.stringLiteral;
      }
    }

    @Override
    public void visitDurationField(DurationTableFieldMetaData md) {
      if (value == null) {
        if (md.isNullable()) {
          this.simpleStringValue = null;
          this.stringLiteral = "NULL";
        } else {
          this.stringLiteral = "0";
          this.simpleStringValue = this.stringLiteral;
        }
      } else {
        // Durations are written as their seconds string.
        this.stringLiteral = ((TimeInterval) value).toSecondsString();
        this.simpleStringValue = this.stringLiteral;
      }
    }

    @Override
    public void visitIntegerField(IntegerTableFieldMetaData md) {
      if (value == null) {
        if (md.isNullable()) {
          this.simpleStringValue = null;
          this.stringLiteral = "NULL";
        } else {
          this.stringLiteral = "0";
          this.simpleStringValue = this.stringLiteral;
        }
      } else {
        this.stringLiteral = ((BigInteger) value).toString();
        this.simpleStringValue = this.stringLiteral;
      }
    }

    @Override
    public void visitLookupField(LookupTableFieldMetaData md) {
      // Lookups are written through the character rules using their trimmed value, so a long
      // non-key lookup value could also become a CLOB bind.
      visitSimpleString(md, value == null ? null : ((Lookup) value).trimmedValue());
    }

    @Override
    public void visitMoneyField(MoneyTableFieldMetaData md) {
      if (value == null) {
        if (md.isNullable()) {
          this.simpleStringValue = null;
          this.stringLiteral = "NULL";
        } else {
          this.stringLiteral = "0";
          this.simpleStringValue = this.stringLiteral;
        }
      } else {
        // The plain string avoids exponent notation in the literal.
        this.stringLiteral = ((Money) value).toPlainString();
        this.simpleStringValue = this.stringLiteral;
      }
    }

    @Override
    public void visitMonthInYearField(MonthInYearFieldMetaData md) {
      if (value == null) {
        if (md.isNullable()) {
          this.simpleStringValue = null;
          this.stringLiteral = "NULL";
        } else {
          this.stringLiteral = "0";
          this.simpleStringValue = this.stringLiteral;
        }
      } else {
        // Month-in-year uses its internal string and, unlike day-of-month, is not quoted.
        this.stringLiteral = ((MonthInYear) value).toInternalString();
        this.simpleStringValue = this.stringLiteral;
      }
    }

    @Override
    public void visitTimeField(TimeTableFieldMetaData md) {
      if (value == null) {
        this.simpleStringValue = null;
        this.stringLiteral = "NULL";
      } else {
        // For COBOL service tables the time is written after the fixed date prefix 1900-01-01-;
        // other tables get the ISO date-time form.
        if (TableMetaDataCache.getTableMD(md.getTableId()).isCobolServiceTable()) {
          this.simpleStringValue = "1900-01-01-" + ((Time) value).toString();
        } else {
          this.simpleStringValue = ((Time) value).toIsoDateTimeString();
        }
        this.stringLiteral = getQuotedString(this.simpleStringValue);
      }
    }

    @Override
    public void visitVarCharField(VarCharTableFieldMetaData md) {
      visitSimpleString(md, (String) value);
    }

    @Override
    public void visitXMLTypeField(XMLTypeTableFieldMetaData md) {
      if (value == null) {
        this.simpleStringValue = null;
        this.stringLiteral = "NULL";
      } else {
        // XML is always bound: the document is serialised to a string and stored under an :XMLCLOB
        // name.
        this.stringLiteral = ":XMLCLOB" + sequence++;
        this.simpleStringValue = XML.documentToString((Document) value);
        clobValues.put(md.getFieldId(), this.simpleStringValue);
      }
    }
  }

  /**
   * Stores the DML type of an affected row and whether the version of its parent row was updated.
   * Instances are kept in the @see #affectedRows
   */
  private static final class UpdatedRowState {
    /**
     * Null for key-table entries is avoided by storing null in place of the whole state object
     * instead.
     */
    private final DmlStatementTypeLookup dmlType;
    private final TableRowData rowData;
    /**
     * Starts false and is set only by guaranteeParentRowVersionUpdated, which
     * verifyParentRowsAreUpdated checks.
     */
    private boolean parentRowVersionUpdated = false;

    private UpdatedRowState(TableRowData rowData, DmlStatementTypeLookup dmlType) {
      this.dmlType = dmlType;
      this.rowData = rowData;
    }

    public DmlStatementTypeLookup getDmlType() {
      return dmlType;
    }

    public boolean isParentRowVersionUpdated() {
      return parentRowVersionUpdated;
    }

    public void setParentRowVersionUpdated(boolean parentRowVersionUpdated) {
      this.parentRowVersionUpdated = parentRowVersionUpdated;
    }

    protected Id getId() {
      return rowData.getId();
    }

    protected Table_Id getTableId() {
      return rowData.getTableId();
    }

    /**
     * Delegates to the row data, which resolves the parent among the given parent-table rows.
     */
    protected Id getParentId(MaintenanceObject mo, Map<Id, TableRowData> parentTableRows) {
      return rowData.getParentId(mo, parentTableRows);
    }
  }

  /**
   * A generated SQL statement with its DML type, table, CLOB bind values and primary key values
   * 
   */
  public final static class MigrationSql {
    private final DmlStatementTypeLookup dmlType;
    private final String sqlStatementText;
    private final Table_Id tableId;
    private final Map<Field_Id, String> clobValues;
    private final List<PrimaryKeyInfo> pkValues;

    /**
     * Stores the visitor's CLOB map and the key list by reference; callers should not change them
     * afterwards.
     */
    public MigrationSql(Table_Id tableId, DmlStatementTypeLookup dmlType, String sqlStmt,
        Map<Field_Id, String> clobValues, List<PrimaryKeyInfo> pkValues) {
      this.dmlType = dmlType;
      this.sqlStatementText = sqlStmt;
      this.tableId = tableId;
      this.clobValues = clobValues;
      this.pkValues = pkValues;
    }

    public Table_Id getTableId() {
      return tableId;
    }

    public DmlStatementTypeLookup getStatementType() {
      return dmlType;
    }

    public String getSqlStatementText() {
      return sqlStatementText;
    }

    // The CLOB value, if it exists, mapped to Field_Ids in a Map.
    public Map<Field_Id, String> getClobs() {
      // Keys are field ids; the bind names themselves appear only inside the statement text.
      return clobValues;
    }

    public List<PrimaryKeyInfo> getPrimaryKeys() {
      return pkValues;
    }
  }

  /**
   * Returns the same list the caller passed in, now with this instance's statements added.
   */
  public List<MigrationSql> getMigrationSQLs() {
    return this.migrationSQLs;
  }
}
