/*
 * Runs JavascriptCommentStrippingFilter, initialised from web.xml, on a .js request whose chain
 * prints a script, and checks what reaches the response.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import com.norritec.shared.context.ApplicationMode;

/**
 * Scripts lose their comments, as web.xml maps the filter to *.js, except in development mode.
 */
class JavascriptCommentStrippingFilterTest {

    /**
     * Each line holds a comment marker inside a string, which must survive, and a real comment,
     * which must go; the newline after the line comment is kept.
     */
    private static final String SCRIPT = "var a = '// kept'; // gone\nvar b = \"/* kept */\"; /* gone */\n";

    private static WebTestSupport.Response filter() throws Exception {
        return filter(SCRIPT);
    }

    private static WebTestSupport.Response filter(String script) throws Exception {
        JavascriptCommentStrippingFilter filter = new JavascriptCommentStrippingFilter();
        filter.init(WebTestSupport.filterConfig("JavascriptCommentStrippingFilter"));
        WebTestSupport.Response response = new WebTestSupport.Response();
        filter.doFilter(new WebTestSupport.Request("/app/js/a.js").asServletRequest(), response.asServletResponse(),
                (req, res) -> ((HttpServletResponse) res).getWriter().print(script));
        return response;
    }

    @Test
    void commentsAreStrippedButNotFromStrings() throws Exception {
        WebTestSupport.Response response = filter();

        assertEquals("var a = '// kept'; \nvar b = \"/* kept */\"; \n", response.bodyText());
        assertEquals(response.body.size(), response.contentLength);
    }

    @Test
    void aStringEndingInAnEscapedBackslashEndsAtItsQuote() throws Exception {
        // The script text is 'c:\\': the backslash escapes a backslash, not the quote, so the
        // string ends at that quote and the later // starts a real comment.
        String script = "var dir = 'c:\\\\', url = 'http://host/'; // gone\n";

        assertEquals("var dir = 'c:\\\\', url = 'http://host/'; \n", filter(script).bodyText());
    }

    @Test
    void developmentModeSendsTheScriptAsWritten() throws Exception {
        // The mode is global, so it is turned off again in finally to leave other tests
        // unaffected.
        ApplicationMode.isDevelopment(true);
        try {
            assertEquals(SCRIPT, filter().bodyText());
        } finally {
            ApplicationMode.isDevelopment(false);
        }
    }
}
