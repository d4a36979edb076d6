/*
 * Stand-in for the cluster cache library's commonj WorkManager (not taken from the registry): an
 * in-process, single-node version holding only the members this project calls.
 */
package com.tangosol.coherence.commonj;

import com.tangosol.net.CacheFactory;
import com.tangosol.net.Member;
import com.tangosol.net.Service;

import commonj.work.Work;
import commonj.work.WorkException;
import commonj.work.WorkItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A work manager of a named service. A manager made with threads runs the work of its service on
 * that many threads; one made with 0 threads only posts work. Work goes to the member that
 * chooseServer names; in this one-member cluster that is a manager of the same service with
 * threads, and the work is rejected when there is none.
 */
public class WorkManager {

    public static final int WORK_ACCEPTED = 1;
    public static final int WORK_REJECTED = 2;
    public static final int WORK_STARTED = 3;
    public static final int WORK_COMPLETED = 4;

    /** The managers with threads, by service name. */
    private static final Map<String, List<WorkManager>> RUNNERS = new ConcurrentHashMap<String, List<WorkManager>>();

    private static final AtomicLong WORK_IDS = new AtomicLong();

    private final String serviceName;
    private final int threadCount;
    private final Service service;
    private final ExecutorService executor;
    /** Work posted through this manager and not yet completed, by member id and work id. */
    private final Map<Integer, Map<Long, ScheduleWork>> acceptedWork = new HashMap<Integer, Map<Long, ScheduleWork>>();

