package com.norritec.base.support.program.verification;

import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;

/**
 * Conversions between BigDecimal and COMP, COMP-3 and COMP-5 storage. Each byte is held in the low
 * 8 bits of one char.
 */
final public class CompUtils {

  private static final Logger logger = LoggerFactory.getLogger(CompUtils.class);

  private static final int BYTE_SIZE = 8;
  private static final int MULTIPLIER = 10;
  private static final int NIBBLE_SIZE = 4;

  private static final int NEGATIVE_NUM = 13;
  private static final int POSITIVE_NUM = 12;
  private static final int UNSIGNED_NUM = 15;

  private static final int HIGH_BYTE = 255;
  private static final int LOW_BYTE = 15;

  private CompUtils() {

  }

  /**
   * Write a comp 3 value into a buffer of the given number of bytes, padding unused leading nibbles with zeros.
   * 
   * For the most part the programs in this framework should verify that the data passed to this method is acceptable
   * for the defined comp. 
   */
  public static CharBuffer writeComp3(BigDecimal value, int size, boolean isSigned) {

    CharBuffer charBuffer = CharBuffer.allocate(size);

    // Every character after an optional leading '-' is read as a digit, so the string form must
    // hold digits only and at most size * 2 - 1 of them.
    String numberString = value.toString();
    int length = numberString.length();
    int start = 0;

    // Checks if number is negative or positive.
    if (numberString.charAt(0) == '-') {
      start = 1;
      length = length - 1;
    }

    // Determine the number of high nibbles to pad.
    int leftPadding = (size * 2) - length;
    // padding is the number of whole 0x00 bytes to write. With remainder 0, one zero nibble shares
    // a byte with the first digit instead. For example, 5 in 2 bytes gives 00 5C, and 12 in 2
    // bytes gives 01 2C.
    int padding = leftPadding / 2;
    int remainder = leftPadding % 2;
    if (padding >= 1 && remainder == 0) {
      padding = padding - 1;
    }

    // Add high nibbles to front of number.
    for (int i = 0; i < padding; i++) {
      charBuffer.put(shiftBits(0, 0));
    }

    int curPos = start;
    int charLength = 0;
    int highByte = 0;
    int lowByte = 0;
    boolean highNibble = true;
    int lastChar = 0;
    char myChar = 0;

    // Determine if there are digits to pad.
    if (leftPadding > 1) {
      // If there are no high nibbles then there are no digits to pad.
      if (padding == 0) {
        // With an even digit count, the first digit goes alone into the low nibble of a byte whose
        // high nibble is 0.
        charBuffer.put(shiftBits(0, Character.getNumericValue(numberString.charAt(curPos))));
        charLength = size - 1;
        curPos++;
      } else {
        charLength = (size - padding);
        // If the number cannot be filled with high nibbles.
        if (remainder == 0) {
          charBuffer.put(shiftBits(0, Character.getNumericValue(numberString.charAt(curPos))));
          curPos = curPos + 1;
          charLength = charLength - 1;
        }
      }
    } else {
      charLength = size;
    }

    for (int i = 0; i < charLength; i++) {
      // Determines if it's the last character.
      if (charLength <= i + 1) {
        // Set highByte
        highByte = Character.getNumericValue(numberString.charAt(curPos));
        // If signed numeric.
        if (isSigned) {
          // if the number is negative
          if (start == 1) {
            lastChar = lastChar | NEGATIVE_NUM;
          } else {
            lastChar = lastChar | POSITIVE_NUM;
          }
        }
        // if the numeric is unsigned
        else {
          lastChar = lastChar | UNSIGNED_NUM;
        }

        // The last byte holds the final digit and the sign nibble: C for positive, D for negative,
        // F for unsigned.
        myChar = shiftBits(highByte, lastChar);
      } else {
        // Two passes consume two digits; the char built on the second pass holds the complete
        // pair.
        for (int j = 0; j < 2; j++) {
          if (highNibble == true) {
            highByte = Character.getNumericValue(numberString.charAt(curPos));
            highNibble = false;
          } else {
            lowByte = Character.getNumericValue(numberString.charAt(curPos));
            highNibble = true;
          }
          myChar = shiftBits(highByte, lowByte);
          curPos = curPos + 1;
        }
      }
      charBuffer.put(myChar);
    }

    // The buffer is returned with its position after the last byte written. For example, 123 in 2
    // signed bytes gives 12 3C.
    return charBuffer;
  }

