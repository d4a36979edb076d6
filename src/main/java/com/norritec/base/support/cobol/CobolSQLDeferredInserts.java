package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.host.command.SQLSetupValues;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows a COBOL program inserted with one insert statement and whose insertion is deferred:
 * they are sent to the database in one batch when the session flushes its deferred inserts.
 */
public class CobolSQLDeferredInserts {

  private static final Logger logger = LoggerFactory.getLogger(CobolSQLDeferredInserts.class);

  private final SQLSetupValues sqlSetupValues;

  private final List<Object[]> pendingRows = new ArrayList<Object[]>();

  public CobolSQLDeferredInserts(SQLSetupValues sqlSetupValues) {
    this.sqlSetupValues = sqlSetupValues;
  }

  public SQLSetupValues getSqlSetupValues() {
    return sqlSetupValues;
  }

  /**
   * Defers the insert of one row, given the values of the statement's host variables in order.
   */
  public void addRow(Object... bindValues) {
    pendingRows.add(bindValues.clone());
  }

  public int getPendingRowCount() {
    return pendingRows.size();
  }

  /**
   * Inserts the pending rows in one batch when performInsertSQL is set (otherwise drops them) and
   * returns the number of rows inserted.
   */
  public int flushInserts(boolean performInsertSQL) {
    if (pendingRows.isEmpty()) {
      return 0;
    }
    List<Object[]> rows = new ArrayList<Object[]>(pendingRows);
    pendingRows.clear();
    if (!performInsertSQL) {
      return 0;
    }
    Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
    String sql = toJdbcSql(sqlSetupValues.getSql());
    try {
      PreparedStatement statement = connection.prepareStatement(sql);
      try {
        for (Object[] row : rows) {
          for (int i = 0; i < row.length; i++) {
            statement.setObject(i + 1, row[i]);
          }
          statement.addBatch();
        }
        int inserted = 0;
        for (int each : statement.executeBatch()) {
          inserted += each == java.sql.Statement.SUCCESS_NO_INFO ? 1 : Math.max(each, 0);
        }
        return inserted;
      } finally {
        statement.close();
      }
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error inserting the deferred rows of " + sqlSetupValues, e);
    }
  }

  /**
   * Replaces the host variables (":NAME") of a COBOL statement, outside quoted text, by JDBC
   * parameter markers.
   */
  static String toJdbcSql(String cobolSql) {
    StringBuilder result = new StringBuilder(cobolSql.length());
    boolean inQuotes = false;
    int i = 0;
    while (i < cobolSql.length()) {
      char c = cobolSql.charAt(i);
      if (c == '\'') {
        inQuotes = !inQuotes;
        result.append(c);
        i++;
      } else if (c == ':' && !inQuotes && i + 1 < cobolSql.length()
          && (Character.isLetter(cobolSql.charAt(i + 1)) || cobolSql.charAt(i + 1) == '_')) {
        i++;
        while (i < cobolSql.length() && (Character.isLetterOrDigit(cobolSql.charAt(i))
            || cobolSql.charAt(i) == '_' || cobolSql.charAt(i) == '-' || cobolSql.charAt(i) == '.')) {
          i++;
        }
        result.append('?');
      } else {
        result.append(c);
        i++;
      }
    }
    return result.toString();
  }

  @Override
  public String toString() {
    return "Deferred inserts of " + sqlSetupValues + ": " + pendingRows.size() + " pending";
  }
}