    public WorkManager(String serviceName, int threadCount) {
        this.serviceName = serviceName;
        this.threadCount = threadCount;
        this.service = CacheFactory.getService(serviceName);
        if (threadCount > 0) {
            final AtomicInteger count = new AtomicInteger();
            executor = Executors.newFixedThreadPool(threadCount, r -> {
                Thread thread = new Thread(r, "WorkManager:" + serviceName + ":" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
            RUNNERS.computeIfAbsent(serviceName, k -> new CopyOnWriteArrayList<WorkManager>()).add(this);
        } else {
            executor = null;
        }
    }

    public Service getService() {
        return service;
    }

    public String getName() {
        return serviceName;
    }

    public int getThreadCount() {
        return threadCount;
    }

    /**
     * Posts the work to the member chooseServer names.
     */
    public WorkItem schedule(Work work) throws WorkException {
        if (work == null) {
            throw new IllegalArgumentException("work is required");
        }
        Member member = chooseServer();
        if (member == null) {
            member = service.getCluster().getLocalMember();
        }
        WorkManager runner = runnerOn(member);
        final ScheduleWork scheduleWork = new ScheduleWork(WORK_IDS.incrementAndGet(), work, member.getId());
        if (runner == null) {
            scheduleWork.finish(WORK_REJECTED, new WorkException("No member runs the service " + serviceName));
            throw new WorkException("No member runs the service " + serviceName);
        }
        synchronized (acceptedWork) {
            acceptedWork.computeIfAbsent(member.getId(), k -> new LinkedHashMap<Long, ScheduleWork>())
                    .put(scheduleWork.getId(), scheduleWork);
        }
        try {
            runner.executor.execute(() -> runner.run(scheduleWork, this));
        } catch (RejectedExecutionException e) {
            forget(scheduleWork);
            scheduleWork.finish(WORK_REJECTED, e);
            throw new WorkException("The service " + serviceName + " is stopped", e);
        }
        return scheduleWork;
    }

    /**
     * @return whether every item completed (or was rejected) within the timeout (-1: no limit,
     *         0: no wait)
     */
    public boolean waitForAll(Collection<? extends WorkItem> items, long timeoutMillis) throws InterruptedException {
        long deadline = timeoutMillis < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeoutMillis;
        for (WorkItem item : items) {
            ScheduleWork scheduleWork = (ScheduleWork) item;
            synchronized (scheduleWork) {
                while (!scheduleWork.isDone()) {
                    long left = deadline - System.currentTimeMillis();
                    if (left <= 0) {
                        return false;
                    }
                    scheduleWork.wait(left);
                }
            }
        }
        return true;
    }

    /**
     * @return the items among these that are done, waiting up to the timeout for at least one
     */
    public Collection<WorkItem> waitForAny(Collection<? extends WorkItem> items, long timeoutMillis) throws InterruptedException {
        long deadline = timeoutMillis < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeoutMillis;
        while (true) {
            List<WorkItem> done = new ArrayList<WorkItem>();
            for (WorkItem item : items) {
                if (((ScheduleWork) item).isDone()) {
                    done.add(item);
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (!done.isEmpty() || left <= 0 || items.isEmpty()) {
                return done;
            }
            Thread.sleep(Math.min(left, 50L));
        }
    }

    /**
     * @return the member to run the next work: the local member
     */
    protected Member chooseServer() {
        return service.getCluster().getLocalMember();
    }

    /**
     * Runs the work on the calling thread of the running manager.
     */
    protected WorkStatus processWork(ScheduleWork workAgent) {
        Work work = workAgent.getWork();
        try {
            work.run();
            return new WorkStatus(WORK_COMPLETED, null);
        } catch (RuntimeException | Error e) {
            return new WorkStatus(WORK_COMPLETED, e);
        }
    }

    /**
     * @return the work posted through this manager and not yet completed: for each member id, a
     *         map of work id to ScheduleWork
     */
    protected Map<Integer, Map<Long, ScheduleWork>> getAcceptedWork() {
        synchronized (acceptedWork) {
            Map<Integer, Map<Long, ScheduleWork>> copy = new LinkedHashMap<Integer, Map<Long, ScheduleWork>>();
            for (Map.Entry<Integer, Map<Long, ScheduleWork>> each : acceptedWork.entrySet()) {
                copy.put(each.getKey(), new LinkedHashMap<Long, ScheduleWork>(each.getValue()));
            }
            return copy;
        }
    }

    /**
     * Stops the threads of this manager; running work is left to finish.
     */
    public void shutdown() {
        if (executor != null) {
            List<WorkManager> runners = RUNNERS.get(serviceName);
            if (runners != null) {
                runners.remove(this);
            }
            executor.shutdown();
        }
    }

    private WorkManager runnerOn(Member member) {
        if (member.getId() != service.getCluster().getLocalMember().getId()) {
            return null;
        }
        if (executor != null && !executor.isShutdown()) {
            return this;
        }
        List<WorkManager> runners = RUNNERS.get(serviceName);
        if (runners != null) {
            for (WorkManager runner : runners) {
                if (!runner.executor.isShutdown()) {
                    return runner;
                }
            }
        }
        return null;
    }

    private void run(ScheduleWork scheduleWork, WorkManager poster) {
        scheduleWork.start();
        WorkStatus status;
        try {
            status = processWork(scheduleWork);
        } catch (RuntimeException | Error e) {
            status = new WorkStatus(WORK_COMPLETED, e);
        }
        poster.forget(scheduleWork);
        scheduleWork.finish(status.getStatus(), status.getException());
    }

    private void forget(ScheduleWork scheduleWork) {
        synchronized (acceptedWork) {
            Map<Long, ScheduleWork> works = acceptedWork.get(scheduleWork.getMemberId());
            if (works != null) {
                works.remove(scheduleWork.getId());
                if (works.isEmpty()) {
                    acceptedWork.remove(scheduleWork.getMemberId());
                }
            }
        }
    }

    /**
     * The outcome of running a work.
     */
    public static class WorkStatus {

        private final int status;
        private final Throwable exception;

        public WorkStatus(int status, Throwable exception) {
            this.status = status;
            this.exception = exception;
        }

        public int getStatus() {
            return status;
        }

        public Throwable getException() {
            return exception;
        }
    }

    /**
     * A scheduled work and its item.
     */
    public static class ScheduleWork implements WorkItem {

        private final long id;
        private final Work work;
        private final int memberId;
        private int status = WORK_ACCEPTED;
        private Throwable exception;

        ScheduleWork(long id, Work work, int memberId) {
            this.id = id;
            this.work = work;
            this.memberId = memberId;
        }

        public long getId() {
            return id;
        }

        public Work getWork() {
            return work;
        }

        public int getMemberId() {
            return memberId;
        }

        public synchronized int getStatus() {
            return status;
        }

        public synchronized Work getResult() throws WorkException {
            if (exception != null) {
                throw exception instanceof WorkException ? (WorkException) exception : new WorkException(exception);
            }
            return status == WORK_COMPLETED ? work : null;
        }

        synchronized boolean isDone() {
            return status == WORK_COMPLETED || status == WORK_REJECTED;
        }

        synchronized void start() {
            status = WORK_STARTED;
        }

        synchronized void finish(int newStatus, Throwable error) {
            status = newStatus;
            exception = error;
            notifyAll();
        }
    }
}
