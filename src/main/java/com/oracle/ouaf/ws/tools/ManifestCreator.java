/*
 * Command-line tool that writes a MANIFEST.MF file. main first parses flag/value pairs into the
 * static ARG_MAP, which every later step reads, so parseArgs must run first. It starts from the
 * fixed standard headers, and for the WAS web type it appends an Ignore-Scanning-Archives header
 * listing the jar files in the jar directory except the stub. It then writes the text as UTF-8
 * into the manifest directory. Bad input stops the tool with a LoggedException.
 */
package com.oracle.ouaf.ws.tools;

import com.oracle.ouaf.utilities.StreamUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class ManifestCreator {
	private static final Logger logger = LoggerFactory.getLogger(ManifestCreator.class);

	/**
	 * Compared with the number of distinct keys, so giving a flag twice keeps the last value and
	 * counts once.
	 */
	private static final int ARGS_REQ_COUNT = 4;

	private static final String ARG_JAR_DIR = "-j";
	private static final String ARG_MANIFEST_DIR = "-m";
	private static final String ARG_WEB_TYPE = "-w";
	private static final String ARG_STUB_NAME = "-s";

	private static final Map<String, String> ARG_MAP = new HashMap<>();

	private static final String MANIFEST_STD_HEADERS;
	private static final String MANIFEST_JAR_HEADER = "Ignore-Scanning-Archives:";
	private static final String MANIFEST_FILE_NAME = "MANIFEST.MF";

	private static final String WEB_TYPE_WEBSPHERE = "WAS";
	private static final String WEB_TYPE_WEBLOGIC = "WLS";

	/*
	 * Writes a MANIFEST.MF with the standard headers. For WebSphere, the jars
	 * found in the jar directory (except the stub) are listed as archives to
	 * skip during scanning.
	 */
	static {
		// Used in both the Created-By and Implementation-Version headers.
		String version = "4.3.0.5.0";
		MANIFEST_STD_HEADERS = "Manifest-Version: 1.0\n"
				+ "Created-By: Oracle Utilities Application Framework ("
				+ version
				+ ")\n"
				+ "Implementation-Vendor: Oracle Utilities\n"
				+ "Implementation-Title: Inbound Webservices\n"
				+ "Implementation-Version: " + version + "\n";
	}

	private ManifestCreator() {
		// no creation of this class
	}

	public static void main(String[] args){
		parseArgs(args);
		StringBuilder headers = new StringBuilder(MANIFEST_STD_HEADERS);
		addExtraHeaders(headers);
		writeManifestFile(headers);
	}

	/**
	 * Expects the following form
	 *            -j <jar dir> -m <manifest dir> -s <stub name> -w <web type>
	 */
	private static void parseArgs(String[] args) {
		// Holds the flag waiting for its value; the next argument is taken verbatim as that value,
		// so "-j lib -m out" yields {-j=lib, -m=out}.
		String key = null;
		for (String arg : args) {
			if (key != null) {
				ARG_MAP.put(key, arg);
				key = null;
			} else {
				if (ARG_JAR_DIR.equals(arg) || ARG_MANIFEST_DIR.equals(arg)
						|| ARG_WEB_TYPE.equals(arg)
						|| ARG_STUB_NAME.equals(arg)) {
					key = arg;
				} else {
					// Any argument in a flag position that is not one of the four flags is
					// rejected.
					throw LoggedException.raised(logger,
							"Invalid parameter " + arg);
				}
			}
		}
		if (ARG_MAP.size() < ARGS_REQ_COUNT) {
			throw LoggedException.raised(logger, "Parameters " + ARG_JAR_DIR + ", "
					+ ARG_MANIFEST_DIR + ", " + ARG_WEB_TYPE + ", "
					+ ARG_STUB_NAME + " are required");
		}
	}

	private static void addExtraHeaders(StringBuilder headers) {
		String webType = ARG_MAP.get(ARG_WEB_TYPE);
		// matches needs the whole string to be exactly WLS or WAS, case-sensitive; WLS adds no
		// extra header.
		if (!webType.matches("(" + WEB_TYPE_WEBLOGIC + "|"
				+ WEB_TYPE_WEBSPHERE + ")")) {
			throw LoggedException.raised(logger, "Unsupported web type ("
					+ ARG_WEB_TYPE + ") " + webType);
		}
		if (webType.trim().equalsIgnoreCase(WEB_TYPE_WEBSPHERE)) {
			addJarsToIgnore(headers);
		}
	}

	private static void addJarsToIgnore(StringBuilder headers) {
		String jarDirName = ARG_MAP.get(ARG_JAR_DIR);
		File jarDir = new File(jarDirName);
		if (!jarDir.isDirectory()) {
			throw LoggedException.raised(logger, jarDirName
					+ " is not a valid directory");
		}
		String stubName = ARG_MAP.get(ARG_STUB_NAME);
		logger.info("Adding manifest header " + MANIFEST_JAR_HEADER + " from "
				+ jarDir.getAbsolutePath() + ". Excluding jar name " + stubName);
		headers.append(MANIFEST_JAR_HEADER);
		// Every name gets a trailing comma, so a.jar and b.jar with stub s.jar give
		// "Ignore-Scanning-Archives: a.jar, b.jar,".
		for (File file : jarDir.listFiles(new JarFilter(stubName))) {
			if (!file.isDirectory()) {
				headers.append(" " + file.getName() + ",");
			}
		}
		headers.append("\n");
	}

	private static void writeManifestFile(StringBuilder headers) {
		String manifestDirName = ARG_MAP.get(ARG_MANIFEST_DIR);
		File manifestDir = new File(manifestDirName);
		// The target path must not be an existing regular file.
		if (manifestDir.isFile()) {
			throw LoggedException.raised(logger, "Directory " + manifestDir
					+ " cannot be created because there is already a file with that name");
		}
		// mkdirs also returns false when the directory already exists, so this is only logged; a
		// real failure shows up when the file is opened below.
		if (!manifestDir.mkdirs()) {
			logger.debug("Could not mkdirs " + manifestDir.getPath());
		}
		File manifestFile = new File(manifestDir.getAbsolutePath()
				+ File.separator + MANIFEST_FILE_NAME);
		logger.info("Creating manifest file " + manifestFile.getAbsolutePath());
		OutputStreamWriter writer = null;
		try {
			// This returns false when the file already exists, and FileOutputStream then truncates
			// and overwrites it.
			if (!manifestFile.createNewFile()) {
				logger.debug("Could not create file " + manifestFile.getPath());
			}
			writer = new OutputStreamWriter(
					new FileOutputStream(manifestFile), Charset.forName("UTF-8").newEncoder());
			writer.write(headers.toString());
		} catch (IOException e) {
			throw LoggedException
					.wrap(logger, "Error creating file "
							+ manifestFile.getAbsolutePath(), e);
		} finally {
			// The writer is closed whether or not the write succeeded.
			StreamUtilities.close(writer, logger);
		}
		logger.info("Manifest file successfully created");
	}

	private static class JarFilter implements FilenameFilter {
		/**
		 * Needs at least one character before a lowercase ".jar", so ".jar" and "A.JAR" are
		 * rejected.
		 */
		private static final String JAR_REGEX = ".+\\.jar";
		private String stubName;

		public JarFilter(String stubName) {
			this.stubName = stubName;
		}

		@Override
		public boolean accept(File dir, String name) {
			// The stub is excluded only by an exact, case-sensitive name match.
			if (stubName.equals(name)) {
				return false;
			}
			return name.matches(JAR_REGEX);
		}
	}
}
