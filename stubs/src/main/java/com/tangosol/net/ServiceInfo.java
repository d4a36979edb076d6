/*
 * Stand-in for the cluster cache library's ServiceInfo (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import java.util.Set;

/**
 * What the cluster knows of one service.
 */
public interface ServiceInfo {

    String getServiceName();

    Set<Member> getServiceMembers();

    /** @return the member of the given id running this service, or null */
    Member getServiceMember(int memberId);
}
