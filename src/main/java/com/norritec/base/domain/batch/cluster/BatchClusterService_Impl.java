/*
 * Holds the cluster service and batch code passed together to setService, which BatchCluster_Impl
 * calls once for each service it keeps.
 */
package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.support.batch.management.cluster.Service;

/**
 * A thread pool (service) of the batch cluster.
 */
public class BatchClusterService_Impl extends GenericBusinessComponent implements BatchClusterService {

    private Service service;
    private String batchCode;

    public void setService(Service service, String batchCode) {
        this.service = service;
        this.batchCode = batchCode;
    }
}
