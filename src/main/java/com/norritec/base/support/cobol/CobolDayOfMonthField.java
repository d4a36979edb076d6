/*
 * Maps a month-and-day value to a fixed 4-character copybook field: reading takes it from the
 * buffer's current position through the buffer's day-in-month reader, and writing puts it back
 * through the matching writer.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.datatypes.DayInMonth;

/**
 * A day-in-month field of a copybook (month and day, 4 characters).
 */
public class CobolDayOfMonthField extends CobolASCIIStringBasedField<DayInMonth> {

  public static final int LENGTH = 4;

  public CobolDayOfMonthField(String name) {
    super(name, LENGTH);
  }

  public CobolDayOfMonthField(DayInMonth data, String name) {
    this(name);
    setValue(data);
  }

  @Override
  protected void readFrom(CobolByteBuffer buffer) {
    setValue(buffer.readDayInMonth());
  }

  @Override
  public void writeBytes(CobolByteBuffer buffer) {
    buffer.writeDayInMonth(getValue());
  }

  @Override
  protected CobolField getEmptyInstance() {
    // The copy keeps only the name; its length is always LENGTH.
    return new CobolDayOfMonthField(getCobolFieldName());
  }
}
