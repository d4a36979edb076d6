package com.oracle.ouaf.ws.soap11;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.host.WebApplicationLauncher;
import com.norritec.ejb.service.EjbContainerProcess;
import com.norritec.ejb.service.ServiceBeanInContainerTest;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;

/**
 * The inbound web service CM-User (rows ws/iws-rows.sql, business object F1-IDMUser) generated and
 * deployed by IwsDeploy with the build file ws/build.xml, as the README runs it, then served in
 * the servlet container (this JVM, through the launcher) as a client of the service bean in its
 * EJB container: a SOAP request answers with the user, one the business object cannot take with a
 * SOAP fault.
 */
class InboundWebServiceEndpointTest {

  private static final String ENVELOPE = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
      + " xmlns:cm=\"http://ouaf.oracle.com/webservices/cm/CM-User\"><soapenv:Body>%s</soapenv:Body></soapenv:Envelope>";

  @Test
  void deployedEndpointAnswersThroughTheServiceBean() throws Exception {
    Path folder = Files.createTempDirectory("iws-endpoint");
    System.setProperty("SPLEBASE", folder.toString());
    Path tools = Files.createDirectories(folder.resolve("iws-tools/conf"));
    for (String each : new String[] { "build.xml", "web.xsl", "sun-jaxws.xsl" }) {
      Files.copy(Paths.get(getClass().getResource("/ws/" + each).toURI()), tools.getParent().resolve(each));
    }
    List<String> settings = new ArrayList<>(ServiceBeanInContainerTest.beanSettings("sql/idm-user-rows.sql", "ws/iws-rows.sql"));
    settings.set(1, settings.get(1).replace("jdbc:h2:mem:bean", "jdbc:h2:mem:iws"));
    settings.addAll(Arrays.asList("ouaf.ws.tools.artifact.generated.sourcedir=" + folder.resolve("iws-tools/out"),
        "com.oracle.ouaf.xsd.dir=" + Files.createDirectories(folder.resolve("iws-tools/xsd")),
        "ouaf.ws.tools.artifact.generated.buildfile=" + tools.getParent().resolve("build.xml"),
        "ouaf.ws.deploy.user=SYSUSER"));
    Files.write(tools.resolve("spl.properties"), settings, StandardCharsets.ISO_8859_1);

    Process deploy = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "--add-opens=java.base/java.lang=ALL-UNNAMED", "--add-opens=java.base/java.util=ALL-UNNAMED",
        "-Dorg.apache.logging.log4j.level=INFO",
        "-cp", tools + File.pathSeparator + System.getProperty("java.class.path"), "com.oracle.ouaf.ws.IwsDeploy")
        .directory(folder.toFile()).redirectErrorStream(true).redirectOutput(folder.resolve("deploy.log").toFile()).start();
    assertTrue(deploy.waitFor(5, TimeUnit.MINUTES));
    String log = new String(Files.readAllBytes(folder.resolve("deploy.log")), StandardCharsets.UTF_8);
    assertTrue(log.contains("1 services processed: 1 deployed, 0 failed"), "see " + folder.resolve("deploy.log"));

    try (EjbContainerProcess bean = new EjbContainerProcess(Files.createDirectories(folder.resolve("bean")),
        ServiceBeanInContainerTest.buildClasses(),
        ServiceBeanInContainerTest.beanSettings("sql/idm-user-rows.sql", "ws/iws-rows.sql")).awaitReady()) {
      // the web services' own settings: etc/conf/iws/WEB-INF/classes/spl.properties of SPLEBASE (startup.Listener)
      Files.write(Files.createDirectories(folder.resolve("etc/conf/iws/WEB-INF/classes")).resolve("spl.properties"),
          Arrays.asList("java.naming.factory.initial=org.apache.openejb.client.RemoteInitialContextFactory",
              "java.naming.provider.url=ejbd://localhost:" + bean.port(), "spl.serviceBean.jndi.name=ServiceBeanRemote"),
          StandardCharsets.ISO_8859_1);
      Path base = Files.createDirectories(folder.resolve("tomcat/conf"));
      Files.write(base.resolve("tomcat-users.xml"), Arrays.asList(
          "<tomcat-users><user username=\"SYSUSER\" password=\"sysuser00\" roles=\"cisusers\"/></tomcat-users>"));
      System.setProperty("catalina.base", base.getParent().toString());
      Tomcat tomcat = WebApplicationLauncher.create(0, folder.resolve("iws-tools/deployed/Webservices.war").toFile());
      tomcat.start();
      try {
        String url = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/CM-User";
        String user = post(url, "<cm:CM-UserRead><cm:userId>SYSUSER</cm:userId></cm:CM-UserRead>");
        assertTrue(user.contains("<ouaf:firstName>System</ouaf:firstName>"), user);
        String fault = post(url, "<cm:CM-UserUpdate><cm:userId>SYSUSER</cm:userId>"
            + "<cm:toDoEntriesAge1>abc</cm:toDoEntriesAge1></cm:CM-UserUpdate>");
        assertTrue(fault.contains("<faultcode>SOAP-ENV:Client</faultcode>") && fault.contains("For input string"), fault);
      } finally {
        tomcat.stop();
        tomcat.destroy();
      }
    }
  }

  private static String post(String url, String body) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    connection.setRequestProperty("Authorization",
        "Basic " + Base64.getEncoder().encodeToString("SYSUSER:sysuser00".getBytes(StandardCharsets.UTF_8)));
    try (OutputStream out = connection.getOutputStream()) {
      out.write(String.format(ENVELOPE, body).getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
