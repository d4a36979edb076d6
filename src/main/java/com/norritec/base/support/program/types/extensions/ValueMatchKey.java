package com.norritec.base.support.program.types.extensions;

import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.cobol.CobolStringUtilities;

/**
 * Utility class that is used to make sure the match on values for certain high volume caches is as efficient as
 * possible. This key can be constructed with either a java string literal key value or a field value but differs from
 * the two in that the equals will only consider the non spaces in the string when considering the match. The
 * intention is that the more expensive evaluation of the string is moved from the read of the value itself (e.g.
 * through a cache) to the creation of the value.
 */
public final class ValueMatchKey {
  /**
   * Multiplier of the polynomial hash, kept equal to the one used by String.hashCode so both
   * hashes agree.
   */
  private static final int INT_31 = 31;
  /**
   * Each char is compared against this value; leading and trailing chars equal to it are ignored
   * by equals, matches and the hash.
   */
  private static final byte BLANK = " ".getBytes()[0];
  /**
   * The characters that make up this match value.
   */
  private final char[] charsValue;
  /**
   * An all-blank or empty value gives an index equal to the array length and a non-space length of
   * 0.
   */
  private final int firstNonSpaceIndex;
  private final int nonSpaceLength;
  private final int hashcode;

  /**
   * Creates a value match key using the non spaces from the passed in StringField.
   */
  public ValueMatchKey(StringField stringField) {
    this(stringField.getFWImpl().getBytes());
  }

  /**
   * Creates a value match key using the non spaces from the passed in java string literal.
   */
  public ValueMatchKey(String stringValue) {
    // The string is trimmed before conversion, so leading and trailing whitespace never reaches
    // the char array.
    this(CobolStringUtilities.toCobolByteChars(stringValue.trim()));
  }

  private ValueMatchKey(char[] chars) {
    charsValue = chars;
    int charsToCompareLength = charsValue.length;
    firstNonSpaceIndex = computeFirstNonSpaceIndex(charsValue, charsToCompareLength);
    nonSpaceLength = computeNonSpaceLength(charsValue, charsToCompareLength, firstNonSpaceIndex);
    // Must run after both fields above are set, because the hash reads only the non-space slice
    // they describe.
    hashcode = computeHashCode();
  }

  /**
   * Note that the hashcode computed here must match the hashcode that is computed by the string class if the string
   * contains only the non spaces from this value.
   */
  private int computeHashCode() {
    int hash = 0;
    int off = firstNonSpaceIndex;
    for (int i = 0; i < nonSpaceLength; i++) {
      // For example, the slice 'A','B' gives 65 * 31 + 66 = 2081, the same as "AB".hashCode().
      hash = (hash * INT_31) + charsValue[off++];
    }
    return hash;
  }

  @Override
  public int hashCode() {
    return hashcode;
  }

  /**
   * Will consider two keys equal if the non spaces after any space prefix are equal
   */
  @Override
  public boolean equals(Object obj) {
    ValueMatchKey other = (ValueMatchKey) obj;
    char[] charsToCompare = other.charsValue;
    int startOfNonBlank = other.firstNonSpaceIndex;
    int lengthToCompare = other.nonSpaceLength;

    // Compares the other key's non-space slice against this key's slice; the position of the slice
    // in either array does not matter.
    return matches(charsToCompare, startOfNonBlank, lengthToCompare);
  }

  /**
   * Returns true if the non spaces in this value match the non spaces in the passed argument.
   */
  public boolean matches(StringField otherField) {
    char[] charsToCompare = otherField.getFWImpl().getBytes();
    int charsToCompareLength = charsToCompare.length;

    int startOfNonBlank = computeFirstNonSpaceIndex(charsToCompare, charsToCompareLength);

    int lengthToCompare = computeNonSpaceLength(charsToCompare, charsToCompareLength, startOfNonBlank);

    return matches(charsToCompare, startOfNonBlank, lengthToCompare);
  }

  private int computeNonSpaceLength(char[] charsToCompare, int charsToCompareLength, int startOfNonBlank) {
    int endOfNonBlank;
    for (endOfNonBlank = charsToCompareLength - 1; endOfNonBlank >= startOfNonBlank
        && charsToCompare[endOfNonBlank] == BLANK; endOfNonBlank--) {
      // Empty loop body.
    }
    // For example, "  AB " gives start 2 and end 3, so the length is 2. An all-blank array stops
    // end at start - 1, so the length is 0.
    return endOfNonBlank - startOfNonBlank + 1;
  }

  private int computeFirstNonSpaceIndex(char[] charsToCompare, int charsToCompareLength) {
    int startOfNonBlank;
    for (startOfNonBlank = 0; startOfNonBlank < charsToCompareLength && charsToCompare[startOfNonBlank] == BLANK; startOfNonBlank++) {
      // Empty loop body.
    }
    return startOfNonBlank;

  }

  private boolean matches(char[] charsToCompare, int startOfNonBlank, int lengthToCompare) {
    // Checking the length first rejects most mismatches cheaply and keeps the loop below inside
    // both arrays.
    if (lengthToCompare != nonSpaceLength) {
      return false;
    }
    for (int i = 0; i < lengthToCompare; i++) {
      if (charsValue[firstNonSpaceIndex + i] != charsToCompare[startOfNonBlank + i]) {
        return false;
      }
    }
    return true;
  }
}
