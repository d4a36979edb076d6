/*
 * Supplies the Oracle dialect for the framework's database helper: Oracle SQL fragments for
 * conversions, hints, null handling and fuzzy-search strings, plus a classification of Oracle
 * error codes. It binds fixed CHAR strings, DATE values and XMLType documents, and reads XMLType
 * columns back. Each of these works directly on Oracle JDBC objects, or goes through the Hibernate
 * proxy handler when the statement or result set is wrapped. A new session's connection gets
 * binary NLS sorting and comparison, then, unless tagging is disabled by property, an audit
 * identifier, a module and action, and client info. releaseConnection clears the identifier and
 * client info and sets an idle module.
 */
package com.norritec.base.support.sql;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.XML;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.HibernateHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.DATE;
import oracle.sql.OPAQUE;
import oracle.xdb.XMLType;

import org.hibernate.engine.jdbc.internal.proxy.PreparedStatementProxyHandler;
import org.hibernate.engine.jdbc.internal.proxy.ResultSetProxyHandler;
import org.w3c.dom.Document;

/**
 * Oracle function replacement handler.
 */
public class OracleFunctionReplacer extends DatabaseHelper {

  /**
   * The three length constants cap the module, action and client-info values before they are sent.
   * Each is used as limit - 1 in a substring, so an over-long value keeps one character fewer than
   * the constant.
   */
  private static final Logger logger = LoggerFactory.getLogger(OracleFunctionReplacer.class);
  private static final String SYSTEM_AUDIT_USER = "F1SYSUSR";
  private static final String UNKNOWN_AUDIT_USER = "F1UNKNWN";
  private static final Integer ACTION_NAME_LENGTH = 32;
  private static final Integer MODULE_NAME_LENGTH = 48;
  private static final Integer CLIENT_INFO_LENGTH = 64;
  private static final String TUGBU_MODULE_NAME_DEFAULT = "TUGBU Module";
  private static final String TUGBU_MODULE_NAME_IDLE = "TUGBU Idle";
  /**
   * Property key read in initializeConnectionForNewSession. Only the exact lowercase text "true"
   * turns off the audit, module and client-info tagging.
   */
  private static final String DISABLE_DBTAGGING = "com.oracle.ouaf.system.database.disableTagging";

  @Override
  public String toCharacter(String argument) {

    return "TO_CHAR(" + argument + ")";
  }

  @Override
  public String dateToCharacter(String argument, String format) {

    return "TO_CHAR(" + argument + "," + format + ")";
  }

  @Override
  public String toDate(String argument) {

    return "TO_DATE(" + argument + ")";
  }

  @Override
  public String characterToDate(String argument, String format) {

    return "TO_DATE(" + argument + "," + format + ")";
  }

  @Override
  public String toNumber(String argument) {

    return "TO_NUMBER(" + argument + ")";
  }

  @Override
  public String sqlHintFirstRows() {

    return "/*+FIRST_ROWS*/";
  }

  @Override
  public String sqlHintOrdered() {

    return "/*+ORDERED*/";
  }

  @Override
  public String sqlHintRule() {

    return "/*+RULE*/";
  }

  @Override
  public String sqlDummyTable() {

    return "DUAL";
  }

  @Override
  public String roundDate(String date, String format) {

    return "ROUND(" + date + "," + format + ")";
  }

  @Override
  public String currentDate() {

    return "CAST(SYSTIMESTAMP AS DATE)";
  }

  @Override
  public String currentTimestamp() {

    return "CAST(SYSTIMESTAMP AS TIMESTAMP)";
  }

