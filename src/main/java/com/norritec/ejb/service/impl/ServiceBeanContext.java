package com.norritec.ejb.service.impl;

import com.norritec.base.api.globalContext.GlobalContextHelper;
import com.norritec.base.domain.oem.OEMTargetEntryHelper;
import com.norritec.base.domain.oem.OEMTargetsBean;
import com.norritec.base.support.cobol.host.RmiHelper;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.ServiceCacheFlusher;
import com.norritec.base.support.grid.node.OnlineGridNode;
import com.norritec.base.support.management.JMXConnectorServerContainer;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.base.support.management.util.BaseMBeanRegistrar;
import com.norritec.ejb.service.management.ProbeTransaction;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.cache.CacheFlushManager;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.context.L2CacheMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Process-wide startup and shutdown for the service bean. All setup runs once per class loader,
 * from the static initializer.
 */
public class ServiceBeanContext {

	private static final Logger logger = LoggerFactory
			.getLogger(ServiceBeanContext.class);

	private static final L2CacheMode DEFAULT_WEB_L2_CACHE_MODE = L2CacheMode.OFF;

	// This forces the system to get initialized
	static {
		// An exception thrown here fails class initialization, and later uses of the class then
		// get NoClassDefFoundError instead of retrying.
		initialize();
	}

	/**
	 * Can be called any number of times; only the first reference in a class loader runs
	 * initialize.
	 */
	public static void touch() {
		// Calling this only triggers the static initializer
	}

	private static void initialize() {

		// Runs before everything else so run mode, the override properties directory and logging
		// overrides are in place before later steps read properties.
		initializeApplicationMode();

		long start = logger.infoStart("Initializing Service Bean");

		validatePlatformEncoding();

		initializeApplicationContext();

		GlobalContextHelper.initialize();

		// Initialize and register all MBeans
		BaseMBeanRegistrar.initializeAndRegistrAllMBeans();

		// Initialize registry and connectors
		startRMIRegistry();

		initializeJMXConnectors();

		// The grid node is started only when required; release calls shutdownIfStarted to match.
		if (OnlineGridNode.shouldBootGridNode()) {
			OnlineGridNode.startup();
		}

		// Add the service entry to the OEM targets
		OEMTargetEntryHelper.addEntry(null, "oracle_ouaf_service", null);
		// Register the performance management MBeans
		ManagementRegistrar mBeanRegistrar = 
			ManagementRegistrar.getInstance();
		mBeanRegistrar.registerMBean(new OEMTargetsBean());
		mBeanRegistrar.registerMBean(new ProbeTransaction());

		// Started last and stopped first in release, so flush events are only handled while the
		// context exists.
		CacheFlushManager.startListener(new ServiceCacheFlusher());
		
		logger.infoTime("Done initializing ServiceBean", start);

	}

	private static void initializeApplicationMode() {
		// Set the runtime used during initialization.
		ApplicationMode.setRunMode(ApplicationRunMode.EJB);

		// Initialize the application properties after the runmode has been set
		// to EJB.
		ApplicationProperties.setOverridePropsDir("etc/conf/service");
		LoggerFactory.overrideLog4JProperties();

		// Check for isDevelopmentMode property
		boolean isDevelopment = ApplicationProperties
				.getNullableBooleanProperty("spl.runtime.options.isDevelopmentMode");
		ApplicationMode.isDevelopment(isDevelopment);

		L2CacheMode mode = computeEffectiveL2CacheMode();

		ApplicationMode.setL2CacheMode(mode);
	}

