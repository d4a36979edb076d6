package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * One value of a COBOL SQL statement: a bind value on its way from COBOL to the database, or a
 * column value of a returned row on its way back. Helpers with the same kind and value are equal,
 * so that lists of bind helpers can key the session's query cache.
 */
public abstract class CobolSQLHelper implements OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private boolean isNull;

  protected CobolSQLHelper() {
  }

  protected CobolSQLHelper(boolean isNull) {
    this.isNull = isNull;
  }

  public boolean isNull() {
    return isNull;
  }

  /**
   * The value, or null when the helper carries SQL NULL.
   */
  public abstract Object getValue();

  /**
   * Binds the value (or SQL NULL) to the statement's parameter.
   */
  public final void bindTo(PreparedStatement statement, int oneBasedIndex) throws SQLException {
    if (isNull || getValue() == null) {
      statement.setNull(oneBasedIndex, getSqlType());
    } else {
      bindValue(statement, oneBasedIndex);
    }
  }

  protected abstract void bindValue(PreparedStatement statement, int oneBasedIndex) throws SQLException;

  /**
   * The java.sql.Types code used to bind SQL NULL.
   */
  protected abstract int getSqlType();

  /**
   * The value as text, as a COBOL character field receives it; "" for SQL NULL.
   */
  public String stringValue() {
    Object value = getValue();
    return isNull || value == null ? "" : value.toString();
  }

  /**
   * The value as a whole number; 0 for SQL NULL.
   */
  public long longValue() {
    return decimalValue().longValue();
  }

  /**
   * The value as a decimal number; zero for SQL NULL.
   */
  public com.ibm.icu.math.BigDecimal decimalValue() {
    String text = stringValue().trim();
    return text.length() == 0 ? com.ibm.icu.math.BigDecimal.ZERO : new com.ibm.icu.math.BigDecimal(text);
  }

  protected abstract void readValue(OptimizedInput input) throws IOException;

  protected abstract void writeValue(OptimizedOutput output) throws IOException;

  public final void readOptimized(OptimizedInput input) throws IOException {
    isNull = input.readBoolean();
    if (!isNull) {
      readValue(input);
    }
  }

  public final void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeBoolean(isNull);
    if (!isNull) {
      writeValue(output);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    CobolSQLHelper helper = (CobolSQLHelper) other;
    if (isNull || helper.isNull) {
      return isNull == helper.isNull;
    }
    Object value = getValue();
    return value == null ? helper.getValue() == null : value.equals(helper.getValue());
  }

  @Override
  public int hashCode() {
    Object value = getValue();
    return getClass().hashCode() * 31 + (isNull || value == null ? 0 : value.hashCode());
  }

  @Override
  public String toString() {
    String name = getClass().getSimpleName();
    return name + (isNull ? "(null)" : "('" + getValue() + "')");
  }
}
