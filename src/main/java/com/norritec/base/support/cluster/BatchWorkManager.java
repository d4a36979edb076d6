package com.norritec.base.support.cluster;

import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.batch.AbstractBatchWork;
import com.norritec.base.support.batch.management.ActiveBatchResource;
import com.norritec.base.support.batch.management.ActiveBatchThread;
import com.norritec.base.support.batch.management.ActiveJavaBatchThread;
import com.norritec.base.support.batch.management.BatchManagementRegistrar;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.grid.GridWork;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.coherence.commonj.WorkManager;
import com.tangosol.net.Member;
import com.tangosol.net.NamedCache;

import commonj.work.Work;
import commonj.work.WorkException;
import commonj.work.WorkItem;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.hibernate.service.UnknownServiceException;

public class BatchWorkManager extends WorkManager {

	private static final Logger logger = LoggerFactory.getLogger(BatchWorkManager.class);
	private static final Random RANDOM = new Random();
	private String serviceName;
	private ClusteredNode node;
	private int memberId;
	private boolean isWorker;
	/**
	 * One field shared by schedule, chooseServer and processWork. It holds the id of the most
	 * recently scheduled AbstractBatchWork.
	 */
	private BatchThread_Id threadToSchedule;

	public BatchWorkManager(final String serviceName, int threadCount, final ClusteredNode node) {
		super(serviceName, threadCount);
		this.serviceName = serviceName;
		this.node = node;
		this.memberId = getService().getCluster().getLocalMember().getId();
		// A thread count of 0 marks this member as a non-worker.
		this.isWorker = threadCount != 0;
	}

	public ClusteredNode getNode() {
		return node;
	}

	public int getMemberId() {
		return memberId;
	}

	public boolean isWorker() {
		return isWorker;
	}

	@Override
	public WorkItem schedule(final Work work) throws WorkException {
		// Work that is not batch work leaves the previous threadToSchedule in place.
		if (work instanceof ThreadWork) {
			final ThreadWork threadWork = (ThreadWork) work;
			if (threadWork.getWork() instanceof AbstractBatchWork) {
				final AbstractBatchWork batchWork = (AbstractBatchWork) threadWork.getWork();
				threadToSchedule = batchWork.getBatchThreadId();
			}
		}
		return super.schedule(work);
	}

	@Override
	protected WorkManager.WorkStatus processWork(WorkManager.ScheduleWork workAgent){
		BatchThread_Id threadId = null;
		final Work work = workAgent.getWork();
		if (work instanceof ThreadWork) {
			final ThreadWork threadWork = (ThreadWork) work;
			try {
				if (threadWork.getWork() instanceof AbstractBatchWork) {
					final AbstractBatchWork batchWork = (AbstractBatchWork) threadWork.getWork();
					threadId = batchWork.getBatchThreadId();
				}
				// useThread here is paired with releaseThread in the finally block, so the node
				// thread is released even when processing throws.
				node.useThread(threadWork);
				logger.debug("processWork   threadWork: " + threadWork);
				BatchManagementRegistrar.getInstance().register(threadWork.getWork());
				if (threadWork.getWork() instanceof AbstractBatchWork) {
					// The MBean id comes from the submission parameters. It is stored on the
					// ThreadWork so that cancelPostedWork can find the bean later.
					String mbeanId = ActiveJavaBatchThread
							.getMBeanId(((AbstractBatchWork) threadWork.getWork()).getSubmissionParameters());
					threadWork.setMBeanId(mbeanId);
				}
				threadWork.processBatchWork(node); // This will execute the work
				// Falls back to the last scheduled id when the work itself carries no batch thread
				// id.
				threadId = (threadId != null) ? threadId : threadToSchedule;
				// A status still at IN_PROGRESS after processing returns means the work ended
				// without setting a final status.
				if (checkInProgressThread(threadId)) {
					logger.debug("Thread still in progress status :: " + threadId);
					if (BatchInterruptionHelper.isInterrruptionAllowed()) {
						// This random key is stored with the queue entry so it can be matched
						// against other records of the same stop.
						String logKey = Long.toString(RANDOM.nextLong());
						logger.info("Sending in progress " + threadId
								+ " into interrupted status.");
						NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = CacheFactoryHelper.getStoppedBatchThreadQueue();
						// putIfAbsent keeps the first stop recorded for a thread, so a later
						// report does not overwrite it.
						stoppedThreadQueue.putIfAbsent(threadId, new StoppedThreadDetails(
								StoppedThreadDetails.StoppedThreadType.INTERRUPTED, logKey, 1));
					}else{
						// This exception is synthetic; in handleStoppedThread it is queued as
						// ENDED_WITH_ERROR unless shouldInterruptException accepts it.
						Exception e = new RuntimeException("In progress thread forcefully ended to error");
						handleStoppedThread(threadWork, e,threadId);
					}
				}
			} catch (Throwable e) {
				// Only failures routed to error are rethrown. Interruptions are absorbed, and
				// processing continues to the superclass call.
				boolean sentToError = handleStoppedThread(threadWork,e,threadId);
				if (sentToError) {
					throw e;
				}
			} finally {
				BatchManagementRegistrar.getInstance().unregister(threadWork.getWork());
				node.releaseThread(threadWork);
				if (threadWork.getWork() instanceof AbstractBatchWork) {
					final AbstractBatchWork batchWork = (AbstractBatchWork) threadWork.getWork();
					// Runs for every batch work, successful or not, to drop leftover cluster-cache
					// work for that thread.
					BatchClusterCache.RemoveExcessWork(serviceName, batchWork.getBatchThreadId());
				}
			}
			return super.processWork(workAgent);
		}
		return super.processWork(workAgent);
	}

