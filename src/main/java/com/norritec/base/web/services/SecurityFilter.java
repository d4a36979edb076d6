/*
 * Guards requests against cross-site request forgery. It compares the "ouafSecurityToken" request
 * parameter with the security token stored in the HTTP session and rejects any mismatch with a 401
 * status. Multipart uploads that have no such parameter are first wrapped in
 * MultipartRequestWrapper, so the token can be read from the upload body. When the
 * "spl.runtime.disableCSRFProtection" property is true, the check is skipped. The same wrapping
 * and forwarding still apply in that case.
 */
package com.norritec.base.web.services;

import com.norritec.base.web.common.WebSecurityLogger;
import com.norritec.base.web.fileUpload.MultipartRequestWrapper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class SecurityFilter implements Filter {
    private final static Logger logger = LoggerFactory.getLogger(SecurityFilter.class);

    public void init(FilterConfig arg0) throws ServletException {
    }

    public void destroy() {
    }

    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest)request;
        String requestToken = request.getParameter("ouafSecurityToken");
        // Read on each request rather than in init, so it is not fixed when the filter starts.
        boolean disableCSRFProtection = ApplicationProperties.getNullableBooleanProperty("spl.runtime.disableCSRFProtection");
        if (disableCSRFProtection) {
            // Even with the check off, multipart requests are still wrapped, so later handlers
            // receive the same request form as in the checked path.
            httpRequest = wrapRequest(requestToken, httpRequest);
            forwardRequest(httpRequest, request, response, chain);
            return;
        }
        
        // getSession() creates a session if none exists, and the stored token is looked up in that
        // session.
        String storedToken = WebSecurityHelper.getSessionSecurityToken(httpRequest.getSession());
        
        if (storedToken == null) {
            WebSecurityLogger.logCSRFFailure(logger,"Couldn't retrieve session OUAF (CSRF) security token for user '" + 
                        httpRequest.getRemoteUser() + "'",httpRequest.getRemoteUser(),httpRequest);
            ((HttpServletResponse) response).sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        
        // For a multipart body the token parameter is only visible through the wrapper, so it is
        // read again after wrapping.
        httpRequest = wrapRequest(requestToken, httpRequest);
        requestToken = httpRequest.getParameter("ouafSecurityToken");
        // A missing request token is null, which never equals the stored token, so requests
        // without a token are rejected too.
        if (!storedToken.equals(requestToken)) {
            WebSecurityLogger.logCSRFFailure(logger,"Provided secure request token doesn't match session OUAF (CSRF) security token for user '" + 
                        httpRequest.getRemoteUser() + "'",httpRequest.getRemoteUser(),httpRequest);
            ((HttpServletResponse) response).sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        
        forwardRequest(httpRequest, request, response, chain);    
    }
    
    /**
     * wraps the HTTP request with MultipartRequestWrapper if the request has no token parameter and is a multipart upload
     * @param requestToken
     * @param httpRequest
     * @return the wrapped request, or the given request if no wrapping is needed
     * @throws IOException 
     * @throws ServletException 
     */
    private HttpServletRequest wrapRequest(String requestToken, HttpServletRequest httpRequest) throws IOException, ServletException {
        // Wraps only when the parameter is absent and the body is multipart; a token sent in the
        // query string leaves the request unwrapped.
        if (requestToken == null && ServletFileUpload.isMultipartContent(httpRequest)) {
            MultipartRequestWrapper multipartwrapper = new MultipartRequestWrapper();
            httpRequest = multipartwrapper.wrapRequest(httpRequest);
        }
        return httpRequest;
    }
    /**
     * forwards the request
     * @param httpRequest
     * @param request
     * @param response
     * @param chain
     * @throws IOException
     * @throws ServletException
     */
    private void forwardRequest(HttpServletRequest httpRequest,ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // Multipart requests are passed on as httpRequest, which is the wrapper when wrapping
        // happened; all other requests go on as the original request object.
        if (ServletFileUpload.isMultipartContent(httpRequest)) {
            chain.doFilter(httpRequest, response);
        }
        else {
            chain.doFilter(request, response);
        }
    }
}
