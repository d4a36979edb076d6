package com.norritec.base.domain.batch;

import com.norritec.base.api.algorithms.BeanAdapter;

/**
 * Bean adapter exposing the name and value of a batch parm.
 * 
 */

public final class BatchParmAdapter implements BeanAdapter<BatchParm> {

    /** The adapted object. */
    private BatchParm batchParm;

    /**
     * init must be called before the getters, because they read the adapted parm directly.
     */
    public void init(BatchParm adapted) {
        this.batchParm = adapted;
    }

    public BatchParm toAdapted() {
        return this.batchParm;
    }

    public String getName() {
        return this.batchParm.getName();
    }

    public String getValue() {
        return this.batchParm.getValue();
    }
}
