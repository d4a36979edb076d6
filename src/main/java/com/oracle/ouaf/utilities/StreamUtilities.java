package com.oracle.ouaf.utilities;

import com.norritec.shared.logging.Logger;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers for finally blocks.
 */
public final class StreamUtilities {

    private StreamUtilities() {
    }

    /**
     * Closes the stream, if there is one. A failure to close is logged as a warning on the
     * caller's logger and not thrown, so it never hides the exception of the try block.
     */
    public static void close(Closeable stream, Logger logger) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            logger.warn("Unable to close stream", e);
        }
    }
}
