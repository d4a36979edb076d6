/*
 * Runs CobolSQLProcess against an in-memory H2 database. Each test creates and fills a table, then
 * puts a session holding that connection on the thread with openSession. It then names the
 * statement by program and statement name, sets its SQL, and opens and fetches or selects. The
 * finally block calls MessageOnlySession.close() whether or not an assertion fails.
 */
package com.norritec.base.support.cobol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.MessageOnlySession;
import com.norritec.base.support.context.ThreadlocalStorage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The SQL process of a COBOL program in the application JVM, running its cursor on the session's
 * connection.
 */
class CobolSQLProcessTest {

  @Test
  void eachArrayFetchHandsOnTheNextRowsOfTheCursor() throws Exception {
    // Each test names its own in-memory database, so the CM_NBR table that one test creates is not
    // seen by the other.
    try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:cobolSqlProcess");
        Statement statement = connection.createStatement()) {
      statement.execute("create table CM_NBR (NBR integer)");
      statement.execute("insert into CM_NBR values (1), (2), (3), (4)");
      openSession(connection);
      try {
        CobolSQLProcess process = new CobolSQLProcess();
        process.setProgramSQLName("CMPGM", "S1");
        process.setSql("SELECT NBR FROM CM_NBR ORDER BY NBR");
        // With a fetch size of 2 and four rows, the first array fetch returns 2 rows (values 1 and
        // 2) and the second returns 2 more (3 and 4), as the asserts below trace.
        process.setFetchSize(2);
        process.doSQLCursorOpen();

        assertEquals(2, process.doSQLCursorArrayFetch().getReturnedRowCount());
        assertEquals("1 2", process.getVariableInteger(1) + " " + process.getVariableInteger(2));
        assertEquals(2, process.doSQLCursorArrayFetch().getReturnedRowCount());
        assertEquals("3 4", process.getVariableInteger(1) + " " + process.getVariableInteger(2));
      } finally {
        MessageOnlySession.close();
      }
    }
  }

  @Test
  void aSqlCodeSetByTheProgramLeavesTheCachedSelectAlone() throws Exception {
    try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:cobolSqlCache");
        Statement statement = connection.createStatement()) {
      statement.execute("create table CM_NBR (NBR integer)");
      statement.execute("insert into CM_NBR values (1)");
      openSession(connection);
      try {
        CobolSQLProcess process = new CobolSQLProcess();
        process.setProgramSQLName("CMPGM", "S2");
        process.setSql("SELECT NBR FROM CM_NBR");
        assertEquals(CobolSQLStatus.OK, process.doSQLSelect());
        // 100 is the SQL code for no row found; setting it on the backend between two runs of the
        // same statement name must not turn the second select into a not-found result.
        process.getBackend().setSqlCode(100);
        assertEquals(CobolSQLStatus.OK, process.doSQLSelect());
      } finally {
        MessageOnlySession.close();
      }
    }
  }

  /** A session whose connection is the given one, on this thread until MessageOnlySession.close(). */
  private static void openSession(Connection connection) {
    // Overrides only getConnection, so the process runs its SQL on the test's H2 connection.
    MessageOnlySession session = new MessageOnlySession() {
      @Override
      public Connection getConnection() {
        return connection;
      }
    };
    session.setRequestContext(RequestContext.buildSystemRequestContext());
    ThreadlocalStorage.getLinkedStorage().setSession(session);
  }
}
