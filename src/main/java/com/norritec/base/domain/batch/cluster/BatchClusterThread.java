package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * A batch thread running in the batch cluster, found by batch code and thread number; its
 * getters show the thread's attributes.
 */
public interface BatchClusterThread extends BusinessComponent {

    void setBatchCode(String batchCode);

    void setThreadNumber(int threadNumber);

    /**
     * @return the thread's status, or null when the cluster runs no such thread
     */
    String getStatus();

    /**
     * @return the thread's own attributes, as name=value entries
     */
    String[] getJMXInfo();

    public static class Factory {
        public static BatchClusterThread newInstance() {
            return SessionHolder.getSession().getBusinessComponent(BatchClusterThread.class);
        }
    }
}
