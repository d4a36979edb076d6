/*
 * Carries a variable length character value; it behaves like CobolSQLCharHelper except that SQL
 * NULL is bound as VARCHAR and its type descriptor byte differs.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A variable length character value (a COBOL varchar host variable, or a character column).
 */
public class CobolSQLStringHelper extends CobolSQLHelper {

  private static final long serialVersionUID = 1L;

  private String value;

  public CobolSQLStringHelper() {
  }

  public CobolSQLStringHelper(String value, boolean isNull) {
    // A null value makes the helper SQL NULL; an empty string stays a value, so it binds as empty
    // text, not NULL.
    super(isNull || value == null);
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  protected void bindValue(PreparedStatement statement, int oneBasedIndex) throws SQLException {
    statement.setString(oneBasedIndex, value);
  }

  @Override
  protected int getSqlType() {
    return Types.VARCHAR;
  }

  /**
   * Only called when the stream's null flag was false, as readOptimized in the base class reads
   * that flag first.
   */
  @Override
  protected void readValue(OptimizedInput input) throws IOException {
    value = input.readString();
  }

  @Override
  protected void writeValue(OptimizedOutput output) throws IOException {
    output.writeString(value);
  }

  public byte getTypeDescriptor() {
    return 8;
  }
}
