/*
 * Checks PictureParser.getExpandedPicture. It writes out a repeat count in parentheses as that
 * many copies of the symbol before it, upper-cases and trims the picture, and throws
 * IllegalArgumentException for a count with no symbol before it.
 */
package com.norritec.base.support.program.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PictureParserTest {

    @Test
    void writesOutRepeatCounts() {
        assertEquals("ZZZZ9.99", PictureParser.getExpandedPicture("Z(4)9.9(2)"));
        assertEquals("XXXBB9", PictureParser.getExpandedPicture("X(3)B(2)9"));
    }

    @Test
    void upperCasesAndTrims() {
        assertEquals("S999V99", PictureParser.getExpandedPicture(" s9(3)v99 "));
    }

    @Test
    void aCountOfOneKeepsTheSymbol() {
        assertEquals("X", PictureParser.getExpandedPicture("X(1)"));
    }

    @Test
    void aCountWithoutASymbolIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> PictureParser.getExpandedPicture("(3)9"));
        // An opening parenthesis without its closing one raises the same exception.
        assertThrows(IllegalArgumentException.class, () -> PictureParser.getExpandedPicture("9(3"));
    }
}
