package com.norritec.base.api.program.types;

/**
 * Raised when a negative number is put into a field without a sign.
 */
public class UnsignedNumberException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UnsignedNumberException(String message) {
        super(message);
    }
}
