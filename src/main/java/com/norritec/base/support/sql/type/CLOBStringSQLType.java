package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;

import java.io.StringReader;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds a string to a CLOB column, streamed so that its length is not limited by the driver's
 * string binding.
 */
public class CLOBStringSQLType extends SQLType<String, String> {

  public CLOBStringSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "clobString";
  }

  @Override
  protected int getNullSQLType() {
    return Types.CLOB;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, String value) throws SQLException {
    rawStatement.setCharacterStream(index, new StringReader(value), value.length());
  }
}
