/*
 * Drives BatchClusterCache's static methods and checks the shared state they leave in the cluster
 * caches: for each thread pool, its members and their free threads; for each submission key, the
 * job submission entry with its submitter, processing member, workers, completion and exception.
 * Work for a thread goes through reserve, then use on a member, then release, and each step moves
 * the pool's available count. Work objects are built around a proxy BatchThread and a batch work
 * that does nothing.
 */
package com.norritec.base.support.cluster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.batch.AbstractBatchWork;
import com.norritec.base.support.cluster.entryProcessor.ChooseServerEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.tangosol.net.CacheFactory;

import java.io.NotSerializableException;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The batch cluster's shared bookkeeping, kept by the entry processors in the cluster caches: the
 * thread pools of the services and the job submissions.
 */
class BatchClusterCacheTest {

    /**
     * Every member added in these tests joins this one pool.
     */
    private static final String POOL = "TESTPOOL";
    /**
     * Run 1, rerun 0 of TESTJOB; every thread id below belongs to it.
     */
    private static final BatchRun_Id RUN = new BatchRun_Id(new BatchControl_Id("TESTJOB"), BigInteger.ONE,
            BigInteger.ZERO);

    /**
     * The caches come from CacheFactory and the tests never reset them themselves, so without
     * clearing, the members, reservations and submissions of one test would be seen by the next.
     */
    @AfterEach
    void emptyTheCaches() {
        CacheFactory.getCache(BatchClusterCache.SERVICE_INFO_CACHE).clear();
        CacheFactory.getCache(BatchClusterCache.JOB_SUBMISSION_CACHE).clear();
        CacheFactory.getCache(BatchClusterCache.MANAGEMENT_CACHE).clear();
    }

    private static BatchThread_Id thread(int number) {
        return new BatchThread_Id(RUN, BigInteger.valueOf(number));
    }

    /**
     * Two objects made with the same arguments count as the same submission, which the duplicate
     * test relies on.
     */
    private static SubmissionParameters parameters(String batchControl, int threadCount) {
        SubmissionParameters parameters = new SubmissionParameters();
        parameters.setBatchControlId(new BatchControl_Id(batchControl));
        parameters.setBatchThreadNumber(BigInteger.ZERO);
        parameters.setThreadCount(BigInteger.valueOf(threadCount));
        parameters.setMaxExecutionAttempts(BigInteger.ONE);
        return parameters;
    }

    /** The batch work of one thread, as the submitter hands it to the grid. */
    private static ThreadWork work(BatchThread_Id threadId, SubmissionParameters parameters) {
        // The proxy answers getId with the given id and every other call with null, so only getId
        // gives a real value.
        BatchThread thread = (BatchThread) Proxy.newProxyInstance(BatchThread.class.getClassLoader(),
                new Class<?>[] {BatchThread.class}, (proxy, method, args) -> {
                    if ("getId".equals(method.getName())) {
                        return threadId;
                    }
                    return null;
                });
        // doExecuteWork is empty: these tests never run the work, they only move it through the
        // cache.
        AbstractBatchWork batchWork = new AbstractBatchWork(DateTime.fromIso("2024-01-01-00.00.00"), thread,
                parameters) {
            @Override
            protected void doExecuteWork(GridExecutionContext executionContext) {
            }
        };
        // Takes the submission key from the parameters so that releasing this work updates that
        // submission's entry.
        ThreadWork threadWork = new ThreadWork(RUN, batchWork, POOL, 1);
        threadWork.setSubmissionKey(parameters.getSubmissionKey());
        return threadWork;
    }

    private static AbstractBatchWork batchWork(ThreadWork work) {
        return (AbstractBatchWork) work.getWork();
    }

    /**
     * Runs ChooseServerEntryProcessor on the pool's entry and returns the chosen member id, 0 when
     * no member is chosen for that thread.
     */
    private static int chosenMember(BatchThread_Id threadId) {
        return (Integer) CacheFactory.getCache(BatchClusterCache.SERVICE_INFO_CACHE).invoke(POOL,
                new ChooseServerEntryProcessor(threadId));
    }

