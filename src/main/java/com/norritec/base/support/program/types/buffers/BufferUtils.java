package com.norritec.base.support.program.types.buffers;

import com.norritec.base.api.program.md.AbstractOffsetFrameIndexedFieldMD;
import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.types.ByteSeries;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.types.FWField;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;
import com.norritec.base.support.program.types.values.FieldValue;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class is a collection of utility static methods for working with field byte buffers.
 */
public final class BufferUtils {
  /**
   * Unused by the methods shown here.
   */
  private final static Logger logger = LoggerFactory.getLogger(BufferUtils.class);

  private BufferUtils() {
    // no instances
  }

  private static final char COBOL_SPACE = ' ';

  private static final char COBOL_ZERO = '0';

  /**
   * Fills a field with spaces.
   */
  public static void fillWithSpaces(FWField target) {
    // False opens the field's buffers for writing; readers only inspected pass true.
    BufferReader targetBuffers = target.getBufferReader(false);

    fillWithSpaces(targetBuffers);
  }

  /**
   * Fills the target with spaces.
   */
  @Deprecated
  public static void fillWithSpaces(BufferReader targetBuffers) {

    // Each buffer is filled and flushed before the reader is asked for the next one. A field split
    // over several buffers is then written piece by piece.
    for (FieldValueBuffer targetBuffer = targetBuffers.next(); targetBuffer != null; targetBuffer =
        targetBuffers.next()) {
      targetBuffer.fillToEnd();
      targetBuffer.flush();
    }
  }

  /**
   * Fills a field with zeros.
   */
  public static void fillWithZeros(FWField target) {
    BufferReader targetBuffers = target.getBufferReader(false);

    fillWithZeros(targetBuffers);
  }

  /**
   * Fills the target with zeros.
   */
  protected static void fillWithZeros(BufferReader targetBuffers) {
    for (FieldValueBuffer targetBuffer = targetBuffers.next(); targetBuffer != null; targetBuffer =
        targetBuffers.next()) {
      targetBuffer.fillZeroToEnd();
      targetBuffer.flush();
    }
  }

  /**
   * Transfers the bytes of the source field into the target field, filling any remainder of the
   * target. Overflow is not detected using this method.
   */
  public static void transferValues(FWField source, FWField target) {
    // The source is opened for reading only and the target for writing. The target is then wiped
    // past the end of the source.
    BufferReader sourceBuffers = source.getBufferReader(true);
    BufferReader targetBuffers = target.getBufferReader(false);

    transferValues(sourceBuffers, targetBuffers, true);
  }

  /**
   * Transfer values and wipe target.
   */
  @Deprecated
  public static void transferValuesWipeTarget(BufferReader sourceBuffers, BufferReader targetBuffers) {
    transferValues(sourceBuffers, targetBuffers, true);
  }

  /**
   * Transfers the bytes of the source buffers into the target buffers. If wipeTarget is set, the
   * remainder of the target is filled. Overflow is not detected using this method.
   */
  @Deprecated
  public static void transferValues(
      BufferReader sourceBuffers,
      BufferReader targetBuffers,
      boolean wipeTarget) {

    FieldValueBuffer sourceBuffer = sourceBuffers.next();
    FieldValueBuffer targetBuffer = targetBuffers.next();

    // Put copies as much as fits into the target. A source longer than the target simply runs out
    // of target buffers, and its extra bytes are dropped without notice.
    while (sourceBuffer != null && targetBuffer != null) {
      targetBuffer.put(sourceBuffer);

      // advance whichever side has been used up
      if (!sourceBuffer.hasRemaining()) {
        sourceBuffer = sourceBuffers.next();
      }

      // A target buffer is flushed only once it is full. A partly filled one is handled after the
      // loop.
      if (!targetBuffer.hasRemaining()) {
        targetBuffer.flush();
        targetBuffer = targetBuffers.next();
      }
    }

    // Example: a 5-byte source into an 8-byte target fills bytes 5 to 7 with spaces. Without
    // wipeTarget those 3 bytes are not written at all.
    if (wipeTarget) {
      while (targetBuffer != null) {
        targetBuffer.fillToEnd();
        targetBuffer.flush();
        targetBuffer = targetBuffers.next();
      }
    } else if (targetBuffer != null) {
      targetBuffer.flush();
    }
  }

