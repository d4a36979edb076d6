package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.PluginDrivenSelectRecordsHelper;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.SQLResultRow;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the body of the processing logic that needs to be invoked from the getJobWork() 
 * method. 
 */
public final class PluginDrivenJobHelper {

  /**
   * The select records helper.
   */
  private final PluginDrivenSelectRecordsHelper selectRecordsHelper;
  
  /**
   * Constructor of the helper class. 
   *  
   * @param batchJob
   *            the batch job object.
   */
  @Deprecated
  public PluginDrivenJobHelper(AbstractBatchJob batchJob) {
    // Treats every run as a resubmission by passing false for isNewRun.
    this(batchJob, false);
  }
  
  /**
   * Constructor of the helper class. 
   *  
   * @param batchJob
   *            the batch job object.
   * @param isNewRun
   *            <code>true</code> if this is a new run; <code>false</code> if it is a resubmission
   */
  public PluginDrivenJobHelper(AbstractBatchJob batchJob, boolean isNewRun) {
    // batchJob must implement PluginDrivenProcess, or this cast throws ClassCastException.
    this.selectRecordsHelper = new PluginDrivenSelectRecordsHelper((PluginDrivenProcess) batchJob, isNewRun);
    // Runs in the constructor, so a bad bind aborts before any job work is built.
    validateSqlBinds();
  }

  /**
   * Validates bind variables for the SQL statement by preparing it once.
   */
  private void validateSqlBinds() {
    PluginDrivenStatementWrapper stmt = null;
    
    try {
      // The statement is prepared and bound here only as a check and is never executed.
      stmt = new PluginDrivenStatementWrapper(selectRecordsHelper);
      
    } finally {
      if (stmt != null) {
        stmt.close();
      }
      
    }
  }
  
  /**
   * Returns the select records helper.
   * 
   * @return the select records helper
   */
  public PluginDrivenSelectRecordsHelper getSelectRecordsHelper() {
    return selectRecordsHelper;
  }
  
  /**
   * Returns the "job work" or the information which needs to be returned by the getJobWork() method.
   *
   * @return The Job Work object.
   */
  public JobWork getJobWork() {
    // Must use the same flag as PluginDrivenGenericProcess.getThreadWorkerClass, so the list-based
    // job work goes to the standard commit worker.
    if (selectRecordsHelper.getStrategy().isJobLevelSelect()) {
      return getJobWorkForStandardCommit();
    } else {
      return selectRecordsHelper.getProcessWrapper().createJobWorkForThreadIteration();
    }
  }
  
  /**
   * Returns the "job work" or the information which needs to be returned by the getJobWork() method.
   * This method is applicable for a standard commit job.
   * 
   * @return the "job work".
   */
  private JobWork getJobWorkForStandardCommit() {
    PluginDrivenStatementWrapper stmt = null;
    QueryIterator<SQLResultRow> iter = null;
    List<ThreadWorkUnit> workUnitList = null;
    
    try {
      stmt = new PluginDrivenStatementWrapper(selectRecordsHelper);
      iter = stmt.iterate();
  
      SQLResultRow row = null;
      ThreadWorkUnit workUnit;
      ThreadWorkUnitCreator workUnitCreator;
      
      workUnitList = new ArrayList<ThreadWorkUnit>();
  
      // With no rows, an empty list is handed on rather than null.
      if(iter.hasNext()) {
        row = iter.next();
  
        // The creator is built once from the first row and then reused for every row.
        workUnitCreator = new ThreadWorkUnitCreator(selectRecordsHelper, row);
  
        // The do-while processes the first row, which was fetched before the loop.
        do {
          workUnit = workUnitCreator.create(row);
  
          workUnitList.add(workUnit);
  
          if(iter.hasNext()) {
            row = iter.next();
          } else {
            // A null row ends the loop once the iterator is exhausted.
            row = null;
          }
        } while (row != null);
      }
    } finally {
        // Both the statement and the iterator are closed, in that order, even when iteration or
        // unit creation throws.
        if (stmt != null) { 
          stmt.close();
        }
    
        if (iter != null) {
          iter.close();
        }
    }
    // Every selected row is held in memory as a work unit first. For example, 10,000 rows become a
    // 10,000-entry list.
    return selectRecordsHelper.getProcessWrapper().createJobWorkForThreadWorkUnitList(workUnitList);
  }

}
