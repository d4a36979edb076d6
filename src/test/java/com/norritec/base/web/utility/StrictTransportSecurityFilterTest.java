/*
 * Initialises StrictTransportSecurityFilter from web.xml and sends it one secure and one plain
 * request, checking the header and that each request goes down the chain.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

/**
 * The strict transport security header, as the filter is configured in web.xml.
 */
class StrictTransportSecurityFilterTest {

    @Test
    void secureResponsesGetTheHeaderBuiltFromTheConfiguration() throws Exception {
        StrictTransportSecurityFilter filter = new StrictTransportSecurityFilter();
        filter.init(WebTestSupport.filterConfig("StrictTransportSecurityFilter"));
        WebTestSupport.Response response = new WebTestSupport.Response();
        AtomicBoolean passed = new AtomicBoolean();

        // WebTestSupport.request answers isSecure from its flag, so true here marks the request as
        // HTTPS.
        filter.doFilter(WebTestSupport.request("https://host/app/uiPage/x", true), response.asServletResponse(),
                (req, res) -> passed.set(true));

        // The configured age is 31536000 seconds, 365 days of 86400 seconds each, and subdomains
        // are included.
        assertEquals("max-age=31536000; includeSubDomains", response.headers.get("Strict-Transport-Security"));
        assertTrue(passed.get());
    }

    @Test
    void plainHttpResponsesGetNoHeader() throws Exception {
        StrictTransportSecurityFilter filter = new StrictTransportSecurityFilter();
        filter.init(WebTestSupport.filterConfig("StrictTransportSecurityFilter"));
        WebTestSupport.Response response = new WebTestSupport.Response();
        AtomicBoolean passed = new AtomicBoolean();

        // With the flag false the filter adds nothing but still calls the chain.
        filter.doFilter(WebTestSupport.request("http://host/app/uiPage/x", false), response.asServletResponse(),
                (req, res) -> passed.set(true));

        assertFalse(response.headers.containsKey("Strict-Transport-Security"));
        assertTrue(passed.get());
    }
}
