/*
 * Wraps a JDBC PreparedStatement so callers can write SQL with colon-prefixed named parameters and
 * bind typed values by name. Each bind call stores a value and its SQLType in two maps keyed by
 * parameter name. The raw JDBC statement is built lazily on first execution: the SQL is passed
 * through the session's function replacer and, optionally, custom SQL validation, then rewritten
 * to '?' placeholders whose 1-based positions are handed to each SQLType. Every execution path
 * (executeUpdate, execute, iterate, firstRow, list) goes through getJDBCStatement, which reapplies
 * all values and fetch settings before running. Each newly prepared statement is registered with
 * the session and unregistered in closeRawStatement; with autoclose on, execute, executeUpdate,
 * firstRow and list close it afterwards.
 */
package com.norritec.base.support.sql;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ConstraintBasedProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.sql.SQLIterator;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.AppLog;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.api.ProfilingLogger;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.StaticGlobalCache;
import com.norritec.base.support.impl.BetweenCalculator;
import com.norritec.base.support.sql.type.BindHelper;
import com.norritec.base.support.sql.type.BooleanSQLType;
import com.norritec.base.support.sql.type.CLOBCharStreamSQLType;
import com.norritec.base.support.sql.type.CLOBReaderSQLType;
import com.norritec.base.support.sql.type.CLOBStringSQLType;
import com.norritec.base.support.sql.type.DateSQLType;
import com.norritec.base.support.sql.type.DateTimeSQLType;
import com.norritec.base.support.sql.type.DayInMonthSQLType;
import com.norritec.base.support.sql.type.DecimalSQLtype;
import com.norritec.base.support.sql.type.FixedCharStringSQLType;
import com.norritec.base.support.sql.type.IntegerIdEntitySQLType;
import com.norritec.base.support.sql.type.IntegerSQLType;
import com.norritec.base.support.sql.type.JavaDateSQLType;
import com.norritec.base.support.sql.type.LookupSQLType;
import com.norritec.base.support.sql.type.SQLType;
import com.norritec.base.support.sql.type.SQLXMLSQLType;
import com.norritec.base.support.sql.type.StringIdEntitySQLType;
import com.norritec.base.support.sql.type.StringSQLType;
import com.norritec.base.support.sql.type.TimeIntervalSQLType;
import com.norritec.base.support.sql.type.TimeSQLType;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.Reader;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation class for the {@link FrameworkPreparedStatement} interface.
 */
public class PreparedStatementImpl implements FrameworkPreparedStatement {

  private static final Logger logger = LoggerFactory.getLogger(PreparedStatementImpl.class);
  /**
   * Fallback list fetch size, used when the property is blank, missing or not an integer.
   */
  private static final int DEFAULT_BIG_FETCHSIZE_FOR_LIST = 300;
  /**
   * Computed once at class load from spl.runtime.sql.fetchSize; list() uses it only when no
   * maximum result count is set.
   */
  private static final int BIG_FETCHSIZE_FOR_LIST = initializeListFetchSize();

  /**
   * Read once at class load; when true, statements built with isCustom are validated through
   * CustomSQLCache before they are prepared.
   */
  private final static boolean APPLY_CUSTOM_SQL_SECURITY = ApplicationProperties
      .getNullableBooleanProperty("spl.runtime.customSQLSecurity");

  /**
   * Labels passed to ProfilingLogger to time each execution kind.
   */
  private final static String CLASS_DESCR = ClassUtils.getUnqualifiedName(PreparedStatementImpl.class);
  private final static String EXECUTE_METHOD_DESCR = CLASS_DESCR + ".execute()";
  private final static String EXECUTE_UPDATE_METHOD_DESCR = CLASS_DESCR + ".executeUpdate()";
  private final static String ITERATE_METHOD_DESCR = CLASS_DESCR + ".iterate()";
  private final static String LIST_METHOD_DESCR = CLASS_DESCR + ".list()";

  /**
   * Matches each single-quoted literal non-greedily and across line breaks (DOTALL), so 'HH:MI' is
   * one match; used to hide colons inside literals from the parameter scan.
   */
  private final static Pattern SEARCH_STRING_LITERAL = Pattern.compile("('(.*?)')", Pattern.DOTALL);
  private final static Pattern COLON_LITERAL = Pattern.compile(":");
  /**
   * Placeholder that temporarily replaces colons inside literals; after parameters are turned into
   * '?' it is turned back into ':'.
   */
  private final static Pattern COLON_REPLACEMENT_PATTERN = Pattern.compile("@ORA_COLON@");
  /**
   * Captures a parameter name after a colon made of word characters, hyphens and dots, so
   * ":acct.id" yields the name "acct.id".
   */
  private final static Pattern PARAM_PATTERN = Pattern.compile(":([\\w_\\-0-9\\.]*)");
  /**
   * Static, so shared by every instance; set only through debugClose(boolean), which also resets
   * the counter below.
   */
  private static boolean debugClose = false;
  private static int numClosed = 0;
  private final boolean isCustom;
  private final Connection jdbcConnection;

  /**
   * SQL after database preprocessing plus the optional trailing comment; fixed for the statement's
   * lifetime and the starting point every time the raw statement is rebuilt.
   */
  private final String originalNameParameterSQL;
  /**
   * Set when the first JDBC statement is created, so any later re-creation logs a warning.
   */
  private boolean usedAlready = false;

  private boolean autoclose = true;
  /**
   * Null before the first execution and again after any close or rebind reset; getJDBCStatement
   * recreates it on demand.
   */
  private PreparedStatement rawStatement;
  private final boolean sessionIsReadOnly;
  private final boolean allowTemporarySQLUpdatesDuringReadOnly;

  private boolean closed = false;

  /**
   * The '?' form handed to JDBC; null until prepared and after a reset.
   */
  private String indexedSQL;

