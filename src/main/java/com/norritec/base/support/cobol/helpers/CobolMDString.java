/*
 * Describes a variable-length string parameter laid out in the COBOL buffers as a four-position S9
 * length followed by a padded text field of the declared size. Reading input skips the length and
 * trims the text before it is bound as a Unicode string; output writes the length, capped at 9999,
 * then the text. Both total sizes include the prefix, so offsets computed by the caller account
 * for it.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;

/**
 * Parameter Meta Data about a string field to be used in an SQL statement Note that in Cobol, a String is sent as a
 * length of bytes followed by a 'padded' string
 * 
 * @ThreadSafe
 */
public class CobolMDString extends CobolSQLParamMetaData {
  private static final int VARCHAR_LENGTH_LENGTH = 4;
  /**
   * Largest length the four-digit prefix can hold.
   */
  private static final int MAX_VARCHAR_LENGTH = 9999;

  // Lazy loaded on first input
  private String varCharLengthName;

  public CobolMDString(String name, int oneBasedIndex, String variableName, int size, int scale,
      int nullIndicatorIndex, int inputByteLength) {
    super(name, oneBasedIndex, variableName, size, scale, nullIndicatorIndex, inputByteLength);
  }

  @Override
  protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
    String theValue = (String) valueToBind;
    process.setVariableUnicodeString(theValue, getSize(), nulledStrring(isNull));
  }

  @Override
  protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    String stringResult = process.getVariableUnicodeString(getOneBasedIndex(), getSize());
    int stringLength = stringResult.length();
    // For example a 12-character result writes 12 in the prefix, and a 12000-character one writes
    // 9999.
    int writeLen = stringLength > MAX_VARCHAR_LENGTH ? MAX_VARCHAR_LENGTH : stringLength;
    outBuffer.writeS9Integer(writeLen, VARCHAR_LENGTH_LENGTH);
    outBuffer.writeTruncatableString(stringResult, getSize());
  }

  @Override
  public int getTotalInputSize() {
    // For a declared size of 30 this gives 34.
    return getSize() + VARCHAR_LENGTH_LENGTH;
  }

  @Override
  public int getTotalOutputSize() {
    return getSize() + VARCHAR_LENGTH_LENGTH;
  }

  @Override
  protected Object privateValueToBind(CobolByteBuffer inBuffer) {
    // The length prefix is read only to move past it; the trimmed text alone decides the bound
    // value.
    inBuffer.readS9Integer(varCharLengthName(), VARCHAR_LENGTH_LENGTH);
    return inBuffer.readTrimmedString(getSize());
  }

  private String varCharLengthName() {
    if (varCharLengthName != null) {
      return varCharLengthName;
    }
    varCharLengthName = getName() + ":length";
    return varCharLengthName;
  }

  @Override
  protected String valueLogString(AbstractCobolSQLProcess process) {
    String value = process.getVariableUnicodeString(getOneBasedIndex(), getSize());
    return "'" + value + "' (Varchar)";
  }

}
