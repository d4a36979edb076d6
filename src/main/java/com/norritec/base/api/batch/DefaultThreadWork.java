/*
 * Holds one thread's work units in a private list, filled by the constructor or one unit at a
 * time, and hands out that same list to callers.
 */
package com.norritec.base.api.batch;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread work held as a list of work units.
 */
public class DefaultThreadWork implements ThreadWork {

    private static final long serialVersionUID = 1L;

    private final List<ThreadWorkUnit> threadWorkUnits = new ArrayList<ThreadWorkUnit>();

    public DefaultThreadWork() {
    }

    /**
     * Copies the given units in order into its own list, so later adds or removals on the passed
     * list do not reach this work.
     */
    public DefaultThreadWork(List<ThreadWorkUnit> units) {
        threadWorkUnits.addAll(units);
    }

    public void addThreadWorkUnit(ThreadWorkUnit unit) {
        threadWorkUnits.add(unit);
    }

    public List<ThreadWorkUnit> getThreadWorkUnits() {
        return threadWorkUnits;
    }

    @Override
    public String toString() {
        return "DefaultThreadWork(" + threadWorkUnits.size() + " units)";
    }
}
