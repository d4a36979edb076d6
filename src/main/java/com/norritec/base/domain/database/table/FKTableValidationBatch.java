/*
 * Runs a multithreaded batch that checks, one table per work unit, whether rows hold valid
 * foreign-key, lookup, boolean, FK characteristic and day-in-month values. getJobWork builds the
 * units either from the comma-separated tables parameter or from a query over table metadata, and
 * each unit carries a Table_Id. The Worker loads that Table and deletes its earlier rows from
 * CI_VAL_FK_ERR. It then runs one generated SQL statement per check through SQLValidationExecutor,
 * which counts statements and failures in the worker's fields. Those counts become the unit
 * result, and a commit follows every unit.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * FK Validation batch: identifies rows which do not have valid foreign keys.
 * 
 * General algorithm: for each table in Table map...
 * 
 * 
 * Side Effects:
 * ==========================================================================
 * - FK Validation job logs messages
 * - FK Validation job may insert rows into CI_VAL_FK_ERR
 * - old rows in CI_VAL_FK_ERR for each processed table are deleted first
 * 
 */
public class FKTableValidationBatch extends FKTableValidationBatch_Gen {

  /**
   * Shared by the batch and its workers for debug, warn and error output.
   */
  public static final Logger logger = LoggerFactory.getLogger(FKTableValidationBatch.class);

  /*
   * Gets a job work object made of one work unit per table.
   * 
   * The parameters have the table names.
   * two possible cases 
   *   - validate everything (table names left blank)
   *   - validate only the specified tables.
   * 
   * Note that this checks each optional and mandatory FK constraint for each specified table.  
   */
  @Override
  public com.norritec.base.api.batch.JobWork getJobWork() {

    // select tables to process
    String commaSeparatedTableNames = getParameters().getTables();

    // A null or empty tables parameter, as judged by isNullOrEmpty, means every eligible table;
    // anything else is read as an explicit list.
    if (isNullOrEmpty(commaSeparatedTableNames))
      return allTablesJobWork();

    else

      return specifiedTablesJobWork(commaSeparatedTableNames);
  }

  /**
   * Builds one work unit per comma-separated name and trims each name, so " A, B " yields units
   * for A and B.
   */
  private JobWork specifiedTablesJobWork(String commaSeparatedTableNames) {

    // Table names might have spaces between them if the creator entered them poorly
    String[] tableNames = commaSeparatedTableNames.split(",");

    // String.split drops trailing empty pieces, so a parameter made only of commas, such as ",,",
    // gives a zero-length array and reaches this error.
    if (tableNames.length == 0)
      addError(MessageRepository.fkValidationNoTablesSpecified(getParameters(), tableNames));

    List<ThreadWorkUnit> threadWorkUnits = new ArrayList<ThreadWorkUnit>(tableNames.length);
    for (String untrimmedTableName : tableNames) {
      String tableName = untrimmedTableName.trim();
      // Names longer than 30 characters are reported as invalid table names; a 31-character name,
      // for example, triggers this error.
      if (tableName.length() > 30)
        addError(MessageRepository.fkValidationNotAValidTableName(getParameters(), tableName));

      // The trimmed name becomes the unit's primary id; the worker resolves it to the Table entity
      // when it runs the unit.
      Table_Id tableId = new Table_Id(tableName);
      ThreadWorkUnit unit = new ThreadWorkUnit();
      unit.setPrimaryId(tableId);
      threadWorkUnits.add(unit);
    }
    return createJobWorkForThreadWorkUnitList(threadWorkUnits);
  }

  private JobWork allTablesJobWork() {
    // Selects entries of table type 'TBL' and excludes ids starting with Z or X and the five named
    // tables; each matching Table becomes one work unit.
    Query<Table> query = createQuery("from " + Table.class.getSimpleName() + " table "
        + "where table.id not like 'Z%' and table.id not like 'X%' "
        + "and table.tableType = 'TBL' and table.id not in ('CI_MSG_LOG', 'CI_MSG_LOGPARM', 'CI_MSG_LOG_PK', 'CI_UT_INSTL', 'CI_UT_INSTL_DTL') ");

    return createJobWorkForEntityQuery(query);

  }

  @Override
  public Class<Worker> getThreadWorkerClass() {
    return Worker.class;
  }

