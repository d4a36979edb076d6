/*
 * Runs TopReplaceFilter, initialised from web.xml, over a page printed by the chain, checking the
 * rewritten text and that the content length matches its bytes.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

/**
 * References to the top window are turned into references to the window that holds the
 * application (main), so that pages work inside the portal; web.xml maps the filter to pages.
 */
class TopReplaceFilterTest {

    private static String filter(String page) throws Exception {
        TopReplaceFilter filter = new TopReplaceFilter();
        filter.init(WebTestSupport.filterConfig("TopReplaceFilter"));
        WebTestSupport.Response response = new WebTestSupport.Response();
        filter.doFilter(new WebTestSupport.Request("/app/page.jsp").asServletRequest(), response.asServletResponse(),
                (req, res) -> ((HttpServletResponse) res).getWriter().print(page));
        assertEquals(response.body.size(), response.contentLength);
        return response.bodyText();
    }

    @Test
    void topReferencesBecomeReferencesThroughMain() throws Exception {
        // Case by case: top. becomes main.ouafTop., top.main. becomes main., and a top behind
        // parent or main also becomes ouafTop, parent.top.a turning into parent.main.ouafTop.a.
        assertEquals("<p>main.ouafTop.model.save(); x = main.ouafTop.tabPage.y; f(main.ouafTop.z); main.go(); "
                + "parent.main.ouafTop.a; main.ouafTop.b</p>",
                filter("<p>top.model.save(); x = top.tabPage.y; f(top.z); top.main.go(); parent.top.a; main.top.b</p>"));
    }

    @Test
    void aPageThatDoesNotUseMainGetsItDefinedFromItsParentOrOpener() throws Exception {
        // A page without main gets a script, with CRLF line ends, right after <head> that defines
        // main by calling a function with parent, or with window.opener when the page uses the
        // opener; a page that already uses main is left alone.
        String framed = filter("<html><head></head><body>x</body></html>");
        String popup = filter("<html><head></head><body>window.opener.focus()</body></html>");

        assertTrue(framed.startsWith("<html><head>\r\n<script type=\"text/javascript\">\r\nvar main = function(startWin)"), framed);
        assertTrue(framed.contains("}(parent);\r\n</script>\r\n</head>"), framed);
        assertTrue(popup.contains("}(window.opener);\r\n</script>\r\n</head>"), popup);
        assertEquals("<html><head></head><body>main.x()</body></html>", filter("<html><head></head><body>main.x()</body></html>"));
    }
}
