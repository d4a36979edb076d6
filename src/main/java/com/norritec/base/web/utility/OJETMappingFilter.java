/*
 * Rewrites references to older OJET library paths in response bodies so that they point at the
 * current paths. When enabled, it buffers the downstream response, decodes it with the response
 * encoding, and applies three tables of [new, old] path pairs in turn. It then optionally swaps
 * the minified OJET path for the debug one and writes the result with a recalculated content
 * length. Requests whose URI contains "uiPage" skip the table rewrites but still get the debug
 * swap. The content type is never checked, so every body passing through is handled as text.
 */
package com.norritec.base.web.utility;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter rewrites the file path to the latest OJET JS/CSS to the old calls made by the product
 * 
 */
public class OJETMappingFilter implements Filter {
  /**
   * Held from init until destroy clears it; doFilter reads isEnabled, not this field.
   */
  private FilterConfig config;
  /**
   * Set only in init and read on every request.
   */
  private boolean isEnabled;

  // Each entry holds the latest OJET path (index 0) and an older path (index 1) that is rewritten to it.
  private static String[][] OJET_LIB_MAPPING_v22_TO_LATEST = { 
      {"ojet/css/libs/oj/13.1.2/alta/oj-alta-min.css", "ojet/css/libs/oj/v2.2.0/alta/oj-alta-min.css"},
      {"ojet/js/libs/require/require.js", "ojet/js/libs/require/require.js"}, 
      {"ojet/js/libs/jquery/jquery-3.6.0.min", "ojet/js/libs/jquery/jquery-3.1.0.min"},
      {"ojet/js/libs/jquery/jqueryui-amd-1.13.2.min", "ojet/js/libs/jquery/jqueryui-amd-1.12.0.min"},
      {"ojet/js/libs/knockout/knockout-3.5.1", "ojet/js/libs/knockout/knockout-3.4.0"}, 
      {"ojet/js/libs/oj/13.1.2/min", "ojet/js/libs/oj/v2.2.0/min"},
      {"ojet/js/libs/oj/13.1.2/debug", "ojet/js/libs/oj/v2.2.0/debug"},
      {"ojet/js/libs/oj/13.1.2/ojL10n", "ojet/js/libs/oj/v2.2.0/ojL10n"},
      {"ojet/js/libs/oj/13.1.2/resources", "ojet/js/libs/oj/v2.2.0/resources"},
      {"ojet/js/libs/hammer/hammer-2.0.8.min", "ojet/js/libs/hammer/hammer-2.0.8.min"}, 
      {"ojet/js/libs/require/text", "ojet/js/libs/require/text"},
      {"ojet/js/libs/dnd-polyfill/dnd-polyfill-1.0.2.min", "ojet/js/libs/dnd-polyfill/dnd-polyfill-1.0.0.min"} };  

  /**
   * Same [new, old] layout as the first table. Rows whose two entries are equal, such as
   * require.js, leave the text unchanged when applied.
   */
  private static String[][] OJET_LIB_MAPPING_v12_TO_LATEST = { 
      {"ojet/css/libs/oj/13.1.2/alta/oj-alta-min.css", "ojet/css/libs/oj/v1.2.0/alta/oj-alta-min.css"},
      {"ojet/js/libs/require/require.js", "ojet/js/libs/require/require.js"}, 
      {"ojet/js/libs/jquery/jquery-3.6.0.min", "ojet/js/libs/jquery/jquery-2.1.3.min"},
      {"ojet/js/libs/jquery/jqueryui-amd-1.13.2.min", "ojet/js/libs/jquery/jqueryui-amd-1.11.4.min"},
      {"ojet/js/libs/knockout/knockout-3.5.1", "ojet/js/libs/knockout/knockout-3.4.0"}, 
      {"ojet/js/libs/oj/13.1.2/min", "ojet/js/libs/oj/v1.2.0/min"},
      {"ojet/js/libs/oj/13.1.2/debug", "ojet/js/libs/oj/v1.2.0/debug"},
      {"ojet/js/libs/oj/13.1.2/ojL10n", "ojet/js/libs/oj/v1.2.0/ojL10n"},
      {"ojet/js/libs/oj/13.1.2/resources", "ojet/js/libs/oj/v1.2.0/resources"},
      {"ojet/js/libs/hammer/hammer-2.0.8.min", "ojet/js/libs/hammer/hammer-2.0.4.min"}, 
      {"ojet/js/libs/require/text", "ojet/js/libs/require/text"},
      {"ojet/js/libs/dnd-polyfill/dnd-polyfill-1.0.2.min", "ojet/js/libs/dnd-polyfill/dnd-polyfill-1.0.0.min"} };  

