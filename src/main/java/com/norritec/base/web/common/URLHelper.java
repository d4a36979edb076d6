package com.norritec.base.web.common;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;

/**
 * Builds the URL of a directory of the web application, e.g. as the base that the relative
 * includes and imports of a style sheet resolve against.
 */
public final class URLHelper {

    private static final Logger logger = LoggerFactory.getLogger(URLHelper.class);

    private URLHelper() {
    }

    /**
     * @param directoryPath the directory, from the root of the web application (e.g. /WEB-INF/uiXSL/)
     * @return its URL, ending with a slash
     */
    public static String buildDirectoryURL(String directoryPath, ServletContext servletContext) {
        String path = directoryPath.endsWith("/") ? directoryPath : directoryPath + "/";
        URL url;
        try {
            url = servletContext.getResource(path);
        } catch (MalformedURLException e) {
            throw LoggedException.wrap(logger, "Invalid web application path '" + path + "'", e);
        }
        if (url == null) {
            throw LoggedException.raised(logger, "The web application has no directory '" + path + "'");
        }
        String result = url.toExternalForm();
        return result.endsWith("/") ? result : result + "/";
    }
}