  /**
   * A worker class processes a single work unit at a time.
   * 
   * For this worker, a work unit encapsulates information about one table.
   */
  public static class Worker extends FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen {

    /**
     * The table of the unit in progress, set at the start of each unit and read by every
     * validation method and executor.
     */
    private Table table;
    /**
     * Incremented once per SQLValidationExecutor.execute call and reported as the unit's processed
     * count.
     */
    private int numValidationSQLs = 0;
    /**
     * Incremented whenever building or running a validation statement throws, and reported as the
     * unit's error count.
     */
    private int numValidationSQLExceptions = 0;

    /**
     * Creates this batch's execution strategy. A commit is done after every work unit.
     * 
     * @see com.norritec.base.api.batch.ThreadWorker#createExecutionStrategy()
     */
    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new CommitEveryUnitStrategy(this);
    }

    /**
     * Resolves the unit's id to its Table and runs every check. It returns a result built with
     * true, whose processed and error counts come from the executor counters, so a single failing
     * SQL does not by itself fail the unit.
     */
    @Override
    public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
        throws ThreadAbortedException, RunAbortedException {
      // The cast expects each unit's primary id to be a Table_Id.
      Table_Id tableId = (Table_Id) unit.getPrimaryId();
      table = tableId.getEntity();

      validateTable();
      WorkUnitResult result = new WorkUnitResult(true);
      result.setUnitsProcessed(numValidationSQLs);
      result.setUnitsInError(numValidationSQLExceptions);
      return result;
    }

    /**
     * Sums rows in error by category and writes one summary log line for the table.
     */
    private void validateTable() {

      // Must run before the checks, because running it afterwards would delete the error rows
      // those checks have just inserted.
      clearOldErrors();

      List<Constraint> requiredConstraints = getRawRequiredManyToOneConstraints();
      List<Constraint> optionalConstraints = getRawOptionalManyToOneConstraints();

      long numErrors = 0;
      numErrors += validateConstraints(requiredConstraints, true);
      numErrors += validateConstraints(optionalConstraints, false);
      long numLookupErrors = validateLookups();
      long numBooleanErrors = validateBooleans();
      long numFKCharErrors = validateFKCharacteristics();
      long numDayInMonthErrors = validateDayInMonths();
      String tableName = table.getId().getTrimmedValue();

      // For example, 2 FK errors and 1 lookup error log a warning. Zero errors log at debug level,
      // with a different message for tables with and without FK constraints.
      if (numErrors + numLookupErrors + numBooleanErrors + numFKCharErrors + numDayInMonthErrors > 0)
        logger.warn("Table " + tableName + " has " + numErrors + " FK errors, " + numLookupErrors
            + " Lookup value errors, " + numBooleanErrors + " boolean value errors, " + numFKCharErrors
            + " FK Characteristic errors, " + numDayInMonthErrors + " day in month errors");
      else if (optionalConstraints.size() + requiredConstraints.size() > 0)
        logger.debug("Table " + tableName + " has NO FK errors");
      else
        logger.debug("Table " + tableName + " has NO FK constraints");
    }

    /**
     * Deletes the CI_VAL_FK_ERR rows whose TBL_NAME matches the current table, which is bound as
     * an entity parameter.
     */
    private void clearOldErrors() {
      PreparedStatement statement =
          createPreparedStatement("delete from CI_VAL_FK_ERR where TBL_NAME = :table", getClass().getName());
      statement.bindEntity("table", table);
      int deleted = statement.executeUpdate();

      logger.debug("deleted " + deleted + " old FK validation error rows for " + table);

    }

    /**
     * Calls validateLookup for each field whose underlying field is a lookup and adds up the rows
     * in error.
     */
    private long validateLookups() {
      long numErrors = 0;
      for (TableField tableField : table.getFields()) {
        if (!tableField.fetchIdField().isLookup())
          continue;
        numErrors += validateLookup(tableField);
      }
      return numErrors;
    }

    /**
     * Same pattern as validateLookups, but for fields whose underlying field is boolean.
     */
    private long validateBooleans() {
      long numErrors = 0;
      for (TableField tableField : table.getFields()) {
        if (!tableField.fetchIdField().isBoolean())
          continue;
        numErrors += validateBoolean(tableField);
      }
      return numErrors;
    }
    
