/*
 * Stand-in for the cluster cache library's cluster (the local view of it) (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one-member cluster of this JVM: this member is the only and oldest one, and runs every
 * service that is started here.
 */
final class LocalCluster implements Cluster {

    static final LocalCluster INSTANCE = new LocalCluster();

    private final LocalMember localMember = new LocalMember();
    private final Map<String, LocalService> services = new ConcurrentHashMap<String, LocalService>();

    private LocalCluster() {
    }

    public String getClusterName() {
        String name = System.getProperty("coherence.cluster");
        if (name == null || name.trim().isEmpty()) {
            name = System.getProperty("tangosol.coherence.cluster");
        }
        if (name == null || name.trim().isEmpty()) {
            name = localMember.getMachineName() + "-cluster";
        }
        return name;
    }

    public Member getLocalMember() {
        return localMember;
    }

    public Member getOldestMember() {
        return localMember;
    }

    public Set<Member> getMemberSet() {
        return Collections.<Member>singleton(localMember);
    }

    public ServiceInfo getServiceInfo(String serviceName) {
        return services.get(serviceName);
    }

    LocalService ensureService(String serviceName) {
        return services.computeIfAbsent(serviceName, LocalService::new);
    }

    /**
     * The member of this JVM.
     */
    static final class LocalMember implements Member, java.io.Serializable {

        private static final long serialVersionUID = 1L;

        private final long timestamp = System.currentTimeMillis();

        public int getId() {
            return 1;
        }

        public String getMachineName() {
            try {
                return InetAddress.getLocalHost().getHostName();
            } catch (Exception e) {
                return "localhost";
            }
        }

        public String getProcessName() {
            String name = ManagementFactory.getRuntimeMXBean().getName();
            int at = name.indexOf('@');
            return at > 0 ? name.substring(0, at) : name;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LocalMember;
        }

        @Override
        public int hashCode() {
            return 1;
        }

        @Override
        public String toString() {
            return "Member(Id=1, Machine=" + getMachineName() + ", Process=" + getProcessName() + ")";
        }
    }

    /**
     * A service run by the local member; its caches are kept by CacheFactory.
     */
    static final class LocalService implements CacheService, ServiceInfo {

        private final String name;
        private final CopyOnWriteArrayList<MemberListener> memberListeners = new CopyOnWriteArrayList<MemberListener>();

        LocalService(String name) {
            this.name = name;
        }

        public String getServiceName() {
            return name;
        }

        public Cluster getCluster() {
            return INSTANCE;
        }

        public ServiceInfo getInfo() {
            return this;
        }

        public Set<Member> getServiceMembers() {
            return INSTANCE.getMemberSet();
        }

        public Member getServiceMember(int memberId) {
            return memberId == INSTANCE.localMember.getId() ? INSTANCE.localMember : null;
        }

        public void addMemberListener(MemberListener listener) {
            memberListeners.addIfAbsent(listener);
        }

        public void removeMemberListener(MemberListener listener) {
            memberListeners.remove(listener);
        }

        public <K, V> NamedCache<K, V> ensureCache(String cacheName) {
            return CacheFactory.getCache(cacheName);
        }

        /**
         * Tells the listeners that the local member leaves; called when the cluster shuts down.
         */
        void fireLocalMemberLeft() {
            for (int id : new int[] { MemberEvent.MEMBER_LEAVING, MemberEvent.MEMBER_LEFT }) {
                MemberEvent event = new MemberEvent(this, id, INSTANCE.localMember);
                for (MemberListener listener : memberListeners) {
                    event.dispatch(listener);
                }
            }
        }
    }

    /**
     * Stops every service: the listeners hear the local member leave.
     */
    void shutdown() {
        for (LocalService service : services.values()) {
            service.fireLocalMemberLeft();
        }
        services.clear();
    }
}
