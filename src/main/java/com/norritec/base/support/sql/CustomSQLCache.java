/*
 * Validates and reformats custom SQL text, storing the result per exact input string in one
 * process-wide instance that is registered with the application's cache registry so it can be
 * flushed there. On a miss, the text is parsed with the generated ANTLR lexer and parser, checked
 * by the validation visitor, and reformatted. A hit skips all of this, so validation errors are
 * reported only the first time a string is seen after a flush.
 */
package com.norritec.base.support.sql;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.sql.grammar.CustomSqlLexer;
import com.norritec.base.support.sql.grammar.CustomSqlParser;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import net.jcip.annotations.GuardedBy;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;

public class CustomSQLCache implements ApplicationCache {

  private static final Logger logger = LoggerFactory.getLogger(CustomSQLCache.class);
  private static final int CACHE_SIZE = 1024;

  private static final CustomSQLCache INSTANCE = new CustomSQLCache();

  @GuardedBy("this")
  private LRUCache<String, String> cache = new LRUCache<String, String>(CACHE_SIZE);

  public static class LRUCache<K, V> extends LinkedHashMap<K, V> {

    private int cacheSize;

    public LRUCache(int cacheSize) {
      // With accessOrder true, every get moves its entry to the tail, so even lookups change the
      // map and must hold the lock.
      super(16, 0.75f, true);  // uses access order strategy - considers access and discards eldest access.
      this.cacheSize = cacheSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
      // This runs after each insert: with cacheSize 1024, the 1024th entry triggers removal of the
      // least recently used one, so at most 1023 entries stay cached.
      return size() >= cacheSize;
    }
  }

  private CustomSQLCache() {
    ContextHolder.getContext().registerCache(this);
  }

  public void flush() {
    synchronized (this) {
      cache.clear();
    }
  }

  public String getName() {
    return "CustomSQLCache";
  }

  public static String getValidatedQueryString(String customSqlString) {
    return INSTANCE.privateGetValidatedQueryString(customSqlString);
  }

  private String privateGetValidatedQueryString(String customSqlString) {
    String reformatted;
    synchronized (this) {
      reformatted = cache.get(customSqlString);
      if (reformatted != null) {
        return reformatted;
      }
    }
    // Parsing runs outside the lock, so other lookups proceed meanwhile. Two threads that miss on
    // the same string may both parse it, and the later put replaces the earlier value.
    ANTLRInputStream stream = null;
    try {
      stream = new ANTLRInputStream(new StringReader(customSqlString));
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Unexpected IOException", e);
    }
    CustomSqlLexer lexer = new CustomSqlLexer(stream);
    CommonTokenStream tokens = new CommonTokenStream(lexer);
    CustomSqlParser sqlParser = new CustomSqlParser(tokens);
    sqlParser.addErrorListener(CustomSQLParserErrorListener.INSTANCE);
    CustomSqlParser.Sql_stmtContext tree = sqlParser.sql_stmt();
    CustomSQLValidateVisitor visitor = new CustomSQLValidateVisitor();
    // Reformatting runs whether or not validation added session errors, because the validator
    // records problems in the session rather than throwing.
    visitor.visit(tree);
    CustomSQLReformatVisitor replaceVisitor = new CustomSQLReformatVisitor();
    String resultSql = replaceVisitor.reformatSQL(tree);
    synchronized (this) {
      cache.put(customSqlString, resultSql);
    }
    return resultSql;
  }
}
