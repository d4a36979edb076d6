/*
 * Describes a fixed-length character parameter and moves its value between the COBOL byte buffers
 * and the SQL process. Input bytes are read as a string of the declared size and bound as a
 * Unicode char, and query results are read back and written as a truncatable string of the same
 * size.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;

/**
 * Parameter Meta Data about a CHAR field to be used in an SQL statement
 * 
 * @ThreadSafe
 */
public class CobolMDChar extends CobolSQLParamMetaData {

  // The constructor just passes the params up the class hierarchy.
  public CobolMDChar(String name, int oneBasedIndex, String variableName, int size, int scale,
      int nullIndicatorIndex, int inputByteLength) {
    super(name, oneBasedIndex, variableName, size, scale, nullIndicatorIndex, inputByteLength);
  }

  @Override
  protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
    // The value arrives as the String read by privateValueToBind, and the declared size goes along
    // with it and the null flag.
    String theValue = (String) valueToBind;
    process.setVariableUnicodeChar(theValue, getSize(), nulledStrring(isNull));
  }

  @Override
  protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    // The same size is used for fetching and writing, so the output field width always matches the
    // declared size.
    String value = process.getVariableUnicodeChar(getOneBasedIndex(), getSize());
    outBuffer.writeTruncatableString(value, getSize());
  }

  @Override
  protected Object privateValueToBind(CobolByteBuffer inBuffer) {
    return inBuffer.readString(getSize());
  }

  @Override
  protected String valueLogString(AbstractCobolSQLProcess process) {
    String value = process.getVariableUnicodeChar(getOneBasedIndex(), getSize());
    return "'" + value + "' (Char)";
  }

}
