package com.norritec.shared.environ;

import java.io.File;

/**
 * Where the application keeps its XML schemas and style sheets: the directories named by the
 * settings {@value #XSD_DIR_PROPERTY} and {@value #XSL_DIR_PROPERTY}, or else the "xsd" and "xsl"
 * directories of the etc directory beneath SPLEBASE.
 */
public final class SystemConfig {

	static final String XSD_DIR_PROPERTY = "com.oracle.ouaf.xsd.dir";
	static final String XSL_DIR_PROPERTY = "com.oracle.ouaf.xsl.dir";

	private SystemConfig() {
	}

	/**
	 * @return the directory of the XML schemas; null if neither the setting nor SPLEBASE is known
	 */
	public static String getXsdDirectory() {
		return directory(XSD_DIR_PROPERTY, "xsd");
	}

	/**
	 * @return the directory of the style sheets; null if neither the setting nor SPLEBASE is known
	 */
	public static String getXslDirectory() {
		return directory(XSL_DIR_PROPERTY, "xsl");
	}

	private static String directory(String property, String defaultName) {
		String dir = ApplicationProperties.getNullableProperty(property);
		if (dir != null && !dir.trim().isEmpty()) {
			return dir.trim();
		}
		String splebase = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE");
		if (splebase == null) {
			splebase = ApplicationProperties.EXT_SPLEBASE;
		}
		return (splebase == null) ? null : new File(new File(splebase, "etc"), defaultName).getPath();
	}
}
