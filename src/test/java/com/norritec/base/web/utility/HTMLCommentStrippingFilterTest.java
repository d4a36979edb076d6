/*
 * Runs HTMLCommentStrippingFilter, initialised from web.xml, over one page per test: the chain
 * stands in for the page, setting a content type and printing the text, and the helper returns
 * what the filter lets through.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

/**
 * Comment stripping of the pages, through the filter as web.xml configures it.
 */
class HTMLCommentStrippingFilterTest {

    private static String filter(String contentType, String page) throws Exception {
        HTMLCommentStrippingFilter filter = new HTMLCommentStrippingFilter();
        filter.init(WebTestSupport.filterConfig("HTMLCommentStrippingFilter"));
        WebTestSupport.Response response = new WebTestSupport.Response();
        filter.doFilter(WebTestSupport.request("http://host/app/page.jsp", false), response.asServletResponse(),
                (req, res) -> {
                    HttpServletResponse httpResponse = (HttpServletResponse) res;
                    httpResponse.setContentType(contentType);
                    httpResponse.getWriter().print(page);
                });
        // The filter must set the content length to the byte size of the body it sends, not of the
        // page it received.
        assertEquals(response.body.size(), response.contentLength);
        return response.bodyText();
    }

    @Test
    void htmlLosesItsCommentsButKeepsConditionalCommentsAndCopyrights() throws Exception {
        String page = "<html><!-- internal note --><head><!--[if IE]><p>ie</p><![endif]-->"
                + "<!-- Copyright (c) 2020 /home/build/src/app/page.jsp --></head>"
                + "<body>text<!-- x --> more</body></html>";

        assertEquals("<html><head><!--[if IE]><p>ie</p><![endif]-->"
                + "<!-- Copyright (c) 2020 page.jsp --></head><body>text more</body></html>",
                filter("text/html; charset=UTF-8", page));
    }

    @Test
    void scriptsLoseTheirJavascriptCommentsButNotTheirStrings() throws Exception {
        String page = "<script type=\"text/javascript\">var a = '<!-- kept -->'; // gone\nvar b = 1; /* gone */</script>";

        assertEquals("<script type=\"text/javascript\">var a = '<!-- kept -->'; \nvar b = 1; </script>",
                filter("text/html", page));
    }

    @Test
    void otherContentIsSentUnchanged() throws Exception {
        String json = "{\"a\": \"<!-- not a comment here -->\"}";

        // Only HTML is rewritten: the same comment text in a JSON body is left alone.
        assertEquals(json, filter("application/json", json));
    }

    @Test
    void anUnterminatedCommentLeavesTheRestOfThePageAsItIs() throws Exception {
        // The closed comment is removed and stripping stops at the open one, which is kept with
        // what follows it.
        assertEquals("<p>a</p><!-- open", filter("text/html", "<!-- x --><p>a</p><!-- open"));
    }
}
