package com.norritec.shared.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Expands and validates the URLs, file paths and host names that the application is configured
 * with: each substitution variable "@NAME@" is replaced by its value (see
 * {@link URISubstitutionVariableHelper}), and the result must be allowed by {@link URLValidator}.
 * JDBC connection strings, which use "@" for their own purposes, are taken as they are.
 */
public final class URIHelper {

	/** the start of a JDBC connection string */
	public static final String JDBC_PREFIX = "jdbc:";

	private static final Logger logger = LoggerFactory.getLogger(URIHelper.class);

	private static final char DELIMITER = '@';

	private static final Pattern VARIABLE = Pattern.compile("@([A-Za-z0-9_\\-]+)@");

	private URIHelper() {
	}

	/**
	 * Why a value could not be expanded or validated.
	 */
	public static class URIHelperException extends Exception {

		private static final long serialVersionUID = 1L;

		/** a substitution variable has no value */
		public static final int ERROR_CODE_SUBSTITUTION_VAR_NOT_FOUND = 1;
		/** the expanded value is not allowed */
		public static final int ERROR_CODE_NOT_ALLOWED = 2;

		private final int errorCode;

		public URIHelperException(int errorCode, String message) {
			super(message);
			this.errorCode = errorCode;
		}

		/**
		 * @return one of the ERROR_CODE constants
		 */
		public int getErrorCode() {
			return errorCode;
		}
	}

	/**
	 * @param value a configured value, possibly holding substitution variables
	 * @return the value with its variables replaced, once the result has been found allowed
	 * @throws URIHelperException if a variable has no value or the result is not allowed
	 */
	public static String getExpandedAndValidatedValue(String value) throws URIHelperException {
		String expanded = expand(value);
		if (!value.startsWith(JDBC_PREFIX) && !URLValidator.isAllowed(expanded)) {
			throw new URIHelperException(URIHelperException.ERROR_CODE_NOT_ALLOWED, "The value " + expanded + " is not allowed");
		}
		return expanded;
	}

	/**
	 * Checks that a configured value expands and is allowed.
	 * @throws URIHelperException if a variable has no value or the result is not allowed
	 */
	public static void expandAndValidate(String value) throws URIHelperException {
		getExpandedAndValidatedValue(value);
	}

	/**
	 * Forgets the cached substitution variables and white list.
	 */
	public static void flushUriHelperCaches() {
		URISubstitutionVariableHelper.flushCachedVariables();
		URLValidator.flushWhiteList();
	}

	/**
	 * @return the value with each "@NAME@" replaced by the variable's value, where NAME is made of
	 *         letters, digits, underscores and hyphens; any other "@" is kept as it is, as in
	 *         "user@host"; a JDBC connection string as it is
	 * @throws URIHelperException if a variable has no value
	 */
	static String expand(String value) throws URIHelperException {
		if (value.startsWith(JDBC_PREFIX) || value.indexOf(DELIMITER) < 0) {
			return value;
		}
		StringBuilder result = new StringBuilder(value.length());
		Matcher matcher = VARIABLE.matcher(value);
		int index = 0;
		while (matcher.find()) {
			String name = matcher.group(1);
			String variableValue = URISubstitutionVariableHelper.getVariableValue(name);
			if (variableValue == null) {
				throw new URIHelperException(URIHelperException.ERROR_CODE_SUBSTITUTION_VAR_NOT_FOUND,
						"The substitution variable " + name + " has no value");
			}
			result.append(value, index, matcher.start()).append(variableValue);
			index = matcher.end();
		}
		result.append(value, index, value.length());
		logger.debug("Expanded " + value + " to " + result);
		return result.toString();
	}
}
