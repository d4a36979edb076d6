/*
 * Tracks one member's share of a service: a fixed pool size and three lists of batch thread ids
 * for running work, excess work and reservations. A slot is free when it is neither running work
 * nor reserved, and addWork turns a reservation into running work so the slot is not counted
 * twice. stop() sets a flag that makes availableThreads report 0 and getReservedCount report every
 * unused slot, which ServiceInfoCacheEntry relies on to take the member's free slots out of its
 * service total. Excess entries enter neither count.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServiceMember implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(ServiceMember.class);

    private final int memberId;

    private final int poolSize;

    private List<BatchThread_Id> workList;

    private List<BatchThread_Id> excessWorkList;

    private List<ReservedThreadId> reservedList;

    /**
     * Set only by stop() and never cleared here.
     */
    private boolean isBeingStopped = false;

    /**
     * Constructor
     * @param memberId
     * @param poolSize
     */
    ServiceMember(int memberId, int poolSize) {
        super();
        this.memberId = memberId;
        this.poolSize = poolSize;
        // Capacity hint only; the lists do not enforce the pool size.
        this.workList = new ArrayList<BatchThread_Id>(poolSize);
        this.excessWorkList = new ArrayList<BatchThread_Id>();
        this.reservedList = new ArrayList<ReservedThreadId>(poolSize);
    }

    /**
     * @return the workList
     */
    public List<BatchThread_Id> getWorkList() {
        return workList;
    }

    /**
     * @return the excessWorkList
     */
    public List<BatchThread_Id> getExcessWorkList() {
        return excessWorkList;
    }

    /**
     * Example: pool 3 with 1 running and 1 reserved has 1 free; adding the reserved id gives 2
     * running, 0 reserved and still 1 free. Matching uses ReservedThreadId.equals on a fresh
     * wrapper.
     */
    public void addWork(BatchThread_Id id) {
        ReservedThreadId reservedId = new ReservedThreadId(id);
        if (reservedList.contains(reservedId)) {
            reservedList.remove(reservedId);
        }
        workList.add(id);
    }

    /**
     * Removes only the first equal occurrence.
     */
    public void removeWork(BatchThread_Id id) {
        workList.remove(id);
    }

    public void addExcessWork(BatchThread_Id id) {
        excessWorkList.add(id);
    }

    public void removeExcessWork(BatchThread_Id id) {
        excessWorkList.remove(id);
    }

    public void clearExcessWorkList() {
        excessWorkList.clear();
    }

    public void clearReservedThreadList() {
        reservedList.clear();
    }

    /**
     * Looks at running and excess work only, so an id that is merely reserved gives false.
     */
    public boolean isThreadIdExists(BatchThread_Id threadId) {
        boolean result = false;
        if (workList.contains(threadId)) {
            result = true;
        }
        else if (excessWorkList.contains(threadId)) {
            result = true;
        }
        return result;
    }

    /**
     * @return the memberId
     */
    public int getMemberId() {
        return memberId;
    }

    /**
     * @return the poolSize
     */
    public int getPoolSize() {
        return poolSize;
    }

    public int availableThreads() {
        if (isBeingStopped) {
            return 0;
        }
        return poolSize - workList.size() - reservedList.size();
    }

    /**
     * Lists running ids, then reserved thread ids, each section prefixed with member id and pool
     * size; excess work is not shown.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("memberId: " + memberId + " poolSize: " + poolSize + "  workList: [ ");

        Iterator<BatchThread_Id> i1 = workList.iterator();
        while (i1.hasNext()) {
            BatchThread_Id id = i1.next();
            sb.append(id);

            if (i1.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(" ]");

        sb.append("memberId: " + memberId + " poolSize: " + poolSize + "  ReservedList: [ ");
        Iterator<ReservedThreadId> i2 = reservedList.iterator();
        while (i2.hasNext()) {
            ReservedThreadId id = i2.next();
            sb.append(id.getThreadId());

            if (i2.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(" ]");

        return sb.toString();
    }

    /**
     * When stopped, returns poolSize minus running work, e.g. pool 4 with 1 running gives 3, so
     * the service-level sum treats all 4 slots as used.
     */
    public int getReservedCount() {
        if (isBeingStopped) {
            return poolSize - workList.size();
        }
        return reservedList.size();
    }

    public void reserveThread(BatchThread_Id threadId) {
        reservedList.add(new ReservedThreadId(threadId));
    }

    public boolean hasReserved(BatchThread_Id threadId) {
        return reservedList.contains(new ReservedThreadId(threadId));
    }

    public void stop() {
        logger.info("MemberId " + memberId + " is being stopped");
        isBeingStopped = true;
    }

    /**
     * @return the thread ids in the reservedList
     */
    public List<BatchThread_Id> getReservedThreads() {
        // A new list, so changes to it leave the reservations untouched.
        List<BatchThread_Id> list = new ArrayList<BatchThread_Id>();
        for (ReservedThreadId reservedThreadId : reservedList) {
            list.add(reservedThreadId.getThreadId());
        }
        return list;
    }

    /**
     * Collects ids of reservations whose entry reports itself stale, keeping list order.
     */
    public List<BatchThread_Id> getUnscheduledResrvedThreads() {
        List<BatchThread_Id> unscheduledResrvedThreads = new ArrayList<BatchThread_Id>();

        for (ReservedThreadId reservedThreadId : reservedList) {
            if (reservedThreadId.isEntryStale()) {
                unscheduledResrvedThreads.add(reservedThreadId.getThreadId());
            }
        }
        return unscheduledResrvedThreads;
    }

    public void deleteReservedThread(BatchThread_Id threadId) {
        ReservedThreadId reservedThreadId = new ReservedThreadId(threadId);
        if (reservedList.contains(reservedThreadId)) {
            reservedList.remove(reservedThreadId);
        }
    }
}
