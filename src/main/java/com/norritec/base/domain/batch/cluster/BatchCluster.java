package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.batch.management.cluster.Member;
import com.norritec.base.support.batch.management.cluster.Service;
import com.norritec.base.support.batch.management.cluster.Thread;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Collection;

/**
 * The batch cluster as its management bean shows it: its thread pools (services), their members
 * and the batch threads they run, and the operations on them.
 */
public interface BatchCluster extends BusinessComponent {

    /**
     * Keeps only the services that run threads of the batch code (all, for a blank code).
     */
    void setBatchCode(String batchCode);

    String getName();

    String getAddress();

    String getPort();

    Collection<BatchClusterService> services();

    void flushAllCaches();

    void shutdownMember(int memberId);

    void cancelThread(String batchCode, BigInteger threadNumber);

    /**
     * @return the service, or null
     */
    Service getService(String serviceName);

    /**
     * @return the thread, or null
     */
    Thread getThread(String batchCode, BigInteger threadNumber);

    /**
     * @return the member, or null
     */
    Member getMember(int memberId);

    public static class Factory {
        public static BatchCluster newInstance() {
            return SessionHolder.getSession().getBusinessComponent(BatchCluster.class);
        }
    }
}
