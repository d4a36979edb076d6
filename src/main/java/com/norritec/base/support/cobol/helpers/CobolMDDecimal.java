/*
 * Describes a decimal parameter using ICU BigDecimal values. Input bytes are decoded with the
 * declared size and scale and bound as a decimal, and results from the process are encoded back
 * with the same size and scale.
 */
package com.norritec.base.support.cobol.helpers;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;

/**
 * Parameter Meta Data about a decimal field to be used in SQL.
 * 
 * @ThreadSafe
 */
public class CobolMDDecimal extends CobolSQLParamMetaData {

  public CobolMDDecimal(String name, int oneBasedIndex, String variableName, int size, int scale,
      int nullIndicatorIndex, int inputByteLength) {
    super(name, oneBasedIndex, variableName, size, scale, nullIndicatorIndex, inputByteLength);
  }

  @Override
  protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
    // The value must be the ICU BigDecimal type, since a java.math.BigDecimal would fail this
    // cast.
    BigDecimal value = (com.ibm.icu.math.BigDecimal) valueToBind;
    process.setVariableDecimal(value, nulledStrring(isNull));
  }

  @Override
  protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    BigDecimal icuBigDecimal = process.getVariableDecimal(getOneBasedIndex());
    outBuffer.writeDecimal(getName(), icuBigDecimal, getSize(), getScale());
  }

  @Override
  protected Object privateValueToBind(CobolByteBuffer inBuffer) {
    // Size and scale together describe how the number is laid out in the input buffer.
    return inBuffer.readDecimal(getName(), getSize(), getScale());
  }

  @Override
  protected String valueLogString(AbstractCobolSQLProcess process) {
    BigDecimal bd = process.getVariableDecimal(getOneBasedIndex());
    // String concatenation prints a null decimal from the process as null rather than throwing.
    return bd + " (BigDecimal)";
  }

}
