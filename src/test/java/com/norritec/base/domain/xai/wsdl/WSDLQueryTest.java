/*
 * Builds the WSDL of inbound web service CM-User through service FWXAIWSDL and checks its parts
 * with XPath. The service runs against an in-memory H2 database in Oracle mode, which the
 * connection URL fills from schema and row scripts. The application context created from it is
 * shut down in the finally block whether or not the assertions pass.
 */
package com.norritec.base.domain.xai.wsdl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.environ.H2Settings;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * The WSDL of an inbound web service as service FWXAIWSDL writes it for the artifact generator:
 * the W3C schema of each operation's business object schema, one SOAP 1.1 document/literal binding
 * and the port at the base address. Web service CM-User (ws/iws-rows.sql) runs business object
 * F1-IDMUser (sql/idm-user-rows.sql) in two operations and business service F1-CheckIWSOpRec in a third.
 */
class WSDLQueryTest {

  @Test
  void inboundWebServiceWsdlHasAnOperationPerRowAndThePortAtTheBaseAddress() throws Exception {
    // INIT runs the four scripts in order, separated by escaped semicolons. DB_CLOSE_DELAY=-1
    // keeps the in-memory database until the JVM ends, so it is not dropped when a connection
    // closes.
    H2Settings.use("jdbc:h2:mem:wsdl;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'"
        + "\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'\\;RUNSCRIPT FROM 'classpath:sql/idm-user-rows.sql'"
        + "\\;RUNSCRIPT FROM 'classpath:ws/iws-rows.sql'");
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      PageHeader header = new PageHeader();
      // The header names the web service and the base address that the port location is built
      // from.
      header.put(WSDLQuery_Gen.STRUCTURE.HEADER.IN_SVC_NAME, "CM-User");
      header.put(WSDLQuery_Gen.STRUCTURE.HEADER.BASE_URL, "http://localhost/webservices");
      RequestContext request = RequestContext.buildSystemRequestContext();
      // readSystem runs the service with the system request context, here set to language ENG.
      request.setLanguageCode("ENG");
      String wsdl = ServiceDispatcherFactory.getServiceDispatcher().readSystem("FWXAIWSDL", header, request)
          .getString(WSDLQuery_Gen.STRUCTURE.WSDL.getName());

      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(wsdl.getBytes(StandardCharsets.UTF_8)));
      XPath xpath = XPathFactory.newInstance().newXPath();
      // Matching by local-name() keeps the checks independent of the namespace prefixes the
      // generator picks.
      assertEquals("http://ouaf.oracle.com/webservices/cm/CM-User",
          xpath.evaluate("/*[local-name()='definitions']/@targetNamespace", document));
      for (String operation : new String[] { "CM-UserRead", "CM-UserUpdate", "CM-UserCheck" }) {
        // The greedy '.*#' removes everything up to the last '#' in soapAction, so only the
        // operation name is compared.
        assertEquals(operation, xpath.evaluate("//*[local-name()='binding']/*[local-name()='operation'][@name='"
            + operation + "']/*[local-name()='operation']/@soapAction", document).replaceFirst(".*#", ""));
      }
      // Three schemas appear in types, one per operation, even though two operations run the same
      // business object.
      assertEquals("3", xpath.evaluate("count(//*[local-name()='types']/*[local-name()='schema'])", document));
      // The port location is the base URL with the service name appended after a slash.
      assertEquals("http://localhost/webservices/CM-User",
          xpath.evaluate("//*[local-name()='port'][@name='CM-UserPort']/*[local-name()='address']/@location", document));
    } finally {
      context.shutdown();
    }
  }
}
