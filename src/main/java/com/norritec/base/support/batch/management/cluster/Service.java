package com.norritec.base.support.batch.management.cluster;

import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.cluster.entryProcessor.ServiceInfoCacheEntry;
import com.norritec.base.support.management.ManagedResource;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A thread pool (a service) of the batch cluster, with its members as the cluster's service
 * information holds them when the service is made.
 */
public class Service extends ManagedResource implements ServiceMBean {

    /** The JMX URL in a member's entry of the JMX URL cache. */
    private static final Pattern JMX_URL = Pattern.compile("jmxUrl=(.*?), pid=");

    private final String name;
    private final int availableThreads;
    private final List<Member> members = new ArrayList<Member>();

    public Service(ServiceInfoCacheEntry serviceInfo) {
        this.name = serviceInfo.getServiceName();
        this.availableThreads = serviceInfo.getAvailableThreads();
        NamedCache jmxUrls = CacheFactory.getCache(BatchClusterCache.JMX_URL_CACHE);
        for (Integer memberId : serviceInfo.getMemberList().keySet()) {
            members.add(new Member(name, memberId, jmxUrlOf(jmxUrls.get(memberId))));
        }
    }

    /**
     * For example, service "POOL1" gives "cluster=BatchCluster,service=ThreadPools,poolname=POOL1".
     */
    @Override
    protected String getParameters() {
        return "cluster=" + Cluster.CLUSTER_NAME + ",service=ThreadPools,poolname=" + name;
    }

    public String getName() {
        return name;
    }

    public int getAvailableThreads() {
        return availableThreads;
    }

    public int getNumberOfMembers() {
        return members.size();
    }

    /**
     * @return whether the service has members
     */
    public boolean areMembersAvailable() {
        return !members.isEmpty();
    }

    public List<Member> getMembers() {
        return members;
    }

    /**
     * @return the member with the id, or null
     */
    public Member getMember(int memberId) {
        for (Member each : members) {
            if (each.getMemberId() == memberId) {
                return each;
            }
        }
        return null;
    }

    /**
     * @return whether a member of the service runs a thread of the batch code
     */
    public boolean containsBatchCode(String batchCode) {
        for (Member each : members) {
            if (each.containsBatchCode(batchCode)) {
                return true;
            }
        }
        return false;
    }

    private static String jmxUrlOf(Object jmxUrlEntry) {
        if (jmxUrlEntry == null) {
            return "";
        }
        Matcher matcher = JMX_URL.matcher(jmxUrlEntry.toString());
        return matcher.find() ? matcher.group(1) : "";
    }
}
