package com.norritec.base.support.sql;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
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
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.dom.DOMSource;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.DATE;
import oracle.xdb.XMLType;

import org.w3c.dom.Document;

import weblogic.diagnostics.context.DiagnosticContextHelper;

public class OracleFunctionReplacer extends DatabaseHelper {
    
	
	/**
     * Instance of logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(OracleFunctionReplacer.class);

	/**
	 * <pre>
	 * NLS_SORT mapping for Linguistic Sorting
	 */
	
	private static final Map<String, String> LINGUISTIC_NLS_SORT_MAP = new HashMap<String, String>();
	static {
		// Only request language codes listed here trigger linguistic functions. The value is the
		// NLS_SORT name placed in NLS_UPPER and NLS_LOWER.
		LINGUISTIC_NLS_SORT_MAP.put("TUR", "XTURKISH");
	}


	/**
	 * <pre>
	 * Regular expression patterns for Linguistic Sorting
	 * </pre>
	 */
	private static final List<Pattern> LINGUISTIC_SORTING_FUNC = new ArrayList<Pattern>();
	static {
		LINGUISTIC_SORTING_FUNC.add(Pattern.compile("UPPER\\(", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL));
		LINGUISTIC_SORTING_FUNC.add(Pattern.compile("LOWER\\(", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL));
	}

