/*
 * Carries a decimal value as an ICU BigDecimal, converts it to java.math.BigDecimal for JDBC and
 * sends it over the compact stream as its decimal text.
 */
package com.norritec.base.support.cobol.helpers;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A decimal value (a COBOL signed numeric host variable with fraction digits, or a decimal column).
 */
public class CobolSQLDecimalHelper extends CobolSQLHelper {

  private static final long serialVersionUID = 1L;

  private BigDecimal value;

  public CobolSQLDecimalHelper() {
  }

  public CobolSQLDecimalHelper(BigDecimal value, boolean isNull) {
    super(isNull || value == null);
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public BigDecimal decimalValue() {
    // Returns the held value directly instead of the base class's parse of stringValue; SQL NULL
    // gives zero.
    return isNull() || value == null ? BigDecimal.ZERO : value;
  }

  @Override
  protected void bindValue(PreparedStatement statement, int oneBasedIndex) throws SQLException {
    statement.setBigDecimal(oneBasedIndex, value.toBigDecimal());
  }

  @Override
  protected int getSqlType() {
    return Types.DECIMAL;
  }

  @Override
  protected void readValue(OptimizedInput input) throws IOException {
    value = new BigDecimal(input.readString());
  }

  @Override
  protected void writeValue(OptimizedOutput output) throws IOException {
    output.writeString(value.toString());
  }

  @Override
  public boolean equals(Object other) {
    // 1.50 and 1.5 bind the same value
    if (other instanceof CobolSQLDecimalHelper && !isNull() && !((CobolSQLDecimalHelper) other).isNull()) {
      return value.compareTo(((CobolSQLDecimalHelper) other).value) == 0;
    }
    // When either side is SQL NULL, the base class decides, and two helpers are then equal only if
    // both are null.
    return super.equals(other);
  }

  @Override
  public int hashCode() {
    // Hashing the double value keeps 1.50 and 1.5, which equals treats as equal, on the same hash,
    // so both find the same query cache entry; SQL NULL hashes to 0.
    return isNull() ? 0 : Double.valueOf(value.doubleValue()).hashCode();
  }

  public byte getTypeDescriptor() {
    return 12;
  }
}
