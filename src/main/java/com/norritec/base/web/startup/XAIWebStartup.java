/*
 * A servlet context listener for the XAI application. Startup is handed to DeferredXAIStartup,
 * which may build the context on a delayed background thread. Shutdown stops the application
 * context if one is active and, on Tomcat only, the shared socket thread pool.
 */
package com.norritec.base.web.startup;

import com.norritec.base.support.cobol.host.SocketThreadPool;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class XAIWebStartup implements ServletContextListener {
  /**
   * The logger is created for SPLWebStartup, so these messages are logged under that class's name.
   */
  private static Logger logger = LoggerFactory.getLogger(SPLWebStartup.class);

  /////////////////////////////////////////////////////////////////////////////
  // Class ServletContextListener Implementation
  /////////////////////////////////////////////////////////////////////////////

  public void contextDestroyed(ServletContextEvent servletcontextevent) {
    try {
      ApplicationContext applicationContext = ContextHolder.getContext();
      // The null and isActive checks cover a shutdown that happens before the deferred startup has
      // built the context.
      if (applicationContext != null && applicationContext.isActive()) {
        applicationContext.shutdown();
      }
      /* Thread pools are only shut down on Tomcat. */
      if (ApplicationMode.isTomcat()) {
        SocketThreadPool.shutdownGlobalThreadpool();
      }
      logger.info("Application Context shutdown successfully");
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Exception shutting down XAI Application Context", e);
    }
  }

  /** @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent) */
  public void contextInitialized(ServletContextEvent servletcontextevent) {
    // On Tomcat this returns before the context exists; code that needs it should wait on
    // DeferredXAIStartup.STARTUP_LATCH.
    DeferredXAIStartup.execute(servletcontextevent.getServletContext());
  }
}
