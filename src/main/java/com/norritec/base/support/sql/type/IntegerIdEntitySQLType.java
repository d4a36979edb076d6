/*
 * Binds an entity id held as a number. toJDBCValue wraps getIdValue() in a java.math.BigDecimal,
 * and bind passes it to setBigDecimal at each index.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.sql.PreparedStatement;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds the value of an entity id held as a number.
 */
@SuppressWarnings("rawtypes")
public class IntegerIdEntitySQLType extends SQLType<IntegerId, BigDecimal> {

  public IntegerIdEntitySQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "integerId";
  }

  @Override
  protected BigDecimal toJDBCValue(IntegerId value) {
    // The id object is never null here; a null id is bound by the base class as SQL NULL of type
    // NUMERIC.
    return new BigDecimal(value.getIdValue());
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
