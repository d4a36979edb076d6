package com.norritec.shared.context;

import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;

/**
 * The process-wide facts about how the application runs: its run mode, whether it is a
 * development environment, the look of its user interface and the second-level cache mode. Each
 * server sets them at start-up, before the first request.
 */
public final class ApplicationMode {

	/**
	 * The setting that names the service bean; a web application that has it reaches the
	 * services through that bean.
	 */
	static final String SERVICE_BEAN_JNDI_NAME_PROPERTY = "spl.serviceBean.jndi.name";

	/**
	 * System properties that a Tomcat container sets in its own process.
	 */
	private static final String[] TOMCAT_SYSTEM_PROPERTIES = { "catalina.base", "catalina.home" };

	private static volatile ApplicationRunMode runMode = ApplicationRunMode.STANDALONE;
	private static volatile L2CacheMode l2CacheMode = L2CacheMode.OFF;
	private static volatile boolean development = false;
	private static volatile boolean fusionLook = false;
	private static volatile File servletContextTempdir;

	private ApplicationMode() {
	}

	/**
	 * @return the run mode; STANDALONE until a server names another
	 */
	public static ApplicationRunMode getRunMode() {
		return runMode;
	}

	public static void setRunMode(ApplicationRunMode mode) {
		runMode = mode;
	}

	/**
	 * @return true when the process runs standalone (batch, tools)
	 */
	public static boolean isStandalone() {
		return runMode == ApplicationRunMode.STANDALONE;
	}

	/**
	 * @return true when the process runs in a Tomcat container
	 */
	public static boolean isTomcat() {
		for (String each : TOMCAT_SYSTEM_PROPERTIES) {
			if (System.getProperty(each) != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return true when this is a web application that calls the services through the service
	 *         bean, rather than running them in its own process: the service bean's name is set
	 */
	public static boolean isEJBClient() {
		if (runMode != ApplicationRunMode.WEB_APP) {
			return false;
		}
		String jndiName = ApplicationProperties.getNullableProperty(SERVICE_BEAN_JNDI_NAME_PROPERTY);
		return jndiName != null && !jndiName.trim().isEmpty();
	}

	/**
	 * @return true in a development environment
	 */
	public static boolean isDevelopment() {
		return development;
	}

	public static void isDevelopment(boolean isDevelopment) {
		development = isDevelopment;
	}

	/**
	 * @return true when the user interface uses the fusion look
	 */
	public static boolean isFusionLook() {
		return fusionLook;
	}

	public static void isFusionLook(boolean isFusionLook) {
		fusionLook = isFusionLook;
	}

	/**
	 * @return the second-level cache mode; OFF until one is set
	 */
	public static L2CacheMode getL2CacheMode() {
		return l2CacheMode;
	}

	public static void setL2CacheMode(L2CacheMode mode) {
		l2CacheMode = mode;
	}

	/**
	 * Keeps the servlet container's temporary directory for this web application.
	 * @param tempdir the directory, or null when the container gives none
	 */
	public static void setServletContextTempdir(File tempdir) {
		servletContextTempdir = tempdir;
	}
}
