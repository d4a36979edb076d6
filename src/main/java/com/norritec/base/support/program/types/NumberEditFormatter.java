/*
 * Turns a BigDecimal into the characters of a numeric edited picture. The constructor upper-cases
 * the picture and counts the digit positions after the point; this count is the scale. format cuts
 * the value to that scale and pads or trims its digits to the number of digit positions. It then
 * walks the picture one symbol at a time and fills an output array, one character per symbol
 * except V. A significant flag tracks whether a non-zero digit has been written, which decides
 * when suppression stops. floatingSymbol, isSuppressing and the char helpers answer questions
 * about the picture alone.
 */
package com.norritec.base.support.program.types;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats numbers by a numeric edited picture (written out, without repeat counts). The picture
 * symbols are 9 (a digit), Z (a digit, a space while only leading zeros were met), * (likewise,
 * an asterisk), V (the implied decimal point: no character), . (the decimal point), , B 0 /
 * (inserted, or replaced like the digit before while leading zeros are suppressed), + and -
 * (the sign: fixed at either end, or floating when repeated), CR and DB (at the end, for a
 * negative number) and $ (fixed, or floating when repeated).
 */
public final class NumberEditFormatter {

    private final String picture;

    /**
     * The number of digit positions after the point: 9, Z, * and any + - $ that is not the end
     * sign. For example "ZZ9.99" gives 2.
     */
    private final int scale;

    public NumberEditFormatter(String expandedPicture) {
        this.picture = expandedPicture.toUpperCase();
        // The later of V and '.' is taken as the point; it is -1 when the picture has neither, and
        // the scale stays 0.
        int point = Math.max(picture.indexOf('V'), picture.indexOf('.'));
        int digitsAfter = 0;
        if (point >= 0) {
            for (int i = point + 1; i < picture.length(); i++) {
                char symbol = picture.charAt(i);
                if (symbol == '9' || symbol == 'Z' || symbol == '*') {
                    digitsAfter++;
                } else if ((symbol == '+' || symbol == '-' || symbol == '$') && !isEndSign(i)) {
                    digitsAfter++;
                }
            }
        }
        this.scale = digitsAfter;
    }

    private boolean isEndSign(int index) {
        // Only a + or - in the last position is an end sign; a '$' never is.
        return index == picture.length() - 1 && (picture.charAt(index) == '+' || picture.charAt(index) == '-');
    }