  @Override
  public DateTime getStandardDateTime(FrameworkSession session) {
    // Falls back to the superclass result when no installation time zone is set or it has no Java
    // time zone.
    TimeZone baseTimeZone = InstallationHelper.fetchTimeZone();
    if (baseTimeZone == null) {
      return super.getStandardDateTime(session);
    }
    java.util.TimeZone javaTimeZone = baseTimeZone.getJavaTimeZone();

    if (javaTimeZone == null) {
      return super.getStandardDateTime(session);
    }

    // The query reads sysdate as a time in the bound zone and converts it to Greenwich time.
    FrameworkPreparedStatement statement = (FrameworkPreparedStatement) session
        .createPreparedStatement("select cast(from_tz(CAST(sysdate AS TIMESTAMP),:baseTZ) "
            + "at time zone 'Greenwich' as TIMESTAMP) AS STD_TIME from @dummyTable()",
            getClass().getName());
    statement.outsideSession();
    // The zone ID comes from the installation zone. Only "Etc/UTC" is rewritten,
    // case-insensitively, to "UTC" before binding. Other IDs pass unchanged.
    String timeZone = baseTimeZone.getJavaTimeZone().getID();

    if (timeZone != null) {
      timeZone = timeZone.equalsIgnoreCase("Etc/UTC") ? "UTC" : timeZone;
    }
    statement.bindFixedCHARString("baseTZ", timeZone);
    SQLResultRow row = statement.firstRow();
    DateTime gmtDateTime = row.getDateTime("STD_TIME");
    statement.close();
    // getRawOffset is in milliseconds and ignores daylight saving, so the result is GMT shifted by
    // the standard offset. For example, a zone at +01:00 gives 3600000 ms, so 3600 seconds are
    // added to the GMT time.
    return gmtDateTime.addSeconds(javaTimeZone.getRawOffset() / 1000);
  }

  @Override
  public String getCobolDBMode() {

    return "O";
  }

  @Override
  public String valueOrIfNull(String value, String ifNull) {

    return "NVL(" + value + "," + ifNull + ")";
  }

  @Override
  public String oraRowNumLessThan(String value) {

    // For example, "11" yields "ROWNUM < 11", which limits the query to rows numbered 1 to 10.
    return "ROWNUM < " + value;
  }

  @Override
  public String fuzzy(String string) {

    // Builds an SQL string expression, not a call. For example, NAME gives 'fuzzy('||NAME||')',
    // which the database evaluates to text like fuzzy(<value of NAME>).
    return "'fuzzy('||" + string + "||')'";
  }

  @Override
  public String fuzzy(String string, String score) {

    // Each extra argument is joined with a literal comma. For example, NAME and 70 give
    // 'fuzzy('||NAME||','||70||')', which evaluates to fuzzy(<name>,70).
    return "'fuzzy('||" + string + "||','||" + score + "||')'";
  }

  @Override
  public String fuzzy(String string, String score, String numResult) {

    return "'fuzzy('||" + string + "||','||" + score + "||','||" + numResult + "||')'";
  }

  @Override
  public String fuzzy(String string, String score, String numResult, String weight) {

    return "'fuzzy('||" + string + "||','||" + score + "||','||" + numResult + "||','||" + weight
        + "||')'";
  }

  @Override
  protected boolean isSQLNoConnection(int originalSQLCode, String sqlState) {

    // Each is* method below matches raw Oracle codes only and ignores sqlState. Code 1 satisfies
    // both isSQLDuplicate and isSQLWarning.
    return (originalSQLCode == -1012) || (originalSQLCode == -3114) || (originalSQLCode == -28);
  }

  @Override
  protected boolean isSQLMoreRows(int originalSQLCode, String sqlState) {

    return originalSQLCode == -2112;
  }

  @Override
  protected boolean isSQLEndOfRows(int originalSQLCode, String sqlState) {

    return (originalSQLCode == 1403) || (originalSQLCode == 100);
  }

  @Override
  protected boolean isSQLDuplicate(int originalSQLCode, String sqlState) {

    return originalSQLCode == 1;
  }

  @Override
  protected boolean isSQLDeadlock(int originalSQLCode, String sqlState) {

    return originalSQLCode == -60;
  }

  @Override
  public boolean isSQLQueryTimeout(int originalSQLCode, String sqlState) {

    return originalSQLCode == 1013;
  }

  @Override
  protected boolean isSQLWarning(int originalSQLCode, String sqlState) {

    return originalSQLCode == 1;
  }

