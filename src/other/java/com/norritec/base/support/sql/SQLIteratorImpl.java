/*
 * Wraps a JDBC ResultSet as an iterator of rows that reads one row ahead. The constructor builds
 * one type helper per selected column from the result set metadata, caches the first row, and
 * registers itself with the current session as an open query iterator. Each nextRow hands out the
 * cached row and immediately reads the next one. hasNext only checks the cache and closes the
 * iterator once the cache is empty. close unregisters the iterator from the session and closes the
 * result set. Every row shares the same helpers map.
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

/**
 * 
 * a SQL iterator over some SQL prepared statement. This class does the work
 * of creating type helpers based on the meta data information in the SQL
 * result set. 
 * 
 */
public class SQLIteratorImpl implements SQLIterator {

  private static final Logger logger = 
    LoggerFactory.getLogger (SQLIteratorImpl.class);
  
  /**
   * Named after PreparedStatementImpl, not this class, so the profiling label reads as
   * PreparedStatementImpl.cacheNextFromResultSet().
   */
  private static final String CLASS_DESCR = 
    ClassUtils.getUnqualifiedName (PreparedStatementImpl.class);
  
  private static final String CACHE_NEXT_METHOD_DESCR = 
     CLASS_DESCR + ".cacheNextFromResultSet()";
  
  private ResultSet resultSet;
  private boolean isClosed;
  /**
   * Row read one step ahead; null means the result set has no more rows.
   */
  private SQLResultRowImpl next;
  private PreparedStatementImpl statement;
  
  /**
   * Keyed by column name in column order and handed to every row built from this result set.
   */
  private Map<String, SQLTypeHelper> helpers = 
    new LinkedHashMap<String, SQLTypeHelper> ();
  
