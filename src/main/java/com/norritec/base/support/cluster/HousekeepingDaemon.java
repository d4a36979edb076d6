/*
 * Runs a periodic cluster housekeeping pass. Each iteration checks the distributed service,
 * submission and scheduler caches against the current cluster member list, and turns dead or
 * orphaned batch threads into error or interruption records in the database. Dead threads go
 * through handleStoppedThread, which either passes them to BatchInterruptionHelper or queues them
 * in the stopped-thread cache. A later step drains that queue one batch run at a time, marking
 * threads, the run and its started jobs in a single new session. After the first iteration a
 * background FlushThread periodically adds a flush entry; it clears its own field when it exits,
 * so a later iteration can start a new one.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRunThreads;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.support.batch.BatchRunOrchestrationHelper;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.RemoveMemberFromServiceProcessor;
import com.norritec.base.support.cluster.entryProcessor.ServiceInfoCacheEntry;
import com.norritec.base.support.cluster.entryProcessor.ServiceMember;
import com.norritec.base.support.cluster.entryProcessor.ThreadSubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.UpdateJobSubmissionProcessor;
import com.norritec.base.support.cluster.entryProcessor.UpdateLastSubmitterTimeProcessor;
import com.norritec.base.support.cluster.entryProcessor.UpdateMgmtCacheProcessor;
import com.norritec.base.support.cluster.entryProcessor.ValidateWorkersProcessor;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.extractor.ReflectionExtractor;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.OrFilter;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Daemon for handling various housekeeping tasks, such as validating the cluster cache state and ending
 * abandoned job submissions.
 */
public class HousekeepingDaemon extends AbstractDaemon {
    public static final String NAME = "HousekeepingDaemon";
    public static final int KEY = 0;
    private static final Logger logger = LoggerFactory.getLogger(HousekeepingDaemon.class);
    /**
     * Seconds between flush entries, read from the node once at construction and handed to each
     * FlushThread created.
     */
    private final int flushInterval;
    /**
     * When true, allButFirstPreIteration never creates a FlushThread, so no flush entries are
     * added by this daemon.
     */
    private final boolean disableAutoFlush;
	@GuardedBy("this")
    private FlushThread flushThread;
    /**
     * Shared generator whose next long, as a decimal string, becomes the log key recorded for each
     * stopped or interrupted thread.
     */
    private static final Random RANDOM = new Random();

	public HousekeepingDaemon(ClusteredNode node) {
        // The third argument to the parent is twice the node's poll time in seconds, so a 30
        // second poll gives 60.
        super(NAME, node, 2 * node.getPollTimeInSec(), NAME, KEY);
        this.flushInterval = node.getFlushIntervalInSec();
        this.disableAutoFlush = node.isAutoFlushDisabled();
        
	}

    @Override
    protected void executePreloop() {
    	// Interruptions recorded before this node began looping are processed once here, and only
    	// when interruption handling is allowed.
    	if (BatchInterruptionHelper.isInterrruptionAllowed() ) {
    		BatchInterruptionHelper.processInitialInterruptions();
    	}
    }
    
    @Override
    protected void executeIteration() {
    	// Order matters: threads of departed members found here are queued before
    	// processStoppedBatchThreadQueue drains the queue below, so they are handled in this same
    	// iteration, while threads queued by handleUnscheduledReservedThread at the end wait for
    	// the next one.
    	validateClusterCache();
    	checkScheduler();
        processStoppedBatchThreadQueue();
    	processAbandonedJobQueue();
    	cleanupOlderSubmission();
        handleUnscheduledReservedThread();
    }

    @Override
    protected void allButFirstPreIteration() {
        // initialize the flush thread now that the node is "running"
        synchronized (this) {
            // Checking the field under the lock keeps at most one FlushThread alive; since the
            // thread nulls the field in its finally block, a thread that died is recreated on a
            // later call.
            if (!disableAutoFlush && flushThread == null) {
                flushThread = new FlushThread(flushInterval);
                flushThread.start();
            }
        }
    }

    /**
     * Validate the ServiceInfoCache and Job/ThreadSubmissionCache to ensure that it is
     * consistent with current ManagementCache state, and that all accounted for threads are alive.
     */
    private void validateClusterCache() {
    	logger.debug("Validating cluster cache...");
    	validateWorkers();
        // Submission checks are skipped on an empty JobSubmissionCache, but worker validation
        // above runs on every iteration.
        NamedCache jobCache = CacheFactory.getCache("JobSubmissionCache");
        if (!jobCache.isEmpty()) {
        	validateSubmissionEntries();
        }
    }
    