  @Override
  public boolean isResourceBusyTimeout(int originalSQLCode, String sqlState) {

    return originalSQLCode == 54;
  }

  @Override
  public void bindFixedCHARString(PreparedStatement statement, int index, String value)
      throws SQLException {

    // A plain Oracle statement is called directly. Anything else must be a Java dynamic proxy,
    // because Proxy.getInvocationHandler throws IllegalArgumentException for a non-proxy object.
    if (statement instanceof OraclePreparedStatement) {
      ((OraclePreparedStatement) statement).setFixedCHAR(index, value);
    } else {
      InvocationHandler handler = Proxy.getInvocationHandler(statement);

      if (handler instanceof PreparedStatementProxyHandler) {
        PreparedStatementProxyHandler proxy = (PreparedStatementProxyHandler) handler;
        Method method = null;

        try {
          // The Method is looked up on the Oracle interface so that the Hibernate handler, which
          // forwards calls to the wrapped statement, runs the Oracle-specific setter.
          method = OraclePreparedStatement.class
              .getMethod("setFixedCHAR", new Class[] { Integer.TYPE, String.class });
        } catch (NoSuchMethodException e) {
          throw LoggedException.wrap(logger, "No setFixedCHAR method", e);
        }

        try {
          proxy.invoke(statement, method, new Object[] { index, value });
        } catch (Throwable e) {
          throw LoggedException.wrap(logger,
              "Unexpected error invoking special oracle setFixedCHAR method", e);
        }
      } else {
        // Any proxy whose handler is not Hibernate's statement handler is rejected, because the
        // call cannot be forwarded.
        throw LoggedException.raised(logger,
            "Can't bind fixed char string due to unknown connection pool on statement " + statement
                + " of class " + statement.getClass().getName());
      }
    }
  }

  @Override
  public void bindTimestamp(PreparedStatement statement, int index, Timestamp timestamp,
      Calendar calendar) throws SQLException {

    // A null timestamp goes to the superclass binding. Only non-null values become an Oracle DATE,
    // built with the given calendar.
    if (timestamp == null)
      super.bindTimestamp(statement, index, null, calendar);
    else {
      DATE oracleDate = new DATE(timestamp, calendar);

      if (statement instanceof OraclePreparedStatement) {
        ((OraclePreparedStatement) statement).setDATE(index, oracleDate);
      } else {
        // Same unwrapping route as bindFixedCHARString, forwarding setDATE through the Hibernate
        // handler.
        InvocationHandler handler = Proxy.getInvocationHandler(statement);

        if (handler instanceof PreparedStatementProxyHandler) {
          PreparedStatementProxyHandler proxy = (PreparedStatementProxyHandler) handler;
          Method method = null;

          try {
            method = OraclePreparedStatement.class.getMethod("setDATE",
                new Class[] { Integer.TYPE, DATE.class });
          } catch (NoSuchMethodException e) {
            throw LoggedException.wrap(logger, "No setDATE method", e);
          }

          try {
            proxy.invoke(statement, method, new Object[] { index, oracleDate });
          } catch (Throwable e) {
            throw LoggedException.wrap(logger,
                "Unexpected error invoking special oracle setDATE method", e);
          }
        } else {
          throw LoggedException.raised(logger,
              "Can't bind special timestamp due to unknown connection pool on statement "
                  + statement + " of class " + statement.getClass().getName());
        }
      }
    }
  }

  /**
   * Create the XMLType from the XML String.
   * 
   * @param xml
   *          xml string
   * @return underlying XMLType
   * @throws SQLException
   */
  private XMLType createXMLType(String xml) throws SQLException {

    // The XMLType is built on the JDBC connection of the current FrameworkSession taken from
    // SessionHolder, so this needs such a session to be current on the calling thread.
    return XMLType.createXML(HibernateHelper.getConnection(
        ((FrameworkSession) SessionHolder.getSession()).getHibernateSession()), xml);
  }