  SQLIteratorImpl(PreparedStatementImpl theStatement, 
      ResultSet theResult) {
    resultSet = theResult;
    statement = theStatement;
    try {
      // Helpers must exist before the first row is read, because the row constructor iterates them
      // to copy values.
      initializeHelpers ();
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, 
          "Error initializing helpers from result set meta data for sql " +
          getQueryText(), e); 
    }
    cacheNextFromResultSet ();
    // Registration happens only after setup and the first read succeed, so a failure above leaves
    // nothing registered.
    SessionHolder.getSession().addOpenedQueryIterator(this);
  }
 
  private boolean isDB2Database(){
	  // Assumes the session is a FrameworkSession; any other session type fails this cast.
	  return ((FrameworkSession) SessionHolder.getSession()).isDB2();
  }
  
  private void initializeHelpers() throws SQLException {
    
    ResultSetMetaData metaData = resultSet.getMetaData();
    int max = metaData.getColumnCount();
    if (max == 0) {
      throw LoggedException.raised(logger, "There are no meta data columns for sql '" + 
          statement.getSQL() + "'");
    }
    // JDBC column indexes start at 1, so the loop runs from 1 to the column count.
    for (int i = 1; i <= max; i++) {
      int type = metaData.getColumnType(i);
      String name = metaData.getColumnName(i);
      String typeName = metaData.getColumnTypeName(i);
      if (StringUtilities.isBlankOrNull(name)) {
        throw LoggedException.raised (logger, "Encountered a null name for column " + 
            i +
            " in sql '" + statement.getSQL() + "'");
      }
      initializeHelper (i, type, typeName, name, metaData);
    }      
  }
    
  /**
   * for example, type java.sql.Types.TIMESTAMP, and typeName "DATETIME"
   * the type parameter is what we use. In both cases, conversion will occur.
   */
  private void initializeHelper (int index, int type, String typeName, 
      String name, ResultSetMetaData metaData) {
    // Helpers are keyed by name, so two selected columns with the same name (for example both ID)
    // would silently share one entry; this is rejected instead.
    if (helpers.containsKey (name)) {
      throw LoggedException.raised (logger, "Duplicate selected column '" + name +
          "' in sql " + getQueryText());
    }
    SQLTypeHelper helper = null;
    // Selection uses the JDBC type code; the type name is used only in messages and for the
    // numeric scale lookup.
    if (type == Types.CHAR || type == Types.VARCHAR || type == Types.NVARCHAR) {
      helper = new StringSQLTypeHelper ();
    } else if (type == Types.DATE || type == Types.TIMESTAMP) {
      helper = new DateSQLTypeHelper ();
    } else if (type == Types.INTEGER || type == Types.NUMERIC || type == Types.DECIMAL) {
      helper = createNumericHelper (index, typeName, name, metaData);
    } else if (type == Types.CLOB) {
      helper = new ClobSQLTypeHelper ();
    } else if (type == Types.LONGVARCHAR) {
       // LONGVARCHAR is read as a plain string on DB2 and as a CLOB on other databases.
       if (isDB2Database()) {
          helper = new StringSQLTypeHelper();
       } else {
    	  helper = new ClobSQLTypeHelper ();
       }
    } else if (XMLType.isSupportedType(type)) {
      helper = new XMLTypeSQLTypeHelper();
    } else {
      throw LoggedException.raised(logger,
          "Unhandled data type " + type + "(" + typeName + ") for result column " +
          name + " in sql " + getQueryText());
    }
    helpers.put (name, helper);

    helper.initialize (name, index);
  }
  
  private SQLTypeHelper createNumericHelper (int index, String typeName, 
      String fieldName, ResultSetMetaData metaData) {
    int scale;
    try {
      // INTEGER columns also come here, and their metadata scale is passed to the numeric helper.
      scale = metaData.getScale (index);
    } catch (SQLException e) {
      throw LoggedException.wrap (logger, "Unable to retrieve scale from ResultSetMetaData for type: '"
                  + typeName + "', field: '" + fieldName + "'", e);
    }
    return new NumericSQLTypeHelper (scale);
  }

  /**
   * @see com.norritec.base.api.sql.SQLIterator#close()
   */
  public void close() {
    if (isClosed) {
      return;
    }
    // The flag is set before unregistering and closing, so a second call returns early even if the
    // first call's close threw.
    isClosed = true;
    SessionHolder.getSession().removeOpenedQueryIterator(this);
    try {  
      resultSet.close ();
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, 
          "Error closing result set for SQL " + getQueryText(), e);
    }
  }

  /**
   * @see com.norritec.base.api.sql.SQLIterator#isClosed()
   */
  public boolean isClosed() {
    return isClosed;
  }
  
  /**
   * @see java.util.Iterator#remove()
   */
  public void remove() {
    throw new UnsupportedOperationException();
  }

  /**
   * @see java.util.Iterator#hasNext()
   */
  public boolean hasNext() {
    boolean hasMore = next != null;
    if (!hasMore) {
      // hasNext closes the iterator as a side effect once rows run out; later calls just return
      // false.
      close ();
    }
    return hasMore; 
  }

  /**
   * @see java.util.Iterator#next()
   */
  public SQLResultRow next() {
    return nextRow ();
  }
  
  private void cacheNextFromResultSet () {
    boolean hasNext = false;
    ProfilingLogger.ProfilingTimer timer = null;
    timer = ProfilingLogger.logMethodStart (CACHE_NEXT_METHOD_DESCR, statement);
    try {
      hasNext = resultSet.next();
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, 
          "Error getting next result row from result set for SQL " + getQueryText(), e);
    } finally {
      ProfilingLogger.logMethodEnd(timer);
    }
    // Copies the current row's values at once, before the cursor moves on the next read.
    next = hasNext ? new SQLResultRowImpl (statement, resultSet, helpers) : null;
  }

  /**
   * @see com.norritec.base.api.sql.SQLIterator#getQueryText()
   */
  public String getQueryText() {
    return "SQL: " + statement.getSQL();
  }

  /**
   * @see com.norritec.base.api.sql.SQLIterator#nextRow()
   */
  public SQLResultRow nextRow() {
    SQLResultRowImpl current = next;
    // The following row is read before the null check, so when no row is cached, resultSet.next()
    // is still called before NoSuchElementException is thrown.
    cacheNextFromResultSet();
    if (current == null) {
      throw new NoSuchElementException ();
    }
    return current;
  }
  
  /**
   * Close the statement that is backing this iterator.
   */
  public void closeParentStatement() {
    // Closes only the statement; the iterator's own state and the result set are left to close().
    statement.close();
  }
}
