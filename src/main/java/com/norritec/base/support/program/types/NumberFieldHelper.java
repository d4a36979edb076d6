package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.support.program.UnsupportedException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Provides static arithmetic and comparison methods for number fields.
 */

public final class NumberFieldHelper {
    /**
     * This is the upper bound for an exponent in power; anything larger is refused with
     * UnsupportedException.
     */
    private static final BigDecimal MAX_INT_AS_BIGDECIMAL = BigDecimal.valueOf(Integer.MAX_VALUE);

    /**
     * Every arithmetic result is rounded to 40 significant digits with MATH_CONTEXT. For example,
     * 2 / 3 yields 0.666...667, forty digits with the last one rounded up.
     */
    private static final int MAX_COBOL_DIGITS = 40;

    // HALF_UP: Round up if equidistant
    private static final MathContext MATH_CONTEXT = new MathContext(MAX_COBOL_DIGITS, RoundingMode.HALF_UP);

    /**
     * 48 and 57 are the character codes of '0' and '9', and chars are compared against them
     * directly.
     */
    private static final byte COBOL_0 = 48;

    private static final byte COBOL_9 = 57;

    private static final BigDecimal ZERO_VALUE = BigDecimal.valueOf(0L);

    private static final int BIT_7 = 0x40;

    private static final int BITS_ALL = 0xFF;

    /**
     * 0xFF ^ 0x40 = 0xBF, every bit of a byte except bit 7.
     */
    private static final int BIT_7_MASK = BITS_ALL ^ BIT_7;

    public static final boolean legacyComparisonMode = true;

    private NumberFieldHelper() {
    }

    /**
     * Add op
     */
    public static SimpleNumberField add(FWNumberField field1, FWNumberField field2) {
        return new NumberLiteralImpl(field1.getValueFromSpace().add(field2.getValueFromSpace(), MATH_CONTEXT));
    }

