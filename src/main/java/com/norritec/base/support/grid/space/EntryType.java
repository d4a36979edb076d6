package com.norritec.base.support.grid.space;

/**
 * The kinds of space entries; the value is what is stored in TSPACE_ENTRY_TY.
 */
public enum EntryType {

    GRID_WORK("GRID_WORK"),
    PERSISTENT_STATE("PER_STATE"),
    CLUSTER_VALIDATION("CLUSTER_VAL"),
    CLUSTER_WORK("CLUSTER_WORK"),
    CLUSTER_RUN("CLUSTER_RUN"),
    OEM_TARGET("OEM_TARGET");

    private final String value;

    private EntryType(String value) {
        this.value = value;
    }

    /**
     * @return the value stored in the entry type column
     */
    public String getValue() {
        return value;
    }

    /**
     * @return the type stored under the value (trailing blanks ignored)
     */
    public static EntryType forValue(String value) {
        String trimmed = value == null ? null : value.trim();
        for (EntryType each : values()) {
            if (each.value.equals(trimmed)) {
                return each;
            }
        }
        throw new IllegalArgumentException("Unknown space entry type: " + value);
    }
}
