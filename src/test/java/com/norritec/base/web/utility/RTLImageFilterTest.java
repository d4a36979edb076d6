/*
 * Drives RTLImageFilter with a fake servlet context that holds only the listed image variants, a
 * direction cookie, and a chain that notes being reached; the helper returns the path the filter
 * forwarded to, or null.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import com.norritec.shared.context.ApplicationMode;

/**
 * Images under /images/ (as web.xml maps the filter) are served from the right-to-left or fusion
 * variant when the reader's direction or the look asks for one and the application holds it.
 */
class RTLImageFilterTest {

    /**
     * The only paths getResource finds; any other image has no variant.
     */
    private static final List<String> VARIANTS = Arrays.asList("/images/rtl/arrow.gif", "/images/fusion/rtl/arrow.gif");

    /** @return the path forwarded to, or null when the request went down the chain */
    private static String filter(WebTestSupport.Request request, String direction) throws Exception {
        AtomicReference<String> forwarded = new AtomicReference<String>();
        ServletContext context = (ServletContext) Proxy.newProxyInstance(RTLImageFilterTest.class.getClassLoader(),
                new Class<?>[] {ServletContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // A found resource is a file URL for the path; null means the application
                        // does not hold it.
                        case "getResource": return VARIANTS.contains(args[0]) ? new URL("file:" + args[0]) : null;
                        case "getRequestDispatcher":
                            // The dispatcher records the path it was obtained for, the argument of
                            // getRequestDispatcher, when the filter calls any method on it, such
                            // as forward.
                            return (RequestDispatcher) Proxy.newProxyInstance(RTLImageFilterTest.class.getClassLoader(),
                                    new Class<?>[] {RequestDispatcher.class}, (p, m, a) -> {
                                        forwarded.set((String) args[0]);
                                        return null;
                                    });
                        default: return null;
                    }
                });
        RTLImageFilter filter = new RTLImageFilter();
        filter.init(WebTestSupport.filterConfig("RTLImageFilter", context));
        // The direction comes from the SPL-Language-Dir cookie; a fresh Response is used since its
        // content is not checked.
        request.cookies = new Cookie[] {new Cookie("SPL-Language-Dir", direction)};
        AtomicBoolean passed = new AtomicBoolean();
        filter.doFilter(request.asServletRequest(), new WebTestSupport.Response().asServletResponse(), (req, res) -> passed.set(true));
        // Exactly one outcome per request: forwarded and not passed on, or passed on and not
        // forwarded.
        assertEquals(forwarded.get() == null, passed.get());
        return forwarded.get();
    }

    @Test
    void rightToLeftReadersGetTheRightToLeftImageWhereOneExists() throws Exception {
        // The forward path is context relative, so /app/images/arrow.gif maps to
        // /images/rtl/arrow.gif; other.gif has no variant and ltr readers need none.
        assertEquals("/images/rtl/arrow.gif", filter(new WebTestSupport.Request("/app/images/arrow.gif"), "rtl"));
        assertNull(filter(new WebTestSupport.Request("/app/images/other.gif"), "rtl"));
        assertNull(filter(new WebTestSupport.Request("/app/images/arrow.gif"), "ltr"));
    }

    @Test
    void theFusionLookLooksInItsOwnFolders() throws Exception {
        // The look is global, so it is reset in finally.
        ApplicationMode.isFusionLook(true);
        try {
            assertEquals("/images/fusion/rtl/arrow.gif", filter(new WebTestSupport.Request("/app/images/arrow.gif"), "rtl"));
            assertNull(filter(new WebTestSupport.Request("/app/images/arrow.gif"), "ltr"));
        } finally {
            ApplicationMode.isFusionLook(false);
        }
    }

    @Test
    void theForwardedRequestIsNotForwardedAgain() throws Exception {
        WebTestSupport.Request request = new WebTestSupport.Request("/app/images/arrow.gif");

        assertEquals("/images/rtl/arrow.gif", filter(request, "rtl"));
        // The same Request object is reused, so its attributes map keeps reinvokeFlag, set during
        // the forward; seeing it, the filter sends the second call down the chain.
        assertTrue(Boolean.TRUE.equals(request.attributes.get("reinvokeFlag")));
        assertNull(filter(request, "rtl"));
    }
}
