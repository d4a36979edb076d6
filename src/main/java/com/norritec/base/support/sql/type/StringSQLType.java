package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;

/**
 * Binds a string. The label tells how the value was prepared (plain, likable with a trailing '%',
 * or one bound of a betweenable range), which shows in log lines.
 */
public class StringSQLType extends SQLType<String, String> {

  private final String label;

  public StringSQLType(PreparedStatement statement, String name, String label) {
    super(statement, name);
    this.label = label;
  }

  @Override
  public String getTypeLabel() {
    return label;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, String value) throws SQLException {
    rawStatement.setString(index, value);
  }
}
