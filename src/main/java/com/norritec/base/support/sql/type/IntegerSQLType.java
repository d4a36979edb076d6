/*
 * Binds a BigInteger as a NUMERIC parameter: it is turned into a BigDecimal once and then bound
 * with setBigDecimal at every index.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds an integer of any size as a decimal number.
 */
public class IntegerSQLType extends SQLType<BigInteger, BigDecimal> {

  public IntegerSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "integer";
  }

  @Override
  protected BigDecimal toJDBCValue(BigInteger value) {
    // A BigDecimal built from a BigInteger has scale 0 and keeps every digit, so
    // 12345678901234567890 is bound exactly, beyond the range of long.
    return new BigDecimal(value);
  }

  @Override
  protected int getNullSQLType() {
    return Types.NUMERIC;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, BigDecimal value) throws SQLException {
    rawStatement.setBigDecimal(index, value);
  }
}