  /**
   * Named-parameter SQL after function replacement and optional validation; this is what
   * getIndexedSQL parses.
   */
  private String nameParameterSQL;
  /**
   * Kept in step with bindingTypes: both are keyed by parameter name, and addBinding writes both,
   * so a rebind replaces both entries.
   */
  private final Map<String, Object> bindings = new HashMap<String, Object>();
  private final Map<String, SQLType> bindingTypes = new HashMap<String, SQLType>();
  private boolean isOutsideSession = false;

  /**
   * Fetch size, max results and timeout use null to mean not set; they are applied to the raw
   * statement only when it is bound.
   */
  private Integer fetchSize;
  private Long maxResults;

  private Integer queryTimeOutSeconds;

  /**
   * Static switch shared by all instances: true uses the thread-cached parse result, false parses
   * the SQL on every prepare.
   */
  public static boolean useCachedIndexSQL = true;

  public PreparedStatementImpl(Connection jdbcConnection, String sqlWithNamedParameters, boolean isReadOnly,
      String comment) {
    this(jdbcConnection, sqlWithNamedParameters, isReadOnly, comment, false);
  }

  public PreparedStatementImpl(Connection jdbcConnection, String sqlWithNamedParameters, boolean isReadOnly,
      String comment, boolean isCustom) {
    // A session must be bound to the current thread; its database helper preprocesses the SQL
    // before anything else is done.
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    String originalSQL = session.getDatabaseHelper().preprocessPreparedStatement(sqlWithNamedParameters);
    boolean disableComments = ApplicationProperties.getNullableBooleanProperty("ouaf.sql.disable_comments");
    if (!disableComments && !StringUtilities.isBlankOrNull(comment)) {
      originalNameParameterSQL = originalSQL + " /* "
          + StringUtilities.stripProxyClassNameSuffix(comment) + " */";
    } else {
      originalNameParameterSQL = originalSQL;
    }
    this.isCustom = isCustom;
    sessionIsReadOnly = isReadOnly;
    // Captured once here, so later changes to the session's setting do not affect this statement.
    allowTemporarySQLUpdatesDuringReadOnly = session.allowTemporarySQLUpdatesDuringReadOnly();
    this.jdbcConnection = jdbcConnection;
  }

  /**
   * Make a new PreparedStatement that will be issued against the given jdbcConnection using parameters from the given
   * SQL string, which contains parameters that begin with a colon (:).
   * 
   * @param jdbcConnection the connection to issue this statement
   * @param sqlWithNamedParameters the text of the query, containing parameters such as ":dt" and ":entityId".
   * @param isReadOnly iff this statement is called in a readOnly session
   * @deprecated use the constructor with a comment parameter
   */
  @Deprecated
  public PreparedStatementImpl(Connection jdbcConnection, String sqlWithNamedParameters, boolean isReadOnly) {
    // Unlike the main constructor, no comment is appended and the statement is never treated as
    // custom SQL.
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    originalNameParameterSQL = session.getDatabaseHelper().preprocessPreparedStatement(sqlWithNamedParameters);
    sessionIsReadOnly = isReadOnly;
    allowTemporarySQLUpdatesDuringReadOnly = session.allowTemporarySQLUpdatesDuringReadOnly();
    this.jdbcConnection = jdbcConnection;
    isCustom = false;
  }

  private PreparedStatement getJDBCStatement() {
    // The JDBC statement is created only once, but values are bound on every call, so bindings
    // changed after a previous execution reach the reused statement.
    if (rawStatement == null) {
      rawStatement = createJDBCStatement();
    }
    bindJDBCStatement(rawStatement);

    return rawStatement;
  }

  private void bindJDBCStatement(PreparedStatement theStatement) {
    try {
      // maxRows is set to 0 (no limit) when cleared, because a reused JDBC statement keeps its
      // previous limit, such as the 1 set during firstRow.
      if (maxResults != null) {
        theStatement.setMaxRows(maxResults.intValue());
      } else {
        theStatement.setMaxRows(0);
      }
      if (fetchSize != null) {
        theStatement.setFetchSize(fetchSize);
      }
      if (queryTimeOutSeconds != null) {
        theStatement.setQueryTimeout(queryTimeOutSeconds);
      }
    } catch (SQLException e) {
      throw LoggedException.raised(logger,
          "Unable to set fetch parameters (maxRows, fetchSize, QueryTimeout) on raw jdbc statement for " + this);
    }
    // Each SQLType writes its value into every '?' position it recorded during getIndexedSQL; a
    // failure for any parameter is wrapped with that parameter's name.
    for (Map.Entry<String, SQLType> entry : bindingTypes.entrySet()) {
      String name = entry.getKey();
      SQLType type = entry.getValue();
      Object object = bindings.get(name);
      try {
        type.bindAllIndices(theStatement, object);
      } catch (Exception e) { // because binding can fail for many reasons
        throw LoggedException.wrap(logger, "Error binding " + name, e);
      }
    }
  }

