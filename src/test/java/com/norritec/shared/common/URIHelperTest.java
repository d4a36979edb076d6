/*
 * Checks how URI settings expand @NAME@ variables and how the optional white-list check behaves
 * behind that expansion. Before each test, a map holding two variables is installed as the
 * variable source. After each test, validation is switched off and the helper's caches are
 * flushed, so a setting or cached result from one test cannot carry into the next. The white-list
 * test writes its own list file and points the properties at it. It then enables validation and
 * flushes the white list before any check, so a list read earlier cannot apply.
 */
package com.norritec.shared.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.shared.environ.ApplicationProperties;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class URIHelperTest {

	/**
	 * The source is variables::get, so an unknown name reads as null. The map is filled again
	 * before each test on the instance JUnit creates for that test.
	 */
	private final Map<String, String> variables = new HashMap<>();

	@BeforeEach
	void useTestVariables() {
		variables.put("HOST", "example.test");
		variables.put("PORT", "8443");
		URISubstitutionVariableHelper.setVariableSource(variables::get);
	}

	@AfterEach
	void disableValidation() {
		ApplicationProperties.putProperty(URLValidator.ENABLE_PROPERTY, "false");
		URIHelper.flushUriHelperCaches();
	}

	@Test
	void expandsVariablesAndLeavesOtherAtSignsAlone() throws Exception {
		// Only a name between two at signs that the source knows is replaced. The test expects the
		// single at sign of a mail address, and the whole third value with its doubled at sign
		// before HOST, to come back exactly as written.
		assertEquals("https://example.test:8443/x", URIHelper.getExpandedAndValidatedValue("https://@HOST@:@PORT@/x"));
		assertEquals("mailto:user@example.test", URIHelper.getExpandedAndValidatedValue("mailto:user@example.test"));
		assertEquals("jdbc:oracle:thin:@@HOST@", URIHelper.getExpandedAndValidatedValue("jdbc:oracle:thin:@@HOST@"));
	}

	@Test
	void missingVariableIsReportedWithItsCode() {
		// An unknown name does not pass through unchanged: expansion fails, and the exception
		// carries the not-found code.
		URIHelper.URIHelperException e = assertThrows(URIHelper.URIHelperException.class,
				() -> URIHelper.getExpandedAndValidatedValue("@NO_SUCH_HOST@/path"));
		assertEquals(URIHelper.URIHelperException.ERROR_CODE_SUBSTITUTION_VAR_NOT_FOUND, e.getErrorCode());
	}

	@Test
	void enabledValidationAllowsOnlyWhiteListedPrefixes(@TempDir Path dir) throws Exception {
		Path whiteList = dir.resolve("whitelist.txt");
		// The list holds a prefix that itself contains @HOST@, so the check below relies on list
		// entries being expanded as well.
		Files.write(whiteList, "# allowed\nhttps://@HOST@/\n".getBytes(StandardCharsets.UTF_8));
		ApplicationProperties.putProperty(URLValidator.WHITE_LIST_FILE_PROPERTY, whiteList.toString());
		ApplicationProperties.putProperty(URLValidator.ENABLE_PROPERTY, "true");
		URLValidator.flushWhiteList();

		assertTrue(URLValidator.isAllowed("HTTPS://example.test/api"));
		assertFalse(URLValidator.isAllowed("https://elsewhere.test/api"));
		// The variable @PORT@ expands fine here, yet the call still fails with the not-allowed
		// code, because the host is not on the list.
		URIHelper.URIHelperException e = assertThrows(URIHelper.URIHelperException.class,
				() -> URIHelper.expandAndValidate("https://elsewhere.test/@PORT@"));
		assertEquals(URIHelper.URIHelperException.ERROR_CODE_NOT_ALLOWED, e.getErrorCode());
		// For a known name, substituteVariableIfAny gives a one-entry map from the substituted
		// value to false. For an unknown name it gives null instead of throwing.
		assertEquals(Collections.singletonMap("example.test", false), URISubstitutionVariableHelper.substituteVariableIfAny("@HOST@"));
		assertEquals(null, URISubstitutionVariableHelper.substituteVariableIfAny("@NO_SUCH_HOST@"));
	}
}
