package com.norritec.base.support.batch;

import com.norritec.base.api.batch.ThreadWork;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a batch thread is to do, saved when the job is split into threads and read again when the
 * thread runs (or is restarted): its work units, the thread worker class that processes them and
 * the job's supplemental data.
 */
public class SerializableThreadWork implements ThreadWork {

    private static final long serialVersionUID = 1L;

    private final List<ThreadWorkUnit> threadWorkUnits;
    private final Class<? extends ThreadWorker> threadWorkerClass;
    private final Map<Serializable, Serializable> supplementalData;

    public SerializableThreadWork(ThreadWork threadWork, Class<? extends ThreadWorker> threadWorkerClass,
            Map<Serializable, Serializable> supplementalData) {
        this.threadWorkUnits = new ArrayList<ThreadWorkUnit>(threadWork.getThreadWorkUnits());
        this.threadWorkerClass = threadWorkerClass;
        this.supplementalData = supplementalData == null ? new HashMap<Serializable, Serializable>()
            : new HashMap<Serializable, Serializable>(supplementalData);
    }

    /**
     * @return the work units; the list may be changed, as an iterating worker saves its position
     */
    public List<ThreadWorkUnit> getThreadWorkUnits() {
        return threadWorkUnits;
    }

    public Class<? extends ThreadWorker> getThreadWorkerClass() {
        return threadWorkerClass;
    }

    public Map<Serializable, Serializable> getSupplementalData() {
        return supplementalData;
    }
}
