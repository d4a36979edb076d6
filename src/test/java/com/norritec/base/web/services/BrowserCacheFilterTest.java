/*
 * Runs the filter with its web.xml settings over a script request whose chain sets Cache-Control
 * to no-cache, then checks the header that remains on the response.
 */
package com.norritec.base.web.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.norritec.base.web.utility.WebTestSupport;

/**
 * Static files (scripts, style sheets, images, modules) are cached for the maxAge web.xml gives.
 */
class BrowserCacheFilterTest {

    @Test
    void theResponseIsCachedForTheMaxAgeOfWebXml() throws Exception {
        BrowserCacheFilter filter = new BrowserCacheFilter();
        filter.init(WebTestSupport.filterConfig("BrowserCacheFilter"));
        WebTestSupport.Response response = new WebTestSupport.Response();

        filter.doFilter(new WebTestSupport.Request("/app/js/a.js").asServletRequest(), response.asServletResponse(),
                (req, res) -> ((javax.servlet.http.HttpServletResponse) res).setHeader("Cache-Control", "no-cache"));

        // 86400 seconds is one day; the chain's no-cache is gone, so the filter's value wins over
        // one set downstream.
        assertEquals("max-age=86400", response.headers.get("Cache-Control"));
    }
}