    /**
     * The number as the picture shows it; digits that do not fit are dropped from the left, and
     * fraction digits beyond the picture are cut.
     */
    public String format(BigDecimal value) {
        // A null value is formatted as zero.
        BigDecimal number = value == null ? BigDecimal.ZERO : value;
        boolean negative = number.signum() < 0;
        // For example 1234.567 with "ZZ,ZZ9.99": scale 2 cuts it to 1234.56, the unscaled digits
        // are "123456", and the 7 digit positions pad them to "0123456". The walk below then gives
        // " 1,234.56".
        String digits = number.abs().setScale(scale, RoundingMode.DOWN).unscaledValue().toString();
        int digitPositions = countDigitPositions();
        if (digits.length() > digitPositions) {
            // The rightmost digits are kept, so 12345 in "999" gives "345".
            digits = digits.substring(digits.length() - digitPositions);
        }
        while (digits.length() < digitPositions) {
            digits = "0" + digits;
        }
        boolean allZero = digits.replace("0", "").length() == 0;

        char floating = floatingSymbol();
        // The first floating symbol only reserves room for the symbol; later ones each take a
        // digit.
        int firstFloating = floating == 0 ? -1 : picture.indexOf(floating);
        // V yields no character, so the output is shorter than the picture by the number of V
        // symbols.
        char[] out = new char[picture.replace("V", "").length()];
        int outIndex = 0;
        int digitIndex = 0;
        boolean significant = false;
        boolean floatingPlaced = false;
        int lastSuppressedIndex = -1;
        int pointIndex = picture.indexOf('.') >= 0 ? picture.indexOf('.') : picture.indexOf('V');
        for (int i = 0; i < picture.length(); i++) {
            char symbol = picture.charAt(i);
            switch (symbol) {
            case 'V':
                continue;
            case '9':
                out[outIndex] = digits.charAt(digitIndex++);
                significant = true;
                break;
            case 'Z':
            case '*': {
                char digit = digits.charAt(digitIndex++);
                // Leading zeros are blanked (or starred) only before the point, or after it when
                // the whole value is zero. For example 0.05 in "ZZZ.ZZ" gives "   .05", and 0
                // gives all blanks.
                if (!significant && digit == '0' && (pointIndex < 0 || i < pointIndex || allZero)) {
                    out[outIndex] = symbol == 'Z' ? ' ' : '*';
                } else {
                    out[outIndex] = digit;
                    significant = true;
                }
                break;
            }
            case '.':
                // The point prints unless the value is zero, nothing significant came before it,
                // the picture suppresses, and no '9' follows it. In that case it becomes a blank
                // or an '*'.
                out[outIndex] = significant || !allZero || !isSuppressing() || picture.indexOf('9', i) >= 0
                        ? '.' : suppressChar();
                if (!allZero) {
                    significant = true;
                }
                break;
            case ',':
            case 'B':
            case '0':
            case '/':
                char inserted = symbol == 'B' ? ' ' : symbol;
                // Before the first significant digit an insertion symbol is replaced by '*' if the
                // picture has one, by a blank under Z or a floating symbol, and kept otherwise.
                out[outIndex] = significant ? inserted : suppressedInsertion(inserted, floating);
                break;
            case '+':
            case '-':
            case '$':
                // A leading zero in a floating position is blanked and its index remembered. At
                // the first significant digit the symbol goes into the last blank. For example 12
                // in "$$$9.99" gives digits "01200": the position at index 1 blanks, and index 2
                // writes '1' and puts '$' at index 1, giving " $12.00".
                if (symbol == floating && i != firstFloating && !isEndSign(i)) {
                    char digit = digits.charAt(digitIndex++);
                    if (!significant && digit == '0') {
                        out[outIndex] = ' ';
                        lastSuppressedIndex = outIndex;
                    } else {
                        if (!significant && !floatingPlaced && lastSuppressedIndex >= 0) {
                            out[lastSuppressedIndex] = floatSymbolChar(floating, negative);
                            floatingPlaced = true;
                        }
                        out[outIndex] = digit;
                        significant = true;
                    }
                } else if (symbol == floating && i == firstFloating && !isEndSign(i)) {
                    out[outIndex] = ' ';
                    lastSuppressedIndex = outIndex;
                } else if (symbol == '$') {
                    out[outIndex] = '$';
                } else {
                    out[outIndex] = signChar(symbol, negative);
                }
                break;
            case 'C':
                // CR or DB fills two output characters and i++ skips the second letter. Both show
                // as blanks when the value is not negative; a C or D not so followed is copied as
                // it is.
                if (i + 1 < picture.length() && picture.charAt(i + 1) == 'R') {
                    out[outIndex++] = negative ? 'C' : ' ';
                    out[outIndex] = negative ? 'R' : ' ';
                    i++;
                    break;
                }
                out[outIndex] = symbol;
                break;
            case 'D':
                if (i + 1 < picture.length() && picture.charAt(i + 1) == 'B') {
                    out[outIndex++] = negative ? 'D' : ' ';
                    out[outIndex] = negative ? 'B' : ' ';
                    i++;
                    break;
                }
                out[outIndex] = symbol;
                break;
            default:
                out[outIndex] = symbol;
            }
            outIndex++;
        }
        // When the first significant digit fell on a 9 or Z rather than a floating position, the
        // symbol is placed here. For example 5 in "$$$9.99" ends as "  $5.00".
        if (floating != 0 && !floatingPlaced && lastSuppressedIndex >= 0) {
            out[lastSuppressedIndex] = floatSymbolChar(floating, negative);
        }
        return new String(out, 0, outIndex);
    }

    /**
     * Counts 9, Z and * symbols, plus each floating symbol after its first occurrence, skipping an
     * end sign.
     */
    private int countDigitPositions() {
        int count = 0;
        char floating = floatingSymbol();
        boolean firstFloatingSeen = false;
        for (int i = 0; i < picture.length(); i++) {
            char symbol = picture.charAt(i);
            if (symbol == '9' || symbol == 'Z' || symbol == '*') {
                count++;
            } else if (symbol == floating && !isEndSign(i)) {
                if (firstFloatingSeen) {
                    count++;
                }
                firstFloatingSeen = true;
            }
        }
        return count;
    }

    /**
     * The symbol that floats (written more than once at the start), or 0.
     */
    private char floatingSymbol() {
        for (char each : new char[] { '+', '-', '$' }) {
            int first = picture.indexOf(each);
            // + is checked before - and $. A symbol floats when it occurs at least twice and its
            // first occurrence is not the end sign.
            if (first >= 0 && picture.indexOf(each, first + 1) > first && !isEndSign(first)) {
                return each;
            }
        }
        return 0;
    }

    private boolean isSuppressing() {
        return picture.indexOf('Z') >= 0 || picture.indexOf('*') >= 0 || floatingSymbol() != 0;
    }

    private char suppressChar() {
        // Suppressed positions show '*' whenever the picture has any '*', else a blank.
        return picture.indexOf('*') >= 0 ? '*' : ' ';
    }

    private char suppressedInsertion(char inserted, char floating) {
        if (picture.indexOf('*') >= 0) {
            return '*';
        }
        if (picture.indexOf('Z') >= 0 || floating != 0) {
            return ' ';
        }
        return inserted;
    }

    private static char floatSymbolChar(char floating, boolean negative) {
        if (floating == '$') {
            return '$';
        }
        return signChar(floating, negative);
    }

    /**
     * '+' shows '+' or '-'; '-' shows a blank for values that are not negative.
     */
    private static char signChar(char symbol, boolean negative) {
        if (symbol == '+') {
            return negative ? '-' : '+';
        }
        return negative ? '-' : ' ';
    }
}
