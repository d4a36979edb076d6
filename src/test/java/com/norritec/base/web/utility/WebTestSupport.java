package com.norritec.base.web.utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Test support for the web tier: the filter configurations of the shipped web.xml, and simple
 * in-memory requests and responses.
 */
public final class WebTestSupport {

    public static final File WEB_XML = new File("005_base/src/main/webapp/WEB-INF/web.xml");

    private WebTestSupport() {
    }

    public static Document webXml() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(WEB_XML);
    }

    /**
     * @return the configuration web.xml gives the filter of that name
     */
    public static FilterConfig filterConfig(String filterName) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        NodeList filters = webXml().getElementsByTagNameNS("*", "filter");
        boolean found = false;
        for (int i = 0; i < filters.getLength(); i++) {
            Element filter = (Element) filters.item(i);
            if (filterName.equals(text(filter, "filter-name"))) {
                found = true;
                NodeList initParams = filter.getElementsByTagNameNS("*", "init-param");
                for (int j = 0; j < initParams.getLength(); j++) {
                    Element param = (Element) initParams.item(j);
                    params.put(text(param, "param-name"), text(param, "param-value"));
                }
            }
        }
        if (!found) {
            throw new IllegalArgumentException("web.xml has no filter " + filterName);
        }
        return (FilterConfig) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(), new Class<?>[] {FilterConfig.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getInitParameter": return params.get(args[0]);
                        case "getInitParameterNames": return Collections.enumeration(params.keySet());
                        case "getFilterName": return filterName;
                        default: return null;
                    }
                });
    }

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

    static String text(Element parent, String childName) {
        NodeList children = parent.getElementsByTagNameNS("*", childName);
        return children.getLength() == 0 ? null : children.item(0).getTextContent().trim();
    }

    /**
     * A request with a URL, the secure flag and attributes; other calls give null or false.
     */
    public static HttpServletRequest request(String url, boolean secure) {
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
        return (HttpServletRequest) Proxy.newProxyInstance(WebTestSupport.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getHeader": return headers.get(args[0]);
                        case "getParameter": return parameters.get(args[0]);
                        case "getParameterNames": return Collections.enumeration(parameters.keySet());
                        default: return defaultValue(method.getReturnType());
                    }
                });
    }

    /**
     * An in-memory response: its headers, content type, content length and body.
     */
    public static final class Response {
        public final Map<String, String> headers = new HashMap<String, String>();
        public final ByteArrayOutputStream body = new ByteArrayOutputStream();
        public String contentType;
        public int contentLength = -1;

        public HttpServletResponse asServletResponse() {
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
                            case "setHeader":
                            case "addHeader": headers.put((String) args[0], (String) args[1]); return null;
                            case "getHeader": return headers.get(args[0]);
                            case "containsHeader": return headers.containsKey(args[0]);
                            case "setContentType": contentType = (String) args[0]; return null;
                            case "getContentType": return contentType;
                            case "getCharacterEncoding": return "UTF-8";
                            case "setContentLength": contentLength = (Integer) args[0]; return null;
                            case "getOutputStream": return stream;
                            default: return defaultValue(method.getReturnType());
                        }
                    });
        }

        public String bodyText() throws Exception {
            return body.toString("UTF-8");
        }
    }
}
