/*
 * Copies the build file and two stylesheets from the classpath into a temporary tools folder,
 * writes its settings and starts the deploy tool as a child process. It then starts the EJB
 * container with the same row scripts while the deploy runs. Once the deploy log reports the
 * service deployed and the container is ready, it writes the naming settings and the user file for
 * the web tier. It then starts embedded Tomcat on the generated war and sends four SOAP calls: a
 * read, a check, a check missing its type, and a read with a wrong password. Tomcat is stopped in
 * a finally block and the container is closed by try-with-resources, in that order.
 */
package com.oracle.ouaf.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.host.WebApplicationLauncher;
import com.norritec.ejb.service.EjbContainerProcess;
import com.norritec.ejb.service.ServiceBeanInContainerTest;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;

/**
 * The war of the inbound web services as the README builds and hosts it: IwsDeploy (in a JVM of its
 * own) runs the test build file (ws/build.xml), which generates the endpoint of CM-User (ws/iws-rows.sql)
 * and packages the war; the launcher's Tomcat deploys it with the BASIC login of its web.xml and the
 * settings that name the service bean, which runs in the EJB container. The endpoint answers the
 * business object's read and the business service's result from the bean's database, and the
 * framework's fault for a request without a required element.
 */
class GeneratedWebServicesTest {

  private static final String NAMESPACE = "http://ouaf.oracle.com/webservices/cm/CM-User";

  @Test
  void generatedEndpointAnswersThroughTheServiceBean() throws Exception {
    Path folder = Files.createTempDirectory("iws-war");
    // createDirectories returns tools/conf, so its parent is the tools folder that receives the
    // copies.
    Path tools = Files.createDirectories(folder.resolve("tools/conf")).getParent();
    for (String each : new String[] {"build.xml", "web.xsl", "sun-jaxws.xsl"}) {
      try (InputStream in = getClass().getResourceAsStream("/ws/" + each)) {
        Files.copy(in, tools.resolve(each));
      }
    }
    // The deploy settings are the bean settings with the database URL's mem:bean changed to
    // mem:iws, plus the folders for generated sources and xsd files, the build file and the
    // deploying user.
    Files.writeString(tools.resolve("conf/spl.properties"), String.join("\n",
        ServiceBeanInContainerTest.beanSettings("sql/idm-user-rows.sql", "ws/iws-rows.sql")).replace("mem:bean", "mem:iws")
        + "\nouaf.ws.tools.artifact.generated.sourcedir=" + tools.resolve("out")
        + "\ncom.oracle.ouaf.xsd.dir=" + Files.createDirectories(tools.resolve("xsd"))
        + "\nouaf.ws.tools.artifact.generated.buildfile=" + tools.resolve("build.xml")
        + "\nouaf.ws.deploy.user=SYSUSER\n");
    // The conf folder leads the class path so the deploy tool finds the spl.properties just
    // written; the --add-opens flags open java.lang and java.util to reflective access from
    // unnamed modules, and all output goes to deploy.log in the tools folder, which is also the
    // working directory.
    Process deploy = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "--add-opens=java.base/java.lang=ALL-UNNAMED", "--add-opens=java.base/java.util=ALL-UNNAMED",
        "-Dorg.apache.logging.log4j.level=INFO", "-cp", tools.resolve("conf") + File.pathSeparator
            + System.getProperty("java.class.path"), IwsDeploy.class.getName())
        .directory(tools.toFile()).redirectErrorStream(true).redirectOutput(tools.resolve("deploy.log").toFile()).start();

    try (EjbContainerProcess bean = new EjbContainerProcess(Files.createDirectories(folder.resolve("bean")),
        ServiceBeanInContainerTest.buildClasses(),
        ServiceBeanInContainerTest.beanSettings("sql/idm-user-rows.sql", "ws/iws-rows.sql"))) {
      // The deploy must finish within three minutes, and its log must report one service deployed
      // and none failed.
      assertTrue(deploy.waitFor(3, TimeUnit.MINUTES));
      assertTrue(Files.readString(tools.resolve("deploy.log")).contains("1 services processed: 1 deployed, 0 failed"),
          "see " + tools.resolve("deploy.log"));
      bean.awaitReady();

      Path conf = Files.createDirectories(folder.resolve("web/conf"));
      // The web application finds the service bean through remote JNDI at the container's ejbd
      // port, under the ServiceBeanRemote name.
      Files.writeString(conf.resolve("spl.properties"),
          "java.naming.factory.initial=org.apache.openejb.client.RemoteInitialContextFactory\n"
              + "java.naming.provider.url=ejbd://localhost:" + bean.port() + "\n"
              + "spl.serviceBean.jndi.name=ServiceBeanRemote\n");
      Files.writeString(conf.resolve("tomcat-users.xml"), "<tomcat-users><role rolename=\"cisusers\"/>"
          + "<user username=\"SYSUSER\" password=\"sysuser00\" roles=\"cisusers\"/></tomcat-users>");
      // catalina.base points at the web folder, whose conf folder holds the user file written
      // above.
      System.setProperty("catalina.base", conf.getParent().toString());
      Tomcat tomcat = WebApplicationLauncher.create(0, tools.resolve("deployed/Webservices.war").toFile());
      // A parent class loader over the conf folder puts that spl.properties on the web
      // application's class path.
      tomcat.getServer().setParentClassLoader(new URLClassLoader(new URL[] {conf.toUri().toURL()},
          getClass().getClassLoader()));
      tomcat.start();
      try {
        int port = tomcat.getConnector().getLocalPort();
        String user = soap(port, "sysuser00", "CM-UserRead", "<cm:userId>SYSUSER</cm:userId>");
        assertTrue(user.contains("<ouaf:firstName>System</ouaf:firstName>"), user);
        String check = soap(port, "sysuser00", "CM-UserCheck",
            "<cm:schemaName>F1-IDMUser</cm:schemaName><cm:schemaType>F1BO</cm:schemaType>");
        assertTrue(check.contains("<ouaf:haveIWSOperationRec>true</ouaf:haveIWSOperationRec>"), check);
        String fault = soap(port, "sysuser00", "CM-UserCheck", "<cm:schemaName>F1-IDMUser</cm:schemaName>");
        assertTrue(fault.contains("<ResponseCode>1853</ResponseCode><ResponseText>Schema type is required</ResponseText>"),
            fault);
        // A wrong password is refused with 401.
        assertEquals("401", soap(port, "wrong", "CM-UserRead", "<cm:userId>SYSUSER</cm:userId>"));
      } finally {
        tomcat.stop();
        tomcat.destroy();
      }
    }
  }

  /** The answer of a SOAP request of user SYSUSER with the password, or the status when it is refused. */
  private static String soap(int port, String password, String operation, String elements) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/CM-User").openConnection();
    connection.setRequestProperty("Authorization", "Basic "
        + Base64.getEncoder().encodeToString(("SYSUSER:" + password).getBytes(StandardCharsets.UTF_8)));
    connection.setRequestProperty("Content-Type", "text/xml");
    connection.setRequestProperty("SOAPAction", "\"" + NAMESPACE + "#" + operation + "\"");
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:cm=\""
          + NAMESPACE + "\"><soapenv:Body><cm:" + operation + ">" + elements + "</cm:" + operation
          + "></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8));
    }
    // 401 is returned as a plain marker; for other statuses of 400 and above, the body is read
    // from the error stream because HttpURLConnection's input stream throws for them, which is how
    // SOAP faults are read.
    int status = connection.getResponseCode();
    if (status == 401) {
      return "401";
    }
    try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
