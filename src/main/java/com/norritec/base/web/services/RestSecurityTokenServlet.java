package com.norritec.base.web.services;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gives a newly logged in REST client the security token of its session, at the path that
 * {@link RestSecurityFilter} lets through without a token. The token is sent in the
 * OUAF-Security-Token response header and as the body; the client sends it back in that header
 * with every REST request. A session gets its token once: asking again is refused (403).
 */
public class RestSecurityTokenServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    static final String OUAF_SECURITY_TOKEN = "OUAF-Security-Token";

    private static final Logger logger = LoggerFactory.getLogger(RestSecurityTokenServlet.class);

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String token;
        try {
            token = WebSecurityHelper.allocateSessionSecurityToken(request.getSession());
        } catch (ForbiddenAccessException e) {
            logger.warn("A security token was asked again for the session of user '" + request.getRemoteUser() + "'");
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        response.setHeader("Cache-Control", "no-store");
        response.setContentType("text/plain; charset=UTF-8");
        if (token == null) {
            // CSRF protection is off: there is no token to send.
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            return;
        }
        response.setHeader(OUAF_SECURITY_TOKEN, token);
        response.getWriter().write(token);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doGet(request, response);
    }
}
