package com.oracle.ouaf.ws.hc.spmlv2;

import com.norritec.shared.environ.ApplicationProperties;

/**
 * Sets up the SPMLv2 service once per process: tracing of its messages follows the inbound web
 * services' tracing setting, ouaf.ws.tracing, which is kept for the life of the server.
 */
public final class SpmlInitializer {

    private static boolean initialized;

    private SpmlInitializer() {
    }

    public static synchronized void initialize() {
        if (!initialized) {
            SpmlProcessor.setShouldTrace(ApplicationProperties.getNullableBooleanProperty("ouaf.ws.tracing"));
            initialized = true;
        }
    }
}
