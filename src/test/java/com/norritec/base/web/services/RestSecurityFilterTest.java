/*
 * Exercises the filter as it sits in front of RestSecurityTokenServlet and the REST paths. The
 * token request runs the servlet as its chain and reads the token from the response header. REST
 * requests built by rest() reuse the token request's session and send the right token, a wrong one
 * or none. The tests cover a request that passes, a second token request, the refusal body in JSON
 * and in XML, and a session that never received a token.
 */
package com.norritec.base.web.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import com.norritec.base.web.utility.WebTestSupport;

/**
 * The REST CSRF check as web.xml joins it: /restSecurityToken (RestSecurityTokenServlet) hands a
 * session its token through the filter, and /rest/* requests pass only with that token in the
 * OUAF-Security-Token header.
 */
class RestSecurityFilterTest {

    /**
     * Builds a filter and initialises it from the web.xml settings for RestSecurityFilter.
     */
    private static RestSecurityFilter filter() throws Exception {
        RestSecurityFilter filter = new RestSecurityFilter();
        filter.init(WebTestSupport.filterConfig("RestSecurityFilter"));
        return filter;
    }

    /**
     * Reusing the token request's session is what links the REST call to that session's token, and
     * servletPath /rest marks it as a REST call rather than the token path; a null token leaves
     * the header out.
     */
    private static WebTestSupport.Request rest(WebTestSupport.Request tokenRequest, String token) {
        WebTestSupport.Request request = new WebTestSupport.Request("/app/rest/apis/x");
        request.servletPath = "/rest";
        request.session = tokenRequest.session;
        if (token != null) {
            request.headers.put("OUAF-Security-Token", token);
        }
        return request;
    }

    @Test
    void theTokenHandedOutAtTheTokenPathLetsRestRequestsThroughOnce() throws Exception {
        RestSecurityFilter filter = filter();
        WebTestSupport.Request tokenRequest = new WebTestSupport.Request("/app/restSecurityToken");
        tokenRequest.servletPath = "/restSecurityToken";
        WebTestSupport.Response tokenResponse = new WebTestSupport.Response();
        filter.doFilter(tokenRequest.asServletRequest(), tokenResponse.asServletResponse(),
                (req, res) -> new RestSecurityTokenServlet().doGet((javax.servlet.http.HttpServletRequest) req, (HttpServletResponse) res));
        // The token comes back under the same header name that REST requests must send it in.
        String token = tokenResponse.headers.get("OUAF-Security-Token");
        assertNotNull(token);

        AtomicBoolean passed = new AtomicBoolean();
        filter.doFilter(rest(tokenRequest, token).asServletRequest(), new WebTestSupport.Response().asServletResponse(),
                (req, res) -> passed.set(true));
        assertTrue(passed.get());

        // A second token request on the same session is answered 403 instead of handing out
        // another token.
        WebTestSupport.Response again = new WebTestSupport.Response();
        filter.doFilter(tokenRequest.asServletRequest(), again.asServletResponse(),
                (req, res) -> new RestSecurityTokenServlet().doGet((javax.servlet.http.HttpServletRequest) req, (HttpServletResponse) res));
        assertEquals(HttpServletResponse.SC_FORBIDDEN, again.status);
    }

    @Test
    void aWrongOrMissingTokenGets401InTheFormatTheClientAccepts() throws Exception {
        RestSecurityFilter filter = filter();
        WebTestSupport.Request tokenRequest = new WebTestSupport.Request("/app/restSecurityToken");
        // The token is put into the session directly, without the servlet, and its value is never
        // read, so both the forged header and the missing header must fail.
        WebSecurityHelper.allocateSessionSecurityToken(tokenRequest.session);
        AtomicBoolean passed = new AtomicBoolean();

        WebTestSupport.Response json = new WebTestSupport.Response();
        filter.doFilter(rest(tokenRequest, "forged").asServletRequest(), json.asServletResponse(), (req, res) -> passed.set(true));
        WebTestSupport.Request xmlRequest = rest(tokenRequest, null);
        // The error format follows the Accept header: without one the body is JSON, and
        // application/xml gives XML.
        xmlRequest.headers.put("Accept", "application/xml");
        WebTestSupport.Response xml = new WebTestSupport.Response();
        filter.doFilter(xmlRequest.asServletRequest(), xml.asServletResponse(), (req, res) -> passed.set(true));

        assertFalse(passed.get());
        assertEquals(401, json.status);
        assertEquals("application/json", json.contentType);
        assertEquals("{ \"error\": {\"code\": \"401\", \"message\": \"Unauthorized\"}}", json.bodyText());
        // Content-Length equals the number of body bytes written.
        assertEquals(json.body.size(), json.contentLength);
        assertEquals(401, xml.status);
        assertEquals("application/xml", xml.contentType);
        assertTrue(xml.bodyText().endsWith("<error><code>401</code><message>Unauthorized</message></error>"), xml.bodyText());
    }

    @Test
    void aSessionWithoutATokenIsRefusedWhateverTheHeader() throws Exception {
        AtomicBoolean passed = new AtomicBoolean();
        WebTestSupport.Response response = new WebTestSupport.Response();

        // This request has its own session, and no token was ever allocated to it, so even a
        // present header value is refused.
        filter().doFilter(rest(new WebTestSupport.Request("/app/restSecurityToken"), "any").asServletRequest(),
                response.asServletResponse(), (req, res) -> passed.set(true));

        assertFalse(passed.get());
        assertEquals(401, response.status);
    }
}
