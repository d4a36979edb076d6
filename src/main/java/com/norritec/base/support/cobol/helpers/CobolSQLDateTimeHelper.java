/*
 * Keeps a timestamp as COBOL text, turns it into a java.sql.Timestamp only when binding, and
 * builds that text from timestamps read back from a result set. Both directions go through
 * DateTime for the part up to the seconds and handle the fraction here.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * A timestamp in COBOL's 26 character form, yyyy-mm-dd-hh.mm.ss.ffffff (the date alone, ten
 * characters, is accepted too). A blank value is SQL NULL.
 */
public class CobolSQLDateTimeHelper extends CobolSQLHelper {

  private static final long serialVersionUID = 1L;

  private static final int SECONDS_LENGTH = 19;

  private static final int DATE_LENGTH = 10;

  private String value;

  public CobolSQLDateTimeHelper() {
  }

  public CobolSQLDateTimeHelper(String value, boolean isNull) {
    super(isNull || value == null || value.trim().length() == 0);
    this.value = value;
  }

  /**
   * The helper of a timestamp column's value; null gives SQL NULL.
   */
  public static CobolSQLDateTimeHelper fromTimestamp(Timestamp timestamp) {
    if (timestamp == null) {
      return new CobolSQLDateTimeHelper(null, true);
    }
    // Adding one million and dropping the leading 1 zero-pads the microseconds to six digits: 5000
    // nanos gives 1000005, so "000005".
    String micros = String.valueOf(1000000 + timestamp.getNanos() / 1000).substring(1);
    return new CobolSQLDateTimeHelper(DateTime.fromTimestamp(timestamp).toIso() + "." + micros, false);
  }

  /**
   * The timestamp the COBOL text stands for.
   */
  public Timestamp toTimestamp() {
    String text = value.trim();
    // Ten characters are taken as a date alone and give midnight of that day in the local time
    // zone.
    if (text.length() == DATE_LENGTH) {
      return new Timestamp(java.sql.Date.valueOf(text).getTime());
    }
    // The first 19 characters hold date and time up to the seconds; the character after them is a
    // separator, so the fraction starts at index 20.
    Timestamp timestamp = DateTime.fromIso(text.substring(0, SECONDS_LENGTH)).toTimestamp();
    if (text.length() > SECONDS_LENGTH + 1) {
      // Right-padding with zeros turns the fraction into nanoseconds: "123456" becomes
      // "123456000".
      String fraction = (text.substring(SECONDS_LENGTH + 1) + "000000000").substring(0, 9);
      timestamp.setNanos(Integer.parseInt(fraction));
    }
    return timestamp;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  protected void bindValue(PreparedStatement statement, int oneBasedIndex) throws SQLException {
    statement.setTimestamp(oneBasedIndex, toTimestamp(), DateTime.staticCreateCalendar());
  }

  @Override
  protected int getSqlType() {
    return Types.TIMESTAMP;
  }

  @Override
  protected void readValue(OptimizedInput input) throws IOException {
    value = input.readString();
  }

  @Override
  protected void writeValue(OptimizedOutput output) throws IOException {
    output.writeString(value);
  }

  public byte getTypeDescriptor() {
    return 11;
  }
}
