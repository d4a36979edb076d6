package com.norritec.base.web.services;

/**
 * Thrown when a request is refused access, e.g. a second security token is asked for a session
 * that already holds one.
 */
public class ForbiddenAccessException extends Exception {

    private static final long serialVersionUID = 1L;

    public ForbiddenAccessException() {
        super("Access forbidden");
    }
}
