package com.norritec.base.api.program.types;

/**
 * Counts and replaces characters of a field (INSPECT).
 */
public interface Inspector {

    /**
     * Which occurrences are replaced: all of them, those at the start, or the first.
     */
    enum ReplacingType {
        ALL,
        LEADING,
        FIRST
    }
}
