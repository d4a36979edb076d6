package com.norritec.base.web.rest;

import java.util.Date;

/**
 * What the REST error responses need to know about the request they answer.
 */
public interface RestServletRequestor {

    /**
     * @return the URL of the REST servlet (scheme, host, port, context and servlet path), that
     *         the problem type and instance URIs are built on
     */
    String getRestServletContextPath();

    String getRequestURI();

    /**
     * @return the media type the response is written in
     */
    String getOutputMediaType();

    /**
     * @return true when error responses may carry debugging details
     */
    boolean isDebugMode();

    Date getRequestDateTime();

    String getUser();

    /**
     * @return the HTTP method of the request
     */
    String getMethod();
}
