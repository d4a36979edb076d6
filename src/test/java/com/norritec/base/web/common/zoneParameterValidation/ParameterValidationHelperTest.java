/*
 * Checks ParameterValidationHelper's parsing of mnemonics and quoted literals. It also checks
 * ClassValidator's test of class and style sheet names given as zone parameters.
 */
package com.norritec.base.web.common.zoneParameterValidation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Parsing and checking of zone parameter values.
 */
class ParameterValidationHelperTest {

    @Test
    void mnemonicsAreParsedWithQuotedValuesKeptWhole() {
        // The separator is one space. The double space after LOOKUP must not create an empty
        // entry, and the quoted label with spaces in it must stay one value.
        Map<String, String> mnemonics = new ParameterValidationHelper().buildMnemonicsMap(
                "type=LOOKUP  label='Status of the account' Lookup=STATUS_FLG asis", new HashMap<String, String>(), " ");

        assertEquals("LOOKUP", mnemonics.get("type"));
        // The value keeps its quotes; only the spaces inside them are protected from the split.
        assertEquals("'Status of the account'", mnemonics.get("label"));
        // The name Lookup is stored in lower case.
        assertEquals("STATUS_FLG", mnemonics.get("lookup"));
        // A bare word with no equals sign is stored with the empty string as its value.
        assertEquals("", mnemonics.get("asis"));
        assertEquals(4, mnemonics.size());
    }

    @Test
    void literalsAreQuotedAndLoseTheirQuotes() {
        // Surrounding blanks are trimmed before the check, and the opening and closing quotes must
        // be the same kind.
        assertTrue(ParameterValidationHelper.isLiteral(" 'USD' "));
        assertFalse(ParameterValidationHelper.isLiteral("'USD\""));
        assertFalse(ParameterValidationHelper.isLiteral("C1"));
        assertEquals("USD", ParameterValidationHelper.removeQuotes("\"USD\""));
        assertEquals("C1", ParameterValidationHelper.removeQuotes("C1"));
    }

    @Test
    void classAndStyleSheetNamesMayNotClimbOrCarryMarkup() {
        // Single-quoted class names and relative paths with a slash are accepted. A ".." step, a
        // quote or markup, and a blank value are refused.
        assertTrue(ClassValidator.validate("'com.acme.zone.MyZone'"));
        assertTrue(ClassValidator.validate("cm/zoneHeader.xsl"));
        assertFalse(ClassValidator.validate("../../etc/passwd"));
        assertFalse(ClassValidator.validate("x.xsl\"><script>"));
        assertFalse(ClassValidator.validate(" "));
    }
}
