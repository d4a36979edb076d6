package com.oracle.ouaf.ws.hc.spmlv2;

/**
 * A failure of the SPML v2 service that is not reported in an SPML response.
 */
public class Spml2Exception extends Exception {

    private static final long serialVersionUID = 1L;

    public Spml2Exception(String message) {
        super(message);
    }

    public Spml2Exception(Throwable cause) {
        super(cause);
    }
}
