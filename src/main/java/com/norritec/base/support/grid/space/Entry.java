package com.norritec.base.support.grid.space;

import java.io.Serializable;

/**
 * Something kept in a space: it is stored serialized in the body of a space entry row, under its
 * entry id and with its entry type.
 */
public interface Entry extends Serializable {

    /**
     * @return the id, or null while the entry has not been written to a space
     */
    EntryId getEntryId();

    void setEntryId(EntryId entryId);

    EntryType getEntryType();
}
