package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.SessionHolder;

import java.sql.SQLException;

/**
 * Binds a string with blank-padded CHAR semantics, so that it matches a CHAR column whatever its
 * trailing spaces. How that is done depends on the database, so the binding goes through the
 * session's database helper.
 */
public class FixedCharStringSQLType extends SQLType<String, String> {

  public FixedCharStringSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "fixedCHAR";
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, String value) throws SQLException {
    SessionHolder.getSession().getDatabaseHelper().bindFixedCHARString(rawStatement, index, value);
  }
}