    public static SimpleNumberField add(FWNumberField field1, BigDecimal other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().add(other, MATH_CONTEXT));
    }

    public static SimpleNumberField add(FWNumberField field1, long other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().add(BigDecimal.valueOf(other), MATH_CONTEXT));
    }

    /**
     * Subtract op
     */
    public static SimpleNumberField subtract(FWNumberField field1, FWNumberField field2) {
        return new NumberLiteralImpl(field1.getValueFromSpace().subtract(field2.getValueFromSpace(), MATH_CONTEXT));
    }

    public static SimpleNumberField subtract(FWNumberField field1, BigDecimal other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().subtract(other, MATH_CONTEXT));
    }

    public static SimpleNumberField subtract(FWNumberField field1, long other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().subtract(BigDecimal.valueOf(other), MATH_CONTEXT));
    }

    /**
     * Multiply op
     */
    public static SimpleNumberField multiply(FWNumberField field1, FWNumberField field2) {
        return new NumberLiteralImpl(field1.getValueFromSpace().multiply(field2.getValueFromSpace(), MATH_CONTEXT));
    }

    public static SimpleNumberField multiply(FWNumberField field1, BigDecimal other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().multiply(other, MATH_CONTEXT));
    }

    public static SimpleNumberField multiply(FWNumberField field1, long other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().multiply(BigDecimal.valueOf(other), MATH_CONTEXT));
    }

    /**
     * Divide op
     */
    public static SimpleNumberField divide(FWNumberField field1, FWNumberField field2) {
        // A quotient that does not terminate is cut to 40 significant digits instead of throwing,
        // so 1 / 3 gives forty 3s after the point. A zero divisor still throws
        // ArithmeticException.
        return new NumberLiteralImpl(field1.getValueFromSpace().divide(field2.getValueFromSpace(), MATH_CONTEXT));
    }

    public static SimpleNumberField divide(FWNumberField field1, BigDecimal other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().divide(other, MATH_CONTEXT));
    }

    public static SimpleNumberField divide(FWNumberField field1, long other) {
        return new NumberLiteralImpl(field1.getValueFromSpace().divide(BigDecimal.valueOf(other), MATH_CONTEXT));
    }

    /**
     * Modulus op
     */
    public static SimpleNumberField modulus(FWNumberField field1, FWNumberField field2) {
        // The remainder takes the sign of the dividend: -7 mod 2 is -1 and 7 mod -2 is 1. The
        // integer quotient must fit in 40 digits, otherwise divideAndRemainder throws
        // ArithmeticException.
        BigDecimal[] divideAndRemainder = field1.getValueFromSpace().divideAndRemainder(field2.getValueFromSpace(), MATH_CONTEXT);

        return new NumberLiteralImpl(divideAndRemainder[1]);
    }

    public static SimpleNumberField modulus(FWNumberField field1, BigDecimal other) {
        BigDecimal[] divideAndRemainder = field1.getValueFromSpace().divideAndRemainder(other, MATH_CONTEXT);

        return new NumberLiteralImpl(divideAndRemainder[1]);
    }

    public static SimpleNumberField modulus(FWNumberField field1, long other) {
        BigDecimal[] divideAndRemainder = field1.getValueFromSpace().divideAndRemainder(BigDecimal.valueOf(other), MATH_CONTEXT);

        return new NumberLiteralImpl(divideAndRemainder[1]);
    }

    /**
     * Power op. Integer exponents are evaluated exactly, other exponents in double precision.
     */
    public static SimpleNumberField power(FWNumberField field1, FWNumberField field2) {
        return power(field1, field2.getValueFromSpace());
    }

    public static SimpleNumberField power(FWNumberField field1, BigDecimal other) {
        if (other.compareTo(MAX_INT_AS_BIGDECIMAL) > 0)
            // Exponents beyond the int range are not supported
            throw new UnsupportedException("Unsupported");

        int intVal = 0;
        boolean isInteger = false;

        try {
            // This succeeds only when the exponent has no nonzero fraction and fits in an int. So
            // 2.00 is taken as the integer 2, while 2.5, or a negative exponent below
            // Integer.MIN_VALUE, goes through double arithmetic.
            intVal = other.intValueExact();
            isInteger = true;
        } catch (ArithmeticException e) {
            // not an integer exponent, evaluated as double below
        }

        if (isInteger) {
            BigDecimal value = field1.getValueFromSpace();

            // 0^0 is treated as 0
            if (value.equals(ZERO_VALUE) && intVal == 0)
                return new NumberLiteralImpl(ZERO_VALUE);

            // A negative exponent yields the reciprocal rounded to 40 digits, so 2 ^ -1 gives 0.5.
            BigDecimal result = value.pow(intVal, MATH_CONTEXT);
            return new NumberLiteralImpl(result);
        } else
            return powAsDouble(field1, other.doubleValue());
    }

    public static SimpleNumberField power(FWNumberField field1, long other) {
        if (other > Integer.MAX_VALUE)
            // Exponents beyond the int range are not supported
            throw new UnsupportedException("Unsupported");

        int theInt = (int) other;
        BigDecimal value = field1.getValueFromSpace();

        // 0^0 is treated as 0
        if (value.equals(ZERO_VALUE) && theInt == 0)
            return new NumberLiteralImpl(ZERO_VALUE);

        return new NumberLiteralImpl(value.pow(theInt, MATH_CONTEXT));
    }

    private static SimpleNumberField powAsDouble(FWNumberField field1, double pow) {
        double value = field1.getValueFromSpace().doubleValue();

        // This keeps 0^0 at 0, as the exact path does, where Math.pow would return 1.
        if (value == 0 && pow == 0)
            return new NumberLiteralImpl(ZERO_VALUE);

        // Math.pow returns NaN for a negative base with a fractional exponent.
        // BigDecimal.valueOf(double) then throws NumberFormatException, as it also does for an
        // infinite result.
        double dResult = Math.pow(value, pow);
        // The result carries only double precision, taken from the double's decimal string form.
        BigDecimal result = BigDecimal.valueOf(dResult);

        return new NumberLiteralImpl(result);
    }

    /**
     * Return true if the value is 0, and false if the value is spaces.
     */
    public static boolean isZero(FWNumberField field) {
        // Only a field not stored as COMP is checked for spaces; a COMP field is always judged by
        // its numeric value.
        if (!field.isStoredAsComp() && field.rawIsSpaces()) {
            return false;
        } else {
            // compareTo ignores scale, so 0.00 also counts as zero.
            return BigDecimal.ZERO.compareTo(field.getValue()) == 0;
        }
    }

    /**
     * Return true if the value is >0, and false if the value is spaces.
     */
    public static boolean isPositive(FWNumberField field) {
        if (!field.isStoredAsComp() && field.rawIsSpaces()) {
            return false;
        } else {
            return field.getValue().signum() > 0;
        }
    }

    /**
     * Return true if the value is <0, and false if the value is spaces.
     */
    public static boolean isNegative(FWNumberField field) {
        if (!field.isStoredAsComp() && field.rawIsSpaces()) {
            return false;
        } else {
            return field.getValue().signum() < 0;
        }
    }

    public static SimpleNumberField abs(FWNumberField field) {
        return new NumberLiteralImpl(field.getValueFromSpace().abs());
    }

    /**
     * @param field The field to be negated.
     * @return Negation of field. Spaces are treated as zero.
     */
    public static SimpleNumberField negate(FWNumberField field) {
        return new NumberLiteralImpl(field.getValueFromSpace().negate());
    }

    /**
     * Overloads with a plain number on the right treat spaces as lower than every number.
     * greaterThan and greaterThanOrEqualTo give false, lessThan and lessThanOrEqualTo give true,
     * equalTo gives false and notEqualTo gives true.
     */
    public static boolean notEqualTo(FWNumberField field, long other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces()) {
            return true;
        } else {
            return field.getValue().compareTo(BigDecimal.valueOf(other)) != 0;
        }
    }

    /**
     * @param field First argument of comparison.
     * @param other The second argument of comparison.
     * @return Result of NotEqualTo. Spaces are not equal to any number.
     */
    public static boolean notEqualTo(FWNumberField field, FWNumberField other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces()) {
            // field = spaces
            return !other.rawIsSpaces();
        }

        if (!other.isStoredAsComp() && other.rawIsSpaces()) {
            // other = spaces, field is a number
            return true;
        }

        return field.getValue().compareTo(other.getValue()) != 0;
    }

    public static boolean notEqualTo(FWNumberField field, BigDecimal other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces()) {
            return true;
        } else {
            return field.getValue().compareTo(other) != 0;
        }
    }

    /**
     * @param field First argument of comparison.
     * @param other The second argument of comparison.
     * @return Result of GreaterThan. Spaces on the left are never greater; numbers are greater than spaces.
     */
    public static boolean greaterThan(FWNumberField field, FWNumberField other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces()) {
            // Spaces are not greater than anything
            return false;
        }

        if (!other.isStoredAsComp() && other.rawIsSpaces()) {
            // A number is greater than spaces
            return true;
        }

        return field.getValue().compareTo(other.getValue()) > 0;
    }

    public static boolean greaterThan(FWNumberField field, BigDecimal value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return false;
        return field.getValue().compareTo(value) > 0;
    }

    public static boolean greaterThan(FWNumberField field, long value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return false;
        return field.getValue().compareTo(BigDecimal.valueOf(value)) > 0;
    }

    /**
     * @param field First argument of comparison.
     * @param other The second argument of comparison.
     * @return Result of GreaterThanOrEqualTo. Spaces on the left are only greater than or equal to spaces.
     */
    public static boolean greaterThanOrEqualTo(FWNumberField field, FWNumberField other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            // Spaces are only equal to spaces
            return other.rawIsSpaces();
        if (!other.isStoredAsComp() && other.rawIsSpaces())
            // A number is greater than spaces
            return true;
        return field.getValue().compareTo(other.getValue()) >= 0;
    }

    public static boolean greaterThanOrEqualTo(FWNumberField field, long value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return false;
        return field.getValue().compareTo(BigDecimal.valueOf(value)) >= 0;
    }

    public static boolean greaterThanOrEqualTo(FWNumberField field, BigDecimal value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return false;
        return field.getValue().compareTo(value) >= 0;
    }

    /**
     * @param field First argument of comparison.
     * @param other The second argument of comparison.
     * @return Result of EqualTo. Spaces on the left equal only spaces.
     */
    public static boolean equalTo(FWNumberField field, FWNumberField other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return other.rawIsSpaces();
        if (!other.isStoredAsComp() && other.rawIsSpaces())
            // A number never equals spaces
            return false;
        return field.getValue().compareTo(other.getValue()) == 0;
    }

    public static boolean equalTo(FWNumberField field, long other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            // Spaces never equal a number
            return false;
        return field.getValue().compareTo(BigDecimal.valueOf(other)) == 0;
    }

    public static boolean equalTo(FWNumberField field, BigDecimal other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return false;
        return field.getValue().compareTo(other) == 0;
    }

    /**
     * @param field First argument of comparison.
     * @param other The second argument of comparison.
     * @return Result of LessThan. Spaces are less than all numbers.
     */
    public static boolean lessThan(FWNumberField field, FWNumberField other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return !other.rawIsSpaces();
        if (!other.isStoredAsComp() && other.rawIsSpaces())
            return false;
        return field.getValue().compareTo(other.getValue()) < 0;
    }

    public static boolean lessThan(FWNumberField field, long value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return true;
        return field.getValue().compareTo(BigDecimal.valueOf(value)) < 0;
    }

    public static boolean lessThan(FWNumberField field, BigDecimal value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return true;
        return field.getValue().compareTo(value) < 0;
    }

    /**
     * @param field First argument of comparison.
     * @param other The second argument of comparison.
     * @return Result of LessThanOrEqualTo. Spaces on the left are less than or equal to everything.
     */
    public static boolean lessThanOrEqualTo(FWNumberField field, FWNumberField other) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return true;
        if (!other.isStoredAsComp() && other.rawIsSpaces())
            return false;
        return field.getValue().compareTo(other.getValue()) <= 0;
    }

    public static boolean lessThanOrEqualTo(FWNumberField field, long value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return true;
        return field.getValue().compareTo(BigDecimal.valueOf(value)) <= 0;
    }

    public static boolean lessThanOrEqualTo(FWNumberField field, BigDecimal value) {
        if (!field.isStoredAsComp() && field.rawIsSpaces())
            return true;
        return field.getValue().compareTo(value) <= 0;
    }

    /**
     * Return true if the value of this field is an integer fitting in a long and, for a NumberField,
     * its declared scale is 0.
     */
    public static boolean isInteger(FWNumberField field) {
        try {
            field.getValueFromSpace().longValueExact();
        } catch (ArithmeticException e) {
            return false;
        }

        // longValueExact accepts 12.00 but rejects 12.5 and anything beyond the long range. A
        // NumberField holding 12.00 with a declared scale of 2 still returns false.
        if (field instanceof NumberField) {
            // Only a declared scale of 0 counts as an integer field
            return ((NumberField) field).getMd().getScale() == 0;
        } else
            return true;
    }

    /**
     * Returns true if every character of the array is a COBOL digit 0-9; false for null.
     */
    public static boolean containsDigits(char[] chars) {
        // An empty array returns true, because it contains no non-digit.
        if (chars == null)
            return false;

        for (int i = 0; i < chars.length; i++)
            if (!isDigit(chars[i]))
                return false;

        return true;
    }

    /**
     * Returns the COBOL byte for the digit 0.
     */
    public static byte getCobolByteZero() {
        return COBOL_0;
    }

    /**
     * This method computes if a character array will parse in a COBOL 9-like manner.
     *
     * All characters except the last must be digits, or all spaces if spaces are valid. The last character can be
     * a space (if spaces are valid), 0-9, or a valid sign byte (if the field is signed).
     */
    public static boolean containsNumBytes(char[] chars, boolean isSigned, boolean isSpaceValidByte) {
        if (chars == null)
            return false;

        // The leading characters must be all digits or, when spaces are allowed, all spaces, so a
        // mix such as "1 2" fails. The last character is judged on its own below.
        if (!isAllDigits(chars) && !(isSpaceValidByte && isAllSpaces(chars)))
            return false;

        // Test on the last character
        char lastChar = chars[chars.length - 1];

        if (isDigit(lastChar))
            return true;

        if (isSpaceValidByte && isSpace(lastChar))
            return true;

        if (!isSigned)
            return false;

        return isValidSignByte(lastChar);
    }

    public static boolean containsNumBytes(char[] chars, boolean isSigned) {
        return containsNumBytes(chars, isSigned, false);
    }

    /**
     * This stops before the last character, which containsNumBytes checks separately, so a
     * one-character array passes.
     */
    private static boolean isAllSpaces(char[] chars) {
        for (int i = 0; i < chars.length - 1; i++)
            if (!isSpace(chars[i]))
                return false;

        return true;
    }

    private static boolean isAllDigits(char[] chars) {
        for (int i = 0; i < chars.length - 1; i++) {
            if (!isDigit(chars[i])) {
                return false;
            }
        }
        return true;
    }

    private static final byte COBOL_SPACE = 32;

    private static boolean isSpace(char aChar) {
        return aChar == COBOL_SPACE;
    }

    private static boolean isDigit(char aChar) {
        return aChar >= COBOL_0 && aChar <= COBOL_9;
    }

    /**
     * A sign byte is a digit with bit 7 (0x40) also set, and masking with BIT_7_MASK clears that
     * bit again. For example, 0x70 becomes 0x30, the digit 0, while 0x30 itself is rejected
     * because bit 7 is clear.
     */
    private static boolean isValidSignByte(char aChar) {
        if ((aChar & BIT_7) == 0) {
            // Bit 7 is not set, not a valid sign byte
            return false;
        }
        // Mask out bit 7 and check whether result is a number
        int signChar = aChar & BIT_7_MASK;
        return isDigit((char) signChar);
    }

    public static SimpleNumberField integerPart(FWNumberField field) {
        // toBigInteger truncates toward zero, so -3.7 gives -3, not -4.
        return new NumberLiteralImpl(field.getValueFromSpace().toBigInteger().longValue());
    }

    public static SimpleNumberField fractionPart(FWNumberField field) {
        // Because the integer part is truncated toward zero, the fraction keeps the sign of the
        // value: -3.7 gives -0.7.
        return field.subtract(field.getValueFromSpace().toBigInteger().longValue());
    }

    /**
     * This method divides field1 by field2 and places the result in the result field and the remainder in the remainder
     * field.
     */
    public static void divideGivingRemainder(FWNumberField field1, FWNumberField field2, NumberField result,
            NumberField remainder) {
        // Both values are computed before either target is written, so a failing division leaves
        // result and remainder unchanged. result receives the rounded decimal quotient (7 / 2
        // gives 3.5), while the remainder is based on the integer quotient (7 / 2 leaves 1).
        SimpleNumberField tempResult = divide(field1, field2);
        SimpleNumberField tempRemainder = modulus(field1, field2);

        setResultAndRemainderValues(result, remainder, tempResult, tempRemainder);
    }

    public static void divideGivingRemainder(FWNumberField field1, BigDecimal field2, NumberField result,
            NumberField remainder) {
        SimpleNumberField tempResult = divide(field1, field2);
        SimpleNumberField tempRemainder = modulus(field1, field2);

        setResultAndRemainderValues(result, remainder, tempResult, tempRemainder);
    }

    public static void divideGivingRemainder(FWNumberField field1, long field2, NumberField result,
            NumberField remainder) {
        SimpleNumberField tempResult = divide(field1, field2);
        SimpleNumberField tempRemainder = modulus(field1, field2);

        setResultAndRemainderValues(result, remainder, tempResult, tempRemainder);
    }

    private static void setResultAndRemainderValues(NumberField result, NumberField remainder,
            SimpleNumberField tempResult, SimpleNumberField tempRemainder) {
        result.setValue(tempResult);
        remainder.setValue(tempRemainder);
    }

}
