package com.norritec.shared.environ;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

/**
 * The application's settings: the {@value #PROPERTIES_FILE} file found on the class path, with the
 * keys of a file of the same name in the override properties directory (a directory beneath
 * SPLEBASE that each kind of server names at start-up) laid over them, and any value put at run
 * time laid over both.
 * <p>
 * The files are read on first use, and read again when the override directory changes or
 * {@link #initialize()} is called.
 */
public final class ApplicationProperties {

	/**
	 * The kinds of process whose settings file may be read; a server names the kind it expects
	 * before its first read.
	 */
	public enum PropertyFileUsage {
		/** the inbound web services application */
		IWS,
		/** a standalone process, such as a batch thread pool worker */
		STANDALONE
	}

	/**
	 * The application's home directory, from the SPLEBASE system property or, failing that, the
	 * SPLEBASE environment variable; null when neither is set.
	 */
	public static final String EXT_SPLEBASE = System.getProperty("SPLEBASE", System.getenv("SPLEBASE"));

	static final String PROPERTIES_FILE = "spl.properties";

	static final String JMX_CONNECTOR_URL_PREFIX = "spl.runtime.management.connector.url.";
	static final String RMI_PORT_PROPERTY = "spl.runtime.management.rmi.port";
	static final String LOADED_APPLICATIONS_PROPERTY = "spl.tools.loaded.applications";
	static final String JNDI_PROPERTY_PREFIX = "java.naming.";

	private static final Logger logger = LoggerFactory.getLogger(ApplicationProperties.class);

	private static final Object lock = new Object();

	/** the settings as read, with the values put at run time; null until first read */
	private static Properties properties;

	private static String overridePropsDir;

	private static PropertyFileUsage expectedPropertyFileUsage;

	private ApplicationProperties() {
	}

	/**
	 * Reads the settings files again, dropping any value put at run time.
	 */
	public static void initialize() {
		synchronized (lock) {
			properties = load();
		}
	}

	/**
	 * Names the directory, relative to SPLEBASE, whose files override those of the class path,
	 * and reads the settings again.
	 * @param dir the directory, for example "etc/conf/service"
	 */
	public static void setOverridePropsDir(String dir) {
		synchronized (lock) {
			overridePropsDir = dir;
			properties = load();
		}
	}

	/**
	 * Names the kind of process whose settings file this process expects to read.
	 * @param usage the kind of process
	 */
	public static void setExpectedPropertyFileUsage(PropertyFileUsage usage) {
		synchronized (lock) {
			expectedPropertyFileUsage = usage;
		}
		logger.debug("Expecting the " + PROPERTIES_FILE + " of a " + usage + " process");
	}

	/**
	 * @param fileName a file name
	 * @return the file of that name in the override properties directory beneath SPLEBASE, or
	 *         null when SPLEBASE or the directory is not set or the file does not exist
	 */
	public static File getOverrideFile(String fileName) {
		synchronized (lock) {
			return getOverrideFileLocked(fileName);
		}
	}

	/**
	 * @return a copy of all settings; changes to it do not change the settings
	 */
	public static Properties getProperties() {
		Properties copy = new Properties();
		copy.putAll(current());
		return copy;
	}

	/**
	 * Reads a properties file: the one in the override properties directory where there is one,
	 * else the one on the class path.
	 * @param fileName the file name, for example "log4j.properties"
	 * @return the file's properties; empty if neither exists
	 */
	public static Properties getPropertiesFromFile(String fileName) {
		Properties result = new Properties();
		File overrideFile = getOverrideFile(fileName);
		if (overrideFile != null) {
			readFile(overrideFile, result);
		} else {
			URL url = findResource(fileName);
			if (url != null) {
				readURL(url, result);
			}
		}
		return result;
	}

	/**
	 * Sets a value for the rest of the run, over the value of the files.
	 * @param key the setting's name
	 * @param value its value
	 */
	public static void putProperty(String key, String value) {
		synchronized (lock) {
			current().setProperty(key, value);
		}
	}

	/**
	 * @param name a setting's name
	 * @return its value, never null
	 * @throws LoggedException if the setting is not defined
	 */
	public static String getProperty(String name) {
		String value = getNullableProperty(name);
		if (value == null) {
			throw LoggedException.raised(logger, "The property " + name + " is not defined in " + PROPERTIES_FILE);
		}
		return value;
	}

	/**
	 * @param name a setting's name
	 * @return its value as written, or null if it is not defined
	 */
	public static String getNullableProperty(String name) {
		return current().getProperty(name);
	}

	/**
	 * @param name a setting's name
	 * @return true only if the setting is defined as "true" (in any case, blanks aside)
	 */
	public static boolean getNullableBooleanProperty(String name) {
		String value = getNullableProperty(name);
		return value != null && Boolean.parseBoolean(value.trim());
	}

	/**
	 * @param name a setting's name
	 * @return false only if the setting is defined as something other than "true" (in any case);
	 *         true if it is not defined or blank
	 */
	public static boolean getNullableBooleanPropertyDefaultedToTrue(String name) {
		String value = getNullableProperty(name);
		if (value == null || value.trim().isEmpty()) {
			return true;
		}
		return Boolean.parseBoolean(value.trim());
	}

