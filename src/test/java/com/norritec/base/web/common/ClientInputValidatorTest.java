package com.norritec.base.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The checks and escaping of values that come from the browser.
 */
class ClientInputValidatorTest {

    @Test
    void languageAndLocaleCookiesMustBePlainCodes() {
        assertTrue(ClientInputValidator.isValidLanguage("ENG"));
        assertFalse(ClientInputValidator.isValidLanguage("ENGL"));
        assertFalse(ClientInputValidator.isValidLanguage("E'G"));
        assertTrue(ClientInputValidator.isValidLocale("en-US"));
        assertTrue(ClientInputValidator.isValidLocale("pt_BR"));
        assertFalse(ClientInputValidator.isValidLocale("en-US<script>"));
        assertFalse(ClientInputValidator.isValidLocale(null));
    }

    @Test
    void keysFromRequestsMayHoldNoScriptCharacters() {
        assertTrue(WebStringUtilities.validInputField("user.maint CI_ACCT"));
        assertFalse(WebStringUtilities.validInputField("x';alert(1)//"));
        assertFalse(WebStringUtilities.validInputField("a\nb"));
    }

    @Test
    void valuesAreEscapedForTheirPlace() {
        assertEquals("a&lt;b&gt; &amp; &quot;c&quot; &#39;d&#39;", WebStringUtilities.asHTML("a<b> & \"c\" 'd'"));
        assertEquals("it\\'s \\u003c/script\\u003e\\n", WebStringUtilities.asJavaScriptLiteral("it's </script>\n"));
        assertEquals("it\\'s <b>\\n", WebStringUtilities.asMessageJavaScriptLiteral("it's <b>\n"));
        assertEquals("say \\\"hi\\\" \\/ \\u0001", WebStringUtilities.asJSON("say \"hi\" / \u0001"));
        assertEquals("", WebStringUtilities.asJSON(null));
    }
}
