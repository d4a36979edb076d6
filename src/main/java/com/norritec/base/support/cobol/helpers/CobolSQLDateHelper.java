/*
 * Holds a date as COBOL text and binds it through java.sql.Date; the text crosses the compact
 * stream unchanged and is parsed only when bound.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A date value in COBOL's ten character form, yyyy-mm-dd. A blank date is SQL NULL.
 */
public class CobolSQLDateHelper extends CobolSQLHelper {

  private static final long serialVersionUID = 1L;

  private String value;

  public CobolSQLDateHelper() {
  }

  public CobolSQLDateHelper(String value, boolean isNull) {
    // Blank text, such as an all-space character field, counts as SQL NULL, so bindValue never has
    // to parse it.
    super(isNull || value == null || value.trim().length() == 0);
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  protected void bindValue(PreparedStatement statement, int oneBasedIndex) throws SQLException {
    // Trimming lets a padded field parse; java.sql.Date.valueOf throws IllegalArgumentException
    // unless the rest has the yyyy-mm-dd shape.
    statement.setDate(oneBasedIndex, java.sql.Date.valueOf(value.trim()));
  }

  @Override
  protected int getSqlType() {
    return Types.DATE;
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
    return 10;
  }
}
