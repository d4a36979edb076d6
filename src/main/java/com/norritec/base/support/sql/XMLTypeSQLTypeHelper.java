/*
 * Reads an XML column through JDBC's SQLXML and keeps only its text, so later reads of the value
 * see a plain String.
 */
package com.norritec.base.support.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.util.Map;

/**
 * Reads an XML column as its text.
 */
class XMLTypeSQLTypeHelper extends SQLTypeHelper {

  @Override
  Object getFromResultSet(ResultSet resultSet) throws SQLException {
    SQLXML xml = resultSet.getSQLXML(getIndex());
    if (xml == null) {
      return null;
    }
    try {
      return xml.getString();
    } finally {
      // Runs even when getString fails, so the SQLXML object's resources are always released.
      xml.free();
    }
  }

  @Override
  String getTypeDescription() {
    return "xml";
  }

  @Override
  String getString(Map<String, Object> values) {
    return (String) getRawValue(values);
  }
}
