package com.norritec.base.support.grid.space;

import com.norritec.base.support.grid.PersistentState;

/**
 * Keeps a piece of {@link PersistentState} in a space, so that it outlives the node that wrote it
 * (for example the saved thread work of a batch thread, read again on restart).
 */
public class PersistentStateEntry extends AbstractEntry {

    private static final long serialVersionUID = 1L;

    private final EntryType entryType;
    private PersistentState state;

    public PersistentStateEntry() {
        this(EntryType.PERSISTENT_STATE);
    }

    /**
     * @param entryType the type the entry is stored under, so that entries of one kind of state
     *            can be found by type
     */
    public PersistentStateEntry(EntryType entryType) {
        this.entryType = entryType;
    }

    public PersistentStateEntry(PersistentState state, EntryType entryType) {
        this(entryType);
        this.state = state;
    }

    public PersistentState getState() {
        return state;
    }

    public void setState(PersistentState state) {
        this.state = state;
    }

    public EntryType getEntryType() {
        return entryType;
    }
}
