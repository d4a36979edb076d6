package com.norritec.base.web.common;

import java.io.IOException;

/**
 * One buffered response of {@link ServletHelper}: {@link #doOutput(ServletHelper)} starts the
 * response (content type, buffer), runs {@link #execute()}, which prints the body through the
 * helper, and then ends it, writing the buffered bytes, compressed where allowed.
 */
abstract class ServletHelperResponseWrapper {

    private final boolean allowCompression;

    /**
     * A response that may be sent compressed.
     */
    ServletHelperResponseWrapper() {
        this(true);
    }

    /**
     * @param allowCompression false for a response that must be sent as is
     */
    ServletHelperResponseWrapper(boolean allowCompression) {
        this.allowCompression = allowCompression;
    }

    /**
     * Prints the body of the response.
     */
    public abstract void execute();

    /**
     * Writes the whole response through the helper.
     */
    public void doOutput(ServletHelper helper) throws IOException {
        helper.startResponse(allowCompression);
        execute();
        helper.endResponse();
    }
}
