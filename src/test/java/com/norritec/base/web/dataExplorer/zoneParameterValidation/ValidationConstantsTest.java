/*
 * Checks ValidationConstants, which lists the mnemonic names each data explorer parameter allows
 * and the values some mnemonics allow.
 */
package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The mnemonic names and values a data explorer zone's parameters allow.
 */
class ValidationConstantsTest {

    @Test
    void numberedImplementorActionsAllowTheMnemonicsOfTheirKind() {
        // The number at the end of an implementor action parameter does not matter: any numbered
        // action takes the same mnemonics, such as navopt. The override form, OVRD_IMPL_ACTION_1,
        // takes sourceloc.
        assertTrue(ValidationConstants.isValidMnemonicName("IMPLEMENTOR_ACTION_3", "navopt"));
        assertTrue(ValidationConstants.isValidMnemonicName("OVRD_IMPL_ACTION_1", "sourceloc"));
        assertFalse(ValidationConstants.isValidMnemonicName("IMPLEMENTOR_ACTION_3", "orachart"));
    }

    @Test
    void aVisualOptionAllowsTheMnemonicsOfItsOptionType() {
        // The part after VISUAL_OPTION_ chooses the option type. The chart type takes numbered
        // series mnemonics such as orachartseries5; schemapath belongs only to the map type.
        assertTrue(ValidationConstants.isValidMnemonicName("VISUAL_OPTION_CHART", "orachartseries5"));
        assertFalse(ValidationConstants.isValidMnemonicName("VISUAL_OPTION_CHART", "schemapath"));
        assertTrue(ValidationConstants.isValidMnemonicName("VISUAL_OPTION_MAP", "schemapath"));
    }

    @Test
    void quotedValuesAreComparedWithoutTheirQuotesAndUnlistedMnemonicsTakeAnyValue() {
        // The quotes are stripped before 'OPEN' is compared with the allowed values.
        assertTrue(ValidationConstants.isValidMnemonicValue("dragdroparea", "'OPEN'"));
        assertFalse(ValidationConstants.isValidMnemonicValue("dragdroparea", "SOMETIMES"));
        // CHAR is not among the values hidden_filter_type allows.
        assertFalse(ValidationConstants.isValidMnemonicValue("hidden_filter_type", "CHAR"));
        // likeable has no list of values, so any value passes.
        assertTrue(ValidationConstants.isValidMnemonicValue("likeable", "ANYTHING"));
    }
}