  /**
   * Create the XMLType from the XML Document.
   * 
   * @param document
   *          xml document
   * @return underlying XMLType
   * @throws SQLException
   */
  private XMLType createXMLType(Document document) throws SQLException {

    // A null document yields a null XMLType, which bindXML then binds as the parameter value.
    if (null == document) {
      return null;
    }

    return createXMLType(XML.documentToString(document));
  }

  @Override
  public void bindXML(PreparedStatement statement, int index, Document document)
      throws SQLException {

    XMLType underlyingXmlType = createXMLType(document);

    // Direct Oracle statements bind the XMLType with setOPAQUE.
    if (statement instanceof OraclePreparedStatement) {
      ((OraclePreparedStatement) statement).setOPAQUE(index, underlyingXmlType);
    } else {
      InvocationHandler handler = Proxy.getInvocationHandler(statement);

      if (handler instanceof PreparedStatementProxyHandler) {
        PreparedStatementProxyHandler proxy = (PreparedStatementProxyHandler) handler;
        String methodName = null;
        Method method = null;
        Class<?>[] methodParameters = null;

        // The proxied route uses setObject(int, Object) looked up on the Oracle interface and
        // forwards the XMLType through the Hibernate handler.
        try {
          methodName = "setObject";
          methodParameters = new Class<?>[] { Integer.TYPE, Object.class };
          method = OraclePreparedStatement.class.getMethod(methodName, methodParameters);
        } catch (NoSuchMethodException e) {
          throw LoggedException.wrap(logger, "No " + methodName + " method", e);
        }

        try {
          proxy.invoke(statement, method, new Object[] { index, underlyingXmlType });
        } catch (Throwable e) {
          throw LoggedException.wrap(logger,
              "Unexpected error invoking special oracle " + methodName + " method", e);
        }
      } else {
        throw LoggedException.raised(logger,
            "Can't bind xml type due to unknown connection pool on statement " + statement
                + " of class " + statement.getClass().getName());
      }
    }
  }

  /**
   * Take the OPAQUE given and get the document from it.
   * 
   * @param opaque
   *          opaque with xmltype inside
   * @return document
   * @throws SQLException
   */
  private Document getXMLTypeDocument(OPAQUE opaque) throws SQLException {

    Document documentToReturn = null;
    XMLType underlyingXmlType = null;

    // A null OPAQUE, for example a NULL column, returns a null document without creating an
    // XMLType.
    if (null != opaque) {
      underlyingXmlType = XMLType.createXML(opaque);
    }

    if (null != underlyingXmlType) {
      documentToReturn = underlyingXmlType.getDocument();
      // The XMLType is closed once the DOM document has been taken from it, so only the document
      // outlives this call.
      underlyingXmlType.close();
    }

    return documentToReturn;
  }

  @Override
  public Document getXML(ResultSet resultSet, String column) throws SQLException {

    OPAQUE opaque = null;

    if (resultSet instanceof OracleResultSet) {
      // Reads the named column as OPAQUE and converts its XMLType to a document.
      opaque = ((OracleResultSet) resultSet).getOPAQUE(column);
      return getXMLTypeDocument(opaque);
    } else {
      InvocationHandler handler = Proxy.getInvocationHandler(resultSet);

      if (handler instanceof ResultSetProxyHandler) {
        ResultSetProxyHandler proxy = (ResultSetProxyHandler) handler;
        Method method = null;

        try {
          method = OracleResultSet.class.getMethod("getOPAQUE", new Class[] { String.class });
        } catch (NoSuchMethodException e) {
          throw LoggedException.wrap(logger, "No getOPAQUE method", e);
        }

        try {
          // The Hibernate result-set handler forwards getOPAQUE to the wrapped Oracle result set.
          // Its result is cast to OPAQUE.
          opaque = (OPAQUE) proxy.invoke(resultSet, method, new Object[] { column });
        } catch (Throwable e) {
          throw LoggedException.wrap(logger,
              "Unexpected error invoking special oracle getOPAQUE method", e);
        }

        return getXMLTypeDocument(opaque);
      } else {
        throw LoggedException.raised(logger,
            "Can't bind xml type due to unknown resultset " + resultSet + " of class "
                + resultSet.getClass().getName());
      }
    }
  }

