/*
 * Prepares the web-service runtime when the servlet container starts it and stops its JMX
 * connectors when the container shuts it down. contextInitialized makes a shared
 * WSApplicationContext the default and hands it to a new CreationHelperImpl. It then fixes the run
 * mode and property sources and only after that reads the properties for development mode,
 * tracing, superusers and the XSL directory. Last, it starts a JMX connector for each configured
 * URL and registers the MBeans. contextDestroyed stops all connectors through the same
 * JMXConnectorServerContainer singleton.
 */
package com.oracle.ouaf.ws.startup;

import com.oracle.ouaf.ws.RemoteService;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;
import com.oracle.ouaf.ws.format.xsl.FileSystemUriResolver;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.CreationHelperImpl;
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

public class Listener implements ServletContextListener {

	private static Logger logger = LoggerFactory.getLogger(Listener.class);
	/**
	 * Servlet-spec attribute under which the container stores its private temporary directory as a
	 * File.
	 */
	private static final String TEMP_DIR = "javax.servlet.context.tempdir";

	public void contextDestroyed(ServletContextEvent servletcontextevent) {
		logger.info("Shutting Down the JMX Connectors...");
		
		try {
			JMXConnectorServerContainer.getInstance().stopAllConnectors();
			logger.info("JMX Connectors shutdown successfully");
		} catch (Exception e) {
			// A failure is rethrown after logging, so the closing log line below is then skipped.
			throw LoggedException.wrap(logger, "Exception shutting down JMX Connectors", e);
		}
		logger.info("Shutting Down the Application Context...");
	}

	public void contextInitialized(ServletContextEvent servletcontextevent) {

		// initialize WSApplicationContext and make it the default context
		WSApplicationContext context = WSApplicationContext.getContext();
		WSContextHolder.setDefaultContext(context);
		CreationHelper.setInstance(new CreationHelperImpl());
		CreationHelper.getInstance().setContext(context);
		
		ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
		// The override directory and IWS usage are set before every property lookup in this
		// method.
		ApplicationProperties.setOverridePropsDir("etc/conf/iws/WEB-INF/classes");
		//we are using IWS properties file and do not expect CMW properties file
		ApplicationProperties.setExpectedPropertyFileUsage(
				ApplicationProperties.PropertyFileUsage.IWS);
		LoggerFactory.overrideLog4JProperties();	

		ServletContext servletContext = servletcontextevent.getServletContext();		
		// The cast matches the servlet spec, which defines this attribute as a java.io.File.
		ApplicationMode.setServletContextTempdir((File)servletContext.getAttribute(TEMP_DIR));

		boolean isDevelopment = ApplicationProperties
				.getNullableBooleanProperty("spl.runtime.options.isDevelopmentMode");
		ApplicationMode.isDevelopment(isDevelopment);

		initializeSuperUsers();

		// for now we'll only keep tracing setting for life of the server
		// changing it requires a server restart
		boolean globalTracing = ApplicationProperties
				.getNullableBooleanProperty("ouaf.ws.tracing");
		RemoteService.setGlobalTracing(globalTracing);

		String overrideXslDir = ApplicationProperties
				.getNullableProperty("com.oracle.ouaf.xsl.dir");
		// With the property absent, the resolver's own directory is left untouched.
		if (overrideXslDir != null) {
			FileSystemUriResolver.setXslDir(overrideXslDir);
		}

		String defaultEncoding = System.getProperty("file.encoding");
		// Only this exact encoding name triggers the warning, and startup still continues.
		if ("ISO646-US".equals(defaultEncoding)) {
			logger.warn("Platform default encoding is ISO646-US (ASCII).  The system will not be "
					+ "able to handle extended or unicode characters.");
		}

		// Connectors are started before the MBeans are registered.
		initializeJMXConnectors();
		BaseMBeanRegistrar.initializeAndRegistrAllMBeans();
	}

	private void initializeJMXConnectors(){
		String[] jmxConnectorURLs = ApplicationProperties.getJMXConnectorURLs();
		// Each URL is tried on its own; an IOException is logged and the loop moves on, so one bad
		// URL does not stop the rest or abort startup.
		for (int i = 0; i < jmxConnectorURLs.length; i++) {
            try {   
                logger.info("Attempting to Start JMX Connector at URL:" + jmxConnectorURLs[i]);
                JMXConnectorServerContainer.getInstance().startConnector(jmxConnectorURLs[i], true);
            } catch (IOException ex) {
                logger.error("Couldn't start JMX Connector using URL: "
                        + jmxConnectorURLs[i] + "...", ex);
            }
        }
	}
	

	/**
	 * Adds the comma-separated names from ouaf.ws.superusers, each trimmed, to the set that
	 * RemoteService returns, changing that set in place. For example, "u1, u2,u1" adds "u1" and
	 * "u2" once each because the target is a Set. With the property absent the set is not changed.
	 */
	private void initializeSuperUsers() {
		String rawUsers = ApplicationProperties
				.getNullableProperty("ouaf.ws.superusers");
		if (rawUsers != null) {
			Set<String> superUsers = RemoteService.getSuperusers();
			String[] superUsersList = rawUsers.split(",");
			for (String su : superUsersList) {
				superUsers.add(su.trim());
			}
		}
	}

}
