/*
 * Stand-in for the cluster cache library's Member (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

/**
 * A member (a JVM) of the cluster.
 */
public interface Member {

    int getId();

    String getMachineName();

    String getProcessName();

    long getTimestamp();
}
