package com.norritec.base.api.program.types;

/**
 * Raised when a number does not fit the digits of the field it is put into.
 */
public class MathOverflowException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MathOverflowException(String message) {
        super(message);
    }
}