  /**
   * Takes a number and bitshifts it left. And then ORs that new shifted number with an other number
   */
  private static char shiftBits(int highByte, int lowByte) {
    char tempByte = (char) (highByte << 4);
    tempByte = (char) (tempByte | lowByte);
    return tempByte;
  }

  /**
   * COMP-3 contains a unique byte representation where each byte contains 2-nibbles (each nibble fits into a digit of
   * the number that this COMP-3 represents, the last nibble-4bits typically contains the sign value (with the
   * exception of unsigned field which has no sign so all 4bits are used).
   * 
   * @param isSigned if true the last nibble must be a sign nibble (positive = 12, negative = 13), otherwise it must
   *          be the unsigned marker 15
   */
  public static BigDecimal readComp3(char[] buffer, boolean isSigned) {
    char[] charIn = buffer;
    BigInteger value = BigInteger.ZERO;
    BigInteger multiplier = BigInteger.valueOf(MULTIPLIER); // Needed for the COMP-3 algorithm.
    int myByte;

    for (int i = 0; i < charIn.length; i++) {
      if ((i & 0xFF00) != 0) {
        throw LoggedException.raised(logger, "Encountered an unexpected 'character' storage byte value- " + i +"("  + Integer.toHexString(i) + ").");  
      }

      // Only the low 8 bits of each char are read.
      myByte = ((int) charIn[i]) & 0xFF;
      // If this is the last byte we need to take into account that
      // the rh nibble is a sign digit.
      if (i == charIn.length - 1) {
        // Shift down to obtain lh nibble (first nibble in byte B456).
        int upperDigit = myByte >> NIBBLE_SIZE;
        checkNibble(upperDigit);
        value = value.multiply(multiplier).add(BigInteger.valueOf(upperDigit));

        // Mask off the LH nibble and read the RH nibble as lower digit
        // (second nibble in byte B456)
        int lowerDigit = myByte & LOW_BYTE;
        // Process signed numbers
        if (isSigned) {
          // If digit is a valid signed 'character': negative =13 or positive=12
          if (lowerDigit == NEGATIVE_NUM || lowerDigit == POSITIVE_NUM) {          
            if (lowerDigit == NEGATIVE_NUM) {
              value = value.negate();
            }
          } else {
            throw new UnsupportedException("Invalid Sign (" + lowerDigit + ") found. Sign should either be: Positive = 12(0x0C) " +
            		"or Negative = 13(0x0D)");
            
          }
        }
        // Process unsigned number.
        else {
          if (lowerDigit != UNSIGNED_NUM) {
            throw new UnsupportedException("Invalid Sign (" + lowerDigit + ") found. Sign should be Unsigned = 15(0x0F)");
          }
        }
      } else {
        // If byte is not the last do following to obtain the RH nibble.
        // Shift down to obtain lh nibble (first nibble in byte B456).
        int upperDigit = myByte >> NIBBLE_SIZE;
        checkNibble(upperDigit);
        value = value.multiply(multiplier).add(BigInteger.valueOf(upperDigit));
        // Mask off the LH nibble and read the RH nibble as lower digit
        // (second nibble in byte B456)
        int lowerDigit = myByte & LOW_BYTE;
        checkNibble(lowerDigit);
        value = value.multiply(multiplier).add(BigInteger.valueOf(lowerDigit));
      }
    }

    // The scale is always 0. For example, 12 3C read as signed gives 123, and 12 3D gives -123.
    return new BigDecimal(value);
  }

