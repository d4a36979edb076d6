/*
 * Tracks a single job submission while it runs on the cluster members of a distributed thread
 * service. The status code starts at pending, becomes started through process, and ends as ended
 * or canceled. A map from member id to batch thread ids records which worker holds which threads.
 * Each finished thread is counted against threadCount, and reaching that count ends the job
 * through removeThread, removeMember or updateFinishedCount. setException also ends the job. The
 * class is Serializable so it can live as a cache value that entry processors change and write
 * back, such as the pending-cancel processor.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is used to track job submissions to distributed thread working service.
 */
public class JobSubmissionEntry implements Serializable, SubmissionEntry {

    /**
     * Two-letter codes held in status; every status test compares against these with equals.
     */
    public static final String JOB_STATUS_PENDING = "PD";
    public static final String JOB_STATUS_STARTED = "ST";
    public static final String JOB_STATUS_ENDED = "ED";
    public static final String JOB_STATUS_CANCELED = "CN";

    private static final long serialVersionUID = 2L;

    private static final Logger logger = LoggerFactory.getLogger(JobSubmissionEntry.class);

    private final int submitterMemberId;
    private final SubmissionParameters submissionParameters;
    /**
     * Created on the first addThread call, so null means no thread was ever added. removeThread
     * drops a member's key once its list empties, and removeMember drops it outright.
     */
    private Map<Integer, List<BatchThread_Id>> workerList;
    private String status;
    private Throwable exception;
    /**
     * Zero is the default and the value resetProcessingMemberId restores, meaning no member is
     * recorded as processing.
     */
    private int memberIdProcessing;
    private BatchJobQueue_Id jobId;
    private BatchRun_Id runId;
    /**
     * threadCount stays 0 until setThreadCount is called, and every completion check compares
     * numThreadsFinished against it.
     */
    private int threadCount;
    private int numThreadsFinished = 0;
    /**
     * Starts empty and grows by one line per addThreadErrorMessage call.
     */
    private String errorMessages = "";
    private boolean isSubmittedByScheduler = false;
    private int submissionKey;
    /**
     * Epoch milliseconds, set at construction and afterwards only through setLastSubmitterUpdate.
     */
    private long lastSubmitterUpdate;
    /**
     * Kept apart from status, so marking a pending cancel does not change status; only cancelJob
     * sets the canceled code.
     */
    private boolean isPendingCancel = false;

    /**
     * Constructor.
     * @param submitterMemberId the id of the submitting member.
     * @param parameters the submission parameters.
     * @param isSubmittedByScheduler whether the job was submitted by the scheduler.
     * @param jobId the batch queue id
     * @param submissionKey an identifier for the run map entries.
     */
    JobSubmissionEntry(int submitterMemberId, SubmissionParameters parameters, boolean isSubmittedByScheduler,
            BatchJobQueue_Id jobId, int submissionKey) {
        this.isSubmittedByScheduler = isSubmittedByScheduler;
        this.submitterMemberId = submitterMemberId;
        this.submissionParameters = parameters;
        this.jobId = jobId;
        // Every new submission begins as pending, with no worker threads and no processing member.
        this.status = JOB_STATUS_PENDING;
        this.submissionKey = submissionKey;
        this.lastSubmitterUpdate = new Date().getTime();
    }

    public boolean isPending() {
        return status.equals(JOB_STATUS_PENDING);
    }

    /**
     * Only the status changes here; memberIdProcessing keeps its value unless
     * resetProcessingMemberId is also called.
     */
    public void setJobPending() {
        status = JOB_STATUS_PENDING;
    }

    /**
     * Makes the same check as isJobStarted.
     */
    public boolean isStarted() {
        return status.equals(JOB_STATUS_STARTED);
    }

    public boolean isSubmittedByScheduler() {
        return this.isSubmittedByScheduler;
    }

    public void resetProcessingMemberId() {
        memberIdProcessing = 0;
    }

    /**
     * gets the memberid of the member that is currently processing the submission.
     * @return the member id
     */
    public int getProcessingMemberId() {
        return memberIdProcessing;
    }

    /**
     * Sets the status to indicate it is being processed.
     * @param memberId
     */
    public void process(int memberId) {
        // Marks the job started and records which member took it; getProcessingMemberId and
        // getWorkerProcessingMemberId both return this member id.
        status = JOB_STATUS_STARTED;
        memberIdProcessing = memberId;
    }

