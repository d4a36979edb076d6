package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.sql.DatabaseHelper;

import java.sql.SQLException;
import java.sql.SQLXML;

/**
 * Wrapper class for the java.sql.SQLXML data type.
 *
 */
public class SQLXMLSQLType extends SQLType<SQLXML, java.sql.SQLXML> {

  /**
   * Creates a new SQLXMLSQLType for the given bind parameter name.
   * @param statement The owning prepared statement.
   * @param name The name of the corresponding bind parameter.
   */
  public SQLXMLSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getBindSyntax(DatabaseHelper replacer, String bindParameter) {
    // The bind placeholder text depends on the database, so it is built by the helper rather than
    // written here.
    return replacer.getSQLXMLBind(bindParameter);
  }

  @Override
  public String getTypeLabel() {
    return "sqlXml";
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, java.sql.SQLXML object)
      throws SQLException {
    // The value is passed to JDBC unchanged at the given parameter index.
    rawStatement.setSQLXML(index, object);
  }

}
