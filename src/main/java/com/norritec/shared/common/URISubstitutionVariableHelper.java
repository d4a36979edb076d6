package com.norritec.shared.common;

import com.norritec.shared.environ.EnvironIniHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Resolves URI substitution variables, written "@NAME@" in URLs, file paths and host names that
 * the application is configured with, so that the configuration can name an environment's hosts
 * and directories without holding them.
 * <p>
 * A variable's value comes from the source in force: by default the environment's settings file
 * (see {@link EnvironIniHelper}); the application may put another source in its place with
 * {@link #setVariableSource(Function)}. Values are cached until {@link #flushCachedVariables()}.
 */
public final class URISubstitutionVariableHelper {

	private static final Logger logger = LoggerFactory.getLogger(URISubstitutionVariableHelper.class);

	private static final char DELIMITER = '@';

	private static final Map<String, String> cachedValues = new ConcurrentHashMap<>();

	private static volatile Function<String, String> variableSource = URISubstitutionVariableHelper::fromEnvironIni;

	private URISubstitutionVariableHelper() {
	}

	/**
	 * Puts a source of variable values in place of the one in force and flushes the cache.
	 * @param source gives the value of a variable name, or null when it has none
	 */
	public static void setVariableSource(Function<String, String> source) {
		variableSource = source;
		flushCachedVariables();
	}

	/**
	 * Forgets the values read so far.
	 */
	public static void flushCachedVariables() {
		cachedValues.clear();
	}

	/**
	 * @param name a variable's name, without the delimiters
	 * @return the variable's value, or null if it has none
	 */
	public static String getVariableValue(String name) {
		String cached = cachedValues.get(name);
		if (cached != null) {
			return cached;
		}
		String value = variableSource.apply(name);
		if (value != null) {
			cachedValues.put(name, value);
		}
		return value;
	}

	/**
	 * @param text text that may be a substitution variable, such as "@HOST1@"
	 * @return null if the text is not a variable that has a value; else a map holding the value,
	 *         mapped to whether the application allows it as a URL (see {@link URLValidator})
	 */
	public static Map<String, Boolean> substituteVariableIfAny(String text) {
		if (text == null || text.length() < 3 || text.charAt(0) != DELIMITER || text.charAt(text.length() - 1) != DELIMITER) {
			return null;
		}
		String value = getVariableValue(text.substring(1, text.length() - 1));
		if (value == null) {
			return null;
		}
		return Collections.singletonMap(value, URLValidator.isAllowed(value));
	}

	private static String fromEnvironIni(String name) {
		EnvironIniHelper helper = new EnvironIniHelper();
		if (!helper.environFileExists()) {
			logger.debug("No environment settings file, so no value for the substitution variable " + name);
			return null;
		}
		Properties properties = helper.getProperties();
		return properties.getProperty(name);
	}
}
