package com.norritec.base.support.cobol;

import com.ibm.icu.math.BigDecimal;
import com.microfocus.cobol.CobolException;
import com.microfocus.cobol.RuntimeSystem;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.shared.common.DecimalScaleException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PrecisionException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigInteger;
import java.nio.CharBuffer;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A buffer of fields stored as characters, with no word alignment and no padding, together with methods to read and
 * write the data sequentially.
 * <p>
 * The methods named readXXX and the methods named writeXXX contain a parameter which represents the field length, in
 * characters, of that data field in the buffer.
 */
public final class CobolByteBuffer implements Externalizable, OptimizedSerializable {

  /**
   * Date string that readDate returns as Date.MAX.
   */
  public static final String MAX_DATE_STRING = "9999-99-99";
  private static final int MAX_LONG_DIGITS = 18;
  private static final Logger logger = LoggerFactory.getLogger(CobolByteBuffer.class);

  private static final byte ZERO_BYTE = (byte) '0';
  private static final byte SPACE_BYTE = (byte) ' ';
  private static final int BULK_SIZE = 1000;
  private static final char[] ZERO_CHARS = new char[BULK_SIZE];
  private static final char[] SPACE_CHARS = new char[BULK_SIZE];

  static {
    for (int i = 0; i < BULK_SIZE; i++) {
      ZERO_CHARS[i] = '0';
      SPACE_CHARS[i] = ' ';
    }
  }

  // Digit length of a field that is stored as a binary int
  private static final int JINT_SIZE = 9;
  // Maximum number of chars shown by toString()
  private static final int NUM_CHARS_TO_STRING = 500;
  private static final int BIT_7 = 0x40;
  private static final int BITS_ALL = 0xFF;
  private static final long BITS_ALL_FOUR_BYTES = 0xFFFFFFFFL;
  private static final int BIT_7_MASK = 0xBF;

  private static final int DATE_LENGTH = 10;
  private static final int TIME_LENGTH = 15;
  private static final int TIME_MICROSECONDS_LENGTH = 6;
  private static final int SIMPLE_TIME_LENGTH = TIME_LENGTH - TIME_MICROSECONDS_LENGTH - 1;
  private static final int DATETIME_LENGTH = 26;
  private static final int SIMPLE_DATETIME_LENGTH = DATETIME_LENGTH - TIME_MICROSECONDS_LENGTH - 1;
  private static final int DAY_IN_MONTH_LENGTH = 4;
  private static final int MONTH_IN_YEAR_LENGTH = 6;
  private static final int THIRTY_TWO_BITS = 32;
  private static final int SIZE_OF_LONG = 8;
  private static final AtomicLong BUFFER_ID_FACTORY = new AtomicLong(0);
  private CharBuffer charBuffer;
  private Long bufferId = null;


  /**
   * Externalizable needs a public no-arg constructor. The buffer stays null until readExternal or
   * readOptimized fills it.
   */
  public CobolByteBuffer() {
  }

  public CobolByteBuffer(int size) {
    charBuffer = CharBuffer.allocate(size);
  }

  private CobolByteBuffer(CharBuffer charBuffer) {
    this.charBuffer = charBuffer;
  }

  /**
   * The slice shares content with this buffer from the current position, so writes to either show
   * in the other, but it keeps its own position. The length must not exceed the remaining chars.
   */
  public CobolByteBuffer slice(int length) {
    CharBuffer newCharBuffer = charBuffer.slice();
    newCharBuffer.limit(length);
    return new CobolByteBuffer(newCharBuffer);
  }

  public int position() {
    return charBuffer.position();
  }

  /**
   * Read a decimal from the CobolByteBuffer. The field is stored as a string of digits with the given number of
   * fraction digits implied. A negative value is indicated by the last (right most) digit having the 0x40 bit set.
   * 
   * @param identifier
   *          the field name, used in error messages.
   * @param integerDigits
   *          the length of the field in characters, fraction digits included.
   * @param fractionDigits
   *          the number of implied fraction digits.
   * @return the sign-corrected BigDecimal representation of the number located at the current position.
   */
  public BigDecimal readDecimal(String identifier, int integerDigits, int fractionDigits) {
    // Any 18 digit number fits in a long, so fields up to that length take the long path and
    // longer ones are parsed as BigInteger. The length counts the fraction digits too, so "001250"
    // with two fraction digits reads as 12.50.
    if (integerDigits <= MAX_LONG_DIGITS) {
      long longValue = readS9Integer(identifier, integerDigits);
      return BigDecimal.valueOf(longValue, fractionDigits);
    } else {
      // Too long for a long, read it as a BigInteger directly
      BigInteger value = privateReadDirectS9BigInteger(identifier, integerDigits);
      return new BigDecimal(value, fractionDigits);
    }
  }

