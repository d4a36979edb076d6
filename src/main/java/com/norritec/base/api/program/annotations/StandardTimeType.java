package com.norritec.base.api.program.annotations;

/**
 * Whether a date and time field holds standard time (and is shifted to and from the user's legal
 * time when it goes to or comes from a service), or no time to shift.
 */
public enum StandardTimeType {
    NONE,
    STANDARD
}