  /**
   * Compares two fields.
   * 
   * @param field1
   * @param field2
   * @return <code>1</code>, if field1 > field2; <code>0</code>, if field1 = field2; and
   *         <code>-1</code>, if field1 < field2.
   */
  public static int compare(FWField field1, ByteSeries field2) {
    BufferReader buffers1 = field1.getBufferReader(true);
    // The series is sized to field1's byte size, so both sides are the same length. Any
    // trailing-space rule then never applies.
    ByteSeriesBufferReader buffers2 = new ByteSeriesBufferReader(field2, field1.getByteSize());
    return compare(buffers1, buffers2);
  }

  /**
   * Compares two fields.
   * 
   * @param field1
   * @param field2
   * @return <code>1</code>, if field1 > field2; <code>0</code>, if field1 = field2; and
   *         <code>-1</code>, if field1 < field2.
   */
  public static int compare(FWField field1, FWField field2) {
    BufferReader buffers1 = field1.getBufferReader(true);
    BufferReader buffers2 = field2.getBufferReader(true);
    return compare(buffers1, buffers2);
  }

  @Deprecated
  protected static int compare(BufferReader reader1, BufferReader reader2) {
    FieldValueBuffer buffer1 = reader1.next();
    FieldValueBuffer buffer2 = reader2.next();

    while (buffer1 != null && buffer2 != null) {

      // Only the span both buffers still hold is compared. Either side, or both, may then be used
      // up and advanced.
      int compareResult = buffer1.compareOverlapping(buffer2);

      if (compareResult != 0) {
        return compareResult;
      } else {
        if (!buffer1.hasRemaining()) {
          buffer1 = reader1.next();
        }

        if (!buffer2.hasRemaining()) {
          buffer2 = reader2.next();
        }
      }
    }

    // The remaining bytes of the longer field are compared against spaces,
    // so all bytes up until the end of the longest field are considered.

    while (buffer1 != null) {
      // Any non-space byte left in the longer first field yields 1. For example "AB" against "AB
      // " gives 0, but "ABC" against "AB" gives 1.
      if (buffer1.scanForDifference(COBOL_SPACE)) {
        return 1;
      }
      buffer1 = reader1.next();
    }

    while (buffer2 != null) {
      if (buffer2.scanForDifference(COBOL_SPACE)) {
        return -1;
      }
      buffer2 = reader2.next();
    }

    return 0;
  }

  /**
   * Determines whether a field is filled with spaces.
   */
  public static boolean isSpaces(FWField field) {
    BufferReader reader = field.getBufferReader(true);

    return isSpaces(reader);
  }

