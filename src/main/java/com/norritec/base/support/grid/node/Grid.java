package com.norritec.base.support.grid.node;

/**
 * A grid node: takes work, runs it (here or on other nodes) and reports on the work it owns.
 */
public interface Grid extends GridWorkAdder {

    /**
     * From now on, work added through this node is owned by it, so that
     * {@link #isOwnedWorkComplete()} reports on it.
     */
    void becomeWorkOwner();

    /**
     * Schedules the work added since the last call.
     */
    void processNewWork();

    /**
     * @return whether all the work this node owns has ended, and how
     */
    WorkCompletionResult isOwnedWorkComplete();
}
