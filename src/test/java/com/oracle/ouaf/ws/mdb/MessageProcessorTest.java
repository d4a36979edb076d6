/*
 * Runs the inbound web services message-driven bean end to end in two container processes. The
 * artifact generator writes ejb-jar.xml into a temporary folder, and the file is copied into a
 * module's META-INF. The first container hosts the service bean with the test rows. The second
 * deploys that module, finds the service bean by remote JNDI and starts an embedded broker on a
 * free port. A SOAP request sent to the queue should change a user's first name, and the test
 * polls the service bean until the change appears.
 */
package com.oracle.ouaf.ws.mdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.PageHeader;
import com.norritec.ejb.service.EjbContainerProcess;
import com.norritec.ejb.service.ServiceBeanInContainerTest;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.environ.ApplicationProperties;
import com.oracle.ouaf.ws.tools.artifactgen.XMLEmitter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.jms.Connection;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.jupiter.api.Test;

/**
 * The inbound web services' message-driven bean deployed in the EJB container with an ActiveMQ
 * broker, from the ejb-jar.xml that the artifact generator writes; its process reaches the
 * services through the service bean in a second container. A request message for the inbound web
 * service CM-User (test rows ws/iws-rows.sql, business object F1-IDMUser) changes a user.
 */
class MessageProcessorTest {

  @Test
  void requestMessageChangesAUserThroughTheServiceBean() throws Exception {
    Path folder = Files.createTempDirectory("iws-mdb");
    // The property tells XMLEmitter where to write, and the ejb-jar.xml it produces is read from
    // that generated folder.
    ApplicationProperties.putProperty("ouaf.ws.tools.artifact.generated.sourcedir", folder.resolve("generated").toString());
    XMLEmitter.main(new String[0]);
    Path module = Files.createDirectories(folder.resolve("iws/META-INF"));
    Files.copy(folder.resolve("generated/ejb-jar.xml"), module.resolve("ejb-jar.xml"));
    // The port is picked once so that the embedded broker and this test's own JMS client use the
    // same address.
    int broker = EjbContainerProcess.freePort();

    // Both processes are closed by try-with-resources in reverse order of declaration, so the
    // message-driven bean container stops before the service bean container. The second container
    // deploys folder/iws, which is the parent of the META-INF that holds the copied descriptor. It
    // reaches the first container through bean.port(). Its broker listens on TCP without JMX or
    // persistence, and the resource adapter joins that broker in the same VM with create=false
    // rather than creating another one.
    try (EjbContainerProcess bean = new EjbContainerProcess(Files.createDirectories(folder.resolve("bean")),
        ServiceBeanInContainerTest.buildClasses(),
        ServiceBeanInContainerTest.beanSettings("sql/idm-user-rows.sql", "ws/iws-rows.sql"));
        EjbContainerProcess iws = new EjbContainerProcess(Files.createDirectories(folder.resolve("mdb")),
            module.getParent().toString(),
            Arrays.asList("java.naming.factory.initial=org.apache.openejb.client.RemoteInitialContextFactory",
                "java.naming.provider.url=ejbd://localhost:" + bean.port(),
                "spl.serviceBean.jndi.name=ServiceBeanRemote", "ouaf.ws.defaultUser=SYSUSER"),
            "-Dopenejb.classloader.forced-skip=org.apache.logging",
            "-DDefault JMS Resource Adapter.BrokerXmlConfig=broker:(tcp://localhost:" + broker
                + ")?useJmx=false&persistent=false",
            "-DDefault JMS Resource Adapter.ServerUrl=vm://localhost?create=false")) {
      // Both containers must be ready before their output is checked and before the message is
      // sent.
      bean.awaitReady();
      iws.awaitReady();
      assertTrue(iws.output().contains("IWS Application Context initialized"));

      // The test reaches the broker from outside the container over TCP on the port chosen above.
      Connection connection = new ActiveMQConnectionFactory("tcp://localhost:" + broker).createConnection();
      try {
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        TextMessage request = session.createTextMessage(
            "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<CM-UserUpdate><userId>SYSUSER</userId><firstName>Jms</firstName></CM-UserUpdate>"
                + "</soapenv:Body></soapenv:Envelope>");
        // The SOAPJMS_targetService property names the inbound web service, CM-User, that should
        // handle the envelope.
        request.setStringProperty("SOAPJMS_targetService", "CM-User");
        session.createProducer(session.createQueue("MessageProcessor")).send(request);
      } finally {
        // The connection is closed in finally, even if creating or sending the message fails.
        connection.close();
      }

      // The test's own dispatcher is pointed at the service bean container so it can read the user
      // afterwards.
      ServiceBeanInContainerTest.startClient(bean.port());
      PageHeader header = new PageHeader();
      header.put("USER_ID", "SYSUSER");
      String firstName = null;
      // The message is processed asynchronously, so the user is read every 500 ms, at most 60
      // times (about 30 seconds). The loop stops as soon as the first name reads Jms.
      for (int i = 0; i < 60 && !"Jms".equals(firstName); i++) {
        Thread.sleep(500);
        firstName = ServiceDispatcherFactory.getServiceDispatcher()
            .read("CILTUSEP", header, ServiceBeanInContainerTest.request()).getString("FIRST_NAME");
      }
      // On failure the assertion message points to the second container's log.
      assertEquals("Jms", firstName, "see " + iws.log());
      assertTrue(iws.output().contains("End JMS"));
    }
  }
}
