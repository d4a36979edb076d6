/*
 * Runs the SPML router servlet inside the test process, without a container, with the init
 * parameters that web.xml declares for a named servlet. The constructor reads those parameters and
 * hands them to init through a dynamic-proxy ServletConfig. post wraps a SOAP message in proxy
 * request and response objects, calls service, and parses what was written to the response stream.
 * The static helpers pick the SPML response element, DSML attribute values and error messages out
 * of a parsed answer, and systemKeyStore writes a key store for a started application.
 */
package com.norritec.spml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.servlet.ReadListener;
import javax.servlet.ServletConfig;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.openspml.v2.transport.SPMLRouterServlet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An SPML servlet of the web application, set up with the init parameters web.xml gives it, and a
 * caller that POSTs SOAP messages to it and reads the SPML response out of the answer.
 */
public final class SpmlServletClient {

    /**
     * The lookups below find SPML elements in SPML_NS and DSML attr and value elements in DSML_NS.
     * NAMESPACES puts a request's unprefixed elements in the first namespace and its dsml:
     * elements in the second.
     */
    public static final String SPML_NS = "urn:oasis:names:tc:SPML:2:0";
    public static final String DSML_NS = "urn:oasis:names:tc:DSML:2:0:core";
    /** The namespace declarations of a request element. */
    public static final String NAMESPACES = "xmlns='" + SPML_NS + "' xmlns:dsml='" + DSML_NS + "'";

    /**
     * The path is relative to the working directory, so tests must run from the project root for
     * web.xml to be found.
     */
    private static final File WEB_XML = new File("src/main/webapp/WEB-INF/web.xml");

    /**
     * Each client has one servlet, initialised once in the constructor and reused by every post.
     */
    private final SPMLRouterServlet servlet = new SPMLRouterServlet();

