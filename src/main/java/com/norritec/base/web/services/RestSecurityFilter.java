package com.norritec.base.web.services;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet filter for REST services that performs CSRF protection check for secure REST services.
 *
 * The token sent in the request header is compared with the token stored in the session.
 */
public class RestSecurityFilter implements Filter{
    
    private final static Logger logger = LoggerFactory.getLogger(RestSecurityFilter.class);
    private final static String OUAF_SECURITY_TOKEN = "OUAF-Security-Token";
    private final static String XML_CONTENT = "application/xml";
    private final static String JSON_CONTENT = "application/json";
    private final static String STATUS_401_XML = "<error><code>401</code><message>Unauthorized</message></error>";
    private final static String STATUS_401_JSON = "{ \"error\": {\"code\": \"401\", \"message\": \"Unauthorized\"}}";
    private boolean disableCSRFProtection = false;
    private final static String OUAF_SECURITY_TOKEN_PATH = "/restSecurityToken";
    
    /**
     * Allows the ability to disable the CSRF Protection if desired.
     */
    public void init(FilterConfig filterConfig)  {
        String configOption = filterConfig.getInitParameter("enabled");
        if (configOption != null) {
            // The "enabled" init parameter turns the check off only when its value is "false", in
            // any case and ignoring surrounding spaces. A missing parameter, or any other value,
            // leaves the check on.
            disableCSRFProtection = "FALSE".equals(configOption.toUpperCase(Locale.ENGLISH).trim());           
        }
    }

    public void destroy() {}

    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        
        if (disableCSRFProtection) {
            chain.doFilter(request, response);
            return;
        }
        
        final HttpServletRequest httpRequest = (HttpServletRequest)request;
        String path = httpRequest.getServletPath();
        // The token request path itself is passed through without a check.
        if (OUAF_SECURITY_TOKEN_PATH.equals(path)) {
            chain.doFilter(request, response);
            return;
        }
        String headerToken = httpRequest.getHeader(OUAF_SECURITY_TOKEN);
        String acceptType = httpRequest.getHeader("Accept");
        // getSession() creates a session when none exists. If no token is stored for it, the
        // request is rejected below.
        String storedToken = WebSecurityHelper.getSessionSecurityToken(httpRequest.getSession());

        if (storedToken == null) {
            logger.error("Couldn't retrieve session OUAF security token for user '" + 
                        httpRequest.getRemoteUser() + "'");
            sendErrorToClient((HttpServletResponse)response, acceptType);
            return;
        }
                        
        // Make sure security token in request header matches the stored session security token.
        if (headerToken != null && storedToken.equals(headerToken)) {
            chain.doFilter(request, response);
        } else {
            logger.error("Provided secure request token in header doesn't match session OUAF security token for user '" + 
                        httpRequest.getRemoteUser() + "'");
            sendErrorToClient((HttpServletResponse)response, acceptType);
        }
    }

    /**
     * Sends an error to the client. The error format will be based on the request's Accept header.
     *
     * @param response
     * @param acceptType
     * @throws IOException 
     */
    private void sendErrorToClient(HttpServletResponse response, String acceptType) throws IOException {
        // Only an Accept header exactly equal to "application/xml", ignoring case, gets the XML
        // body. A null header or a list such as "application/xml, text/plain" gets JSON.
        response.setStatus(401);
        PrintWriter out = response.getWriter();
        StringBuffer errorMessage = new StringBuffer();
        if (XML_CONTENT.equalsIgnoreCase(acceptType)) {
            errorMessage.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            errorMessage.append(STATUS_401_XML);
            response.setContentType(XML_CONTENT);
        } else {
            errorMessage.append(STATUS_401_JSON);
            response.setContentType(JSON_CONTENT);
        }
        // The character count equals the byte count here only because both error bodies are plain
        // ASCII.
        response.setContentLength(errorMessage.length());
        out.print(errorMessage);
        // Closing the writer commits the 401 response, and the filter chain is never called for
        // this request.
        out.close();
    }
}
