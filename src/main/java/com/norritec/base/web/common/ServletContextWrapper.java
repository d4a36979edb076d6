package com.norritec.base.web.common;

import javax.servlet.ServletContext;

/**
 * Keeps the servlet context of the web application for the code that has no request at hand.
 * The request context filter sets it when it starts.
 */
public final class ServletContextWrapper {

    private static volatile ServletContext servletContext;

    private ServletContextWrapper() {
    }

    public static void setServletContext(ServletContext context) {
        servletContext = context;
    }

    public static ServletContext getServletContext() {
        return servletContext;
    }
}
