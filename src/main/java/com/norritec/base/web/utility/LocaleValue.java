/*
 * Custom JSP tag that writes the locale held in the ORA_OUAF_Locale_Info cookie into the page. It
 * keeps only the part before any '%' and refuses values that ClientInputValidator rejects.
 */
package com.norritec.base.web.utility;

import com.norritec.base.web.common.ClientInputValidator;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class LocaleValue extends TagSupport {

  private static final Logger logger = LoggerFactory.getLogger(LocaleValue.class);

  public LocaleValue() {
    super();
  }

  @Override
  public int doStartTag() throws JspException {
    // retrieve cookie
    String cookieName = "ORA_OUAF_Locale_Info";
    String locale = ServletHelper.getCookieValue((HttpServletRequest) pageContext.getRequest(),
        cookieName);
    JspWriter out = pageContext.getOut();
    try {
      // For example, a cookie value "en%abc" is cut to "en"; a value starting with '%' becomes
      // empty and prints nothing.
      if (locale.indexOf("%") > -1) {
        locale = locale.substring(0, locale.indexOf("%"));
      }
      if (!locale.isEmpty()) {
        // An invalid value raises a logged exception instead of being printed into the page.
        if (!ClientInputValidator.isValidLocale(locale)) {
          throw LoggedException.raised(logger, "Invalid locale cookie value: '" + locale + "'");
        }
        out.print(locale);
      }
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Unable to emit language locale", e);
    }

    // Any body content inside the tag is skipped.
    return SKIP_BODY;
  }
}
