/*
 * Describes an integer parameter carried in the COBOL buffers as a signed S9 numeric field of the
 * declared size. Values are read, bound as a long integer, and query results are written back in
 * the same S9 form.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;

/**
 * Parameter MetaData about an integer field to be used in an SQL statement
 * 
 * @ThreadSafe
 */
public class CobolMDInteger extends CobolSQLParamMetaData {

  public CobolMDInteger(String name, int oneBasedIndex, String variableName, int size, int scale,
      int nullIndicatorIndex, int inputByteLength) {
    super(name, oneBasedIndex, variableName, size, scale, nullIndicatorIndex, inputByteLength);
  }

  @Override
  protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
    Long theValue = (Long) valueToBind;
    // Unboxing with longValue needs a non-null Long here, even when isNull is true.
    process.setVariableInteger(theValue.longValue(), nulledStrring(isNull));
  }

  @Override
  protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    long numericValue = process.getVariableInteger(getOneBasedIndex());
    // The declared size sets the width of the written number.
    outBuffer.writeS9Integer(numericValue, getSize());
  }

  @Override
  protected Object privateValueToBind(CobolByteBuffer inBuffer) {
    return inBuffer.readS9Integer(getName(), getSize());
  }

  @Override
  protected String valueLogString(AbstractCobolSQLProcess process) {
    long value = process.getVariableInteger(getOneBasedIndex());
    return value + " (Integer)";
  }

}
