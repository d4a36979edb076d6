package com.norritec.base.support.cluster;

import commonj.work.Work;

import java.io.Serializable;

/**
 * Work posted to a batch work manager of the cluster.
 */
public interface BatchWork extends Work, Serializable {

    /** @return the thread pool (service) the work runs in */
    String getServiceName();

    /** @return the member that submitted the work */
    int getSubmitterMemberId();
}
