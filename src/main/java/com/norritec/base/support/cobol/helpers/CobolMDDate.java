/*
 * Describes a date parameter held as a 10-character ASCII field, and rejects at construction any
 * metadata whose size is not 10 or whose scale is not 0. Input bytes are read as ASCII text and
 * bound as a date, and output dates are fetched from the process and written back as ASCII.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * 
 * Parameter Meta Data about a date to be used in an SQL statement. A date specifically needs only 10 bytes
 * 
 * @ThreadSafe
 */
public class CobolMDDate extends CobolSQLParamMetaData {
  private static final Logger logger = LoggerFactory.getLogger(CobolMDDate.class);

  public CobolMDDate(String name, int oneBasedIndex, String variableName, int size, int scale,
      int nullIndicatorIndex, int inputByteLength) {
    super(name, oneBasedIndex, variableName, size, scale, nullIndicatorIndex, inputByteLength);
    // Checked after the super call, so a wrong size or scale throws a logged exception and no
    // instance is returned.
    if (size != 10) {
      throw LoggedException.raised(logger, "Size of date should be 10");
    }
    if (scale != 0) {
      throw LoggedException.raised(logger, "Scale of date should be 0");
    }
  }

  @Override
  protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
    String theValue = (String) valueToBind;
    process.setVariableDate(theValue, nulledStrring(isNull));

  }

  @Override
  protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    String value = process.getVariableDate(getOneBasedIndex());
    // Only the first 10 characters of the process's date string are written, so longer text from
    // the process is cut to the field width.
    outBuffer.writeASCIIString(value.substring(0, 10), getSize());
  }

  @Override
  protected Object privateValueToBind(CobolByteBuffer inBuffer) {
    return inBuffer.readASCIIString(getSize()); // Actually size is always 10
  }

  @Override
  protected String valueLogString(AbstractCobolSQLProcess process) {
    String value = process.getVariableDate(getOneBasedIndex());
    return "'" + value + "' (Date)";
  }

}
