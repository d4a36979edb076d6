package com.norritec.base.support.program.service;

/**
 * Raised when a date and time of a service's records cannot be shifted between the user's legal
 * time and standard time; the message is left in the program's message record.
 */
public class TimeShiftException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TimeShiftException(String message) {
        super(message);
    }
}