  /**
   * Determines whether a field is filled with spaces.
   */
  public static boolean isSpaces(BufferReader reader) {
    // A reader with no buffers yields true. The same holds for isZeros, checkBytes, isNull,
    // isNumeric and isAlphabetic.
    for (FieldValueBuffer buffer = reader.next(); buffer != null; buffer = reader.next()) {
      if (!buffer.isSpaces()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Determines whether a field is filled with zeros.
   */
  public static boolean isZeros(FWField field) {
    BufferReader reader = field.getBufferReader(true);

    for (FieldValueBuffer buffer = reader.next(); buffer != null; buffer = reader.next()) {
      if (!buffer.isZeros()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Determines whether a field is filled with a character.
   */
  public static boolean checkBytes(FWField field, char expectedChar) {
    BufferReader reader = field.getBufferReader(true);

    FieldValueBuffer buffer = reader.next();

    while (buffer != null) {
      // True from scanForDifference means some byte differs from expectedChar.
      if (buffer.scanForDifference(expectedChar)) {
        return false;
      }
      buffer = reader.next();
    }
    return true;
  }

  /**
   * Determines whether a field is filled with nulls.
   */
  public static boolean isNull(FWField field) {
    BufferReader reader = field.getBufferReader(true);

    return isNull(reader);
  }

  public static boolean isNull(BufferReader reader) {
    for (FieldValueBuffer buffer = reader.next(); buffer != null; buffer = reader.next()) {
      if (!buffer.isNull()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Determines if the contents of the field is numeric.
   *
   * @return true if the field is numeric
   */
  public static boolean isNumeric(FWField field) {

    BufferReader reader = field.getBufferReader(true);

    return isNumeric(reader);
  }

  /**
   * Determines if the contents of the field is numeric.
   *
   * @return true if the field is numeric
   */
  public static boolean isNumeric(BufferReader reader) {
    for (FieldValueBuffer buffer = reader.next(); buffer != null; buffer = reader.next()) {
      if (!buffer.isNumeric()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Determines if the contents of the field is alphabetic.
   *
   * @return true if the field is alphabetic
   */
  public static boolean isAlphabetic(FWField field) {

    for (BufferReader reader = field.getBufferReader(true); true; ) {
      FieldValueBuffer buffer = reader.next();
      if (buffer == null) {
        break;
      }
      if (!buffer.isAlphabetic()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Writes the value into the specified field
   * 
   * @param md The meta data for the field to be written
   * @param value The value to be written
   * @param info The offsets and types information
   * @param frame The frame into which the value is written
   */
  public static <V> void writeValue( // 
      SingleFieldMD<V, ?> md,
      ByteRepresentableFieldValue<V, ?> value,
      AbstractOffsetFrameIndexedFieldMD[] info,
      Frame frame) {
    // The frame is opened for writing at the offsets in info.
    BufferReader target = new OffsetFrameIndexedFieldBufferReader(frame, info, false);
    writeValue(md, value, target);
  }

  /**
   * Write the value to the indicated target
   * 
   * @param md The meta data for the field to be written
   * @param value The value to be written
   * @param target the reader which represents where the value should be written
   */
  private static <V> void writeValue( //
      SingleFieldMD<V, ?> md,
      ByteRepresentableFieldValue<V, ?> value,
      BufferReader target) {
    char[] chars = ((ByteRepresentableFieldValue) value).getBytes(md);
    // The target is wiped, so a rendering shorter than the field is padded with spaces after it.
    BufferReader source = new ByteLiteralBufferReader(chars, true);
    BufferUtils.transferValuesWipeTarget(source, target);
  }

  /**
   * Reads the value from the specified field
   * 
   * @param md The meta data for the field to be read
   * @param info The offsets and types information
   * @param frame The frame from which the value is read
   */
  public static <V> FieldValue<V, ?> readValue( //
      SingleFieldMD<V, ?> md,
      AbstractOffsetFrameIndexedFieldMD[] info,
      Frame frame) {
    BufferReader source = new OffsetFrameIndexedFieldBufferReader(frame, info, true);
    return readValue(md, source);
  }

  /**
   * Reads a value from the provided source
   * 
   * @param md The meta data for the field being read
   * @param source the source from which the value is read
   */
  private static <V> FieldValue<V, ?> readValue(SingleFieldMD<V, ?> md, BufferReader source) {
    // The array always has the field's byte size. A shorter source is space-padded, and bytes past
    // that size are not copied.
    char[] array = new char[md.getByteSize()];
    BufferReader target = new ByteLiteralBufferReader(array, false);
    BufferUtils.transferValuesWipeTarget(source, target);
    return md.createFieldValue(array);
  }

  /**
   * Finds index in First Array on which the Second Array starts.
   * 
   * @param inputChars
   * @param deliChars
   * @return the index, or -1 if not found
   */
  public static int findIndexOf(char[] inputChars, char[] deliChars) {
    // Null arrays are rejected with IllegalArgumentException.
    if (inputChars == null || deliChars == null) {
      throw new IllegalArgumentException();
    }

    // An empty deliChars matches at index 0. A deliChars longer than inputChars leaves no start
    // position and gives -1. Example: "ABCAB" with "CA" tries starts 0 to 3 and returns 2.
    for (int aIdx = 0; aIdx < (inputChars.length - deliChars.length) + 1; aIdx++) {
      int bIdx = 0;
      while (bIdx < deliChars.length && inputChars[aIdx + bIdx] == deliChars[bIdx]) {
        bIdx++;
      }

      if (bIdx == deliChars.length) {
        return aIdx;
      }
    }
    return -1;
  }

  /**
   * Finds index in First Array on which the Second Array starts, searching within the given range.
   * 
   * @param inputChars
   * @param searchChars
   * @param offset
   * @param length
   * @return the index, or -1 if not found
   */
  public static int findIndexOf(char[] inputChars, char[] searchChars, int offset, int length) {
    if (inputChars == null || searchChars == null) {
      throw new IllegalArgumentException();
    }

    // Only starts within [offset, offset + length) are tried, and the whole match must fit in that
    // window. The range is not checked, so offset + length must not exceed inputChars.length.
    for (int aIdx = offset; aIdx < (offset + length - searchChars.length) + 1; aIdx++) {
      int bIdx = 0;
      while (bIdx < searchChars.length && inputChars[aIdx + bIdx] == searchChars[bIdx]) {
        bIdx++;
      }

      if (bIdx == searchChars.length) {
        return aIdx;
      }
    }
    return -1;
  }

  /**
   * offset is inclusive, length is the length of the substring to replace
   * 
   * The replace value's byte size must be one
   * 
   * @param target the target field to replace the substring of
   * @param replace the value to replace the character with
   * @param offset the offset, inclusive into the string, to replace the character
   * @param length the length of the substring to replace
   */
  public static void replaceWith( //
      FWField target,
      SimpleStringField replace,
      int offset,
      int length) {
    validateField(target);

    // Exactly one byte is allowed because each position in the range is overwritten with that
    // byte.
    if (replace == null || replace.getFWImpl().getByteSize() != 1) {
      throw new IllegalArgumentException("Replace value must be one character");
    }

    // Each position from offset to offset + length - 1 is written separately. A length of zero or
    // less writes nothing.
    for (int i = 0; i < length; i++) {
      BufferUtils.transferValuesWipeTarget(
          replace.getFWImpl().getBufferReader(true),
          target.getBufferReader(false, offset + i, 1));
    }
  }

  /**
   * offset is inclusive, length is the length of the range searched
   * 
   * @param target the target field to replace the substring of
   * @param searchFor the value to be searched for
   * @param replace the value to replace the character with
   * @param offset the offset, inclusive into the string, to replace the character
   * @param length the length of the substring to replace
   * @param replaceType the type of replace
   */
  public static void replaceWith( //
      FWField target,
      SimpleStringField searchFor,
      SimpleStringField replace,
      int offset,
      int length,
      Inspector.ReplacingType replaceType) {

    validateField(target);

    // With no search value, the whole range is filled with replace, whatever replaceType is.
    if (searchFor == null) {
      replaceWith(target, replace, offset, length);
      return;
    }

    // Equal sizes let a match be overwritten in place without shifting the bytes after it.
    validateReplaceSize(searchFor, replace);
    int position = offset;
    int replaceSize = replace.getFWImpl().getByteSize();

    int len = length;
    // The body runs at least once, even for a length of zero or less.
    do {
      int index = target.findIndexOf(searchFor, position, len);
      // LEADING stops at the first match that does not start where the last one ended. Example:
      // "0" in "00120" replaces positions 0 and 1, then stops at the match at 4.
      if (index < 0 || (replaceType == Inspector.ReplacingType.LEADING && index != position)) {
        return;
      }
      BufferUtils.transferValuesWipeTarget(
          replace.getFWImpl().getBufferReader(true),
          target.getBufferReader(false, index, replaceSize));
      if (replaceType == Inspector.ReplacingType.FIRST) {
        return;
      } else {
        // Scanning resumes after the replaced bytes, so a replacement is never rescanned and
        // overlapping matches are skipped.
        position = index + replaceSize;
      }

      // This shrinks the window to what is left of [offset, offset + length).
      len = (offset + length) - position;

    } while (len > 0);
  }

  private static void validateField(FWField field) {
    if (field == null) {
      throw new IllegalArgumentException("Field is missing");
    }
  }

  private static void validateReplaceSize(SimpleStringField searchFor, SimpleStringField replace) {
    if (replace == null
        || searchFor.getFWImpl().getByteSize() != replace.getFWImpl().getByteSize()) {
      throw new IllegalArgumentException("Size of replacement must match size of search pattern");
    }
  }

  /**
   * Returns if two char[]'s are equal when treated as COBOL byte arrays. Two char[]'s are equal if
   * they contain the same number of bytes or, if one contains less bytes than the other, any
   * additional bytes are spaces.
   * 
   * @param array1
   * @param array2
   * @return true if the arrays are equal
   */
  public static boolean equalTo(char[] array1, char[] array2) {
    // This covers two nulls and the same array passed twice. A single null array fails with
    // NullPointerException on its length.
    if (array1 == array2) {
      return true;
    }

    // The shorter array is passed first. Example: "AB" equals "AB  " but not "ABC".
    if (array1.length < array2.length) {
      return privateEqualTo(array1, array2);
    }

    return privateEqualTo(array2, array1);
  }

  private static boolean privateEqualTo(char[] shorter, char[] longer) {
    // called when the 1st array is not longer than the 2nd array

    int shorterLength = shorter.length;
    int longerLength = longer.length;

    int i = 0;
    for (; i < shorterLength; i++) {
      if (shorter[i] != longer[i]) {
        return false;
      }
    }

    // Every byte of the longer array past the shorter one's length must be a space.
    for (; i < longerLength; i++) {
      if (COBOL_SPACE != longer[i]) {
        return false;
      }
    }

    return true;
  }
}