    @Test
    void aThreadIsReservedScheduledOnItsMemberUsedAndReleased() {
        SubmissionParameters parameters = parameters("TESTJOB", 1);
        // Member 1 submits; updateEntryWithRunInfo then ties the submission to RUN with one
        // thread.
        BatchClusterCache.submitJob(1, parameters, false);
        int key = parameters.getSubmissionKey();
        BatchClusterCache.updateEntryWithRunInfo(key, RUN, null, 1);
        // Member 1 brings one thread and member 2 two, so the pool offers 3.
        BatchClusterCache.addMember(POOL, 1, 1);
        BatchClusterCache.addMember(POOL, 2, 2);
        assertEquals(3, BatchClusterCache.getAvailableThreads(POOL));

        ThreadWork work = work(thread(1), parameters);
        assertTrue(BatchClusterCache.reserveThread(POOL, batchWork(work)));
        assertEquals(2, BatchClusterCache.getAvailableThreads(POOL));
        // Member 2 had 2 free threads against member 1's 1, so the reservation lands there.
        assertEquals(2, chosenMember(thread(1)), "the member with the most free threads holds the reservation");

        // useThread turns member 2's reservation into running work and records member 2 as a
        // worker of the submission.
        BatchClusterCache.useThread(2, work);
        assertEquals(2, BatchClusterCache.getAvailableThreads(POOL), "a used reservation is not counted twice");
        assertTrue(BatchClusterCache.getJobSubmissionEntry(key).isWorker(2));

        // Releasing frees the thread and drops member 2 from the workers; since the run's only
        // thread is done, the job is complete and successful.
        BatchClusterCache.releaseThread(work);
        assertEquals(3, BatchClusterCache.getAvailableThreads(POOL));
        JobSubmissionEntry entry = BatchClusterCache.getJobSubmissionEntry(key);
        assertFalse(entry.isWorker(2));
        assertTrue(entry.isJobComplete());
        assertTrue(BatchClusterCache.isJobSuccessful(key));
    }

    @Test
    void aPoolOffersOnlyTheThreadsOfItsRunningMembers() {
        // Member 1 brings two threads and member 2 one, three in all, so the fourth reservation
        // fails.
        BatchClusterCache.addMember(POOL, 1, 2);
        BatchClusterCache.addMember(POOL, 2, 1);
        SubmissionParameters parameters = parameters("TESTJOB", 3);
        assertTrue(BatchClusterCache.reserveThread(POOL, batchWork(work(thread(1), parameters))));
        assertEquals(1, chosenMember(thread(1)), "the member with the most free threads holds the reservation");
        assertTrue(BatchClusterCache.reserveThread(POOL, batchWork(work(thread(2), parameters))));
        assertTrue(BatchClusterCache.reserveThread(POOL, batchWork(work(thread(3), parameters))));
        assertFalse(BatchClusterCache.reserveThread(POOL, batchWork(work(thread(4), parameters))));
        assertEquals(0, chosenMember(thread(4)), "no member is free for unreserved work");

        // Dropping thread 1's reservation on member 1 frees one slot there, so the unreserved
        // thread 4 can now be placed on member 1.
        BatchClusterCache.DeleteReservedThread(POOL, 1, thread(1));
        assertEquals(1, BatchClusterCache.getAvailableThreads(POOL));
        assertEquals(1, chosenMember(thread(4)));
        BatchClusterCache.stopMember(1);
        assertEquals(0, BatchClusterCache.getAvailableThreads(POOL), "a stopping member offers no threads");
        assertEquals(0, chosenMember(thread(4)));

        // Removing the stopped member leaves the count at 0 until member 2's reservations are
        // deleted too.
        BatchClusterCache.removeMember(1);
        assertEquals(0, BatchClusterCache.getAvailableThreads(POOL));
        BatchClusterCache.DeleteReservedThread(POOL, 2, thread(2));
        BatchClusterCache.DeleteReservedThread(POOL, 2, thread(3));
        assertEquals(1, BatchClusterCache.getAvailableThreads(POOL), "only the remaining member's pool is left");
        assertEquals(2, chosenMember(thread(4)));
        // An unknown pool gives 0 rather than an exception.
        assertEquals(0, BatchClusterCache.getAvailableThreads("NO_SUCH_POOL"));
    }

    @Test
    void onlyOneMemberGetsAPendingJobAndADuplicateSubmissionIsRefused() {
        SubmissionParameters parameters = parameters("TESTJOB", 2);
        // A second submission with equal parameters and false is refused with a RuntimeException;
        // passed true, the same submission goes through.
        BatchClusterCache.submitJob(1, parameters, false);
        int key = parameters.getSubmissionKey();
        assertThrows(RuntimeException.class, () -> BatchClusterCache.submitJob(1, parameters("TESTJOB", 2), false));
        BatchClusterCache.submitJob(1, parameters("TESTJOB", 2), true);

        // The first member to ask, 5, gets the job; member 6 is refused and the entry keeps 5.
        assertTrue(BatchClusterCache.requestJobForProcessing(key, 5));
        assertFalse(BatchClusterCache.requestJobForProcessing(key, 6));
        assertEquals(5, BatchClusterCache.getJobSubmissionEntry(key).getProcessingMemberId());
        assertFalse(BatchClusterCache.requestJobForProcessing(12345, 6), "no job under that key");
    }

