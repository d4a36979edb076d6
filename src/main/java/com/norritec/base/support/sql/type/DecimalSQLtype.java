/*
 * Binds an ICU decimal as a NUMERIC parameter. toJDBCValue converts it once to
 * java.math.BigDecimal, and bind passes that to setBigDecimal at each index.
 */
package com.norritec.base.support.sql.type;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds a decimal. The framework's decimals are ICU decimals; JDBC takes the java.math form.
 */
public class DecimalSQLtype extends SQLType<BigDecimal, java.math.BigDecimal> {

  public DecimalSQLtype(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "decimal";
  }

  @Override
  protected java.math.BigDecimal toJDBCValue(BigDecimal value) {
    // This is called only for non-null values; bindAllIndices sends null straight to setNull with
    // Types.NUMERIC, so no conversion is tried.
    return value.toBigDecimal();
  }

  @Override
  protected int getNullSQLType() {
    return Types.NUMERIC;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, java.math.BigDecimal value)
      throws SQLException {
    rawStatement.setBigDecimal(index, value);
  }
}
