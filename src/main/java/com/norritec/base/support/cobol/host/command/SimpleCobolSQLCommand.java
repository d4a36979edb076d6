/*
 * Carries one numbered action of a COBOL SQL process to the application JVM and runs it there
 * against that process's backend, kept in the session's map under the process id. invoke first
 * applies any attached statement description, then switches on the action code and returns the
 * backend's answer. CLOSE_SQL also removes the backend from the map, so the next command with that
 * id starts with a new one. SetSQLCommand and SetSQLCodeCommand reach the same backends through
 * getBackend. On the stream the bind helpers are sent as a count followed by each helper, and -1
 * marks a null list.
 */
package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.DBLocalCobolSQLProcessBackend;
import com.norritec.base.support.cobol.helpers.CobolSQLHelper;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCommand;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * One action of a COBOL SQL process, sent from the COBOL host to the application JVM and carried
 * out there by the process's backend in the current session (created on first use). The action
 * is given by its code; statements carry their bind values, and the first statement of a process
 * also the description of its SQL.
 */
public class SimpleCobolSQLCommand implements RemoteCommand, OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(SimpleCobolSQLCommand.class);

  /**
   * Codes 2, 7 and 8 have no constant, so they fall into the default branch of invoke and raise a
   * logged exception.
   */
  static final int CLOSE_SQL = 0;
  static final int TURN_DEBUG_ON = 1;
  static final int COMMIT = 3;
  static final int ROLLBACK = 4;
  static final int CLOSE = 5;
  static final int GET_SQL_CODE = 6;
  static final int GET_NUMBER_EFFECTED_ROWS = 9;
  static final int GET_SQL_STATE = 10;
  static final int GET_SQL_ERROR_DESCRIPTION = 11;
  static final int CURSOR_FETCH = 12;
  static final int CURSOR_OPEN = 13;
  static final int UPDATE = 14;
  static final int INSERT = 15;
  static final int DELETE = 16;
  static final int DYNAMIC = 17;
  static final int SELECT = 18;
  static final int GET_SQL = 19;
  static final int EARLY_SQL_CLOSE = 20;
  static final int CURSOR_ARRAY_FETCH = 21;
  static final int ADD_BATCH = 22;
  static final int EXECUTE_BATCH = 23;

  private String sqlProcessId;

  private int action;

  /**
   * May stay null, which is distinct from an empty list on the stream and in toString.
   */
  private ArrayList<CobolSQLHelper> bindParameterHelpers;

  /**
   * Null unless setSQL was called or a description was read from the stream.
   */
  private SQLSetupValues sqlSetupValues;

  /**
   * For reading the command from the stream.
   */
  public SimpleCobolSQLCommand() {
  }

  public SimpleCobolSQLCommand(String sqlProcessId, int action) {
    this(sqlProcessId, action, null);
  }

  public SimpleCobolSQLCommand(String sqlProcessId, int action, ArrayList<CobolSQLHelper> bindParameterHelpers) {
    this.sqlProcessId = sqlProcessId;
    this.action = action;
    this.bindParameterHelpers = bindParameterHelpers;
  }

  /**
   * Attaches the description of the statement, applied before the action runs.
   */
  public void setSQL(SQLSetupValues setupValues) {
    this.sqlSetupValues = setupValues;
  }

  /**
   * The backend of the process in the current session, created when the process has none yet.
   */
  static DBLocalCobolSQLProcessBackend getBackend(String sqlProcessId) {
    Map<String, DBLocalCobolSQLProcessBackend> processes =
        ((FrameworkSession) SessionHolder.getSession()).getCobolSqlProcesses();
    // Once a backend is put in the map, every later command with the same id in this session
    // reaches that backend until CLOSE_SQL removes it.
    DBLocalCobolSQLProcessBackend backend = processes.get(sqlProcessId);
    if (backend == null) {
      backend = new DBLocalCobolSQLProcessBackend();
      processes.put(sqlProcessId, backend);
    }
    return backend;
  }

  public Serializable invoke() {
    DBLocalCobolSQLProcessBackend backend = getBackend(sqlProcessId);
    // The description goes to the backend before the action, so the action runs with the statement
    // it describes. With null, the backend keeps whatever earlier commands gave it.
    if (sqlSetupValues != null) {
      backend.applySetupValues(sqlSetupValues);
    }
    // A null list becomes an empty one, so actions that take bind values always receive a list.
    ArrayList<CobolSQLHelper> helpers =
        bindParameterHelpers == null ? new ArrayList<CobolSQLHelper>() : bindParameterHelpers;
    switch (action) {
      case CLOSE_SQL:
        // The backend is closed first and then dropped from the map, so a later command for this
        // id does not reach the closed backend.
        backend.closeSql();
        ((FrameworkSession) SessionHolder.getSession()).getCobolSqlProcesses().remove(sqlProcessId);
        return null;
      case TURN_DEBUG_ON:
        backend.turnDebugOn();
        return null;
      case COMMIT:
        return backend.doCommit();
      case ROLLBACK:
        return backend.doRollback();
      case CLOSE:
        return backend.doSQLClose();
      case GET_SQL_CODE:
        // The int and long results are boxed so they can be returned as Serializable.
        return Integer.valueOf(backend.getSqlCode());
      case GET_NUMBER_EFFECTED_ROWS:
        return Long.valueOf(backend.getNumberEffectedRows());
      case GET_SQL_STATE:
        return backend.getSqlState();
      case GET_SQL_ERROR_DESCRIPTION:
        return backend.getSqlErrorDescription();
      case CURSOR_FETCH:
        return backend.doSQLCursorFetch(true);
      case CURSOR_OPEN:
        return backend.doSQLCursorOpen(helpers, true);
      case UPDATE:
        return backend.doSQLUpdate(helpers, false);
      case INSERT:
        return backend.doSQLInsert(helpers, false);
      case DELETE:
        return backend.doSQLDelete(helpers, false);
      case DYNAMIC:
        return backend.doSQLDynamic(helpers, true);
      case SELECT:
        return backend.doSQLSelect(helpers, true);
      case GET_SQL:
        return backend.getSQL();
      case EARLY_SQL_CLOSE:
        backend.earlySqlClose();
        return null;
      case CURSOR_ARRAY_FETCH:
        return backend.doSQLCursorArrayFetch();
      case ADD_BATCH:
        return backend.doSQLAddBatch(helpers, false);
      case EXECUTE_BATCH:
        return backend.doSQLExecuteBatch(helpers, false);
      default:
        // Any code without a case here ends in this exception, for example 2, 7, 8 or any code
        // above 23.
        throw LoggedException.raised(logger, "Unknown COBOL SQL action " + action + " for process " + sqlProcessId);
    }
  }

  public void readOptimized(OptimizedInput input) throws IOException {
    sqlProcessId = input.readString();
    action = input.readInt();
    // A negative count leaves the list unset, so a null list survives the round trip as null. For
    // example, two helpers are written as 2 followed by both helpers, and a null list is written
    // as -1 and read back as null.
    int count = input.readInt();
    if (count >= 0) {
      bindParameterHelpers = new ArrayList<CobolSQLHelper>(count);
      for (int i = 0; i < count; i++) {
        bindParameterHelpers.add((CobolSQLHelper) input.readOptimized());
      }
    }
    // Read last because writeOptimized writes it last.
    sqlSetupValues = (SQLSetupValues) input.readSerializable();
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeString(sqlProcessId);
    output.writeInt(action);
    if (bindParameterHelpers == null) {
      output.writeInt(-1);
    } else {
      output.writeInt(bindParameterHelpers.size());
      for (CobolSQLHelper helper : bindParameterHelpers) {
        output.writeOptimized(helper);
      }
    }
    output.writeSerializable(sqlSetupValues);
  }

  public byte getTypeDescriptor() {
    // Differs from the descriptors of SetSQLCommand (21) and SetSQLCodeCommand (22).
    return 4;
  }

  @Override
  public String toString() {
    // The helpers are appended only when the list is set, so a null list adds nothing after the
    // action code.
    return CommandDescriptionHelper.toString(this, sqlProcessId + " action " + action
        + (bindParameterHelpers == null ? "" : " " + bindParameterHelpers));
  }
}
