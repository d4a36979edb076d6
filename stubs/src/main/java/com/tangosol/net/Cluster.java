/*
 * Stand-in for the cluster cache library's Cluster (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import java.util.Set;

/**
 * The cluster as seen from this member.
 */
public interface Cluster {

    String getClusterName();

    Member getLocalMember();

    Member getOldestMember();

    Set<Member> getMemberSet();

    /** @return the information on the named service, or null when no member runs it */
    ServiceInfo getServiceInfo(String serviceName);
}