    /**
     * Same pattern as validateLookups, but for fields whose underlying field is a day in month.
     */
    private long validateDayInMonths() {
        long numErrors = 0;
        for (TableField tableField : table.getFields()) {
          if (!tableField.fetchIdField().isDayInMonth())
            continue;
          numErrors += validateDayInMonth(tableField);
        }
        return numErrors;
    }

    /**
     * Only the first foreign-key constraint that references the characteristic type table is used,
     * because the loop returns on it. The result is 0 when the table has no CHAR_VAL_FK1 column or
     * no such constraint.
     */
    private long validateFKCharacteristics() {
      for (Constraint each : table.getConstraints()) {
        if (!each.getConstraintType().isForeignKey())
          continue;
        if (!each.fetchReferencedTable().isTheCharacteristicTypeTable())
          continue;
        // table does not have any FK characteristic columns...
        if (!tableHasFKCharacteristicColumns())
          return 0;

        return validateFKCharacteristics(each);
      }
      return 0;
    }

    /**
     * Takes the constraint's first field as the column holding characteristic type codes and reads
     * that column's distinct values from the table. Only types that exist and whose characteristic
     * type is foreign-key valued are validated.
     */
    private long validateFKCharacteristics(Constraint constraint) {
      long numErrors = 0;
      ConstraintField field = constraint.getFields().iterator().next();
      String columnName = field.getFieldId().getTrimmedValue();

      List<CharacteristicType_Id> referencedCharTypes = getUniqueReferencedCharTypeIds(columnName);
      for (CharacteristicType_Id each : referencedCharTypes) {
        // Codes in the data with no matching characteristic type entity are skipped rather than
        // counted as errors.
        if (each.getEntity() == null)
          continue;
        if (!each.getEntity().getCharacteristicType().isForeignKeyValue())
          continue;
        numErrors += validateFKCharacteristicsFor(each, columnName);
      }
      return numErrors;
    }

    private long validateFKCharacteristicsFor(final CharacteristicType_Id charTypeId, final String charTypeColumnName) {
      String sqlName = "FK Characteristic " + charTypeId.getTrimmedValue();
      // The helper returns false when either DEFAULT_SW or REQUIRED_SW exists, so isRequired is
      // true only for tables that have neither column.
      final boolean isRequired = tableHasDefaultOrRequiredSwitchColumn();
      SQLValidationExecutor executor = new SQLValidationExecutor(sqlName) {

        @Override
        protected String createSQL() {
          return FKErrorInsertionSQLHelper.Factory.newInstance().getFKCharacteristicValidationSQL(table, charTypeId,
              charTypeColumnName, isRequired);
        }

        @Override
        protected ServerMessage getErrorCountMessage(long rowsInError) {
          return MessageRepository.fkValidationFKCharacteristicsErrorCount(getParameters(), table, charTypeId,
              rowsInError);
        }

        @Override
        protected ServerMessage getSQLErrorMessage() {
          return MessageRepository.fkValidationFKCharacteristicsSQLError(getParameters(), table, charTypeId);
        }
      };

      return executor.execute();
    }

    /**
     * Builds a SELECT DISTINCT from the column and table names and maps each value to a
     * CharacteristicType_Id; for example, values A, A, B give two ids.
     */
    private List<CharacteristicType_Id> getUniqueReferencedCharTypeIds(String columnName) {
      List<SQLResultRow> list =
          createPreparedStatement(
              "select  distinct " + columnName + " from " + table.getId().getTrimmedValue(),
              getClass().getName()).list();

      List<CharacteristicType_Id> result = new ArrayList<CharacteristicType_Id>(list.size());
      for (SQLResultRow each : list) {
        result.add((CharacteristicType_Id) each.getId(columnName, CharacteristicType.class));
      }
      return result;
    }

    /**
     * FK characteristic columns are detected by the presence of a field named CHAR_VAL_FK1.
     */
    private boolean tableHasFKCharacteristicColumns() {
      for (TableField each : table.getFields()) {
        if (each.fetchIdField().getId().getTrimmedValue().equals("CHAR_VAL_FK1"))
          return true;
      }
      return false;
    }

    /**
     * @return false if the table has a DEFAULT_SW or REQUIRED_SW column, true otherwise
     */
    private boolean tableHasDefaultOrRequiredSwitchColumn() {
      for (TableField each : table.getFields()) {
        String field = each.fetchIdField().getId().getTrimmedValue();
        if (field.equals("DEFAULT_SW"))
          return false;
        if (field.equals("REQUIRED_SW"))
          return false;
      }
      return true;
    }

