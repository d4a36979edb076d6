/*
 * Reports on standard output whether any work is due and whether the CCB product is installed.
 * When the object is built, the field initializer first queries the install table for the CCB
 * flag. The constructor then runs one UNION query over due workflow schedules and due pending
 * batch jobs, and stores only whether a row came back. The query text depends on the CCB flag, so
 * the flag has to be known before the constructor body runs. main prints both results as
 * human-readable YES/NO lines.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;

/**
 * Connects to the database and checks if there are any batch jobs
 * that are waiting for batch servers.  If so, 'YES' will be output. 
 * Otherwise, 'NO' will be output.
 */
public class AreThereBatchJobsToRun extends QuickConnect {

  /**
   * Field initializers run before the constructor body, so this flag is already set when
   * getBoundQueryStatement reads it to decide on the extra CCB filter.
   */
  private boolean isCCBInstalled = queryForCCBInstalled();
  /**
   * True when the combined query returned at least one row. It is fixed once the constructor
   * finishes.
   */
  private final boolean pendingJobsExist;
  
  public AreThereBatchJobsToRun() {
    PreparedStatement statement = getBoundQueryStatement();
    QueryResultRow firstRow = null;
    try {
      // Only the first row is fetched, because existence is all that matters here. The statement
      // is closed in the finally block even if the fetch throws.
      firstRow = statement.firstRow();
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
    // A null first row means neither the workflow half nor the batch job half matched.
    pendingJobsExist = (firstRow != null);
  }
  
  public static void main(String[] args) {
    try {
      // Any failure while building the object or printing is caught below. In that case neither
      // YES nor NO is printed, and the error goes to standard error.
      AreThereBatchJobsToRun newMe = new AreThereBatchJobsToRun();
      newMe.outputWhetherBatchesToRun();
    } catch (Exception e) {
      System.err.println("Error finding if there are batch jobs to run");
      e.printStackTrace();
    }
  }
  
  private void outputWhetherBatchesToRun() {
    if (pendingJobsExist) {
      System.out.println("YES there are some batch jobs to run");
    } else {
      System.out.println("NO there are not any batch jobs to run");
    }
    if (isCCBInstalled) {
      System.out.println("CCB is installed.");
    } else {
      System.out.println("CCB is not installed.");
    }
  }
  
  /**
   * Returns true when at least one CI_INSTALL_PROD row has OWNER_FLG 'C1'. The selected value is
   * ignored, and only the presence of a row counts.
   */
  private boolean queryForCCBInstalled() {
    SQLResultRow results = null;
    PreparedStatement statement = null;    
    try {
      statement = createPreparedStatement("SELECT 'X' AS X_FLAG " +
          " FROM CI_INSTALL_PROD PROD " +
          " WHERE PROD.OWNER_FLG = 'C1'", getClass().getName());
      results = statement.firstRow();
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
    return (results != null);
  }
  
  /**
   * Builds an existence query joined by UNION. The first part finds workflow schedule entries with
   * status 'P' that are due by the system time. The second part finds CI_BATCH_JOB rows with
   * status 'PD' that are due by the system time. The caller must close the returned statement.
   */
  private PreparedStatement getBoundQueryStatement() {
    // Note: UNION removes duplicates (UNION ALL would not)
    String pendingWFEntriesSQL =   "SELECT 'X' AS X_FLAG ";
    pendingWFEntriesSQL = pendingWFEntriesSQL + " FROM   CI_WF_PROC_SCHED SC ";
    pendingWFEntriesSQL = pendingWFEntriesSQL + " WHERE SC.SCHED_DTTM <= :systemDateTime ";
    pendingWFEntriesSQL = pendingWFEntriesSQL + " AND SC.WFP_SCHED_STAT_FLG = 'P' ";
  
    String pendingBatchJobsNotAwaitingOtherJobsSQL = "SELECT 'X' AS X_FLAG ";
    pendingBatchJobsNotAwaitingOtherJobsSQL = pendingBatchJobsNotAwaitingOtherJobsSQL + " FROM     CI_BATCH_JOB J ";
    pendingBatchJobsNotAwaitingOtherJobsSQL = pendingBatchJobsNotAwaitingOtherJobsSQL + " WHERE J.BATCH_JOB_STAT_FLG = 'PD' ";
    pendingBatchJobsNotAwaitingOtherJobsSQL = pendingBatchJobsNotAwaitingOtherJobsSQL + "      AND   J.BATCH_START_DTTM <= :systemDateTime ";
    // With CCB installed, a pending job is excluded when its batch code matches the code of an
    // 'ST' job that is tied, through CI_WFM_OPT 'EVTB' and 'WFTM' options, to a batch parameter
    // WF-PROC-TMPL-CD naming that workflow's template.
    if (isCCBInstalled) {
      pendingBatchJobsNotAwaitingOtherJobsSQL = pendingBatchJobsNotAwaitingOtherJobsSQL +
         " AND J.BATCH_CD NOT IN ( " +
         " SELECT BJ.BATCH_CD " +
         " FROM   CI_BATCH_JOB BJ, " +
         "  CI_BATCH_JOB_PRM BP, " +
         "  CI_WFM W1, " +
         "  CI_WFM_OPT O1 " +
         " WHERE BJ.BATCH_JOB_STAT_FLG = 'ST' " +
         " AND W1.EXT_SYS_TYP_FLG = 'BS' " +
         " AND O1.WFM_NAME = W1.WFM_NAME " +
         " AND O1.EXT_OPT_TYPE = 'EVTB' " +
         " AND O1.WFM_OPT_VAL = BJ.BATCH_CD " +
         " AND BP.BATCH_JOB_ID = BJ.BATCH_JOB_ID " +
         " AND BP.BATCH_PARM_NAME =  'WF-PROC-TMPL-CD' " +
         " AND BP.BATCH_PARM_VAL IN " +
         "  (SELECT O2.WFM_OPT_VAL " +
         "   FROM CI_WFM_OPT O2 " +
         "   WHERE O2.EXT_OPT_TYPE =  'WFTM' " +
         "   AND O2.WFM_NAME = W1.WFM_NAME))";
    }
    // Both parts select the same single constant column, which UNION requires. Any row from either
    // part makes the overall result non-empty.
    PreparedStatement statement = createPreparedStatement(pendingWFEntriesSQL + " UNION " + 
      pendingBatchJobsNotAwaitingOtherJobsSQL, getClass().getName());
    // One named binding covers both occurrences of :systemDateTime, in the workflow part and in
    // the batch job part.
    statement.bindDateTime("systemDateTime", getSystemDateTime());
    return statement;
  }

  /**
   * @return whether the CCB option is activated
   */
  public boolean isCCBInstalled() {
    return isCCBInstalled;
  }

  /**
   * @return whether or not pending jobs exist.
   */
  public boolean pendingJobsExist() {
    return pendingJobsExist;
  }
}