    /**
     * Adds the thread to the worker list.
     * @param workerMemberId
     * @param batchThreadId
     */
    public void addThread(int workerMemberId, BatchThread_Id batchThreadId) {
        logger.debug("addThread: " + batchThreadId);
        if (workerList == null) {
            workerList = new HashMap<Integer, List<BatchThread_Id>>();
        }

        // Each member's list is also created on first use and stored in the map before the id is
        // appended.
        List<BatchThread_Id> workList = workerList.get(workerMemberId);
        if (workList == null) {
            workList = new ArrayList<BatchThread_Id>();
            workerList.put(workerMemberId, workList);
        }

        // No duplicate check is made, so adding the same id twice lists it twice, and one
        // removeThread call removes only one copy.
        workList.add(batchThreadId);
    }

    /**
     * Removes the thread from the member's worklist and counts it as finished.
     * @param workerMemberId
     * @param batchThreadId
     */
    public void removeThread(int workerMemberId, BatchThread_Id batchThreadId) {
        logger.debug("removeThread: " + batchThreadId);
        // When no thread was ever added, nothing is removed and nothing is counted.
        if (workerList != null) {
            List<BatchThread_Id> workList = workerList.get(workerMemberId);
            if (workList != null) {
                // List.remove removes the first element equal to the given id; a member whose list
                // then empties is dropped from the map.
                workList.remove(batchThreadId);

                if (workList.isEmpty()) {
                    workerList.remove(workerMemberId);
                }
            }
            // The counter goes up whenever the map exists, even if the member had no list or the
            // id was not in it.
            numThreadsFinished++;
            // With threadCount 3, the third counted removal makes numThreadsFinished 3 and sets
            // the status to ended.
            if (numThreadsFinished == threadCount) {
                logger.info("removeThread setting status to ended  key: " + submissionKey);
                status = JOB_STATUS_ENDED;
            }
        }

    }

    /**
     * gets the id of the member that submitted the request.
     */
    @Override
    public int getSubmitterMemberId() {
        return submitterMemberId;
    }

    /**
     * @return the jobId
     */
    public BatchJobQueue_Id getJobId() {
        return jobId;
    }

    public int getWorkerProcessingMemberId() {
        return memberIdProcessing;
    }

    /**
     * @return the submissionParameters
     */
    public SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    /**
     * Removes entry for member from the worklist
     * @param memberId
     * @param updateFinishedCount
     */
    public void removeMember(int memberId, boolean updateFinishedCount) {
        if (workerList != null) {
            List<BatchThread_Id> workList = workerList.get(memberId);
            if (workList != null) {
                // When true, the member's remaining threads count as finished; when false, they
                // are dropped without counting. For example, threadCount 4, one finished and three
                // held by the member gives 4, so the job ends.
                if (updateFinishedCount) {
                    numThreadsFinished += workList.size();
                }
                workerList.remove(memberId);
                // The completion check runs only when the member had a list.
                if (numThreadsFinished == threadCount) {
                    logger.info("removeMember setting status to ended  key: " + submissionKey);
                    status = JOB_STATUS_ENDED;
                }
            }
        }
    }

    public boolean isJobStarted() {
        return status.equals(JOB_STATUS_STARTED);
    }

    public boolean isJobCanceled() {
        return status.equals(JOB_STATUS_CANCELED);
    }

    public void cancelJob() {
        // Overwrites whatever status the job had, including ended.
        logger.info("cancelJob setting status to canceled  key: " + submissionKey);
        this.status = JOB_STATUS_CANCELED;
    }

    public boolean isJobComplete() {
        return status.equals(JOB_STATUS_ENDED);
    }

    public void setJobComplete() {
        logger.info("setJobComplete setting status to ended  key: " + submissionKey);
        this.status = JOB_STATUS_ENDED;
    }

    public void setJobPendingCancel() {
        this.isPendingCancel = true;
    }

    public boolean isJobPendingCancelled() {
        return this.isPendingCancel;
    }

