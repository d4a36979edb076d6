/*
 * Checks the web.xml tool Web in two ways. main, run without arguments, prints a descriptor; the
 * test captures it by pointing System.out at a buffer. The second test writes web.xml.resource and
 * then calls readTemplate, addService, addSecurity and write in that order. The written file is
 * then parsed. Both tests parse namespace-aware and query through a context that maps the prefix j
 * to the Java EE namespace.
 */
package com.oracle.ouaf.ws.tools.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * The web.xml tool: its main prints a descriptor with one service, and a web.xml template read
 * from a directory keeps its own entries when a service and the security are added and the result
 * is written.
 */
class WebTest {

    /**
     * Namespace of the web-app root; with namespace-aware parsing, paths only match elements in
     * it.
     */
    private static final String NS = "http://java.sun.com/xml/ns/javaee";

    @TempDir
    Path dir;

    @Test
    void mainPrintsServletMappingAndLegacySecurity() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush and UTF-8 mean everything main printed is in the buffer and decodes correctly
        // when parsed.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Web.main(new String[0]);
        } finally {
            // Restored in finally, so a failing main does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        Document doc = parse(printed.toByteArray());
        XPath xp = xpath();
        assertEquals("2.5", xp.evaluate("/j:web-app/@version", doc));
        // The number is Math.abs("Test".hashCode()): 84·29791 + 101·961 + 115·31 + 116 = 2603186.
        // This is the same rule the second test checks for "cm-Account".
        assertEquals("com.oracle.ouaf.ws.soap11.Test_2603186_Gen",
                xp.evaluate("/j:web-app/j:servlet[j:servlet-name='Test']/j:servlet-class", doc));
        assertEquals("/Test", xp.evaluate("/j:web-app/j:servlet-mapping[j:servlet-name='Test']/j:url-pattern", doc));
        assertEquals("/legacy/*", xp.evaluate("//j:security-constraint/j:web-resource-collection/j:url-pattern", doc));
        assertEquals("cisusers", xp.evaluate("//j:security-constraint/j:auth-constraint/j:role-name", doc));
        assertEquals("BASIC", xp.evaluate("/j:web-app/j:login-config/j:auth-method", doc));
    }

    @Test
    void templateEntriesAreKeptAndServiceIsAppended() throws Exception {
        String template = "<?xml version=\"1.0\"?>\n"
                + "<web-app xmlns=\"" + NS + "\" version=\"2.5\">\n"
                + "  <display-name>IWS</display-name>\n"
                + "  <listener><listener-class>com.oracle.ouaf.ws.startup.Listener</listener-class></listener>\n"
                + "  <servlet><servlet-name>Old</servlet-name><servlet-class>a.Old</servlet-class>"
                + "<init-param><param-name>p</param-name><param-value>v</param-value></init-param></servlet>\n"
                + "</web-app>\n";
        // readTemplate looks for this file name in the directory it is given.
        Files.write(dir.resolve("web.xml.resource"), template.getBytes(StandardCharsets.UTF_8));

        Web web = new Web();
        web.readTemplate(dir.toString());
        web.addService("cm-Account");
        web.addSecurity(true);
        // write is given the directory with a trailing separator, and the file then appears in it
        // as web.xml.
        web.write(dir.toString() + "/");

        Document doc = parse(Files.readAllBytes(dir.resolve("web.xml")));
        XPath xp = xpath();
        assertEquals("IWS", xp.evaluate("/j:web-app/j:display-name", doc));
        assertEquals("com.oracle.ouaf.ws.startup.Listener", xp.evaluate("/j:web-app/j:listener/j:listener-class", doc));
        assertEquals("v", xp.evaluate("/j:web-app/j:servlet[j:servlet-name='Old']/j:init-param/j:param-value", doc));
        // The class name upper-cases the first letter and turns the hyphen into an underscore, so
        // "cm-Account" gives Cm_Account. Then comes the absolute hashCode of the full name, taken
        // with Math.abs because hashCode can be negative, and finally _Gen.
        int hash = Math.abs("cm-Account".hashCode());
        assertEquals("com.oracle.ouaf.ws.soap11.Cm_Account_" + hash + "_Gen",
                xp.evaluate("/j:web-app/j:servlet[j:servlet-name='cm-Account']/j:servlet-class", doc));
        // The added servlet is loaded at startup with order 1.
        assertEquals("1", xp.evaluate("/j:web-app/j:servlet[j:servlet-name='cm-Account']/j:load-on-startup", doc));
        assertEquals("/*", xp.evaluate("//j:security-constraint/j:web-resource-collection/j:url-pattern", doc));
        // The new servlet comes after the template's, in document order.
        assertEquals("cm-Account", xp.evaluate("/j:web-app/j:servlet[2]/j:servlet-name", doc));
    }

    /**
     * Namespace awareness gives elements the namespace the j: paths ask for.
     */
    private static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml));
    }

    private static XPath xpath() {
        XPath xp = XPathFactory.newInstance().newXPath();
        // Every prefix resolves to NS and every URI to "j"; the paths use only j.
        xp.setNamespaceContext(new javax.xml.namespace.NamespaceContext() {
            public String getNamespaceURI(String prefix) {
                return NS;
            }

            public String getPrefix(String uri) {
                return "j";
            }

            public java.util.Iterator<String> getPrefixes(String uri) {
                return java.util.Collections.singletonList("j").iterator();
            }
        });
        return xp;
    }
}