  public java.math.BigDecimal readJavaDecimal(String identifier, int integerDigits, int fractionDigits) {
    return readJavaDecimal(identifier, integerDigits, fractionDigits, false);
  }

  public java.math.BigDecimal readJavaDecimal(String identifier, int integerDigits, int fractionDigits,
      boolean isValidNumber) {
    if (integerDigits <= MAX_LONG_DIGITS) {
      if (isValidNumber) {
        return java.math.BigDecimal.valueOf(readValidS9Integer(identifier, integerDigits), fractionDigits);
      } else {
        long longValue = readS9Integer(identifier, integerDigits);
        return java.math.BigDecimal.valueOf(longValue, fractionDigits);
      }
    } else {
      // Too long for a long, read it as a BigInteger directly
      BigInteger value = privateReadDirectS9BigInteger(identifier, integerDigits);
      return new java.math.BigDecimal(value, fractionDigits);
    }
  }

  public BigDecimal readDecimal(int integerDigits, int fractionDigits) {
    return readDecimal("unknown", integerDigits, fractionDigits);
  }

  public long readS9Integer(int length) {
    return readS9Integer("unknown", length);
  }

  /**
   * A blank field reads as 0, while readValidS9Integer throws instead.
   */
  public long readS9Integer(String identifier, int length) {
    String input = readTrimmedASCIIString(length);
    if (input.length() == 0) {
      return 0l;
    }
    return readS9Integer(identifier, input);
  }

  public long readValidS9Integer(String identifier, int length) {
    String input = readTrimmedASCIIString(length);
    if (input.length() == 0) {
      throw LoggedException.raised(logger, "Invalid number found. Input field's (" + identifier
          + ") chars are all spaces");
    }
    return readS9Integer(identifier, input);
  }

  /**
   * Only the last char carries the sign. A negative value has bit 0x40 set on its final digit, and
   * masking with 0xBF clears that bit before parsing. For example, "0012s" unmasks to "00123" and
   * reads as -123. Plain digits '0' to '9' never have that bit set.
   */
  private long readS9Integer(String identifier, String input) {
    String inputString = input;
    boolean negative = false;
    char signCharacter = input.charAt(input.length() - 1);
    if ((signCharacter & BIT_7) != 0) {
      negative = true;
      signCharacter = (char) (signCharacter & BIT_7_MASK);
      inputString = input.substring(0, input.length() - 1) + signCharacter;
    }
    try {
      long result = Long.parseLong(inputString);
      return negative ? -result : result;
    } catch (NumberFormatException e) {
      handleNumberFormatException(inputString, e, identifier);
      return 0l;
    }

  }

  public BigInteger readS9BigInteger(String field, int integerDigits) {
    if (integerDigits <= MAX_LONG_DIGITS) {
      return BigInteger.valueOf(readS9Integer(field, integerDigits));
    }
    return privateReadDirectS9BigInteger(field, integerDigits);
  }

  private BigInteger privateReadDirectS9BigInteger(String field, int length) {
    String input = readTrimmedASCIIString(length);
    if (input.length() == 0) {
      return BigInteger.ZERO;
    }
    boolean negative = false;
    char signCharacter = input.charAt(input.length() - 1);
    if ((signCharacter & BIT_7) != 0) {
      negative = true;
      signCharacter = (char) (signCharacter & BIT_7_MASK);
      input = input.substring(0, input.length() - 1) + signCharacter;
    }
    try {
      BigInteger result = new BigInteger(input);
      return negative ? result.negate() : result;
    } catch (NumberFormatException e) {
      handleNumberFormatException(input, e, field);
    }
    return null;
  }

  /**
   * @return the position's upper limit in the buffer
   */
  public int limit() {
    return charBuffer.limit();
  }

  /**
   * Reads four chars, one byte each, most significant first. A first byte of 0x80 or more gives a
   * negative int.
   */
  public int readInt() {
    int value = 0;
    for (int i = 0; i < 4; i++) {
      value = value << 8 | charBuffer.get();
    }
    return value;
  }

