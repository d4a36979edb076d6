/*
 * Sends security events from the web tier to a logger the caller supplies. The implementation is
 * chosen once, during class initialization. If the property com.oracle.ouaf.securityLogger.web
 * names a class, that class is loaded reflectively and instantiated; otherwise, or on any failure,
 * the default class is used. Each static entry point forwards to a protected instance method on
 * that single instance, so a configured subclass can override how each event is handled.
 */
package com.norritec.base.web.common;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.shared.logging.SecurityLogger;

import javax.servlet.http.HttpServletRequest;

public class WebSecurityLogger implements SecurityLogger {

  private static final Logger logger     = LoggerFactory.getLogger( WebSecurityLogger.class );
  /**
   * Assigned exactly once, at the end of the static block, on every path through it.
   */
  private static final WebSecurityLogger INSTANCE;

  static {
    // Initialize the wrapper if required
    String wrapperClassName = ApplicationProperties.getNullableProperty( "com.oracle.ouaf.securityLogger.web" );
    WebSecurityLogger instance;
    if ( wrapperClassName == null ) {
      instance = new WebSecurityLogger();
    }
    else {
      try {
        @SuppressWarnings("unchecked")
        Class<WebSecurityLogger> clazz = ( Class<WebSecurityLogger> ) Class.forName( wrapperClassName );
        instance = clazz.newInstance();
        logger.info( "Using " + wrapperClassName + " to wrap batch thread executions" );
      }
      catch ( Exception e ) {
        // Any exception is caught here: class not found, no accessible no-argument constructor, or
        // the wrong type. Class initialization therefore never fails because of this property.
        logger.error(
            "Error loading and instantiating class " + wrapperClassName + " as specified in property com.oracle.ouaf.securityLogger.web" +
            ", using default implementation", e );
        instance = new WebSecurityLogger();
      }
    }
    INSTANCE = instance;
  }

  /**
   * Both static and protected, so subclasses and classes in the same package can get the chosen
   * instance.
   */
  static protected WebSecurityLogger getInstance() {
    return INSTANCE;
  }

  /**
   * The static methods do nothing but delegate, so overriding the instance methods is how
   * behaviour is changed.
   */
  public static void logAuthenticationFailure( final Logger sourceLogger, final String message, String remoteUser, String internalUser, HttpServletRequest request ) {
    getInstance().privateLogAuthenticationFailure( sourceLogger, message, remoteUser, internalUser, request );
  }

  public static void logAuthenticationSuccess( final Logger sourceLogger, final String message, String remoteUser, String internalUser, HttpServletRequest request ) {
    getInstance().privateLogAuthenticationSuccess( sourceLogger, message, remoteUser, internalUser, request );
  }

  public static void logCSRFFailure( final Logger sourceLogger, final String message, String remoteUser, HttpServletRequest httpRequest ) {
    getInstance().privateLogCSRFFailure( sourceLogger, message, remoteUser, httpRequest );
  }

  public static void logCORSFailure( final Logger sourceLogger, final String message, String remoteUser, HttpServletRequest httpRequest ) {
    getInstance().privateLogCORSFailure( sourceLogger, message, remoteUser, httpRequest );
  }

  /**
   * CORS failure.
   */
  protected void privateLogCORSFailure( final Logger sourceLogger, final String message, String remoteUser, HttpServletRequest httpRequest ) {
    // by default, just log it; subclasses may override
    sourceLogger.error( message );
  }

  /**
   * CSRF failure.
   */
  protected void privateLogCSRFFailure( final Logger sourceLogger, final String message, String remoteUser,
      HttpServletRequest httpRequest ) {
    // by default, just log it; subclasses may override
    sourceLogger.error( message );
  }

  /**
   * Authentication success.
   */
  protected void privateLogAuthenticationSuccess( final Logger sourceLogger, final String message, String remoteUser, String internalUser,
      HttpServletRequest httpRequest ) {
    // by default, just log it; subclasses may override
    sourceLogger.info( message );
  }

  /**
   * By default only the message is logged, at error level. The user names and the request are
   * passed along so that overrides can use them.
   */
  protected void privateLogAuthenticationFailure( final Logger sourceLogger, final String message, String remoteUser, String internalUser,
      HttpServletRequest request ) {
    // by default, just log it; subclasses may override
    sourceLogger.error( message );
  }

}
