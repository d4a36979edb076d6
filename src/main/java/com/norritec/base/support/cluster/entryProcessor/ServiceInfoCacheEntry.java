/*
 * Keeps, for one named service, the cluster members that run its batch threads and the capacity
 * figures used to place work. totalThreads holds the sum of member pool sizes through addMember
 * and removeMember, and getAvailableThreads subtracts every member's running and reserved counts
 * from it. reserveThread checks that figure and puts a reservation on the member with the most
 * free threads, while the work and excess-work methods move thread ids between ServiceMember
 * lists. StopMemberInServiceProcessor changes this cache value in place and then stores it back
 * with setValue.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ServiceInfoCacheEntry implements Serializable {

    private final String serviceName;

    private Map<Integer, ServiceMember> memberList;

    /**
     * Includes stopped members; stopMember does not reduce it.
     */
    private int totalThreads;

    /**
     * Constructor
     * @param serviceName
     */
    ServiceInfoCacheEntry(String serviceName) {
        this.serviceName = serviceName;
        this.memberList = new HashMap<Integer, ServiceMember>();
        this.totalThreads = 0;
    }

    public void addMember(int memberId, int poolSize) {
        ServiceMember serviceMember = new ServiceMember(memberId, poolSize);
        this.totalThreads += poolSize;
        memberList.put(memberId, serviceMember);
    }

    public void removeMember(int memberId) {
        ServiceMember serviceMember = memberList.get(memberId);
        if (serviceMember != null) {
            memberList.remove(memberId);
            // Only a member actually present has its pool taken off the total, so an unknown id
            // changes nothing.
            this.totalThreads -= serviceMember.getPoolSize();
        }
    }

    /**
     * The member and its pool stay in the total; its unused slots stop counting as free through
     * ServiceMember.getReservedCount.
     */
    public void stopMember(int memberId) {
        ServiceMember serviceMember = memberList.get(memberId);
        if (serviceMember != null) {
            serviceMember.stop();
        }
    }

    /**
     * @return the serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return the memberList
     */
    public Map<Integer, ServiceMember> getMemberList() {
        return memberList;
    }

    /**
     * Returns the owning member id after removing the first equal entry found, or 0 when no work
     * list holds threadId. Returning right after remove keeps the index loop from running on the
     * shifted list.
     */
    public int removeWork(BatchThread_Id threadId) {
        Set<Integer> keys = memberList.keySet();
        Iterator iter2 = keys.iterator();
        while (iter2.hasNext()) {
            Integer key = (Integer) iter2.next();
            ServiceMember serviceMember = memberList.get(key);
            List<BatchThread_Id> workList = serviceMember.getWorkList();
            for (int i = 0; i < workList.size(); i++) {
                BatchThread_Id batchThreadId = workList.get(i);
                if ((batchThreadId != null) && (batchThreadId.equals(threadId))) {
                    workList.remove(i);
                    return key;
                }
            }
        }
        return 0;
    }

    public void addWork(int memberId, BatchThread_Id threadId) {
        ServiceMember serviceMember = memberList.get(memberId);
        if (serviceMember != null) {
            serviceMember.addWork(threadId);
        }
    }

    public void addExcessWork(int memberId, BatchThread_Id threadId) {
        ServiceMember serviceMember = memberList.get(memberId);
        if (serviceMember != null) {
            serviceMember.addExcessWork(threadId);
        }
    }

    /**
     * Succeeds only when the service has a free slot and some member exists; the reservation goes
     * to the member picked by getMemberWithMostAvailalbleThread.
     */
    public boolean reserveThread(BatchThread_Id threadId) {
        if (getAvailableThreads() > 0) {
            ServiceMember m = getMemberWithMostAvailalbleThread();
            if (m != null) {
                m.reserveThread(threadId);
                return true;
            }
        }
        return false;
    }

    /**
     * Drops only the first matching id from whichever member's excess list holds it; nothing
     * changes when none does.
     */
    public void removeExcessWork(BatchThread_Id threadId) {
        Set<Integer> keys = memberList.keySet();
        Iterator iter2 = keys.iterator();
        while (iter2.hasNext()) {
            Integer key = (Integer) iter2.next();
            ServiceMember serviceMember = memberList.get(key);
            if (serviceMember != null) {
                List<BatchThread_Id> excessWorkList = serviceMember.getExcessWorkList();
                for (int i = 0; i < excessWorkList.size(); i++) {
                    BatchThread_Id batchThreadId = excessWorkList.get(i);
                    if ((batchThreadId != null) && (batchThreadId.equals(threadId))) {
                        excessWorkList.remove(i);
                        return;
                    }
                }
            }
        }
    }

    protected void clearWorkList() {

    }

    public void clearExcessWorkList(int memberId) {
        ServiceMember serviceMember = memberList.get(memberId);
        if (serviceMember != null) {
            serviceMember.clearExcessWorkList();
        }
    }

    public void clearReservedThreadList(int memberId) {
        ServiceMember serviceMember = memberList.get(memberId);
        if (serviceMember != null) {
            serviceMember.clearReservedThreadList();
        }
    }

    /**
     * Example: pools 4 and 2 give totalThreads 6; if the first runs 1 thread and holds 1
     * reservation and the second is idle, 2 are used and 4 remain. Excess work is not counted.
     */
    public int getAvailableThreads() {
        int threadsUsed = 0;
        Collection<ServiceMember> services = memberList.values();
        for (Iterator iter = services.iterator(); iter.hasNext();) {
            ServiceMember serviceMember = (ServiceMember) iter.next();
            List workList = serviceMember.getWorkList();
            threadsUsed += (workList.size() + serviceMember.getReservedCount());
        }
        return (totalThreads - threadsUsed);
    }

    public boolean isMember(int memberId) {
        if (memberList.get(memberId) != null) {
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("  serviceName: " + serviceName + "\n");
        sb.append("  totalThreads: " + totalThreads + "\n");
        sb.append("  memberList: [\n");

        Iterator<Entry<Integer, ServiceMember>> i = memberList.entrySet().iterator();

        while (i.hasNext()) {
            Entry entry = i.next();
            sb.append("                 " + entry.getValue().toString() + "\n");
        }
        sb.append("              ]\n");
        return sb.toString();

    }

    /**
     * The >= comparison lets the last member in HashMap iteration order win ties, including when
     * every member reports 0; null comes back only for an empty map.
     */
    private ServiceMember getMemberWithMostAvailalbleThread() {
        ServiceMember targetMember = null;
        int targetMemberThreadCount = 0;
        Set<Integer> keys = memberList.keySet();
        for (Integer key : keys) {
            ServiceMember member = memberList.get(key);
            int numberOfAvailableThread = member.availableThreads();
            if (numberOfAvailableThread >= targetMemberThreadCount) {
                targetMemberThreadCount = numberOfAvailableThread;
                targetMember = member;
            }
        }
        return targetMember;
    }

    /**
     * Delegates to the member; an unknown member id does nothing.
     */
    public void deleteReservedThread(int memberId, BatchThread_Id threadId) {

        ServiceMember serviceMember = memberList.get(memberId);
        if (serviceMember != null) {
            serviceMember.deleteReservedThread(threadId);
        }

    }
}
