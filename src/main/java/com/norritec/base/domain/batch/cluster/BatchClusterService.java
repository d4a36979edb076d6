package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.batch.management.cluster.Service;
import com.norritec.base.support.context.SessionHolder;

/**
 * A thread pool (service) of the batch cluster, as the batch cluster component shows it.
 */
public interface BatchClusterService extends BusinessComponent {

    /**
     * Sets the service shown, and the batch code its threads are shown for (all, for a blank
     * code).
     */
    void setService(Service service, String batchCode);

    public static class Factory {
        public static BatchClusterService newInstance() {
            return SessionHolder.getSession().getBusinessComponent(BatchClusterService.class);
        }
    }
}
