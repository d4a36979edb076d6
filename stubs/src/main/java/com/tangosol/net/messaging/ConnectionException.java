/*
 * Stand-in for the cluster cache library's ConnectionException (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net.messaging;

/**
 * The connection to a remote cluster failed or was closed.
 */
public class ConnectionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConnectionException() {
        super();
    }

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionException(Throwable cause) {
        super(cause);
    }
}
