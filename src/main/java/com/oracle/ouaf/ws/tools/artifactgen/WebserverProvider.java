package com.oracle.ouaf.ws.tools.artifactgen;

/**
 * The application servers the inbound web services can be generated for. The constant names are
 * the values of the generator's -w option.
 */
public enum WebserverProvider {
    /** WebLogic: server specific annotations and security policies are emitted. */
    WLS,
    /** WebSphere: server specific annotations are left out. */
    WAS
}