  private PreparedStatement createJDBCStatement() {
    // A second creation happens after autoclose closed the first statement or a rebind reset it.
    if (usedAlready) {
      logger.warn("The statement " + getQueryText()
          + " was already used- should be marked as autoclose(false) to be optimially reused");
    }
    usedAlready = true;
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    // The replacer receives a new map of the current binding types, which serve as BindHelpers,
    // alongside the session's SQL replacer.
    nameParameterSQL = FunctionReplacerHelper.replaceDBSpecificFunctions(originalNameParameterSQL,
        session.getSQLReplacer(), getBindHelpers());

    // Only apply security to custom (raw) SQL, and only when configured to
    if (APPLY_CUSTOM_SQL_SECURITY && isCustom) {
      try {
        nameParameterSQL = CustomSQLCache.getValidatedQueryString(nameParameterSQL);
      } catch (CustomSQLParserErrorListener.ParseErrorCancellationException e) {
        StringBuilder caret = new StringBuilder();
        // Present a caret (^) on the char that failed parse
        for (int i = 0; i < e.getCharPositionInLine(); i++) {
          caret.append(" ");
        }
        caret.append("^\n");
        String[] lines = nameParameterSQL.split("\n");
        StringBuilder message = new StringBuilder("Error parsing custom sql \n");
        for (int i = 0; i < lines.length; i++) {
          message.append(lines[i]);
          message.append("\n");
          if (e.getLine() == i + 1) {
            message.append(caret);
          }
        }
        throw LoggedException.wrap(logger, message.toString(), e);
      }
    }
    // Parameter positions are assigned here, so every parameter in the SQL must already be bound
    // before the first execution, or getIndexedSQL raises.
    indexedSQL = getIndexedSQL(nameParameterSQL);
    PreparedStatement statement = null;
    try {
      statement = jdbcConnection.prepareStatement(indexedSQL);
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error creating jdbc prepared statement for sql '" + indexedSQL + "' ", e);
    }
    // Registered with the session; closeRawStatement removes this registration.
    session.addOpenedPreparedStatement(this);
    return statement;
  }

  /**
   * Each SQLType serves as a BindHelper; the result is a new map built from bindingTypes.
   */
  private Map<String, BindHelper> getBindHelpers() {
    return new HashMap<String, BindHelper>(bindingTypes);
  }

  /**
   * Resets the shared counter, so close logging starts numbering again from 1.
   */
  public static void debugClose(boolean debug) {
    debugClose = debug;
    numClosed = 0;
  }

  /**
   * Initialize the default list fetch size for PreparedStatement.list(). This can be customized by the property called
   * spl.runtime.sql.fetchSize
   */
  private static int initializeListFetchSize() {
    // Example: "500" gives 500, while a blank value or "abc" gives the default 300, and an
    // unparsable value is also logged as an error.
    String fetchSizeString = ApplicationProperties.getNullableProperty("spl.runtime.sql.fetchSize");

    if (StringUtilities.isBlankOrNull(fetchSizeString)) {
      logger.info("SPL Statement result fetch size not specified by property spl.runtime.sql.fetchSize, defaulting to "
          + DEFAULT_BIG_FETCHSIZE_FOR_LIST);
      return DEFAULT_BIG_FETCHSIZE_FOR_LIST;
    }
    try {
      int fetchSize = Integer.parseInt(fetchSizeString);

      logger.info("SPL Statement result fetch size set to " + fetchSize);
      return fetchSize;
    } catch (NumberFormatException e) {
      logger.error("SPL Statement result fetch size cannot be read from property spl.runtime.sql.fetchSize with value '"
          + fetchSizeString + "', defaulting to " + DEFAULT_BIG_FETCHSIZE_FOR_LIST);

      return DEFAULT_BIG_FETCHSIZE_FOR_LIST;
    }
  }

  /**
   * @return the reference pattern query that will replace custom SQL with bind parameters. This method only returns the
   * query. It doesn't actually perform any bindings.
   */
  public String getSQL() {
    // Null until the statement has been prepared, and again after a rebind reset.
    return indexedSQL;
  }

  public boolean isAutoclosing() {
    return autoclose;
  }

  /**
   * When autoclose is set to false, close() or closeRawStatement() must be called _before_ this is garbage collected.
   *
   * @see java.lang.Object#finalize()
   */
  public void setAutoclose(boolean autoclose) {
    this.autoclose = autoclose;
  }

  /**
   * Result of parsing one SQL text: the '?' form and, for each parameter name, the 1-based
   * positions it occupies.
   */
  private static class IndexedSQLAndBindMapping {

    final String sql;
    final Map<String, List<Integer>> indicesByNamedParam;

    IndexedSQLAndBindMapping(String sql, Map<String, List<Integer>> indicesByNamedParam) {
      this.sql = sql;
      this.indicesByNamedParam = indicesByNamedParam;
    }
  }

