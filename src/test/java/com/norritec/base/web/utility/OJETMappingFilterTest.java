/*
 * Runs OJETMappingFilter, initialised from web.xml, over a fixed page for a given request URI and
 * debug parameter, and checks both the rewritten text and that the content length matches it.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

/**
 * Pages that name the older releases of the UI toolkit are pointed at the release shipped, as
 * web.xml enables the filter for pages.
 */
class OJETMappingFilterTest {

    /**
     * Names knockout 3.4.0 and the v1.2.0 minified core, the older paths the filter rewrites.
     */
    private static final String PAGE = "<script src=\"ojet/js/libs/knockout/knockout-3.4.0.js\"></script>"
            + "<script src=\"ojet/js/libs/oj/v1.2.0/min/ojcore.js\"></script>";

    /**
     * A null debug leaves the parameter absent.
     */
    private static String filter(String uri, String debug) throws Exception {
        OJETMappingFilter filter = new OJETMappingFilter();
        filter.init(WebTestSupport.filterConfig("OJETMappingFilter"));
        WebTestSupport.Request request = new WebTestSupport.Request(uri);
        request.parameters.put("debug", debug);
        WebTestSupport.Response response = new WebTestSupport.Response();
        filter.doFilter(request.asServletRequest(), response.asServletResponse(),
                (req, res) -> ((HttpServletResponse) res).getWriter().print(PAGE));
        assertEquals(response.body.size(), response.contentLength);
        return response.bodyText();
    }

    @Test
    void olderPathsOfPagesAreRewrittenAndDebugSwitchesToTheDebugBuild() throws Exception {
        assertEquals("<script src=\"ojet/js/libs/knockout/knockout-3.5.1.js\"></script>"
                + "<script src=\"ojet/js/libs/oj/13.1.2/min/ojcore.js\"></script>", filter("/app/page.jsp", null));
        // debug=true also swaps the min folder for debug, while knockout is mapped the same way.
        assertEquals("<script src=\"ojet/js/libs/knockout/knockout-3.5.1.js\"></script>"
                + "<script src=\"ojet/js/libs/oj/13.1.2/debug/ojcore.js\"></script>", filter("/app/page.jsp", "true"));
    }

    @Test
    void uiPagesKeepTheirPaths() throws Exception {
        // Under /uiPage/ the page is sent exactly as printed.
        assertEquals(PAGE, filter("/app/uiPage/x", null));
    }
}
