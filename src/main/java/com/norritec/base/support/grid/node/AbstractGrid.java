package com.norritec.base.support.grid.node;

import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.space.EntryId;

/**
 * Base of the grid nodes. Each node has an entry id of its own; once the node has become work
 * owner, the work added through it carries that id as its owner, so that the node can tell its
 * own work from other work.
 */
public abstract class AbstractGrid implements Grid {

    private final EntryId nodeEntryId = EntryId.newEntryId();

    private volatile boolean workOwner = false;

    public final EntryId getNodeEntryId() {
        return nodeEntryId;
    }

    public void becomeWorkOwner() {
        workOwner = true;
    }

    /**
     * @return whether work added through this node is owned by it
     */
    protected final boolean isWorkOwner() {
        return workOwner;
    }

    /**
     * Adds each work in turn through {@link #addNewWork(GridWork)}.
     */
    public final void addNewWork(GridWork[] work) {
        for (GridWork each : work) {
            addNewWork(each);
        }
    }

    /**
     * Marks the work as owned by this node when it is work owner (and the work has no owner yet),
     * then hands it to {@link #addToWorkables(GridWork[])}.
     */
    public void addNewWork(GridWork work) {
        if (workOwner && work.getWorkOwnerEntryId() == null) {
            work.setWorkOwnerEntryId(nodeEntryId);
        }
        addToWorkables(new GridWork[] { work });
    }

    /**
     * @return whether the work is owned by this node
     */
    protected final boolean isOwnedWork(GridWork work) {
        return nodeEntryId.equals(work.getWorkOwnerEntryId());
    }

    /**
     * Makes the work available for execution.
     */
    protected abstract void addToWorkables(GridWork[] work);
}
