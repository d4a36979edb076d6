package com.norritec.serviceclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.ejb.service.impl.ServiceBean;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.IOException;
import java.util.function.Function;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A web application outside Tomcat that names the service bean: its service calls go to the bean
 * found under the setting spl.serviceBean.jndi.name, in the bean's own server, which runs them.
 */
class RemoteServiceDispatcherTest {

  /** The service bean's server, with the installation row or without ("true" or "false"). */
  static final class BeanServer implements Function<String, String> {
    @Override
    public String apply(String installed) {
      ApplicationMode.setRunMode(ApplicationRunMode.EJB);
      SystemInfoDatabase.start(Boolean.parseBoolean(installed));
      return null;
    }
  }

  /**
   * Starts a web application outside Tomcat that names the service bean of the given name, as the
   * web tier's start does.
   */
  private static void startWebApplication(String beanName) {
    ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
    ApplicationProperties.putProperty("java.naming.factory.initial", IsolatedProcess.Naming.class.getName());
    ApplicationProperties.putProperty("spl.serviceBean.jndi.name", beanName);
    new ContextFactory().createLightweightContext();
  }

  private static String failure(RuntimeException e) {
    return e.getClass().getName() + ": " + e.getMessage();
  }

  /** What the web tier reads as the system owner, or the failure it gets. */
  static final class SystemOwnerRead implements Function<String, String> {
    @Override
    public String apply(String beanName) {
      startWebApplication(beanName);
      try {
        return WebApplicationContext.getContext().getSystemOwnerString();
      } catch (RuntimeException e) {
        return failure(e);
      }
    }
  }

  /** The failure of a business service call whose request is not XML. */
  static final class MalformedBusinessServiceRequest implements Function<String, String> {
    @Override
    public String apply(String beanName) {
      startWebApplication(beanName);
      try {
        ServiceDispatcherFactory.getServiceDispatcher().executeBS("<request>", "F1-AnyService",
            CreationHelper.getInstance().buildSystemRequestContext(), true);
        return "no failure";
      } catch (RuntimeException e) {
        return failure(e);
      }
    }
  }

  private IsolatedProcess server;
  private IsolatedProcess client;

  @BeforeEach
  void startProcesses() {
    server = new IsolatedProcess();
    client = new IsolatedProcess();
  }

  @AfterEach
  void stopProcesses() throws IOException {
    client.close();
    server.close();
  }

  @Test
  void webTierReadsTheSystemInformationThroughTheServiceBean() throws Exception {
    server.call(BeanServer.class, "true");
    String beanName = server.deploy(ServiceBean.class.getName(), client);

    assertEquals(SystemInfoDatabase.OWNER, client.call(SystemOwnerRead.class, beanName));
  }

  @Test
  void serviceFailureReachesTheCallerAsItself() throws Exception {
    server.call(BeanServer.class, "false");
    String beanName = server.deploy(ServiceBean.class.getName(), client);

    assertEquals(LoggedException.class.getName() + ": Unable to retrieve Installation row",
        client.call(SystemOwnerRead.class, beanName));
  }

  @Test
  void unreachableBeanIsReportedWithTheAction() throws Exception {
    server.call(BeanServer.class, "true");
    String beanName = server.deploy(ServiceBean.class.getName(), client);
    server.close();

    assertEquals(LoggedException.class.getName() + ": Failed READ due to EJBException",
        client.call(SystemOwnerRead.class, beanName));
  }

  @Test
  void businessServiceFailureReachesTheCallerAsItself() throws Exception {
    server.call(BeanServer.class, "true");
    String beanName = server.deploy(ServiceBean.class.getName(), client);

    assertEquals(LoggedException.class.getName() + ": Failed to parse xml String: '<request>'",
        client.call(MalformedBusinessServiceRequest.class, beanName));
  }
}
