/*
 * Checks how NumberEditFormatter renders a BigDecimal through an expanded numeric edit picture.
 * The cases cover zero suppression with Z or asterisks, fixed and floating signs, currency, CR and
 * DB, insertion characters, digits that do not fit, cut fractions and a null value. Each case
 * builds a new formatter from the picture and compares the fixed-width string it returns.
 */
package com.norritec.base.support.program.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class NumberEditFormatterTest {

    /**
     * Passes null on instead of parsing it, so the null case reaches the formatter itself.
     */
    private static String format(String picture, String value) {
        return new NumberEditFormatter(picture).format(value == null ? null : new BigDecimal(value));
    }

    @Test
    void suppressesLeadingZerosUpToTheFirstNine() {
        assertEquals("   12.50", format("ZZZZ9.99", "12.5"));
        assertEquals("    0.00", format("ZZZZ9.99", "0"));
    }

    @Test
    void aZeroWithOnlySuppressingDigitsIsAllSpaces() {
        // With no 9 in the picture, a zero suppresses every position, the point included.
        assertEquals("       ", format("ZZZZ.ZZ", "0"));
    }

    @Test
    void aZeroKeepsThePointBeforePrintedFractionDigits() {
        assertEquals("    .00", format("ZZZZ.99", "0"));
    }

    @Test
    void aMissingValueFormatsAsZero() {
        assertEquals("    0.00", format("ZZZZ9.99", null));
    }

    @Test
    void asterisksProtectTheSuppressedPositions() {
        assertEquals("***12.50", format("****9.99", "12.5"));
    }

    @Test
    void digitsThatDoNotFitAreDroppedFromTheLeft() {
        // Five digit positions keep the low-order five digits of 123456, so the leading 1 is lost.
        assertEquals("23456", format("99999", "123456"));
    }

    @Test
    void fractionDigitsBeyondThePictureAreCutNotRounded() {
        // V is an implied point that takes no position. 12.345 keeps two fraction digits, 12.34,
        // and is printed as 1234 right-aligned in six places with no point.
        assertEquals("  1234", format("ZZZ9V99", "12.345"));
        // 12.499 becomes 12.49, not 12.50, so the extra digit is dropped rather than rounded.
        assertEquals("   12.49", format("ZZZZ9.99", "12.499"));
    }

    @Test
    void fixedSignsAtEitherEnd() {
        assertEquals("-  42", format("-ZZZ9", "-42"));
        assertEquals("  42-", format("ZZZ9-", "-42"));
        assertEquals("  42 ", format("ZZZ9-", "42"));
        assertEquals("+  42", format("+ZZZ9", "42"));
    }

    @Test
    void floatingSignsAndCurrencyStandNextToTheFirstDigit() {
        // In a run of sign symbols the sign floats to just left of the first printed digit, with
        // spaces before it.
        assertEquals("  -42", format("----9", "-42"));
        assertEquals("  +42", format("++++9", "42"));
        assertEquals("   $5.25", format("$$$$9.99", "5.25"));
        assertEquals("$   7", format("$ZZZ9", "7"));
    }

    @Test
    void creditAndDebitShowOnlyForNegativeNumbers() {
        assertEquals("   3.10CR", format("ZZZ9.99CR", "-3.1"));
        assertEquals("   3.10  ", format("ZZZ9.99CR", "3.1"));
        assertEquals("   3.10DB", format("ZZZ9.99DB", "-3.1"));
    }

    @Test
    void insertionCharactersAreKeptBetweenDigitsAndSuppressedBeforeThem() {
        assertEquals("1,234,567", format("Z,ZZZ,ZZ9", "1234567"));
        assertEquals("      123", format("Z,ZZZ,ZZ9", "123"));
        assertEquals("31/12/99", format("99/99/99", "311299"));
        assertEquals("123 456", format("999B999", "123456"));
        // A 0 in the picture inserts a literal zero: 12 fills 999 as 012, and a 0 follows.
        assertEquals("0120", format("9990", "12"));
    }

    @Test
    void worksOnExpandedPictures() {
        // PictureParser first expands Z(4)9.9(2) to ZZZZ9.99, so the result matches the first
        // test.
        assertEquals("   12.50", format(PictureParser.getExpandedPicture("Z(4)9.9(2)"), "12.5"));
    }
}
