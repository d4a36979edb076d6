/*
 * Builds fake servlet API objects with java.lang.reflect.Proxy: each handler answers a few methods
 * from maps or fields and gives a default fitting the return type for the rest. Configurations
 * come from the shipped web.xml, searched by element local name. Request and Response keep their
 * state in public fields, so a test fills the request before the call and reads the response after
 * it; filters and servlets are called directly with the proxies.
 */
package com.norritec.base.web.utility;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Test support for the web tier: the filter configurations of the shipped web.xml, and simple
 * in-memory requests and responses.
 */
public final class WebTestSupport {

    /**
     * A relative path, resolved against the working directory, so tests need the project directory
     * as their working directory.
     */
    public static final File WEB_XML = new File("src/main/webapp/WEB-INF/web.xml");

    private WebTestSupport() {
    }

    /**
     * Namespace awareness is needed because lookups use getElementsByTagNameNS with the *
     * namespace, which matches by local name; a web.xml with or without a namespace declaration is
     * then read alike.
     */
    public static Document webXml() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(WEB_XML);
    }

    /**
     * @return the configuration web.xml gives the filter of that name
     */
    public static FilterConfig filterConfig(String filterName) throws Exception {
        // The filter gets null from getServletContext.
        return filterConfig(filterName, null);
    }

    /**
     * @return the configuration web.xml gives the filter of that name, in the servlet context given
     */
    public static FilterConfig filterConfig(String filterName, ServletContext context) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // Takes every filter element in the document, in document order.
        NodeList filters = webXml().getElementsByTagNameNS("*", "filter");
        boolean found = false;
        for (int i = 0; i < filters.getLength(); i++) {
            Element filter = (Element) filters.item(i);
            if (filterName.equals(text(filter, "filter-name"))) {
                // No break: if several filter elements share the name, their parameters are merged
                // and a later value wins for the same parameter name.
                found = true;
                // Searches the descendants of this filter only, so parameters of other filters are
                // not mixed in.
                NodeList initParams = filter.getElementsByTagNameNS("*", "init-param");
                for (int j = 0; j < initParams.getLength(); j++) {
                    Element param = (Element) initParams.item(j);
                    params.put(text(param, "param-name"), text(param, "param-value"));
                }
            }
        }
        // An unknown filter name fails at once instead of yielding an empty configuration.
        if (!found) {
            throw new IllegalArgumentException("web.xml has no filter " + filterName);
        }
        // The handler answers the four FilterConfig methods from the values built above; any other
        // method gives null.
        return (FilterConfig) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(), new Class<?>[] {FilterConfig.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getInitParameter": return params.get(args[0]);
                        case "getInitParameterNames": return Collections.enumeration(params.keySet());
                        case "getFilterName": return filterName;
                        case "getServletContext": return context;
                        default: return null;
                    }
                });
    }

    /**
     * @return the configuration web.xml gives the servlet of that name, in the servlet context given
     */
    public static ServletConfig servletConfig(String servletName, ServletContext context) throws Exception {
        // Same lookup as filterConfig, but an unknown servlet name is not an error: it yields a
        // configuration with no parameters.
        Map<String, String> params = new HashMap<String, String>();
        NodeList servlets = webXml().getElementsByTagNameNS("*", "servlet");
        for (int i = 0; i < servlets.getLength(); i++) {
            Element servlet = (Element) servlets.item(i);
            if (servletName.equals(text(servlet, "servlet-name"))) {
                NodeList initParams = servlet.getElementsByTagNameNS("*", "init-param");
                for (int j = 0; j < initParams.getLength(); j++) {
                    Element param = (Element) initParams.item(j);
                    params.put(text(param, "param-name"), text(param, "param-value"));
                }
            }
        }
        return (ServletConfig) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(), new Class<?>[] {ServletConfig.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getInitParameter": return params.get(args[0]);
                        case "getInitParameterNames": return Collections.enumeration(params.keySet());
                        case "getServletName": return servletName;
                        case "getServletContext": return context;
                        default: return null;
                    }
                });
    }

    /**
     * The application's servlet context at "/app": the context parameters of web.xml and the
     * resources given (path to content).
     */
    public static ServletContext servletContext(Map<String, String> resources) throws Exception {
        // Only context-param elements are read, with their values trimmed by text.
        Map<String, String> params = new HashMap<String, String>();
        NodeList contextParams = webXml().getElementsByTagNameNS("*", "context-param");
        for (int i = 0; i < contextParams.getLength(); i++) {
            Element param = (Element) contextParams.item(i);
            params.put(text(param, "param-name"), text(param, "param-value"));
        }
        return (ServletContext) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(), new Class<?>[] {ServletContext.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        // Fixed context path, matching the /app prefix the Request URIs use.
                        case "getContextPath": return "/app";
                        case "getInitParameter": return params.get(args[0]);
                        case "getResourceAsStream":
                            // The key is the path exactly as asked for; its content is encoded as
                            // UTF-8 bytes, and an unknown path gives null, as for a missing
                            // resource.
                            String content = resources.get(args[0]);
                            return content == null ? null : new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
                        // Every other method, such as getMimeType or getRealPath, gives the
                        // default for its return type.
                        default: return defaultValue(method.getReturnType());
                    }
                });
    }

    /**
     * A dynamic proxy whose handler returns null for a primitive return type throws
     * NullPointerException, so boolean, int and long methods get false, 0 and 0L; other primitive
     * types are not covered and get null.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return Boolean.FALSE;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }

    /**
     * Finds the first element with that local name anywhere below parent, not only among direct
     * children, and returns its text trimmed of the whitespace web.xml puts around values; null
     * when there is none.
     */
    static String text(Element parent, String childName) {
        NodeList children = parent.getElementsByTagNameNS("*", childName);
        return children.getLength() == 0 ? null : children.item(0).getTextContent().trim();
    }

    /**
     * A request with a URL, the secure flag and attributes; other calls give null or false.
     */
    public static HttpServletRequest request(String url, boolean secure) {
        // Each request has its own attribute map, reachable only through the proxy.
        Map<String, Object> attributes = new HashMap<String, Object>();
        return (HttpServletRequest) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isSecure": return secure;
                        case "getRequestURL": return new StringBuffer(url);
                        case "getRequestURI": return url.replaceFirst("^[a-z]+://[^/]+", "");
                        case "getAttribute": return attributes.get(args[0]);
                        case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                        case "removeAttribute": attributes.remove(args[0]); return null;
                        default: return defaultValue(method.getReturnType());
                    }
                });
    }

    /**
     * A request with headers and parameters (in the order given); other calls give null or false.
     */
    public static HttpServletRequest request(Map<String, String> headers, Map<String, String> parameters) {
        // The maps given are read at each call, not copied, so later changes to them are seen.
        return (HttpServletRequest) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getHeader": return headers.get(args[0]);
                        case "getParameter": return parameters.get(args[0]);
                        // Names come in the iteration order of the map given, so a LinkedHashMap
                        // keeps the order the test put them in.
                        case "getParameterNames": return Collections.enumeration(parameters.keySet());
                        default: return defaultValue(method.getReturnType());
                    }
                });
    }

    /**
     * A session with attributes and the maximum inactive interval given (in seconds).
     */
    public static HttpSession session(int maxInactiveInterval) {
        // A new attribute map per session; methods such as getId fall to the defaults.
        Map<String, Object> attributes = new HashMap<String, Object>();
        return (HttpSession) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(), new Class<?>[] {HttpSession.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAttribute": return attributes.get(args[0]);
                        case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                        case "getMaxInactiveInterval": return maxInactiveInterval;
                        default: return defaultValue(method.getReturnType());
                    }
                });
    }

    /**
     * An in-memory request below the context path "/app": its URI, servlet path, path info, headers,
     * parameters, cookies, attributes and session.
     */
    public static final class Request {
        public final String uri;
        public String servletPath;
        public String pathInfo;
        public final Map<String, String> headers = new HashMap<String, String>();
        public final Map<String, String> parameters = new HashMap<String, String>();
        public final Map<String, Object> attributes = new HashMap<String, Object>();
        public Cookie[] cookies;
        /**
         * Each Request gets its own 1800 second session unless the test replaces it.
         */
        public HttpSession session = session(1800);
        /**
         * When null, asServletRequest builds a context from web.xml with no resources.
         */
        public ServletContext context;

        public Request(String uri) {
            this.uri = uri;
        }

        public HttpServletRequest asServletRequest() {
            // The context is fixed when the proxy is made, while servletPath, pathInfo, cookies
            // and session are read from the fields at each call, so later changes to those are
            // still seen.
            ServletContext context;
            try {
                context = this.context != null ? this.context : servletContext(Collections.<String, String>emptyMap());
            } catch (Exception e) {
                // servletContext declares Exception, which this method does not, so the failure is
                // wrapped as unchecked.
                throw new IllegalStateException(e);
            }
            return (HttpServletRequest) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(),
                    new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getRequestURI": return uri;
                            case "getRequestURL": return new StringBuffer("http://host" + uri);
                            case "getContextPath": return "/app";
                            case "getServletContext": return context;
                            case "getServletPath": return servletPath;
                            case "getPathInfo": return pathInfo;
                            case "getHeader": return headers.get(args[0]);
                            case "getParameter": return parameters.get(args[0]);
                            case "getCookies": return cookies;
                            case "getSession": return session;
                            case "getAttribute": return attributes.get(args[0]);
                            // Attributes go into the public map, so a test can read what the
                            // filter or servlet set, as RTLImageFilterTest does with reinvokeFlag.
                            case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                            default: return defaultValue(method.getReturnType());
                        }
                    });
        }
    }

    /**
     * An in-memory response: its headers, content type, content length and body.
     */
    public static final class Response {
        /**
         * Holds the last value set for each header name.
         */
        public final Map<String, String> headers = new HashMap<String, String>();
        public final ByteArrayOutputStream body = new ByteArrayOutputStream();
        /** Every header added, as "name: value", in order (a header may be added more than once). */
        public final List<String> added = new ArrayList<String>();
        public String contentType;
        /**
         * -1 until setContentLength is called, so a test can tell an unset length from zero.
         */
        public int contentLength = -1;
        /**
         * 200 until setStatus or sendError records another code.
         */
        public int status = 200;
        /**
         * Created on the first getWriter call and then shared by every proxy made from this
         * Response.
         */
        private PrintWriter writer;

        public HttpServletResponse asServletResponse() {
            // Each byte written goes straight into body; isReady is always true and the listener
            // is ignored, since writes never block.
            ServletOutputStream stream = new ServletOutputStream() {
                @Override
                public void write(int b) {
                    body.write(b);
                }

                @Override
                public boolean isReady() {
                    return true;
                }

                @Override
                public void setWriteListener(WriteListener listener) {
                }
            };
            return (HttpServletResponse) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(),
                    new Class<?>[] {HttpServletResponse.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            // So a header added twice, like two Set-Cookie headers, gives two
                            // entries in added but only the last value in headers.
                            case "addHeader": added.add(args[0] + ": " + args[1]); // and set it
                            case "setHeader": headers.put((String) args[0], (String) args[1]); return null;
                            case "getHeader": return headers.get(args[0]);
                            case "containsHeader": return headers.containsKey(args[0]);
                            case "setContentType": contentType = (String) args[0]; return null;
                            case "getContentType": return contentType;
                            // Always UTF-8, the same encoding the writer and bodyText use.
                            case "getCharacterEncoding": return "UTF-8";
                            // Only the int form is recorded; setContentLengthLong falls to the
                            // default and leaves -1.
                            case "setContentLength": contentLength = (Integer) args[0]; return null;
                            case "getOutputStream": return stream;
                            case "getWriter":
                                if (writer == null) {
                                    // The writer buffers through the OutputStreamWriter, so text
                                    // reaches body only on flush; bodyText flushes it.
                                    writer = new PrintWriter(new OutputStreamWriter(stream, "UTF-8"));
                                }
                                return writer;
                            case "setStatus":
                            // Both calls just record the code; a message passed to sendError is
                            // ignored and no body is written.
                            case "sendError": status = (Integer) args[0]; return null;
                            default: return defaultValue(method.getReturnType());
                        }
                    });
        }

        /**
         * Flushes a writer in use first, then decodes all bytes of body as UTF-8.
         */
        public String bodyText() throws Exception {
            if (writer != null) {
                writer.flush();
            }
            return body.toString("UTF-8");
        }
    }
}
