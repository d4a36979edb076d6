package com.norritec.serviceclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * A web application that names no service bean runs its services itself: the web tier's read of
 * the system information goes through the local dispatcher to the framework's service dispatcher,
 * which runs the service in a session of its own on the database.
 */
class LocalServiceDispatcherTest {

  /** What the web tier reads as the system owner. */
  static final class WebApplicationWithItsServices implements Function<String, String> {
    @Override
    public String apply(String ignored) {
      ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
      SystemInfoDatabase.start(true);
      return WebApplicationContext.getContext().getSystemOwnerString();
    }
  }

  @Test
  void webTierReadsTheSystemInformationInItsOwnProcess() throws Exception {
    try (IsolatedProcess process = new IsolatedProcess()) {
      assertEquals(SystemInfoDatabase.OWNER, process.call(WebApplicationWithItsServices.class, null));
    }
  }
}
