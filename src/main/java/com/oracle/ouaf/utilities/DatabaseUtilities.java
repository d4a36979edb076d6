package com.oracle.ouaf.utilities;

import com.norritec.shared.logging.Logger;

/**
 * JDBC helpers for finally blocks.
 */
public final class DatabaseUtilities {

    private DatabaseUtilities() {
    }

    /**
     * Closes the result set or statement, if there is one. A failure to close is logged as a
     * warning on the caller's logger and not thrown, so it never hides the exception of the try
     * block.
     */
    public static void close(AutoCloseable resource, Logger logger) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Exception e) {
            logger.warn("Unable to close " + resource.getClass().getName(), e);
        }
    }
}