    /**
     * 
     * @param tableField
     *          - Remember these are all from this table!
     */
    private long validateLookup(final TableField tableField) {

      String sqlName = "lookup " + tableField.getId().toString();
      // Each check supplies its SQL and messages through an anonymous SQLValidationExecutor, which
      // counts, logs and handles failures the same way for every check.
      SQLValidationExecutor executor = new SQLValidationExecutor(sqlName) {
        @Override
        protected String createSQL() {
          return FKErrorInsertionSQLHelper.Factory.newInstance().getLookupValidationSQL(tableField);
        }

        @Override
        protected ServerMessage getErrorCountMessage(long rowsInError) {
          return MessageRepository.fkValidationLookupErrorCount(getParameters(), tableField, rowsInError);
        }

        @Override
        protected ServerMessage getSQLErrorMessage() {
          return MessageRepository.fkValidationLookupSQLError(getParameters(), tableField);
        }
      };
      return executor.execute();
    }

    /**
     * 
     * @param tableField
     *          - Remember these are all from this table!
     */
    private long validateBoolean(final TableField tableField) {

      String sqlName = "boolean " + tableField.getId().toString();
      // Supplies the boolean check's SQL and messages; counting and failure handling come from
      // execute.
      SQLValidationExecutor executor = new SQLValidationExecutor(sqlName) {
        @Override
        protected String createSQL() {
          return FKErrorInsertionSQLHelper.Factory.newInstance().getBooleanValidationSQL(tableField);
        }

        @Override
        protected ServerMessage getErrorCountMessage(long rowsInError) {
          return MessageRepository.fkValidationLBooleanErrorCount(getParameters(), tableField, rowsInError);
        }

        @Override
        protected ServerMessage getSQLErrorMessage() {
          return MessageRepository.fkValidationBooleanSQLError(getParameters(), tableField);
        }
      };
      return executor.execute();
    }
    
    private long validateDayInMonth(final TableField tableField) {

        String sqlName = "day in month  " + tableField.getId().toString();
        // Supplies the day-in-month check's SQL and messages; counting and failure handling come
        // from execute.
        SQLValidationExecutor executor = new SQLValidationExecutor(sqlName) {
          @Override
          protected String createSQL() {
            return FKErrorInsertionSQLHelper.Factory.newInstance().getDayInMonthValidationSQL(tableField);
          }

          @Override
          protected ServerMessage getErrorCountMessage(long rowsInError) {
            return MessageRepository.fkValidationDayInMonthErrorCount(getParameters(), tableField, rowsInError);
          }

          @Override
          protected ServerMessage getSQLErrorMessage() {
            return MessageRepository.fkValidationDayInMonthSQLError(getParameters(), tableField);
          }
        };
        return executor.execute();
      }


    /**
     * Adds up rows in error over the constraints; isRequired is passed both to SQL generation and
     * to the SQL error message.
     */
    private long validateConstraints(List<Constraint> constraints, boolean isRequired) {
      long sum = 0;
      for (Constraint cnst : constraints) {
        sum += validateConstraint(cnst, isRequired);
      }
      return sum;
    }

    private long validateConstraint(final Constraint cnst, final boolean isRequired) {
      // The field list is built only when debug is enabled, giving for example "(A, B)", with a
      // comma between fields but none after the last.
      if (logger.isDebugEnabled()) {
        StringBuilder fieldsBuffer = new StringBuilder("(");
        Iterator<ConstraintField> iter = cnst.getFields().iterator();
        while (iter.hasNext()) {
          ConstraintField each = iter.next();
          fieldsBuffer.append(each.fetchField().getId().getTrimmedValue());
          if (iter.hasNext())
            fieldsBuffer.append(", ");
        }
        fieldsBuffer.append(")");
        logger.debug("Validating " + (isRequired ? "required" : "optional") + " constraint from table "
            + cnst.getTableId().getTrimmedValue() + " to table "
            + cnst.fetchReferencedTable().getId().getTrimmedValue() + " via fields " + fieldsBuffer.toString());
      }
      // This name only labels log lines and is taken from the referenced table.
      String sqlName = "FK  " + cnst.fetchReferencedTable();
      SQLValidationExecutor executor = new SQLValidationExecutor(sqlName) {

        @Override
        protected String createSQL() {
          return FKErrorInsertionSQLHelper.Factory.newInstance().getConstraintValidationSQL(cnst, isRequired);
        }

        @Override
        protected ServerMessage getErrorCountMessage(long rowsInError) {
          return MessageRepository.fkValidationFKConstraintErrorCount(getParameters(), cnst, rowsInError);
        }

        @Override
        protected ServerMessage getSQLErrorMessage() {
          return MessageRepository.fkValidationFKConstraintSQLError(getParameters(), cnst, isRequired);
        }
      };

      return executor.execute();
    }

