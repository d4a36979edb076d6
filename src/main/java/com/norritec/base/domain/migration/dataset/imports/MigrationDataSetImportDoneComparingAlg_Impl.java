/*
 * Cleans up a migration data set after comparison by bulk-deleting every migration object whose
 * status is UNCHANGED, together with its log parameters, logs, algorithm rows and
 * current-environment key rows. It then deletes transactions with status UNCHANGED that have no
 * objects left, along with their logs and key rows. The data set id comes from the key given to
 * setBusinessObjectKey, so that call must come before invoke. Child rows are always deleted before
 * the rows they hang from, and the framework session is flushed after several of the bulk deletes.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectExitStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Algorithm to delete unchanged objects and empty transactions from a migration data set
 */
public class MigrationDataSetImportDoneComparingAlg_Impl extends MigrationDataSetImportDoneComparingAlg_Gen implements BusinessObjectExitStatusAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetImportDoneComparingAlg_Impl.class);
  /**
   * Status value bound to :status in every statement, so objects and transactions are filtered by
   * the same status.
   */
  private static final String MIGR_STATUS_UNCHANGED = "UNCHANGED";
  private static final String BO_STATUS_CODE_FIELD = "BO_STATUS_CD";
  /**
   * Ids of the data set's UNCHANGED objects. Any statement that embeds this must bind both :mds
   * and :status.
   */
  private static final String SUBQUERY_OF_OBJECTS_TO_BE_DELETED =
      "SELECT MIGR_OBJ_ID FROM F1_MIGR_OBJ WHERE MIGR_DATA_SET_ID = :mds AND BO_STATUS_CD = :status";
  /**
   * Transactions in the data set with status UNCHANGED and no object rows left in the same data
   * set. It is evaluated when each statement runs, so it sees objects removed by earlier deletes.
   */
  private static final String SUBQUERY_OF_TRANSACTIONS_TO_BE_DELETED =
      "SELECT MIGR_TRANS_ID FROM F1_MIGR_TRANS MTX WHERE BO_STATUS_CD = :status AND MIGR_DATA_SET_ID = :mds AND NOT EXISTS (SELECT \'X\' FROM F1_MIGR_OBJ MIGOBJ WHERE MIGOBJ.MIGR_TRANS_ID = MTX.MIGR_TRANS_ID AND MIGOBJ.MIGR_DATA_SET_ID = MTX.MIGR_DATA_SET_ID)";
  /**
   * Compared with "=", so the key deletes expect this to return a single row; more than one row
   * makes the SQL fail.
   */
  private static final String SUBQUERY_TO_FETCH_ENVIRONMENT_ID = "SELECT ENV_ID FROM F1_INSTALLATION";
  /**
   * Set at the start of invoke and read by every delete helper, so the helpers only work after
   * invoke has set it.
   */
  private MigrationDataSet_Id mdsId;
  private BusinessObject_Id boId;

  // Business object instance key
  private BusinessObjectInstanceKey boKey;

  public MigrationDataSetImportDoneComparingAlg_Impl() {

  }

  @Override
  public void setBusinessObject(BusinessObject bo) {
    boId = bo.getId();
  }

  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
    boKey = boRequest;
  }

  public void invoke() {
    final long startTime = logger.debugStart("Starting MDSDoneComparing");

    // Throws a NullPointerException if setBusinessObjectKey was never called, because boKey is
    // still null.
    mdsId = boKey.getEntity(MigrationDataSet.class).getId();

    logDebug(logger, "Start invoke algorithm", mdsId);

    // Bulk delete of unchanged objects and empty transactions
    deleteUnchangedObjects();

    // Must run after the object step, because the NOT EXISTS check only sees the objects that
    // remain. For example, if a transaction's 3 objects are all UNCHANGED, they are removed first,
    // and the transaction is then deleted if its own status is UNCHANGED. If even 1 of the objects
    // had another status, the transaction is kept.
    deleteEmptyTransactions();

    logDebug(logger, "End invoke algorithm", mdsId);

    logger.debugTime("Ending MDSDoneComparing", startTime);
  }

  /**
   * The F1_MIGR_OBJ delete comes last because the child deletes find their rows through the object
   * subquery; if the objects went first, those deletes would match nothing.
   */
  private void deleteUnchangedObjects() {

    // Delete logs
    deleteLogsForUnchangedObjects();

    // Delete objects
    logDebug(logger, "deleting alg entries for all unchanged objects in dataset " + mdsId);
    // Removes the algorithm rows of the matched objects, binding the same two parameters that the
    // subquery needs.
    PreparedStatement preparedStatement = createPreparedStatement(
        "DELETE FROM F1_MIGR_OBJ_ALG WHERE MIGR_OBJ_ID IN (" + SUBQUERY_OF_OBJECTS_TO_BE_DELETED + ")",
        this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    int rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of alg rows deleted: " + rowsDeleted);

    ((FrameworkSession) SessionHolder.getSession()).flush("After CMA Bulk Algorithms Delete");

    logDebug(logger, "deleting key table entries for all unchanged objects in dataset " + mdsId);
    // Restrict key table deletion to the current environment
    preparedStatement = createPreparedStatement("DELETE FROM F1_MIGR_OBJ_K WHERE MIGR_OBJ_ID IN ("
        + SUBQUERY_OF_OBJECTS_TO_BE_DELETED + ") AND ENV_ID = (" + SUBQUERY_TO_FETCH_ENVIRONMENT_ID + ")", this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of key table rows deleted: " + rowsDeleted);

    ((FrameworkSession) SessionHolder.getSession()).flush("After CMA Bulk Keys Delete");

    logDebug(logger, "deleting entries for all unchanged objects in dataset " + mdsId);
    // Uses the same filter as the object subquery directly, deleting the parent rows once their
    // children are gone.
    preparedStatement = createPreparedStatement("DELETE FROM F1_MIGR_OBJ WHERE MIGR_DATA_SET_ID = :mds AND BO_STATUS_CD = :status", this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of object rows deleted: " + rowsDeleted);

    ((FrameworkSession) SessionHolder.getSession()).flush("After CMA bulk Objects Delete");
  }

  /**
   * Deletes the logs of unchanged objects
   */
  private void deleteLogsForUnchangedObjects() {
    logDebug(logger, "deleting log entries for all unchanged objects in dataset " + mdsId);
    // Parameter rows are removed before log rows, and both deletes run while the object rows still
    // exist, so the subquery still matches them.
    PreparedStatement preparedStatement = createPreparedStatement(
        "DELETE FROM F1_MIGR_OBJ_LOG_PARM WHERE MIGR_OBJ_ID IN (" + SUBQUERY_OF_OBJECTS_TO_BE_DELETED + ")",
        this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    int rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of log parm rows deleted: " + rowsDeleted);

    preparedStatement = createPreparedStatement(
        "DELETE FROM F1_MIGR_OBJ_LOG WHERE MIGR_OBJ_ID IN (" + SUBQUERY_OF_OBJECTS_TO_BE_DELETED + ")",
        this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of log rows deleted: " + rowsDeleted);
  }

  /**
   * Follows the same child-first order as the object step: logs first, then key rows, then the
   * transaction rows. The final delete repeats the subquery's conditions, so it removes exactly
   * the transactions the child deletes targeted.
   */
  private void deleteEmptyTransactions() {
    deleteLogsForEmptyTransactions();

    logDebug(logger, "deleting key table entries for all unchanged transactions for " + mdsId);
    // Restrict key table deletion to the current environment
    PreparedStatement preparedStatement = createPreparedStatement(
        "DELETE FROM F1_MIGR_TRANS_K WHERE MIGR_TRANS_ID IN (" + SUBQUERY_OF_TRANSACTIONS_TO_BE_DELETED
            + ") AND ENV_ID = (" + SUBQUERY_TO_FETCH_ENVIRONMENT_ID + ")", this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    int rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of transaction key rows deleted: " + rowsDeleted);

    ((FrameworkSession) SessionHolder.getSession()).flush("After CMA Bulk Algorithms Delete");

    logDebug(logger, "deleting entries for all unchanged transactions for " + mdsId);

    // The alias MTX lets the NOT EXISTS check correlate each transaction with its object rows by
    // both transaction id and data set id.
    preparedStatement = createPreparedStatement(
        "DELETE FROM F1_MIGR_TRANS MTX WHERE BO_STATUS_CD = :status AND MIGR_DATA_SET_ID = :mds AND NOT EXISTS (SELECT \'X\' FROM F1_MIGR_OBJ MIGOBJ WHERE MIGOBJ.MIGR_TRANS_ID = MTX.MIGR_TRANS_ID AND MIGOBJ.MIGR_DATA_SET_ID = MTX.MIGR_DATA_SET_ID)",
        this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    // The row count is used only for debug logging; a count of zero is not treated as an error.
    rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of transaction rows deleted: " + rowsDeleted);

    ((FrameworkSession) SessionHolder.getSession()).flush("CMA After bulk transactions Delete");
  }

  private void deleteLogsForEmptyTransactions() {
    logDebug(logger, "deleting log entries for all deletable transactions in " + mdsId);

    // Log parameters of deletable transactions go first, then the logs themselves, and both go
    // before the transaction rows that the subquery depends on.
    PreparedStatement preparedStatement = createPreparedStatement(
        "DELETE FROM F1_MIGR_TRANS_LOG_PARM WHERE MIGR_TRANS_ID IN (" + SUBQUERY_OF_TRANSACTIONS_TO_BE_DELETED
            + ")", this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    int rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of log parm rows deleted: " + rowsDeleted);

    preparedStatement = createPreparedStatement(
        "DELETE FROM F1_MIGR_TRANS_LOG WHERE MIGR_TRANS_ID IN (" + SUBQUERY_OF_TRANSACTIONS_TO_BE_DELETED
            + ")", this.getClass().getName());
    preparedStatement.bindId("mds", mdsId);
    preparedStatement.bindString("status", MIGR_STATUS_UNCHANGED, BO_STATUS_CODE_FIELD);
    rowsDeleted = preparedStatement.executeUpdate();
    logDebug(logger, "Number of log rows deleted: " + rowsDeleted);
  }
}