  @Override
  public String cobolDbRegexName() {

    return "oracle";
  }

  /**
   * @See DatabaseHelper#initializeConnectionForNewSession
   */
  @Override
  public void initializeConnectionForNewSession(Connection connection, RequestContext context) {

    // NLS settings are applied before the property check, so they apply even when tagging is
    // disabled. A failure here is rethrown and stops the remaining steps.
    setNLSParameters(connection);

    String value = ApplicationProperties.getNullableProperty(DISABLE_DBTAGGING);
    // An absent property gives null, which does not equal "true", so tagging stays on by default.
    Boolean disableDatabaseTagLogging = "true".equals(value);

    if (disableDatabaseTagLogging) {
      return;
    }

    // The order is the audit identifier first, then module and action, then client info. Each step
    // throws on a database failure, which skips the steps after it.
    setDBAuditUser(connection, context);
    setConnectionName(connection, context);
    setUserInfo(connection, context);
  }

  private void setUserInfo(Connection connection, RequestContext context) {

    // The "clientInfo" request variable wins when it is non-blank. Otherwise the user tag is used.
    String localClientInfo = context.getVariable("clientInfo");

    if (StringUtilities.isBlankOrNull(localClientInfo)) {
      localClientInfo = context.getUserTag();
    }

    // With no value at all, set_client_info is not called, so whatever client info the connection
    // already had is left in place.
    if (null == localClientInfo) {
      return;
    }

    if (localClientInfo.length() > CLIENT_INFO_LENGTH.intValue()) {
      // For example, a 70-character value is cut to its first 63 characters.
      localClientInfo = localClientInfo.substring(0, CLIENT_INFO_LENGTH.intValue() - 1);
    }

    if (logger.isDebugEnabled()) {
      logger.debug("TUGBU - Set client info : " + localClientInfo);
    }

    setClientInfo(connection, localClientInfo);
  }

  private void setConnectionName(Connection connection, RequestContext context) {

    String moduleName = TUGBU_MODULE_NAME_DEFAULT;
    String serviceAction = "";

    // The precedence is the "programName" variable, then "TUGBU_INTERNAL_CONNECTION_NAME", then
    // the default module name. The context may be null here, in which case the default is used.
    if (context != null && context.getVariable("programName") != null)
      moduleName = context.getVariable("programName");
    else if (context != null && context.getVariable("TUGBU_INTERNAL_CONNECTION_NAME") != null) // For
                                                                                               // background
                                                                                               // process
                                                                                               // to
                                                                                               // TUGBU
                                                                                               // Internal
                                                                                               // Connection
                                                                                               // Name
      moduleName = context.getVariable("TUGBU_INTERNAL_CONNECTION_NAME");

    // For example, a 50-character program name becomes 47 characters.
    if (moduleName.length() > MODULE_NAME_LENGTH.intValue())
      moduleName = moduleName.substring(0, MODULE_NAME_LENGTH.intValue() - 1);

    // The action stays empty unless the context supplies one. Over-long actions keep 31
    // characters.
    if (context != null && context.getVariable("action") != null) {
      serviceAction = context.getVariable("action");

      if (serviceAction.length() > ACTION_NAME_LENGTH.intValue())
        serviceAction = serviceAction.substring(0, ACTION_NAME_LENGTH.intValue() - 1);
    }

    if (logger.isDebugEnabled()) {
      logger.debug("TUGBU - Set module: " + moduleName);
      logger.debug("TUGBU - Set action: " + serviceAction);
    }

    setModule(connection, moduleName, serviceAction);
  }

