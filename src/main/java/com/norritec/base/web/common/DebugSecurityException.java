package com.norritec.base.web.common;

/**
 * Thrown when a request asks for a debug or trace option that its user has no right to.
 */
public class DebugSecurityException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DebugSecurityException() {
        super("The user is not allowed to use debug options");
    }
}
