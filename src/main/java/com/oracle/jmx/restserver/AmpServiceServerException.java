/*
 * Checked exception for server setup and validation errors, carrying either a message with an
 * optional cause or a numeric code with its own text.
 */
package com.oracle.jmx.restserver;

public class AmpServiceServerException extends Exception {

    public AmpServiceServerException(String message) {
        super(message);
    }

    public AmpServiceServerException(String message, Throwable throwable) {
        super(message, throwable);
    }

    private static final long serialVersionUID = 1L;

    protected int errorCode;

    protected String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Leaves getMessage null; the code and text are read only through getErrorCode and
     * getErrorMessage.
     */
    public AmpServiceServerException(final int errorCode, final String errorMessage) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