  /**
   * Converts a query of the form "select entity_id from orig_param_tab where entity_id = :Id" to jdbc sql of the form
   * "select entity_id from orig_param_tab where entity_id = ?
   *
   * @param sqlWithNamedParameters ... the query containing oracle parameters
   * @return the rawSQL version
   */
  private String getIndexedSQL(final String sqlWithNamedParameters) {
    // Cached branch: the parse is computed by the callable and looked up with the SQL text as key,
    // then its positions are applied to this statement's own binding types; the else branch parses
    // directly.
    if (useCachedIndexSQL) {
      // use a caching mechanism to avoid regex parsing where possible
      Callable<IndexedSQLAndBindMapping> callable = new Callable<IndexedSQLAndBindMapping>() {

        public IndexedSQLAndBindMapping call() throws Exception {
          ColonReplacementResult result = replaceColonsInString(sqlWithNamedParameters);

          String replacedSQL = result.result;

          Matcher matcher = PARAM_PATTERN.matcher(replacedSQL);
          Map<String, List<Integer>> bindMap = new HashMap<String, List<Integer>>();
          // JDBC positions are 1-based, and a name used twice gets two positions, e.g. "where a =
          // :id or b = :id" maps id to [1, 2].
          int i = 1;

          while (matcher.find()) {
            String parameterName = matcher.group(1);
            List<Integer> list = bindMap.get(parameterName);
            if (list == null) {
              list = new ArrayList<Integer>();
              bindMap.put(parameterName, list);
            }
            list.add(i);
            i++;
          }
          // A parameterless statement stores the shared immutable empty map instead of its own
          // HashMap.
          if (bindMap.isEmpty()) {
            bindMap = Collections.emptyMap();
          }

          // replaceAll resets the matcher and replaces every parameter, name included, with '?'.
          String finalSQL = matcher.replaceAll("?");
          // Colons hidden inside literals are restored only when replaceColonsInString found any.
          if (result.hadAnyColons) {
            finalSQL = COLON_REPLACEMENT_PATTERN.matcher(finalSQL).replaceAll(":");

          }
          return new IndexedSQLAndBindMapping(finalSQL, bindMap);
        }
      };

      // The lookup key is the SQL text; the result holds no binding types, so it can serve
      // different statements with the same text.
      IndexedSQLAndBindMapping indexedSQLAndBindMapping = (IndexedSQLAndBindMapping)StaticGlobalCache
          .getThreadCachedObject("indexedSQL", callable, sqlWithNamedParameters);

      // Every parameter found in the SQL must have a binding type; bindings whose names do not
      // occur in the SQL simply get no positions.
      for (Map.Entry<String, List<Integer>> entry : indexedSQLAndBindMapping.indicesByNamedParam.entrySet()) {
        String parameterName = entry.getKey();
        SQLType type = bindingTypes.get(parameterName);
        if (type == null) {
          throw LoggedException.raised(logger, "Unable to find a binding type to match parameter '" + parameterName
              + "' in sql " + sqlWithNamedParameters);

        }
        for (Integer index : entry.getValue()) {
          type.addBindingIndex(index);

        }
      }

      return indexedSQLAndBindMapping.sql;
    } else {
      // Uncached branch: the same scan, but positions go to the binding types as each parameter is
      // found.
      ColonReplacementResult result = replaceColonsInString(sqlWithNamedParameters);

      String replacedSQL = result.result;
      Matcher matcher = PARAM_PATTERN.matcher(replacedSQL);
      int i = 1;

      while (matcher.find()) {
        String parameterName = matcher.group(1);
        SQLType type = bindingTypes.get(parameterName);
        if (type == null) {
          throw LoggedException.raised(logger, "Unable to find a binding type to match parameter '" + parameterName
              + "' in sql " + sqlWithNamedParameters);

        }
        type.addBindingIndex(i);
        i++;
      }
      String finalSQL = matcher.replaceAll("?");
      if (result.hadAnyColons) {
        return COLON_REPLACEMENT_PATTERN.matcher(finalSQL).replaceAll(":");
      } else {
        return finalSQL;

      }
    }
  }

  /**
   * Rewritten SQL plus a flag telling the caller whether placeholders must be turned back into
   * colons.
   */
  private static final class ColonReplacementResult {

    private final String result;
    private final boolean hadAnyColons;

    private ColonReplacementResult(String string, boolean hadColon) {
      this.result = string;
      this.hadAnyColons = hadColon;
    }

  }

  /**
   * The first pass only checks whether any literal contains a colon; if none does, the SQL is
   * returned unchanged. Example: "where t = 'HH:MI' and id = :id" becomes "where t =
   * 'HH@ORA_COLON@MI' and id = :id", so only :id is seen as a parameter.
   */
  private static ColonReplacementResult replaceColonsInString(String sql) {
    Matcher matcher = SEARCH_STRING_LITERAL.matcher(sql);
    boolean hasColonInString = false;
    String matchingLiteralString = "";
    while (matcher.find()) {
      matchingLiteralString = matcher.group();
      if (matchingLiteralString.indexOf(':') >= 0) {
        hasColonInString = true;
        break;
      }
    }
    if (!hasColonInString) {
      return new ColonReplacementResult(sql, hasColonInString);
    }
    // The first pass may have stopped at the first literal with a colon, so the matcher restarts
    // from the beginning for the rewrite.
    matcher.reset();

    StringBuffer sb = new StringBuffer(sql.length());
    String changedLiteralString = "";
    while (matcher.find()) {
      matchingLiteralString = matcher.group();
      final boolean thisLiteralHasAColon = matchingLiteralString.indexOf(':') >= 0;
      if (thisLiteralHasAColon) {
        changedLiteralString = COLON_LITERAL.matcher(matchingLiteralString).replaceAll("@ORA_COLON@");
      } else {
        changedLiteralString = matchingLiteralString;
      }
      // quoteReplacement stops '$' or '\' inside a literal from being read as group references by
      // appendReplacement.
      matcher.appendReplacement(sb, Matcher.quoteReplacement(changedLiteralString));
    }
    matcher.appendTail(sb);
    return new ColonReplacementResult(sb.toString(), hasColonInString);

  }

  /**
   * Executes the SQL statement in this <code>PreparedStatement</code> object, which must be an SQL INSERT, UPDATE, or
   * DELETE statement; or an SQL statement that returns nothing, such as a DDL statement.
   * 
   * @return either (1) the row count for INSERT, UPDATE, or DELETE statements or (2) 0 for SQL statements that return
   * nothing
   */
  public int executeUpdate() {
    int result = 0;
    // Binding happens before logging, so logged parameters and the executed statement agree.
    PreparedStatement statement = getJDBCStatement();
    logSQL();
    // Before the update runs, the session is flushed and told of a direct update; in a read-only
    // session an error message is also added.
    notifyOfDirectUpdate("prepared statement SQL update/insert/delete issued");
    ProfilingLogger.ProfilingTimer timer = ProfilingLogger.logMethodStart(EXECUTE_UPDATE_METHOD_DESCR, this);
    try {
      result = statement.executeUpdate();
    } catch (SQLException e) {
      // logError always throws, so on failure the 0 default is never returned.
      logError("update", e);
    } finally {
      // Runs on success and failure alike, so an autoclosing statement never stays open after
      // executeUpdate.
      if (autoclose) {
        closeRawStatement();
      }
      ProfilingLogger.logMethodEnd(timer);
    }
    return result;
  }

