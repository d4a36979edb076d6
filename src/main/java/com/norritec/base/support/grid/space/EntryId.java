package com.norritec.base.support.grid.space;

import java.io.Serializable;
import java.util.UUID;

/**
 * Identifies an entry in a space (a row of F1_TSPACE_ENTRY, key TSPACE_ENTRY_ID). Also used as the
 * key of cluster cache entries, so it is compared by value.
 */
public final class EntryId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value;

    public EntryId(String value) {
        if (value == null) {
            throw new IllegalArgumentException("An entry id needs a value");
        }
        this.value = value;
    }

    /**
     * @return a new id, unique across nodes
     */
    public static EntryId newEntryId() {
        return new EntryId(UUID.randomUUID().toString());
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryId && value.equals(((EntryId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
