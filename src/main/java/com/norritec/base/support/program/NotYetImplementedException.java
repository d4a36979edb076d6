package com.norritec.base.support.program;

/**
 * Raised for an operation of the program runtime that is not offered for the kind of field it is
 * asked on.
 */
public class NotYetImplementedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public NotYetImplementedException() {
        super("Not available for this field");
    }

    public NotYetImplementedException(String message) {
        super(message);
    }
}
