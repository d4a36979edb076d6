package com.norritec.base.support.cobol;

import com.norritec.base.api.datatypes.DateTime;

/**
 * A date-time field of a copybook: 26 characters, the ISO date and time followed by microseconds.
 */
public class CobolDateTimeField extends CobolASCIIStringBasedField<DateTime> {

  public static final int LENGTH = 26;

  public CobolDateTimeField(String name) {
    super(name, LENGTH);
  }

  public CobolDateTimeField(DateTime data, String name) {
    this(name);
    setValue(data);
  }

  @Override
  protected void readFrom(CobolByteBuffer buffer) {
    setValue(buffer.readDateTime());
  }

  @Override
  public void writeBytes(CobolByteBuffer buffer) {
    buffer.writeDateTime(getValue());
  }

  @Override
  protected CobolField getEmptyInstance() {
    return new CobolDateTimeField(getCobolFieldName());
  }
}
