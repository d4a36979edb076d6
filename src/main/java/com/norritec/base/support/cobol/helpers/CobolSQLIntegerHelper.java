/*
 * Carries a whole number as a primitive long, so SQL NULL is told only by the flag, never by the
 * value, and the number crosses the compact stream as a long rather than as text.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A whole number (a COBOL signed numeric host variable without fraction digits, or an integer
 * column).
 */
public class CobolSQLIntegerHelper extends CobolSQLHelper {

  private static final long serialVersionUID = 1L;

  private long value;

  public CobolSQLIntegerHelper() {
  }

  public CobolSQLIntegerHelper(long value, boolean isNull) {
    // The value is kept even when the flag marks SQL NULL; getValue still returns it boxed, but
    // bindTo binds NULL because it checks the flag first.
    super(isNull);
    this.value = value;
  }

  @Override
  public Object getValue() {
    return Long.valueOf(value);
  }

  @Override
  public long longValue() {
    return isNull() ? 0L : value;
  }

  @Override
  public com.ibm.icu.math.BigDecimal decimalValue() {
    // Built from longValue, so SQL NULL gives zero without the base class's text parse.
    return com.ibm.icu.math.BigDecimal.valueOf(longValue());
  }

  @Override
  protected void bindValue(PreparedStatement statement, int oneBasedIndex) throws SQLException {
    statement.setLong(oneBasedIndex, value);
  }

  @Override
  protected int getSqlType() {
    return Types.BIGINT;
  }

  @Override
  protected void readValue(OptimizedInput input) throws IOException {
    value = input.readLong();
  }

  @Override
  protected void writeValue(OptimizedOutput output) throws IOException {
    output.writeLong(value);
  }

  public byte getTypeDescriptor() {
    return 13;
  }
}
