package com.norritec.base.support.cobol;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.cobol.helpers.CobolSQLCharHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLDateHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLDateTimeHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLDecimalHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLIntegerHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLStringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One SQL statement of a COBOL program, as the program drives it: the program names the statement
 * and sets its text, binds its host variables one after the other (setVariableXXX, in the order of
 * the statement's parameters), runs it (doSQLXXX, which return the SQL code) and reads the
 * columns of the current row (getVariableXXX, by one-based column index). The database work is
 * done by the process's backend.
 * <p>
 * The rows a cursor returns are kept here until the program fetched them, so a backend can send
 * several rows at once. Column indexes past the end of the current row continue into the rows
 * after it, which is how an array fetch addresses the columns of all its rows.
 */
public abstract class AbstractCobolSQLProcess {

  private final CobolSQLProcessBackend backend;

  private ArrayList<CobolSQLHelper> bindParameterHelpers = new ArrayList<CobolSQLHelper>();

  private List<List<CobolSQLHelper>> rows = Collections.emptyList();

  private int currentRow;

  private boolean cursorClosed;

  private int batchRows = 1;

  protected AbstractCobolSQLProcess(CobolSQLProcessBackend backend) {
    this.backend = backend;
  }

  protected CobolSQLProcessBackend getBackend() {
    return backend;
  }

  /**
   * Whether the backend should send several rows of a cursor at once.
   */
  protected boolean shouldPrefetch() {
    return false;
  }

  public void setProgramSQLName(String programName, String sqlName) {
    backend.setProgramSQLName(programName, sqlName);
  }

  public void setProgramSQLName(String programName, String sqlName, String internalSqlName) {
    backend.setProgramSQLName(programName, sqlName, internalSqlName);
  }

  /**
   * Sets the text of a statement written in the program.
   */
  public void setSql(String sql) {
    setSql(sql, "N");
  }

  /**
   * Sets the statement's text; "Y" marks SQL the program built at run time.
   */
  public void setSql(String sql, String isDynamic) {
    backend.setSql(sql, "Y".equals(isDynamic));
  }

  public String getSql() {
    return backend.getSQL();
  }

  public void setFetchSize(int fetchSize) {
    backend.setFetchSize(fetchSize);
  }

  public boolean shouldLog() {
    return backend.shouldLog();
  }

  public void disableSQLLogging() {
    backend.disableSQLLogging();
  }

  public void turnDebugOn() {
    backend.turnDebugOn();
  }

  // ---------------------------------------------------------------- bind values

  private static boolean isNull(String nullIndicator) {
    return "Y".equals(nullIndicator);
  }

  private void bind(CobolSQLHelper helper) {
    bindParameterHelpers.add(helper);
  }

  public void setVariableUnicodeChar(String value, int size, String nullIndicator) {
    bind(new CobolSQLCharHelper(value, isNull(nullIndicator)));
  }

  public void setVariableUnicodeString(String value, int size, String nullIndicator) {
    bind(new CobolSQLStringHelper(value, isNull(nullIndicator)));
  }

  public void setVariableDate(String value, String nullIndicator) {
    bind(new CobolSQLDateHelper(value, isNull(nullIndicator)));
  }

  public void setVariableDateTime(String value, String nullIndicator) {
    bind(new CobolSQLDateTimeHelper(value, isNull(nullIndicator)));
  }

  public void setVariableDecimal(BigDecimal value, String nullIndicator) {
    bind(new CobolSQLDecimalHelper(value, isNull(nullIndicator)));
  }

  public void setVariableInteger(long value, String nullIndicator) {
    bind(new CobolSQLIntegerHelper(value, isNull(nullIndicator)));
  }

  /**
   * Hands the bound values to the backend; the next statement starts a list of its own.
   */
  private ArrayList<CobolSQLHelper> takeBindParameters() {
    ArrayList<CobolSQLHelper> bound = bindParameterHelpers;
    bindParameterHelpers = new ArrayList<CobolSQLHelper>();
    return bound;
  }

  // ---------------------------------------------------------------- actions

  private int codeOf(CobolSQLActionResult result) {
    return result == null ? backend.getSqlCode() : result.getSqlCode();
  }

  private void keepRows(CobolSQLActionResult result, int firstRow) {
    rows = result == null ? Collections.<List<CobolSQLHelper>>emptyList() : result.getReturnValueHelpers();
    currentRow = firstRow;
    batchRows = 1;
  }

  /**
   * Runs a select that returns at most one row; its columns can be read at once.
   */
  public int doSQLSelect() {
    CobolSQLActionResult result = backend.doSQLSelect(takeBindParameters(), shouldPrefetch());
    keepRows(result, 0);
    return codeOf(result);
  }

  public int doSQLUpdate() {
    return codeOf(backend.doSQLUpdate(takeBindParameters(), false));
  }

  public int doSQLInsert() {
    return codeOf(backend.doSQLInsert(takeBindParameters(), false));
  }

  public int doSQLDelete() {
    return codeOf(backend.doSQLDelete(takeBindParameters(), false));
  }

  /**
   * Runs SQL built at run time; a query's rows are then fetched like a cursor's.
   */
  public int doSQLDynamic() {
    CobolSQLActionResult result = backend.doSQLDynamic(takeBindParameters(), shouldPrefetch());
    keepRows(result, -1);
    cursorClosed = false;
    return codeOf(result);
  }

  public int doSQLCursorOpen() {
    CobolSQLActionResult result = backend.doSQLCursorOpen(takeBindParameters(), shouldPrefetch());
    keepRows(result, -1);
    cursorClosed = result != null && result.wasClosed();
    return codeOf(result);
  }

  /**
   * Moves to the next row of the cursor: one kept from an earlier answer of the backend, or a new
   * one from the backend. When the backend closed the cursor after its last row, the end of rows
   * is reported without asking it again.
   */
  public int doSQLCursorFetch() {
    if (currentRow + 1 < rows.size()) {
      currentRow++;
      return CobolSQLStatus.OK;
    }
    if (cursorClosed) {
      keepRows(null, 0);
      return CobolSQLStatus.END_OF_ROWS;
    }
    CobolSQLActionResult result = backend.doSQLCursorFetch(shouldPrefetch());
    keepRows(result, 0);
    cursorClosed = result != null && result.wasClosed();
    int sqlCode = codeOf(result);
    if (sqlCode == CobolSQLStatus.OK && rows.isEmpty()) {
      return CobolSQLStatus.END_OF_ROWS;
    }
    return sqlCode;
  }

  /**
   * Fetches the next rows of the cursor, as many as the fetch size; fewer rows come with the end
   * of rows code. Their columns are then read by index across all rows.
   */
  public CobolSQLActionResult doSQLCursorArrayFetch() {
    int remaining = rows.size() - (currentRow + batchRows);
    int fetchSize = Math.max(backend.getFetchSize(), 1);
    if (remaining >= fetchSize || cursorClosed) {
      int count = Math.min(remaining, fetchSize);
      CobolSQLActionResult result = new CobolSQLActionResult(new CobolSQLStatus(count == fetchSize
          ? CobolSQLStatus.OK : CobolSQLStatus.END_OF_ROWS));
      for (int i = 0; i < count; i++) {
        result.addRow(rows.get(currentRow + batchRows + i));
      }
      result.setClosed(cursorClosed && count == remaining);
      currentRow += batchRows;
      batchRows = count;
      return result;
    }
    CobolSQLActionResult result = backend.doSQLCursorArrayFetch();
    if (remaining > 0 && result != null && (result.getSqlCode() == CobolSQLStatus.OK
        || result.getSqlCode() == CobolSQLStatus.END_OF_ROWS)) {
      return joinKeptRows(result, fetchSize);
    }
    keepRows(result, 0);
    batchRows = rows.size();
    cursorClosed = result != null && result.wasClosed();
    return result;
  }

  private CobolSQLActionResult joinKeptRows(CobolSQLActionResult fetched, int fetchSize) {
    List<List<CobolSQLHelper>> joined = new ArrayList<List<CobolSQLHelper>>(
        rows.subList(currentRow + batchRows, rows.size()));
    joined.addAll(fetched.getReturnValueHelpers());
    int count = Math.min(joined.size(), fetchSize);
    CobolSQLActionResult result = new CobolSQLActionResult(new CobolSQLStatus(count == fetchSize
        ? CobolSQLStatus.OK : fetched.getSqlCode()));
    for (int i = 0; i < count; i++) {
      result.addRow(joined.get(i));
    }
    result.setClosed(fetched.wasClosed() && count == joined.size());
    rows = joined;
    currentRow = 0;
    batchRows = count;
    cursorClosed = fetched.wasClosed();
    return result;
  }

  public int doSQLCursorClose() {
    return doSQLClose();
  }

  /**
   * Closes the statement; rows not fetched are dropped.
   */
  public int doSQLClose() {
    keepRows(null, 0);
    cursorClosed = false;
    return codeOf(backend.doSQLClose());
  }

  public int doSQLAddBatch() {
    return codeOf(backend.doSQLAddBatch(takeBindParameters(), false));
  }

  public int doSQLExecuteBatch() {
    return codeOf(backend.doSQLExecuteBatch(takeBindParameters(), false));
  }

  public int doCommit() {
    return codeOf(backend.doCommit());
  }

  public int doRollback() {
    return codeOf(backend.doRollback());
  }

  /**
   * Ends the process.
   */
  public void closeSql() {
    keepRows(null, 0);
    backend.closeSql();
  }

  public long getNumberEffectedRows() {
    return backend.getNumberEffectedRows();
  }

  public String getSqlState() {
    return backend.getSqlState();
  }

  public String getSqlErrorDescription() {
    return backend.getSqlErrorDescription();
  }

  // ---------------------------------------------------------------- column values

  /**
   * The helper of the column at the one-based index, counted from the first column of the current
   * row on through the rows after it.
   */
  private CobolSQLHelper column(int oneBasedIndex) {
    int index = oneBasedIndex - 1;
    for (int row = Math.max(currentRow, 0); row < rows.size(); row++) {
      List<CobolSQLHelper> columns = rows.get(row);
      if (index < columns.size()) {
        return columns.get(index);
      }
      index -= columns.size();
    }
    throw new IllegalStateException("No column " + oneBasedIndex + " in the current row(s) of " + backend.getSQL());
  }

  /**
   * Whether the column holds SQL NULL.
   */
  public boolean isVariableNull(int oneBasedIndex, String type) {
    return column(oneBasedIndex).isNull();
  }

  public String getVariableUnicodeChar(int oneBasedIndex, int size) {
    return column(oneBasedIndex).stringValue();
  }

  public String getVariableUnicodeString(int oneBasedIndex, int size) {
    return column(oneBasedIndex).stringValue();
  }

  /**
   * The date of the column, yyyy-mm-dd; blank for SQL NULL.
   */
  public String getVariableDate(int oneBasedIndex) {
    CobolSQLHelper helper = column(oneBasedIndex);
    if (helper.isNull()) {
      return "          ";
    }
    String value = helper.stringValue();
    return value.length() > 10 ? value.substring(0, 10) : value;
  }

  /**
   * The timestamp of the column, yyyy-mm-dd-hh.mm.ss.ffffff; blank for SQL NULL.
   */
  public String getVariableDateTime(int oneBasedIndex) {
    CobolSQLHelper helper = column(oneBasedIndex);
    if (helper.isNull()) {
      return "                          ";
    }
    return helper.stringValue();
  }

  public BigDecimal getVariableDecimal(int oneBasedIndex) {
    return column(oneBasedIndex).decimalValue();
  }

  public long getVariableInteger(int oneBasedIndex) {
    return column(oneBasedIndex).longValue();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + backend.getSQL() + ")";
  }
}
