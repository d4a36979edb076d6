package com.norritec.base.support.grid.space;

/**
 * Base of the entries kept in a space: holds the entry id.
 */
public abstract class AbstractEntry implements Entry {

    private static final long serialVersionUID = 1L;

    private volatile EntryId entryId;

    protected AbstractEntry() {
    }

    protected AbstractEntry(EntryId entryId) {
        this.entryId = entryId;
    }

    public EntryId getEntryId() {
        return entryId;
    }

    public void setEntryId(EntryId entryId) {
        this.entryId = entryId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + entryId + "]";
    }
}