  /**
   * Builds a message with the raw SQL and each binding with its positions, then throws the wrapped
   * exception; it never returns normally.
   */
  private void logError(String action, Exception e) {
    StringBuilder buffer = new StringBuilder();
    buffer.append("Error executing " + action + " for rawSQL:\n");
    buffer.append("  " + indexedSQL + "\n");
    for (Map.Entry<String, SQLType> entry : bindingTypes.entrySet()) {
      String name = entry.getKey();
      SQLType type = entry.getValue();
      Object value = bindings.get(name);
      buffer.append(" with ");
      type.appendBindingWithIndices(buffer, value);
      buffer.append("\n");
    }
    throw LoggedException.wrap(logger, buffer.toString(), e);
  }

  /**
   * Executes an arbitrary SQL statement which can return result sets or more updates.
   * 
   * @return true if the first result is a ResultSet object; false if the first result is an update count or there is no
   * result
   */
  public boolean execute() {
    boolean result = false;
    PreparedStatement statement = getJDBCStatement();
    // Unlike executeUpdate and iterate, execute neither flushes the session nor reports a direct
    // update.
    logSQL();

    ProfilingLogger.ProfilingTimer timer = ProfilingLogger.logMethodStart(EXECUTE_METHOD_DESCR, this);
    try {
      result = statement.execute();
    } catch (SQLException e) {
      logError("execute", e);
    } finally {
      if (autoclose) {
        closeRawStatement();
      }
      ProfilingLogger.logMethodEnd(timer);
    }
    return result;
  }

  /**
   * Closes the underlying jdbc resources. This closing of the statement will allow jdbc driver to close the result set
   * as well. There is no way to close the result set directly as jdbc driver may not allow that for connected
   * resultsets and the are attached to the lifetime of the statement.
   */
  public void close() {
    // The debug counter counts a statement only while it is not yet marked closed.
    if (debugClose && !closed) {
      numClosed++;
      logger.info("Closing statement " + numClosed + " ");
    }

    // A statement that was never prepared is just marked closed; nothing is registered with the
    // session.
    if (rawStatement == null) {
      closed = true;
      return;
    }
    closeRawStatement();
  }

  /**
   * Binding types are closed in the finally block even if the JDBC close fails; in that case the
   * exception skips the closed flag and session unregistration.
   */
  private void closeRawStatement() {
    try {
      if (rawStatement != null) {
        rawStatement.close();
        rawStatement = null;
      }
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error closing statement " + rawStatement, e);
    } finally {
      for (SQLType each : bindingTypes.values()) {
        each.close();
      }
    }
    closed = true;

    // remove the reference
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    session.removeOpenedPreparedStatement(this);
  }

  public long getMaxResults() {
    // Returns 0 when no maximum has been set, matching the JDBC meaning of no limit.
    return (maxResults == null) ? 0 : maxResults;
  }

  public void setMaxResults(long max) {
    maxResults = max;
  }

  public void bindString(String parameterName, String string, String fieldName) {
    String correctlySizedString = extractCorrectlySizedString(string, fieldName);
    addBinding(new StringSQLType(this, parameterName, "string"), correctlySizedString);
  }

  @SuppressWarnings("deprecation")
  private String extractCorrectlySizedString(String string, String fieldName) {
    if (fieldName == null) { // no field to size against
      return string;
    }
    // The field name is trimmed before lookup; when metadata is found and its type is neither VARC
    // nor CLOB, the value is right-padded via padRightForDBStorageLength to the field's precision,
    // while unknown fields are left unchanged.
    FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(fieldName.trim());
    String correctlySizedString = string;
    if (fieldMetaData != null) {
      if (!fieldMetaData.getDataType().equals("VARC") && !fieldMetaData.getDataType().equals("CLOB")) {
        correctlySizedString = StringUtilities.padRightForDBStorageLength(string,
            fieldMetaData.getIntPrecision());
      }
    }
    return correctlySizedString;
  }

  public void bindStringClob(String parameterName, String string) {
    addBinding(new CLOBStringSQLType(this, parameterName), string);
  }

  public void bindSqlXML(String parameterName, String xmlString) {
    SQLXML sqlXml = null;
    // The SQLXML object is created from this statement's connection; a failure there is wrapped
    // and nothing is bound.
    try {
      sqlXml = jdbcConnection.createSQLXML();
      sqlXml.setString(xmlString);
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error creating SQLXML Object for the current JDBC Connection", e);
    }
    addBinding(new SQLXMLSQLType(this, parameterName), sqlXml);
  }

  public void bindFileClob(String parameterName, File file) {
    addBinding(new CLOBReaderSQLType(this, parameterName), file);
  }

  public void bindLikableString(String parameterName, String string, String fieldName) {
    // When the field has no metadata, the size stays -1, so the int overload appends '%'
    // regardless of length.
    FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(fieldName.trim());
    String correctlySizedString = string;
    int fieldSize = -1;
    if (fieldMetaData != null) {
      fieldSize = fieldMetaData.getIntPrecision();
    }
    bindLikableString(parameterName, correctlySizedString, fieldSize);
  }

  public void bindBetweenableString(String parameterName, String value, String fieldName) {
    FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(fieldName.trim());
    // Unlike the likable variant, unknown field metadata is an error here, because the between
    // range needs the precision.
    if (fieldMetaData == null) {
      throw LoggedException.raised(logger, "Error binding betweenable field-- unable to load Field info for '"
          + fieldName + "'");
    }
    int precision = fieldMetaData.getIntPrecision();

    bindBetweenableString(parameterName, value, precision);
  }

  public void bindLookup(String parameterName, Lookup lookup) {
    addBinding(new LookupSQLType(this, parameterName), lookup);
  }

  public void bindBoolean(String parameterName, Bool bool) {
    addBinding(new BooleanSQLType(this, parameterName), bool);
  }

