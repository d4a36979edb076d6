/*
 * Starts the XAI application context for a servlet context, either at once or after a delay on a
 * background thread. execute makes an instance that keeps the servlet context, sets the web-app
 * run mode with the XAI override properties directory and loads the web settings. On Tomcat it
 * then starts a daemon thread that runs run(): it waits a configurable number of seconds, checks
 * the platform encoding and builds the full default context. Elsewhere it builds a lightweight
 * context at once in the calling thread. Both paths release the shared STARTUP_LATCH after the
 * context is built, so other code can wait on it.
 */
package com.norritec.base.web.startup;

import com.norritec.base.support.context.ContextFactory;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletContext;

public class DeferredXAIStartup implements Runnable {
  /**
   * The count of one means the first countDown opens it for every waiter; further countDown calls
   * have no effect.
   */
  public static final CountDownLatch STARTUP_LATCH = new CountDownLatch(1);

  private static final Logger logger = LoggerFactory.getLogger(DeferredXAIStartup.class);
  private static final int SECONDS_PER_MINUTE = 60;

  private ServletContext servletContext;

  public static void execute(ServletContext aServletContext) {
    DeferredXAIStartup newMe = new DeferredXAIStartup();
    newMe.privateExecute(aServletContext);
  }

  private void privateExecute(ServletContext aServletContext) {
    servletContext = aServletContext;

    SPLWebStartup.initializeApplicationMode(servletContext, "etc/conf/XAIApp/WEB-INF/classes");
    SPLWebStartup.loadWebEnvVariables();

    if (ApplicationMode.isTomcat()) {
      logger.info("Starting thread for deferred XAI application context initialization");
      Thread initialize = new Thread(this);
      // A daemon thread does not keep the JVM running, so a shutdown during the wait is not held
      // up.
      initialize.setDaemon(true);
      initialize.start();
    } else {
      startLightweightContext();
    }
  }

  private void startLightweightContext() {
    long start = logger.infoStart("Initializing XAI application context");
    ContextFactory factory = new ContextFactory();
    factory.createLightweightContext();
    STARTUP_LATCH.countDown();
    logger.infoTime("Done initializing XAI application context", start);
  }

  /** @see java.lang.Runnable#run() */
  public void run() {
    // Wait one minute by default before the XAI application context initialization.
    // The wait time can be changed with the property 'spl.runtime.initialize.waittime'.
    long waitTime = SECONDS_PER_MINUTE;
    String waitTimeString = ApplicationProperties.getNullableProperty(
        "spl.runtime.initialize.waittime");
    if (StringUtilities.notEmptyOrBlank(waitTimeString)) {
      // The property is read as whole seconds, so "30" gives a 30-second wait. A value that is not
      // a number throws NumberFormatException here, which ends the thread before any context is
      // built or the latch is released.
      waitTime = new Long(waitTimeString);
    }

    logger.info("Waiting " + waitTime + " seconds before starting XAI application context "
        + "initialization");
    try {
      TimeUnit.SECONDS.sleep(waitTime);
    } catch (InterruptedException e) {
      // On interrupt no context is built and the latch stays closed, so any thread waiting on it
      // keeps waiting.
      e.printStackTrace();
      return;
    }

    long start = logger.infoStart("Initializing XAI application context");
    SPLWebStartup.validatePlatformEncoding();
    ContextFactory factory = new ContextFactory();
    factory.createDefaultContext();
    STARTUP_LATCH.countDown();
    logger.infoTime("Done initializing XAI application context", start);
  }
}
