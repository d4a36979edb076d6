package com.norritec.base.support.sql;

import java.sql.ResultSet;

/**
 * Iterates the rows of a prepared statement, each column keyed by its name in the select list.
 */
public class SQLIteratorImpl extends AbstractSQLIteratorImpl {

  SQLIteratorImpl(PreparedStatementImpl theStatement, ResultSet theResult, boolean precache) {
    super(theStatement, theResult, precache);
  }

  @Override
  protected String getHelperKey(String columnName, int index) {
    return columnName;
  }

  @Override
  protected ClobSQLTypeHelper createClobHelper() {
    return new ClobSQLTypeHelper();
  }

  @Override
  protected DateSQLTypeHelper createDateSQLTypeHelper() {
    return new DateSQLTypeHelper();
  }
}
