/*
 * Serves each request from a new servlet over an in-memory map of path to file text, exposed
 * through a servlet context. A test can change a file between requests and see whether the result
 * changes. Because every request uses a new servlet instance, the module result that is kept
 * between requests outlasts any one servlet. The tests cover joining order, skipped entries,
 * rebuilding on demand, unknown modules and gzip.
 */
package com.norritec.base.web.slp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;

import com.norritec.base.web.utility.WebTestSupport;

/**
 * A *.oumodule request (web.xml maps them to the servlet) gets the files that the module file
 * lists, joined in order and kept until a request asks for them again with dynamicJS=true.
 */
class SLPModuleServletTest {

    /**
     * Shared by every get call within one test; JUnit's default lifecycle creates a new test
     * instance per method, so each test starts with an empty map.
     */
    private final Map<String, String> resources = new HashMap<String, String>();

    /**
     * type picks the content type, with css giving text/css and js giving text/javascript; passing
     * null for dynamicJS or acceptEncoding stores null, which reads as absent.
     */
    private WebTestSupport.Response get(String module, String type, String dynamicJS, String acceptEncoding) throws Exception {
        SLPModuleServlet servlet = new SLPModuleServlet();
        servlet.init(WebTestSupport.servletConfig("SLPModuleServlet", WebTestSupport.servletContext(resources)));
        WebTestSupport.Request request = new WebTestSupport.Request("/app" + module);
        request.servletPath = module;
        request.context = WebTestSupport.servletContext(resources);
        request.parameters.put("type", type);
        request.parameters.put("dynamicJS", dynamicJS);
        request.headers.put("Accept-Encoding", acceptEncoding);
        WebTestSupport.Response response = new WebTestSupport.Response();
        servlet.doGet(request.asServletRequest(), response.asServletResponse());
        return response;
    }

    @Test
    void theModuleJoinsItsFilesInOrderAndIsBuiltAgainOnlyWhenAsked() throws Exception {
        // Paths may be split by newlines or commas, with spaces and a trailing separator;
        // /missing.css has no resource and is skipped. Each file found is followed by \r\n\r\n,
        // giving "a{}\r\n\r\nb{}\r\n\r\n".
        resources.put("/m/styles.oumodule", "/a.css\n/missing.css, /b.css,\n");
        resources.put("/a.css", "a{}");
        resources.put("/b.css", "b{}");

        WebTestSupport.Response first = get("/m/styles.oumodule", "css", null, null);
        resources.put("/a.css", "a{color:red}");
        // /a.css has changed, but this request omits dynamicJS and still receives the kept text;
        // only dynamicJS=true rebuilds it with the new contents.
        WebTestSupport.Response cached = get("/m/styles.oumodule", "css", null, null);
        WebTestSupport.Response rebuilt = get("/m/styles.oumodule", "css", "true", null);

        assertEquals("text/css", first.contentType);
        assertEquals("a{}\r\n\r\nb{}\r\n\r\n", first.bodyText());
        assertEquals(first.body.size(), first.contentLength);
        assertEquals(first.bodyText(), cached.bodyText());
        assertEquals("a{color:red}\r\n\r\nb{}\r\n\r\n", rebuilt.bodyText());
        // An unknown module produces an empty body rather than an error.
        assertEquals("", get("/m/unknown.oumodule", "js", null, null).bodyText());
    }

    @Test
    void aLargeModuleIsSentCompressedToClientsThatAcceptGzip() throws Exception {
        StringBuilder script = new StringBuilder();
        // Lines run "var v0 = 0;\n" to "var v499 = 499;\n": 10 lines of 12 chars, 90 of 14 and 400
        // of 16, which comes to 7780 characters.
        for (int i = 0; i < 500; i++) {
            script.append("var v").append(i).append(" = ").append(i).append(";\n");
        }
        resources.put("/m/large.oumodule", "/large.js");
        resources.put("/large.js", script.toString());

        WebTestSupport.Response plain = get("/m/large.oumodule", "js", null, null);
        // Only a request whose Accept-Encoding lists gzip gets a compressed body; decompressed as
        // UTF-8 it must equal the plain body, and its Content-Length counts the compressed bytes.
        WebTestSupport.Response zipped = get("/m/large.oumodule", "js", null, "gzip, deflate");

        assertEquals("text/javascript", plain.contentType);
        assertNull(plain.headers.get("Content-Encoding"));
        assertEquals("gzip", zipped.headers.get("Content-Encoding"));
        assertEquals(zipped.body.size(), zipped.contentLength);
        ByteArrayOutputStream unzipped = new ByteArrayOutputStream();
        new GZIPInputStream(new ByteArrayInputStream(zipped.body.toByteArray())).transferTo(unzipped);
        assertEquals(plain.bodyText(), unzipped.toString("UTF-8"));
    }
}
