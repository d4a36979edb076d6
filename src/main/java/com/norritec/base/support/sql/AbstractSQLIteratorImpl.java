/*
 * Wraps a JDBC ResultSet as a row iterator. At construction it reads the result metadata once and
 * builds one SQLTypeHelper per column, keyed by a subclass-chosen key, and every row it hands out
 * shares that map. In precache mode one row is read ahead after each step, so hasNext is only a
 * null check; otherwise a row is read only when hasNext or nextRow asks for one. The iterator
 * registers itself with the current session when built and deregisters on close, which also closes
 * the result set and, if the statement is autoclosing, the statement.
 */
package com.norritec.base.support.sql;

import com.norritec.base.api.sql.SQLIterator;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.api.ProfilingLogger;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hibernatetypes.XMLType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class AbstractSQLIteratorImpl implements SQLIterator {
  private static final Logger logger = LoggerFactory.getLogger(AbstractSQLIteratorImpl.class);

  private static final String CLASS_DESCR = ClassUtils.getUnqualifiedName(PreparedStatementImpl.class);

  private static final String CACHE_NEXT_METHOD_DESCR = CLASS_DESCR + ".cacheNextFromResultSet()";

  private final boolean precache;

  private final ResultSet resultSet;

  private final PreparedStatementImpl statement;

  /**
   * This flag is set before any closing step runs, which makes close idempotent: a second call
   * returns at once, even if the first one threw.
   */
  private boolean isClosed;

  /**
   * Holds the row read ahead of the caller. In precache mode it is the row the next nextRow
   * returns; otherwise it is a row fetched by hasNext and not yet consumed, or null.
   */
  private SQLResultRowImpl next;

  /**
   * The LinkedHashMap keeps columns in result order, and this same map instance is given to every
   * row created.
   */
  private Map<String, SQLTypeHelper> helpers = new LinkedHashMap<String, SQLTypeHelper>();

  protected AbstractSQLIteratorImpl(PreparedStatementImpl theStatement, ResultSet theResult, boolean precache) {
    resultSet = theResult;
    statement = theStatement;
    this.precache = precache;
    try {
      // Helpers must exist before any row is fetched, because createSQLResultRow hands this map to
      // each row. A failure here escapes before the session registration below, so a broken
      // iterator is never registered.
      initializeHelpers();
    } catch (SQLException e) {
      throw LoggedException.wrap(logger,
          "Error initializing helpers from result set meta data for sql " + getQueryText(), e);
    }
    if (precache) {
      next = fetchNext();
    }
    SessionHolder.getSession().addOpenedQueryIterator(this);
  }

  protected PreparedStatementImpl getStatement() {
    return statement;
  }

  public ResultSet getResultSet() {
    return resultSet;
  }

  private boolean isDB2Database() {
    return ((FrameworkSession) SessionHolder.getSession()).isDB2();
  }

  private void initializeHelpers() throws SQLException {
    ResultSetMetaData metaData = resultSet.getMetaData();
    int max = metaData.getColumnCount();
    if (max == 0) {
      throw LoggedException.raised(logger, "There are no meta data columns for sql '" + statement.getSQL() + "'");
    }
    // JDBC column indexes start at 1, so the loop runs from 1 to max inclusive.
    for (int i = 1; i <= max; i++) {
      int type = metaData.getColumnType(i);
      String name = metaData.getColumnName(i);
      String typeName = "<unknown>";
      try {
        typeName = metaData.getColumnTypeName(i);
      } catch (NullPointerException e) {
        logger.error("java.lang.NullPointerException (NPE) on getColumnTypeName: Column " + i + ": " + name + "["
            + type + "]", e);
        // tolerated only for SQLXML columns
        if (type != Types.SQLXML)
          throw e;
      }
      if (StringUtilities.isBlankOrNull(name))
        throw LoggedException.raised(logger, "Encountered a null name for column " + i + " in sql '"
            + statement.getSQL() + "'");
      initializeHelper(i, type, typeName, name, metaData);
    }
  }

  private void initializeHelper(int index, int type, String typeName, String name, ResultSetMetaData metaData) {
    SQLTypeHelper helper = null;
    // The helper is chosen by JDBC type code. For example, a DECIMAL column gets a
    // NumericSQLTypeHelper carrying the column scale from the metadata, while a code matched by no
    // branch stops construction with an error naming the type and column.
    if (type == Types.CHAR || type == Types.VARCHAR || type == Types.NVARCHAR) {
      helper = new StringSQLTypeHelper();
    } else if (type == Types.DATE || type == Types.TIMESTAMP) {
      helper = createDateSQLTypeHelper();
    } else if (type == Types.NUMERIC || type == Types.DECIMAL || type == Types.INTEGER || type == Types.BIGINT) {
      helper = createNumericHelper(index, typeName, name, metaData);
    } else if (type == Types.CLOB) {
      helper = createClobHelper();
    } else if (type == Types.LONGVARCHAR) {
      // DB2 reuses the String helper, other databases use the Clob helper.
      if (isDB2Database()) {
        helper = new StringSQLTypeHelper();
      } else {
        helper = createClobHelper();
      }
    } else if (XMLType.isSupportedType(type)) {
      helper = new XMLTypeSQLTypeHelper();
    } else {
      throw LoggedException.raised(logger, "Unhandled data type " + type + "(" + typeName + ") for result column "
          + name + " in sql " + getQueryText());
    }
    addColumnHelper(helper, name, index);
  }

  protected void addColumnHelper(SQLTypeHelper helper, String columnName, int index) {
    String key = getHelperKey(columnName, index);
    // The helper is initialized before the duplicate check, so two columns that share a key from
    // getHelperKey make the whole query fail here.
    helper.initialize(key, index);
    if (helpers.containsKey(key)) {
      throw LoggedException.raised(logger, "Duplicate selected column '" + key + "' in sql " + getQueryText());
    }
    helpers.put(key, helper);
  }

  /**
   * Receives the 1-based column index as well as the name; whatever it returns must be unique
   * across the select list, or addColumnHelper raises an error.
   */
  protected abstract String getHelperKey(String columnName, int index);

  protected abstract ClobSQLTypeHelper createClobHelper();

  protected abstract DateSQLTypeHelper createDateSQLTypeHelper();

  private SQLTypeHelper createNumericHelper(int index, String typeName, String name, ResultSetMetaData metaData) {
    int scale;
    try {
      scale = metaData.getScale(index);
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Unable to retrieve scale from ResultSetMetaData for type: '" + typeName
          + "', field: '" + name + "'", e);
    }
    return new NumericSQLTypeHelper(scale);
  }

  public void close() {
    if (isClosed) {
      return;
    }
    isClosed = true;
    // Deregistration happens before the result set is closed, so an exception from resultSet.close
    // leaves the iterator deregistered and marked closed, and the statement step below is then not
    // reached.
    SessionHolder.getSession().removeOpenedQueryIterator(this);
    try {
      resultSet.close();
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error closing result set for SQL " + getQueryText(), e);
    }
    if (statement != null) {
      // A statement that is not autoclosing stays open here; closeParentStatement closes it
      // regardless of that flag.
      if (statement.isAutoclosing()) {
        statement.close();
      }
    }
  }

  public boolean isClosed() {
    return isClosed;
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }

  public boolean hasNext() {
    if (precache) {
      boolean hasMore = (next != null);
      if (!hasMore) {
        close();
      }
      return hasMore;
    } else {
      boolean hasMore = (getPrecached() != null);
      if (!hasMore) {
        close();
      }
      return hasMore;
    }
  }

  private SQLResultRowImpl getPrecached() {
    if (next == null) {
      next = fetchNext();
      if (next == null) {
        close();
      }
    }
    return next;
  }

  public SQLResultRow next() {
    return nextRow();
  }

  /**
   * Advances the cursor under a profiling timer that is ended in finally even if next throws, and
   * returns null at end of data instead of throwing.
   */
  private SQLResultRowImpl fetchNext() {
    boolean hasNext = false;
    ProfilingLogger.ProfilingTimer timer = ProfilingLogger.logMethodStart(CACHE_NEXT_METHOD_DESCR, statement);
    try {
      hasNext = resultSet.next();
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error getting next result row from result set for SQL " + getQueryText(), e);
    } finally {
      ProfilingLogger.logMethodEnd(timer);
    }

    return hasNext ? createSQLResultRow() : null;
  }

  protected SQLResultRowImpl createSQLResultRow() {
    return new SQLResultRowImpl(getStatement(), getResultSet(), helpers);
  }

  public String getQueryText() {
    return "SQL: " + statement.getSQL();
  }

  public SQLResultRow nextRow() {
    // Trace with two rows: the constructor reads row 1; the first call returns row 1 and reads row
    // 2; the second returns row 2 and reads null; hasNext then sees null and closes. The
    // read-ahead runs before the empty check, so a call made when next is already null still
    // advances the cursor first.
    if (precache) {
      SQLResultRowImpl current = next;
      next = fetchNext();
      if (current == null) {
        throw new NoSuchElementException();
      }
      return current;
    } else {
      // Takes a row left by hasNext if there is one, otherwise fetches now. Past the last row
      // getPrecached returns null and closes, so this mode returns null instead of throwing
      // NoSuchElementException, and a later call fails with the already-closed error.
      SQLResultRowImpl current = next;
      next = null;
      if (current == null) {
        if (isClosed())
          throw new RuntimeException("Iterator is already closed");
        current = getPrecached();
        next = null;
      }
      return current;
    }
  }

  public void closeParentStatement() {
    statement.close();
  }
}
