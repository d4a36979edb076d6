package com.norritec.base.api.program.annotations;

/**
 * What the characters of a string field hold beyond text: a Y/N switch, a date (yyyy-mm-dd), a
 * date and time (yyyy-mm-dd-hh.mm.ss.ffffff) or a time.
 */
public enum ExtendedStringFieldType {
    NONE,
    BOOL,
    DATE,
    DATE_TIME,
    TIME
}