    @Test
    void aStaleSubmissionOfAMemberThatLeftIsReplaced() {
        SubmissionParameters parameters = parameters("TESTJOB", 1);
        // Member 99 submits and member 5 takes the job; member 99 is never added to a pool.
        BatchClusterCache.submitJob(99, parameters, false);
        int key = parameters.getSubmissionKey();
        BatchClusterCache.requestJobForProcessing(key, 5);
        // A new submission with equal parameters from member 1 replaces the entry instead of being
        // refused: member 1 becomes the submitter and the entry is pending again.
        BatchClusterCache.submitJob(1, parameters("TESTJOB", 1), false);
        JobSubmissionEntry entry = BatchClusterCache.getJobSubmissionEntry(key);
        assertEquals(1, entry.getSubmitterMemberId());
        assertTrue(entry.isPending());
    }

    @Test
    void theWorkOfAMemberThatLeftIsHandedBackAndCountedFinished() {
        SubmissionParameters parameters = parameters("TESTJOB", 3);
        BatchClusterCache.submitJob(1, parameters, false);
        int key = parameters.getSubmissionKey();
        // Three threads: 1 and 2 run on member 7, and 3 runs on member 8.
        BatchClusterCache.updateEntryWithRunInfo(key, RUN, null, 3);
        BatchClusterCache.addMember(POOL, 7, 3);
        BatchClusterCache.addMember(POOL, 8, 3);
        BatchClusterCache.useThread(7, work(thread(1), parameters));
        BatchClusterCache.useThread(7, work(thread(2), parameters));
        BatchClusterCache.useThread(8, work(thread(3), parameters));

        // Taking member 7's work back returns its threads 1 and 2 in the order they were used; the
        // job stays incomplete while thread 3 on member 8 still runs, and a second call finds
        // nothing.
        PendingWork pending = BatchClusterCache.removeWorkList(1, 7, true);
        assertNotNull(pending);
        assertEquals(Arrays.asList(thread(1), thread(2)), pending.getThreadList());
        assertFalse(BatchClusterCache.getJobSubmissionEntry(key).isJobComplete());
        assertNull(BatchClusterCache.removeWorkList(1, 7, true), "nothing is left for that member");

        // A separately built work for thread 3 with the same submission key is enough to release
        // it; afterwards no worker remains and the job counts as complete.
        BatchClusterCache.releaseThread(work(thread(3), parameters));
        assertTrue(BatchClusterCache.getJobSubmissionEntry(key).isJobComplete());
        assertTrue(BatchClusterCache.getJobSubmissionEntry(key).allWorkersRemoved());
    }

    @Test
    void aJobExceptionIsKeptInASerializableFormExceptForSchedulerJobs() {
        SubmissionParameters parameters = parameters("TESTJOB", 1);
        BatchClusterCache.submitJob(1, parameters, false);
        int key = parameters.getSubmissionKey();
        // The anonymous subclass holds a plain Object field, so Java serialization of it fails
        // with NotSerializableException.
        RuntimeException unserializable = new RuntimeException("failed") {
            private final Object notSerializable = new Object();
        };
        // The entry keeps an exception whose message is the original's toString, and marks the job
        // complete and not successful.
        BatchClusterCache.setJobException(key, unserializable);
        JobSubmissionEntry entry = BatchClusterCache.getJobSubmissionEntry(key);
        assertTrue(entry.isJobComplete());
        assertEquals(unserializable.toString(), entry.getException().getMessage());
        assertFalse(BatchClusterCache.isJobSuccessful(key));

        // The same call for a submission made with true leaves no exception stored, so
        // getException returns null.
        SubmissionParameters scheduled = parameters("SCHEDJOB", 1);
        BatchClusterCache.submitJob(1, scheduled, true);
        BatchClusterCache.setJobException(scheduled.getSubmissionKey(), new NotSerializableException("x"));
        assertNull(BatchClusterCache.getException(scheduled.getSubmissionKey()));
    }
}
