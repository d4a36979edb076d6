/*
 * Cancels batch jobs whose queue status is pending cancel, bringing the database and the cluster
 * cache's submission entries into line. run holds a per-instance lock and executes privateRun
 * inside a wrapped batch session. privateRun loads the pending-cancel jobs and looks up each job's
 * live submission entry. It then ends the submission and marks the job cancelled, or flags the
 * submission as pending cancel and clears only its pending threads, or leaves it alone. Each
 * database step goes through SessionExecutable.doInNewSession, so the query, the thread cleanup
 * and the status update commit separately, and entities are reloaded by id where a step needs
 * them.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRunThreads;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

final class CancelBatchJob
	extends Thread {
  static final Logger logger = LoggerFactory.getLogger(CancelBatchJob.class);
  private final Object lock = new Object();
  
  public void run() {
    // The lock belongs to this instance, so overlapping run calls on the same object execute one
    // pass at a time; separate instances do not block each other.
    synchronized (this.lock) {
      // The lambda ignores its status argument, runs one full pass and returns null.
      ThreadWorkerExecuteUnitWrapper.executeWrappedBatchSession(
    		  "CancelBatchJobs",
          null, 
          status -> {
              privateRun();
              return null;
            } );
    }
  }
  
  private void privateRun()
  {
    // The job list is read in its own session before the loop, so jobs moved to pending cancel
    // during the pass are only picked up by a later run.
    List<BatchJobQueue> jobsToCancel = 
      getPendingCancelJobs();
    for (BatchJobQueue batchJob : jobsToCancel) {
      String batchCode = 
        batchJob.getBatchControl().getId().getTrimmedValue();
      
      logger.info("Found job=" + batchJob.getId() + " with batch code=" + batchCode + " in Pending cancel status");
      
      // Null means the job no longer loads, has no cache entry, or its submission has completed;
      // each of these falls to the final else, which cancels the job directly.
      JobSubmissionEntry jobSubmissionEntry = 
        getStartedJobSubmissionEntry(batchJob.getId());
      

      if (jobSubmissionEntry != null)
      {
        int processingMemberId = jobSubmissionEntry.getProcessingMemberId();
        // Liveness is judged only by whether the processing member id appears in the cache's
        // current member list.
        boolean isProcessingMemberAlive = 
          BatchClusterCache
          .getCurrentMemberList()
          .contains(jobSubmissionEntry.getProcessingMemberId());
        // A submission that has not started yet is dropped outright: its cache entry is ended,
        // every matching thread of the run is cleaned (null status) and the job row is set to
        // cancelled.
        if (jobSubmissionEntry.isPending()) {
          BatchClusterCache.endJob(jobSubmissionEntry.getSubmissionKey());
          cleanUpBatchRunAndThreads(batchJob, null);
          setJobToCancelled(batchJob.getId());
        } else if ((jobSubmissionEntry.isJobStarted()) && 
            (processingMemberId > 0) && 
            (!isProcessingMemberAlive) && 
            (jobSubmissionEntry.getWorkList().isEmpty())) {
          // Reached when the job started on a member id above zero, that member has left the
          // cluster, and its work list is empty. Example: member 4 started the job, the member
          // list now holds 1 and 2, and no work is left, so the job is cancelled like a pending
          // one.
          BatchClusterCache.endJob(jobSubmissionEntry.getSubmissionKey());
          cleanUpBatchRunAndThreads(batchJob, null);
          setJobToCancelled(batchJob.getId());
        } else if (!jobSubmissionEntry.isJobPendingCancelled()) {
          // A submission still running on a live member, or one with work outstanding, is only
          // flagged as pending cancel. With status PENDING the cleanup touches only threads still
          // pending. The job row is not updated, so it stays pending cancel and later passes
          // revisit it, doing nothing until the entry completes or an earlier branch applies.
          BatchClusterCache
            .updateJobSubmissionToPendingCancel(jobSubmissionEntry
            .getSubmissionKey());
          ThreadStatusLookup status = 
            ThreadStatusLookup.constants.PENDING;
          cleanUpBatchRunAndThreads(batchJob, status);
        }
      } else {
        // No live submission exists, so every matching thread of the run is cleaned and the job is
        // cancelled.
        cleanUpBatchRunAndThreads(batchJob, null);
        setJobToCancelled(batchJob.getId());
      } }
  }
  
  private void setJobToCancelled(final BatchJobQueue_Id jobId) {
    logger.info("Batch job id:" + jobId + " no longer running on the cluster. Setting job status to  cancel");
    new SessionExecutable<Void>()
    {
      public Void execute() {
        String batchJobSQL = "UPDATE CI_BATCH_JOB SET BATCH_JOB_STAT_FLG = :jobStatus WHERE BATCH_JOB_ID = :batchJobId ";
        
        PreparedStatement statement = 
          createPreparedStatement(batchJobSQL, CancelBatchJob.class
          .getSimpleName());
        try
        {
          statement.bindId("batchJobId", jobId);
          statement.bindLookup("jobStatus", 
            BatchJobStatusLookup.constants.CANCELED);
          statement.executeUpdate();
        } finally {
          // The finally block closes the statement and removes the cache entry even when the
          // update throws, while the commit below runs only after a successful update. The job is
          // reloaded by id in this session to get its submission key.
          statement.close();
          BatchJobQueue batchJobQueue = 
            (BatchJobQueue)jobId.getEntity();
          SubmissionParameters submissionParameters = 
            batchJobQueue.createParameters();
          JobSubmissionEntry jobSubmissionEntry = 
            BatchClusterCache
            .getJobSubmissionEntry(submissionParameters
            .getSubmissionKey());
          if (jobSubmissionEntry != null) {
            BatchClusterCache.removeJob(jobSubmissionEntry
              .getSubmissionKey());
          }
        }
        getSession().commit();
        return null;
      }
    }
      .doInNewSession(CancelBatchJob.class.getSimpleName());
  }
  
  /**
   * Selects threads of the job's batch run and hands their ids to UpdateStatusExecutable in a new
   * session. A null or non-pending threadStatus selects every thread, while PENDING selects only
   * threads whose status is pending. A job thread number of 0 keeps all of them, and any other
   * number keeps only the thread with that number. Example: thread number 3 on a run with threads
   * 1 to 5 selects thread 3 alone, and the finished count later rises by 1.
   */
  private void cleanUpBatchRunAndThreads(final BatchJobQueue batchJob, final ThreadStatusLookup threadStatus)
  {
    new SessionExecutable<Void>()
    {
      public Void execute() {
        CancelBatchJob.logger.info("Cleaning batch run and threads for batch job id " + 
          batchJob.getId() + 
          " batch code " + 
          batchJob.getBatchControl().getId().getTrimmedValue() + 
          " batch number " + batchJob.getBatchNumber() + 
          " batch rerun number " + 
          batchJob.getBatchRerunNumber());
        
        BatchRun_Id batchRunId = null;
        // Online submissions with batch number 0 are skipped entirely.
        if ((batchJob.getSubmissionMethod() != null) && 
          (batchJob.getSubmissionMethod().isOnline()) && 
          (BigInteger.ZERO.equals(batchJob.getBatchNumber())))
        {
          return null;
        }
        
        // Batch number 0 uses the latest initial run of the same batch control; otherwise the run
        // id is built from the job's control, batch number and rerun number.
        if (BigInteger.ZERO.equals(batchJob.getBatchNumber())) {
          batchRunId = 
            CancelBatchJob.this.getLastInitialRun(batchJob
            .getBatchControl().getId());
        } else {
          batchRunId = new BatchRun_Id(batchJob.getBatchControl(), 
            batchJob.getBatchNumber(), 
            batchJob.getBatchRerunNumber());
        }
        
        if (batchRunId == null) {
          return null;
        }
        BatchRun batchRun = batchRunId
          .getEntity();
        if (batchRun == null) {
          return null;
        }
        BigInteger batchThreadNumber = batchJob
          .getBatchThreadNumber();
        List<BatchThread_Id> batchThreadIds = new ArrayList<>();
        BatchRunThreads batchRunThreads = batchRun.getThreads();
        for (BatchThread batchThread : batchRunThreads) {
          if ((threadStatus == null) || 
            (!threadStatus.isPending()))
          {
            if (BigInteger.ZERO.equals(batchThreadNumber)) {
              batchThreadIds.add(batchThread.getId());
            } else if (batchThreadNumber.intValue() == 
              batchThread.getId().getBatchThreadNumber()
              .intValue()) {
              batchThreadIds.add(batchThread.getId());
            }
          }
          else if (batchThread.getThreadStatus().isPending()) {
            if (BigInteger.ZERO.equals(batchThreadNumber)) {
              batchThreadIds.add(batchThread.getId());
            } else if (batchThreadNumber.intValue() == 
              batchThread.getId().getBatchThreadNumber()
              .intValue()) {
              batchThreadIds.add(batchThread.getId());
            }
          }
        }
        // The status update runs in its own session under a request context built from the job's
        // language and user. The threads are then removed from the cache's run map, and the
        // submission's finished count grows by the number of threads handled.
        if (!batchThreadIds.isEmpty()) {
          UpdateStatusExecutable executeUpdateStatus = 
            new UpdateStatusExecutable(
            batchThreadIds, false, true);
          
          RequestContext requestContext = 
            CancelBatchJob.this.createRequestContext(batchJob);
          executeUpdateStatus.doInNewSession(
            CancelBatchJob.class.getSimpleName(), 
            requestContext);
          BatchClusterCache.removeThreadsFromRunMap(batchThreadIds);
          BatchJobQueue batchJobQueqe = 
            batchJob
            .getId().getEntity();
          // If the job no longer loads or its submission entry is gone, the finished count is left
          // as it is.
          if (batchJobQueqe != null) {
            SubmissionParameters submissionParameter = 
              batchJobQueqe.createParameters();
            JobSubmissionEntry jobSubmissionEntry = 
              BatchClusterCache
              .getJobSubmissionEntry(submissionParameter
              .getSubmissionKey());
            if (jobSubmissionEntry != null) {
              BatchClusterCache.updateFinishedCount(
                jobSubmissionEntry
                .getSubmissionKey(), 
                batchThreadIds.size());
            }
          }
        }
        return null;
      }
    }
      .doInNewSession(CancelBatchJob.class.getSimpleName());
  }
  
  /**
   * A missing language or user id leaves that field of the fresh context unset.
   */
  private RequestContext createRequestContext(BatchJobQueue btachJob) {
    RequestContext requestContext = new RequestContext();
    Language_Id languageId = btachJob.getLanguageId();
    if (languageId != null)
      requestContext.setLanguageCode(languageId.getIdValue());
    User_Id userId = btachJob.getUserId();
    if (userId != null)
      requestContext.setUserId(userId.getIdValue());
    return requestContext;
  }
  
  /**
   * Returns the job's cache entry, or null when the job no longer loads, has no entry, or its
   * entry is complete; the entry is read again for the return value.
   */
  private JobSubmissionEntry getStartedJobSubmissionEntry(final BatchJobQueue_Id pendingCancelJobId) {
    SessionExecutable<JobSubmissionEntry> sessionExecutable = 
      new SessionExecutable<JobSubmissionEntry>()
    {
      public JobSubmissionEntry execute() {
        BatchJobQueue batchJobQueqe = 
          (BatchJobQueue)pendingCancelJobId.getEntity();
        
        if (batchJobQueqe == null) {
          return null;
        }
        SubmissionParameters submissionParameter = 
          batchJobQueqe.createParameters();
        JobSubmissionEntry jobSubmissionEntry = 
          BatchClusterCache.getJobSubmissionEntry(submissionParameter
          .getSubmissionKey());
        if ((jobSubmissionEntry != null) && 
          (jobSubmissionEntry.isJobComplete()))
        {
          return null;
        }
        return 
          BatchClusterCache.getJobSubmissionEntry(submissionParameter
          .getSubmissionKey());
      }
    };
    return sessionExecutable
      .doInNewSession(CancelBatchJob.class.getSimpleName());
  }
  
  private List<BatchJobQueue> privateGetPendingCancelJobs() {
    SessionExecutable<List<BatchJobQueue>> sessionExecutable = 
      new SessionExecutable<List<BatchJobQueue>>()
    {
      public List<BatchJobQueue> execute() {
        String batchJobSQL = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_JOB_STAT_FLG = 'CN'";
        
        List<BatchJobQueue> list = new ArrayList<>();
        PreparedStatement statement = 
          createPreparedStatement(
          batchJobSQL, CancelBatchJob.class.getSimpleName());
        try
        {
          List<SQLResultRow> sqlRsults = 
            statement.list();
          for (SQLResultRow row : sqlRsults) {
            String batchJobId = 
              row.getString("BATCH_JOB_ID");
            BatchJobQueue_Id batchJobQueueId = 
              new BatchJobQueue_Id(batchJobId);
            BatchJobQueue batchJobQueue = 
              batchJobQueueId.getEntity();
            list.add(batchJobQueue);
          }
          getSession().commit();
        } finally {
          statement.close();
        }
        return list;
      }
    };
    return sessionExecutable
      .doInNewSession(CancelBatchJob.class.getSimpleName());
  }
  
  /**
   * Loads every queue row with status PENDING_CANCEL through an entity query in a new session; an
   * empty list makes privateRun do nothing.
   */
  private List<BatchJobQueue> getPendingCancelJobs() {
    SessionExecutable<List<BatchJobQueue>> sessionExecutable = 
      new SessionExecutable<List<BatchJobQueue>>()
    {
      public List<BatchJobQueue> execute() {
    	  Query<BatchJobQueue> query = 
          SessionHolder
          .getSession()
          .createQuery(
          "from BatchJobQueue bjq where bjq.batchJobStatus = :jobStatus", "get cancelled batch jobs");
        
    	  query.bindLookup("jobStatus", BatchJobStatusLookup.constants.PENDING_CANCEL);
        return query.list();
      }
    };
    return sessionExecutable
      .doInNewSession(CancelBatchJob.class.getSimpleName());
  }
  
  /**
   * Runs in whatever session is bound to the current thread, which is the cleanup's session. It
   * takes the highest batch number among this control's runs with rerun number 0 and pairs it with
   * rerun 0. Example: runs 5/0, 6/0 and 6/1 give the id (control, 6, 0).
   */
  private BatchRun_Id getLastInitialRun(BatchControl_Id batchControlId) {
    Session session = SessionHolder.getSession();
    Query lastRunQuery = session.createQuery(
      "from BatchRun batchRun where " + 
      "batchRun.id.batchControl.id = :batchControlId and " + 
      "batchRun.id.batchRerunNumber = 0", 
      CancelBatchJob.class.getSimpleName());
    lastRunQuery.bindId("batchControlId", batchControlId);
    lastRunQuery.addResult(
      "batchNumber", 
      "MAX(batchRun.id.batchNumber)");
    
    BigInteger maxBatchNumber = 
      (BigInteger)lastRunQuery
      .firstRow();
    
    return new BatchRun_Id(batchControlId, maxBatchNumber, 
      BigInteger.ZERO);
  }
}
