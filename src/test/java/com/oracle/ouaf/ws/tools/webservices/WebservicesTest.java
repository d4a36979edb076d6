/*
 * Checks the webservices.xml tool Webservices. main, run without arguments, prints one description
 * for a service named Test, captured from System.out. The second test writes
 * webservices.xml.resource and calls readTemplate, addService(owner, name) and write, then checks
 * that the template's content survives next to the new service. QName text in wsdl-port and
 * wsdl-service is split at the colon, and its prefix is resolved on the element, so the tests do
 * not depend on which prefix the tool picks.
 */
package com.oracle.ouaf.ws.tools.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The webservices.xml tool: its main prints a descriptor with one service, and a template read
 * from a directory keeps its descriptions, handler chains included, when a service is added.
 */
class WebservicesTest {

    /**
     * Namespace of the webservices root; with namespace-aware parsing, the j: paths only match
     * elements in it.
     */
    private static final String NS = "http://java.sun.com/xml/ns/javaee";

    @TempDir
    Path dir;

    @Test
    void mainPrintsOneServiceDescription() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush and UTF-8 put all of main's output into the buffer in a form the parser
        // decodes; finally restores System.out.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Webservices.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        Document doc = parse(printed.toByteArray());
        XPath xp = xpath();
        assertEquals("1.2", xp.evaluate("/j:webservices/@version", doc));
        assertEquals("/WEB-INF/wsdl/Test.wsdl", xp.evaluate("//j:webservice-description/j:wsdl-file", doc));
        assertEquals("TestPort", xp.evaluate("//j:port-component/j:port-component-name", doc));
        assertEquals("Test", xp.evaluate("//j:port-component/j:service-impl-bean/j:servlet-link", doc));
        // wsdl-port holds "prefix:TestPort". Resolving the prefix on the element gives a namespace
        // built from owner f1 and the service name Test.
        Element port = (Element) xp.evaluate("//j:port-component/j:wsdl-port", doc, XPathConstants.NODE);
        String[] qname = port.getTextContent().split(":");
        assertEquals("TestPort", qname[1]);
        assertEquals("http://ouaf.oracle.com/webservices/f1/Test", port.lookupNamespaceURI(qname[0]));
    }

    @Test
    void templateIsKeptAndServiceAdded() throws Exception {
        // The prefix a is declared on the root and used only inside the wsdl-port text. Its
        // declaration must therefore survive writing for a:OldPort to resolve, as must the handler
        // chain.
        String template = "<?xml version=\"1.0\"?>\n"
                + "<webservices xmlns=\"" + NS + "\" xmlns:a=\"urn:a\" version=\"1.2\">\n"
                + " <webservice-description>\n"
                + "  <webservice-description-name>Old</webservice-description-name>\n"
                + "  <port-component>\n"
                + "   <port-component-name>OldPort</port-component-name>\n"
                + "   <wsdl-port>a:OldPort</wsdl-port>\n"
                + "   <service-impl-bean><servlet-link>Old</servlet-link></service-impl-bean>\n"
                + "   <handler-chains><handler-chain><handler><handler-name>h</handler-name>"
                + "<handler-class>x.H</handler-class></handler></handler-chain></handler-chains>\n"
                + "  </port-component>\n"
                + " </webservice-description>\n"
                + "</webservices>\n";
        Files.write(dir.resolve("webservices.xml.resource"), template.getBytes(StandardCharsets.UTF_8));

        Webservices webservices = new Webservices();
        webservices.readTemplate(dir.toString());
        webservices.addService("cm", "Account");
        webservices.write(dir.toString() + "/");

        Document doc = parse(Files.readAllBytes(dir.resolve("webservices.xml")));
        XPath xp = xpath();
        // The template's description stays first and the added one follows.
        assertEquals("2", xp.evaluate("count(/j:webservices/j:webservice-description)", doc));
        assertEquals("x.H", xp.evaluate("//j:webservice-description[1]//j:handler/j:handler-class", doc));
        Element oldPort = (Element) xp.evaluate("//j:webservice-description[1]//j:wsdl-port", doc, XPathConstants.NODE);
        assertEquals("urn:a", oldPort.lookupNamespaceURI("a"));
        assertEquals("Account", xp.evaluate("//j:webservice-description[2]/j:webservice-description-name", doc));
        assertEquals("/WEB-INF/wsdl/Account.wsdl", xp.evaluate("//j:webservice-description[2]/j:wsdl-file", doc));
        Element service = (Element) xp.evaluate("//j:webservice-description[2]//j:wsdl-service", doc, XPathConstants.NODE);
        String[] qname = service.getTextContent().split(":");
        assertEquals("AccountService", qname[1]);
        assertEquals("http://ouaf.oracle.com/webservices/cm/Account", service.lookupNamespaceURI(qname[0]));
    }

    /**
     * Namespace awareness is needed both for the j: paths and for lookupNamespaceURI on the QName
     * elements.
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