	/**
	 * Reads the entity in a new session. It returns true only when the status equals IN_PROGRESS.
	 */
	private static boolean checkInProgressThread(final BatchThread_Id threadId) {
		return new SessionExecutable<Boolean>() {
			@Override
			public Boolean execute() throws Exception {
				BatchThread thread = (BatchThread) threadId.getEntity();
				if (thread.getThreadStatus().equals(ThreadStatusLookup.constants.IN_PROGRESS)) {
					return true;
				} else {
					return false;
				}
			}
		}.doInNewSession("BatchWorkManager.checkInProgressThread").booleanValue();
	}

	/**
	 * Returns false when the throwable is treated as an interruption and handed to
	 * BatchInterruptionHelper. Otherwise it logs the error with a random key that is also stored
	 * in the queue entry, and removes the thread from the run map. If the cause chain holds an
	 * UnknownServiceException, the thread is queued as INTERRUPTED; any other cause queues it as
	 * ENDED_WITH_ERROR and sets the job exception on the submission key. Both of these paths
	 * return true.
	 */
	private boolean handleStoppedThread(ThreadWork threadWork, Throwable e, BatchThread_Id threadId) {
		String logKey = Long.toString(RANDOM.nextLong());
		boolean sentToError = false;
		if (BatchInterruptionHelper.shouldInterruptException(e)) {
			BatchInterruptionHelper.handleInterruptions(threadId, logKey);
		} else {
			logger.error("Error processing batch work for " + threadId
					+ ". The following key (" + logKey
					+ ") matches the value provided on the message log table. Setting exception on job entry", e);
			BatchClusterCache.removeFromRunMap(threadId);
			NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = CacheFactoryHelper.getStoppedBatchThreadQueue();
			if (null != ExceptionHelper.getThrowableIfExceptionHasInstanceOf(e, UnknownServiceException.class)) {
				logger.info("Unknown Service exception is found and thread will be sent to interrupted " + threadId);
				stoppedThreadQueue.putIfAbsent(threadId, new StoppedThreadDetails(
						StoppedThreadDetails.StoppedThreadType.INTERRUPTED, logKey, 1));
			} else {
				stoppedThreadQueue.putIfAbsent(threadId, new StoppedThreadDetails(
						StoppedThreadDetails.StoppedThreadType.ENDED_WITH_ERROR, logKey));
				BatchClusterCache.setJobException(threadWork.getSubmissionKey(), e);
			}
			sentToError = true;
		}
		return sentToError;
	}

	protected Member chooseServer() {
		// Placement depends on the id captured by the last schedule call.
		return BatchClusterCache.chooseServer(serviceName, threadToSchedule);
	}

	@SuppressWarnings({ "rawtypes" })
	public Map<BatchThread_Id, String> cancelPostedWork(final List<BatchThread_Id> myPendingWorkList) {
		logger.debug("cancelling posted work ");
		Map<BatchThread_Id, String> cancelledResourceMap = new HashMap<BatchThread_Id, String>();
		Map allWorkMap = getAcceptedWork();
		for (Iterator allWorkIterator = allWorkMap.values().iterator(); allWorkIterator.hasNext();) {
			Map workMap = (Map) allWorkIterator.next();
			for (Iterator workIterator = workMap.values().iterator(); workIterator.hasNext();) {
				ScheduleWork scheduleWork = (ScheduleWork) workIterator.next();

				final ThreadWork threadWork = (ThreadWork) scheduleWork.getWork();
				final GridWork gridWork = threadWork.getWork();
				if (gridWork instanceof AbstractBatchWork) {
					final BatchThread_Id id = ((AbstractBatchWork) gridWork).getBatchThreadId();
					if (myPendingWorkList.contains(id)) {
						logger.debug("cancelling posted thread work: " + id);
						ActiveBatchResource batchResource = BatchManagementRegistrar.getInstance()
								.getMBean(threadWork.getMBeanId());
						cancelledResourceMap.put(id, threadWork.getMBeanId());
						cancelResource(batchResource);
					}
				}
			}
		}

		return cancelledResourceMap;
	}

