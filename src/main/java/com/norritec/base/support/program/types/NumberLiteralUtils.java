package com.norritec.base.support.program.types;

/**
 * Writes whole numbers as the characters of a number literal: the digits, right justified in the
 * given length and filled with zeros, after a minus sign for a negative number.
 */
final class NumberLiteralUtils {

    private NumberLiteralUtils() {
    }

    /**
     * For example 42 in 4 characters gives "0042", and -42 in 3 gives "-42".
     */
    static char[] getBytes(long value, int byteLength) {
        char[] result = new char[byteLength];
        boolean negative = value < 0;
        // the magnitude is taken digit by digit, so Long.MIN_VALUE works too
        long rest = value;
        int index = byteLength - 1;
        int firstDigitIndex = negative ? 1 : 0;
        while (index >= firstDigitIndex) {
            long digit = Math.abs(rest % 10);
            result[index--] = (char) ('0' + digit);
            rest /= 10;
        }
        if (negative) {
            result[0] = '-';
        }
        return result;
    }
}