    public boolean isWorker(int workerMemberId) {
        if (workerList != null) {
            List<BatchThread_Id> workList = workerList.get(workerMemberId);

            if (workList != null) {
                // Also checks for an empty list, so only a member holding at least one thread
                // counts as a worker.
                if (!workList.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns list of workers for debugging
     * @return worker list
     */
    public List<Integer> getWorkers() {
        if (workerList != null) {
            // Returns a copy of the member ids, so changes to the returned list do not reach the
            // map.
            return new ArrayList<Integer>(workerList.keySet());
        } else {
            return new ArrayList<Integer>();
        }
    }

    /**
     * gets the last exception thrown by a thread
     */
    public Throwable getException() {
        return exception;
    }

    /**
     * Sets the exception.
     * @param e
     */
    public void setException(Throwable e) {
        // Only the latest exception is kept, and the job ends however many threads have finished.
        this.exception = e;
        logger.debug("setException setting status to ended  key: " + submissionKey);
        status = JOB_STATUS_ENDED;
    }

    public BatchRun_Id getRunId() {
        return runId;
    }

    public void setRunId(BatchRun_Id runId) {
        this.runId = runId;
    }

    public List<BatchThread_Id> getWorkList(int memberId) {
        if (workerList == null) {
            return null;
        }

        // Returns the map's own list object, not a copy, or null when no thread was ever added or
        // the member holds none.
        return workerList.get(memberId);
    }

    public List<BatchThread_Id> getWorkList() {
        // Builds a new flat list of every member's threads, in the map's iteration order.
        List<BatchThread_Id> workList = new ArrayList<BatchThread_Id>();
        if (workerList != null) {
            for (int key : workerList.keySet()) {
                workList.addAll(workerList.get(key));
            }
        }
        return workList;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("  submitterMemberId: " + this.submitterMemberId + "\n");
        sb.append("  memberIdProcessing: " + this.memberIdProcessing + "\n");
        sb.append("  submissionParameters: " + this.submissionParameters + "\n");
        sb.append("  runId: " + this.runId + "\n");
        sb.append("  status: " + this.status + "\n");
        sb.append("  lastSubmitterUpdate: " + this.lastSubmitterUpdate + "\n");
        sb.append("  submissionKey: " + this.submissionKey + "\n");
        sb.append("  exception: " + this.exception + "\n");
        sb.append("  threadCount: " + this.threadCount + "\n");
        sb.append("  numThreadsFinished: " + this.numThreadsFinished + "\n");
        sb.append("  isSubmittedByScheduler: " + this.isSubmittedByScheduler + "\n");
        sb.append("  workList: [\n ");

        if (workerList != null) {
            Iterator<Integer> keyIterator = workerList.keySet().iterator();
            while (keyIterator.hasNext()) {
                Integer key = keyIterator.next();
                List<BatchThread_Id> workList = workerList.get(key);
                sb.append("              worker: " + key + "  workList: [ ");
                if (workList != null) {
                    Iterator<BatchThread_Id> entryIterator = workList.iterator();
                    while (entryIterator.hasNext()) {
                        BatchThread_Id id = entryIterator.next();
                        sb.append(id);
                        if (entryIterator.hasNext()) {
                            sb.append(", ");
                        }
                    }
                }

                sb.append(" ]\n");
            }

        }
        sb.append("            ]\n");
        sb.append("  errorMessages: " + this.errorMessages + "\n");

        return sb.toString();
    }

    public void addThreadErrorMessage(BatchThread_Id id, String error) {
        // Each error is appended as "id - error" followed by a newline.
        this.errorMessages = errorMessages.concat(id.toString() + " - " + error + "\n");
    }

    public String getThreadErrors() {
        return this.errorMessages;
    }

    public boolean allWorkersRemoved() {
        // True when no thread was ever added or every member has since been removed.
        return this.workerList == null ? true : this.workerList.isEmpty();
    }

    public int getSubmissionKey() {
        return this.submissionKey;
    }

    public String getServiceName() {
        return this.submissionParameters.getDistThreadPoolId().getValue();
    }

    public long getLastSubmitterUpdate() {
        return lastSubmitterUpdate;
    }

    public void setLastSubmitterUpdate(long lastSubmitterUpdate) {
        this.lastSubmitterUpdate = lastSubmitterUpdate;
    }

    public void updateFinishedCount(int numThreadsFinished) {

        // Unlike the equality checks elsewhere, this one uses >=. With threadCount 5 and 3
        // finished, adding 2 reaches 5 and completes the job. While threadCount is still 0, any
        // call completes it.
        this.numThreadsFinished += numThreadsFinished;
        if (this.numThreadsFinished >= this.threadCount) {
            setJobComplete();
        }

    }

    public int getThreadCount() {
        return this.threadCount;
    }
}