  private void setConnectionName(Connection conn, String moduleName) {

    PreparedStatement stmnt = null;

    try {
      String sql = "{ call dbms_application_info.set_module(?, NULL) }";
      stmnt = conn.prepareCall(sql);
      stmnt.setString(1, moduleName);

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Setting Client Identifier to '" + moduleName + "' via " + sql);
      }

      stmnt.execute();
    } catch (Exception e) {
      throw LoggedException.wrap(
          "Unexpected exception while setting module name to '" + moduleName + "'", e);
    } finally {
      if (stmnt != null) {
        try {
          stmnt.close();
        } catch (SQLException e) {
          // only log if we could not close the
          // statement
          logger.error("Unexpected SQLException while closing SQL statement");
        }
      }
    }
  }

  private void clearConnectionName(Connection conn) {

    if (logger.isDebugEnabled()) {
      logger.debug("TUGBU - Release Connection");
    }

    // The idle module is set with a null action, and client info is bound as null. Both calls
    // throw if the database call fails.
    setModule(conn, TUGBU_MODULE_NAME_IDLE, null);
    setClientInfo(conn, null);

  }

  private void setNLSParameters(Connection connection) {

    Statement stmnt = null;

    try {
      // Makes sorting and comparison in this database session binary for queries run on the
      // connection.
      String sql = "alter session set NLS_SORT=BINARY  NLS_COMP=BINARY";
      stmnt = connection.createStatement();
      stmnt.executeUpdate(sql);

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Setting NLS_SORT and NLS_COMP");
      }
    } catch (Exception e) {
      // Failures are wrapped and rethrown. A failure to close the statement is only logged.
      throw LoggedException.wrap("Unexpected exception while setting NLS_SORT and NLS_COMP", e);
    } finally {
      if (stmnt != null) {
        try {
          stmnt.close();
        } catch (SQLException e) {
          // only log if we could not close the
          // statement
          logger.error("Unexpected SQLException while closing SQL statement");
        }
      }
    }
  }

  /**
   * @See DatabaseHelper#releaseSavePoint
   */
  @Override
  public void releaseSavePoint(Connection connection, Savepoint savepoint) throws SQLException {

    // doesn't need to release beforehand.
  }

  /**
   * A non-blank user ID always becomes the client identifier, even for a system user, which is
   * only logged as a warning. Without one, the system flag chooses between the two fixed audit
   * names.
   */
  private void setDBAuditUser(final Connection conn, final RequestContext context) {
    String userId = context.getUserId();

    // if we have a userid, use that no matter what
    if (StringUtilities.notEmptyOrBlank(userId)) {
      this.setClientIdentifier(conn, userId);

      // log a warning on that situation happening
      if (context.isSystemUser()) {
        logger.warn("Request context is set for system user, but a user id has been provided: '"
            + userId + "'");
      }
    } else {
      // if we don't have a userid, we need to check the isSystemUser flag
      if (context.isSystemUser()) {
        this.setClientIdentifier(conn, SYSTEM_AUDIT_USER);
      } else {
        this.setClientIdentifier(conn, UNKNOWN_AUDIT_USER);
      }
    }
  }

  /**
   * @See DatabaseHelper#releaseConnection
   */
  @Override
  public void releaseConnection(Connection conn) {

    // The identifier is cleared first. clearDBAuditUser only logs SQL errors, so
    // clearConnectionName still runs after such an error, but its own failures are thrown.
    clearDBAuditUser(conn);
    clearConnectionName(conn);

  }

  private void clearDBAuditUser(final Connection conn) {

    PreparedStatement stmnt = null;

    try {
      // Binding NULL to SET_IDENTIFIER removes the identifier that setClientIdentifier placed on
      // the database session.
      String sql = "begin DBMS_SESSION.SET_IDENTIFIER (NULL); end;";
      stmnt = conn.prepareStatement(sql);

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Clearing Client Identifier via " + sql);
      }

      stmnt.execute();
    } catch (SQLException e) {
      logger.error("Unexpected SQLException while clearing db context user", e);
    } finally {
      if (stmnt != null) {
        try {
          stmnt.close();
        } catch (SQLException e) {
          // only log if we could not close the
          // statement
          logger.error("Unexpected SQLException while closing SQL statement", e);
        }
      }
    }
  }

  private void setClientIdentifier(final Connection conn, final String userId) {
    PreparedStatement stmnt = null;

    try {
      // DBMS_SESSION.SET_IDENTIFIER sets the client identifier of the current database session,
      // which stays on this connection until it is cleared in releaseConnection.
      String sql = "begin DBMS_SESSION.SET_IDENTIFIER (?); end;";
      stmnt = conn.prepareStatement(sql);
      stmnt.setString(1, userId);

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Setting Client Identifier to '" + userId + "' via " + sql);
      }

      stmnt.execute();
    } catch (Exception e) {
      throw LoggedException.wrap(
          "Unexpected exception while setting db context user to '" + userId + "'", e);
    } finally {
      if (stmnt != null) {
        try {
          stmnt.close();
        } catch (SQLException e) {
          // only log if we could not close the
          // statement
          logger.error("Unexpected SQLException while closing SQL statement");
        }
      }
    }
  }

  /**
   * Get the Oracle statement out of a JDBC PreparedStatement proxy
   * 
   * @param statement
   *          JDBC PreparedStatement proxy
   * @return Oracle implementation of PreparedStatement
   */
  public OraclePreparedStatement getOracleStatement(PreparedStatement statement) {

    // An unwrapped Oracle statement is returned as is. Otherwise the wrapped statement is read
    // reflectively from a field named "inner".
    if (statement instanceof OraclePreparedStatement)
      return (OraclePreparedStatement) statement;

    try {
      // getDeclaredField looks only at the statement's own class, not its superclasses. The
      // field's value must be an Oracle statement, or the cast throws ClassCastException.
      Field innerField = statement.getClass().getDeclaredField("inner");
      innerField.setAccessible(true);
      return (OraclePreparedStatement) innerField.get(statement);
    } catch (NoSuchFieldException e) {
      throw LoggedException.wrap(logger,
          "Could not find the field named 'inner' for the prepared statement.", e);
    } catch (SecurityException e) {
      throw LoggedException.wrap(logger,
          "Security problem while accessing fields of the prepared statement.", e);
    } catch (IllegalAccessException e) {
      throw LoggedException.wrap(logger, "Could not access the private field" + "'inner'.", e);
    }
  }

  @Override
  public void setModule(Connection connection, String moduleName, String actionName) {

    PreparedStatement stmnt = null;

    try {
      // dbms_application_info.set_module records the module and action on the database session. A
      // null action is bound as SQL NULL.
      String sql = "{ call dbms_application_info.set_module(?, ?) }";
      stmnt = connection.prepareCall(sql);
      stmnt.setString(1, moduleName);
      stmnt.setString(2, actionName);

      stmnt.execute();
    } catch (Exception e) {
      // All failures, including ones from prepareCall, are wrapped and rethrown. Only close
      // failures are swallowed after logging.
      throw LoggedException.wrap("Unexpected exception while setting module name '" + moduleName
          + "' action '" + actionName + "'", e);
    } finally {
      if (stmnt != null) {
        try {
          stmnt.close();
        } catch (SQLException e) {
          // only log if we could not close the
          // statement
          logger.error("Unexpected SQLException while closing SQL statement");
        }
      }
    }

  }

  @Override
  public void setClientInfo(Connection connection, String clientInfo) {

    PreparedStatement stmnt = null;

    try {
      // dbms_application_info.set_client_info stores the text on the database session. A null
      // value, as passed by clearConnectionName, is bound as SQL NULL.
      String sql = "{ call dbms_application_info.set_client_info(?) }";
      stmnt = connection.prepareCall(sql);
      stmnt.setString(1, clientInfo);

      stmnt.execute();
    } catch (Exception e) {
      throw LoggedException.wrap("Unexpected exception while setting client info '" + clientInfo
          + "'", e);
    } finally {
      if (stmnt != null) {
        try {
          stmnt.close();
        } catch (SQLException e) {
          // only log if we could not close the
          // statement
          logger.error("Unexpected SQLException while closing SQL statement");
        }
      }
    }

  }
}
