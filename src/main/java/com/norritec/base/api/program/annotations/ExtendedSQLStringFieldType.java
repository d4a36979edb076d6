package com.norritec.base.api.program.annotations;

/**
 * How a string field is bound to SQL: as text (NONE), or as a date, date and time or time value.
 * UNSPECIFIED takes the binding from the field's {@link ExtendedStringFieldType}.
 */
public enum ExtendedSQLStringFieldType {
    UNSPECIFIED,
    NONE,
    DATE,
    DATE_TIME,
    TIME
}
