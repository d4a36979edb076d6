/*
 * The header value is assembled once in init and reused unchanged for every secure request.
 * Requests the container does not report as secure pass through without the header.
 */
package com.norritec.base.web.utility;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter adds the Strict-Transport-Security header to secure responses, built from the maxAge,
 * includeSubDomains and preload init parameters.
 * 
 */
public class StrictTransportSecurityFilter implements Filter {

  private static final Logger logger = LoggerFactory.getLogger(StrictTransportSecurityFilter.class);

  private String filterOption;
  /**
   * Default max-age in seconds, 31536000 = 365 × 86400, kept when maxAge is absent or not an
   * integer.
   */
  private int timeOut = 31536000;

  public void init(FilterConfig filterConfig) throws ServletException {

    StringBuffer sb = new StringBuffer("max-age=");

    //max age
    if (filterConfig.getInitParameter("maxAge") != null) {
      try {
        // For example, maxAge "600" gives "max-age=600", while "ten" throws NumberFormatException
        // and leaves the default.
        this.timeOut = Integer.parseInt(filterConfig.getInitParameter("maxAge"));
      } catch (NumberFormatException nfe) {
        //keep the default
      }
    }
    sb.append(timeOut);

    //includeSubDomains
    if (filterConfig.getInitParameter("includeSubDomains") != null &&
        "TRUE".equals(filterConfig.getInitParameter("includeSubDomains").toUpperCase(Locale.ENGLISH).trim())) {
      // The value is upper-cased and then trimmed, so " True " enables it; with maxAge 600 the
      // value becomes "max-age=600; includeSubDomains".
      sb.append("; includeSubDomains");
    }

    //preload
    if (filterConfig.getInitParameter("preload") != null &&
        "TRUE".equals(filterConfig.getInitParameter("preload").toUpperCase(Locale.ENGLISH).trim())) {
      // Appended after includeSubDomains, so with both enabled the value ends ";
      // includeSubDomains; preload".
      sb.append("; preload");
    }

    filterOption = sb.toString();
    logger.info(filterOption);
  }

  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
      throws IOException, ServletException {
    HttpServletResponse httpResponse = ((HttpServletResponse) response);
    // Responses to plain HTTP requests get no header.
    if (request.isSecure()) {
      // setHeader replaces any value an earlier component set under the same name.
      httpResponse.setHeader("Strict-Transport-Security", filterOption);
    }
    chain.doFilter(request, response);
  }

  public void destroy() {
    // nothing
  }

}
