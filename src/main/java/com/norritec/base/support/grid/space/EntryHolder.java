package com.norritec.base.support.grid.space;

import java.io.Serializable;

/**
 * A space entry as read or written: its header row data and the entry itself.
 */
public final class EntryHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EntryHeader entryHeader;
    private final Entry entry;

    public EntryHolder(EntryHeader entryHeader, Entry entry) {
        this.entryHeader = entryHeader;
        this.entry = entry;
    }

    public EntryHeader getEntryHeader() {
        return entryHeader;
    }

    public Entry getEntry() {
        return entry;
    }

    @Override
    public String toString() {
        return "EntryHolder[" + entryHeader + ", " + entry + "]";
    }
}
