/*
 * A servlet context listener that starts and stops the main web application. On startup it first
 * sets the run mode, override properties directory, logging and development flags. It then forces
 * the web settings to load, warns on an ASCII platform encoding and builds the application
 * context: the full one on Tomcat, a lightweight one elsewhere. After that it starts the services
 * that depend on the context: global context, COBOL host, page preload, service recording, the RMI
 * registry, JMX connectors and, on Tomcat when enabled, the grid node. On shutdown it stops the
 * grid node, the COBOL host and the JMX connectors, then shuts down the application context and
 * the shared socket thread pool. Its static helpers are also used by the deferred XAI startup.
 */
package com.norritec.base.web.startup;

import com.norritec.base.api.globalContext.GlobalContextHelper;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.support.cobol.host.CobolHostStartup;
import com.norritec.base.support.cobol.host.RmiHelper;
import com.norritec.base.support.cobol.host.SocketThreadPool;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.grid.node.OnlineGridNode;
import com.norritec.base.support.management.JMXConnectorServerContainer;
import com.norritec.base.support.service.capture.RequestRecorder;
import com.norritec.base.web.common.RemoteReadServiceInvoker;
import com.norritec.base.web.common.RemoteServiceInvocationStrategy;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.base.web.dynamicui.TransformServletHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class SPLWebStartup implements ServletContextListener {
  private static Logger logger = LoggerFactory.getLogger(SPLWebStartup.class);
  /**
   * The same instance is started in contextInitialized and stopped in contextDestroyed, so it must
   * not be replaced between the two.
   */
  private final CobolHostStartup cobolHostStartup = new CobolHostStartup();

  /////////////////////////////////////////////////////////////////////////////
  // Class ServletContextListener Implementation
  /////////////////////////////////////////////////////////////////////////////

  /** @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent) */
  public void contextInitialized(ServletContextEvent event) {
    // This must come first: it sets the override properties directory and logging setup that the
    // property reads and log calls below depend on.
    initializeApplicationMode(event.getServletContext(), "etc/conf/root/WEB-INF/classes");

    long start = logger.infoStart("Initializing SPL web application");

    loadWebEnvVariables();
    validatePlatformEncoding();
    initializeApplicationContext();
    // This runs only after initializeApplicationContext, since it passes the web context built
    // there to CreationHelper.
    CreationHelper.getInstance().setContext(WebApplicationContext.getContext());
    if (ApplicationMode.isTomcat()) {
      GlobalContextHelper.initialize();
    }
    RemoteReadServiceInvoker.setStrategy(new RemoteServiceInvocationStrategy());
    cobolHostStartup.startup();
    // Preload runs after the context and COBOL host are up because it queries users through a
    // read-only session. On Tomcat its XSL page preload goes to a daemon thread, so this call can
    // return before the pages are cached.
    PreloadLoginInfo.execute(event.getServletContext());
    enableServiceRecording();
    startRMIRegistry();
    initializeJMXConnectors();
    if (ApplicationMode.isTomcat() && OnlineGridNode.shouldBootGridNode()) {
      OnlineGridNode.startup();
    }

    logger.infoTime("Done initializing SPL web application", start);
  }

  /**
   * A single place where the class TransformServletHelper is used to load env variables before it can be used.
   */
  public static void loadWebEnvVariables() {
    // Reading these static fields forces TransformServletHelper and ServletHelper to initialize
    // their settings. The null check and debug log only use the value that was read.
    Object object = TransformServletHelper.DISABLE_UIPAGE_COMPRESSION;
    object = ServletHelper.MAX_AGE;
    if (object != null) {
      logger.debug("loaded web env variables");
    }
  }

  /**
   * Start a local RMI Registry if we're configured to use one.
   */
  private void startRMIRegistry() {
    String rmiPortStr = ApplicationProperties.getNullableProperty("spl.runtime.management.rmi.port");
    if (rmiPortStr != null) {
      try {
        logger.info("Starting RMI Registry at port:" + rmiPortStr);
        // A port that is not a number makes parseInt throw, and that is caught and logged like a
        // registry failure, so startup goes on without a registry.
        RmiHelper.connectToRegistry(Integer.parseInt(rmiPortStr), true);
      } catch (Exception e) {
        logger.error("Error attempting to start local RMI Registry: " + e);
      }
    }
  }

  /**
   * Initialize JMX Connectors based on JMX Connector URL properties in the container.
   */
  private void initializeJMXConnectors() {
    String[] jmxConnectorURLs = ApplicationProperties.getJMXConnectorURLs();
    // Each URL is tried on its own: an IOException on one is logged and the loop moves to the
    // next. Other exception types are not caught and stop startup.
    for (int i = 0; i < jmxConnectorURLs.length; i++) {
      try {
        logger.info("Attempting to Start JMX Connector at URL:" + jmxConnectorURLs[i]);
        JMXConnectorServerContainer.getInstance().startConnector(jmxConnectorURLs[i]);
      } catch (IOException ex) {
        logger.error("Couldn't start JMX Connector using URL: " + jmxConnectorURLs[i] + "..." + ex);
      }
    }
  }

  /**
   * If we detect that the platform default encoding is ISO646-US (ascii) then we'll write out a warning.
   */
  public static void validatePlatformEncoding() {
    String defaultEncoding = System.getProperty("file.encoding");
    // Only the exact name ISO646-US triggers the warning; any other encoding passes silently.
    if ("ISO646-US".equals(defaultEncoding)) {
      logger.warn("Platform default encoding is ISO646-US (ASCII).  The system will "
          + "not be able to handle extended or unicode characters.");
    }
  }

  public static void initializeApplicationMode(ServletContext servletContext, String overridePropsDir) {
    ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
    ApplicationProperties.setOverridePropsDir(overridePropsDir);
    // The logging override comes after the properties directory is set, so logging picks up the
    // same override location.
    LoggerFactory.overrideLog4JProperties();
    // store the servlet context temp dir (if available) into the application mode
    ApplicationMode.setServletContextTempdir(
        (File) servletContext.getAttribute("javax.servlet.context.tempdir"));

    boolean isDevelopment = ApplicationProperties
        .getNullableBooleanProperty("spl.runtime.options.isDevelopmentMode");

    ApplicationMode.isDevelopment(isDevelopment);

    boolean isFusionLook = ApplicationProperties.getNullableBooleanProperty("spl.runtime.fusionlook");

    ApplicationMode.isFusionLook(isFusionLook);

  }

  /**
   * Activates the capturer of service responses if it is enabled.
   */
  private void enableServiceRecording() {
    String recorderOutputDir = ApplicationProperties.getNullableProperty("spl.runtime.service.recorddir");

    if (recorderOutputDir != null) {
      File outputDir = new File(recorderOutputDir);

      // This checks only that the path exists, not that it is a directory.
      if (!outputDir.exists()) {
        logger.error("Unable to open directory to record service invocations");
      } else {
        ServiceDispatcher.setRequestRecorder(new RequestRecorder(outputDir));
      }
    }
  }

  /** @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent) */
  public void contextDestroyed(ServletContextEvent event) {
    // Shut down the grid node if it was started
    OnlineGridNode.shutdownIfStarted();
    cobolHostStartup.shutdown();
    // Shutdown the JMX Connectors
    logger.info("Shutting Down the JMX Connectors...");
    try {
      JMXConnectorServerContainer.getInstance().stopAllConnectors();
      logger.info("JMX Connectors shutdown successfully");
    } catch (Throwable e) {
      // A failure here is rethrown, so the application context and socket thread pool below are
      // not shut down.
      throw LoggedException.wrap(logger, "Exception shutting down JMX Connectors", e);
    }
    logger.info("Shutting Down the Application Context...");
    try {
      ApplicationContext applicationContext = ContextHolder.getContext();
      if (applicationContext != null && applicationContext.isActive()) {
        applicationContext.shutdown();
      }
      // Unlike XAIWebStartup, the pool is shut down on every container, not just Tomcat.
      SocketThreadPool.shutdownGlobalThreadpool();
      logger.info("Application Context shutdown successfully");
    } catch (Throwable e) {
      throw LoggedException.wrap(logger, "Exception shutting down SPL Application Context", e);
    }
  }

  /* Initialize the application context. */
  public void initializeApplicationContext() {
    ContextFactory factory = new ContextFactory();

    /* Full context on Tomcat, lightweight context otherwise. */
    if (ApplicationMode.isTomcat()) {
      factory.createDefaultContext();
    } else {
      factory.createLightweightContext();
    }
  }
}