	/**
	 * @param name a setting's name
	 * @param description what the setting is, for the warning given when it is not a number
	 * @param defaultValue the value when the setting is not defined, blank or not a whole number
	 * @return the setting as a whole number
	 */
	public static int getNumericPropertyValue(String name, String description, int defaultValue) {
		String value = getNullableProperty(name);
		if (value == null || value.trim().isEmpty()) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			logger.warn("The property " + name + " (" + description + ") has the value '" + value
					+ "', which is not a whole number; using " + defaultValue);
			return defaultValue;
		}
	}

	/**
	 * @param name a setting's name
	 * @return the setting's comma-separated values, each trimmed, blanks left out; empty if the
	 *         setting is not defined
	 */
	public static String[] getNullablePropertyList(String name) {
		return split(getNullableProperty(name));
	}

	/**
	 * @param name the name of a Java system property
	 * @return its value, or null
	 */
	public static String getSystemProperty(String name) {
		return System.getProperty(name);
	}

	/**
	 * @return the names of the loaded applications, from the setting
	 *         {@value #LOADED_APPLICATIONS_PROPERTY}, in its order; empty if it is not defined
	 */
	public static String[] getLoadedApplications() {
		return getNullablePropertyList(LOADED_APPLICATIONS_PROPERTY);
	}

	/**
	 * The URLs at which this process offers JMX connectors: the values of all settings whose name
	 * begins {@value #JMX_CONNECTOR_URL_PREFIX}, in the order of their names. In each, "{host}"
	 * stands for this machine's host name and "{port}" for the setting
	 * {@value #RMI_PORT_PROPERTY}.
	 * @return the URLs; empty if none is defined
	 */
	public static String[] getJMXConnectorURLs() {
		Properties all = getProperties();
		List<String> urls = new ArrayList<>();
		for (String key : new TreeSet<>(all.stringPropertyNames())) {
			if (!key.startsWith(JMX_CONNECTOR_URL_PREFIX)) {
				continue;
			}
			String url = all.getProperty(key).trim();
			if (url.isEmpty()) {
				continue;
			}
			if (url.contains("{host}")) {
				url = url.replace("{host}", getHostName());
			}
			String port = all.getProperty(RMI_PORT_PROPERTY);
			if (port != null && url.contains("{port}")) {
				url = url.replace("{port}", port.trim());
			}
			urls.add(url);
		}
		return urls.toArray(new String[0]);
	}

	/**
	 * The naming environment with which a client reaches the service bean: all settings whose
	 * name begins {@value #JNDI_PROPERTY_PREFIX}.
	 * @return those settings, or null if there is none, for the default naming environment
	 */
	public static Properties buildEJBClientProperties() {
		Properties all = getProperties();
		Properties result = new Properties();
		for (String key : all.stringPropertyNames()) {
			if (key.startsWith(JNDI_PROPERTY_PREFIX)) {
				result.setProperty(key, all.getProperty(key));
			}
		}
		return result.isEmpty() ? null : result;
	}

	// --------------------------------------------------------------------------------------

	private static Properties current() {
		synchronized (lock) {
			if (properties == null) {
				properties = load();
			}
			return properties;
		}
	}

	private static Properties load() {
		Properties loaded = new Properties();
		URL url = findResource(PROPERTIES_FILE);
		if (url != null) {
			readURL(url, loaded);
		}
		File overrideFile = getOverrideFileLocked(PROPERTIES_FILE);
		if (overrideFile != null) {
			readFile(overrideFile, loaded);
		}
		// spl.* system properties, such as the settings a server hands on to its child JVMs, override the files
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("spl.")) {
				loaded.setProperty(name, System.getProperty(name));
			}
		}
		if (url == null && overrideFile == null) {
			logger.warn("No " + PROPERTIES_FILE + " found on the class path"
					+ (overridePropsDir == null ? "" : " or in " + overridePropsDir));
		} else {
			logger.debug("Read " + PROPERTIES_FILE + " from " + (url == null ? "" : url + " ")
					+ (overrideFile == null ? "" : "and " + overrideFile.getAbsolutePath())
					+ (expectedPropertyFileUsage == null ? "" : " for a " + expectedPropertyFileUsage + " process"));
		}
		return loaded;
	}

	/** the same as getOverrideFile, for use while the lock is held */
	private static File getOverrideFileLocked(String fileName) {
		if (EXT_SPLEBASE == null || overridePropsDir == null) {
			return null;
		}
		File file = new File(new File(EXT_SPLEBASE, overridePropsDir), fileName);
		return file.isFile() ? file : null;
	}

	private static URL findResource(String name) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL url = (loader == null) ? null : loader.getResource(name);
		if (url == null) {
			url = ApplicationProperties.class.getClassLoader().getResource(name);
		}
		return url;
	}

	private static void readURL(URL url, Properties into) {
		try (InputStream in = url.openStream()) {
			into.load(in);
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to read " + url, e);
		}
	}

	private static void readFile(File file, Properties into) {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			into.load(in);
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to read " + file.getAbsolutePath(), e);
		}
	}

	private static String[] split(String list) {
		List<String> values = new ArrayList<>();
		if (list != null) {
			for (String each : list.split(",")) {
				if (!each.trim().isEmpty()) {
					values.add(each.trim());
				}
			}
		}
		return values.toArray(new String[0]);
	}

	private static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			logger.warn("Unable to find the local host name; using localhost", e);
			return "localhost";
		}
	}
}
