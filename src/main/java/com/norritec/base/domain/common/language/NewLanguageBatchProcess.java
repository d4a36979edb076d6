/*
 * Adds or removes a language's rows across the tables whose primary key includes the language
 * field. The job side first checks the parameters: an add or delete action, supported source and
 * target languages, and an optional comma-separated table list where every name must be a language
 * table. It then makes one thread work unit per table to process. Each worker unit either copies
 * source-language rows to the target language with one INSERT ... SELECT, or deletes the
 * target-language rows, and commits after each table. After an add, finalizeJobWork hands the
 * collected table list, a configured language files path and the target code to ApplyNewLanguage.
 * The static tableList is written during validation and read there.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.RootActionLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.language.applyNewLanguage.ApplyNewLanguage;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewLanguageBatchProcess extends NewLanguageBatchProcess_Gen {
  public final static Logger logger = LoggerFactory.getLogger(NewLanguageBatchProcess.class);

  /**
   * The language master table is left out of both the automatic table search and the user's table
   * list.
   */
  private static final Table_Id LANGUAGE_TABLE_ID = new Table_Id("CI_LANGUAGE");

  /**
   * A table counts as a language table only when this field is in its primary key; the field is
   * also left out of the copied column lists.
   */
  private static final Field_Id LANGUAGE_FIELD_ID = new Field_Id("LANGUAGE_CD");

  /**
   * On copied rows this column gets the current system owner instead of the source row's value.
   */
  private static final String OWNER_FIELD_NAME = "OWNER_FLG";

  /**
   * Filled only with names that passed isALanguageTable; when it stays empty, every language table
   * found by the query is processed.
   */
  private List<Table_Id> tables = new ArrayList<Table_Id>();

  // Comma-prefixed list of the requested tables, passed on to ApplyNewLanguage
  private static String tableList = "";
  @Override
  public JobWork getJobWork() {
    // Validate soft parameters
    validateSoftParams();

    // Get all table ids whose primary key contains the language field
    List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    long start = logger.infoStart("Getting job work");

    if (tables.size() == 0) {
      StringBuilder queryBuilder = getBaseLanguageTableQueryBuilder();
      // The base query would match the language table itself, so it is excluded here.
      queryBuilder.append(" and tbl.id <> :langTableId");
  
      Query<Table_Id> query = createQuery(queryBuilder.toString(), getClass().getSimpleName());
      query.bindLookup("tableType", TableTypeLookup.constants.TABLE);
      query.bindLookup("constraintType", ConstraintTypeLookup.constants.PRIMARY_KEY);
      query.bindId("langTableId", LANGUAGE_TABLE_ID);
      query.bindId("fieldId", LANGUAGE_FIELD_ID);
      query.addResult("tableId", "tbl.id");
      // Ordering by table id gives the units a repeatable order from run to run.
      query.orderBy("tableId");
      for (Table_Id row : query.list()) {
        ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
        logger.info("Table " + row.getIdValue().trim() + " will be processed.");
        threadWorkUnit.setPrimaryId(row);
        threadWorkUnitList.add(threadWorkUnit);
      }
    } else {
      // use the table id's from the batch parameters.
      Iterator iter = tables.iterator();
      while (iter.hasNext()) {
        Table_Id tableId = (Table_Id) iter.next();
        logger.info("Table " + tableId.getIdValue().trim() + " will be processed.");
        ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
        threadWorkUnit.setPrimaryId(tableId);
        threadWorkUnitList.add(threadWorkUnit);
      }
    }

    logger.infoTime("Got job work", start);
    // Each work unit carries only a Table_Id; the worker reads it back through getPrimaryId.
    return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
  }

  /**
   * Get base query builder used across several methods
   */
  private static StringBuilder getBaseLanguageTableQueryBuilder() {
    // Matches tables of type :tableType that have a :constraintType constraint containing
    // :fieldId, joining constraint to constraint field on both constraintId and
    // customizationOwner. Callers append one more condition and must bind all three parameters.
    StringBuilder builder =
        new StringBuilder("from Table tbl "
            + "where tbl.tableType = :tableType and exists "
            + "( from Constraint const, ConstraintField constFld  "
            + "where const.id.constraintId = constFld.id.constraint.id.constraintId  "
            + "and const.id.customizationOwner = constFld.id.constraint.id.customizationOwner  "
            + "and const.tableId = tbl.id " + "and const.constraintType = :constraintType "
            + "and constFld.fieldId = :fieldId) ");
    return builder;
  }

  @Override
  public Class<NewLanguageBatchProcessWorker> getThreadWorkerClass() {
    return NewLanguageBatchProcessWorker.class;
  }

  /**
   * Validate the Batch parameters
   * 
   * @throws RunAbortedException
   */
  private void validateSoftParams() throws RunAbortedException {
    NewLanguageBatchProcess_Gen.JobParameters threadParams = getParameters();
    // Reset on every validation so names from an earlier run in the same JVM are not carried into
    // this one.
    tableList = "";

    Language targetLanguage = threadParams.getTargetLanguage();
    Language sourceLanguage = threadParams.getSourceLanguage();
    // Problems are recorded through addError rather than thrown, so both checks below always run
    // and can report several errors at once.
    validateLanguagesAreSupported(targetLanguage, sourceLanguage);
    validateAction(threadParams, targetLanguage, sourceLanguage);
    String commaSeparatedTables = threadParams.getTables();

    // see if only particular tables should be processed
    if (notNull(commaSeparatedTables)) {
      // Example: "TAB_A, ,TAB_B" splits into "TAB_A", " " and "TAB_B"; the blank entry trims to
      // empty and is skipped.
      String[] tableNames = commaSeparatedTables.split(",");
      for (String untrimmedTableName : tableNames) {
        String tableName = untrimmedTableName.trim();
        if (!StringUtilities.isEmptyOrNull(tableName)) {
          // make sure the table is valid language table
          Table_Id tableId = new Table_Id(tableName);
          // Each invalid name gets its own error, and checking continues with the remaining names.
          if (!isALanguageTable(tableId)) {
            ServerMessage invalidTable =
                StandardMessages.batchSoftParmHasInvalidValue("tables", tableId.getIdValue());
            addError(invalidTable);
          } else {
            tables.add(tableId);
            // Each valid table adds a leading comma, for example ",TAB_A,TAB_B"; finalizeJobWork
            // strips the first comma.
            tableList=tableList +","+tableId;
          }
        }
      }
    }
  }
 
 
  /**
   * Validate that languages are supported
   * 
   * @param targetLanguage
   * @param sourceLanguage
   */
  private void validateLanguagesAreSupported(Language targetLanguage, Language sourceLanguage) {
    // Null languages are skipped here; validateAction reports them as missing where the action
    // needs them.
    if (sourceLanguage != null && sourceLanguage.getIsSupported().isFalse()) {
      ServerMessage invalidLang = StandardMessages.unsupportedLanguage(sourceLanguage);
      addError(invalidLang);
    }
    if (targetLanguage != null && targetLanguage.getIsSupported().isFalse()) {
      ServerMessage invalidLang = StandardMessages.unsupportedLanguage(targetLanguage);
      addError(invalidLang);
    }
  }

  /**
   * Validate that the action is valid
   * 
   * @param threadParams
   * @param targetLanguage
   * @param sourceLanguage
   */
  private void validateAction(NewLanguageBatchProcess_Gen.JobParameters threadParams,
      Language targetLanguage, Language sourceLanguage) {
    RootActionLookup action = threadParams.getAction();
    // Only the add and delete actions are accepted.
    if (!action.isAdd() && !action.isDelete()) {
      ServerMessage invalidAction =
          StandardMessages.batchSoftParmHasInvalidValue("action", action.trimmedValue());
      addError(invalidAction);
    }
    // Add needs both languages. Delete needs a target, rejects a source, and rejects the code ENG
    // after trimming and upper-casing.
    if (action.isAdd() && targetLanguage == null) {
      ServerMessage targetLanguageMissing = StandardMessages.batchSoftParmRequired("targetLanguage");
      addError(targetLanguageMissing);
    }
    if (action.isAdd() && sourceLanguage == null) {
      ServerMessage sourceLanguageMissing = StandardMessages.batchSoftParmRequired("sourceLanguage");
      addError(sourceLanguageMissing);
    }
    if (action.isDelete() && targetLanguage == null) {
      ServerMessage targetLanguageMissing = StandardMessages.batchSoftParmRequired("targetLanguage");
      addError(targetLanguageMissing);
    }
    if (action.isDelete() && targetLanguage != null
        && targetLanguage.getId().getTrimmedValue().toUpperCase().equals("ENG")) {
    	ServerMessage cannotDeleteEnglish = StandardMessages.cannotDeleteEnglish();
        addError(cannotDeleteEnglish);
    }
    if (action.isDelete() && sourceLanguage != null) {
        ServerMessage sourceShouldBeBlank = StandardMessages.sourceShouldBeBlank();
        addError(sourceShouldBeBlank);
      }

  }

  /**
   * Check if the table is a Language table or not
   * 
   * @param tableId The table to check
   * @return True if the table is a language table, false otherwise
   */
  private boolean isALanguageTable(Table_Id tableId) {
    if (isNull(tableId)) {
      return false;
    }

    // Rejected even though its key contains the language field, so the master table is never
    // copied into or deleted from.
    if (LANGUAGE_TABLE_ID.equals(tableId)) {
      // language table is not valid though
      return false;
    }

    StringBuilder queryBuilder = getBaseLanguageTableQueryBuilder();
    queryBuilder.append(" and tbl.id = :tableId");
    Query<Table_Id> query = createQuery(queryBuilder.toString(), getClass().getSimpleName());
    query.bindLookup("tableType", TableTypeLookup.constants.TABLE);
    query.bindLookup("constraintType", ConstraintTypeLookup.constants.PRIMARY_KEY);
    query.bindId("fieldId", LANGUAGE_FIELD_ID);
    query.bindId("tableId", tableId);

    // A single matching row is enough to count the table as a language table.
    if (query.listSize() > 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Batch worker for adding and removing new language rows
   * 
   */
  public static class NewLanguageBatchProcessWorker
      extends NewLanguageBatchProcess_Gen.NewLanguageBatchProcessWorker_Gen {
    /**
     * Trimmed once here and used unquoted when building SQL text.
     */
    private static final String LANGUAGE_FIELD_NAME = LANGUAGE_FIELD_ID.getTrimmedValue();

    /**
     * Get the execution strategy for the job work.
     * 
     * @return The execution strategy for the job work
     */
    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      // Commits after each unit, that is after each table's insert or delete.
      return new CommitEveryUnitStrategy(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean executeWorkUnit(ThreadWorkUnit unit)
        throws ThreadAbortedException, RunAbortedException {
      Table_Id tableId = (Table_Id) unit.getPrimaryId();
      RootActionLookup action = getParameters().getAction();

      // Any action other than add or delete does nothing, and the unit still reports success.
      if (action.isAdd()) {
        addLanguageRows(tableId);
      } else if (action.isDelete()) {
        deleteLanguageRows(tableId);
      }

      return true;
    }
     
    /**
     * Apply the language files for the target language after rows have been added
     */
    @Override
    public void finalizeJobWork() {
      // Only an add triggers loading language files; a delete finishes without further work.
      if (getParameters().getAction().isAdd()) {
        
        String languagePackLoc = null;
        languagePackLoc = ApplicationProperties.getNullableProperty("spl.runtime.environ.languageFiles.fullFilePath");
        String targetLanguage = getParameters().getTargetLanguage().getId().getIdValue();

        // A null or blank path skips ApplyNewLanguage and only logs a warning.
        if (null != languagePackLoc && !languagePackLoc.trim().equals("")) {
          // ",TAB_A,TAB_B" becomes "TAB_A,TAB_B"; when no tables were named, an empty string is
          // passed.
          ApplyNewLanguage applyNewLanguage = new ApplyNewLanguage(tableList.replaceAll("^,", ""), languagePackLoc, targetLanguage);
          logger.info("Language files root directory is " + languagePackLoc);
          logger.info("Language code is " + targetLanguage);
          applyNewLanguage.execute();

        } else {
          logger.warn(
              "Add new language requested without property set in spl.properties");

        }

      }
    }
    /**
     * Copy rows in the table for the source language to the target language
     * 
     * @param tableId The table to add rows for
     */
    private void addLanguageRows(Table_Id tableId) {
      final String alias1 = "T";
      final String alias2 = "T1";

      // Columns and key columns exclude the language field, which is appended separately as
      // :tgtLang and matched in the subquery.
      List<String> columnNames = getColumnNames(tableId);
      List<String> primaryKeyColumnNames = getPrimaryKeyColumnNames(tableId);
      String tableName = tableId.getIdValue().trim();
      
      long start = logger.infoStart("Inserting language rows for " + tableName);

      // For table TAB_A with columns C1, OWNER_FLG, C2 and key C1 this builds: INSERT INTO TAB_A (
      // C1,OWNER_FLG,C2,LANGUAGE_CD) SELECT T.C1,:ownerFlg, T.C2,:tgtLang FROM TAB_A T WHERE
      // T.LANGUAGE_CD = :srcLang AND NOT EXISTS(SELECT 'X' FROM TAB_A T1 WHERE T1.C1 = T.C1 AND
      // LANGUAGE_CD = :tgtLang).
      StringBuilder insertSQL = new StringBuilder("INSERT INTO " + tableName + " ( ");
      for (String col : columnNames) {
        insertSQL.append(col + ",");
      }
      insertSQL.append(LANGUAGE_FIELD_NAME);
      insertSQL.append(") SELECT  ");
      boolean hasOwner = false;
      // Uses the same ordered list as the insert column list, so each selected value lines up with
      // its target column.
      for (String col : columnNames) {
        if (OWNER_FIELD_NAME.equals(col)) {
          insertSQL.append(":ownerFlg, ");
          hasOwner = true;
        } else {
          insertSQL.append(getAliasedColumnName(col, alias1) + ",");
        }
      }
      insertSQL.append(":tgtLang ");
      insertSQL.append(" FROM " + tableName + " " + alias1);
      insertSQL.append(" WHERE " + getAliasedColumnName(LANGUAGE_FIELD_NAME, alias1) + " = :srcLang");
      // Skips source rows whose key already exists in the target language, so running the job
      // again adds no duplicates. The unqualified language column in this subquery resolves to T1
      // under SQL scoping.
      insertSQL.append(" AND NOT EXISTS(SELECT 'X' FROM " + tableName + " " + alias2 + " WHERE ");
      for (String col : primaryKeyColumnNames) {
        insertSQL.append(
            getAliasedColumnName(col, alias2) + " = " + getAliasedColumnName(col, alias1) + " AND ");
      }
      insertSQL.append(LANGUAGE_FIELD_NAME);
      insertSQL.append(" = :tgtLang)");

      PreparedStatement statement =
          createPreparedStatement(insertSQL.toString(), this.getClass().getName());
      statement.bindId("srcLang", getParameters().getSourceLanguage().getId());
      statement.bindId("tgtLang", getParameters().getTargetLanguage().getId());
      // The owner placeholder is bound only when the table has that column, because otherwise it
      // is not in the SQL.
      if (hasOwner) {
        statement.bindLookup("ownerFlg", ContextHolder.getContext().getSystemOwner());
      }

      int inserted = statement.executeUpdate();
      logger.infoTime("Inserted " + inserted + " langauge rows for " + tableName, start);
    }

    /**
     * Get all column names other than the language field for the given table
     * 
     * @param tableId The table to get the columns for
     * @return A list of the column names in the order they are defined
     */
    private List<String> getColumnNames(Table_Id tableId) {
      List<String> columnNames = new ArrayList<String>();

      // The sequence order fixes the column order shared by the insert and select lists.
      String queryString = 
          "from TableField tblFld where tblFld.id.table.id = :tableId and tblFld.id.field.id <> :fieldId";
      Query<QueryResultRow> query = createQuery(queryString, getClass().getSimpleName());
      query.bindId("tableId", tableId);
      query.bindId("fieldId", LANGUAGE_FIELD_ID);
      query.addResult("fieldId", "tblFld.id.field.id");
      query.addResult("sequence", "tblFld.sequence");
      query.orderBy("sequence");

      for (QueryResultRow row : query.list()) {
        Field_Id fldId = (Field_Id) row.get("fieldId");
        columnNames.add(fldId.getIdValue().trim());
      }

      return columnNames;
    }

    /**
     * Add an alias onto a column name
     */
    private String getAliasedColumnName(String columnName, String alias) {
      return alias + "." + columnName;
    }

    /**
     * Get the primary key column names other than the language field for the given table
     * 
     * @param tableId The table to get the columns for
     * @return A list of the primary key column names in key sequence
     */
    private List<String> getPrimaryKeyColumnNames(Table_Id tableId) {
      List<String> columnNames = new ArrayList<String>();

      // No table-type filter is needed here, since the work unit already names the table.
      String queryString = " from Constraint const, ConstraintField constFld  "
          + "where const.id.constraintId = constFld.id.constraint.id.constraintId  "
          + "and const.id.customizationOwner = constFld.id.constraint.id.customizationOwner  "
          + "and const.tableId = :tableId " + "and const.constraintType = :constraintType "
          + "and constFld.fieldId <> :fieldId ";
      Query<QueryResultRow> query = createQuery(queryString, getClass().getSimpleName());
      query.bindLookup("constraintType", ConstraintTypeLookup.constants.PRIMARY_KEY);
      query.bindId("tableId", tableId);
      query.bindId("fieldId", LANGUAGE_FIELD_ID);
      query.addResult("fieldId", "constFld.fieldId");
      query.addResult("sequence", "constFld.id.sequence");
      query.orderBy("sequence");

      for (QueryResultRow row : query.list()) {
        Field_Id fldId = (Field_Id) row.get("fieldId");
        columnNames.add(fldId.getIdValue().trim());
      }

      return columnNames;
    }

    

    /**
     * Delete all rows in the table for the target language
     * 
     * @param tableId The table to delete rows for
     */
    private void deleteLanguageRows(Table_Id tableId) {
      String tableName = tableId.getIdValue();

      long start = logger.infoStart("Deleting language rows for " + tableName);
      // The table name comes from the work unit and the language value is bound, so only
      // target-language rows are removed.
      PreparedStatement statement = createPreparedStatement(
          "DELETE FROM " + tableName + " WHERE " + LANGUAGE_FIELD_NAME + " = :language",
          this.getClass().getName());
      statement.bindId("language", getParameters().getTargetLanguage().getId());

      int deleted = statement.executeUpdate();
      logger.infoTime("Deleted " + deleted + " langauge rows for " + tableName, start);
    }
  }
}
