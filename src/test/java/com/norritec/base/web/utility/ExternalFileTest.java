/*
 * Tests the ExternalFile servlet over a temporary directory: servlet() initialises it with
 * web.xml's configuration and a fake context, and get() sends one GET with a path info and an
 * optional If-None-Match tag, the way a browser revalidates a cached file.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norritec.shared.environ.ApplicationProperties;

/**
 * Files of the directory that the application property named in web.xml gives, served at
 * /ExternalFile/name with a weak entity tag.
 */
class ExternalFileTest {

    @TempDir
    Path directory;

    private ExternalFile servlet() throws Exception {
        // Every ServletContext call returns null except getMimeType, which returns text/plain for
        // any name; the content type checked below comes from there.
        ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServletContext.class},
                (proxy, method, args) -> "getMimeType".equals(method.getName()) ? "text/plain" : null);
        javax.servlet.ServletConfig config = WebTestSupport.servletConfig("ExternalFile", context);
        // The init parameter directoryPath holds the name of an application property, not a path;
        // storing the temporary directory under that name before init points the servlet at it.
        ApplicationProperties.putProperty(config.getInitParameter("directoryPath"), directory.toString());
        ExternalFile servlet = new ExternalFile();
        servlet.init(config);
        return servlet;
    }

    private static WebTestSupport.Response get(ExternalFile servlet, String pathInfo, String etag) throws Exception {
        WebTestSupport.Response response = new WebTestSupport.Response();
        WebTestSupport.Request request = new WebTestSupport.Request("/app/ExternalFile" + pathInfo);
        request.pathInfo = pathInfo;
        // A null tag is stored as a null header value, which reads the same as no If-None-Match
        // header.
        request.headers.put("If-None-Match", etag);
        servlet.doGet(request.asServletRequest(), response.asServletResponse());
        return response;
    }

    @Test
    void aFileIsServedWithItsTagAndNotSentAgainWhileTheTagMatches() throws Exception {
        Files.write(directory.resolve("a.txt"), "hello".getBytes(StandardCharsets.UTF_8));
        ExternalFile servlet = servlet();

        WebTestSupport.Response first = get(servlet, "/a.txt", null);
        String etag = first.headers.get("ETag");
        WebTestSupport.Response second = get(servlet, "/a.txt", etag);

        assertEquals("hello", first.bodyText());
        assertEquals("text/plain", first.contentType);
        // The tag is weak and made of the file's size in bytes and its modification time in
        // milliseconds: hello is 5 bytes, so W/"5-" followed by lastModified and a closing quote.
        assertEquals("W/\"5-" + directory.resolve("a.txt").toFile().lastModified() + "\"", etag);
        assertEquals(HttpServletResponse.SC_NOT_MODIFIED, second.status);
        assertEquals(0, second.body.size());
    }

    @Test
    void pathsLeavingTheDirectoryAndMissingFilesAreRefused() throws Exception {
        ExternalFile servlet = servlet();

        assertEquals(HttpServletResponse.SC_BAD_REQUEST, get(servlet, "/../secret.txt", null).status);
        assertEquals(HttpServletResponse.SC_BAD_REQUEST, get(servlet, "/", null).status);
        assertEquals(HttpServletResponse.SC_NOT_FOUND, get(servlet, "/missing.txt", null).status);
    }
}
