package com.oracle.ouaf.ws.startup;

import com.oracle.ouaf.ws.RemoteService;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;
import com.oracle.ouaf.ws.format.xsl.XSLTransformerRepository;
import com.norritec.base.support.management.JMXConnectorServerContainer;
import com.norritec.base.support.management.util.BaseMBeanRegistrar;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Called during web app load-up and shutdown (a servlet context lifecycle listener). Responsible for initializing
 * application-specific context information. Applications will need to add this listener to the web app's deployment
 * descriptor.
 */
public class Listener implements ServletContextListener {

  private static Logger logger = LoggerFactory.getLogger(Listener.class);

  // key used to pull temp dir from servlet context
  private static final String TEMP_DIR = "javax.servlet.context.tempdir";

  public Listener() {
    super();
  }

  @Override
  public void contextDestroyed(ServletContextEvent servletContextEvent) {

    logger.info("Shutting Down the JMX Connectors...");
    try {
      JMXConnectorServerContainer.getInstance().stopAllConnectors();
      logger.info("JMX Connectors shutdown successfully");
    } catch (Throwable e) {
      // A failure stopping the connectors is rethrown, so the closing log line below runs only
      // when they all stopped.
      throw LoggedException.wrap(logger, "Exception shutting down JMX Connectors", e);
    }

    logger.info("Shutting Down the Application Context...");

  }

  @Override
  public void contextInitialized(ServletContextEvent servletContextEvent) {

    // The default context is registered before anything else here, so every later step in this
    // method runs with it in place.
    WSApplicationContext context = WSApplicationContext.getContext();
    WSContextHolder.setDefaultContext(context);

    // run as a web application
    ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);

    // override properties are read from the WEB-INF/classes dir
    ApplicationProperties.setOverridePropsDir("etc/conf/iws/WEB-INF/classes");
    // The override directory is set on the line above, so the log4j override and every property
    // read below come after it.
    LoggerFactory.overrideLog4JProperties(); // override default
                                             // log4j.properties

    ServletContext servletContext = servletContextEvent.getServletContext();
    // Copy servlet container specific temp directory path
    ApplicationMode.setServletContextTempdir((File) servletContext.getAttribute(TEMP_DIR));

    // isDevelopmentMode configuration option

    boolean isDevelopment = ApplicationProperties
        .getNullableBooleanProperty("spl.runtime.options.isDevelopmentMode");
    // Development mode is recorded before the super users, tracing and XSL settings below are
    // read.
    ApplicationMode.isDevelopment(isDevelopment);

    // init super users
    initializeSuperUsers();

    // Grab the data tracing flag
    boolean globalTracing = ApplicationProperties.getNullableBooleanProperty("ouaf.ws.tracing");
    // init global remote data tracing
    RemoteService.setGlobalTracing(globalTracing);

    // intialize the XSLTransformerRepo
    try {
      XSLTransformerRepository.setXslDir(servletContext.getResource("/WEB-INF/xsl/"));
    } catch (Throwable e) {
      String contextPath = servletContext.getContextPath();
      // Startup stops here with the context path in the message when the XSL directory cannot be
      // resolved. The optional override below is never reached.
      throw LoggedException.wrap(logger,
          "Unexpected Exception (invalid /WEB-INF/xsl/ ?) - context: " + contextPath, e);
    }

    // see if an optional an xsl override dir was specified
    String overrideXslDir = ApplicationProperties
        .getNullableProperty("ouaf.ws.xslDirOverride");
    if (overrideXslDir != null) {
      XSLTransformerRepository.setOverrideXslDir(overrideXslDir);
    }

    // warn about ASCII platform default
    String defaultEncoding = System.getProperty("file.encoding");
    // Only this exact encoding name triggers the warning. Other single-byte defaults pass
    // silently.
    if ("ISO646-US".equals(defaultEncoding)) {
      logger
          .warn("Platform default encoding is ISO646-US (ASCII).  The system will not be able to handle extended or unicode characters.");
    }

    //
    // create and start the JMX JMXConnector
    //
    initializeJMXConnectors();

    //
    // Initializes the MXBeans
    //
    BaseMBeanRegistrar.initializeAndRegistrAllMBeans();

  }

  /**
   * Initializes and starts each JMX Connector in the application properties.
   */
  private void initializeJMXConnectors() {
    // Each URL is started on its own. An IOException is logged and the loop moves on, so one bad
    // URL does not block the others or startup.
    String urlStrings[] = ApplicationProperties.getJMXConnectorURLs();
    for (int i = 0; i < urlStrings.length; i++) {
      try {
        logger.info("Attempting to Start JMX Connector at URL:" + urlStrings[i]);
        // The MBeans are registered only after this loop has tried every connector.
        JMXConnectorServerContainer.getInstance().startConnector(urlStrings[i], true);
      } catch (IOException ex) {

        logger.error("Couldn't start JMX Connector using URL: " + urlStrings[i] + "..." + ex);
      }
    }
  }

  /**
   * Initialize super users according to application properties. Will mean anyone
   * using one of these usernames will be treated as superuser.
   */
  private void initializeSuperUsers() {
    String csSuperUsers = ApplicationProperties
        .getNullableProperty("ouaf.ws.superusers");
    if (csSuperUsers != null) {
      Set<String> superUsers = RemoteService.getSuperusers();
      // Entries are trimmed but empty ones are kept. For example, " a , ,b" adds "a", "", "b".
      // Names are only added to the set, never removed.
      String[] superUsersList = csSuperUsers.split(",");
      for (String su : superUsersList) {
        superUsers.add(su.trim());
      }
    }
  }
}