  /**
   * COMP(-4/-5) has unique encoding of bits to represent a number
   * with the most significant bit containing the sign of the number
   */
  public static CharBuffer writeComp(BigDecimal value, int size) {

    CharBuffer chars = CharBuffer.allocate(size);

    int charOffset = size - 1;
    int shiftBitCnt = 0;
    int index = 0;
    shiftBitCnt = (BYTE_SIZE * (size - 1));
    for (int i = index; i <= charOffset; i++) {
      // Big-endian: the most significant byte comes first, and any fraction is dropped by
      // longValue. For example, 258 in 2 bytes gives 01 02. Absolute puts leave the position at 0.
      chars.put(i, (char) ((value.longValue() >> shiftBitCnt) & 0xFF));
      shiftBitCnt = shiftBitCnt - BYTE_SIZE;
    }

    return chars;
  }

  public static BigDecimal readComp(char[] buffer) {
    byte[] bytes = CobolStringUtilities.charsToBytes(buffer);
    // Read as big-endian two's complement, so the top bit of the first byte is the sign. For
    // example, FF FE gives -2.
    return new BigDecimal(new BigInteger(bytes));
  }

  public static ByteBuffer writeComp5(BigDecimal value, int size) {

    ByteBuffer byteBuffer = ByteBuffer.allocate(size);

    byteBuffer = ByteBuffer.allocate(size);
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
    int byteOffset = size - 1;
    int shiftBitCnt = 0;
    for (int i = 0; i <= byteOffset; i++) {
      // Little-endian: the least significant byte is written first. For example, 258 in 2 bytes
      // gives 02 01.
      byteBuffer.put(i, (byte) (value.longValue() >> shiftBitCnt));
      shiftBitCnt += BYTE_SIZE;
    }

    // Changing the order does not move bytes already written; it affects only later multi-byte
    // reads by callers.
    byteBuffer.order(ByteOrder.nativeOrder());
    return byteBuffer;
  }

  public static BigDecimal readComp5(byte[] buffer, int size) {

    ByteBuffer tempBuffer = ByteBuffer.allocate(size);
    // Reverses the first size bytes into big-endian order for BigInteger. For example, {02, 01}
    // gives 0x0102 = 258. The buffer must hold at least size bytes.
    for (int j = size - 1; j >= 0; j--) {
      tempBuffer.put(buffer[j]);
    }

    return new BigDecimal(new BigInteger(tempBuffer.array()));
  }

  /**
   * Get the appropriate size for a given comp datatype.
   */
  public static int getCompSize(BigDecimal size, NumericByteStorage byteStorage, boolean isSigned) {
    if (NumericByteStorage.COMP.equals(byteStorage)) {
      return getCompSize(size.intValue(), isSigned);
    } else if (NumericByteStorage.COMP3.equals(byteStorage)) {
      return getComp3Size(size);
    }
    throw new UnsupportedException();
  }

  private static int getComp3Size(BigDecimal size) {
    // The byte count is (digits + 1) / 2 rounded half up. For example, 4 digits gives 2.5, which
    // rounds to 3, and 5 digits gives 3.
    BigDecimal comp3Size = (size.add(BigDecimal.ONE)).divide(new BigDecimal(2));

    // If the comp3 size is less than 10
    if (comp3Size.compareTo(new BigDecimal("10")) < 0) {
      return comp3Size.round(new MathContext(1, RoundingMode.HALF_UP)).intValue();
      // If the comp3 size is less than 100
    } else if (comp3Size.compareTo(new BigDecimal("100")) < 0) {
      return comp3Size.round(new MathContext(2, RoundingMode.HALF_UP)).intValue();
      // If the comp3 size is less than 1000
    } else if (comp3Size.compareTo(new BigDecimal("1000")) < 0) {
      int comp3IntSize = comp3Size.round(new MathContext(3, RoundingMode.HALF_UP)).intValue();
      // If the comp3 size length is greater than 999.
      if (comp3IntSize > 999) {
        throw new UnsupportedException();
      }
      return comp3IntSize;
    }
    throw new UnsupportedException();
  }

