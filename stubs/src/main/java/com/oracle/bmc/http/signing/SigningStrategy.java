/*
 * Stand-in for the cloud object storage SDK's SigningStrategy (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc.http.signing;

/**
 * Which headers a request signature covers.
 */
public enum SigningStrategy {

    /** Body headers are signed on POST and PUT. */
    STANDARD(true),
    /** Body headers are signed on POST only: object uploads (PUT) are signed without them. */
    OBJECT_STORAGE(false),
    /** Body headers are never signed. */
    EXCLUDE_BODY(false);

    private final boolean signPutBody;

    SigningStrategy(boolean signPutBody) {
        this.signPutBody = signPutBody;
    }

    /**
     * @return whether a request of that method has its body headers signed
     */
    public boolean signsBody(String method) {
        if (this == EXCLUDE_BODY) {
            return false;
        }
        return "POST".equalsIgnoreCase(method) || ("PUT".equalsIgnoreCase(method) && signPutBody);
    }
}
