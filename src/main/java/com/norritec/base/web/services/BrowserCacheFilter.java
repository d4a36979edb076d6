package com.norritec.base.web.services;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Filter that adds a max-age HTTP header to a response so that the browser will cache the response for the specified
 * amount of time. The amount of time is specified by the maxAge filter init parameter.
 */
public class BrowserCacheFilter implements Filter {
    private static Logger logger = LoggerFactory.getLogger(BrowserCacheFilter.class);

    /**
     * The max-age value in seconds. It is set once in init, from the maxAge parameter or from
     * ServletHelper.MAX_AGE.
     */
    private int maxAge;

    /**
     * Add the max-age HTTP header to the response.
     */
    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException,
            ServletException {
        // Set before the chain, as a servlet that writes its body commits the response, and again after it,
        // over a value the servlet set itself.
        ((HttpServletResponse) resp).setHeader("Cache-Control", "max-age=" + maxAge);
        chain.doFilter(req, resp);
        ((HttpServletResponse) resp).setHeader("Cache-Control", "max-age=" + maxAge);
    }

    /**
     * Set the default maxAge and override it if there is an "maxAge" init parameter.
     */
    public void init(FilterConfig theConfig) throws ServletException {
        String maxAgeString = theConfig.getInitParameter("maxAge");
        // A missing value falls through silently. An unparsable one is logged and also falls back
        // to ServletHelper.MAX_AGE. Any value that parses as an int, even a negative one, is used
        // as is.
        if (maxAgeString != null) {
            try {
                this.maxAge = Integer.parseInt(maxAgeString);
                // Returning here skips the default, so the parsed value is kept.
                return;
            } catch (NumberFormatException e) {
                logger.warn("Cannot parse filter configuration parameter maxAge, value: '" + maxAgeString + "'");
            }
        }
        this.maxAge = ServletHelper.MAX_AGE;
    }

    public void destroy() {
    }
}
