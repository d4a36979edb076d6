/*
 * An OEM target as it is stored in a space entry: the target's fields come from OEMTarget, and
 * this class adds a settable entry id and a fixed entry type.
 */
package com.norritec.base.domain.oem;

import com.norritec.base.api.oem.OEMTarget;
import com.norritec.base.support.grid.space.Entry;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;

import java.util.Properties;

/**
 * An OEM target as it is kept in the "OEM" clustered space.
 */
public class PersistedOEMTargetEntry extends OEMTarget implements Entry {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setEntryId is called; volatile, so an id set on one thread is visible to other
     * threads that read it.
     */
    private volatile EntryId entryId;

    public PersistedOEMTargetEntry(String id, String type, Properties properties, String environmentId,
            String targetName, String jmxUrl) {
        super(id, type, properties, environmentId, targetName, jmxUrl);
    }

    @Override
    public EntryId getEntryId() {
        return entryId;
    }

    @Override
    public void setEntryId(EntryId entryId) {
        this.entryId = entryId;
    }

    @Override
    public EntryType getEntryType() {
        return EntryType.OEM_TARGET;
    }
}
