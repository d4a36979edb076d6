package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;

/**
 * Binds a boolean the way switch columns store it: "Y" for true, "N" for false.
 */
public class BooleanSQLType extends SQLType<Bool, String> {

  public BooleanSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "boolean";
  }

  @Override
  protected String toJDBCValue(Bool value) {
    return value.isTrue() ? "Y" : "N";
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, String value) throws SQLException {
    rawStatement.setString(index, value);
  }
}
