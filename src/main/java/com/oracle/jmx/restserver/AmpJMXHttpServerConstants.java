package com.oracle.jmx.restserver;

/**
 * It provides information about the supported properties/ constants.
 */
public class AmpJMXHttpServerConstants {

    public static final String JMX_USERNAME = "jmx.username";

    public static final String JMX_SECRET = "jmx.secret";

    /**
     * The value ends in an S that the constant name lacks, so match on the value.
     */
    public static final String INVALID_INPUT = "INVALID_INPUTS";
}
