package com.norritec.shared.environ;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Where the Java translations of COBOL programs and records live. The class
 * "Program" + name (for a program) or "Record" + name (for a record) of each translated program or
 * record is in the package mapped to its name. The mapping is read from every
 * {@value #LOCATIONS_RESOURCE} resource on the class path, one "NAME=package" a line.
 */
public final class RecordLocation {

	static final String LOCATIONS_RESOURCE = "recordLocations.properties";

	private static final String RECORD_PREFIX = "Record";

	private static final Logger logger = LoggerFactory.getLogger(RecordLocation.class);

	private static Map<String, String> packagesByName;

	private RecordLocation() {
	}

	/**
	 * @return the package of every translated program and record, by name
	 */
	public static Map<String, String> getAllProgramPackages() {
		return Collections.unmodifiableMap(packages());
	}

	/**
	 * @param programName a program's name, for example "CIPZUXGN"
	 * @return the package that holds the program's translation
	 * @throws LoggedException if no translation of the program is known
	 */
	public static String getPackageForProgram(String programName) {
		String packageName = packages().get(programName.trim());
		if (packageName == null) {
			throw LoggedException.raised(logger, "No package is known for the program '" + programName + "'");
		}
		return packageName;
	}

	/**
	 * @param recordClassName the name of a record's class, qualified or not, for example
	 *            "com.norritec.ccb.domain.common.data.RecordCICZMSPT"
	 * @return the record's copybook name, for example "CICZMSPT"
	 */
	public static String getCopybookNameFrom(String recordClassName) {
		String simpleName = recordClassName.substring(recordClassName.lastIndexOf('.') + 1);
		return simpleName.startsWith(RECORD_PREFIX) ? simpleName.substring(RECORD_PREFIX.length()) : simpleName;
	}

	private static synchronized Map<String, String> packages() {
		if (packagesByName == null) {
			Map<String, String> loaded = new TreeMap<>();
			try {
				ClassLoader loader = RecordLocation.class.getClassLoader();
				Enumeration<URL> resources = loader.getResources(LOCATIONS_RESOURCE);
				while (resources.hasMoreElements()) {
					URL url = resources.nextElement();
					Properties properties = new Properties();
					try (InputStream in = url.openStream()) {
						properties.load(in);
					}
					for (String name : properties.stringPropertyNames()) {
						loaded.put(name.trim(), properties.getProperty(name).trim());
					}
				}
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "Unable to read " + LOCATIONS_RESOURCE, e);
			}
			packagesByName = loaded;
		}
		return packagesByName;
	}
}
