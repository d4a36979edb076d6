package com.norritec.base.support.cobol.host.sql;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Describes one host variable of a COBOL SQL statement, as the host's metadata buffer gives it:
 * its name, type code, size, precision, whether it has a null indicator, and where its value lies
 * in the input or output buffer. The type codes are C (fixed character), VC (varchar, see
 * {@link CobolMDString}), D (date, 10 characters), DT (timestamp, 26 characters), DC (decimal:
 * size digits of which precision are fraction digits) and S9 (whole number of size digits).
 * <p>
 * In the input and output buffers each value is followed by a 2 character null indicator: a
 * negative number marks SQL NULL. The indicator is read only for variables that use one.
 */
public class CobolSQLParamMetaData {

  private static final Logger logger = LoggerFactory.getLogger(CobolSQLParamMetaData.class);

  private static final int PARAM_NAME_SIZE = 32;

  private static final int PARAM_TYPE_SIZE = 2;

  protected static final int NULL_INDICATOR_SIZE = 2;

  private static final int DATE_SIZE = 10;

  private static final int DATE_TIME_SIZE = 26;

  private final String name;

  private final int oneBasedIndex;

  private final String type;

  private final int size;

  private final int precision;

  private final boolean isNullUsed;

  private final int offset;

  public CobolSQLParamMetaData(String name, int index, String type, int size, int precision, boolean isNullUsed,
      final int offset) {
    this.name = name;
    this.oneBasedIndex = index;
    this.type = type;
    this.size = size;
    this.precision = precision;
    this.isNullUsed = isNullUsed;
    this.offset = offset;
  }

  /**
   * Reads the next input record of the metadata buffer: a 32 character name, a 2 character type
   * code, then the size, the precision and the null indicator use (negative when there is none)
   * as ints. Inputs have no result column.
   */
  public static CobolSQLParamMetaData newInputParamMetaData(CobolByteBuffer mdBuffer, int offset) {
    return readParamMetaData(mdBuffer, offset, 0);
  }

  /**
   * Reads the next output record of the metadata buffer, laid out as an input record; the output
   * is the result column with the given one-based index.
   */
  public static CobolSQLParamMetaData newOutputParamMetaData(CobolByteBuffer mdBuffer, int offset,
      int oneBasedIndex) {
    return readParamMetaData(mdBuffer, offset, oneBasedIndex);
  }

  private static CobolSQLParamMetaData readParamMetaData(CobolByteBuffer mdBuffer, int offset, int oneBasedIndex) {
    String name = mdBuffer.readTrimmedASCIIString(PARAM_NAME_SIZE).trim();
    String type = "unknown";
    try {
      type = mdBuffer.readTrimmedASCIIString(PARAM_TYPE_SIZE).trim();
      int size = mdBuffer.readInt();
      int precision = mdBuffer.readInt();
      boolean isNullUsed = mdBuffer.readInt() >= 0;
      return create(name, oneBasedIndex, type, size, precision, isNullUsed, offset);
    } catch (Throwable e) {
      throw LoggedException.wrap(logger, "Error creating parameter metadata for field " + name + " (type " + type
          + ")", e);
    }
  }

  private static CobolSQLParamMetaData create(String name, int oneBasedIndex, String type, int size,
      int precision, boolean isNullUsed, int offset) {
    if ("VC".equals(type)) {
      return new CobolMDString(name, oneBasedIndex, type, size, precision, isNullUsed, offset);
    }
    if ("D".equals(type) && size != DATE_SIZE) {
      throw LoggedException.raised(logger, "Size of date " + name + " should be " + DATE_SIZE);
    }
    if ("DT".equals(type) && size != DATE_TIME_SIZE) {
      throw LoggedException.raised(logger, "Size of date time " + name + " should be " + DATE_TIME_SIZE);
    }
    if (!"C".equals(type) && !"D".equals(type) && !"DT".equals(type) && !"DC".equals(type) && !"S9".equals(type)) {
      throw LoggedException.raised(logger, "No known parameter type " + type + " for field " + name);
    }
    return new CobolSQLParamMetaData(name, oneBasedIndex, type, size, precision, isNullUsed, offset);
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public int getSize() {
    return size;
  }

  protected int getPrecision() {
    return precision;
  }

  protected int getOneBasedIndex() {
    return oneBasedIndex;
  }

  public boolean isNullUsed() {
    return isNullUsed;
  }

  /**
   * The number of input buffer characters the variable takes, its null indicator included.
   */
  public int getTotalInputSize() {
    return size + NULL_INDICATOR_SIZE;
  }

  /**
   * The number of output buffer characters the variable takes, its null indicator included.
   */
  public int getTotalOutputSize() {
    return size + NULL_INDICATOR_SIZE;
  }

  protected String nulledStrring(boolean isNull) {
    return isNull ? "Y" : "N";
  }

  /**
   * Reads the variable's value from the input buffer: null when its null indicator marks SQL
   * NULL. The buffer is positioned first, so variables can be read in any order.
   */
  public Object valueToBind(CobolByteBuffer inBuffer) {
    inBuffer.position(offset);
    Object value = privateValueToBind(inBuffer);
    if (isNullUsed && inBuffer.readS9Integer(name + ":indicator", NULL_INDICATOR_SIZE) < 0) {
      return null;
    }
    return value;
  }

  protected Object privateValueToBind(CobolByteBuffer inBuffer) {
    if ("C".equals(type)) {
      return inBuffer.readString(size);
    } else if ("D".equals(type) || "DT".equals(type)) {
      return inBuffer.readASCIIString(size);
    } else if ("DC".equals(type)) {
      return inBuffer.readDecimal(name, size, precision);
    }
    return Long.valueOf(inBuffer.readS9Integer(name, size));
  }

  /**
   * Binds the value read from the input buffer as the statement's next parameter; null binds SQL
   * NULL.
   */
  public void bindToProcess(AbstractCobolSQLProcess process, Object value) {
    bindToProcessAtNextIndex(process, value, value == null);
  }

  protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
    String nulled = nulledStrring(isNull);
    if ("C".equals(type)) {
      process.setVariableUnicodeChar((String) valueToBind, size, nulled);
    } else if ("D".equals(type)) {
      process.setVariableDate((String) valueToBind, nulled);
    } else if ("DT".equals(type)) {
      process.setVariableDateTime((String) valueToBind, nulled);
    } else if ("DC".equals(type)) {
      process.setVariableDecimal(isNull ? BigDecimal.ZERO : (BigDecimal) valueToBind, nulled);
    } else {
      process.setVariableInteger(isNull ? 0L : ((Long) valueToBind).longValue(), nulled);
    }
  }

