package com.norritec.ejb.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.ejb.service.impl.ServiceBean;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The service bean deployed in the EJB container (OpenEJB, started by the launcher in a JVM of its
 * own, as the README runs it) starts its context; this JVM is the service client: a web
 * application outside Tomcat whose settings name the bean, so ServiceDispatcherFactory hands it
 * the remote dispatcher.
 */
public class ServiceBeanInContainerTest {

  /**
   * The settings of the bean's process, as in the README: the database, made by the schema, the
   * start rows and the given scripts of the class path.
   */
  public static List<String> beanSettings(String... scripts) {
    StringBuilder url = new StringBuilder("hibernate.connection.url=jdbc:h2:mem:bean;MODE=Oracle;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'");
    for (String script : scripts) {
      url.append("\\\\;RUNSCRIPT FROM 'classpath:").append(script).append("'");
    }
    return Arrays.asList("hibernate.connection.driver_class=org.h2.Driver", url.toString(),
        "hibernate.connection.username=sa", "hibernate.connection.password=",
        "hibernate.dialect=org.hibernate.dialect.Oracle10gDialect",
        "com.oracle.ouaf.system.database.disableTagging=true");
  }

  private static EjbContainerProcess container;

  @BeforeAll
  static void deployTheBeanAndStartTheClient() throws Exception {
    container = new EjbContainerProcess(Files.createTempDirectory("service-bean"), buildClasses(), beanSettings())
        .awaitReady();
    assertTrue(container.output().contains("Done initializing ServiceBean"));
    startClient(container.port());
  }

  /** The build's classes folder, the module that holds the service bean. */
  public static String buildClasses() throws Exception {
    return Paths.get(ServiceBean.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
  }

  /** This JVM as the service client: a web application outside Tomcat whose settings name the bean. */
  public static void startClient(int port) {
    ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
    ApplicationProperties.putProperty("java.naming.factory.initial", "org.apache.openejb.client.RemoteInitialContextFactory");
    ApplicationProperties.putProperty("java.naming.provider.url", "ejbd://localhost:" + port);
    ApplicationProperties.putProperty("spl.serviceBean.jndi.name", "ServiceBeanRemote");
    new ContextFactory().createLightweightContext();
  }

  @AfterAll
  static void stopTheContainer() throws Exception {
    if (container != null) {
      container.close();
    }
  }

  public static RequestContext request() {
    RequestContext request = RequestContext.buildSystemRequestContext();
    request.setUserId("SYSUSER");
    request.setLanguageCode("ENG");
    return request;
  }

  @Test
  void clientReadsAndChangesAUserThroughTheBean() {
    IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
    assertEquals("RemoteServiceDispatcher", dispatcher.getClass().getSimpleName());
    PageHeader header = new PageHeader();
    header.put("USER_ID", "SYSUSER");

    IPageBody user = dispatcher.read("CILTUSEP", header, request());
    assertEquals("System", user.getString("FIRST_NAME"));
    user.put("FIRST_NAME", "Sys");
    dispatcher.change("CILTUSEP", user, request());

    assertEquals("Sys", dispatcher.read("CILTUSEP", header, request()).getString("FIRST_NAME"));

    // a user changed twice keeps its blank security hash, which the web services' caller lookup reads
    user = dispatcher.read("CILTUSEP", header, request());
    user.put("FIRST_NAME", "Syst");
    dispatcher.change("CILTUSEP", user, request());
    header.put("F1_IS_EXTUSER_SW", Boolean.TRUE);
    assertEquals(" ", ((IListBody) dispatcher.read("F1-GetUserSecProfile", header, request())
        .getList("USR_PROFILE_DETAILS").getListBodies().get(0)).getString("F1_SECURITY_HASH"));
  }

  @Test
  void serviceThatDoesNotExistAnswersWithTheFrameworksMessage() {
    LoggedException e = assertThrows(LoggedException.class, () -> ServiceDispatcherFactory.getServiceDispatcher()
        .read("NOSUCHSVC", new PageHeader(), request()));
    assertEquals("Unable to instantiate COBOL copybook 'CICZSTAT'", e.getMessage());
  }
}