  private static int getCompSize(int size, boolean isSigned) {
    if (isSigned) {
      return signedComp(size);
    } else {
      return unsignedComp(size);
    }
  }

  /**
   * Maps a signed digit count of 1 to 18 to a byte count of 1 to 8; any other count throws.
   */
  private static int signedComp(int size) {
    if (size > 0 && size <= 2) {
      return 1;
    } else if (size > 2 && size <= 4) {
      return 2;
    } else if (size > 4 && size <= 6) {
      return 3;
    } else if (size > 6 && size <= 9) {
      return 4;
    } else if (size > 9 && size <= 11) {
      return 5;
    } else if (size > 11 && size <= 14) {
      return 6;
    } else if (size > 14 && size <= 16) {
      return 7;
    } else if (size > 16 && size <= 18) {
      return 8;
    } else {
      throw new UnsupportedException();
    }
  }

  /**
   * Maps an unsigned digit count of 1 to 18 to a byte count; the boundaries differ from the signed
   * table, for example 7 digits gives 3 bytes here but 4 when signed.
   */
  private static int unsignedComp(int size) {
    if (size > 0 && size <= 2) {
      return 1;
    } else if (size > 2 && size <= 4) {
      return 2;
    } else if (size > 4 && size <= 7) {
      return 3;
    } else if (size > 7 && size <= 9) {
      return 4;
    } else if (size > 9 && size <= 12) {
      return 5;
    } else if (size > 12 && size <= 14) {
      return 6;
    } else if (size > 14 && size <= 16) {
      return 7;
    } else if (size > 16 && size <= 18) {
      return 8;
    } else {
      throw new UnsupportedException();
    }
  }

  /**
   * Determines if the comp-3 contains numeric only data.
   */
  public static boolean isComp3Numeric(char[] chars) {
    int myByte;
    for (int i = 0; i < chars.length; i++) {

      myByte = ((int) chars[i]) & 0xFF;
      // If this is the last byte we need to take into account that
      // the rh (low byte) is a sign digit.

      if (i == chars.length - 1) {
        // Shift down to obtain lh nibble (first nibble in byte B456).
        int upperDigit = myByte >> NIBBLE_SIZE;

        // Mask off the LH nibble and read the RH nibble as lower digit
        // (second nibble in byte B456)
        int lowerDigit = myByte & LOW_BYTE;
        // Check the digit and the sign nibble
        if (isNumeric(upperDigit) && (lowerDigit == NEGATIVE_NUM || lowerDigit == POSITIVE_NUM || lowerDigit == UNSIGNED_NUM)) {
          continue;
        } else {
          return false;
        }
      } else {
        // Shift down to obtain lh nibble (first nibble in byte B456).
        int upperDigit = myByte >> NIBBLE_SIZE;
        int lowerDigit = myByte & LOW_BYTE;

        if (!(isNumeric(upperDigit) && isNumeric(lowerDigit))) {
          return false;
        }
      }
    }
    return true;
  }

  private static boolean isNumeric(int value) {
    if (value >= 0 && value <= 9) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isCompNumeric(char[] chars) {
    try {
      byte[] bytes = CobolStringUtilities.charsToBytes(chars);
      // BigInteger rejects a zero-length array, so an empty input reports false; any non-empty
      // array is accepted.
      new BigInteger(bytes);
    } catch (NumberFormatException e) {
      return false;
    }
    return true;
  }

  private static void checkNibble(int nibble) {
    // Nibbles come from masked bytes, so they are never negative; only 10 to 15 are rejected.
    if (nibble > 9) {
      throw new UnsupportedException(
          "The value (" + nibble + ") is not a valid nibble for COMP-3. Value should be between 0 to 9.");
    }
  }
}