  public long readLong() {
    long value = 0;
    for (int i = 0; i < 8; i++) {
      value = value << 8 | charBuffer.get();
    }
    return value;
  }

  public String readASCIIString(int length) {
    char[] chars = new char[length];
    // Heap buffers copy straight from the backing array, and both paths advance the position by
    // length.
    if (charBuffer.isDirect()) {
      for (int i = 0; i < length; i++) {
        chars[i] = charBuffer.get();
      }
    } else {
      copyASCIIHeapBytesIntoChars(chars, 0);
    }
    return new String(chars);
  }

  /**
   * The position moves past the whole field before any char is examined. So a field always
   * consumes its full width even though trailing spaces and NUL chars are dropped, and a field
   * running past the limit fails before reading. Leading spaces are kept, and an all blank field
   * gives "".
   */
  public String readTrimmedASCIIString(int length) {
    int start = charBuffer.position();
    int end = start + length;

    charBuffer.position(end);

    if (charBuffer.isDirect()) {
      return privateReadDirectTrimmedString(start, end);
    } else {
      return privateReadNonDirectTrimmedString(start, end);
    }
  }

  /**
   * Scans back from the field end for the last char that is neither a space nor NUL. Reads use
   * absolute array indexes, so the position set by the caller is untouched.
   */
  private String privateReadNonDirectTrimmedString(int start, int end) {
    int trimmedLength = -1;
    char[] bufferChars = charBuffer.array();
    int arrayOffset = charBuffer.arrayOffset();
    char lastChar = 0;
    for (int i = end - 1; i >= start; i--) {
      char aChar = bufferChars[i + arrayOffset];
      if (aChar != ' ' && aChar != 0) {
        trimmedLength = i + 1 - start;
        lastChar = aChar;
        break;
      }
    }
    if (trimmedLength == -1) {
      return "";
    }

    char resultChars[] = new char[trimmedLength];
    resultChars[trimmedLength - 1] = lastChar;
    int j = start + arrayOffset;
    for (int i = 0; i < trimmedLength - 1; i++, j++) {
      resultChars[i] = bufferChars[j];
    }
    return new String(resultChars);
  }

  private String privateReadDirectTrimmedString(int start, int end) {
    int trimmedLength = -1;
    char lastChar = 0;
    for (int i = end - 1; i >= start; i--) {
      char aChar = charBuffer.get(i);
      if (aChar != ' ' && aChar != 0) {
        trimmedLength = i + 1 - start;
        lastChar = aChar;
        break;
      }
    }
    if (trimmedLength == -1) {
      return "";
    }
    char chars[] = new char[trimmedLength];
    chars[trimmedLength - 1] = lastChar;
    for (int i = 0; i < trimmedLength - 1; i++) {
      chars[i] = charBuffer.get(i + start);
    }
    return new String(chars);
  }

  public String readString(long length) {
    char[] chars = new char[(int) length];
    charBuffer.get(chars);
    return CobolStringUtilities.fromCobolBytes(chars);
  }

  public String readRightTrimmedString(long length) {
    char[] chars = new char[(int) length];
    charBuffer.get(chars);
    return CobolStringUtilities.rightTrimmedFromCobolBytes(chars);
  }

  public String readTrimmedString(long length) {
    char[] chars = new char[(int) length];
    charBuffer.get(chars);
    return CobolStringUtilities.trimmedFromCobolBytes(chars);
  }

  /**
   * Only 'Y' is true, and a space or any other char is false.
   */
  public boolean readXBoolean() {
    return (charBuffer.get() == 'Y');
  }

  public Date readDate() {
    String string = readNullableASCIIString(DATE_LENGTH);
    if (string == null) {
      return null;
    } else if (string.equals(MAX_DATE_STRING)) {
      return Date.MAX;
    }
    return Date.fromIso(string);
  }

  /**
   * The field is 15 chars: 8 for the time, then '.' and six microsecond digits. The 7 trailing
   * chars are skipped before the null check, so a blank field still consumes all 15. Microseconds
   * are discarded.
   */
  public Time readTime() {
    String string = readNullableASCIIString(SIMPLE_TIME_LENGTH);
    // Skip the micro seconds part
    skip(TIME_LENGTH - SIMPLE_TIME_LENGTH);
    if (string == null) {
      return null;
    }
    // Note: This only supports to second granularity
    return Time.fromIso(string);
  }