    /**
     * Works on a copy of the FK constraints and removes those not marked required, so the source
     * collection is left unchanged.
     */
    private List<Constraint> getRawRequiredManyToOneConstraints() {
      List<Constraint> result = new ArrayList<Constraint>(getRawPhysicalFKConstraints());
      Iterator<Constraint> iter = result.iterator();
      while (iter.hasNext()) {
        Constraint each = iter.next();
        if (!each.isRequired())
          iter.remove();
      }
      return result;
    }

    /**
     * Optional constraints are all FK constraints minus the required ones, so the two lists split
     * the table's FK constraints between them.
     */
    private List<Constraint> getRawOptionalManyToOneConstraints() {
      List<Constraint> results = new ArrayList<Constraint>(getRawPhysicalFKConstraints());
      results.removeAll(getRawRequiredManyToOneConstraints());
      return results;
    }

    /**
     * Filters the table's constraints down to foreign-key types and returns a new list on every
     * call.
     */
    private Collection<Constraint> getRawPhysicalFKConstraints() {
      List<Constraint> result = new ArrayList<Constraint>();
      for (Constraint each : table.getConstraints()) {
        if (!each.getConstraintType().isForeignKey())
          continue;

        result.add(each);
      }
      return result;
    }

    /**
     * Template for one validation statement: subclasses build the SQL and messages, and execute
     * runs the statement and updates the counters. As an inner class it reads the enclosing
     * worker's table and counters.
     */
    private abstract class SQLValidationExecutor {

      private final String name;

      SQLValidationExecutor(String name) {
        this.name = name;
      }

      public long execute() {
        // Counted before the SQL is built, so a statement that fails to build still counts as
        // processed and also as an error.
        numValidationSQLs++;
        String sql;
        // Failures while building are handled in two ways: an ApplicationError logs its own server
        // message, and any other exception logs a generic system error. Both return 0 so the
        // remaining checks still run.
        try {
          sql = createSQL();
        } catch (ApplicationError e) {
          logMessage(e.getServerMessage(), MessageSeverityLookup.constants.ERROR);
          logger.error("Encountered Application Exception while trying to construct FK validation SQL for " + name
              + " SQL ", e);

          numValidationSQLExceptions++;
          return 0;
        } catch (Exception e) {
          logMessage(StandardMessages.systemError(e), MessageSeverityLookup.constants.ERROR);
          logger.error("Encountered exception while trying to construct FK validation SQL for " + name + " SQL ", e);
          numValidationSQLExceptions++;
          return 0;
        }

        logger.debug("Executing " + name + " error SQL: \n" + sql);

        try {
          PreparedStatement statement = createPreparedStatement(sql, getClass().getName());

          // The generated statement's update count is taken as the number of rows in error; for
          // example, 5 writes an informational count message and 0 writes nothing.
          long rowsInError = statement.executeUpdate();
          if (rowsInError > 0) {
            ServerMessage serverMessage = getErrorCountMessage(rowsInError);
            logMessage(serverMessage, MessageSeverityLookup.constants.INFORMATIONAL);
            logger.info(serverMessage.getMessageText());
          }
          return rowsInError;
        } catch (Exception e) {
          ServerMessage serverMessage = getSQLErrorMessage();
          logMessage(serverMessage, MessageSeverityLookup.constants.ERROR);
          logger.error("Encountered exception causing error: " + serverMessage.getMessageText() + " from " + name
              + " SQL " + sql, e);
          numValidationSQLExceptions++;
          return 0;
        }
      }

      protected abstract String createSQL();

      protected abstract ServerMessage getSQLErrorMessage();

      protected abstract ServerMessage getErrorCountMessage(long rowsInError);

    }
  }
}