  /**
   * Writes the value of the variable's result column, and its null indicator, into the output
   * buffer. Variables that are not in the result (column 0) are left as they are. A NULL for a
   * variable without an indicator cannot be told to COBOL: it is logged unless the value written
   * reads as null anyway.
   */
  public void populateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    if (oneBasedIndex == 0) {
      return;
    }
    outBuffer.position(offset);
    boolean isNull = process.isVariableNull(oneBasedIndex, type);
    privatePopulateOutput(process, outBuffer);
    if (isNullUsed) {
      outBuffer.writeS9Integer(isNull ? -1 : 0, NULL_INDICATOR_SIZE);
    } else if (isNull && !isConsistentWithNull(outputValue(process))) {
      logger.debug("Retrieved a null value for " + name + " but no null indicator available");
    }
  }

  protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
    if ("C".equals(type)) {
      outBuffer.writeTruncatableString(process.getVariableUnicodeChar(oneBasedIndex, size), size);
    } else if ("D".equals(type) || "DT".equals(type)) {
      outBuffer.writeASCIIString(String.valueOf(outputValue(process)), size);
    } else if ("DC".equals(type)) {
      outBuffer.writeDecimal(name, process.getVariableDecimal(oneBasedIndex), size, precision);
    } else {
      outBuffer.writeS9Integer(process.getVariableInteger(oneBasedIndex), size);
    }
  }

  private Object outputValue(AbstractCobolSQLProcess process) {
    if ("C".equals(type)) {
      return process.getVariableUnicodeChar(oneBasedIndex, size);
    } else if ("D".equals(type)) {
      return process.getVariableDate(oneBasedIndex);
    } else if ("DT".equals(type)) {
      return process.getVariableDateTime(oneBasedIndex);
    } else if ("DC".equals(type)) {
      return process.getVariableDecimal(oneBasedIndex);
    }
    return Long.valueOf(process.getVariableInteger(oneBasedIndex));
  }

  /**
   * Whether COBOL reads the value as "no value": blank text (dates and timestamps included); a
   * number never is.
   */
  protected boolean isConsistentWithNull(Object value) {
    if (value == null) {
      return true;
    }
    return (value instanceof String) && StringUtilities.isBlankOrNull((String) value);
  }

  protected String valueLogString(AbstractCobolSQLProcess process) {
    Object value = outputValue(process);
    if ("C".equals(type)) {
      return "'" + value + "' (Char)";
    } else if ("D".equals(type)) {
      return "'" + value + "' (Date)";
    } else if ("DT".equals(type)) {
      return "'" + value + "' (DateTime)";
    } else if ("DC".equals(type)) {
      return value + " (BigDecimal)";
    }
    return value + " (Integer)";
  }

  public void logOutput(AbstractCobolSQLProcess process, StringBuffer logBuffer) {
    logBuffer.append("\t");
    logBuffer.append(StringUtilities.padRight(name, PARAM_NAME_SIZE));
    if (oneBasedIndex == 0) {
      logBuffer.append(": Not in result set ");
    } else {
      logBuffer.append(": ");
      logBuffer.append(valueLogString(process));
      logBuffer.append(" ");
      if (process.isVariableNull(oneBasedIndex, type)) {
        logBuffer.append(" isNull ");
      }
    }
    logBuffer.append("[");
    debugOn(logBuffer);
    logBuffer.append("]");
  }

  /**
   * Appends the variable's input value to the log text. This moves the buffer's position.
   */
  public void addToLogString(StringBuffer buffer, CobolByteBuffer inBuffer) {
    Object value = valueToBind(inBuffer);
    buffer.append("\t");
    buffer.append(StringUtilities.padRight(name, PARAM_NAME_SIZE));
    buffer.append(": '");
    buffer.append(value);
    buffer.append("' ");
    if (value == null) {
      buffer.append(" isNull ");
    }
    buffer.append("[");
    debugOn(buffer);
    buffer.append("]");
  }

  public void debugOn(StringBuffer buffer) {
    buffer.append("ParamMetaData {name='");
    buffer.append(name);
    buffer.append("', type='");
    buffer.append(type);
    buffer.append("', size=");
    buffer.append(size);
    buffer.append(", precision=");
    buffer.append(precision);
    buffer.append(", column=");
    buffer.append(oneBasedIndex);
    buffer.append(", nullUsed=");
    buffer.append(isNullUsed);
    buffer.append(", offset=");
    buffer.append(offset);
    buffer.append("}");
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    debugOn(buffer);
    return buffer.toString();
  }
}
