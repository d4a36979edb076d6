package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.sql.DatabaseHelper;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * The binding of one named parameter of a prepared statement. The parameter may stand at several
 * places in the SQL; each place gets a JDBC index, and the value is bound at every one of them.
 *
 * @param <T> the type of the value the caller binds
 * @param <J> the type handed to JDBC
 */
public abstract class SQLType<T, J> implements BindHelper {

  private final PreparedStatement statement;

  private final String parameterName;

  private final List<Integer> bindingIndices = new ArrayList<Integer>();

  /**
   * @param statement the owning prepared statement
   * @param parameterName the name of the bind parameter, without its colon
   */
  protected SQLType(PreparedStatement statement, String parameterName) {
    this.statement = statement;
    this.parameterName = parameterName;
  }

  public String getParameterName() {
    return parameterName;
  }

  protected PreparedStatement getStatement() {
    return statement;
  }

  /**
   * A short name of the type, shown in log lines.
   */
  public abstract String getTypeLabel();

  /**
   * The parameter stands as written unless a subclass needs database-specific syntax.
   */
  public String getBindSyntax(DatabaseHelper replacer, String bindParameter) {
    return bindParameter;
  }

  /**
   * Binds a non-null value at one index.
   */
  protected abstract void bind(java.sql.PreparedStatement rawStatement, int index, J value) throws SQLException;

  /**
   * Converts the caller's value to the JDBC value. The default serves types where both are the
   * same.
   */
  @SuppressWarnings("unchecked")
  protected J toJDBCValue(T value) {
    return (J) value;
  }

  /**
   * The JDBC type used to bind a null value.
   */
  protected int getNullSQLType() {
    return Types.VARCHAR;
  }

  public void addBindingIndex(int index) {
    bindingIndices.add(index);
  }

  public void clearIndices() {
    bindingIndices.clear();
  }

  /**
   * Takes over the indices of the binding this one replaces, so a prepared statement can be
   * reused.
   */
  public void copyIndicesFrom(SQLType<?, ?> other) {
    bindingIndices.clear();
    bindingIndices.addAll(other.bindingIndices);
  }

  /**
   * A new binding can reuse the prepared statement when it binds the same way, that is when it is
   * of the same type with the same label.
   */
  public boolean canBeReplacedBy(SQLType<?, ?> other, Object value) {
    return other.getClass() == getClass() && other.getTypeLabel().equals(getTypeLabel());
  }

  /**
   * Binds the value at every index of this parameter; a null value is bound as SQL NULL.
   */
  @SuppressWarnings("unchecked")
  public void bindAllIndices(java.sql.PreparedStatement rawStatement, Object value) throws SQLException {
    J jdbcValue = (value == null) ? null : toJDBCValue((T) value);
    for (Integer index : bindingIndices) {
      if (jdbcValue == null) {
        rawStatement.setNull(index, getNullSQLType());
      } else {
        bind(rawStatement, index, jdbcValue);
      }
    }
  }

  /**
   * Releases whatever the binding opened. Nothing by default.
   */
  public void close() {
  }

  /**
   * The value as shown in log lines.
   */
  protected String describeValue(Object value) {
    return (value == null) ? "null" : "'" + value + "'";
  }

  /**
   * A log line for the binding, such as "  binding :acctId (string) = '1234567890'".
   */
  public String logBinding(Object value) {
    return "  binding :" + parameterName + " (" + getTypeLabel() + ") = " + describeValue(value);
  }

  /**
   * Appends the binding with the JDBC indices it is bound at, such as ":acctId (string) =
   * '1234567890' at [1, 3]".
   */
  public void appendBindingWithIndices(StringBuilder builder, Object value) {
    builder.append(':').append(parameterName).append(" (").append(getTypeLabel()).append(") = ")
        .append(describeValue(value)).append(" at ").append(bindingIndices);
  }
}
