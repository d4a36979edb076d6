package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.AssignableStringField;
import com.norritec.base.api.program.types.FieldWithMD;
import com.norritec.base.api.program.types.HighLowBytes;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.NumberLiteral;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;
import com.norritec.base.support.program.types.buffers.FieldValueBuffer;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class StringFieldHelper {

    private static final Logger logger = LoggerFactory.getLogger(StringFieldHelper.class);
    private static final SimpleStringField HIGH_BYTE = Literal.newByte(HighLowBytes.HIGH_BYTE.getByte());
    private static final SimpleStringField LOW_BYTE = Literal.newByte(HighLowBytes.LOW_BYTE.getByte());
    private static final char COBOL_SPACE = ' ';
    // Leading sign: optional spaces, optional sign, optional spaces, then the number
    private static final Pattern COBOL_NUMVAL_PATTERN_1 = Pattern.compile("^\\s*[-+]?\\s*([0-9]+\\.?[0-9]*|\\.[0-9]+)$");
    // Trailing sign: optional spaces, the number, optional spaces, then an optional sign
    private static final Pattern COBOL_NUMVAL_PATTERN_2 = Pattern.compile("^\\s*([0-9]+\\.?[0-9]*|\\.[0-9]+)\\s*(-|\\+)?$");

    private StringFieldHelper() {
    }

    /**
     * @param field
     * @param other
     * @return <code>true</code> if field has a different value than "other"
     */
    public static boolean notEqualTo(SimpleStringField field, SimpleStringField other) {
        // The String overloads wrap the text in a StringLiteralImpl so that both sides go through
        // the same buffer comparison as two fields.
        return compare(field.getFWImpl(), other.getFWImpl()) != 0;
    }

    /**
     * @param field
     * @param other
     * @return <code>true</code> if field has a different value than "other"
     */
    public static boolean notEqualTo(SimpleStringField field, String other) {
        return compare(field.getFWImpl(), new StringLiteralImpl(other)) != 0;
    }

    /**
     * @param field
     * @param other
     * @return <code>true</code> if field has the same value than "other"
     */
    public static boolean equalTo(SimpleStringField field, SimpleStringField other) {
        return compare(field.getFWImpl(), other.getFWImpl()) == 0;
    }

    public static boolean equalTo(FWStringField field, FWStringField other) {
        return compare(field, other) == 0;
    }

    /**
     * @param field
     * @param other
     * @return <code>true</code> if field has the same value than "other"
     */
    public static boolean equalTo(SimpleStringField field, String other) {
        return compare(field.getFWImpl(), new StringLiteralImpl(other)) == 0;
    }

    /**
     * @param field
     * @param other
     * @return <code>true</code> if field has the same value than "other"
     */
    public static boolean equalTo(SimpleStringField field, int other) {
        SimpleNumberField otherVal = new NumberLiteralImpl(other);
        return equalTo(field, otherVal);
    }

    /**
     * @param field
     * @param other
     * @return <code>true</code> if field has the same value than "other"
     */
    public static boolean equalTo(SimpleStringField field, SimpleNumberField other) {
        // The sign is dropped through abs(), so a field holding the digits of 42 compares equal to
        // both 42 and -42.
        BigInteger value = other.abs().getValue().unscaledValue();
        int otherSize = getNumberSize(other);
        // The work buffer is the wider of the number and the field. For example, a field of byte
        // size 5 and the literal 42 give otherSize 2 and tempSize 5: the digits fill the first two
        // positions and the last three stay spaces.
        int tempSize = Math.max(otherSize, field.getFWImpl().getByteSize());
        CobolByteBuffer out = new CobolByteBuffer(tempSize);
        // Positions after the digits must already hold spaces before the number is written, so the
        // text lines up with a space-padded field.
        out.fillWithSpaces(tempSize);
        out.rewind();
        out.writeS9Integer(value, otherSize);
        out.rewind();
        String otherStr = out.readString(tempSize);
        return equalTo(field, otherStr);
    }

    /**
     * A literal has no declared size, so its digit count is used: 1234 gives 4, and 0 gives 1
     * because BigDecimal zero has precision 1. A field uses the size from its metadata.
     */
    private static int getNumberSize(SimpleNumberField num) {
        if (num instanceof NumberLiteral) {
            return ((NumberLiteral) num).abs().getValue().precision();
        }
        return ((NumberField) num).getMd().getSize();
    }

    /**
     * Remove string after the occurrence of the String passed as the argument, then returns
     * the remaining {@code String} rightTrimmed. If the string to find is not found, the value of this {@code String}
     * object rightTrimmed is returned
     */
    public static String getRightTrimmedStringDelimitedBy(SimpleStringField field, String delimiter) {
        String value = field.getRightTrimmedStringValue();
        // An empty delimiter is found at index 0, so the result is an empty string.
        int index = value.indexOf(delimiter);
        if (index < 0) {
            return rightTrim(value);
        }
        // The value is trimmed again because spaces just before the delimiter are not covered by
        // the first right trim.
        return rightTrim(value.substring(0, index));
    }

    public static boolean isSpaces(SimpleStringField field) {
        return BufferUtils.isSpaces(field.getFWImpl());
    }

    /**
     * Returns a copy of the input string with padded with spaces until the expected size of the result string
     */
    public static String padwithSpaces(String input, int size) {
        // The input must not be longer than size, otherwise getChars throws
        // IndexOutOfBoundsException.
        char[] resultChars = new char[size];
        input.getChars(0, input.length(), resultChars, 0);
        for (int i = input.length(); i < size; i++) {
            resultChars[i] = COBOL_SPACE;
        }
        return new String(resultChars);
    }

    /**
     * Returns copy of the operating String with trailing whitespace removed using {@link Character#isWhitespace(char)} for comparison.
     */
    public static String rightTrim(String string) {
        // Null passes through as null, and an all-whitespace string becomes "".
        if (string == null) {
            return null;
        }
        for (int i = string.length() - 1; i >= 0; i--) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return string.substring(0, i + 1);
            }
        }
        return "";
    }

    /**
     * Returns a simple feld with a copy of the operating field content
     */
    public static SimpleStringField getSimpleFieldDelimitedBySize(SimpleStringField field) {
        return new StringLiteralImpl(field.getStringDelimitedBySize());
    }

    /**
     * Returns a simple field with the right trimmed content of the operating field, cut before (not including) the
     * occurrence of the String passed as the argument.
     * If the string to find is not found, the whole right trimmed value is returned
     */
    public static SimpleStringField getSimpleFieldDelimitedBy(SimpleStringField field, String delimiter) {
        String value = field.getRightTrimmedStringValue();
        // As in getRightTrimmedStringDelimitedBy, an empty delimiter yields an empty field.
        int index = value.indexOf(delimiter);
        if (index < 0) {
            return new StringLiteralImpl(value);
        }
        return new StringLiteralImpl(value.substring(0, index));
    }

    public static AssignableStringField subpart(AssignableStringField field, SimpleNumberField oneBasedCharStart) {
        int start = getAsInteger(oneBasedCharStart, "start index");
        return field.subpart(start);
    }

	public static AssignableStringField subpart(AssignableStringField field, SimpleNumberField oneBasedCharStart,
			SimpleNumberField charLength) {
        int start = getAsInteger(oneBasedCharStart, "start index");
        int length = getAsInteger(charLength, "char length");
		return field.subpart(start, length);
	}
	
	/**
	 * Creates a sub-field from an existing field with a given one based start index, reading from that position a length.
	 *
	 * @param field             The parent field
	 * @param oneBasedCharStart The start position
	 * @param charLength        The total length
	 */
	public static AssignableStringField subpart(AssignableStringField field, int oneBasedCharStart,
			SimpleNumberField charLength) {
		int length = getAsInteger(charLength, "char length");
		return field.subpart(oneBasedCharStart, length);
	}
	
	/**
	 * Creates a sub-field from an existing field with a given one based start index, reading from that position a length.
	 *
	 * @param field             The parent field
	 * @param oneBasedCharStart The start position
	 * @param length            The total length
	 */
	public static AssignableStringField subpart(AssignableStringField field, SimpleNumberField oneBasedCharStart,
			int length) {
        int start = getAsInteger(oneBasedCharStart, "start index");
		return field.subpart(start, length);
	}

    private static int getAsInteger(SimpleNumberField field, String string) {
        try{
            // intValueExact accepts 3.0 but rejects 2.5 and values outside the int range. Every
            // failure, including a null value, is reported with the given label.
            return field.getValue().intValueExact();
        }catch (Exception e){
            throw new RuntimeException("Error getting an integer "+string+" from "+field.getValue());
        }
    }

    /**
	 * Creates a sub-field from an existing field with a given one based start index, reading from that position a given length.
	 * If the start position is beyond the field size, an empty sub-field is returned. If the start position
	 * plus the length passed as the argument is greater than the size of the field, the sub-field covers from that position
	 * to the end of the field ignoring the rest
	 *
	 * @param field             The parent field
	 * @param oneBasedCharStart The start position
	 * @param length            The total length
	 */
	public static AssignableStringField privateSubpart(FieldWithMD field, int oneBasedCharStart, int length) {
		// Positions are one-based, so 0 and negatives are rejected here and never reach the
		// arithmetic below.
		if(oneBasedCharStart < 1) throw new IllegalArgumentException("Starting char index " + oneBasedCharStart +" is invalid");
		int zeroBasedStart = oneBasedCharStart - 1;

        int size = field.getMd().getByteSize();
        if (zeroBasedStart >= size) {
            // A start past the end gives a zero-length sub-field instead of an error.
            return new SubstringFieldImpl(field, zeroBasedStart, 0);
        }
        int localCharLength = length;
        //wont be a negative result since zeroBasedStart < size
        if (length + zeroBasedStart > size) {
            // The length is clamped to the end of the field. For example, size 10, start 8 and
            // length 5 give zeroBasedStart 7 and length 3.
            localCharLength = size - zeroBasedStart;
        }
        return new SubstringFieldImpl(field, zeroBasedStart, localCharLength);
    }

    /*
     * Returns the part of the field delimited by the value of the delimiter field.
     */
    public static SimpleStringField delimitedBy(SimpleStringField field, SimpleStringField delimiter) {
        return field.getFWImpl().delimitedBy(delimiter.getStringDelimitedBySize());
    }

    /**
     * Returns the right trimmed value of the field delimited by the value of the delimiter field.
     */
    public static String getRightTrimmedStringDelimitedBy(SimpleStringField field, SimpleStringField delimiter) {
        return field.getRightTrimmedStringDelimitedBy(delimiter.getStringDelimitedBySize());
    }

	/**
	 * Compares the values of two string fields.
	 *
	 * @return a positive value if the left field is greater, a negative value if it is less, 0 if both are equal
	 */
	private static int compare(FWStringField stringX, FWStringField stringY) {
        return BufferUtils.compare(stringX, stringY);
    }

    public static boolean greaterThanOrEqualTo(FWStringField stringLiteral, String value) {
        return compare(stringLiteral, new StringLiteralImpl(value)) >= 0;
    }

    public static boolean greaterThanOrEqualTo(FWStringField stringLiteral, FWStringField other) {
        return compare(stringLiteral, other) >= 0;
    }

    public static boolean lessThanOrEqualTo(FWStringField stringLiteral, String value) {
        return compare(stringLiteral, new StringLiteralImpl(value)) <= 0;
    }

    public static boolean lessThanOrEqualTo(FWStringField stringLiteral, FWStringField other) {
        return compare(stringLiteral, other) <= 0;
    }

    public static boolean greaterThan(FWStringField stringLiteral, String value) {
        return compare(stringLiteral, new StringLiteralImpl(value)) > 0;
    }

    public static boolean greaterThan(FWStringField stringLiteral, FWStringField other) {
        return compare(stringLiteral, other) > 0;
    }

    public static boolean lessThan(FWStringField stringLiteral, String value) {
        return compare(stringLiteral, new StringLiteralImpl(value)) < 0;
    }

    public static boolean lessThan(FWStringField stringLiteral, FWStringField other) {
        return compare(stringLiteral, other) < 0;
    }

    public static SimpleNumberField toNumberValue(SimpleStringField field) {
        String trimmed = field.getRightTrimmedStringValue();
        // Only one sign is accepted, either leading or trailing, with optional spaces around it.
        // Leading whitespace is allowed by the patterns, and an empty or all-space field matches
        // neither pattern and throws.
        if (!COBOL_NUMVAL_PATTERN_1.matcher(trimmed).matches() && !COBOL_NUMVAL_PATTERN_2.matcher(trimmed).matches()) {
            throw new RuntimeException("Invalid number format in input string {" + trimmed + "}");
        }
        char signSymbol = '+';
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < trimmed.length(); i++) {
            char ch = trimmed.charAt(i);
            if (isNumberPart(ch)) {
                builder.append(ch);
            }
            //Last sign takes precedence, otherwise '+'
            if (isSignPart(ch)) {
                signSymbol = ch;
            }
        }
        // Digits and the point are gathered without the sign, and the sign is then prepended. For
        // example, "  12.5-" becomes "-12.5", and ".5" becomes "+.5".
        builder.insert(0, signSymbol);
        return new NumberLiteralImpl(new BigDecimal(builder.toString()));
    }

    private static boolean isNumberPart(char ch) {
        return ch >= '0' && ch <= '9' || ch == '.';
    }

    private static boolean isSignPart(char ch) {
        return ch == '+' || ch == '-';
    }

    public static boolean isHighValues(SimpleStringField field) {
        // The marker is the single character held by the one-position HIGH_BYTE literal.
        return checkHighLow(field, HIGH_BYTE.getFWImpl().getBytes()[0]);
    }

    public static boolean isLowValues(SimpleStringField field) {
        return checkHighLow(field, LOW_BYTE.getFWImpl().getBytes()[0]);
    }

    private static boolean checkHighLow(SimpleStringField field, char highLowByte) {
        // Only position 0 is read first. An empty field has no buffer and is never high or low
        // values.
        BufferReader reader = field.getFWImpl().getBufferReader(true, 0, 1);
        FieldValueBuffer buffer = reader.next();
        if (buffer == null) {
            return false;
        }
        //First char
        if (buffer.scanForDifference(highLowByte)) {
            return false;
        }
        // The remaining chars must be spaces, or low bytes when checking for low values
        char restChar = COBOL_SPACE;
        char lowChar = LOW_BYTE.getFWImpl().getBytes()[0];
        if (highLowByte == lowChar) {
            restChar = lowChar;
        }
        // The second reader covers positions 1 through byteSize-1, the part of the field not
        // checked above.
        reader = field.getFWImpl().getBufferReader(true, 1, (field.getFWImpl().getByteSize() - 1));
        buffer = reader.next();
        while (buffer != null) {
            if (buffer.scanForDifference(restChar)) {
                return false;
            }
            buffer = reader.next();
        }
        return true;
    }

    public static void buildHighValues(AssignableStringField field) {
        BufferReader out = field.getFWImpl().getBufferReader(false);
        // The only source here is the one-byte HIGH_BYTE literal. isHighValues likewise requires
        // the high byte only at the first position.
        BufferReader in = HIGH_BYTE.getFWImpl().getBufferReader(true);
        BufferUtils.transferValuesWipeTarget(in, out);
    }

    public static void buildLowValues(AssignableStringField field) {
        BufferReader out = field.getFWImpl().getBufferReader(false);
        LOW_BYTE.getFWImpl().getBufferReader(true);
        // A run of low bytes as long as the whole field is used as the source, matching
        // isLowValues, which requires every position to be a low byte.
        BufferUtils.transferValuesWipeTarget(new ByteLiteralBufferReader(fillBytesWith(field.getFWImpl().getByteSize(), LOW_BYTE.getFWImpl().getBytes()[0]), true), out);
    }

    /**
     * The array has exactly byteLength entries, one per byte of the target field.
     */
    private static char[] fillBytesWith(int byteLength, char expectedByte) {
        char[] arr = new char[byteLength];
        Arrays.fill(arr, expectedByte);
        return arr;
    }

    public static SimpleStringField getHighByte() {
        return HIGH_BYTE;
    }

    public static SimpleStringField getLowByte() {
        return LOW_BYTE;
    }

}
