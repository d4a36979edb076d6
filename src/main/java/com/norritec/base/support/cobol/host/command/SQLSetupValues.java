package com.norritec.base.support.cobol.host.command;

import com.norritec.base.api.datatypes.Bool;

import java.io.Serializable;
import java.util.Locale;

/**
 * The description of one SQL statement of a COBOL program, sent to the application JVM before the
 * statement runs: the program, the name of the statement in the program (and the internal name
 * under which it is prepared), its text, whether it is built at run time, and whether it is
 * logged.
 */
public class SQLSetupValues implements Serializable {

  private static final long serialVersionUID = 1L;

  private String programName;

  private String sqlName;

  private String internalSqlName;

  private String sql;

  private boolean dynamic;

  private Bool isLoggingSQL = Bool.FALSE;

  public String getProgramName() {
    return programName;
  }

  public void setProgramName(String programName) {
    this.programName = programName;
  }

  public String getSqlName() {
    return sqlName;
  }

  public void setSqlName(String sqlName) {
    this.sqlName = sqlName;
  }

  public String getInternalSqlName() {
    return internalSqlName;
  }

  public void setInternalSqlName(String internalSqlName) {
    this.internalSqlName = internalSqlName;
  }

  public String getSql() {
    return sql;
  }

  public void setSql(String sql) {
    this.sql = sql;
  }

  public boolean isDynamic() {
    return dynamic;
  }

  public void isDynamic(boolean isDynamic) {
    this.dynamic = isDynamic;
  }

  public Bool getIsLoggingSQL() {
    return isLoggingSQL;
  }

  public void setIsLoggingSQL(Bool isLoggingSQL) {
    this.isLoggingSQL = isLoggingSQL == null ? Bool.FALSE : isLoggingSQL;
  }

  /**
   * Returns the key of the statement within the session: the program and the internal name of the
   * statement (its name when it has no internal one).
   */
  public String getStatementKey() {
    return programName + "/" + (internalSqlName != null ? internalSqlName : sqlName);
  }

  /**
   * Returns whether the results of the statement may be cached for the session: a query written in
   * the program (not built at run time) that does not lock the rows it reads.
   */
  public boolean isCacheEligible() {
    if (dynamic || sql == null) {
      return false;
    }
    String text = sql.trim().toUpperCase(Locale.ENGLISH).replaceAll("\\s+", " ");
    return text.startsWith("SELECT") && !text.contains(" FOR UPDATE");
  }

  @Override
  public String toString() {
    return "SQL " + getStatementKey() + (dynamic ? " (dynamic)" : "") + ": " + sql;
  }
}
