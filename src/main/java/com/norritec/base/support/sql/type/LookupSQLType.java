/*
 * Binds a lookup as the string from value(), passed to setString. A null lookup is bound as SQL
 * NULL of type VARCHAR.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;

/**
 * Binds a lookup as its padded code value.
 */
public class LookupSQLType extends SQLType<Lookup, String> {

  public LookupSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "lookup";
  }

  @Override
  protected String toJDBCValue(Lookup value) {
    // This is called only for non-null lookups; nulls go to setNull in the base class.
    return value.value();
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, String value) throws SQLException {
    rawStatement.setString(index, value);
  }
}
