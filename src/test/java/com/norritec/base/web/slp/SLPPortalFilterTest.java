/*
 * Runs the filter, set up from its web.xml settings, with a chain that prints a page to the
 * response writer, and returns the text the client receives. The type parameter chooses the
 * handling: portal rewrites the page, query leaves it as is, and a missing type ends in
 * ServletException. The sample body carries a class attribute and the literal text $1, and both
 * must come out in the rewritten page.
 */
package com.norritec.base.web.slp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import com.norritec.base.web.utility.WebTestSupport;

/**
 * Portal and dashboard pages (web.xml puts the filter, enabled, before the Portal servlet) are
 * moved into an ou-portal element that the portal scripts render.
 */
class SLPPortalFilterTest {

    private static final String PAGE = "<html><head><title>t</title></head><body class=\"main\"><div>zones $1</div></body></html>";

    private static String filter(String type) throws Exception {
        return filter(type, PAGE);
    }

    /**
     * What the chain prints reaches the caller only through the filter, so the returned text is
     * the page as the filter leaves it.
     */
    private static String filter(String type, String page) throws Exception {
        SLPPortalFilter filter = new SLPPortalFilter();
        filter.init(WebTestSupport.filterConfig("SLPPortalFilter"));
        WebTestSupport.Request request = new WebTestSupport.Request("/app/Portal");
        request.parameters.put("type", type);
        WebTestSupport.Response response = new WebTestSupport.Response();
        filter.doFilter(request.asServletRequest(), response.asServletResponse(),
                (req, res) -> ((HttpServletResponse) res).getWriter().print(page));
        return response.bodyText();
    }

    @Test
    void thePortalPageBodyMovesIntoAPortalTemplateWithTheBodysAttributes() throws Exception {
        // The head keeps its title and gains the web-components module script with
        // dynamicJS=false; the body's class moves onto ou-portal, and its content, $1 included,
        // goes into the template unchanged.
        String page = filter("portal");

        assertTrue(page.startsWith("<html><head><title>t</title><script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/dynamicJS/"
                + "web-components.oumodule?type=js&dynamicJS=false\" defer=\"true\"></script>\r\n </head>\r\n<body>\r\n"
                + "\r\n<ou-portal data-portalType=\"portal\" class=\"main\">"
                + "<template class=\"portalTemplate\">\r\n<div>zones $1</div>\r\n</template></ou-portal>\r\n"), page);
        // The page ends with a deferred ou-portal.js script just before the closing body tag.
        assertTrue(page.endsWith("ou-portal.js\" defer=\"true\"></script>\r\n\r\n</body>\r\n</html>"), page);
    }

    @Test
    void aPortalResponseWithoutABodyTagPassesUnchanged() throws Exception {
        String fragment = "<div>zones</div>";

        // Without a body tag there is nothing to move, so the fragment comes back exactly as
        // printed.
        assertEquals(fragment, filter("portal", fragment));
    }

    @Test
    void otherPagesPassUnchangedAndARequestWithoutTypeIsRefused() throws Exception {
        assertEquals(PAGE, filter("query"));
        // A request without type is refused: ServletException comes out of doFilter instead of the
        // page passing.
        assertThrows(ServletException.class, () -> filter(null));
    }
}
