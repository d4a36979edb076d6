/*
 * Drives XMLEmitter, which collects services through addService, given either as arguments or as a
 * fluent Service builder. generateXML then renders four descriptors into the directory given to
 * the constructor, using Velocity templates on the class path. Velocity is a static singleton, so
 * it is configured once before all tests. Each output file is parsed and checked with XPath.
 */
package com.oracle.ouaf.ws.tools.artifactgen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import com.norritec.shared.logging.OuafVelocityLogger;

import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * The deployment descriptors written for the generated services: application.xml, web.xml,
 * webservices.xml and ejb-jar.xml, from the templates shipped on the class path.
 */
class XMLEmitterTest {

    @TempDir
    Path dir;

    @BeforeAll
    static void initVelocity() {
        // the framework's settings: templates from the class path, strict references, logging
        // through the framework's log
        Velocity.setProperty(RuntimeConstants.RESOURCE_LOADER, "class");
        // The "class" loader named above is bound to ClasspathResourceLoader under a key that
        // begins with that same loader name.
        Velocity.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
        // Strict references make a template that uses a name missing from the emitter's context
        // fail instead of printing the reference as text.
        Velocity.setProperty(RuntimeConstants.RUNTIME_REFERENCES_STRICT, "true");
        Velocity.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM, OuafVelocityLogger.getLogger());
        // Runs once, after every property is set and before any generateXML call.
        Velocity.init();
    }

    @Test
    void descriptorsListEveryServiceWithItsServletAndWsdl() throws Exception {
        XMLEmitter emitter = new XMLEmitter(dir.resolve("gen").toString());
        // The service type picks the servlet class and name. STANDARD goes under
        // com.oracle.ouaf.ws.soap11 with its own name. PAGESERVICE goes under
        // com.oracle.ouaf.ws.pageservice, with "_XLA" added to its servlet name and URL. BUILTIN
        // keeps the full class name it was given.
        emitter.addService("f1", "Account", "Account_12_Gen", XMLEmitter.ServiceType.STANDARD);
        emitter.addService(new XMLEmitter.Service().owner("cm").name("Bill").className("Bill_7_Gen")
                .serviceType(XMLEmitter.ServiceType.PAGESERVICE));
        emitter.addService("f1", "ServiceCatalog", "com.oracle.ouaf.ws.builtin.ics.ServiceCatalogService",
                XMLEmitter.ServiceType.BUILTIN);
        emitter.generateXML();

        XPath xp = XPathFactory.newInstance().newXPath();
        Document web = parse(dir.resolve("gen/web.xml"));
        assertEquals("com.oracle.ouaf.ws.soap11.Account_12_Gen", xp.evaluate("/web-app/servlet[servlet-name='Account']/servlet-class", web));
        assertEquals("com.oracle.ouaf.ws.pageservice.Bill_7_Gen", xp.evaluate("/web-app/servlet[servlet-name='Bill_XLA']/servlet-class", web));
        assertEquals("com.oracle.ouaf.ws.builtin.ics.ServiceCatalogService",
                xp.evaluate("/web-app/servlet[servlet-name='ServiceCatalog']/servlet-class", web));
        assertEquals("/Bill_XLA", xp.evaluate("/web-app/servlet-mapping[servlet-name='Bill_XLA']/url-pattern", web));
        assertEquals("/resources/*", xp.evaluate("/web-app/servlet-mapping[servlet-name='resources']/url-pattern", web));

        Document ws = parse(dir.resolve("gen/webservices.xml"));
        // Descriptions follow the order in which services were added: Account, then Bill with
        // Bill_XLA.wsdl, then ServiceCatalog, which has no wsdl-file element.
        assertEquals("3", xp.evaluate("count(/webservices/webservice-description)", ws));
        assertEquals("/WEB-INF/wsdl/Bill_XLA.wsdl", xp.evaluate("/webservices/webservice-description[2]/wsdl-file", ws));
        assertEquals("Account", xp.evaluate("/webservices/webservice-description[1]//servlet-link", ws));
        assertEquals("0", xp.evaluate("count(/webservices/webservice-description[3]/wsdl-file)", ws));

        Document app = parse(dir.resolve("gen/application.xml"));
        // The context root is fixed whatever services are added.
        assertEquals("/ouaf/webservices/", xp.evaluate("/application/module/web/context-root", app));

        // the runtime's start listener, startup bean and message-driven bean are registered
        assertEquals("com.oracle.ouaf.ws.startup.Listener", xp.evaluate("/web-app/listener/listener-class", web));
        Document ejb = parse(dir.resolve("gen/ejb-jar.xml"));
        // The startup bean is started with the application, and the message-driven bean's
        // xaiCompatible entry is false.
        assertEquals("true", xp.evaluate("//session[ejb-class='com.oracle.ouaf.ws.startup.StartupBean']/init-on-startup", ejb));
        assertEquals("false", xp.evaluate("//message-driven[ejb-class='com.oracle.ouaf.ws.mdb.MessageProcessor']"
                + "/env-entry[env-entry-name='xaiCompatible']/env-entry-value", ejb));
    }

    private static Document parse(Path file) throws Exception {
        // not namespace aware, so the paths above need no prefixes
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Files.newInputStream(file));
    }
}
