package com.norritec.base.api.service;

import java.io.Serializable;
import java.math.BigDecimal;

import org.dom4j.Document;

/**
 * Per-request state passed into service calls: the user, the locale and language used for
 * formatting, and the trace switches for the request. The interface extends Serializable, so every
 * implementation and every value it holds must be serializable, or the context cannot be written
 * out. Setters take plain strings; how each one is parsed (cookies, additional IP addresses) is
 * left to the implementation.
 */
public interface IRequestContext extends Serializable {



  /**
   * Applies the request context cookie list onto the ThreadRequestContext. The string must be
   * properly formatted as a cookie string. Each cookie in the string is separated by a new-line
   * character.
   */
  public void setCookieString(String cookies);

  /**
   * Obtain the user ID from the request context.
   */
  public String getUserId();

  /**
   * Establish the user ID onto the requestContext.
   */
  public void setUserId(String userId);

  /**
   * Establish the Locale. This will determine how formatting of dates, numbers, etc. is done during
   * formatted output processing.
   */
  public void setLocale(String locale);

  /**
   * Returns the locale.
   */
  public String getLocale();



  /**
   * Controls the strength of the Collation used for string comparisons.
   * 
   * @param strength the collation strength
   */
  public void setCollatorStrength(String strength);


  /**
   * Allows calling code to turn on service execution time tracing.
   * 
   * @param enable
   */
  public void traceTime(boolean enable);

  /**
   * Instructs system to capture sql statement traces for the request.
   * 
   * @param trace
   */
  public void traceSQL(boolean trace);

  /**
   * Instructs system to capture sql parameter statement traces for the request.
   * 
   * @param trace
   */
  public void traceSQLParameters(boolean trace);

  /**
   * Instructs system to capture COBOL program entry traces for the request.
   * 
   * @param trace
   */
  public void traceProgramStart(boolean trace);

  /**
   * Instructs system to capture COBOL program exit traces for the request.
   * 
   * @param trace
   */
  public void traceProgramExit(boolean trace);

  /**
   * Instructs system to write SLF Event logging statements to Standard Out for the request.
   * 
   * @param trace
   */
  public void traceStandardOut(boolean trace);

  /**
   * Instructs system to write CobolBuffer contents to the log file for request programs. This
   * results in a lot of information being written and overall performance is degraded.
   * 
   * @param trace
   */
  public void traceCobolBuffers(boolean trace);


  /**
   * Enables all available trace commands.
   */
  public void traceAll();

  /**
   * Read side of traceTime(boolean): same name, no argument. Dropping the argument from a call
   * silently turns setting the flag into reading it.
   */
  public boolean traceTime();



  /**
   * Read side of traceStandardOut(boolean), the same overload pattern as traceTime.
   */
  public boolean traceStandardOut();


  /**
   * Enable, or disable advance logging.
   * 
   * @param advancedLogging
   */
  public void enableAdvancedLogging(boolean advancedLogging);


  /**
   * Tells the system to ignore anything less than an error. Used by automated processes.
   * 
   * @param ignoreWarnings
   */
  public void ignoreWarnings(boolean ignoreWarnings);

  /**
   * Gets the Language Code if one exists
   */
  public String getLanguageCode();

  /**
   * Sets the Language Code
   */
  public void setLanguageCode(String languageCode);

  /**
   * Indicates whether advanced logging is turned on for the request.
   */
  public boolean traceAdvancedLogging();

  /**
   * Used internally.
   * 
   * @param dom
   */
  public void initializeProfile(Document dom);
 
  /**
   * Takes a dom4j Document, as initializeProfile does; the element layout it expects is defined by
   * the implementation, not by this interface.
   */
  public void initializeGlobalContext(Document dom);


  /**
   * Sets the text direction of the current language (Left-to-Right or Right-to-Left).
   */
  public void setLanguageDir(String languageDir);

  /**
   * Indicates the text direction of the current language, if one has been setup via
   * {@link IRequestContext#setLanguageCode(String)}. null is returned if a language has not been
   * setup for this context.
   */
  public String getLanguageDir();

  /**
   * Queries the underlying request context for the language reading direction.
   */
  public boolean isLanguageLTR();


  /**
   * Used to inform the security system what service ID is being executed.
   * 
   * @param serviceIdContext
   */
  public void setSecurityServiceIdContext( String serviceIdContext);

  /**
   * Sets the SRInfo string on the request context for logging purposes
   */
  public void setSRInfo(String srInfo);

  /**
   * Sets the IP Address for logging purposes
   */
  public void setRequestingIPAddress(String requestingIPAddress);

  /**
   * This is the additional IP addresses that were interceded on the way to the app server.
   * The string should be formatted to show the source then a progression of the intermediate
   * servers. Example:
   * 
   * <pre>
   * 203.0.113.10 =&gt; 203.0.113.10 -&gt; IP1
   *                IP1          -&gt; IP2
   *                IP2          -&gt; IP3
   * </pre>
   * 
   * This will then be parsed and split into elements. For this, a ";" is used as the delimiter.
   * 
   * @param addIPAddresses the additional IP addresses
   */
  public void setAdditionalIPAddresses(String addIPAddresses);

  /**
   * Enable the advanced logging get all functionality. This is performance intensive to the in
   * memory cache of records.
   */

  public void forceGetAll();

  /**
   * This method is used for populating the ContextDataDiagnostic object before its used in a
   * DiagnosticContext.
   * 
   * <p>
   * Use traceAdvancedLogging() after the populate method is called to detemine if the user has
   * advanced logging enabled.
   * </p>
   * 
   * @see com.norritec.shared.diag.DiagnosticContext
   */
  public void populateDiagnosticContext();

  /**
   * This method is used for clearing the ContextDataDiagnostic object after its is used in the
   * DiagnosticContext.
   * 
   * @see com.norritec.shared.diag.DiagnosticContext
   */
  public void clearDiagnosticContext();

  /**
   * Access the user specified decimal separator.
   * 
   * @return the decimal separator
   */
  public char getDecimalSeparator();

  /**
   * Access to the grouping separator to use when formatting numbers.
   * 
   * @return the grouping separator
   */
  public String getGroupingSeparator();

  /**
   * Returns the user's preferred date format.
   * 
   * @return the date format
   */
  public String getDateFormat();

  /**
   * Formats the date according to the user's preferred date format.
   * 
   * @param date
   * 
   * @return the formatted date
   */
  public String formatDate(String date);

  /**
   * Formats the time according to the users's preferred time format.
   * 
   * @param time the time to be formatted
   * 
   * @return the formatted time
   */
  public String formatTime(String time);

  /**
   * Formats the number according to the user's preferred number format.
   * 
   * @param number the number to be formatted
   * 
   * @return the formatted number
   */
  public String formatNumber(BigDecimal number);

  /**
   * Formats the amount of money according to the user's preferred number format. Also prepends the
   * currency base on the given currency code.
   * 
   * @param amount the amount to be formatted
   * @param currencyCode the currency to be used
   * 
   * @return the formatted amount
   */
  public String formatMoney(BigDecimal amount, String currencyCode);
  
  
  /**
   * Getter paired with setUserTag(String). To this interface the tag is an opaque string with no
   * imposed format.
   */
  public String getUserTag();

  /**
   * This interface puts no rule on the value, null included; any checking is left to the
   * implementation.
   */
  public void setUserTag(String userTag);
}
