package com.norritec.base.support.grid.node;

import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.PersistentState;

/**
 * Takes new work and persistent state into a grid.
 */
public interface GridWorkAdder {

    void addNewWork(GridWork[] work);

    void addNewWork(GridWork work);

    /**
     * Keeps the state in the grid's space.
     *
     * @return the key to read the state again with
     */
    String addPersistentState(PersistentState state);
}