  public void bindBigDecimal(String parameterName, BigDecimal value) {
    addBinding(new DecimalSQLtype(this, parameterName), value);
  }

  public void bindDate(String parameterName, Date date) {
    addBinding(new DateSQLType(this, parameterName), date);
  }

  public void bindTime(String parameterName, Time time) {
    addBinding(new TimeSQLType(this, parameterName), time);
  }

  public void bindTimeInterval(String parameterName, TimeInterval time) {
    addBinding(new TimeIntervalSQLType(this, parameterName), time);
  }

  public void bindDateTime(String parameterName, DateTime dateTime) {
    addBinding(new DateTimeSQLType(this, parameterName), dateTime);
  }

  public void bindBigInteger(String parameterName, BigInteger integer) {
    addBinding(new IntegerSQLType(this, parameterName), integer);
  }

  public void bindJavaDate(String parameterName, java.util.Date javaDate) {
    addBinding(new JavaDateSQLType(this, parameterName), javaDate);
  }

  public void bindEntity(String parameterName, SimpleKeyedBusinessEntity entity) {
    if (entity == null) {
      throw LoggedException.raised(logger, "Cannot set null entity in bindEntity");
    }
    // The entity's id must be an IntegerId or StringId; the matching typed bindId overload is
    // chosen.
    SingleFieldId id = (SingleFieldId)IdHelper.getEntityIdFrom(entity);
    if (id instanceof IntegerId) {
      bindId(parameterName, (IntegerId)id);
    } else if (id instanceof StringId) {
      bindId(parameterName, (StringId)id);
    } else {
      throw LoggedException.raised(logger, "Unknown type of SingleFieldId for entity " + entity);
    }

  }

  public void bindId(String parameterName, IntegerId id) {
    addBinding(new IntegerIdEntitySQLType(this, parameterName), id);
  }

  public void bindId(String parameterName, StringId id) {
    addBinding(new StringIdEntitySQLType(this, parameterName), id);
  }

  /**
   * binds the id (be it IntegerId or StringId) to the parameter name given. An exception will be thrown if the id is
   * neither an IntegerId nor an StringId
   * 
   * @param parameterName
   * @param id
   * @deprecated use the overloaded methods {@link #bindId(String,IntegerId)} and {@link #bindId(String,StringId)}
   */
  @Deprecated
  public void bindId(String parameterName, SingleFieldId id) {
    if (id instanceof IntegerId) {
      bindId(parameterName, (IntegerId)id);
    } else if (id instanceof StringId) {
      bindId(parameterName, (StringId)id);
    } else {
      throw new IllegalArgumentException("Cannot pass null id to bindId(String parameterName, SingleFieldId id)");
    }

  }

  public SQLIterator iterate() {
    // Defaults to prefetching.
    return iterate(true);
  }

  public SQLIterator iterate(boolean preFetch) {
    PreparedStatement statement = getJDBCStatement();
    logSQL();
    // Pending session changes are flushed first so the query sees them; the statement stays open
    // because the returned iterator reads from it.
    flush("prior to raw prepared statement iterate");
    ProfilingLogger.ProfilingTimer timer = ProfilingLogger.logMethodStart(ITERATE_METHOD_DESCR, this);
    try {
      return createSQLIterator(preFetch, statement);
    } catch (SQLException e) {
      String message = "Could not iterate in PreparedStatementImpl";
      // The session may rethrow the error itself; if it returns, logError throws, so null is never
      // actually returned.
      SessionHolder.getSession().findAndRethrowKnownErrors(logger, message, e);
      logError("iterate", e);
      return null;
    } finally {
      ProfilingLogger.logMethodEnd(timer);
    }
  }

  /**
   * Subclasses can override this to supply another iterator over the executed query's result set.
   */
  protected AbstractSQLIteratorImpl createSQLIterator(boolean preFetch, PreparedStatement statement)
      throws SQLException {
    return new SQLIteratorImpl(this, statement.executeQuery(), preFetch);
  }

  private void flush(String reason) {
    // Read-only sessions and statements marked outsideSession skip the flush.
    if (!sessionIsReadOnly && !isOutsideSession) {
      FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
      session.flush(reason);
    }
  }

  private void notifyOfDirectUpdate(String reason) {
    // Skipped entirely outside a session, or when the session allows temporary SQL updates during
    // read-only.
    if (!isOutsideSession && !allowTemporarySQLUpdatesDuringReadOnly) {
      FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
      if (sessionIsReadOnly) {
        // The exception is created only to log a stack trace; execution continues after the error
        // message is added to the session.
        Exception e = new Exception("ReadOnly usage Error");
        logger.error("Attempt to issue an updating SQL in a read-only session:\n\t "
            + originalNameParameterSQL, e);
        session.addError(StandardMessages.cannotSQLUpdateInReadOnlySession());
      }
      flush(reason);
      session.notifyOfDirectUpdate();
    }
  }

  /**
   * @see com.norritec.base.support.api.FrameworkPreparedStatement#firstRow()
   */
  public SQLResultRow firstRow() {
    // The one-row limits are applied during iterate's binding and then restored even if iterate
    // throws, so later executions are not capped at one row.
    Long oldMaxResults = maxResults;
    Integer oldFetchSize = fetchSize;
    setMaxResults(1);
    setFetchSize(1);
    SQLIterator iter;
    try {
      iter = iterate();
    } finally {
      maxResults = oldMaxResults;
      fetchSize = oldFetchSize;
    }

    try {
      // An empty result gives null.
      if (!iter.hasNext()) {
        return null;
      }
      SQLResultRow result = iter.next();
      iter.close();
      return result;
    } finally {
      if (autoclose) {
        closeRawStatement();
      }
    }
  }

