/*
 * Stand-in for the cluster cache library's MemberListener (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import java.util.EventListener;

/**
 * Hears members join and leave a service.
 */
public interface MemberListener extends EventListener {

    void memberJoined(MemberEvent evt);

    void memberLeaving(MemberEvent evt);

    void memberLeft(MemberEvent evt);
}