	/**
	 * Determines the application mode for L2 caching based on the application
	 * properties.
	 * 
	 * @return the configured L2 cache mode, or the default if none or an
	 *         unknown one is configured
	 */
	private static L2CacheMode computeEffectiveL2CacheMode() {
		String cacheMode = ApplicationProperties
				.getNullableProperty("spl.runtime.web.L2CacheMode");
		// Unset property means the default OFF.
		if (cacheMode == null) {
			return DEFAULT_WEB_L2_CACHE_MODE;
		}

		// Parsing ignores case: "off" becomes "OFF". Locale.ENGLISH keeps upper-casing independent
		// of the platform locale, which could otherwise produce a name valueOf rejects.
		String myCacheMode = cacheMode.toUpperCase(Locale.ENGLISH);
		try {
			return L2CacheMode.valueOf(myCacheMode);
		} catch (IllegalArgumentException e) {
			// An unknown value is logged with the allowed list and falls back to OFF rather than
			// failing startup.
			logger.error("Unknown value for application property "
					+ "spl.runtime.web.L2CacheMode" + ": " + cacheMode
					+ ", allowed values are "
					+ Arrays.toString(L2CacheMode.values()));
			return DEFAULT_WEB_L2_CACHE_MODE;
		}
	}

	private static void validatePlatformEncoding() {

		//
		// Warn the user if their platform default encoding is 7-bit ASCII.
		//
		String defaultEncoding = System.getProperty("file.encoding");
		// Only warns on an exact match of this name; startup continues regardless.
		if ("ISO646-US".equals(defaultEncoding)) {
			logger
					.warn("Platform default encoding is ISO646-US (ASCII).  "
							+ "The system will not be able to handle extended or unicode characters.");
		}
	}

	public static void release() {

		CacheFlushManager.stopListener();
		OnlineGridNode.shutdownIfStarted();

		// Stop the JMX Connectors
		logger.info("Shutting Down the JMX Connectors...");

		// A failure here is rethrown, so release then exits without shutting down the application
		// context.
		try {
			JMXConnectorServerContainer.getInstance().stopAllConnectors();
			logger.info("JMX Connectors shutdown successfully");
		} catch (Throwable e) {
			throw LoggedException.wrap(logger,
					"Exception shutting down JMX Connectors", e);
		}

		// Shutdown the SPL application context
		logger.info("Shutting Down the Application Context...");

		try {

			ApplicationContext applicationContext = ContextHolder
					.getContext();

			// Shutdown is skipped when no context is held or it is no longer active.
			if (applicationContext != null && applicationContext.isActive()) {
				applicationContext.shutdown();
			}

			logger.info("Application Context shutdown successfully");

		} catch (Throwable e) {
			throw LoggedException.wrap(logger,
					"Exception shutting down SPL Application Context", e);
		}

	}

	/**
	 * Creates the application context for the runtime.
	 */
	private static void initializeApplicationContext() {

		// Get the default context.
		ContextFactory factory = new ContextFactory();
		factory.createDefaultContext();
	}

	private static void startRMIRegistry() {
		// Check for configured properties if we need to start an RMI registry.
		String rmiPortStr = ApplicationProperties
				.getNullableProperty("spl.runtime.management.rmi.port");
		// No registry is started unless a port is configured. A non-numeric port or a start
		// failure is only logged, so startup continues.
		if (rmiPortStr != null) {
			try {
				logger.info("Starting RMI Registry at port:" + rmiPortStr);
				RmiHelper.connectToRegistry(Integer.parseInt(rmiPortStr), true);
			} catch (Exception e) {
				logger.error("Error attempting to start local RMI Registry: "
						+ e);
			}
		}
	}

	private static void initializeJMXConnectors() {
		// Check for configured JMX connectors
		String[] jmxConnectorURLs = ApplicationProperties
				.getJMXConnectorURLs();

		// Each URL is tried on its own; an IOException on one is logged and the remaining
		// connectors are still started.
		for (int i = 0; i < jmxConnectorURLs.length; i++) {
			try {
				logger.info("Attempting to Start JMX Connector at URL:"
						+ jmxConnectorURLs[i]);
				JMXConnectorServerContainer.getInstance().startConnector(
						jmxConnectorURLs[i], true);
			} catch (IOException ex) {
				logger.error("Couldn't start JMX Connector using URL: "
						+ jmxConnectorURLs[i] + "..." + ex);
			}
		}
	}

}