  /**
   * This uses the same layout as readTime over 26 chars: 19 for the date and time, then 7 for the
   * '.' and microsecond digits.
   */
  public DateTime readDateTime() {
    String string = readNullableASCIIString(SIMPLE_DATETIME_LENGTH);
    // Skip the micro seconds part
    skip(DATETIME_LENGTH - SIMPLE_DATETIME_LENGTH);
    if (string == null) {
      return null;
    }
    // Note: This only supports to second granularity
    return DateTime.fromIso(string);
  }

  public DayInMonth readDayInMonth() {
    String string = readNullableASCIIString(DAY_IN_MONTH_LENGTH);
    if (string == null) {
      return null;
    }
    return DayInMonth.fromInternalString(string);
  }

  public MonthInYear readMonthInYear() {
    String string = readNullableASCIIString(MONTH_IN_YEAR_LENGTH);
    if (string == null) {
      return null;
    }
    return MonthInYear.fromInternalString(string);
  }

  /**
   * A negative count moves the position back. The result must lie between 0 and the limit, or the
   * IllegalArgumentException is rewrapped with both values.
   */
  public void skip(int numberOfCharsToSkip) {
    try {
      charBuffer.position(charBuffer.position() + numberOfCharsToSkip);
    } catch (IllegalArgumentException e) {
      throw LoggedException.wrap(logger, "Invalid byte position (" + (charBuffer.position() + numberOfCharsToSkip)
          + "). Position should not be negative or greater than the limit (" + charBuffer.limit() + ").", e);
    }
  }

  public void rewind() {
    charBuffer.rewind();
  }

  public void position(long position) {
    charBuffer.position((int) position);
  }

  public void put(char[] chars) {
    charBuffer.put(chars);
  }

  public void put(char c) {
    charBuffer.put(c);
  }

  /**
   * Write a signed number to the buffer as a zero padded string of digits, marking a negative value by setting the 0x40
   * bit of the last digit.
   * 
   * @param value
   *          the value to write
   * @param lengthInDigits
   *          the length of the field in characters
   */
  public void writeS9Integer(long value, int lengthInDigits) {
    privateWriteS9Long(value, lengthInDigits);
  }

  public void writeS9Integer(BigInteger value, int lengthInDigits) {
    if (value == null) {
      fillWithZeroes(lengthInDigits);
      return;
    }
    if (lengthInDigits <= MAX_LONG_DIGITS && value.bitLength() < 64) {
      privateWriteS9Long(value.longValue(), lengthInDigits);
    } else {
      privateWriteS9BigInteger(value, lengthInDigits);
    }
  }

  private void privateWriteS9BigInteger(BigInteger value, int lengthInDigits) {
    String numberString = value.toString();
    privateWriteS9Value(numberString, lengthInDigits);
  }

  /**
   * Writes the value right-aligned and zero padded, with the sign folded into the last digit. For
   * -123 in 5 digits, the '-' frees one place, so the output is two zeros, then "12", then '3'
   * with bit 0x40 set, giving "0012s". A value with more digits than the field, such as 123456 in
   * 5, throws PrecisionException before anything is written.
   */
  private void privateWriteS9Value(String numberString, int lengthInDigits) {
    int length = numberString.length();
    int leftPadding = lengthInDigits - length;
    int start = 0;
    int max = length;
    if (numberString.charAt(0) == '-') {
      start = 1;
      leftPadding++;
      max--;
    }
    if (leftPadding < 0) {
      throw new PrecisionException("Integer " + numberString + " is too large to write into cobol buffer field"
          + " with size " + lengthInDigits, lengthInDigits, length);
    }
    fillWithZeroes(leftPadding);
    for (int i = start; i < max; i++) {
      put(numberString.charAt(i));
    }
    if (start == 1) {
      char lastChar = numberString.charAt(length - 1);
      lastChar |= BIT_7;
      put(lastChar);
    }
  }

  private void privateWriteS9Long(long value, int lengthInDigits) {
    String numberString = Long.toString(value);
    privateWriteS9Value(numberString, lengthInDigits);
  }

