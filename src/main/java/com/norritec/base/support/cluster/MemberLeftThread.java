/*
 * Reacts to another member leaving the cluster. run first turns the departed member's in-flight
 * batch threads into either interruption handling or stopped-thread queue entries. It then asks
 * the node to start daemons and decides whether to drop the member from cluster bookkeeping.
 * saveStoppedThreadsToQueue walks every service in the ServiceInfoCache and looks only at the
 * departed member's entry. Each hand-off is guarded by a cluster lock plus a 30-minute marker in
 * the member-left lock cache, so later passes skip the work while the marker lives.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.cluster.entryProcessor.ServiceInfoCacheEntry;
import com.norritec.base.support.cluster.entryProcessor.ServiceMember;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * This thread handles interruptions for the member, when member left the cluster i.e member
 * crashed, member goes down abnormally.
 * 
 * This thread cleans up the work list and excessWork list for member and also put the thread to
 * StoppedThreadHandler if need supports the retry if ever threads are running on this member
 */
public class MemberLeftThread extends Thread {
    private final static Logger logger = LoggerFactory.getLogger(MemberLeftThread.class);
    private final int memberLeftId;
    private final int myMemberId;
    private final ClusteredNode node;
    private static final Random RANDOM = new Random();
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, that is 30 minutes, which is how long the member-left marker
     * stays in the lock cache.
     */
    private static final long CACHE_EXPIRY_MILLIS = 1000 * 60 * 30;

    MemberLeftThread(int memberLeftId, int myMemberId, ClusteredNode node) {
        this.memberLeftId = memberLeftId;
        this.myMemberId = myMemberId;
        this.node = node;
    }

    public void run() {

        // if this is called on myself, just return
        if (memberLeftId == myMemberId) {
            return;
        }

        logger.debug("Member " + memberLeftId + " is leaving from cluster");

        // Failures while handing off stopped threads are only logged, so the daemon start and
        // member clean-up below still run even if the cache walk throws.
        try {
            saveStoppedThreadsToQueue();
        } catch (Exception ex) {
            logger.error("Exception encountered during handling of stopped threads", ex);
        }

        node.startDeamonsIfNecessary(memberLeftId);

        // Three exclusive cases. If this node submits jobs and the departed member worked for it,
        // the member is dropped only once all its work is gone. If the departed member was a
        // submitter, its submitter threads are cancelled and it is not removed here. Otherwise it
        // is dropped only if no submitter for it is still alive.
        if (node.getClusteredNodeConfiguration().isJobSubmitter()
                && BatchClusterCache.isMemberMyWorker(myMemberId, memberLeftId)) {

            node.getPendingWorkMap(memberLeftId);

            if (node.isAllWorkRemovedForMember(memberLeftId)) {
                logger.info("Removing member id: " + memberLeftId + " from because all work removed");
                node.removeMember(memberLeftId);
            }
        } else if (BatchClusterCache.isMemberSubmitter(memberLeftId)) {
            node.cancelSubmitterThreads(memberLeftId);

        } else if (!node.submitterStillAliveForMember(memberLeftId)) {
            logger.info("Removing member id: " + memberLeftId + " from cache because it left cluster");
            node.removeMember(memberLeftId);
        }

    }