    private void validateWorkers() {
    	logger.debug("Validating workers...");
    	
        // check workers in service info cache, if purging required, should happen there
        List<Integer> members = BatchClusterCache.getCurrentMemberList();
        NamedCache serviceCache = CacheFactory.getCache("ServiceInfoCache");
        Iterator<Entry<?, ServiceInfoCacheEntry>> entryIterator = serviceCache.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Entry<?, ServiceInfoCacheEntry> mapEntry = entryIterator.next();
            ServiceInfoCacheEntry serviceEntry = mapEntry.getValue();
            String serviceName = serviceEntry.getServiceName();
            for (Integer id : serviceEntry.getMemberList().keySet()) {
                if (!members.contains(id)) {
                    logger.info("  removing worker: " + id + " from service: " + serviceName);
                    ServiceMember serviceMember = serviceEntry.getMemberList().get(id);
                    // The member value can be null even though its id is a key; then only the
                    // cache removal below runs.
                    if (serviceMember != null) {
                    	List<BatchThread_Id> threadList = serviceMember.getReservedThreads();
                    	if (!threadList.isEmpty()) {
                    		logger.info("Member " + serviceMember.getMemberId() + " has unschduled thread list " + threadList);
                    		for (BatchThread_Id threadId : threadList) {
                    			handleStoppedThread(threadId);
                    		}
                    	}
                    }
                    removeMember(serviceName, id);
                }
            }
        }
    }
    
    private void validateSubmissionEntries() {
    	NamedCache jobCache = CacheFactory.getCache("JobSubmissionCache");
    	// The type filter returns entries whose value class is exactly one of the two submission
    	// types, and each value is then cast to JobSubmissionEntry.
    	Set results = jobCache.entrySet(getTypeFilter());
    	Iterator entryIterator = results.iterator();
    	while (entryIterator.hasNext()) {
    		Entry mapEntry = (Entry) entryIterator.next();
    		JobSubmissionEntry jobEntry = (JobSubmissionEntry)mapEntry.getValue();
    		int key = jobEntry.getSubmissionKey();
    		boolean isSubmitterAlive = BatchClusterCache.getCurrentMemberList().contains(jobEntry.getSubmitterMemberId());
    		// A pending entry whose submitter is still in the cluster only has its submitter time
    		// refreshed to now, and continue skips worker validation for it.
    		if (jobEntry.isPending() && isSubmitterAlive) {
	        	logger.warn("Updating timestamp for key: " + key + " since it has not been processed by a worker");
	    		jobCache.invoke(key, new UpdateLastSubmitterTimeProcessor(new Date().getTime()));
    			continue;
    		} else {
    			int processingMemberId = jobEntry.getProcessingMemberId();
    			boolean isProcessingMemberAlive = BatchClusterCache.getCurrentMemberList().contains(jobEntry.getProcessingMemberId());
    			// A started entry whose processing member id is positive but no longer in the
    			// cluster is reset only when the database shows the job never really began; for
    			// example, member 5 leaves and the job's batch number is 0, so the entry is reset.
    			if (jobEntry.isStarted() && processingMemberId > 0 && !isProcessingMemberAlive) {
    				BatchJobQueue_Id batchJobId = jobEntry.getJobId();
    				if (batchJobId != null && isBatchJobNotInitialized(batchJobId)) {
    					jobCache.invoke(key, new UpdateJobSubmissionProcessor());
    				}
    			}
    		}
    		
    		// Every entry that did not take the pending-and-alive branch has its worker list
    		// checked, whether or not it was reset above.
    		validateWorkersInJobEntry(jobCache, jobEntry);
    	}
    }
    
    /**
     * Checks whether the given job has not been started yet: either it has no batch number, or its
     * thread is still pending or interrupted. For a job without a thread number, pending threads that
     * are not reserved in the cache are handled as stopped.
     */
    private boolean isBatchJobNotInitialized(final BatchJobQueue_Id batchJobId) {
    	// The database reads run in their own new session and the Boolean result is unwrapped by
    	// the caller.
    	SessionExecutable<Boolean> sessionExecutable = new SessionExecutable<Boolean>() {
    		
			@Override
			public Boolean execute() {
				boolean result = false;
				BatchJobQueue batchJob = batchJobId.getEntity();
				if (batchJob != null) {
					BigInteger batchNumber = batchJob.getBatchNumber();
					BigInteger batchThreadNumber = batchJob.getBatchThreadNumber();

					// A batch number of zero means no run has been assigned yet, so the job counts
					// as not initialized.
					if (BigInteger.ZERO.equals(batchNumber)) {
						result = true;
					} else {
						BatchRun_Id batchRunId = new BatchRun_Id(batchJob.getBatchControl(),
								batchJob.getBatchNumber(), batchJob.getBatchRerunNumber());
						BatchRun batchRun = batchRunId.getEntity();
						// With a positive thread number the job counts as not initialized when the
						// run's thread with that number is pending or interrupted; for thread
						// number 3 and thread 3 pending, the result is true.
						if (batchRun != null && batchJob.getBatchThreadNumber().intValue() > 0) {
							BatchRunThreads batchRunThreads = batchRun.getThreads();
							for(BatchThread batchThread : batchRunThreads) {

								if (batchThreadNumber.intValue() == 
										batchThread.getId().getBatchThreadNumber().intValue() 
										&& (batchThread.getThreadStatus().isPending()
												|| batchThread.getThreadStatus().isInterrupted())) {
									result = true;
									break;
								}
							}
						} else if (batchRun != null && BigInteger.ZERO.equals(batchJob.getBatchThreadNumber())) {
								BatchRunThreads batchRunThreads = batchRun.getThreads();
								for(BatchThread batchThread : batchRunThreads) {
									if (!validateThreadIdExistOnCache(batchThread.getId())
											&& batchThread.getThreadStatus().isPending()) {
										handleStoppedThread(batchThread.getId());
									}
								}
						}
					}
				}
				// A missing job or a missing run leaves the result false.
				return new Boolean(result);
			}
		};
		return sessionExecutable
				.doInNewSession(HousekeepingDaemon.class.getSimpleName()
						+ " - isBatchJobNotInitialized").booleanValue();
	}
    
    /**
     * This API is defined to handle the dead threads present in CI_BATCH_THD.
     * In case of thread died while processing, need to do the entry into StoppedThreadCache or 
     * into Interruption table so that next housekeeping run can handle this thread.
     */
    private void handleStoppedThread(BatchThread_Id threadId) {
    	// With interruption allowed, the thread goes to the interruption helper with a fresh
    	// random log key; otherwise it is first moved from pending to in progress in the database
    	// and then queued.
    	if (BatchInterruptionHelper.isInterrruptionAllowed()) {
    		BatchInterruptionHelper.handleInterruptions(threadId, Long.toString(RANDOM.nextLong()));
    	} else {
	    	NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = 
	    		CacheFactoryHelper.getStoppedBatchThreadQueue();
	    	updateThreadStausToInprogress(threadId);
	    	// putIfAbsent keeps the first recorded details when the same thread is reported again
	    	// before the queue is drained, so its type and log key are not replaced.
	    	stoppedThreadQueue.putIfAbsent(threadId, new StoppedThreadDetails(
    					StoppedThreadDetails.StoppedThreadType.ENDED_WITH_ERROR, Long.toString(RANDOM.nextLong())));
    	}
    }
    
    public void updateThreadStausToInprogress(final BatchThread_Id batchThreadId) {
        // Runs as a system request in its own session with language code ENG.
        RequestContext requestContext = RequestContext.buildSystemRequestContext();
        requestContext.setLanguageCode("ENG");
        new SessionExecutable<Void>() {
            @Override
            public Void execute() throws Exception {
                BatchThread batchThread = batchThreadId.getEntity();                
                // Only a pending thread is changed; a missing thread or one in any other status is
                // left as it is.
                if (batchThread != null && batchThread.getThreadStatus().isPending()) {
                    BatchThread_DTO batchThreadDto = batchThread.getDTO();
                    batchThreadDto.setThreadStatus(ThreadStatusLookup.constants.IN_PROGRESS);
                    batchThread.setDTO(batchThreadDto);
                }
                // The commit runs whether or not the status was changed.
                getSession().commit();
                return null;
            }
        }.doInNewSession("ClusteredNode.handleStoppedExcessWorkList", requestContext);
    }
    
    /**
     * This method makes sure that thread id is present in cache.
     * If thread id is not found this means that thread is dead so need to handle this specific thread.
     */
    private boolean validateThreadIdExistOnCache(BatchThread_Id threadId) {
    	boolean result = false;
    	// Scans every service entry and every member, skipping null entries and null or empty
    	// member maps; it returns true at the first member holding the thread, otherwise false.
    	NamedCache<String, ServiceInfoCacheEntry> serviceCache = CacheFactory.getCache("ServiceInfoCache");
    	for (Entry<String, ServiceInfoCacheEntry> entry : serviceCache.entrySet()) {
    		ServiceInfoCacheEntry cacheEntry = entry.getValue();
    		if (cacheEntry == null) {
    			continue;
    		}
       		Map<Integer, ServiceMember> serviceMembers = cacheEntry.getMemberList();
    		if (serviceMembers != null && serviceMembers.size() != 0) {
    			Iterator<Integer> itr = serviceMembers.keySet().iterator();
    			while (itr.hasNext()) {
    				ServiceMember serviceMember = serviceMembers.get(itr.next());
    				if (serviceMember != null && serviceMember.isThreadIdExists(threadId)) {
    					return true;
    				}
    			}
    		}
    	}
    	return result;
    }
    
    /**
     * This method wil call the validateWorkers entry processor to validate workers.
     * if there are some stale member id and stale thread id those need to be removed.
     */
    @SuppressWarnings("unchecked")
    private void validateWorkersInJobEntry(NamedCache jobCache, JobSubmissionEntry jobEntry) {
        // The processor runs on the submission entry inside the cache; a null result means nothing
        // stale was found, otherwise PendingWork carries the thread ids and the missing worker
        // ids.
        PendingWork pendingWork = (PendingWork) jobCache.invoke(jobEntry.getSubmissionKey(), new ValidateWorkersProcessor());
        if (pendingWork != null) {
        	logger.error("Invalid job entry found with key: " + pendingWork.getKey());
        	for (BatchThread_Id threadId : pendingWork.getThreadList()) {
        		// Threads already complete in the database are skipped, so finished work is never
        		// sent back to error or interruption handling.
        		if (!isThreadCompleted(threadId)) {
                    logger.info("Missing thread id " + threadId);
                    handleStoppedThread(threadId);
            	}
        	}
        	// Missing workers are removed from the service named by the job entry, which may
        	// differ from the services scanned in validateWorkers.
        	String serviceName = jobEntry.getServiceName();
            for (Integer missingMember : pendingWork.getMissingWorkers()) {
            	removeMember(serviceName, missingMember);
            }
        }
    }

    @SuppressWarnings("unchecked")
	private void removeMember(String serviceName, Integer missingMember) {
        NamedCache serviceCache = CacheFactory.getCache("ServiceInfoCache");
        logger.error("Removing invalid member " + missingMember + " from the service cache");
        // The service cache is keyed by service name and the management cache by member id, and
        // each change runs as an entry processor on its cache.
        serviceCache.invoke(serviceName, new RemoveMemberFromServiceProcessor(missingMember));
        NamedCache mgmtCache = CacheFactory.getCache("ManagementCache");
        logger.error("Removing invalid member " + missingMember + " from the management cache");
     	mgmtCache.invoke(missingMember, new UpdateMgmtCacheProcessor());
	}

	private void checkScheduler() {
    	List<Integer> memberList = BatchClusterCache.getCurrentMemberList();
        NamedCache cache = CacheFactory.getCache("SchedulerDaemon");
        // Key 0 of the SchedulerDaemon cache holds a member id; when that member has left the
        // cluster the entry is cleared.
        Integer schedulerId = (Integer) cache.get(0);
        if (schedulerId != null && !memberList.contains(schedulerId)) {
        	// A wait time of -1 waits without limit for the lock, and the finally block releases
        	// it even if the remove throws.
        	cache.lock(0, -1L);
        	try {
        		cache.remove(0);
        	} finally {
        		cache.unlock(0);
        	}
        }
    }
    
    private Filter getTypeFilter() {
    	// Matching on the extracted getClass result is exact, so subclasses of the two submission
    	// types do not pass the filter.
    	ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
    	Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
    	Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
    	return new OrFilter(jobsFilter, threadsFilter);
    }
    
    private void cleanupOlderSubmission() {
    	try {
    		
	    	NamedCache jobCache = CacheFactory.getCache("JobSubmissionCache");
	    	Set results = jobCache.entrySet(getTypeFilter());
	    	Iterator entryIterator = results.iterator();
	    	while (entryIterator.hasNext()) {
	    		Entry mapEntry = (Entry) entryIterator.next();
	    		JobSubmissionEntry jobEntry = (JobSubmissionEntry)mapEntry.getValue();
	    		BatchRun_Id runId =  jobEntry.getRunId();
	    		// Only unfinished submissions with a run id are looked at, and each is ended when
	    		// isBachRunOlder reports its run as finished with.
	    		if (!jobEntry.isJobComplete() && runId != null) {
					if (isBachRunOlder(runId)) {
	    				logger.info("Ending batch job id :: " + jobEntry.getJobId());
	    				BatchClusterCache.endJob(jobEntry.getSubmissionKey());
	    			}
	    		}
	    	}
    	} catch (Exception ex) {
    		logger.info("Exception occurred while cleaning up older submissions." +
    				"Older submissions will be cleaned up in next iteration."+ ex);
    	}
    	
    }

	private Boolean isBachRunOlder( final BatchRun_Id batchRunId) {
		SessionExecutable<Boolean> sessionExecutable = new SessionExecutable<Boolean>() {

			@Override
			public Boolean execute() {
				// Returns true when the run is gone, is flagged not to restart, is complete, or is
				// in error with its lowest thread status exactly ERROR.
				BatchRun run = batchRunId.getEntity();
				boolean result = false;
				if (run == null) {
					result = true;
				} else {
					Bool bool = run.getDoNotAttemptRestart();
					// Inside this branch bool.isTrue() is true, so the assignment always sets
					// true.
					if (bool.isTrue()) {
						result = bool.isTrue();
					} else if (run.getRunStatus().isComplete()) {
						result = true;
					} else if (run.getRunStatus().isError()) {
						// A run in error still counts as active when its minimum thread status
						// ranks below ERROR.
						if (getLowestThreadStatus(run).compareTo(ThreadStatusLookup.constants.ERROR) == 0) {
							result = true;
						}
					}
				}
				return new Boolean(result);
			}
		};
		return sessionExecutable
				.doInNewSession(HousekeepingDaemon.class.getSimpleName());
	}
    
    private void processAbandonedJobQueue() {
		NamedCache<BatchJobQueue_Id, Boolean> cache = CacheFactoryHelper.getAbandonedBatchJobQueue();
		if (cache.size() == 0) {
			return;
		}
		// Each id is ended through the node; on an exception the lambda returns before the
		// removal, so the id stays queued for the next iteration.
		cache.forEach((jobId, temp) -> {
			try {
				logger.info("Trying to end abandoned job: " + jobId);
				getNode().updateJobStatusToEnded(jobId);
			} catch (Exception e) {
				logger.error("Error updating status of job: " + jobId + ", will retry in the next iteration", e);
				return;
			}
			cache.remove(jobId);
		});
	}

	private void processStoppedBatchThreadQueue() {
		NamedCache<BatchThread_Id, StoppedThreadDetails> cache = CacheFactoryHelper.getStoppedBatchThreadQueue();
		if (cache.size() == 0) {
			return;
		}
		// Grouping by run lets each run be updated in one session; threads 1 and 2 of run A and
		// thread 4 of run B give two maps and two sessions.
		Map<BatchRun_Id, Map<BatchThread_Id, StoppedThreadDetails>> runThreads = new HashMap<>();
		cache.forEach((threadId, stoppedThread) -> {
			BatchRun_Id runId = threadId.getBatchRunId();
			Map<BatchThread_Id, StoppedThreadDetails> threads = runThreads.get(runId);
			if (threads == null) {
				threads = new HashMap<>();
				runThreads.put(runId, threads);
			}
			threads.put(threadId, stoppedThread);
		});
		runThreads.forEach((runId, threads) -> {
			try {
				updateBatchRunToError(runId, threads);
				// Entries leave the queue only after their run's update succeeded; on failure all
				// of that run's entries stay queued.
				threads.forEach((threadId, stoppedThread) -> cache.remove(threadId)); 
			} catch (Throwable e) {
				StringBuilder builder = new StringBuilder();
				for(Map.Entry<BatchThread_Id, StoppedThreadDetails> entry : threads.entrySet()) {
					StoppedThreadDetails stoppedDetails = entry.getValue();
					builder.append(entry.getKey()).append("=>").append(stoppedDetails.getType())
					.append("-").append(stoppedDetails.getLogKey())
					.append("-").append(stoppedDetails.getRetryCount())
					.append(", ");
				}
				logger.error("Error processing stopped runId " + runId + " with " + threads.size() + " stopped threads (" + builder.toString() + "), continuing to next run. "
						+ "This run's cleanup will be attempted again next housekeeping iteration.", e);
			} 	
		});
	}
    
	private void updateBatchRunToError(final BatchRun_Id runId, Map<BatchThread_Id, StoppedThreadDetails> threads) {
		RequestContext requestContext = RequestContext.buildSystemRequestContext();
        requestContext.setLanguageCode("ENG");
        new SessionExecutable<Void>() {
            @Override
            public Void execute() throws Exception {
                // The batch control is held, each thread is updated, then the run, and a single
                // commit covers all of it; if any step throws, the commit is never reached.
                BatchRunOrchestrationHelper.holdBatchControl(runId.getBatchControlId());
                threads.forEach((threadId, stoppedThread) -> updateThreadStatusToErrorOrInterrupted(threadId, stoppedThread));
                updateRunStatusToError(runId);
                getSession().commit();
                return null;
            }
        }.doInNewSession("HousekeepingDaemon.updateBatchRun", requestContext);
		
	}

	private void updateThreadStatusToErrorOrInterrupted(BatchThread_Id threadId, StoppedThreadDetails stoppedThread) {
		BatchThread batchThread = threadId.getEntity();
		if (batchThread == null) {
			logger.error("There was no existing BatchThread found for " + threadId);
			return;
		}
		// If thread is either already Error , or Completed status, then not attempting to change those.
		if (batchThread.getThreadStatus().isError() || batchThread.getThreadStatus().isComplete()) {
			return;
		}
		
		if (stoppedThread.getType().equals(StoppedThreadDetails.StoppedThreadType.INTERRUPTED)) {
			// For an interruption, the helper decides; only when it returns true is the thread set
			// to error and its last instance given an end time.
			boolean sendToError = BatchInterruptionHelper.processInterruptionsFromCache(threadId);
			if (sendToError) {
				updateThreadStatusToError(threadId);
				logAndUpdateBatchInstanceEndDateTime(threadId);
				
				}
		} else {
			// Any other stop type always sets error, adds a severe message carrying the log key to
			// the last instance, and then sets the end time.
			updateThreadStatusToError(threadId);
			//Need to log message
			BatchThreadInstance threadInstance =  batchThread.getLastInstance();
			if (threadInstance != null ) {
				threadInstance.logMessage(BatchMessages.exceptionWasThrown(stoppedThread.getLogKey()), 
					MessageSeverityLookup.constants.SEVERE);
			}
			logAndUpdateBatchInstanceEndDateTime(threadId);
		}
	}

	private void updateThreadStatusToError(BatchThread_Id threadId) {
		logger.warn("Found batch thread " + threadId + " that is no longer active. "
                + "Updating its run status to error");
		privateUpdateThreadStatusToError(threadId);
	}
	
	private void logAndUpdateBatchInstanceEndDateTime(BatchThread_Id threadId) {
		// Returns quietly when the thread or its last instance is missing; otherwise it logs an
		// informational abort message and sets the instance end time, both using one system time
		// value.
		BatchThread batchThread = threadId.getEntity();
		if (batchThread == null) {
			return;
		}
		BatchThreadInstance threadInstance =  batchThread.getLastInstance();
		if (threadInstance == null) {
			return;
		}
		DateTime instanceEndDateTime = SessionHolder.getSession().getSystemDateTime();
		ServerMessage message = CommonMessages.threadAborted(batchThread.getId(), instanceEndDateTime);
		threadInstance.logMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
		
		BatchThreadInstance_DTO batchThreadInsDto = threadInstance.getDTO();
		batchThreadInsDto.setEndDateTime(instanceEndDateTime);
		threadInstance.setDTO(batchThreadInsDto);
	}
	
	private void updateRunStatusToError(BatchRun_Id runId) {
	  BatchRun run = runId.getEntity();
	  // A missing run is only logged; the caller still commits the thread updates made earlier in
	  // the same session.
	  if (run == null) {
	      logger.error("There was no existing BatchRun found for " + runId);
	      return;
	  }
	  ThreadStatusLookup lowestThreadStatus = getLowestThreadStatus(run);
	  // Only when the lowest thread status is Error are the run and its started jobs updated.
	  if (!run.getRunStatus().isError()
	          && (lowestThreadStatus.compareTo(ThreadStatusLookup.constants.ERROR) == 0)) {
	      logger.warn("Batch run " + runId + " ended with threads that died unexpectedly. "
	              + "Updating its run status to error");
	      updateRunStatus(run.getId());
	      updateJobStatusToError(run);
	  }
	}
	
	private void updateJobStatusToError(BatchRun run) {
        // Only jobs of this run in STARTED status become ENDED; jobs in any other status are left
        // alone, and the count updated is logged.
        final String stmt = "UPDATE CI_BATCH_JOB "
                + "SET BATCH_JOB_STAT_FLG = :finalStatus "
                + "WHERE BATCH_CD = :batchCd and BATCH_NBR= :batchNbr and BATCH_RERUN_NBR = :batchRerunNbr "
                + " and BATCH_JOB_STAT_FLG = :initialStatus";
        PreparedStatement ps = null;
        try {
        	ps = SessionHolder.getSession().createPreparedStatement(stmt, 
        			"Ending Submissions for ");
        	ps.bindString("batchCd", run.fetchIdBatchControl().getId().getIdValue(), "BATCH_CD");
        	ps.bindBigInteger("batchNbr", run.fetchIdBatchNumber());
        	ps.bindBigInteger("batchRerunNbr", run.fetchIdBatchRerunNumber());
        	ps.bindLookup("initialStatus", BatchJobStatusLookup.constants.STARTED);
        	ps.bindLookup("finalStatus", BatchJobStatusLookup.constants.ENDED);
        	int recordsUpdated = ps.executeUpdate();
        	logger.info("Housekeeping daemon ended " + recordsUpdated + " submissions for run id " + run.getId());
        } finally {
        	// The statement is closed in finally even if binding or execution throws.
        	if (ps != null) {
        		ps.close();
        	}
        }
    }
	
	private ThreadStatusLookup getLowestThreadStatus(BatchRun batchRun) {
        Session session = SessionHolder.getSession();
        // Selects the minimum thread status over all threads of the run, which callers compare to
        // ERROR.
        Query<ThreadStatusLookup> query = session.createQuery("from BatchThread batchThread "
                + "where batchThread.id.batchRun = :batchRun", 
                BatchRunOrchestrationHelper.class.getSimpleName());
        query.bindEntity("batchRun", batchRun);
        query.addResult("lookup", "MIN(batchThread.threadStatus)");
        return query.firstRow();
    }
	
	/**
	 * Inner thread that adds a flush entry every flushInterval seconds until interrupted or until
	 * something it calls throws.
	 */
	class FlushThread extends Thread {
        private final int flushInterval;
        private final int submissionKey;

        public FlushThread(int flushInterval) {
        	logger.info("Starting flush thread to flush every " + flushInterval + " seconds");
            this.flushInterval = flushInterval;
            setName("FlushThread");
            // Marked as a daemon thread so it does not keep the JVM running.
            setDaemon(true);
            HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
            hashCodeBuilder.append("FlushThread.KEY");
            // The key is a hash of a constant string, so every FlushThread instance uses the same
            // submission key.
            submissionKey = Integer.valueOf(hashCodeBuilder.toHashCode());
        }

        @Override
        public void run() {
            try {
                for (;;) {
                    // Sleeping comes first, so with an interval of 60 the entries are added at
                    // about 60, 120, 180 seconds after start.
                    TimeUnit.SECONDS.sleep(flushInterval);
                    BatchClusterCache.addFlushEntry(submissionKey, getMemberId(), false);
                }
            } catch (InterruptedException e) {
                logger.warn("FlushThread was interrupted: " + e.getMessage(), e);
            } catch (Throwable e) {
                logger.error("Caught an exception in flush thread, marking thread to null, allowing housekeeping daemon to restart the flush thread if necessary", e);
            } finally {
                // Every exit path clears the field under the daemon's lock, which lets
                // allButFirstPreIteration start a new thread.
                synchronized (HousekeepingDaemon.this) {
                    // Just allow the housekeeping daemon to restart the flush thread later if necessary
                    flushThread = null;
                }
            }
        }
    }
	
	 /**
	  * Reads the thread in a new session and returns true only when it exists and its status is
	  * complete.
	  */
	 public Boolean isThreadCompleted(final BatchThread_Id batchThreadId) {
		SessionExecutable<Boolean> sessionExecutable = new SessionExecutable<Boolean>() {

			boolean result = false;
			
			@Override
			public Boolean execute() {
				BatchThread batchThread = batchThreadId.getEntity();
		        if(batchThread != null && batchThread.getThreadStatus().isComplete()) {
		        	result = true;
		        }
		        return new Boolean(result);
			}
		};
		return sessionExecutable
				.doInNewSession(ClusteredNode.class.getSimpleName()
						+ " - isThreadCompleted");
	}
	 
	/**
	 * Sets the thread status to error with a direct update in the current session.
	 */
	private void privateUpdateThreadStatusToError(BatchThread_Id threadId) {
		// A direct SQL update keyed by batch control, number, rerun number and thread number; it
		// runs in the current session, so it is committed by the caller, as updateBatchRunToError
		// does.
		String sql = "UPDATE CI_BATCH_THD "
		                + " SET  THREAD_STATUS= :threadStatus WHERE BATCH_CD =:batchCd "
		                + "AND BATCH_NBR =:batchNumber AND BATCH_RERUN_NBR =:batchRerunNumber "
		                + "AND BATCH_THREAD_NBR =:batchThreadNumber";
		PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql, 
		        this.getClass().getName());
		try {
		    BatchRun_Id runId = threadId.getBatchRunId();
		    statement.bindString("threadStatus", "30", 
		            "THREAD_STATUS");
		    // The batch control code is bound trimmed, as in updateRunStatus.
		    statement.bindString("batchCd", runId.getBatchControlId().getTrimmedValue(), "BATCH_CD");
		    statement.bindBigInteger("batchNumber", runId.getBatchNumber());
		    statement.bindBigInteger("batchRerunNumber", runId.getBatchRerunNumber());
		    statement.bindBigInteger("batchThreadNumber", threadId.getBatchThreadNumber());
		    statement.executeUpdate();
		} finally {
		    statement.close();
		}
	}
	
	/**
	 * Sets the run status to error and its end time with a direct update in the current session.
	 */
	private void updateRunStatus(BatchRun_Id batchRunId) {
		// Sets the run status and sets END_DTTM to the session's system time, matching the run by
		// control, number and rerun number.
		String sql = "UPDATE CI_BATCH_RUN "
		                + " SET  RUN_STATUS= :runStatus, END_DTTM= :endDateTime WHERE BATCH_CD =:batchCd "
		                + "AND BATCH_NBR =:batchNumber AND BATCH_RERUN_NBR =:batchRerunNumber";
		PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql, 
		        this.getClass().getName());
		try {
		    statement.bindString("runStatus", "30", "RUN_STATUS");
		 
		    statement.bindString("batchCd", batchRunId.getBatchControlId().getTrimmedValue(), "BATCH_CD");
		    statement.bindBigInteger("batchNumber", batchRunId.getBatchNumber());
		    statement.bindBigInteger("batchRerunNumber", batchRunId.getBatchRerunNumber());
		    statement.bindDateTime("endDateTime", SessionHolder.getSession().getSystemDateTime());
		    statement.executeUpdate();
		} finally {
		    statement.close();
		}
	}
	
	/**
	 * Threads that are present in a member's reserved list but not scheduled yet are removed
	 * from that list and handled as stopped threads.
	 */
	private void handleUnscheduledReservedThread() {
		// Scans every member of every service entry, skipping null entries and empty member maps.
		NamedCache<String, ServiceInfoCacheEntry> serviceCache = CacheFactory.getCache("ServiceInfoCache");
    	for (Entry<String, ServiceInfoCacheEntry> entry : serviceCache.entrySet()) {
    		ServiceInfoCacheEntry cacheEntry = entry.getValue();
    		if (cacheEntry == null) {
    			continue;
    		}
       		Map<Integer, ServiceMember> serviceMembers = cacheEntry.getMemberList();
    		if (serviceMembers != null && serviceMembers.size() != 0) {
    			Iterator<Integer> itr = serviceMembers.keySet().iterator();
    			while (itr.hasNext()) {
    				ServiceMember serviceMember = serviceMembers.get(itr.next());
    				List<BatchThread_Id> list = serviceMember.getUnscheduledResrvedThreads();
    				if (!list.isEmpty()) {
    					for (BatchThread_Id threadId : list) {
    						logger.info("Thread found in reserved list which is not scheduled yet ::: " + 
    										threadId);
    						// Each unscheduled thread is deleted from the member's reserved list
    						// before being handled as stopped, so the next pass does not find it
    						// again; its stopped-queue entry is drained on the next iteration.
    						BatchClusterCache.DeleteReservedThread(cacheEntry.getServiceName(),
    								serviceMember.getMemberId(), threadId);
    						handleStoppedThread(threadId);
    					}
    				}
    			}
    		}
    	}
	}
}