  /**
   * With a row limit the fetch size matches it, e.g. maxResults 50 gives 50; without one it uses
   * BIG_FETCHSIZE_FOR_LIST, 300 by default.
   */
  private int maximizeFetchSize() {
    if (maxResults != null) {
      return maxResults.intValue();
    } else {
      return BIG_FETCHSIZE_FOR_LIST;
    }
  }

  public List<SQLResultRow> list() {
    Integer oldFetchSize = fetchSize;
    // Maximize fetch size for this request.
    this.fetchSize = maximizeFetchSize();

    List<SQLResultRow> list = new ArrayList<SQLResultRow>();
    ProfilingLogger.ProfilingTimer timer = ProfilingLogger.logMethodStart(LIST_METHOD_DESCR, this);
    try {
      // Every row is read into the list before the finally block restores the fetch size and, with
      // autoclose, closes the raw statement.
      SQLIterator iter = iterate();
      while (iter.hasNext()) {
        list.add(iter.next());
      }
    } catch (Exception e) {
      String message = "Could not list in PreparedStatementImpl";
      SessionHolder.getSession().findAndRethrowKnownErrors(logger, message, e);
      logError("list", e);
      // never reached
      return null;
    } finally {
      // Restores the caller's fetch size so the enlarged value does not persist into later
      // executions.
      this.fetchSize = oldFetchSize;
      if (autoclose) {
        closeRawStatement();
      }
      ProfilingLogger.logMethodEnd(timer);
    }
    return list;
  }

  public void bindStringProperty(String name, StringProperty property, String value) {
    // The property's database name doubles as the field name for size lookup.
    bindString(name, value, property.getDbName());
  }

  public void bindLikableStringProperty(String name, ConstraintBasedProperty property, String value) {
    bindLikableString(name, value, property.getDbName());
  }

  public void bindLikableStringProperty(String name, StringProperty property, String value) {
    bindLikableString(name, value, property.getDbName());
  }

  public void bindBetweenableStringProperty(String name, StringProperty property, String value) {
    bindBetweenableString(name, value, property.getDbName());
  }

  public void bindDayInMonth(String name, DayInMonth value) {
    addBinding(new DayInMonthSQLType(this, name), value);
  }

  public void bindMoney(String name, Money value) {
    // Only getAmount() is bound, as a decimal.
    bindBigDecimal(name, value.getAmount());
  }

  public void bindMonthInYear(String name, MonthInYear value) {
    throw LoggedException.raised(logger, "Not implemented-- no DB values of month in year");
  }

  private void logSQL() {
    // Parameters are passed to AdvancedLoggerUtility on every execution; the rest only logs when
    // SQL logging is enabled.
    AdvancedLoggerUtility.logSQLParameters(nameParameterSQL, bindings);

    if (!LoggerFactory.isLoggingSQL()) {
      return;
    }
    logger.info("Executing SQL: " + originalNameParameterSQL);
    // The database-specific form is shown only when replacement or validation changed the text.
    if (!originalNameParameterSQL.equals(nameParameterSQL)) {
      logger.info("   db-ver SQL: " + nameParameterSQL);
    }

    if (!LoggerFactory.isLoggingSQLParameters()) {
      return;
    }
    logBindings();
  }

  private void logBindings() {
    for (Map.Entry<String, SQLType> entry : bindingTypes.entrySet()) {
      String name = entry.getKey();
      SQLType type = entry.getValue();
      Object object = bindings.get(name);
      // Bindings are written to AppLog's logger rather than this class's logger.
      AppLog.logger.info(type.logBinding(object));
    }
  }

  /**
   * Registers the value under the type's parameter name, discarding the raw statement if the new type cannot reuse it.
   *
   * @param type
   * @param value
   */
  protected void addBinding(SQLType type, Object value) {
    // When a raw statement exists and the name was already bound, a compatible new type inherits
    // the old positions so the statement is reused without reparsing; otherwise the statement is
    // discarded and the SQL reparsed on the next execution.
    String name = type.getParameterName();
    SQLType currentType = bindingTypes.get(name);
    if (rawStatement != null && currentType != null) {
      if (!currentType.canBeReplacedBy(type, value)) {
        resetRawStatement(currentType, type, value);
      } else {
        type.copyIndicesFrom(currentType);
      }
    }
    bindingTypes.put(name, type);
    bindings.put(name, value);
  }

  /**
   * Clears positions on all binding types, not only the rebound one, because the next prepare
   * assigns every position afresh from the SQL.
   */
  private void resetRawStatement(SQLType oldType, SQLType newType, Object value) {
    String name = oldType.getParameterName();
    if (LoggerFactory.isLoggingSQL()) {
      logger.info("  rebind of parameter '" + name + "'   from " + oldType.getTypeLabel() + " to "
          + newType.getTypeLabel() + "- removing existing raw jdbcStatement.");
    }

    if (rawStatement != null) {
      closeRawStatement();
    }
    // Nulled so getSQL and toString show the statement as unprepared until it is rebuilt.
    indexedSQL = null;
    this.nameParameterSQL = null;

    for (Map.Entry<String, SQLType> entry : bindingTypes.entrySet()) {
      SQLType type = entry.getValue();
      type.clearIndices();
    }
  }

