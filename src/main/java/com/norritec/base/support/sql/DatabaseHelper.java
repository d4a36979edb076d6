package com.norritec.base.support.sql;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Timestamp;
import java.util.Calendar;

import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;

/**
 * What differs between the supported databases: the SQL text of the portable functions that
 * framework SQL writes as "@name(...)", the SQL error codes, and the handling of connections and
 * of a few binding types. One subclass serves each database; the session picks it from the
 * Hibernate dialect.
 *
 * The defaults here are standard SQL, or the Oracle form where standard SQL has none, so the Oracle
 * helper overrides least.
 */
public abstract class DatabaseHelper {

  private static final Logger logger = LoggerFactory.getLogger(DatabaseHelper.class);

  // ---------------------------------------------------------------------------------------------
  // Portable functions
  // ---------------------------------------------------------------------------------------------

  /**
   * Converts the argument to a character string.
   */
  public abstract String toCharacter(String argument);

  /**
   * Converts a date or date-time to a character string in the given (quoted) format.
   */
  public abstract String dateToCharacter(String argument, String format);

  /**
   * Converts the argument to a date.
   */
  public abstract String toDate(String argument);

  /**
   * Converts a character string in the given (quoted) format to a date.
   */
  public abstract String characterToDate(String argument, String format);

  /**
   * Converts the argument to a number.
   */
  public abstract String toNumber(String argument);

  /**
   * Rounds a date to the unit of the given (quoted) format.
   */
  public abstract String roundDate(String date, String format);

  /**
   * The current date and time of the database, as a date.
   */
  public abstract String currentDate();

  /**
   * The current date and time of the database, as a timestamp.
   */
  public abstract String currentTimestamp();

  /**
   * The name of a table with exactly one row, to select expressions from.
   */
  public abstract String sqlDummyTable();

  /**
   * The lowest value a character column sorts by: a blank.
   */
  public String lowValues() {
    return "' '";
  }

  /**
   * The highest single character value, for open-ended ranges on character columns.
   */
  public String highValues() {
    return "CHR(255)";
  }

  /**
   * The database host's timestamp with its time zone.
   */
  public String systemTimestampTz() {
    return "SYSTIMESTAMP";
  }

  /**
   * The timestamp with time zone of the database session.
   */
  public String sessionTimestampTz() {
    return "CURRENT_TIMESTAMP";
  }

  public String castAsVarChar(String argument, String size) {
    return "CAST(" + argument + " AS VARCHAR(" + size + "))";
  }

  /**
   * The operator that concatenates two strings.
   */
  public String concat() {
    return "||";
  }

  public String length(String argument) {
    return "LENGTH(" + argument + ")";
  }

  public String mod(String argument1, String argument2) {
    return "MOD(" + argument1 + "," + argument2 + ")";
  }

  /**
   * The substring of the given length starting at position start (1 is the first character).
   */
  public String substr(String string, String start, String length) {
    return "SUBSTR(" + string + "," + start + "," + length + ")";
  }

  /**
   * The rest of the string from position start.
   */
  public String substr(String string, String start) {
    return "SUBSTR(" + string + "," + start + ")";
  }

  public String trim(String argument) {
    return "TRIM(" + argument + ")";
  }

  /**
   * A condition that holds when the bound string is empty or all blanks.
   */
  public String bindStringIsBlank(String bindVariable) {
    return "(" + bindVariable + " IS NULL OR TRIM(" + bindVariable + ") IS NULL)";
  }

  /**
   * The value, or ifNull when the value is null.
   */
  public String valueOrIfNull(String value, String ifNull) {
    return "COALESCE(" + value + "," + ifNull + ")";
  }

  /**
   * A condition limiting the rows by their number. Only Oracle numbers the rows of a query this
   * way; the other helpers refuse it.
   */
  public String oraRowNumLessThan(String value) {
    throw LoggedException.raised(logger, "Limiting rows with @oraRowNumLessThan(" + value
        + ") is only supported on Oracle, not by " + getClass().getSimpleName());
  }

  /**
   * The fuzzy-match search term for the text index. Without a text index that supports fuzzy
   * matching, the term is searched as written.
   */
  public String fuzzy(String string) {
    return string;
  }

  public String fuzzy(String string, String score) {
    return fuzzy(string);
  }

  public String fuzzy(String string, String score, String numResult) {
    return fuzzy(string);
  }

  public String fuzzy(String string, String score, String numResult, String weight) {
    return fuzzy(string);
  }

  public String upper(String argument) {
    return "UPPER(" + argument + ")";
  }

  public String lower(String argument) {
    return "LOWER(" + argument + ")";
  }

  public String upperWithTrim(String argument) {
    return upper(argument);
  }

  public String lowerWithTrim(String argument) {
    return lower(argument);
  }

  /**
   * Rewrites the upper and lower case functions of the SQL where the request's language needs
   * linguistic rules. By default no language does, and the SQL is returned as given.
   */
  public String preProcessLinguisticDBFunctions(String sql) {
    return sql;
  }

  /**
   * Prepares the text of a new prepared statement, before its functions are replaced.
   */
  public String preprocessPreparedStatement(String sql) {
    return preProcessLinguisticDBFunctions(sql);
  }

  /**
   * The SQL text standing for a bound XML document.
   */
  public String getSQLXMLBind(String bindParameter) {
    return bindParameter;
  }

  // ---------------------------------------------------------------------------------------------
  // Optimizer hints: none unless the database supports them
  // ---------------------------------------------------------------------------------------------

  public String sqlHintFirstRows() {
    return "";
  }

