/*
 * Composite key for a batch thread analytics snapshot, pairing a batch thread reference with a
 * BigInteger instance number. Setting the thread also records its id, while the id can be set
 * alone. The overrides give the base class the entity name and the key's property names.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.batch.batchRun.BatchThread_POJO;
import com.norritec.base.domain.batch.batchRun.BatchThread_POJO_Id;

import java.math.BigInteger;

public  class BatchThreadAnalyticsSnapshot_POJO_Id extends HibernatePOJOCompositeId {

 private BatchThread_POJO _batchThread;

 private BatchThread_POJO_Id _batchThreadId;

 private BigInteger _batchInstance;

/**
 * Create a new instance.
 */
    public BatchThreadAnalyticsSnapshot_POJO_Id() {
        // zero-arg constructor
    }

    public BatchThread_POJO getBatchThread() {
        return _batchThread;
    }

    /**
     * Keeps _batchThreadId in step with the thread: it takes the thread's id, or null when the
     * thread is null.
     */
    protected void setBatchThread(BatchThread_POJO aValue) {
        _batchThread = aValue;
        if (aValue == null) {
            _batchThreadId = null;
        } else {
            _batchThreadId = aValue.getId();
        }
    }

    /**
     * Changes only the id, so _batchThread may then no longer match it.
     */
    protected void setBatchThreadId(BatchThread_POJO_Id anId) {
        _batchThreadId = anId;
    }

    public BatchThread_POJO_Id getBatchThreadId() {
        return _batchThreadId;
    }

    public BigInteger getBatchInstance() {
        return _batchInstance;
    }

    protected void setBatchInstance(BigInteger value) {
        _batchInstance = value;
    }

    @Override
    public String getEntityName() {
        return "batchThreadAnalyticsSnapshot";
    }

    @Override
    public String[] getManyToOneProperties() {
        // The many-to-one part is named by its id property, "batchThreadId", not by the thread
        // object.
        return new String[] {"batchThreadId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {"batchInstance"};
    }

}