    /**
     * @param servletName the servlet's name in web.xml
     */
    public SpmlServletClient(String servletName) throws Exception {
        Map<String, String> params = initParameters(servletName);
        // The proxy answers only three ServletConfig calls; every other method, getServletContext
        // included, returns null.
        servlet.init((ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServletConfig.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // A name that web.xml does not declare gives null, as getInitParameter
                        // does for an unknown parameter.
                        case "getInitParameter": return params.get(args[0]);
                        case "getInitParameterNames": return Collections.enumeration(params.keySet());
                        case "getServletName": return servletName;
                        default: return null;
                    }
                }));
    }

    /**
     * Returns the parameters of the first servlet element whose servlet-name matches, in document
     * order. If a param-name appears twice, the later value overwrites the earlier one.
     */
    private static Map<String, String> initParameters(String servletName) throws Exception {
        Document webXml = parse(new InputSource(WEB_XML.toURI().toString()));
        // The "*" matches servlet elements in any namespace or none, so web.xml is read whether or
        // not it declares a namespace.
        NodeList servlets = webXml.getElementsByTagNameNS("*", "servlet");
        for (int i = 0; i < servlets.getLength(); i++) {
            Element servlet = (Element) servlets.item(i);
            if (servletName.equals(text(servlet, "servlet-name"))) {
                Map<String, String> params = new LinkedHashMap<String, String>();
                NodeList initParams = servlet.getElementsByTagNameNS("*", "init-param");
                for (int j = 0; j < initParams.getLength(); j++) {
                    Element param = (Element) initParams.item(j);
                    params.put(text(param, "param-name"), text(param, "param-value"));
                }
                return params;
            }
        }
        // An unknown servlet name fails when the client is built, not later in post.
        throw new IllegalStateException("web.xml has no servlet " + servletName);
    }

    private static String text(Element parent, String name) {
        // Takes the first descendant with that name and trims its text. If there is no such
        // element, item(0) is null and a NullPointerException follows.
        return parent.getElementsByTagNameNS("*", name).item(0).getTextContent().trim();
    }

    private static Document parse(InputSource source) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The getElementsByTagNameNS lookups in this class only match nodes parsed with namespace
        // awareness.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(source);
    }

    /**
     * POSTs the message to the servlet.
     *
     * @return the SOAP message it answers with
     */
    public Document post(String soapMessage) throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(soapMessage.getBytes(StandardCharsets.UTF_8));
        // Serves the message bytes from memory. isFinished turns true once every byte has been
        // read; the read listener is ignored, so the servlet must read in blocking mode.
        ServletInputStream body = new ServletInputStream() {
            public int read() {
                return in.read();
            }

            public boolean isFinished() {
                return in.available() == 0;
            }

            public boolean isReady() {
                return true;
            }

            public void setReadListener(ReadListener listener) {
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Collects everything the servlet writes. The answer is parsed only after service returns.
        ServletOutputStream answer = new ServletOutputStream() {
            public void write(int b) {
                out.write(b);
            }

            public boolean isReady() {
                return true;
            }

            public void setWriteListener(WriteListener listener) {
            }
        };
        // The request proxy answers only the method, the protocol and the body stream; headers,
        // content type and every other reference-typed call read as null.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getMethod": return "POST";
                        case "getProtocol": return "HTTP/1.1";
                        case "getInputStream": return body;
                        default: return null;
                    }
                });
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletResponse.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getOutputStream": return answer;
                        // isCommitted returns a primitive boolean, so it is answered explicitly; a
                        // null from the default case would fail when the proxy unboxes it.
                        case "isCommitted": return false;
                        default: return null;
                    }
                });
        servlet.service(request, response);
        // Decodes the collected bytes as UTF-8, the same encoding used for the request body.
        return parse(new InputSource(new StringReader(out.toString(StandardCharsets.UTF_8.name()))));
    }

    /**
     * Writes the system key store (an AES key "system"), with which the user change handler signs each
     * new user's security hash, into the folder.
     *
     * @return the settings lines that name it
     */
    public static String systemKeyStore(Path folder) throws Exception {
        // load(null, null) creates an empty in-memory JCEKS store. One 256-bit AES key is then
        // added under the alias system, protected by the store's own password.
        KeyStore store = KeyStore.getInstance("JCEKS");
        store.load(null, null);
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        char[] password = "changeit".toCharArray();
        store.setEntry("system", new KeyStore.SecretKeyEntry(generator.generateKey()),
                new KeyStore.PasswordProtection(password));
        // The key store file and the password file both go in the given folder.
        Path file = folder.resolve("system.jceks");
        try (OutputStream out = Files.newOutputStream(file)) {
            store.store(out, password);
        }
        // Files.writeString returns the path it wrote, so the password file's path goes straight
        // into its settings line. The result is four properties lines: type, file, password file
        // and alias.
        return "com.oracle.ouaf.system.keystore.type=JCEKS\ncom.oracle.ouaf.system.keystore.file=" + file
                + "\ncom.oracle.ouaf.system.keystore.passwordFileName="
                + Files.writeString(folder.resolve("system.pw"), "changeit")
                + "\ncom.oracle.ouaf.system.keystore.alias=system";
    }

    /**
     * @return the SOAP message of an answer's text
     */
    public static Document answer(String text) throws Exception {
        return parse(new InputSource(new StringReader(text)));
    }

    /**
     * @return the SPML response element of the answer, the first element of that name
     */
    public static Element spmlResponse(Document answer, String name) {
        // Searches the whole SOAP answer, not only its Body, and takes the first match. A missing
        // element becomes an AssertionError that names the element, so a test fails with a
        // readable message.
        Element response = (Element) answer.getElementsByTagNameNS(SPML_NS, name).item(0);
        if (response == null) {
            throw new AssertionError("No " + name + " in the answer");
        }
        return response;
    }

    /**
     * @return the values of the DSML attribute of that name in the response's PSO data, or null
     *         when there is no such attribute
     */
    public static List<String> values(Element response, String attributeName) {
        // Scans every DSML attr under the response, and the first one with the matching name wins.
        // Its value texts come back in order and untrimmed. An attribute with no values gives an
        // empty list, which is not the same as null for an absent attribute.
        NodeList attrs = response.getElementsByTagNameNS(DSML_NS, "attr");
        for (int i = 0; i < attrs.getLength(); i++) {
            Element attr = (Element) attrs.item(i);
            if (attributeName.equals(attr.getAttribute("name"))) {
                List<String> values = new ArrayList<String>();
                NodeList valueElements = attr.getElementsByTagNameNS(DSML_NS, "value");
                for (int j = 0; j < valueElements.getLength(); j++) {
                    values.add(valueElements.item(j).getTextContent());
                }
                return values;
            }
        }
        return null;
    }

    /**
     * @return the texts of the response's error messages
     */
    public static List<String> errorMessages(Element response) {
        List<String> messages = new ArrayList<String>();
        // Gives an empty list, not null, when the response has no errorMessage elements.
        NodeList elements = response.getElementsByTagNameNS(SPML_NS, "errorMessage");
        for (int i = 0; i < elements.getLength(); i++) {
            messages.add(elements.item(i).getTextContent());
        }
        return messages;
    }
}
