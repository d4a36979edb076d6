package com.norritec.base.support.cluster;

import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.grid.space.Entry;
import com.norritec.base.support.grid.space.EntryHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Writes, reads or deletes one entry of a space, in the session it is run in. The action is
 * "add" (returns the entry's id), "read" (returns the entry as stored, or null when there is none)
 * or "delete" (returns null).
 */
public class TSpaceSessionExecutable extends SessionExecutable<Object> {

    private static final Logger logger = LoggerFactory.getLogger(TSpaceSessionExecutable.class);

    private final Entry entry;
    private final ClusteredSpaceJDBC spaceJDBC;
    private final String action;

    public TSpaceSessionExecutable(Entry entry, ClusteredSpaceJDBC spaceJDBC, String action) {
        this.entry = entry;
        this.spaceJDBC = spaceJDBC;
        this.action = action;
    }

    @Override
    public Object execute() throws Exception {
        if ("add".equals(action)) {
            return spaceJDBC.insertEntry(entry).getEntryHeader().getId();
        }
        if ("read".equals(action)) {
            EntryHolder holder = spaceJDBC.readEntryHolder(entry.getEntryId());
            return holder == null ? null : holder.getEntry();
        }
        if ("delete".equals(action)) {
            spaceJDBC.deleteEntry(entry.getEntryId());
            return null;
        }
        throw LoggedException.raised(logger, "Unknown space action: " + action);
    }
}
