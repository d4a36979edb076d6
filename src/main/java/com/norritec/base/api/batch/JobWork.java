package com.norritec.base.api.batch;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The work a batch job hands out: one thread work for each thread of the run, taken in order with
 * hasMoreThreadWork and next, plus supplemental data given to every thread's worker.
 */
public abstract class JobWork {

    private final Map<Serializable, Serializable> supplementalData = new HashMap<Serializable, Serializable>();

    /**
     * @return whether next() has another thread work to give
     */
    public abstract boolean hasMoreThreadWork();

    /**
     * @return the next thread work
     * @throws java.util.NoSuchElementException when there is none left
     */
    public abstract ThreadWork next();

    /**
     * Adds a value that every thread's worker receives with its work.
     */
    public void addSupplementalData(Serializable key, Serializable value) {
        supplementalData.put(key, value);
    }

    public Map<Serializable, Serializable> getSupplementallData() {
        return supplementalData;
    }
}