  public String sqlHintOrdered() {
    return "";
  }

  public String sqlHintRule() {
    return "";
  }

  // ---------------------------------------------------------------------------------------------
  // Dates and times
  // ---------------------------------------------------------------------------------------------

  /**
   * A query returning the current timestamp of the database as its only column.
   */
  public String getDateSelectSQL() {
    return "SELECT " + currentTimestamp() + " FROM " + sqlDummyTable();
  }

  /**
   * The standard (non daylight-saving) date and time. Without a base time zone to convert from,
   * this is the database's own current time.
   */
  public DateTime getStandardDateTime(FrameworkSession session) {
    FrameworkPreparedStatement statement = (FrameworkPreparedStatement) session.createPreparedStatement(
        "SELECT " + currentTimestamp() + " AS STD_TIME FROM " + sqlDummyTable(), getClass().getName());
    statement.outsideSession();
    try {
      SQLResultRow row = statement.firstRow();
      return row.getDateTime("STD_TIME");
    } finally {
      statement.close();
    }
  }

  /**
   * Binds a timestamp, read in the calendar's time zone.
   */
  public void bindTimestamp(PreparedStatement statement, int index, Timestamp timestamp, Calendar calendar)
      throws SQLException {
    if (timestamp == null) {
      statement.setNull(index, java.sql.Types.TIMESTAMP);
      return;
    }
    statement.setTimestamp(index, timestamp, calendar);
  }

  /**
   * Binds a string compared with blank-padded CHAR semantics. Databases other than Oracle compare
   * CHAR values that way whatever the binding.
   */
  public void bindFixedCHARString(PreparedStatement statement, int index, String value) throws SQLException {
    statement.setString(index, value);
  }

  /**
   * Binds an XML document, or null.
   */
  public void bindXML(PreparedStatement statement, int index, Document document) throws SQLException {
    if (document == null) {
      statement.setNull(index, java.sql.Types.SQLXML);
      return;
    }
    SQLXML sqlXML = statement.getConnection().createSQLXML();
    DOMResult result = sqlXML.setResult(DOMResult.class);
    result.setNode(document);
    statement.setSQLXML(index, sqlXML);
  }

  /**
   * Reads an XML column as a document, or null.
   */
  public Document getXML(ResultSet resultSet, String column) throws SQLException {
    SQLXML sqlXML = resultSet.getSQLXML(column);
    if (sqlXML == null) {
      return null;
    }
    DOMSource domSource = sqlXML.getSource(DOMSource.class);
    return (Document) domSource.getNode();
  }

  // ---------------------------------------------------------------------------------------------
  // COBOL support
  // ---------------------------------------------------------------------------------------------

  /**
   * The one-letter database mode handed to COBOL programs.
   */
  public abstract String getCobolDBMode();

  /**
   * The database name that selects the lines of the COBOL SQL rewriting rules.
   */
  public abstract String cobolDbRegexName();

  // ---------------------------------------------------------------------------------------------
  // SQL error codes
  // ---------------------------------------------------------------------------------------------

  protected abstract boolean isSQLNoConnection(int originalSQLCode, String sqlState);

  protected abstract boolean isSQLMoreRows(int originalSQLCode, String sqlState);

  protected abstract boolean isSQLEndOfRows(int originalSQLCode, String sqlState);

  protected abstract boolean isSQLDuplicate(int originalSQLCode, String sqlState);

  protected abstract boolean isSQLDeadlock(int originalSQLCode, String sqlState);

  protected abstract boolean isSQLWarning(int originalSQLCode, String sqlState);

  /**
   * True if the error means the query ran longer than its time-out.
   */
  public abstract boolean isSQLQueryTimeout(int originalSQLCode, String sqlState);

  /**
   * True if the error means a row lock could not be had in time.
   */
  public abstract boolean isResourceBusyTimeout(int originalSQLCode, String sqlState);

  // ---------------------------------------------------------------------------------------------
  // Connections
  // ---------------------------------------------------------------------------------------------

  /**
   * Sets up a connection handed to a new session: names the module and the client in the
   * connection's client information, as far as the driver keeps it.
   */
  public void initializeConnectionForNewSession(Connection connection, RequestContext context) {
    String moduleName = (context == null) ? null : context.getVariable("programName");
    setModule(connection, moduleName == null ? "" : moduleName, null);
    if (context != null) {
      setClientInfo(connection, context.getUserId());
    }
  }

  /**
   * Clears what initializeConnectionForNewSession set, before the connection goes back to the
   * pool.
   */
  public void releaseConnection(Connection connection) {
    setModule(connection, "", null);
    setClientInfo(connection, null);
  }

  public void releaseSavePoint(Connection connection, Savepoint savepoint) throws SQLException {
    connection.releaseSavepoint(savepoint);
  }

  /**
   * Names the module (and action) the connection works for, in the standard ApplicationName
   * client property.
   */
  public void setModule(Connection connection, String moduleName, String actionName) {
    String name = (actionName == null || actionName.isEmpty()) ? moduleName : moduleName + " " + actionName;
    setClientProperty(connection, "ApplicationName", name);
  }

  /**
   * Records the client in the standard ClientUser client property.
   */
  public void setClientInfo(Connection connection, String clientInfo) {
    setClientProperty(connection, "ClientUser", clientInfo);
  }

  private void setClientProperty(Connection connection, String property, String value) {
    try {
      connection.setClientInfo(property, value);
    } catch (SQLClientInfoException e) {
      // A driver that does not keep the property only loses the label.
      logger.debug("Client property " + property + " not set: " + e.getMessage());
    }
  }
}
