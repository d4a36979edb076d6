/*
 * Gathers cookie-name string constants in one holder class that cannot be instantiated, so client
 * and server code refer to the same names.
 */
package com.norritec.base.web.common;

/**
 * Constants identifying the various cookie names used for passing data between the
 * client and the server.
 */
public final class CookieNames {
    public static final String LANGUAGE = "ORA_OUAF_Language"; //$NON-NLS-1$
    public static final String LANGUAGE_DIRECTION = "ORA_OUAF_Language_Dir";
    public static final String LOGIN_LANGUAGE = "ORA_OUAF_Login_Language";
    public static final String LOGIN_LANGUAGE_DIRECTION = "ORA_OUAF_Login_Language_Dir";
    public static final String LOCALE_INFO = "ORA_OUAF_Locale_Info";
    public static final String FAILED_LOGIN = "ORA_OUAF_Failed_Login";
    public static final String START_LOGIN = "ORA_OUAF_Start_Login";
    public static final String MPL_URL = "ORA_OUAF_MPL_URL";
    public static final String SESSION_EXPIRY = "ORA_OUAF_SESSION_EXP";
    public static final String SERVER_TIME = "ORA_OUAF_SERVER_TIME";
    public static final String CLIENT_TIME_OFFSET = "ORA_OUAF_CLIENT_TM_OFFSET";
    
    /**
     * The private constructor and the final class mean that no instance or subclass can exist, so
     * the constants are only ever reached statically.
     */
    private CookieNames() { }
}
