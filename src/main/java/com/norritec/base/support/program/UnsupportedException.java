package com.norritec.base.support.program;

/**
 * Raised for an operation the program runtime does not support for the field or data it is asked
 * on.
 */
public class UnsupportedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UnsupportedException() {
        super("Unsupported operation");
    }

    public UnsupportedException(String message) {
        super(message);
    }
}
