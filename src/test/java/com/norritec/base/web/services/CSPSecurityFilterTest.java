/*
 * Drives the filter, set up from its web.xml configuration, through a chain that only records that
 * it ran, then inspects the headers left on the recording response. One test checks both ends of
 * the Content-Security-Policy text, the frame option and nosniff. The other sends a session cookie
 * among other cookies, with a frame option already set, and checks that both are handled.
 */
package com.norritec.base.web.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import com.norritec.base.web.utility.WebTestSupport;

/**
 * The security headers and the session cookie, as web.xml configures the filter for every path.
 */
class CSPSecurityFilterTest {

    /**
     * When presetFrameOption is not null it is put on the response before the filter runs, as an
     * earlier component would. Each call also asserts that the chain was reached, so none of these
     * headers stops a request from going on.
     */
    private static WebTestSupport.Response filter(WebTestSupport.Request request, String presetFrameOption) throws Exception {
        CSPSecurityFilter filter = new CSPSecurityFilter();
        filter.init(WebTestSupport.filterConfig("CSPSecurityFilter"));
        WebTestSupport.Response response = new WebTestSupport.Response();
        HttpServletResponse httpResponse = response.asServletResponse();
        if (presetFrameOption != null) {
            httpResponse.setHeader("X-FRAME-OPTIONS", presetFrameOption);
        }
        AtomicBoolean passed = new AtomicBoolean();
        filter.doFilter(request.asServletRequest(), httpResponse, (req, res) -> passed.set(true));
        assertTrue(passed.get());
        return response;
    }

    @Test
    void everyResponseGetsThePolicyBuiltInDirectiveOrderAndTheFrameOptionOfWebXml() throws Exception {
        WebTestSupport.Response response = filter(new WebTestSupport.Request("/app/uiPage/x"), null);

        String policy = response.headers.get("Content-Security-Policy");
        // Only the start and the end of the policy are fixed; whatever lies between script-src's
        // listed sources and style-src is not checked.
        assertTrue(policy.startsWith("default-src 'self'; img-src 'self' data: ; script-src 'self' 'unsafe-inline' 'unsafe-eval' "), policy);
        assertTrue(policy.endsWith("; style-src 'self' 'unsafe-inline' ; font-src 'self' ; connect-src 'self' ; "
                + "base-uri 'self' ; form-action 'self' ; frame-ancestors 'self'; "), policy);
        assertEquals("SAMEORIGIN", response.headers.get("X-FRAME-OPTIONS"));
        assertEquals("nosniff", response.headers.get("X-Content-Type-Options"));
    }

    @Test
    void aFrameOptionSetEarlierIsKeptAndTheSessionCookieIsSentBackHttpOnly() throws Exception {
        WebTestSupport.Request request = new WebTestSupport.Request("/app/uiPage/x");
        Cookie session = new Cookie("JSESSIONID", "abc");
        request.cookies = new Cookie[] {new Cookie("other", "1"), session};

        // The request carries two cookies, and only the one named JSESSIONID is the session
        // cookie.
        WebTestSupport.Response response = filter(request, "DENY");

        assertEquals("DENY", response.headers.get("X-FRAME-OPTIONS"));
        // Exactly one Set-Cookie header is added, so the cookie named other is not sent back.
        assertEquals(1, response.added.stream().filter(each -> each.startsWith("Set-Cookie")).count());
        // The SameSite value after the fixed prefix is left unchecked.
        assertTrue(response.headers.get("Set-Cookie").startsWith("JSESSIONID=abc;path=/;HttpOnly;SameSite="),
                response.headers.get("Set-Cookie"));
    }
}
