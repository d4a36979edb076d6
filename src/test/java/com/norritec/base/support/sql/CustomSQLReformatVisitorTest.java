/*
 * Runs SQL text through the generated lexer and parser from the sql_stmt rule, writes the tree
 * back with CustomSQLReformatVisitor, and compares the whole output string. Keywords come out
 * upper case and identifiers keep their case. A comma gets one following space, and an operator
 * gets one space on each side. A syntax error goes to CustomSQLParserErrorListener, which throws
 * with the line and column of the failing token.
 */
package com.norritec.base.support.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.support.sql.grammar.CustomSqlLexer;
import com.norritec.base.support.sql.grammar.CustomSqlParser;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.junit.jupiter.api.Test;

/**
 * Custom SQL is parsed with the generated grammar and written again by the reformat visitor, the
 * way CustomSQLCache does before the SQL is run.
 */
class CustomSQLReformatVisitorTest {

  private static String reformat(String sql) {
    CustomSqlParser parser = new CustomSqlParser(new CommonTokenStream(new CustomSqlLexer(CharStreams.fromString(sql))));
    // The default console listener is removed so a syntax error is not just printed; only the
    // throwing listener is left.
    parser.removeErrorListeners();
    parser.addErrorListener(CustomSQLParserErrorListener.INSTANCE);
    return new CustomSQLReformatVisitor().reformatSQL(parser.sql_stmt());
  }

  @Test
  void reformatsASelectWithNormalizedKeywordsAndSpacing() {
    assertEquals("SELECT a.acct_id, COUNT(*) cnt FROM ci_acct a, ci_sa s WHERE a.acct_id = s.acct_id"
        + " AND s.sa_status_flg IN ('20', '30') GROUP BY a.acct_id HAVING COUNT(*) > 1 ORDER BY 2 DESC",
        reformat("select a.acct_id,count(*)   cnt from ci_acct a,ci_sa s where a.acct_id=s.acct_id"
            + "\n and s.sa_status_flg in ('20','30') group by a.acct_id having count(*)>1 order by 2 desc"));
  }

  @Test
  void keepsJoinsCompoundSelectsAndSubqueries() {
    assertEquals("SELECT x FROM t1 LEFT OUTER JOIN t2 ON t1.a = t2.b UNION ALL SELECT y FROM (SELECT y FROM t3) q"
        + " WHERE NOT EXISTS (SELECT 1 FROM dual)",
        reformat("select x from t1 left outer join t2 on t1.a = t2.b union all"
            + " select y from (select y from t3) q where not exists (select 1 from dual)"));
  }

  @Test
  void keepsHintsAndBindParametersButDropsComments() {
    // The optimizer hint is kept in place, while the line comment and the trailing block comment
    // are removed.
    assertEquals("SELECT /*+ FIRST_ROWS */ a FROM t WHERE b = :acctId",
        reformat("select /*+ FIRST_ROWS */ a -- the account\n from t where b = :acctId /* com.x.Caller */"));
  }

  @Test
  void writesCaseAndCastExpressions() {
    assertEquals("SELECT CASE WHEN a = 'X' THEN 'N' ELSE 'Y' END flag, CAST(b AS varchar2(10)) FROM t",
        reformat("select case when a = 'X' then 'N' else 'Y' end flag, cast(b as varchar2(10)) from t"));
  }

  @Test
  void closesTheNamespacesOfAnXmlTable() {
    // XMLTABLE and its parentheses come out with spaces around them, and the XMLNAMESPACES list is
    // closed before the row pattern '/r/i'.
    assertEquals("SELECT x.a FROM t, (XMLTABLE ( XMLNAMESPACES ('http://a' AS \"n\", DEFAULT 'http://d'), '/r/i'"
        + " PASSING t.doc COLUMNS a varchar2(10) PATH 'a') ) x",
        reformat("select x.a from t, (xmltable(xmlnamespaces('http://a' as \"n\", default 'http://d'), '/r/i'"
            + " passing t.doc columns a varchar2(10) path 'a')) x"));
  }

  @Test
  void separatesPassingByValueFromItsItem() {
    // BY VALUE is written as separate words, apart from the passed item t.doc.
    assertEquals("SELECT x.a FROM t, (XMLTABLE ('/r/i' PASSING BY VALUE t.doc COLUMNS a varchar2(10) PATH 'a') ) x",
        reformat("select x.a from t, (xmltable('/r/i' passing by value t.doc columns a varchar2(10) path 'a')) x"));
  }

  @Test
  void reportsWhereTheSyntaxFails() {
    CustomSQLParserErrorListener.ParseErrorCancellationException e = assertThrows(
        CustomSQLParserErrorListener.ParseErrorCancellationException.class, () -> reformat("select a\nfrom where"));
    assertEquals(2, e.getLine());
    assertEquals(5, e.getCharPositionInLine());
  }
}