	@SuppressWarnings("rawtypes")
	public void cancelAllPostedWork() {
		Map allWorkMap = getAcceptedWork();
		for (Iterator allWorkMapIterator = allWorkMap.values().iterator(); allWorkMapIterator.hasNext();) {
			Map workMap = (Map) allWorkMapIterator.next();
			for (Iterator workIterator = workMap.values().iterator(); workIterator.hasNext();) {
				ScheduleWork scheduleWork = (ScheduleWork) workIterator.next();

				final ThreadWork threadWork = (ThreadWork) scheduleWork.getWork();
				final GridWork gridWork = threadWork.getWork();
				if (gridWork instanceof AbstractBatchWork) {
					{
						ActiveBatchResource batchResource = BatchManagementRegistrar.getInstance()
								.getMBean(threadWork.getMBeanId());
						cancelResource(batchResource);
					}
				}
			}
		}
	}

	private void cancelResource(ActiveBatchResource resource) {
		// instanceof is false for null, so a missing bean is ignored.
		if (resource instanceof ActiveBatchThread) {
			((ActiveBatchThread) resource).cancelThread();
		}
	}

	public String getServiceName() {
		return serviceName;
	}

	@SuppressWarnings("rawtypes")
	public Collection<String> getInProgressWorkDescriptions() {
		final List<String> result = new ArrayList<String> ();
		final Map allWorkMap = getAcceptedWork();

		if (allWorkMap == null) {
			return Collections.emptyList();
		}

		for (final Iterator allWorkIterator = allWorkMap.values().iterator(); allWorkIterator.hasNext();) {
			final Map workMap = (Map) allWorkIterator.next();
			for (final Iterator<ScheduleWork> iter = workMap.values().iterator(); iter.hasNext();) {
				final ScheduleWork scheduleWork = iter.next();
				StringBuilder builder = new StringBuilder("BatchWorkManager:");
				try {
					final Work work = scheduleWork.getWork();
					builder.append("serviceName=").append(getServiceName()).append(", ")
							.append(" ").append(this.toString()).append(", ");

					if (work instanceof ThreadWork) {
						final ThreadWork threadWork = (ThreadWork) work;
						appendThreadWorkDetailString(builder,threadWork);
					} else {
						builder.append("Unknown work: class = " + work.getClass().getName() + ", isDaemon="
								+ work.isDaemon() + ", " + work.toString());
					}
				}catch (Throwable e){
					StringWriter writer = new StringWriter();
					e.printStackTrace(new PrintWriter(writer));
					String stackTrace = writer.toString();

					builder.append("Error constructing string representation")
							.append(" exception=").append(stackTrace);
				}
				result.add(builder.toString());
			}
		}
		return result;
	}

	private void appendThreadWorkDetailString(StringBuilder builder, ThreadWork threadWork) {
		builder.append("contains ThreadWork: ").append("runId=").append(threadWork.getRunId()).append(", ")
				.append("hasErrors=").append(threadWork.hasErrors()).append(", ")
				.append("serviceName=").append(threadWork.getServiceName()).append(", ")
				.append(" ").append(threadWork.toString()).append(", ");

		final GridWork gridWork = threadWork.getWork();
		// A ThreadWork without grid work is reported as such instead of failing the description.
		if (gridWork != null) {
			appendGridWork(builder, gridWork);
		} else {
			builder.append("containing <null> gridWork");
		}
	}

	private void appendGridWork(StringBuilder builder, GridWork gridWork) {
		// The class name follows the label directly, so the description reads as "classcom.…" with
		// no separator.
		builder.append("containing gridWork class").append(gridWork.getClass().getName()).append(", ");

		if(gridWork instanceof AbstractBatchWork){
			final AbstractBatchWork batchWork = (AbstractBatchWork) gridWork;
			builder.append("batchThreadId=").append(batchWork.getBatchThreadId()).append(", ");
		}

		builder.append("gridWorkId=").append(gridWork.getGridWorkId()).append(", ")
				.append("currentSubmissionAttempt=").append(gridWork.getCurrentSubmissionAttempt()).append(", ")
				.append("entryId=").append(gridWork.getEntryId()).append(", ").append("entryType=").append(gridWork.getEntryType())
				.append(", ").append("batchJobQueueId=").append(gridWork.getBatchJobQueueId()).append(", ")
				.append(" ").append(gridWork.toString()).append(", ");
	}
}
