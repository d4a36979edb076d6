package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;

import java.io.Reader;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds a character stream of a given length to a CLOB column. The stream is read once, by the
 * execution it is bound for.
 */
public class CLOBCharStreamSQLType extends SQLType<Reader, Reader> {

  private int bindLength;

  public CLOBCharStreamSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  /**
   * Sets the number of characters the stream holds.
   */
  public void setBindLength(int length) {
    bindLength = length;
  }

  @Override
  public String getTypeLabel() {
    return "clobCharStream";
  }

  @Override
  protected int getNullSQLType() {
    return Types.CLOB;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, Reader value) throws SQLException {
    rawStatement.setCharacterStream(index, value, bindLength);
  }

  @Override
  protected String describeValue(Object value) {
    return (value == null) ? "null" : "character stream of length " + bindLength;
  }
}
