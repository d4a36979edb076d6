package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.helpers.CobolSQLHelper;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What one COBOL SQL action returned: its status and the rows it read, each row a list of column
 * value helpers in select list order. A cursor's result also tells whether the cursor was closed
 * because its rows ran out, so no later fetch needs to reach the database.
 */
public class CobolSQLActionResult implements OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private CobolSQLStatus status = new CobolSQLStatus();

  private List<List<CobolSQLHelper>> rows = new ArrayList<List<CobolSQLHelper>>();

  private boolean closed;

  private transient int cacheHits;

  public CobolSQLActionResult() {
  }

  public CobolSQLActionResult(CobolSQLStatus status) {
    this.status = status;
  }

  public CobolSQLStatus getStatus() {
    return status;
  }

  public int getSqlCode() {
    return status.getSqlCode();
  }

  public void addRow(List<CobolSQLHelper> row) {
    rows.add(row);
  }

  /**
   * The returned rows, each a list of column helpers.
   */
  public List<List<CobolSQLHelper>> getReturnValueHelpers() {
    return rows;
  }

  public int getReturnedRowCount() {
    return rows.size();
  }

  public boolean wasClosed() {
    return closed;
  }

  public void setClosed(boolean closed) {
    this.closed = closed;
  }

  public void addCacheHit() {
    cacheHits++;
  }

  public int getCacheHits() {
    return cacheHits;
  }

  /**
   * A copy holding the same status, helpers and closed flag in lists of its own, so that reading
   * or adding rows on either side leaves the other as it was. Helpers are not changed once made,
   * so they are shared.
   */
  public CobolSQLActionResult cacheCopy() {
    CobolSQLActionResult copy = new CobolSQLActionResult(status);
    for (List<CobolSQLHelper> row : rows) {
      copy.rows.add(new ArrayList<CobolSQLHelper>(row));
    }
    copy.closed = closed;
    return copy;
  }

  public void readOptimized(OptimizedInput input) throws IOException {
    status = (CobolSQLStatus) input.readOptimized();
    closed = input.readBoolean();
    int rowCount = input.readInt();
    rows = new ArrayList<List<CobolSQLHelper>>(rowCount);
    for (int i = 0; i < rowCount; i++) {
      int columnCount = input.readInt();
      List<CobolSQLHelper> row = new ArrayList<CobolSQLHelper>(columnCount);
      for (int j = 0; j < columnCount; j++) {
        row.add((CobolSQLHelper) input.readOptimized());
      }
      rows.add(row);
    }
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeOptimized(status);
    output.writeBoolean(closed);
    output.writeInt(rows.size());
    for (List<CobolSQLHelper> row : rows) {
      output.writeInt(row.size());
      for (CobolSQLHelper helper : row) {
        output.writeOptimized(helper);
      }
    }
  }

  public byte getTypeDescriptor() {
    return 5;
  }

  @Override
  public String toString() {
    return "CobolSQLActionResult {" + status + ", " + rows.size() + " row(s)" + (closed ? ", closed" : "") + "}";
  }
}