  public void writeDecimal(String field, BigDecimal value, int integerDigits, int fractionDigits) {
    // A null value is written as zeros, so it reads back as 0, not null.
    if (value == null) {
      fillWithZeroes(integerDigits);
      return;
    }
    // A scale above fractionDigits would lose digits, so it throws. With the scale at most
    // fractionDigits, shifting the point right leaves a whole number. For example, 12.5 with two
    // fraction digits becomes 1250, written as "001250" in six chars.
    if (value.scale() > fractionDigits) {
      throw new DecimalScaleException("Unable to store BigDecimal into Cobol buffer for field: " + field
          + "because value " + value + " too large for scale " + fractionDigits, fractionDigits, value.scale());
    }

    char[] chars = value.movePointRight(fractionDigits).toCharArray();
    int length = chars.length;
    int leftPadding = integerDigits - length;
    int start = 0;
    int max = length;
    if (chars[0] == '-') {
      start = 1;
      leftPadding++;
      max--;
    }
    if (leftPadding < 0) {
      throw new PrecisionException("BigDecimal " + value + " is too large to write into cobol buffer"
          + " field with size " + integerDigits, integerDigits, length);
    }
    fillWithZeroes(leftPadding);
    for (int i = start; i < max; i++) {
      put(chars[i]);
    }
    if (start == 1) {
      char lastChar = chars[length - 1];
      lastChar |= BIT_7;
      put(lastChar);
    }

  }

  public void writeJavaDecimal(String field, java.math.BigDecimal value, int integerDigits, int fractionDigits) {
    if (value == null) {
      fillWithZeroes(integerDigits);
      return;
    }
    if (value.scale() > fractionDigits) {
      throw new DecimalScaleException("Unable to store BigDecimal into Cobol buffer for field: " + field
          + "because value " + value + " too large for scale " + fractionDigits, fractionDigits, value.scale());
    }

    String string = value.movePointRight(fractionDigits).toString();
    int length = string.length();
    int leftPadding = integerDigits - length;
    int start = 0;
    int max = length;
    if (string.charAt(0) == '-') {
      start = 1;
      leftPadding++;
      max--;
    }
    if (leftPadding < 0) {
      throw new PrecisionException("BigDecimal " + value + " is too large to write into cobol buffer"
          + " field with size " + integerDigits, integerDigits, length);
    }
    fillWithZeroes(leftPadding);
    for (int i = start; i < max; i++) {
      put(string.charAt(i));
    }
    if (start == 1) {
      char lastChar = string.charAt(length - 1);
      lastChar |= BIT_7;
      put(lastChar);
    }
  }

  /**
   * Surrounding whitespace is trimmed before the length check, so " AB " fits a field of 2. "AB"
   * in a field of 5 gives "AB   ", and a null value writes only spaces.
   */
  public void writeASCIIString(String value, int maxLength) {
    int length = 0;
    if (value != null) {
      String trimmedString = value.trim();
      length = trimmedString.length();
      if (length > maxLength) {
        throw new PrecisionException("ASCII string value '" + value + "' too large"
            + " for cobol field of size " + maxLength, maxLength, length);
      }
      privateWriteTrimmedASCIIString(trimmedString, length);
    }
    int paddingLength = maxLength - length;
    if (paddingLength > 0) {
      fillWithSpaces(paddingLength);
    }
  }

  /**
   * Writes the first length characters of the string at the current position. When the buffer is not direct the
   * characters are copied straight into its backing array.
   * 
   * @param string
   *          the string to write
   * @param length
   *          the number of characters to write
   */
  private void privateWriteTrimmedASCIIString(String string, int length) {
    if (charBuffer.isDirect()) {
      for (int i = 0; i < length; i++) {
        charBuffer.put(string.charAt(i));
      }
    } else {
      char[] chars = charBuffer.array();
      int arrayOffset = charBuffer.arrayOffset();
      int j = charBuffer.position() + arrayOffset;
      for (int i = 0; i < length; i++, j++) {
        chars[j] = string.charAt(i);
      }

      // Writing into the array does not move the position, so it is advanced here by the number of
      // chars written.
      skip(length);
    }
  }

  /**
   * With fill false, a value longer than the field throws PrecisionException, and with fill true
   * it is cut to fieldLength. A null value writes a field of spaces, and shorter values are padded
   * on the right with spaces.
   */
  private void basicWriteStringBytes(char[] bytes, int fieldLength, String debugString, boolean fill) {
    int length;
    if (bytes == null) {
      length = 0;
    } else {
      length = bytes.length;
    }
    if (length > fieldLength) {
      if (!fill) {
        tooLargeStringError(bytes, fieldLength, debugString, length);
        return;
      } else {
        // we copy only that much of the string value that fits
        length = fieldLength;
      }
    }
    if (bytes != null) {
      charBuffer.put(bytes, 0, length);
    }
    int paddingLength = fieldLength - length;
    if (paddingLength > 0) {
      fillWithSpaces(paddingLength);
    }
  }

