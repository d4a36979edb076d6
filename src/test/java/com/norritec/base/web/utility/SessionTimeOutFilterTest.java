/*
 * Runs SessionTimeOutFilter on a request with a 900 second session and reads back the two cookies
 * it adds, checking that the request still goes down the chain.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

/**
 * The cookies the pages read to warn of the session's end, as web.xml maps the filter to pages.
 */
class SessionTimeOutFilterTest {

    /**
     * Parses a header recorded as "Set-Cookie: NAME=value;path=/app;...": checks the name, a path
     * equal to the context path and no HttpOnly flag, since page scripts read the cookie, then
     * returns the number before the first semicolon.
     */
    private static long cookieValue(String setCookie, String name) {
        assertTrue(setCookie.startsWith("Set-Cookie: " + name + "="), setCookie);
        assertTrue(setCookie.contains(";path=/app;") && !setCookie.contains("HttpOnly"), setCookie);
        return Long.parseLong(setCookie.substring(("Set-Cookie: " + name + "=").length(), setCookie.indexOf(';')));
    }

    @Test
    void theSessionEndsItsMaximumInactiveIntervalAfterTheServerTime() throws Exception {
        SessionTimeOutFilter filter = new SessionTimeOutFilter();
        filter.init(WebTestSupport.filterConfig("SessionTimeOutFilter"));
        WebTestSupport.Request request = new WebTestSupport.Request("/app/Portal");
        request.session = WebTestSupport.session(900);
        WebTestSupport.Response response = new WebTestSupport.Response();
        AtomicBoolean passed = new AtomicBoolean();
        long before = System.currentTimeMillis();

        filter.doFilter(request.asServletRequest(), response.asServletResponse(), (req, res) -> passed.set(true));

        assertEquals(2, response.added.size());
        long serverTime = cookieValue(response.added.get(0), "ORA_OUAF_SERVER_TIME");
        long expiry = cookieValue(response.added.get(1), "ORA_OUAF_SESSION_EXP");
        assertTrue(serverTime >= before && serverTime <= System.currentTimeMillis());
        // 900 seconds times 1000 gives 900000 ms between the two values.
        assertEquals(900_000L, expiry - serverTime);
        assertTrue(passed.get());
    }
}
