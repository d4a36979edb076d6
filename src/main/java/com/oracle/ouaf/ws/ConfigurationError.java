package com.oracle.ouaf.ws;

/**
 * Raised when the installation lacks something a web services tool needs to run at all, such as
 * the system Java compiler.
 */
public class ConfigurationError extends Error {

    private static final long serialVersionUID = 1L;

    public ConfigurationError(final String message) {
        super(message);
    }
}
