/*
 * Feeds SQL holding @name(...) functions and named binds to
 * FunctionReplacerHelper.replaceDBSpecificFunctions, each time with a
 * DispatchingSQLFunctionReplacer wrapped round one database's replacer. Text inside quotes and
 * comments is copied as is. Functions outside them, nested calls included, are swapped for that
 * database's SQL. Binds are then rewritten by the BindHelper registered for their name. Errors in
 * function syntax or arguments come out as LoggedException.
 */
package com.norritec.base.support.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.sql.SQLFunctionReplacer;
import com.norritec.base.support.sql.type.BindHelper;
import com.norritec.shared.common.LoggedException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Framework SQL turned into the SQL of the database in use, as a session does it for each
 * prepared statement: "@name(arguments)" functions outside literals and comments, then the binds.
 */
class FunctionReplacerHelperTest {

  /**
   * With no bind helpers, only function replacement changes the text.
   */
  private static final Map<String, BindHelper> NO_BINDS = Collections.emptyMap();

  private static final SQLFunctionReplacer ORACLE = new DispatchingSQLFunctionReplacer(new OracleFunctionReplacer());

  private static String replace(String sql, SQLFunctionReplacer replacer) {
    return FunctionReplacerHelper.replaceDBSpecificFunctions(sql, replacer, NO_BINDS);
  }

  @Test
  void functionsAreReplacedOutsideLiteralsAndComments() {
    // The quoted '@trim(x)', the block comment, the -- comment up to the line end and 'e@x' all
    // stay; the doubled quote in 'a,b''c' does not end the literal, and its comma does not split
    // the argument.
    String sql = "SELECT @trim(@toCharacter(A.X)) FROM @dummyTable() WHERE B = '@trim(x)' /* @upper(c) */"
        + " AND C = :p -- @lower(d)\n AND @valueOrIfNull(SUBSTR(D, 1, 2), 'a,b''c') = 'e@x'";

    // Arguments of a replaced function lose their separating spaces, as in NVL(...,'a,b''c'),
    // while the untouched SUBSTR inside keeps its own.
    assertEquals("SELECT TRIM(TO_CHAR(A.X)) FROM DUAL WHERE B = '@trim(x)' /* @upper(c) */"
        + " AND C = :p -- @lower(d)\n AND NVL(SUBSTR(D, 1, 2),'a,b''c') = 'e@x'", replace(sql, ORACLE));
  }

  @Test
  void eachDatabaseGetsItsOwnSQL() {
    String sql = "SELECT @substr(A, 2) @concat() @dateToCharacter(B, 'YYYY-MM-DD') FROM @dummyTable()";
    SQLFunctionReplacer sqlServer = new DispatchingSQLFunctionReplacer(new SQLServerFunctionReplacer());
    SQLFunctionReplacer db2 = new DispatchingSQLFunctionReplacer(new DB2FunctionReplacer());

    // An empty @concat() gives each database's concatenation operator: || from the ORACLE and db2
    // replacers, + from sqlServer.
    assertEquals("SELECT SUBSTR(A,2) || TO_CHAR(B,'YYYY-MM-DD') FROM DUAL", replace(sql, ORACLE));
    assertEquals("SELECT SUBSTRING(A,2,LEN(A)) + CONVERT(VARCHAR(10),B,23) FROM (SELECT 1 AS DUMMY) DUAL",
        replace(sql, sqlServer));
    assertEquals("SELECT SUBSTR(A,2) || VARCHAR_FORMAT(B,'YYYY-MM-DD') FROM SYSIBM.SYSDUMMY1", replace(sql, db2));
    assertEquals("ROWNUM < 10", replace("@oraRowNumLessThan(10)", ORACLE));
    // @oraRowNumLessThan is accepted by ORACLE but rejected by db2.
    assertThrows(LoggedException.class, () -> replace("@oraRowNumLessThan(10)", db2));
  }

  @Test
  void malformedFunctionsAreRejected() {
    // Rejected in turn: an unknown name, too many arguments, a missing closing parenthesis, an
    // unclosed quote, a format @dateToCharacter does not take, and an empty format.
    assertThrows(LoggedException.class, () -> replace("SELECT @nosuch(A) FROM T", ORACLE));
    assertThrows(LoggedException.class, () -> replace("SELECT @trim(A, B) FROM T", ORACLE));
    assertThrows(LoggedException.class, () -> replace("SELECT @trim(A FROM T", ORACLE));
    assertThrows(LoggedException.class, () -> replace("SELECT @trim('A) FROM T", ORACLE));
    assertThrows(LoggedException.class, () -> replace("SELECT @dateToCharacter(A, 'DD/MM/YYYY') FROM T", ORACLE));
    assertThrows(LoggedException.class, () -> replace("SELECT @characterToDate(A, '') FROM T", ORACLE));
  }

  @Test
  void bindsTakeTheSyntaxOfTheirBindingOutsideLiteralsUnlessAlreadyCast() {
    Map<String, BindHelper> binds = new HashMap<String, BindHelper>();
    // The doc helper wraps the parameter it is given, so :doc becomes XMLTYPE(:doc).
    binds.put("doc", (helper, parameter) -> "XMLTYPE(" + parameter + ")");
    String sql = "UPDATE T SET A = :doc, B = ':doc' WHERE C = CAST( :doc AS CLOB) AND D = :other";

    // Only the first :doc is wrapped: the quoted one is a literal, the one in CAST( ... AS CLOB)
    // is already cast, and :other has no helper, so it stays.
    assertEquals("UPDATE T SET A = XMLTYPE(:doc), B = ':doc' WHERE C = CAST( :doc AS CLOB) AND D = :other",
        FunctionReplacerHelper.replaceDBSpecificFunctions(sql, ORACLE, binds));
  }
}
