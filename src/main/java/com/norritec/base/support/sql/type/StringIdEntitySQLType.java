/*
 * Binds an entity id held as text as the string from getIdValue(), through setString. A null id
 * object is bound as SQL NULL of type VARCHAR.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;

/**
 * Binds the value of an entity id held as text.
 */
@SuppressWarnings("rawtypes")
public class StringIdEntitySQLType extends SQLType<StringId, String> {

  public StringIdEntitySQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "stringId";
  }

  @Override
  protected String toJDBCValue(StringId value) {
    // This is called only for non-null ids, because bindAllIndices checks for null before
    // converting.
    return value.getIdValue();
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, String value) throws SQLException {
    rawStatement.setString(index, value);
  }
}
