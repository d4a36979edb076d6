/*
 * Checks the rule for XML element names: the first character is a letter or underscore, then
 * letters, digits, hyphens, periods and underscores follow. Colons, blanks, empty text and the xml
 * prefix in any case are rejected.
 */
package com.norritec.base.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidationUtilsTest {

	@Test
	void elementNamesStartWithLetterOrUnderscoreAndGoOnWithNameCharacters() {
		assertTrue(ValidationUtils.isValidXmlElementName("_account-id.2"));
		assertFalse(ValidationUtils.isValidXmlElementName("2account"));
		assertFalse(ValidationUtils.isValidXmlElementName("account id"));
		// A colon is rejected, so prefixed names do not pass.
		assertFalse(ValidationUtils.isValidXmlElementName("ns:account"));
		assertFalse(ValidationUtils.isValidXmlElementName(""));
	}

	@Test
	void namesStartingWithXmlInAnyCaseAreReserved() {
		// The reserved prefix is checked without regard to case.
		assertFalse(ValidationUtils.isValidXmlElementName("XmlData"));
		// Only the full three-letter prefix is reserved.
		assertTrue(ValidationUtils.isValidXmlElementName("xdata"));
	}
}