	/**
	 * <pre>
	 * Regular expression patterns FOR Linguistic Sorting TUGBU insert statement
	 * </pre>
	 */
	private static final Pattern insertPattern = Pattern.compile("^\\s*INSERT\\s+", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

	/**
	 * <pre>
	 * Regular expression patterns  Linguistic Sorting TUGBU update statement
	 * </pre>
	 */
	private static final Pattern updatePattern = Pattern.compile("^\\s*UPDATE\\s+", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

	/**
	 * <pre>
	 * for Linguistic Sorting TUGBU
	 */
	private static final String UPPER_FUNCTION = "upper";

	private static final String LOWER_FUNCTION = "lower";

	private static final String LINGUISTIC_FUNCTION_WITH_TRIM = "WithTrim";
    
    
    
	private static final String SYSTEM_AUDIT_USER = "F1SYSUSR";
    private static final String UNKNOWN_AUDIT_USER = "F1UNKNWN";
    
    /**
     * Truncation against these limits keeps one character fewer than the limit.
     */
    private static final Integer ACTION_NAME_LENGTH = 32;
    private static final Integer MODULE_NAME_LENGTH = 48;
    private static final Integer CLIENT_INFO_LENGTH = 64;
    
    
    
    private static final String TUGBU_MODULE_NAME_DEFAULT = "TUGBU Module";
    private static final String TUGBU_MODULE_NAME_IDLE = "TUGBU Idle";
    
    /**
     * Oracle to_char function.
     */
    @Override
    public String toCharacter(String argument) {
        return "TO_CHAR(" + argument + ")";
    }
    
    /**
     * Datetime to character.  
     */
    @Override
    public String dateToCharacter (String argument, String format) {
      return "TO_CHAR(" + argument + "," + format + ")";
    }
    
    /**
     * Oracle to_date function.
     */
    @Override
    public String toDate(String argument) {
        return "TO_DATE(" + argument + ")";
    }
    
    /**
     * Character to date.  
     */
    @Override
    public String characterToDate (String argument, String format) {
      return "TO_DATE(" + argument + "," + format + ")";
    }
    

    
    /**
     * Oracle to_number function.
     */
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
        
    /**
     * Oracle date rounding.  
     */
    @Override
    public String roundDate (String date, String format) {
      return "ROUND(" + date + "," + format + ")";
    }
    

    @Override
    public String preProcessLinguisticDBFunctions(String inputSql) {
        // Rewriting happens only when the request language has an entry in
        // LINGUISTIC_NLS_SORT_MAP. With no session the code is null and the SQL is returned
        // unchanged.
        String languageCode = getLanguageCode();
        String NLSSORT = languageCode == null ? null : LINGUISTIC_NLS_SORT_MAP.get(languageCode);
        if (NLSSORT == null) {
            return inputSql;
        }

        // Check if the sql has our functions.
        // We don't want to create a new object using StringBuffer if there is no upper/lower SQL function
        String sql = inputSql;
        boolean matchFound = false;
        for (Pattern pattern : LINGUISTIC_SORTING_FUNC) {
            if (pattern.matcher(sql).find()) {
                matchFound = true;
                break;
            }
        }

        if (!matchFound) {
            return inputSql;
        }

        // Insert and update statements get the plain @upper( or @lower( marker; all other
        // statements get the WithTrim variant. Because the pattern uses MULTILINE, a line starting
        // with INSERT or UPDATE anywhere in the text counts, not only the first line.
        if (isInsertSql(sql) || isUpdateSql(sql)) {
            sql = replaceUpdateFunction(sql, false);
        } else {
            // Example with language TUR: "select x from t where Upper(name) = :n" becomes "select
            // x from t where @upperWithTrim(name) = :n". Matching ignores case, but the marker is
            // always lowercase.
            sql = replaceUpdateFunction(sql, true);
        }

        return sql;
    }

    private String replaceUpdateFunction(String sql, boolean isTrim) {
        for (Pattern pattern : LINGUISTIC_SORTING_FUNC) {
            // for each function in this pattern for finding and replacing upper/lower functions
            Matcher matcher = pattern.matcher(sql);
            StringBuffer buf = new StringBuffer();

            while (matcher.find()) {
                // Pattern.toString returns the source regex, so only a pattern whose source starts
                // with "UPPER" maps to upper; any other pattern added to the list is rewritten as
                // lower.
                String patternString = pattern.toString();
                // Only the upper and lower patterns are processed
                String functionName = patternString.startsWith("UPPER") ? UPPER_FUNCTION : LOWER_FUNCTION;

                if (isTrim) {
                    functionName +=  LINGUISTIC_FUNCTION_WITH_TRIM;
                }
                // The reserved character '@' marks the upper/lower function in the form of '@some(',
                // to be replaced with linguistic db functions later
                
                matcher.appendReplacement(buf, "@" + functionName + "(");
            }
            matcher.appendTail(buf);

            sql = buf.toString();
            
        }
        
        return sql;
    }

    
    private static boolean isInsertSql(String sql) {
        boolean isInsert = false;
        Matcher matcher = insertPattern.matcher(sql);

        if (matcher.find()) {
            isInsert = true;
        }
        return isInsert;
    }
    
    private static boolean isUpdateSql(String sql) {
        boolean isUpdate = false;
        Matcher matcher = updatePattern.matcher(sql);

        if (matcher.find()) {
            isUpdate = true;
        }
        return isUpdate;
    }    
    
    @Override
    public String upper(String argument) {
        String languageCode = getLanguageCode();
        String NLSSORT = languageCode == null ? null : LINGUISTIC_NLS_SORT_MAP.get(languageCode);
        if (NLSSORT != null) {
            // NLS_UPPER with an explicit NLS_SORT applies language-specific case rules while the
            // session itself stays BINARY (see setNLSParameters).
            return "NLS_UPPER(" + argument + " ,'NLS_SORT=" + NLSSORT + "')";
        }
        return "UPPER(" + argument + ")"; 
    }
    
    @Override
    public String lower(String argument) {
        String languageCode = getLanguageCode();
        String NLSSORT = languageCode == null ? null : LINGUISTIC_NLS_SORT_MAP.get(languageCode);
        if (NLSSORT != null) {
            return "NLS_LOWER(" + argument + " ,'NLS_SORT=" + NLSSORT + "')";
        }
        return "LOWER(" + argument + ")"; 
    }

    @Override
    public String upperWithTrim(String argument) {
        String languageCode = getLanguageCode();
        String NLSSORT = languageCode == null ? null : LINGUISTIC_NLS_SORT_MAP.get(languageCode);
        if (NLSSORT != null) {
            // In Oracle, TRIM of an all-blank value yields NULL, so NVL falls back to the
            // untrimmed argument. The argument text appears twice in the generated SQL.
            return "NLS_UPPER(NVL(TRIM(" + argument + ")," + argument + "),'NLS_SORT=" + NLSSORT + "')";
        }
        // Without a linguistic sort no trimming is applied, and the result is the same as upper().
        return "UPPER(" + argument + ")"; 
    }

    @Override
    public String lowerWithTrim(String argument) {
        String languageCode = getLanguageCode();
        String NLSSORT = languageCode == null ? null : LINGUISTIC_NLS_SORT_MAP.get(languageCode);
        if (NLSSORT != null) {
            return "NLS_LOWER(NVL(TRIM(" + argument + ")," + argument + "),'NLS_SORT=" + NLSSORT + "')";
        }
        return "LOWER(" + argument + ")"; 
    }



	@Override
	public String currentDate() {
		// CURRENT_TIMESTAMP follows the session time zone and SYSTIMESTAMP the database host
		// clock. The choice follows isDBSessionAltered on the current context.
		if (ContextHolder.getContext().isDBSessionAltered()) {
			return "CAST(CURRENT_TIMESTAMP AS DATE)";
		}
		return "CAST(SYSTIMESTAMP AS DATE)";
	}

	@Override
	public String currentTimestamp() {
		if (ContextHolder.getContext().isDBSessionAltered()) {
			return "CAST(CURRENT_TIMESTAMP AS TIMESTAMP)";
		}
		return "CAST(SYSTIMESTAMP AS TIMESTAMP)";
	}

	@Override
	public DateTime getStandardDateTime(FrameworkSession session) {
		// Determine the time zone of this database instance based on installation options and note difference
		// between this time zone and the standard time zone (GMT)
		TimeZone baseTimeZone = InstallationHelper.fetchTimeZone();
		if (baseTimeZone == null) {
			return super.getStandardDateTime(session);
		}
		java.util.TimeZone javaTimeZone = baseTimeZone.getJavaTimeZone();
		if (javaTimeZone == null) {
			return super.getStandardDateTime(session);
		}
		String sql = null;
		if (ContextHolder.getContext().isDBSessionAltered()) {
			// Both queries read a local database clock, attach the base zone with FROM_TZ and
			// convert to GMT. The altered-session branch reads CURRENT_DATE, which follows the
			// session time zone. The other branch reads SYSDATE, which follows the database host.
			sql = "select cast(from_tz(CAST(CURRENT_DATE AS TIMESTAMP),:baseTZ) at time zone 'Greenwich' as TIMESTAMP) AS STD_TIME from @dummyTable()";
		} else {
			sql = "select cast(from_tz(CAST(sysdate AS TIMESTAMP),:baseTZ) at time zone 'Greenwich' as TIMESTAMP) AS STD_TIME from @dummyTable()";
		}
		FrameworkPreparedStatement statement = (FrameworkPreparedStatement) session.createPreparedStatement(sql, this
				.getClass().getName());
		statement.outsideSession();
		String timeZone = baseTimeZone.getJavaTimeZone().getID();
		if (timeZone != null) {
			// Pass Etc/UTC to the database as UTC
			timeZone = timeZone.equalsIgnoreCase("Etc/UTC") ? "UTC" : timeZone;
		}
		statement.bindFixedCHARString("baseTZ", timeZone);
		SQLResultRow row = statement.firstRow();
		// Example: a base zone with raw offset +3,600,000 ms and a GMT result of 12:00 gives
		// 13:00. Daylight saving is never added, so in summer the result differs from local
		// wall-clock time by the DST shift.
		DateTime gmtDateTime = row.getDateTime("STD_TIME");
		statement.close();
		// Add the raw offset of the base time zone in seconds, without daylight savings
		return gmtDateTime.addSeconds(javaTimeZone.getRawOffset() / 1000);
	}

	@Override
	public String getCobolDBMode() {
		return "O";
	}
	
	/**
	 * Oracle NVL (value of null)
	 */
	@Override
	public String valueOrIfNull(String value, String ifNull) { 
		return "NVL(" + value + "," + ifNull + ")";
	}
	
	@Override
	public String oraRowNumLessThan(String value) { 
		return "ROWNUM < " + value;
	}

	@Override
	public String fuzzy(String string) {
		return "'fuzzy('||" + string + "||')'";
	}

	@Override
	public String fuzzy(String string, String score) {
		return "'fuzzy('||" + string + "||','||" + score + "||')'";
	}

	@Override
	public String fuzzy(String string, String score, String numResult) {
		return "'fuzzy('||" + string + "||','||" + score + "||','||" + numResult + "||')'";
	}

	@Override
	public String fuzzy(String string, String score, String numResult, String weight) {
		return "'fuzzy('||" + string + "||','||" + score + "||','||" + numResult + "||','||"
				+ weight + "||')'";
	}

	/**
	 * Codes are compared with the sign written here: some checks use negative values and others
	 * positive, and nothing in these methods normalises the sign.
	 */
	@Override
	protected boolean isSQLNoConnection(int originalSQLCode, String sqlState) {
		// ORA-01012: not logged on
		// ORA-03114: not connected to ORACLE
		// ORA-00028: your session has been killed
		return originalSQLCode == -1012 || originalSQLCode == -3114 || originalSQLCode == -28;
	}

	@Override
	protected boolean isSQLMoreRows(int originalSQLCode, String sqlState) {
		// ORA-02112: cursor has more rows
		return originalSQLCode == -2112;
	}

	/**
	 * 1403 is the Oracle no-data code and 100 the ANSI one; both count as end of rows.
	 */
	@Override
	protected boolean isSQLEndOfRows(int originalSQLCode, String sqlState) {
		// ORA-01403: no data found
		return originalSQLCode == 1403 || originalSQLCode == 100;

	}

	@Override
	protected boolean isSQLDuplicate(int originalSQLCode, String sqlState) {
		// ORA-00001: Unique constraint violated
		return originalSQLCode == 1;
	}

	@Override
	protected boolean isSQLDeadlock(int originalSQLCode, String sqlState) {
		// ORA-00060: Deadlock detected
		return originalSQLCode == -60;
	}

	@Override
	public boolean isSQLQueryTimeout(int originalSQLCode, String sqlState) {
		// ORA-1013: user requested cancel of current operation
		return originalSQLCode == 1013;
	}
	
	@Override
	protected boolean isSQLWarning(int originalSQLCode, String sqlState) {
		// ORA-00001: Unique constraint violated
		return originalSQLCode == 1;
	}
	
	@Override
	public boolean isResourceBusyTimeout(int originalSQLCode, String sqlState) {
		// ORA-00054: Resource Busy and Acquire with NOWAIT specified
		return originalSQLCode == 54;
	}
    
	/**
	 * Override method in Database helper to bind the value as a fixed CHAR parameter.
	 * 
	 * When the statement is not an Oracle statement itself, the invocation handler of the proxy
	 * statement is used in order to call the oracle specific method on the proxy.
	 */
	@Override
	public void bindFixedCHARString(PreparedStatement statement, int index, String value) throws SQLException {
		// setFixedCHAR binds with blank-padded CHAR semantics, so a value compared with a CHAR
		// column matches despite trailing spaces.
		if (statement instanceof OraclePreparedStatement) {
			((OraclePreparedStatement) statement).setFixedCHAR(index, value);
			return;
		}
		 
		// A plain statement of another driver (H2 in Oracle mode) takes the standard binding.
		if (!Proxy.isProxyClass(statement.getClass())) {
			super.bindFixedCHARString(statement, index, value);
			return;
		}
		InvocationHandler handler = Proxy.getInvocationHandler(statement);
		if (handler instanceof InvocationHandler) {
			InvocationHandler proxy = handler;
			Method method = null;
			try {
				method = OraclePreparedStatement.class.getMethod("setFixedCHAR", new Class[] { int.class, String.class });
			} catch (NoSuchMethodException e) {
				throw LoggedException.wrap(logger, "No setFixedCHAR method", e);
			}
			try {
				proxy.invoke(statement, method, new Object[] { Integer.valueOf(index), value });
			} catch (Throwable e) {
				throw LoggedException.wrap(logger, "Unexpected error invoking special oracle setFixedCHAR method", e);
			}
		} else {
			throw LoggedException.raised(logger, "Can't bind fixed char string due to unknown connection pool on statement " + statement + " of class " + statement.getClass().getName());
		}
	}
    
	@Override
	public void bindTimestamp(PreparedStatement statement, int index, Timestamp timestamp, Calendar calendar) throws SQLException {
		// A null timestamp goes to the base class, since no DATE can be built from it.
		if (timestamp == null) {
			super.bindTimestamp(statement, index, null, calendar);
			return;
		}
		// Oracle DATE holds whole seconds only, so the fractional seconds of the timestamp are
		// dropped. The calendar supplies the time zone for the conversion.
		DATE oracleDate = new DATE(timestamp, calendar);
		if (statement instanceof OraclePreparedStatement) {
			((OraclePreparedStatement) statement).setDATE(index, oracleDate);
			return;
		}
		// A plain statement of another driver (H2 in Oracle mode) takes the standard binding.
		if (!Proxy.isProxyClass(statement.getClass())) {
			super.bindTimestamp(statement, index, timestamp, calendar);
			return;
		}

		InvocationHandler handler = Proxy.getInvocationHandler(statement);
		if (handler instanceof InvocationHandler) {
			InvocationHandler proxy = handler;
			Method method = null;
			try {
				method = OraclePreparedStatement.class.getMethod("setDATE", new Class[] { int.class, DATE.class });
			} catch (NoSuchMethodException e) {
				throw LoggedException.wrap(logger, "No setDATE method", e);
			}
			try {
				proxy.invoke(statement, method, new Object[] { Integer.valueOf(index), oracleDate });
			} catch (Throwable e) {
				throw LoggedException.wrap(logger, "Unexpected error invoking special oracle setDATE method", e);
			}
		} else {
			throw LoggedException.raised(logger, "Can't bind special timestamp due to unknown connection pool on statement " + statement + " of class " + statement.getClass().getName());
		}
	}

	  @Override
	  public void bindXML(PreparedStatement statement, int index,
	       Document document) throws SQLException
	  {
	    // Convert the Document to an OPAQUE variable. This is done via the Oracle JDBC XMLType
	    // extension.
	    XMLType underlyingXmlType = null;
	    // The XMLType is created on the current session's connection, not the statement's, so a
	    // session must be held on this thread. A null document binds null.
	    if (null != document)
	    {
	      // Create an XMLType instance.
	      underlyingXmlType = XMLType.createXML(((FrameworkSession) SessionHolder.getSession()).getConnection(), document);
	    }

	    // Can just tell the prepared statement to set the object - it has the type information.
	    statement.setSQLXML(index, underlyingXmlType);
	  }

	  @Override
	  public Document getXML(ResultSet resultSet, String column)
	      throws SQLException
	  {
	    // Read the column as SQLXML and take the DOM node from its DOMSource.
	    Document documentToReturn = null;
	    SQLXML sqlXML = resultSet.getSQLXML(column);
	    // A null column value returns null.
	    if (null != sqlXML)
	    {
	      DOMSource domSource = sqlXML.getSource(DOMSource.class);
	      documentToReturn = (Document) domSource.getNode();
	    }
	    return documentToReturn;
	  }
	  
	  
	@Override
	public String cobolDbRegexName() {
		return "oracle";
	}
	/**
	 * Sets the NLS parameters, optionally the diagnostic ECID and, unless tagging is disabled,
	 * the audit user, module/action and client info on the new session.
	 */
	@Override
    public void initializeConnectionForNewSession(Connection connection, RequestContext context) {
		
		
		setNLSParameters(connection);
		
		// Boolean.valueOf ignores case and yields false for a missing property, so diagnostics are
		// off unless set.
		Boolean enableDiagnostics = Boolean.valueOf(ApplicationProperties.getNullableProperty("ouaf.weblogic.enableDiagnostics"));
		if(enableDiagnostics){
		  setDiagnosticColumnParamaters(connection);
		}
		
		String value=ApplicationProperties.getNullableProperty("com.oracle.ouaf.system.database.disableTagging");
		// Unlike the diagnostics flag, only the exact lowercase "true" disables tagging; "TRUE"
		// leaves it on. NLS parameters and the ECID are set before this check, so they apply even
		// when tagging is off.
		Boolean disableDatabaseTagLogging = "true".equals(value);
		if(disableDatabaseTagLogging){
			return;
		}
		else {
			
		// The audit user and client info steps dereference context, so context must be non-null
		// whenever tagging is enabled.
		setDBAuditUser(connection,context);
    	setConnectionName(connection, context);
    	setUserInfo(connection,context);

		}
	}

	private void setDiagnosticColumnParamaters(Connection connection) {
		
		String weblogicEcid = DiagnosticContextHelper.getContextId();
		
		try {
			connection.setClientInfo("OCSID.ECID", weblogicEcid);
			if (logger.isDebugEnabled())
				logger.debug("ECID Value  : "+weblogicEcid);
		}
		catch (Exception e) {
			throw LoggedException.wrap(logger, "Exception while setting the ECID value to " + weblogicEcid, e);
		}
		
	}


	private void setUserInfo(Connection connection, RequestContext context) {
		
		String localClientInfo = context.getVariable("clientInfo");
		
		// Fall back to the user tag when no client info variable is set
		if (StringUtilities.isBlankOrNull(localClientInfo))
		{
			localClientInfo = context.getUserTag();
		}
		
		// A null user tag leaves the session's existing client info untouched. Over-long values
		// keep CLIENT_INFO_LENGTH - 1 characters: a 70-character value becomes 63.
		if (null == localClientInfo) {
			return;
			
		}
		else if (localClientInfo.length() > CLIENT_INFO_LENGTH)
		{
			// Make sure we're not trying to store more than the client info field can hold.
			localClientInfo = localClientInfo.substring(0, CLIENT_INFO_LENGTH - 1);
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("TUGBU - Set client info : " + localClientInfo);
		}
		
		setClientInfo(connection, localClientInfo);
		
	}


	private void setConnectionName(Connection connection, RequestContext context) {

		String moduleName = TUGBU_MODULE_NAME_DEFAULT;
		String serviceAction = "";
		// programName takes precedence over TUGBU_INTERNAL_CONNECTION_NAME; with neither set, or
		// with a null context, the default module name is used.
		if (context != null && context.getVariable("programName") != null) {
			// A program name is set, use it as the module name.
			moduleName = context.getVariable("programName");
			
		}
		else if (context != null && context.getVariable("TUGBU_INTERNAL_CONNECTION_NAME") != null) {
			// Otherwise use the internal connection name, if set.
			moduleName = context.getVariable("TUGBU_INTERNAL_CONNECTION_NAME");
		}
		
		// Truncation keeps MODULE_NAME_LENGTH - 1 characters: a 60-character name becomes 47.
		if (moduleName.length() > MODULE_NAME_LENGTH ) {
			moduleName = moduleName.substring(0,  MODULE_NAME_LENGTH - 1);
		}
		
		
		if (context != null && context.getVariable("action") != null) {
			// We know we have a service request and the service request has an action.
			serviceAction = context.getVariable("action");
			
			// Make sure we don't overflow the action field in the database
			if (serviceAction.length() > ACTION_NAME_LENGTH) {
				// A 40-character action becomes 31 characters. With no action variable the action
				// is an empty string, whereas releasing the connection sets it to null.
				serviceAction = serviceAction.substring(0,  ACTION_NAME_LENGTH - 1);
			}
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
			String sql;

			sql = "{ call dbms_application_info.set_module(?, NULL) }";
			stmnt = conn.prepareCall(sql);
			stmnt.setString(1, moduleName);

			if (LoggerFactory.isLoggingSQL()) {
				logger.info("Setting Client Identifier to '" + moduleName + "' via " + sql);
			}
			stmnt.execute();
		} catch (Exception e) {
			throw LoggedException.wrap("Unexpected exception while setting module name to '" + moduleName + "'", e);
		} finally {
			if (stmnt != null) {
				try {
					stmnt.close();
				} catch (SQLException e) {
					logger.error("Unexpected SQLException while closing SQL statement");
				}
			}
		}
	}

	
	private void clearConnectionName(Connection conn) {
		
		if (logger.isDebugEnabled()) {
			logger.debug("TUGBU - Release Connection");
		}

		// Module goes to the idle name and action and client info are cleared, so a pooled
		// connection carries no earlier request's tags.
		setModule(conn, TUGBU_MODULE_NAME_IDLE, null);
		setClientInfo(conn, null);
		
		
	}

	/**
	 * Sets NLS_SORT and NLS_COMP to BINARY on the database session.
	 */
	private void setNLSParameters(Connection connection) {
		Statement stmnt = null;
		try {
			// H2 in Oracle mode (the database of the tests and the README) has no ALTER SESSION;
			// it compares and sorts binary already.
			if ("H2".equals(connection.getMetaData().getDatabaseProductName())) {
				return;
			}
			String sql;
			// Session comparison and sorting stay BINARY; linguistic rules come only from the
			// explicit NLS_UPPER and NLS_LOWER calls built above.
			sql = "alter session set NLS_SORT=BINARY  NLS_COMP=BINARY" ;
			stmnt = connection.createStatement();
			stmnt.executeUpdate(sql);

			if (LoggerFactory.isLoggingSQL()) {
				logger.info("Setting NLS_SORT and NLS_COMP");
			}
		} catch (Exception e) {
			throw LoggedException.wrap(
					"Unexpected exception while setting NLS_SORT and NLS_COMP", e);
		} finally {
			if (stmnt != null) {
				try {
					stmnt.close();
				} catch (SQLException e) {
					logger.error("Unexpected SQLException while closing SQL statement");
				}
			}
		}
	}

	/**
	 * Does nothing, so savepoints remain until the transaction commits or rolls back.
	 */
	@Override
	public void releaseSavePoint(Connection connection, Savepoint savepoint) throws SQLException {
		// Savepoints are not released for Oracle
	}
	
    /**
     * Set given audit user on database session.
     */
	private void setDBAuditUser(Connection conn, RequestContext context){
		
      String userId = context.getUserId();

      // A non-blank user id takes priority even for a system user context, which only logs a
      // warning. Blank ids fall back to SYSTEM_AUDIT_USER or UNKNOWN_AUDIT_USER.
      if (StringUtilities.notEmptyOrBlank(userId)) {
    	  setClientIdentifier(conn, userId);
        if (context.isSystemUser()) {
          logger.warn("Request context is set for system user, but a user id has been provided: '" + userId + "'");
        }
      } else if (context.isSystemUser()) {
    	  setClientIdentifier(conn, SYSTEM_AUDIT_USER);
      } else {
    	  setClientIdentifier(conn, UNKNOWN_AUDIT_USER);
      }
	}
	
	@Override
	public void releaseConnection(Connection conn) {
		
		// Failures while clearing the identifier are only logged, but failures in
		// clearConnectionName propagate to the caller.
		clearDBAuditUser(conn);
		clearConnectionName(conn);
		
	}

	private void clearDBAuditUser(Connection conn) {
		PreparedStatement stmnt=null;
		try {
			String sql;
			sql="begin DBMS_SESSION.SET_IDENTIFIER (NULL); end;";
			
			stmnt = conn.prepareStatement(sql);
			
			if (LoggerFactory.isLoggingSQL()) {
				
				logger.info("Clearing Client Identifier via " + sql);
			
			}
			
			stmnt.execute();
		} catch (SQLException e) {
			logger.error("Unexpected SQLException while clearing db context user",e);
		} finally {
			if (stmnt!=null) {
				try {
					stmnt.close();
				} catch (SQLException e) {
					logger.error("Unexpected SQLException while closing SQL statement",e);
				}
			}
		}
		
	}
	
	private void setClientIdentifier(Connection conn, String userId) {
		PreparedStatement stmnt=null;
		try {
			String sql;
			sql="begin DBMS_SESSION.SET_IDENTIFIER (?); end;";
			
			stmnt = conn.prepareStatement(sql);
			stmnt.setString(1, userId);
			
			if (LoggerFactory.isLoggingSQL()) {
				
				logger.info("Setting Client Identifier to '" + userId + "' via " + sql);
			
			}
			
			stmnt.execute();
		} catch (Exception e) {
			throw LoggedException.wrap("Unexpected exception while setting db context user to '" + userId + "'" , e);
		} finally {
			if (stmnt!=null) {
				try {
					stmnt.close();
				} catch (SQLException e) {
					logger.error("Unexpected SQLException while closing SQL statement");
				}
			}
		}
	}
	
	/**
	 * Method to reflectively get the instance of the OraclePreparedStatament.
	 * 
	 * @param statement Prepared Statement
	 * @return Instance of the Oracle Prepared Statement
	 */
	public OraclePreparedStatement getOracleStatement (PreparedStatement statement) {
		if (statement instanceof OraclePreparedStatement) {
			return (OraclePreparedStatement) statement;
		}
		try {
			
			 // getDeclaredField looks only at the wrapper's own class, not its superclasses. The
			 // cast throws ClassCastException if the wrapped object is not an Oracle statement.
			 Field innerField = statement.getClass().getDeclaredField("inner"); // the wrapped statement is held in a non-public field
			 innerField.setAccessible(true);
			 return (OraclePreparedStatement) innerField.get(statement);
		} catch (NoSuchFieldException e) {
			throw LoggedException.wrap(logger, "Could not find the field named 'inner' for the prepared statement.", e);
		} catch (SecurityException e) {
			throw LoggedException.wrap(logger, "Security problem while accessing fields of the prepared statement.", e);
		} catch (IllegalAccessException e) {
			throw LoggedException.wrap(logger, "Could not access the private field'inner'.", e);
		}
	}	
	
	
	@Override
	public void setModule(Connection connection, String moduleName, String actionName) {
		PreparedStatement stmnt = null;
		try {
			String sql = "{ call dbms_application_info.set_module(?, ?) }";
			stmnt = connection.prepareCall(sql);
			stmnt.setString(1, moduleName);
			// actionName may be null, as when clearConnectionName resets the connection.
			stmnt.setString(2, actionName);
			stmnt.execute();
		} catch (Exception e) {
			throw LoggedException.wrap("Unexpected exception while setting module name '" + moduleName + 
					"' action '" + actionName + "'", e);
		} finally {
			if (stmnt != null) {
				try {
					stmnt.close();
				} catch (SQLException e) {
					logger.error("Unexpected SQLException while closing SQL statement");
				}
			}
		}
	}

	@Override
	public void setClientInfo(Connection connection, String clientInfo) {
		PreparedStatement stmnt = null;
		try {
			String sql = "{ call dbms_application_info.set_client_info(?) }";
			stmnt = connection.prepareCall(sql);
			stmnt.setString(1, clientInfo);
			stmnt.execute();
		} catch (Exception e) {
			throw LoggedException.wrap("Unexpected exception while setting client info '" 
					+ clientInfo + "'", e);
		} finally {
			if (stmnt != null) {
				try {
					stmnt.close();
				} catch (SQLException e) {
					logger.error("Unexpected SQLException while closing SQL statement");
				}
			}
		}
	}
	
    private String getLanguageCode() {
        // Null when no session is held on this thread, which turns off all linguistic rewriting.
        return SessionHolder.getSession() != null  ? SessionHolder.getSession().getRequestContext().getLanguageCode() : null;
    }	
}
