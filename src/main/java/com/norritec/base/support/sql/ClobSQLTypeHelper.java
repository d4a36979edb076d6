/*
 * Reads a CLOB column into a String when a row is fetched; getString later casts the stored raw
 * value back to String.
 */
package com.norritec.base.support.sql;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Reads a CLOB column, whole, as a string.
 */
public class ClobSQLTypeHelper extends SQLTypeHelper {

  @Override
  Object getFromResultSet(ResultSet resultSet) throws SQLException {
    Clob clob = resultSet.getClob(getIndex());
    // SQL NULL gives a null value instead of an empty string.
    if (clob == null) {
      return null;
    }
    try {
      return clob.getSubString(1, (int) clob.length());
    } finally {
      // Frees the Clob in finally, so its resources are released even when getSubString throws.
      clob.free();
    }
  }

  @Override
  String getTypeDescription() {
    return "clob";
  }

  @Override
  String getString(Map<String, Object> values) {
    return (String) getRawValue(values);
  }
}