  public void bindObject(String parameterName, Object value) {
    // Dispatches on runtime type; a String is bound without field metadata, so it is never padded,
    // and any type not listed is rejected.
    if (value == null) {
      throw LoggedException.raised(logger, "Unable to bind a generic null object to parameter " + parameterName);
    }
    if (value instanceof String) {
      bindString(parameterName, (String)value, null);
    } else if (value instanceof BigInteger) {
      bindBigInteger(parameterName, (BigInteger)value);
    } else if (value instanceof IntegerId) {
      bindId(parameterName, (IntegerId)value);
    } else if (value instanceof StringId) {
      bindId(parameterName, (StringId)value);
    } else if (value instanceof BigDecimal) {
      bindBigDecimal(parameterName, (BigDecimal)value);
    } else if (value instanceof Money) {
      bindMoney(parameterName, (Money)value);
    } else if (value instanceof Date) {
      bindDate(parameterName, (Date)value);
    } else if (value instanceof Time) {
      bindTime(parameterName, (Time)value);
    } else if (value instanceof DateTime) {
      bindDateTime(parameterName, (DateTime)value);
    } else if (value instanceof Lookup) {
      bindLookup(parameterName, (Lookup)value);
    } else if (value instanceof Bool) {
      bindBoolean(parameterName, (Bool)value);
    } else if (value instanceof SimpleKeyedBusinessEntity) {
      bindEntity(parameterName, (SimpleKeyedBusinessEntity)value);
    } else if (value instanceof DayInMonth) {
      bindDayInMonth(parameterName, (DayInMonth)value);

    } else {
      throw LoggedException.raised(logger, "Parameter " + parameterName + " has an unhandled bind type "
          + value.getClass().getName());
    }
  }

  public int getQueryTimeout() {
    // Returns 0 when unset, the JDBC value for no timeout.
    return (queryTimeOutSeconds == null) ? 0 : queryTimeOutSeconds;
  }

  public void setQueryTimeout(int seconds) {
    queryTimeOutSeconds = seconds;
  }

  public void bindFixedCHARString(String parameterName, String string) {
    addBinding(new FixedCharStringSQLType(this, parameterName), string);
  }

  public void bindString(String name, String value, int fieldSize, boolean truncate) {
    // Null becomes "" and the value is trimmed; with truncate it is cut to fieldSize, e.g. "
    // ABCDEF " with size 4 gives "ABCD", otherwise it is padded to fieldSize.
    String val = (value != null) ? value.trim() : "";
    if (truncate) {
      if (val.length() > fieldSize) {
        val = val.substring(0, fieldSize);
      }
    } else {
      val = StringUtilities.padRightForDBStorageLength(val, fieldSize);
    }
    addBinding(new StringSQLType(this, name, "string"), val);
  }

  public void bindLikableString(String parameterName, String string, int fieldSize) {
    // With size 5, "AB" becomes "AB%" for a prefix match, "ABCDE" is bound unchanged, and a
    // six-character value raises; size -1 always appends '%'.
    String correctlySizedString = string;
    if (fieldSize != -1) {
      if (correctlySizedString.length() < fieldSize) {
        correctlySizedString += "%";
      } else if (correctlySizedString.length() > fieldSize) {
        throw LoggedException.raised(logger, "Error binding string '" + string + "' against parameter '"
            + parameterName + "'-- the value  is too large (size=" + string.length()
            + ") for the field's size =" + fieldSize);
      }
    } else {
      // no size given
      correctlySizedString += "%";
    }
    addBinding(new StringSQLType(this, parameterName, "likableString"), correctlySizedString);
  }

  public void bindBetweenableString(String parameterName, String value, int precision) {
    // Binds two parameters, the name plus "Low" and the name plus "High", so the SQL must use e.g.
    // :acctLow and :acctHigh for the name "acct".
    BetweenCalculator betweenableCalculator = new BetweenCalculator(value, precision);
    String lowValue = betweenableCalculator.getLowValue();
    String lowName = parameterName + "Low";
    addBinding(new StringSQLType(this, lowName, "betweenableString"), lowValue);
    String highValue = betweenableCalculator.getHighValue();
    String highName = parameterName + "High";
    addBinding(new StringSQLType(this, highName, "betweenableString"), highValue);
  }

  public void bindCharacterStream(String parameterName, Reader reader, int length) {
    CLOBCharStreamSQLType sqlType = new CLOBCharStreamSQLType(this, parameterName);
    // The length is kept on the type and used when the reader is bound as a character stream.
    sqlType.setBindLength(length);
    addBinding(sqlType, reader);
  }

  public String getQueryText() {
    // Returns the SQL with its comment, before function replacement and '?' rewriting.
    return originalNameParameterSQL;
  }

  public String toString() {
    // Shows all three SQL stages; the later two are null until the statement is prepared.
    StringBuilder builder = new StringBuilder("PreparedStatement: \n");
    builder.append("  program sql = '" + originalNameParameterSQL + "'\n");
    builder.append("  db-massaged sql = '" + nameParameterSQL + "'\n");
    builder.append("  rawSQL = '" + indexedSQL + "'\n");
    builder.append("  bindings:\n");
    for (Map.Entry<String, SQLType> entry : bindingTypes.entrySet()) {
      String name = entry.getKey();
      SQLType type = entry.getValue();
      Object object = bindings.get(name);
      builder.append("    with ");
      type.appendBindingWithIndices(builder, object);
      builder.append("\n");
    }
    return builder.toString();
  }

  /**
   * sets the fetch size of the raw preparedstatement and also array fetch size for the resultset
   */
  public void setFetchSize(int rows) {
    // Takes effect only at the next binding, not on an already executed statement.
    this.fetchSize = rows;
  }

  @Override
  public void outsideSession() {
    // Disables session flushing and direct-update notification for this statement.
    isOutsideSession = true;
  }

  @Override
  protected void finalize() throws Throwable {
    // Closes any raw statement still open when the object is finalized, logging when close
    // debugging is on.
    if (debugClose && !closed) {
      logger.info("-- Closing statement from finalize");
    }
    close();
    super.finalize();
  }

  @Override
  public int getFetchSize() {
    // When no fetch size was set, the driver's value is read from the raw statement, which must
    // exist, i.e. be prepared and not closed.
    if (fetchSize == null) {
      try {
        return rawStatement.getFetchSize();
      } catch (SQLException e) {
        throw LoggedException.wrap(logger, "Unexpected SQLException while getting fetch size", e);
      }
    } else {
      return fetchSize;
    }

  }
}
