/*
 * Stand-in for the cluster cache library's Service (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

/**
 * A clustered service, run by some of the members.
 */
public interface Service {

    String getServiceName();

    Cluster getCluster();

    ServiceInfo getInfo();

    void addMemberListener(MemberListener listener);

    void removeMemberListener(MemberListener listener);
}