    @SuppressWarnings("unchecked")
    private void saveStoppedThreadsToQueue() {
        NamedCache<String, ServiceInfoCacheEntry> serviceCache = CacheFactory.getCache("ServiceInfoCache");
        CacheFactoryHelper.getStoppedBatchThreadQueue();

        // Every service is visited because the departed member may hold work under several
        // services; entries or member maps that are null or empty are skipped.
        for (Map.Entry<String, ServiceInfoCacheEntry> entry : serviceCache.entrySet()) {

            ServiceInfoCacheEntry cacheEntry = entry.getValue();
            if (cacheEntry == null) {
                continue;
            }
            Map<Integer, ServiceMember> serviceMembers = cacheEntry.getMemberList();
            if (serviceMembers == null) {
                continue;
            }
            // No need to iterate if map size is zero
            if (serviceMembers.size() == 0) {
                continue;
            }

            Iterator<Integer> itr = serviceMembers.keySet().iterator();

            while (itr.hasNext()) {

                int memberId = itr.next().intValue();
                ServiceMember serviceMember = serviceMembers.get(memberId);

                // Only the departed member's slot matters; all other members of the service are
                // left alone.
                if (memberId != memberLeftId) {
                    continue;
                }

                if (BatchInterruptionHelper.isInterrruptionAllowed()) {
                    NamedCache<Integer, Integer> lockCache = CacheFactoryHelper.getMemberLeftLockCache();
                    try {
                        // A wait time of -1 blocks until the cluster lock is granted, so
                        // concurrent handlers for the same member run one at a time; the null
                        // check then tells whether a handler already finished and left its marker.
                        lockCache.lock(memberLeftId, -1l);
                        if (lockCache.get(memberLeftId) == null) {

                            logger.debug("Handling Interruptions for Member " + memberLeftId);
                            // The work list comes first, then excess work and reserved threads,
                            // each added only if absent; contains relies on BatchThread_Id
                            // equality, so an id found in several lists is interrupted once. For
                            // example, work [A,B], excess [B,C] and reserved [C,D] give [A,B,C,D].
                            List<BatchThread_Id> iterruptedThreadList = new ArrayList<BatchThread_Id>();
                            iterruptedThreadList.addAll(serviceMember.getWorkList());
                            for (BatchThread_Id id : serviceMember.getExcessWorkList()) {
                                if (!iterruptedThreadList.contains(id)) {
                                    iterruptedThreadList.add(id);
                                }
                            }

                            List<BatchThread_Id> reservedList = serviceMember.getReservedThreads();
                            if (reservedList != null && reservedList.size() > 0) {
                                logger.info("Reserved thread list size ::: " + serviceMember.getReservedThreads());
                            }
                            for (BatchThread_Id id : serviceMember.getReservedThreads()) {
                                // Each reserved thread is also deleted from the cluster's
                                // reservation record for this service and member.
                                BatchClusterCache.DeleteReservedThread(cacheEntry.getServiceName(),
                                        serviceMember.getMemberId(),
                                        id);
                                if (!iterruptedThreadList.contains(id)) {
                                    iterruptedThreadList.add(id);
                                }
                            }

                            // Threads the node already reports as completed are removed so they
                            // are not interrupted.
                            Iterator<BatchThread_Id> innerItr = iterruptedThreadList.iterator();
                            while (innerItr.hasNext()) {
                                BatchThread_Id id = innerItr.next();
                                if (node.isThreadCompleted(id)) {
                                    innerItr.remove();
                                }
                            }
                            // The random long becomes the log key string and can be negative.
                            BatchInterruptionHelper.handleInterruptions(iterruptedThreadList,
                                    Long.toString(RANDOM.nextLong()));

                            // The excess and reserved lists are cleared only after handling, and
                            // the marker is written last, so a failure before this point leaves
                            // the marker absent and a later handler may retry.
                            BatchClusterCache.clearExcessWorkList(entry.getKey(), memberLeftId);
                            BatchClusterCache.clearReservedList(entry.getKey(), memberLeftId);
                            logger.debug("Interruptions for Member " + memberLeftId + " handled successfully");
                            lockCache.put(memberLeftId, -1, CACHE_EXPIRY_MILLIS);
                        }
                    } finally {
                        // The unlock sits in finally so an exception inside never leaves the
                        // member's key locked.
                        lockCache.unlock(memberLeftId);
                    }
                } else {
                    // Without interruption support, the work and excess work threads are queued as
                    // ended with error instead; reserved threads are not touched on this path.
                    NamedCache<Integer, Integer> lockCache = CacheFactoryHelper.getMemberLeftLockCache();
                    try {
                        lockCache.lock(memberLeftId, -1l);
                        if (lockCache.get(memberLeftId) == null) {
                            List<BatchThread_Id> stoppedThreadList = new ArrayList<BatchThread_Id>();
                            stoppedThreadList.addAll(serviceMember.getWorkList());
                            List<BatchThread_Id> batchThreadIds = serviceMember.getExcessWorkList();
                            for (BatchThread_Id id : batchThreadIds) {
                                // Each excess work thread is set to in progress in the node before
                                // it is queued.
                                node.updateThreadStausToInprogress(id);

                                // This batch may be in both, don't put it in twice
                                if (!stoppedThreadList.contains(id)) {
                                    stoppedThreadList.add(id);
                                }
                            }

                            for (BatchThread_Id id : stoppedThreadList) {
                                // putIfAbsent keeps any entry already queued for the same thread,
                                // so a thread that is already queued keeps its existing details.
                                CacheFactoryHelper.getStoppedBatchThreadQueue().putIfAbsent(id,
                                        new StoppedThreadDetails(StoppedThreadDetails.StoppedThreadType.ENDED_WITH_ERROR, Long
                                                .toString(RANDOM.nextLong())));
                            }
                            // Only the excess work list is cleared here, and the marker is then
                            // written while the lock is still held.
                            BatchClusterCache.clearExcessWorkList(entry.getKey(), memberLeftId);
                            lockCache.put(memberLeftId, -1, CACHE_EXPIRY_MILLIS);
                        }
                    } finally {
                        lockCache.unlock(memberLeftId);
                    }
                }
            }
        }
    }
}
