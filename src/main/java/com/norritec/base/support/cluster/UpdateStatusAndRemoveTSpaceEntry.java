/*
 * Cleans up batch work left behind in one cluster's persisted space and marks its started job
 * submissions as ended. With no map supplied, execute builds a map from run ids to thread ids out
 * of CLUSTER_WORK entries, the runs' still-active threads and CLUSTER_RUN entries, and deletes
 * each entry it reads. With a map supplied, it deletes only the CLUSTER_WORK entries whose thread
 * is in that map. Then, for each run, it hands the threads to UpdateStatusExecutable in a new
 * session, sets the run's started CI_BATCH_JOB rows to ED, and finally commits the current session
 * if the map has any run.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRunThreads;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.space.EntryHolder;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;
import com.norritec.base.support.grid.space.PersistentStateEntry;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UpdateStatusAndRemoveTSpaceEntry extends SessionExecutable {
	
	private static final Logger logger = LoggerFactory.getLogger(UpdateStatusAndRemoveTSpaceEntry.class);
	private String clusterName;
	private ClusteredSpaceJDBC spaceJDBC; 

	/**
	 * Maps each run to the threads whose status gets updated; null means execute builds it from
	 * the persisted space.
	 */
	private Map<BatchRun_Id, List<BatchThread_Id>> batchRunMap;
	/**
	 * Default cancel flag passed to UpdateStatusExecutable; execute may force it to true for a
	 * single run.
	 */
	private boolean isCancelled = false;
	
	public UpdateStatusAndRemoveTSpaceEntry(String clusterName) {
		this.clusterName = clusterName;
		this.spaceJDBC = new ClusteredSpaceJDBC(clusterName);
	}
	
	public UpdateStatusAndRemoveTSpaceEntry(String clusterName,  Map<BatchRun_Id, List<BatchThread_Id>> batchRunMap, boolean isCancelled) {
		this.clusterName = clusterName;
		this.batchRunMap = batchRunMap;
		this.isCancelled = isCancelled;
		this.spaceJDBC = new ClusteredSpaceJDBC(clusterName);
	}
	
	@Override
	public Object execute() throws Exception {
		// A supplied map already names its threads, so only the matching space entries are
		// removed; otherwise building the map also deletes every entry it reads.
		if(batchRunMap == null){
			batchRunMap = getBatchRunMap();
		}else{
			removeTSpaceEntry();
		}
		
		Iterator<BatchRun_Id> runIterator = batchRunMap.keySet().iterator();
		while(runIterator.hasNext()){
			// Reset for each run so that forcing the flag for one run does not carry over to the
			// runs that follow.
			boolean conditionalCancelFlag = isCancelled;
			BatchRun_Id runId = runIterator.next();
			List<BatchThread_Id> threadList = batchRunMap.get(runId);
			// Runs with an empty list skip the status update but still get their job rows ended
			// below; getPersistedSubmissionEntries adds runs this way.
			if(!threadList.isEmpty()){
				BatchRun run = runId.getEntity();
				if(run != null && run.getDoNotAttemptRestart().isTrue()){
					conditionalCancelFlag = true;
				}
				// The status update runs in its own session, named after this class and given the
				// current request context.
				UpdateStatusExecutable executeUpdateStatus = new UpdateStatusExecutable(threadList, conditionalCancelFlag);
				executeUpdateStatus.doInNewSession(UpdateStatusAndRemoveTSpaceEntry.class.getSimpleName(),
		                SessionHolder.getSession().getRequestContext());
			}
			
			BatchControl batchControl = runId.getBatchControl();
			// A timed job's started rows are matched by batch code alone; a non-timed job's rows
			// are also matched by the run's batch number and rerun number.
			if(batchControl.getTimerActivity().isEnabled()){
				updateJobQue(runId, true, "Cleaning up statrted submissions of timed batch job");
			}else{
				updateJobQue(runId, false, "Cleaning up statrted submissions non timed batch job");
			}
		}
		
		// The job status updates ran in this session, so they are committed here, and only when at
		// least one run was handled.
		if(!batchRunMap.isEmpty()){
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
			session.commit();
		}
		
		return null;
	}
	
	/**
	 * Reads this cluster's CLUSTER_RUN entries and adds each run id with an empty thread list; it
	 * never adds threads itself. Every entry it reads is deleted.
	 */
	private void getPersistedSubmissionEntries(Map<BatchRun_Id, List<BatchThread_Id>> runMap) {
		String sql = "SELECT TSPACE_ENTRY_ID FROM F1_TSPACE_ENTRY WHERE TSPACE_NAME =:clusterName AND TSPACE_ENTRY_TY = :entryType";
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		PreparedStatement statement = session.createPreparedStatement(sql);
		// The row list is fetched inside the try block and iterated only after the statement has
		// been closed.
		statement.setAutoclose(false);
		statement.bindString("clusterName", clusterName, "TSPACE_NAME");
		statement.bindString("entryType", EntryType.CLUSTER_RUN.getValue(), "TSPACE_ENTRY_TY");
		Iterator<SQLResultRow> resultIterator = null;
		try {
			resultIterator = statement.list().iterator();
		} finally {
			statement.close();
		}
		
		if(resultIterator == null)
			return;
		while (resultIterator.hasNext()) {
			SQLResultRow result = resultIterator.next();
			EntryId entryId = new EntryId(result.getString("TSPACE_ENTRY_ID"));
			EntryHolder entryHolder = spaceJDBC.readEntryHolder(entryId);
			PersistentStateEntry perEntry = (PersistentStateEntry) entryHolder.getEntry();
			PersistedBatchRunEntry submissionEntry = (PersistedBatchRunEntry) perEntry.getState();
			BatchRun_Id runId = submissionEntry.getRunId();
			logger.debug("Found run id "+runId+" persisted in the DB");
			// A list that already exists is kept, so threads found from work entries are not
			// replaced by an empty list.
			if (!runMap.containsKey(runId)) 
				runMap.put(runId, new ArrayList<BatchThread_Id>());
			spaceJDBC.deleteEntry(entryId);
		} 
	}
	
	/**
	 * Groups thread ids by run from CLUSTER_WORK entries. For example, entries for threads T1 and
	 * T2 of run R give R→[T1, T2], and both entries are deleted.
	 */
	private Map<BatchRun_Id, List<BatchThread_Id>> getBatchRunMap() {
		Map<BatchRun_Id, List<BatchThread_Id>> inProgressMap = new HashMap<BatchRun_Id, List<BatchThread_Id>>();
		String sql = "SELECT TSPACE_ENTRY_ID FROM F1_TSPACE_ENTRY WHERE TSPACE_NAME =:clusterName AND TSPACE_ENTRY_TY = :entryType";
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		PreparedStatement statement = session.createPreparedStatement(sql);
		statement.bindString("clusterName", clusterName, "TSPACE_NAME");
		statement.bindString("entryType", EntryType.CLUSTER_WORK.getValue(), "TSPACE_ENTRY_TY");
		statement.setAutoclose(false);
		Iterator<SQLResultRow> resultIterator = null;
		try {
			resultIterator = statement.list().iterator();
		} finally {
			statement.close();
		}
		
		if(resultIterator != null){
			while (resultIterator.hasNext()) {
				SQLResultRow result = resultIterator.next();
				EntryId entryId = new EntryId(result.getString("TSPACE_ENTRY_ID"));
				EntryHolder entryHolder = spaceJDBC.readEntryHolder(entryId);
				PersistentStateEntry perEntry = (PersistentStateEntry) entryHolder.getEntry();
				PersistedWorkEntry workEntry = (PersistedWorkEntry) perEntry.getState();
				BatchThread_Id threadId = workEntry.getThreadId();
				BatchRun_Id runId = threadId.getBatchRunId();
				// The first thread seen for a run creates that run's list, and later threads are
				// appended to the same list.
				List<BatchThread_Id> threadList = inProgressMap.get(runId); 
				if(threadList == null){
					threadList = new ArrayList<BatchThread_Id>();
					inProgressMap.put(runId, threadList);
				}
				logger.debug("Found thread "+threadId+" persisted in the DB");
				threadList.add(threadId);
				spaceJDBC.deleteEntry(entryId);
			} 
		}
		// Order matters: abandoned threads are added only for runs already found through work
		// entries. Runs added next from CLUSTER_RUN entries keep empty lists.
		addAbandonedThreadInBatchRunMap(inProgressMap);
		getPersistedSubmissionEntries(inProgressMap);
		return inProgressMap;
	}
	
	/**
	 * For each run in the map, appends every thread whose status is pending, in progress or
	 * interrupted. A thread already in the list is skipped, so a thread taken from a work entry is
	 * not listed twice.
	 */
	private void addAbandonedThreadInBatchRunMap( Map<BatchRun_Id, List<BatchThread_Id>> runMap){
		Iterator<BatchRun_Id> runIterator = runMap.keySet().iterator();
		while(runIterator.hasNext()){
			BatchRun_Id runId = runIterator.next();
			List<BatchThread_Id> threadList = runMap.get(runId);
			BatchRun run = runId.getEntity();
			BatchRunThreads runThreads = run.getThreads();
			for(BatchThread thread: runThreads){
				if(thread.getThreadStatus().isPending() || thread.getThreadStatus().isInProgress() ||
						thread.getThreadStatus().isInterrupted()){
					BatchThread_Id threadId = thread.getId();
					if(!threadList.contains(threadId)){
						logger.debug("Thread id is added in the list :: "+thread);
						threadList.add(threadId);
					}
				}
			}
		}
	}
	
	/**
	 * Used when the caller supplied the map. It deletes only the CLUSTER_WORK entries whose thread
	 * id appears in the map, and every other entry of that type is left in place.
	 */
	private void removeTSpaceEntry(){
		String sql = "SELECT TSPACE_ENTRY_ID FROM F1_TSPACE_ENTRY WHERE TSPACE_NAME =:clusterName AND TSPACE_ENTRY_TY = :entryType";
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		PreparedStatement statement = session.createPreparedStatement(sql);
		statement.setAutoclose(false);
		statement.bindString("clusterName", clusterName, "TSPACE_NAME");
		statement.bindString("entryType", EntryType.CLUSTER_WORK.getValue(), "TSPACE_ENTRY_TY");
		Iterator<SQLResultRow> resultIterator = null;
		try {
			resultIterator = statement.list().iterator();
		} finally {
			statement.close();
		}
		
		if(resultIterator == null)
			return;
		// The flattened thread list is built once before the loop; each entry is then checked
		// against it with a linear contains.
		List<BatchThread_Id> entriesToDelete = getThreadListFromRunMap();
		while (resultIterator.hasNext()) {
			SQLResultRow result = resultIterator.next();
			EntryId entryId = new EntryId(result.getString("TSPACE_ENTRY_ID"));
			EntryHolder entryHolder = spaceJDBC.readEntryHolder(entryId);
			PersistentStateEntry perEntry = (PersistentStateEntry) entryHolder.getEntry();
			PersistedWorkEntry workEntry = (PersistedWorkEntry) perEntry.getState();
			BatchThread_Id threadId = workEntry.getThreadId();
			if(entriesToDelete.contains(threadId))
				spaceJDBC.deleteEntry(entryId);
		} 
	}
	
	/**
	 * Finds the run's CI_BATCH_JOB rows still flagged ST and ends each one through
	 * updateJobStatus. The purpose text is handed to the prepared statement together with the SQL.
	 */
	private void updateJobQue(BatchRun_Id batchRunId, boolean timedBatchJob, String purpose){
		BatchRun run = batchRunId.getEntity();
		String sql = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :code AND BATCH_JOB_STAT_FLG = 'ST'";
		if(!timedBatchJob)
			sql = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :code "
					+" AND BATCH_NBR= :batchNbr AND BATCH_RERUN_NBR = :batchRerunNbr AND BATCH_JOB_STAT_FLG = 'ST'";
		logger.debug("Batch job cleanup SQL :: "+sql);
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		PreparedStatement statement = session.createPreparedStatement(sql, purpose);
		// The batch control id is trimmed before it is bound to BATCH_CD.
		statement.bindString("code", batchRunId.getBatchControlId().getTrimmedValue(), "BATCH_CD");
		if(!timedBatchJob){
			// These binds are needed only for the non-timed SQL, which is the only query with
			// these two parameters.
			statement.bindBigInteger("batchNbr", run.fetchIdBatchNumber());
			statement.bindBigInteger("batchRerunNbr", run.fetchIdBatchRerunNumber());
		}
		Iterator<SQLResultRow> resultIterator = null;
		try {
			resultIterator = statement.list().iterator();
		} finally {
			statement.close();
		}
		
		if(resultIterator == null)
			return;
		
		while (resultIterator.hasNext()) {
			SQLResultRow result = resultIterator.next();
			String batchJobId = result.getString("BATCH_JOB_ID");
			logger.debug("Batch job id is getting end :: "+batchJobId);
			updateJobStatus(batchJobId);
		} 
		
	}
	
	/**
	 * Sets one job row's flag from its current value to ED; nothing is committed here, because
	 * execute commits once at the end.
	 */
	private void updateJobStatus(String queueId){
		String sql = "UPDATE CI_BATCH_JOB SET BATCH_JOB_STAT_FLG = 'ED' WHERE BATCH_JOB_ID = :jobId";
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		PreparedStatement statement = session.createPreparedStatement(sql, "Batch job submission is updated to end");
		statement.bindString("jobId", queueId, "BATCH_JOB_ID");
		try {
			statement.executeUpdate();
		} finally {
			statement.close();
		}
	}
	
	/**
	 * Concatenates all thread lists in the map. If a thread appears under two runs, it appears
	 * twice in the result, which does not change the contains checks.
	 */
	private List<BatchThread_Id> getThreadListFromRunMap(){
		List<BatchThread_Id> newThreadList = new ArrayList<BatchThread_Id>();
		Iterator<List<BatchThread_Id>> threadListIterator = batchRunMap.values().iterator();
		while(threadListIterator.hasNext()){
			newThreadList.addAll(threadListIterator.next());
		}
		return newThreadList;
	}
}