  /**
   * Helper method for basicWriteStringBytes that throws exceptions with specific message.
   */
  private void tooLargeStringError(char[] bytes, int fieldLength, String debugString, int length) {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      if (i != 0) {
        buffer.append(",");
      }
      buffer.append(bytes[i]);
    }
    throw new PrecisionException("Cannot write string: '" + debugString + "' (chars = " + buffer.toString()
        + " )  to ByteBuffer because its byte length of " + length + " exceeds field size of " + fieldLength,
        fieldLength, length);
  }

  /**
   * Uses absolute get, so the position is unchanged. It shows up to 500 chars as a code plus the
   * char, with NUL shown by its code only, and adds "..." when more remain.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer("CobolByteBuffer(");
    int i = 0;
    int numCharsToPrint = Math.min(charBuffer.limit(), NUM_CHARS_TO_STRING);
    for (; i < numCharsToPrint; i++) {
      if (i != 0) {
        buffer.append(", ");
      }
      char theByte = charBuffer.get(i);
      buffer.append((int) theByte);
      if (theByte != 0) {
        buffer.append("(");
        buffer.append(theByte);
        buffer.append(")");
      }

    }
    if (i != charBuffer.limit()) {
      buffer.append("...");
    }
    buffer.append(")");
    return buffer.toString();
  }

  /**
   * The array backs the buffer, so writes through the buffer show in the array.
   */
  public static CobolByteBuffer create(char[] bytes) {
    CharBuffer buffer = CharBuffer.wrap(bytes);
    return new CobolByteBuffer(buffer);
  }

  /**
   * Wraps the COBOL memory at the given address, as handed over by the COBOL runtime: one char per
   * byte, shared with the COBOL program so that writes reach it. A null address gives null.
   */
  public static CobolByteBuffer create(long address, long length) {
    if (address == 0) {
      return null;
    }
    try {
      return new CobolByteBuffer(RuntimeSystem.cobmemory(address, length));
    } catch (CobolException e) {
      throw LoggedException.wrap(logger, "Cannot access COBOL memory at address " + address + " with length "
          + length, e);
    }
  }

  /**
   * Reads a pointer field of 16 chars, the address then the length of the memory it points to, each
   * in 8 chars as readLong reads them, and wraps that memory. A null pointer gives null.
   */
  public CobolByteBuffer readPointer() {
    long address = readLong();
    long length = readLong();
    return create(address, length);
  }

  private void writeInt(int value) {
    // Most significant byte first, matching readInt
    for (int i = 0; i < 4; i++) {
      char aChar = (char) ((value >>> (24 - 8 * i)) & 0xff);
      put(aChar);
    }
  }

  /**
   * Only 9 digit fields are stored in binary, as four chars, and for any other length nothing is
   * written.
   */
  public void writeS9Comp(long code, int lengthInDigits) {
    if (lengthInDigits == JINT_SIZE) {
      writeInt((int) code);
    }

  }

  /**
   * For lengths other than 9 this returns 0 without moving the position. The int is sign extended
   * to long.
   */
  public long readS9Comp(int lengthInDigits) {
    if (lengthInDigits == JINT_SIZE) {
      return readInt();
    } else {
      return 0;
    }
  }

  /**
   * Write a right trimmed string value to the CobolByteBuffer
   * 
   * @param value
   *          the value to write
   * @param fieldSize
   *          the size of the field in memory. If the value is too big to fit in this many bytes a PrecisionException is
   *          thrown.
   */
  public void writeString(String value, int fieldSize) {
    char[] bytes = CobolStringUtilities.toCobolByteChars(value == null ? null : StringUtilities.rightTrim(value));
    basicWriteStringBytes(bytes, fieldSize, value, false);
  }

  /**
   * Write a string value to the CobolByteBuffer without trimming the string before being inserted into the buffer.
   * 
   * @param value
   *          the value to write
   * @param fieldSize
   *          the size of the field in memory. If the value is too big to fit in this many bytes a PrecisionException is
   *          thrown.
   */
  public void writeExactString(String value, int fieldSize) {
    char[] bytes = CobolStringUtilities.toCobolByteChars(value);
    basicWriteStringBytes(bytes, fieldSize, value, false);
  }

  /**
   * write the value to the byte bufffer in the specified number of field size. If the value is too large for the space
   * provided, the value is truncated without error. This allows the caller to call this routine without having to do a
   * string truncation check/operation.
   * 
   * @param value
   *          the value to write
   * @param fieldSize
   *          the size of the field in memory
   */
  public void writeTruncatableString(String value, int fieldSize) {
    String string = value;
    if (string != null) {
      // basicWriteStringBytes is called with fill set, so a value still too long after conversion
      // is cut rather than rejected.
      string = StringUtilities.truncateToStorageLength(StringUtilities.rightTrim(value), fieldSize);
    }
    char[] bytes = CobolStringUtilities.toCobolByteChars(string);
    basicWriteStringBytes(bytes, fieldSize, string, true);
  }

  public void writeDate(Date date) {
    if (date == null) {
      fillWithSpaces(DATE_LENGTH);
    } else {
      writeASCIIString(date.toString(), DATE_LENGTH);
    }
  }

  /**
   * Microseconds are always written as six zeros, so the field stays 15 chars and readTime can
   * skip them. The time text must fit in 8 chars. A null time is written as spaces, which readTime
   * returns as null because the first char is a space.
   */
  public void writeTime(Time time) {
    if (time == null) {
      fillWithSpaces(TIME_LENGTH);
    } else {
      writeASCIIString(time.toString(), SIMPLE_TIME_LENGTH);
      // Write out the zero'd microsecond part
      put('.');
      fillWithZeroes(TIME_MICROSECONDS_LENGTH);
    }
  }

  public void writeDateTime(DateTime dateTime) {
    if (dateTime == null) {
      fillWithSpaces(DATETIME_LENGTH);
    } else {
      writeASCIIString(dateTime.toString(), SIMPLE_DATETIME_LENGTH);
      // Write out the zero'd microsecond part
      put('.');
      fillWithZeroes(TIME_MICROSECONDS_LENGTH);
    }
  }

  public void writeDayInMonth(DayInMonth dayInMonth) {
    if (dayInMonth == null) {
      fillWithSpaces(DAY_IN_MONTH_LENGTH);
    } else {
      writeASCIIString(dayInMonth.toString(), DAY_IN_MONTH_LENGTH);
    }
  }

  public void writeMonthInYear(MonthInYear monthInYear) {
    if (monthInYear == null) {
      fillWithSpaces(MONTH_IN_YEAR_LENGTH);
    } else {
      writeASCIIString(monthInYear.toInternalString(), MONTH_IN_YEAR_LENGTH);
    }
  }

  /**
   * Copies from the shared 1000 char array, so 2500 zeros take two full copies and a remainder of
   * 500. A length of 0 writes nothing.
   */
  public void fillWithZeroes(int length) {
    int bulkCopies = length / BULK_SIZE;
    for (int i = 0; i < bulkCopies; i++) {
      put(ZERO_CHARS);
    }
    int remainder = length % BULK_SIZE;
    charBuffer.put(ZERO_CHARS, 0, remainder);
  }

  public void fillWithSpaces(int length) {
    int bulkCopies = length / BULK_SIZE;
    for (int i = 0; i < bulkCopies; i++) {
      put(SPACE_CHARS);
    }
    int remainder = length % BULK_SIZE;
    charBuffer.put(SPACE_CHARS, 0, remainder);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    int glen = in.readInt();
    byte[] buffer = new byte[glen];
    in.readFully(buffer);
    charBuffer = CharBuffer.wrap(CobolStringUtilities.bytesToChars(buffer));
  }

  /**
   * Writes the limit, then the contents from index 0. readExternal reads the same length prefix
   * and bytes back in that order.
   */
  public void writeExternal(ObjectOutput out) throws IOException {
    int length = charBuffer.limit();
    char[] chars = new char[length];
    charBuffer.rewind();
    charBuffer.get(chars);
    out.writeInt(length);
    out.write(CobolStringUtilities.charsToBytes(chars));
  }

  /**
   * This reads the id, capacity and contents in the order writeOptimized writes them. A cached
   * buffer for the id is used in place of a new array. Rewinding before the read fills it from
   * index 0, and rewinding after leaves it ready to read from the start.
   */
  public void readOptimized(OptimizedInput input) throws IOException {
    bufferId = input.readLong();
    int length = input.readInt();
    charBuffer = input.getCachedByteBuffer(bufferId);

    if (logger.isDebugEnabled()) {
      logger.debug("Reusing cached buffer " + bufferId);
    }

    if (charBuffer == null) {
      char[] arrayField = new char[length];
      charBuffer = CharBuffer.wrap(arrayField);
    }
    charBuffer.rewind();
    input.readBuffer(charBuffer);
    charBuffer.rewind();
  }

  /**
   * The id is assigned once per instance and reused on every later write. readOptimized also sets
   * it, so a buffer that came back keeps its id. When the shared counter reaches Long.MAX_VALUE it
   * restarts at Long.MIN_VALUE, so the next id is Long.MIN_VALUE + 1.
   */
  public void writeOptimized(OptimizedOutput output) throws IOException {
    if (bufferId == null) {
      long newId = BUFFER_ID_FACTORY.incrementAndGet();
      if (newId == Long.MAX_VALUE) {
        BUFFER_ID_FACTORY.set(Long.MIN_VALUE);
      }
      bufferId = newId;
    }
    output.writeLong(bufferId);
    output.writeInt(charBuffer.capacity());
    charBuffer.rewind();
    output.writeByteBuffer(charBuffer);
    output.cacheBufferForResponse(bufferId, charBuffer);
  }

  public byte getTypeDescriptor() {
    return 18;
  }

  /**
   * Copies the contents of the specified buffer into this one.
   * 
   * @param remoteBuffer
   *          the buffer to copy from
   */
  public void updateFrom(CobolByteBuffer remoteBuffer) {
    // Putting a buffer into itself throws IllegalArgumentException, so a shared backing buffer is
    // left as is. Both buffers are rewound so the whole remote content is copied from index 0.
    // That content must fit in this buffer, or BufferOverflowException is thrown, and afterwards
    // both positions sit past the copied chars.
    if (charBuffer == remoteBuffer.charBuffer) {
      return;
    }
    rewind();
    remoteBuffer.rewind();
    charBuffer.put(remoteBuffer.charBuffer);
  }

  /**
   * Always throws, listing each char's decimal code so that chars which do not print can still be
   * seen.
   */
  private static void handleNumberFormatException(String inputString, NumberFormatException exception,
      String identifier) {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < inputString.length(); i++) {
      buffer.append((int) inputString.charAt(i));
      if (i < inputString.length()) {
        buffer.append(' ');
      }
    }
    throw LoggedException.wrap(logger, "Invalid value received for field " + identifier + " for number ("
        + inputString + "), as decimal bytes (" + buffer.toString() + ")", exception);
  }

  public char get() {
    return charBuffer.get();
  }

  public char[] getBytes(int length) {
    char[] returnValue = new char[length];
    charBuffer.get(returnValue);
    return returnValue;
  }

  public boolean isAtEnd() {
    return charBuffer.position() == charBuffer.limit();
  }

  /**
   * Consumes every char up to the limit.
   */
  public char[] getRemaining() {
    return getBytes(charBuffer.limit() - charBuffer.position());
  }

  public char[] array() {
    return charBuffer.array();
  }

  /**
   * Returns string value at current position with specified cobol length
   * 
   * @param length
   *          size in the buffer taken up by this string
   * @return null if the first char is a space.
   */
  private String readNullableASCIIString(int length) {
    // Only the first char decides null, and either way exactly length chars are consumed. The
    // length must be at least 1.
    char firstChar = get();
    if (firstChar == ' ') {
      skip(length - 1);
      return null;
    }
    char chars[] = new char[length];
    chars[0] = firstChar;
    if (charBuffer.isDirect()) {
      for (int i = 1; i < length; i++) {
        chars[i] = charBuffer.get();
      }
    } else {
      copyASCIIHeapBytesIntoChars(chars, 1);
    }
    return new String(chars);
  }

  /**
   * Copies the chars at the current position of the buffer's backing array into the specified char array, starting
   * at index start, and advances the position past them.
   * 
   * @param chars
   *          the array to fill
   * @param start
   *          the first index of chars to fill
   */
  private void copyASCIIHeapBytesIntoChars(char[] chars, int start) {
    // The backing array is indexed through arrayOffset so wrapped or sliced buffers read from the
    // right place. The copy leaves the position alone, and skip then moves it past the copied
    // chars.
    char[] bufferChars = charBuffer.array();
    int arrayOffset = charBuffer.arrayOffset();
    int endPos = chars.length;
    int j = charBuffer.position() + arrayOffset;
    for (int i = start; i < endPos; i++, j++) {
      chars[i] = bufferChars[j];
    }
    skip(endPos - start);
  }
}
