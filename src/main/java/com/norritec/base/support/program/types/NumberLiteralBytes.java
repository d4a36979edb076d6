package com.norritec.base.support.program.types;

import com.norritec.base.support.cobol.CobolStringUtilities;

import java.math.BigDecimal;

/**
 * Creates a number literal bytes byte-array from any BigDecimal value, performing scale-point justification.
 */
public abstract class NumberLiteralBytes {

    // Maximum precision for which the unscaled value is handled as a long
    private static final int MAX_LONG_DIGITS = 18;

    public static final int CACHE_SIZE = 100;

    public static char[] newInstance(BigDecimal value) {
        // precision counts the digits of the unscaled value, so 1.25 has precision 3 and scale 2.
        int precision = value.precision();
        // If this BigDecimal can be converted to a long, use the faster method of creating a NumberLiteral
        if (precision <= MAX_LONG_DIGITS && value.scale() >= 0)
            return numberLiteralBytesFromLong(value, precision);
        return NumberLiteralBytesFromString(value);
    }

    /**
     * Faster method of creating an array of bytes representing the given number when the number can be cast to a long
     * 
     * @param value The value to be converted to an array of bytes
     * @param precision The precision of the value parameter
     * @return An array of bytes representing the given parameter
     */
    private static char[] numberLiteralBytesFromLong(BigDecimal value, int precision) {
        // The unscaled value drops the scale point: 1.25 becomes 125 and is written as 3 bytes,
        // and -125 as 4. Values 0 to 99 come from the shared cache.
        long theValue = value.unscaledValue().longValue();
        if (theValue >= 0 && theValue <= 99)
            return getCachedBytes(theValue);

        // A negative value needs an additional byte
        int byteLength = theValue < 0 ? precision + 1 : precision;
        return NumberLiteralUtils.getBytes(theValue, byteLength);
    }

    private static char[] NumberLiteralBytesFromString(BigDecimal value) {
        BigDecimal decimalValue = value;

        // This shifts the point out so that only digits remain, so 12.345 becomes 12345. A zero or
        // negative scale is left as it is, and toPlainString writes 1E+3 as 1000.
        if (decimalValue.scale() > 0)
            decimalValue = decimalValue.movePointRight(decimalValue.scale());

        return CobolStringUtilities.toCobolByteChars(decimalValue.toPlainString());
    }

    private static class CachedBytes {

        /**
         * The cache is filled when the holder class is first used, with entries 0 to 99: 0-9 take
         * one byte and 10-99 take two. The same array is handed out on every call, so a caller
         * that writes into it changes the cached value for all later callers.
         */
        static final char[][] cache = new char[CACHE_SIZE][];

        static {
            for (int i = 0; i < cache.length; i++)
                cache[i] = getBytes(i);
        }

        private static char[] getBytes(int i) {
            if (i < 10) // Single-digit numbers take one byte
                return NumberLiteralUtils.getBytes(i, 1);
            else
                return NumberLiteralUtils.getBytes(i, 2);
        }
    }

    /**
     * NOTE: The value of byteIndex must be between 0 and {@link #CACHE_SIZE} - 1.
     * 
     * @param byteIndex The index of the bytes to be retrieved
     * @return The cached char[] at byteIndex
     */
    public static char[] getCachedBytes(long byteIndex) {
        // An index outside 0 to 99 throws ArrayIndexOutOfBoundsException.
        return CachedBytes.cache[(int) byteIndex];
    }
}
