package com.norritec.base.web.common;

/**
 * Defines the names of cookies used by DSS clients.
 *
 */

public final class CookieNames {

  /**
   * The currently active language. Note, the value of this cookie will be initialized from the
   * HTTP Accept-Language header provided by the browser upon login. Only when the user changes the
   * language after logging in will the value of this cookie differ from the original value set by
   * the browser.
   * <p>
   * A cookie/request parameter named <code>LANGUAGE</code> is set by the Language Filter or the
   * Login Controller - its value is a String representing a language code valid in the TFO system
   * (i.e. "en", "de", "us", etc.) In addition to this, the Language Filter will also set a
   * <code>LANGUAGE</code> request attribute with a <code>java.util.Locale</code> object
   * representing the selected Locale.
   */
  public static final String LANGUAGE = "SPL-Language"; //$NON-NLS-1$

  /**
   * This cookie contains the value "rtl" if the language corresponding to the value in the LANGUAGE
   * cookie is a right-to-left language (e.g. Arabic). Otherwise, this cookie contains the value
   * "ltr".
   * <p>
   * A cookie/request parameter named <code>LANGUAGE_DIRECTION</code> is set by the Language Filter
   * or the Login Controller whenever the user changes their language. Note that this cookie is also
   * set upon successful login.
   */
  public static final String LANGUAGE_DIRECTION = "SPL-Language-Dir"; //$NON-NLS-1$

  /**
   * This login cookie contains the value "rtl" if the language corresponding to the value in the
   * LANGUAGE cookie is a right-to-left language (e.g. Arabic). Otherwise, this cookie contains the
   * value "ltr".
   * <p>
   * A cookie/request parameter named <code>LOGIN_LANGUAGE_DIRECTION</code> is set by the Login
   * Controller whenever the user logs in. This is set in order to avoid having to recompute the
   * direction during the Login process.
   */
  public static final String LOGIN_LANGUAGE_DIRECTION = "SPL-Login-Language-Dir"; //$NON-NLS-1$

  /**
   * LOCALE_INFO is a localeInfo object which has locationCode, TimeZoneCd Id and TimeZoneCd descr.
   * <p>
   * A cookie/request parameter named <code>LOCALE_INFO</code> is set by the Language Filter or the
   * Login Controller whenever the user changes their language. Note that this cookie is also set
   * upon successful login.
   */
  public static final String LOCALE_INFO = "SPL-Locale-Info";

  /**
   * The value is the name the client sees. Changing it changes which cookie or parameter is read
   * and written.
   */
  public static final String FAILED_LOGIN = "failedLogin";

  /**
   * This class holds constants only, so the private constructor prevents instances.
   */
  private CookieNames() {
  }
}
