package com.norritec.shared.environ;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Reads the environment's settings file, {@value #ENVIRON_INI}, in the etc directory beneath
 * SPLEBASE: one "NAME=VALUE" a line, names and values trimmed; lines without an equals sign are
 * skipped.
 */
public class EnvironIniHelper {

	static final String ENVIRON_INI = "ENVIRON.INI";

	private static final Logger logger = LoggerFactory.getLogger(EnvironIniHelper.class);

	private final File environFile;

	/**
	 * Reads the file in the etc directory beneath SPLEBASE: the setting spl.runtime.environ.SPLEBASE
	 * or, failing that, the SPLEBASE of the environment.
	 */
	public EnvironIniHelper() {
		this(defaultEtcDirectory());
	}

	/**
	 * @param etcDirectory the directory that holds the file
	 */
	public EnvironIniHelper(String etcDirectory) {
		this.environFile = (etcDirectory == null) ? null : new File(etcDirectory, ENVIRON_INI);
	}

	private static String defaultEtcDirectory() {
		String splebase = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE");
		if (splebase == null) {
			splebase = ApplicationProperties.EXT_SPLEBASE;
		}
		return (splebase == null) ? null : new File(splebase, "etc").getPath();
	}

	/**
	 * @return true if the file exists
	 */
	public boolean environFileExists() {
		return environFile != null && environFile.isFile();
	}

	/**
	 * @return the file's settings
	 * @throws LoggedException if the file does not exist or cannot be read
	 */
	public Properties getProperties() {
		if (!environFileExists()) {
			throw LoggedException.raised(logger, "The file " + (environFile == null ? ENVIRON_INI : environFile.getAbsolutePath())
					+ " does not exist");
		}
		Properties properties = new Properties();
		try (BufferedReader reader = Files.newBufferedReader(environFile.toPath(), StandardCharsets.ISO_8859_1)) {
			String line;
			while ((line = reader.readLine()) != null) {
				int equals = line.indexOf('=');
				if (equals > 0) {
					properties.setProperty(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
				}
			}
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to read " + environFile.getAbsolutePath(), e);
		}
		return properties;
	}
}
