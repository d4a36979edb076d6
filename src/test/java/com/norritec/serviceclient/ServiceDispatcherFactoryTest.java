package com.norritec.serviceclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * The dispatcher that the factory hands out, chosen once per process from its run mode and the
 * setting that names the service bean.
 */
class ServiceDispatcherFactoryTest {

  /**
   * The class of the dispatcher chosen in a process of the given run mode whose settings name the
   * service bean.
   */
  static final class ChosenDispatcher implements Function<String, String> {
    @Override
    public String apply(String runMode) {
      ApplicationMode.setRunMode(ApplicationRunMode.valueOf(runMode));
      ApplicationProperties.putProperty("spl.serviceBean.jndi.name", "java:global/app/module/ServiceBean");
      return ServiceDispatcherFactory.getServiceDispatcher().getClass().getName();
    }
  }

  private static String chosenIn(ApplicationRunMode mode) throws Exception {
    try (IsolatedProcess process = new IsolatedProcess()) {
      return process.call(ChosenDispatcher.class, mode.name());
    }
  }

  @Test
  void webApplicationNamingTheServiceBeanCallsItRemotely() throws Exception {
    assertEquals(RemoteServiceDispatcher.class.getName(), chosenIn(ApplicationRunMode.WEB_APP));
  }

  @Test
  void serviceBeanRunsTheServicesInItsOwnProcess() throws Exception {
    // The bean's server reads the same settings; were it a client of itself, no call would end.
    assertEquals(LocalServiceDispatcher.class.getName(), chosenIn(ApplicationRunMode.EJB));
  }
}
