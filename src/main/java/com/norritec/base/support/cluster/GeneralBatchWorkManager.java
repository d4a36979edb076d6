package com.norritec.base.support.cluster;

import com.tangosol.coherence.commonj.WorkManager;

/**
 * The work manager of the cluster's general (non thread) batch work, such as sending batch
 * notifications. Workers run it on a few threads; a submitter makes one with no threads, which
 * only posts work to the workers.
 */
public class GeneralBatchWorkManager extends WorkManager {

    /** The name of the service all members share for the general work. */
    public static final String SERVICE_NAME = "GeneralBatchWork";

    public GeneralBatchWorkManager(int threadCount) {
        super(SERVICE_NAME, threadCount);
    }
}
