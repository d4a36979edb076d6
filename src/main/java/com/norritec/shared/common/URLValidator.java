package com.norritec.shared.common;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Tells whether the application may use a URL. While the setting {@value #ENABLE_PROPERTY} is
 * true, only URLs that start with an entry of the white list are allowed (ignoring case); the
 * list is the file the setting {@value #WHITE_LIST_FILE_PROPERTY} names, one entry a line, blank
 * lines and lines starting with "#" skipped, and an entry may hold substitution variables. Without
 * the setting every URL is allowed. The list is read once until {@link #flushWhiteList()}.
 */
public final class URLValidator {

	static final String ENABLE_PROPERTY = "com.oracle.ouaf.uriValidation.enable";
	static final String WHITE_LIST_FILE_PROPERTY = "com.oracle.ouaf.uriValidation.whiteListFile";

	private static final Logger logger = LoggerFactory.getLogger(URLValidator.class);

	private static volatile List<String> whiteList;

	private URLValidator() {
	}

	/**
	 * @return true if the application may use the URL
	 */
	public static boolean isAllowed(String url) {
		if (!ApplicationProperties.getNullableBooleanProperty(ENABLE_PROPERTY)) {
			return true;
		}
		if (url == null) {
			return false;
		}
		String candidate = url.trim().toLowerCase(Locale.ROOT);
		for (String each : getWhiteList()) {
			if (candidate.startsWith(each)) {
				return true;
			}
		}
		logger.warn("The URL " + url + " is not in the white list of allowed URLs");
		return false;
	}

	/**
	 * Forgets the white list, so that it is read again when next needed.
	 */
	public static void flushWhiteList() {
		whiteList = null;
	}

	private static List<String> getWhiteList() {
		List<String> list = whiteList;
		if (list == null) {
			list = readWhiteList();
			whiteList = list;
		}
		return list;
	}

	private static List<String> readWhiteList() {
		String fileName = ApplicationProperties.getNullableProperty(WHITE_LIST_FILE_PROPERTY);
		if (StringUtilities.isBlankOrNull(fileName)) {
			logger.warn("URL validation is enabled but no white list is set (" + WHITE_LIST_FILE_PROPERTY + "); no URL is allowed");
			return Collections.emptyList();
		}
		List<String> entries = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(Paths.get(fileName.trim()), StandardCharsets.UTF_8)) {
				String entry = line.trim();
				if (entry.isEmpty() || entry.startsWith("#")) {
					continue;
				}
				try {
					entry = URIHelper.expand(entry);
				} catch (URIHelper.URIHelperException e) {
					logger.warn("White list entry " + entry + " keeps an unresolved substitution variable: " + e.getMessage());
				}
				entries.add(entry.toLowerCase(Locale.ROOT));
			}
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to read the URL white list " + fileName, e);
		}
		return Collections.unmodifiableList(entries);
	}
}
