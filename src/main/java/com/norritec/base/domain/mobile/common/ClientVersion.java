/*
 * Holds the client and REST client version strings as static values. On first request it joins the
 * major and minor parts with a dot and caches the result, so "440000" and "0" give "440000.0".
 */
package com.norritec.base.domain.mobile.common;

public class ClientVersion {
    
    
    private static String majorVersion = "440000";
    private static String minorVersion = "0";
    public static final String VERSION_DELIMITER = ".";
    private static String formatedVersion = null;

    /**
     * Copied from majorVersion at class initialization, so both formatted versions share the same
     * major part.
     */
    private static String majorRESTClientVersion = majorVersion;
    private static String minorRESTClientVersion = "0";
    private static String formatedRESTClientVersion = null;

    public static String getMajorVersion() {
        return majorVersion;
    }

    public static String getMinorVersion() {
        return minorVersion;
    }
    
    public static String getFormatedVersion() {
        // Computed once; later calls return the cached string.
        if ( formatedVersion == null ) {
            formatedVersion = majorVersion + VERSION_DELIMITER + minorVersion;
        }

        return formatedVersion;
    }
	
	public static String getRESTFormatedVersion() {
        if ( formatedRESTClientVersion == null ) {
            formatedRESTClientVersion = majorRESTClientVersion + VERSION_DELIMITER + minorRESTClientVersion;
        }

        return formatedRESTClientVersion;
    }
}