  /**
   * Third table in the same layout. Its old paths are applied only after the first two tables, so
   * any old path it shares with them, such as knockout-3.4.0, has already been replaced.
   */
  private static String[][] OJET_LIB_MAPPING_v30_TO_LATEST = { 
      {"ojet/css/libs/oj/13.1.2/alta/oj-alta-min.css", "ojet/css/libs/oj/v3.0.0/alta/oj-alta-min.css"},
      {"ojet/js/libs/require/require.js", "ojet/js/libs/require/require.js"}, 
      {"ojet/js/libs/jquery/jquery-3.6.0.min", "ojet/js/libs/jquery/jquery-3.1.1.min"},
      {"ojet/js/libs/jquery/jqueryui-amd-1.13.2.min", "ojet/js/libs/jquery/jqueryui-amd-1.12.0.min"},
      {"ojet/js/libs/knockout/knockout-3.5.1", "ojet/js/libs/knockout/knockout-3.4.0"}, 
      {"ojet/js/libs/oj/13.1.2/min", "ojet/js/libs/oj/v3.0.0/min"},
      {"ojet/js/libs/oj/13.1.2/debug", "ojet/js/libs/oj/v3.0.0/debug"},
      {"ojet/js/libs/oj/13.1.2/ojL10n", "ojet/js/libs/oj/v3.0.0/ojL10n"},
      {"ojet/js/libs/oj/13.1.2/resources", "ojet/js/libs/oj/v3.0.0/resources"},
      {"ojet/js/libs/hammer/hammer-2.0.8.min", "ojet/js/libs/hammer/hammer-2.0.8.min"}, 
      {"ojet/js/libs/require/text", "ojet/js/libs/require/text"},
      {"ojet/js/libs/dnd-polyfill/dnd-polyfill-1.0.2.min", "ojet/js/libs/dnd-polyfill/dnd-polyfill-1.0.0.min"} };

  private static final Logger logger = LoggerFactory.getLogger(OJETMappingFilter.class);

  public void init(FilterConfig aConfig) throws ServletException {
    this.config = aConfig;
    String isEnabledParameter = config.getInitParameter("isEnabled");
    // Boolean.parseBoolean gives false for a missing parameter or anything but "true" in any case,
    // so the filter stays off unless configured.
    isEnabled = Boolean.parseBoolean(isEnabledParameter);
  }

  public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain)
      throws IOException, ServletException {

    if (!isEnabled) {
      chain.doFilter(servletRequest, servletResponse);
      return;
    }

    HttpServletRequest request = (HttpServletRequest) servletRequest;
    HttpServletResponse response = (HttpServletResponse) servletResponse;
    // Downstream output collects in the wrapper; the client receives only what is written at the
    // end of this method.
    ByteAccumulatingWrappedResponse wrappedResponse = new ByteAccumulatingWrappedResponse(response, false);
    chain.doFilter(request, wrappedResponse);
    byte[] bytes = wrappedResponse.toByteArray();
    // getRequestURI excludes scheme, host and query string, so the "uiPage" test looks only at the
    // path.
    String requestURL = request.getRequestURI();
    logger.debug("------------------------- requestURI in OJETMappingFilter: " + requestURL);
    String characterEncoding = response.getCharacterEncoding();
    String responseHTML = new String(bytes, characterEncoding);
    if (requestURL.indexOf("uiPage") == -1) {
      for (int i = 0; i < OJET_LIB_MAPPING_v22_TO_LATEST.length; i++) {
        // The contains check only gates the call and the log line. replaceAll rewrites every
        // occurrence, including occurrences that are prefixes of longer paths, e.g.
        // "ojet/js/libs/oj/v2.2.0/min/x.js" becomes "ojet/js/libs/oj/13.1.2/min/x.js".
        if (responseHTML.contains(OJET_LIB_MAPPING_v22_TO_LATEST[i][1])) {
          responseHTML = responseHTML.replaceAll(OJET_LIB_MAPPING_v22_TO_LATEST[i][1],
              OJET_LIB_MAPPING_v22_TO_LATEST[i][0]);
          logger.debug("Old OJET URLs mapped to new URLs in response - v2.2.0 to LATEST");
        }
      }

      // Runs on text the v2.2.0 table has already rewritten, so a shared row such as
      // knockout-3.4.0 finds nothing left here.
      for (int i = 0; i < OJET_LIB_MAPPING_v12_TO_LATEST.length; i++) {
        if (responseHTML.contains(OJET_LIB_MAPPING_v12_TO_LATEST[i][1])) {
          responseHTML = responseHTML.replaceAll(OJET_LIB_MAPPING_v12_TO_LATEST[i][1],
              OJET_LIB_MAPPING_v12_TO_LATEST[i][0]);
          logger.debug("Old OJET URLs mapped to new URLs in response - v1.2.0 to LATEST");
        }
      }

      // The v3.0.0 old paths contain their own version directory, so text rewritten by the earlier
      // tables does not match them.
      for (int i = 0; i < OJET_LIB_MAPPING_v30_TO_LATEST.length; i++) {
        if (responseHTML.contains(OJET_LIB_MAPPING_v30_TO_LATEST[i][1])) {
          responseHTML = responseHTML.replaceAll(OJET_LIB_MAPPING_v30_TO_LATEST[i][1],
              OJET_LIB_MAPPING_v30_TO_LATEST[i][0]);
          logger.debug("Old OJET URLs mapped to new URLs in response - v3.0.0 to LATEST");
        }
      }
    }

    // With the request parameter debug=true, the minified OJET path, whether original or just
    // rewritten, is swapped for the debug path; this also runs for uiPage requests.
    if ("true".equals(request.getParameter("debug"))) {
      Pattern pattern = Pattern.compile("ojet/js/libs/oj/13.1.2/min");
      Matcher matcher = pattern.matcher(responseHTML);
      boolean matches = matcher.find();
      if (matches){
        responseHTML = matcher.replaceAll("ojet/js/libs/oj/13.1.2/debug");
      }
    }

    // The length comes from the re-encoded text because rewritten paths differ in length from the
    // old ones; an empty body still gets a zero length and an empty write.
    byte[] finalBytes = responseHTML.toString().getBytes(characterEncoding);
    response.setContentLength(finalBytes.length);
    response.getOutputStream().write(finalBytes);
  }

  public void destroy() {
    // isEnabled keeps its last value; only the config reference is dropped.
    config = null;
  }

}
