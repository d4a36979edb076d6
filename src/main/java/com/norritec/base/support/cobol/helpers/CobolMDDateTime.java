/*
 * Describes a timestamp parameter held as a 26-character ASCII field. The constructor refuses any
 * size other than 26 and any non-zero scale. Input bytes are read as ASCII text and bound as a
 * date-time, and output timestamps are written back as ASCII within the same width.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Parameter Meta Data about a date and time to be used in an SQL statement
 * 
 * @ThreadSafe
 */
public class CobolMDDateTime extends CobolSQLParamMetaData {
  private static final Logger logger = LoggerFactory.getLogger(CobolMDDateTime.class);
  
  /**
   * Width of the date-time field; the constructor compares the declared size to it and quotes it
   * in the error message.
   */
  final private static int DATE_TIME_SIZE = 26;

  public CobolMDDateTime(String name, int oneBasedIndex, String variableName, int size, int scale,
      int nullIndicatorIndex, int inputByteLength) {
    super(name, oneBasedIndex, variableName, size, scale, nullIndicatorIndex, inputByteLength);
    if (size != DATE_TIME_SIZE) {
      throw LoggedException.raised(logger, "Size of date should be " + DATE_TIME_SIZE);
    }
    if (scale != 0) {
      throw LoggedException.raised(logger, "Scale of date should be 0");
    }
  }

  @Override
  protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
    String theValue = (String) valueToBind;
    process.setVariableDateTime(theValue, nulledStrring(isNull));
  }

  @Override
  protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    String timeStampString = process.getVariableDateTime(getOneBasedIndex());
    // Unlike the date type, the whole string from the process is passed as is, together with the
    // declared size of 26.
    outBuffer.writeASCIIString(timeStampString, getSize());
  }

  @Override
  protected Object privateValueToBind(CobolByteBuffer inBuffer) {
    return inBuffer.readASCIIString(getSize());
  }

  @Override
  protected String valueLogString(AbstractCobolSQLProcess process) {
    String value = process.getVariableDateTime(getOneBasedIndex());
    return "'" + value + "' (DateTime)";
  }

}
