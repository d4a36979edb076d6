package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.FieldOptionsHelper;
import com.norritec.base.web.common.TableOptionsHelper;
import com.norritec.base.web.dataExplorer.parameter.FilterParameter;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Static class that is used to get information about
 * Dynamic Filter Service Hot Key parameters to be used on
 * jsp pages.
 */
public class HTMLFilterWrapper {
	private static final String TABLE_PROGRAM = "F1TCDCW";
	private static final String CHAR_TYPE_PROGRAM = "F1CVCDCW";
	private static final String MULTI_QUERY_ZONE_PGM = "F1MQCDCW";
	private static final String DE_FILTER_PGM = "DataExplorerFilterService";
	/**
	 * Returned when option generation fails, so the select still renders a single blank entry.
	 */
	private static final String EMPTY_OPTION = "<option value=\"\"></option>\n\t";
	
	private static Logger logger = LoggerFactory.getLogger(HTMLFilterWrapper.class);

	/**
	 * The public getters are static entry points for JSP pages. Each creates an instance and
	 * evaluates inside a read-only session, reusing the current one when available.
	 */
	public static String getName(String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGetName(parmValue);
	}

	private String privateGetName(final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateName(parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	/**
	 * The parameter value is parsed into a new FilterParameter on every call, and nothing is kept
	 * between getters.
	 */
	private String populateName(String parmValue) {
		FilterParameter fp;
		fp = new FilterParameter(parmValue);
		return fp.getName();
	}

	private String populateLabel(String parmValue) {
		FilterParameter fp;
		fp = new FilterParameter(parmValue);
		return fp.getLabel();
	}
	
	public static String getLabel(String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGetLabel(parmValue);
	}
	
	private String privateGetLabel(final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateLabel(parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	public static String getType(String parm, String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGetType(parm, parmValue);
	}   
	
	private String privateGetType(final String parm, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateType(parm, parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}

	/**
	 * Only parameters whose name starts with "F" carry filter details. An empty name or any other
	 * prefix gives the default "STRING", while a null name throws at length().
	 */
	private String populateType(String parm, String parmValue) {
		if (parm.length() < 1) {
			return "STRING";
		}
		
		if (parm.subSequence(0, 1).equals("F")) {
			FilterParameter fp = new FilterParameter(parmValue);
			// The filter type is upper-cased, so "date" is returned as "DATE".
			return fp.getFilterType().toUpperCase();
		}
		return "STRING";
	}

	public static String getCurrencyCode(String parm, String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGetCurrencyCode(parm, parmValue);
	}
	
	private String privateGetCurrencyCode(final String parm, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateCurrencyCode(parm, parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}

	/**
	 * Same prefix rule as the type: the result is "" unless the parameter name starts with "F".
	 */
	private String populateCurrencyCode(String parm, String parmValue) {
		if (parm.length() < 1) {
			return "";
		}
		if (parm.subSequence(0, 1).equals("F")) {
			FilterParameter fp = new FilterParameter(parmValue);
			return fp.getCurrency();
		}
		return "";
	}
	
	public static String getDecimals(String parm, String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGetDecimals(parm, parmValue);
	}

	private String privateGetDecimals(final String parm, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateDecimals(parm, parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	/**
	 * An empty or non-"F" name yields "0" decimals.
	 */
	private String populateDecimals(String parm, String parmValue) {
		if (parm.length() < 1) {
			return "0";
		}
		if (parm.subSequence(0, 1).equals("F")) {
			FilterParameter fp = new FilterParameter(parmValue);
			return fp.getDecimalPlaces().toString();
		}
		return "0";
	}
	
	public static String getLookup(String parm, String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGetLookup(parm, parmValue);
	}
	
	private String privateGetLookup(final String parm, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateLookup(parm, parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	/**
	 * Same prefix rule: the result is "" when the parameter is not a filter.
	 */
	private String populateLookup(String parm, String parmValue) {
		if (parm.length() < 1){
			return "";
		}
		if (parm.subSequence(0, 1).equals("F")) {
			FilterParameter fp = new FilterParameter(parmValue);
			return fp.getLookupField();
		}
		return "";
	}
	
	/**
	 * Generate options for the field that is the target of
	 * Lookup.  The options generate through option field
	 * logic.
	 * 
	 * @param parmValue - the value of the dynamic parameter
	 * @return options for the combo box for the lookup
	 */
	public static String getLookupOptions(String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGettLookupOptions(parmValue);
	}
	
	private String privateGettLookupOptions(final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populatetLookupOptions(parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	/**
	 * This method executes the option field logic to
	 * get the options for the lookup field.
	 * 
	 * @param parmValue the value of the dynamic parameter
	 * @return the options for the lookup field, or an empty
	 *         option if the option logic fails.
	 */
	private String populatetLookupOptions(String parmValue) {
		// Unlike the prefix-checked getters, this always parses the value, so the value must hold
		// filter details.
		com.norritec.base.web.dataExplorer.parameter.FilterParameter fp = new FilterParameter(parmValue);
		String lookupFieldName = fp.getLookupField();
		StringBufferStream stream = new StringBufferStream();
		try {
			// The options are written into the stream. Only a LoggedException is caught; anything
			// else propagates to the page.
			FieldOptionsHelper.execute(lookupFieldName, SessionHolder.getSession().getRequestContext(), stream);
		}
		catch(LoggedException e) {
			logger.error(e.getLocalizedMessage());
			return EMPTY_OPTION;
		}
		return stream.toString();
	}
	
	/**
	 * Generate options for a char type.  It will 
	 * return a blank string and not perform the option 
	 * logic if the char type field 
	 * on the parameter record is blank.
	 * 
	 * @param parmValue the value of the dynamic parameter
	 * @return the char value options or blank if no char type
	 */
	public static String getCharTypeOptions(String parmValue) {
		HTMLFilterWrapper filterWrapper = new HTMLFilterWrapper();
		// The char type is read inside a session, but the option program below runs directly on
		// the current session's context.
		String charCode = filterWrapper.privateGetCharType(parmValue);
		
		// A blank or null char type skips the option program and yields "", not EMPTY_OPTION.
		if (StringUtilities.isBlankOrNull(charCode)){
			return "";
		}
		
		StringBufferStream stream = new StringBufferStream();
		Map<String, String> inputFilters = new HashMap<String, String>();
		inputFilters.put("CHAR_TYPE_CD", charCode);
		try {
			TableOptionsHelper.execute(CHAR_TYPE_PROGRAM, getRequestContext(), inputFilters, stream);
		}
		catch(LoggedException e) {
			logger.error(e.getLocalizedMessage());
			return EMPTY_OPTION;
		}
		return stream.toString();
	}
	
	private String privateGetCharType(final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateCharType(parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}

	/**
	 * Return the character type code from the filter.
	 * @param parmValue value of the filter.
	 * @return the character type code.
	 */
	private String populateCharType(String parmValue) {
		FilterParameter fp = new FilterParameter(parmValue);
		return fp.getCharType();
	}

	/**
	 * Generate options for a table.  It will 
	 * return a blank string and not perform the option 
	 * logic if the table reference field 
	 * on the parameter record is blank.
	 * 
	 * @param parmValue the value of the dynamic parameter
	 * @return the table value options or blank if no table name
	 */
	public static String getTableOptions(String parmValue) {
		HTMLFilterWrapper filterWrapper = new HTMLFilterWrapper();
		String tableName = filterWrapper.privateGetTableName(parmValue);

		// With no table name the result is "" and the option program is never called.
		if (StringUtilities.isBlankOrNull(tableName)){
			return "";
		}
		
		StringBufferStream stream = new StringBufferStream();
		Map<String, String> inputFilters = new HashMap<String, String>();
		inputFilters.put("TBL_NAME", tableName);
		
		try {
			TableOptionsHelper.execute(TABLE_PROGRAM, getRequestContext(), inputFilters, stream);
		}
		catch(LoggedException e) {
			logger.error(e.getLocalizedMessage());
			return EMPTY_OPTION;
		}
		return stream.toString();
	}	

	private String privateGetTableName(final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateTableName(parmValue);
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	private String populateTableName(String parmValue) {
		FilterParameter fp = new FilterParameter(parmValue);
		return fp.getTableName();
	}

	/**
	 * Generate options for a multi query zone code.
	 * 
	 * @param zoneCode the multi query zone code
	 * @return the table value options or blank if no zone code
	 */
	public static String getMultiQueryDescriptionOptions(String zoneCode) {
		// A blank zone code returns "" before any session context is needed.
		if (StringUtilities.isBlankOrNull(zoneCode)){
			return "";
		}
		
		StringBufferStream stream = new StringBufferStream();
		Map<String, String> inputFilters = new HashMap<String, String>();
		inputFilters.put("ZONE_CD", zoneCode);
		try {
			TableOptionsHelper.execute(MULTI_QUERY_ZONE_PGM, getRequestContext(), inputFilters, stream);
		}
		catch(LoggedException e) {
			logger.error(e.getLocalizedMessage());
			return EMPTY_OPTION;
		}
		return stream.toString();
	}
		
	/**
	 * Get the value of the filter with the supplied filter name.
	 * 
	 * @param zoneCode the zone code of the filter 
	 * @return the value of the filter.
	 */
	public static String getFilterValue(String zoneCode, String filterName) {
		// Both inputs must be non-blank; otherwise the result is "" without calling the service.
		if (StringUtilities.isBlankOrNull(zoneCode) || 
			StringUtilities.isBlankOrNull(filterName)){
			return "";
		}
		
		String filterValue = "";
		try {
			// Service failures raised as LoggedException are logged and become "". A value the
			// service does return, even null, is passed back unchanged.
			filterValue = privateGetFilterValue(zoneCode, filterName);
		}
		catch(LoggedException e) {
			logger.error(e.getLocalizedMessage());
		}
		return filterValue;
	}
	
	public static String getFKRefSearchNavKey(final String parm, final String parmValue) {
		HTMLFilterWrapper filterWrapper = new HTMLFilterWrapper();
		return filterWrapper.privateGetFKRefSearchNavKey(parm, parmValue);
	}
	
	private String privateGetFKRefSearchNavKey(final String parm, final String parmValue) {
		
		SessionExecutable<String> sessionExecutable = new SessionExecutable<String>() {
			@Override
			public String execute() {
				FilterParameter fp = new FilterParameter(parmValue);
				String fkRefKey = fp.getFKReference();
				
				PreparedStatement statement = getSession().createPreparedStatement(
				"select SRCH_NAV_KEY from CI_FK_REF WHERE FK_REF_CD = :fkRefCode");
				
				try{
					statement.bindString("fkRefCode", fkRefKey, "FK_REF_CD");
					// Only the first row is read. A missing row raises a LoggedException naming
					// the reference code.
					SQLResultRow result = (SQLResultRow) statement.firstRow();
					
					if (result == null){
						throw LoggedException.raised(HTMLFilterWrapper.logger, "Record not found for FK Reference: '" + fkRefKey + "'");
					}
					
					// Trimmed so trailing blanks from the column never reach the page.
					return result.getString("SRCH_NAV_KEY").trim();
				}
				finally {
					if (statement != null) {
						statement.close();
					}
				}
			}
		};
		
		return (String) sessionExecutable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());

	}

	public static String getFKRefSearchTooltip(String parm, String parmValue) {
		HTMLFilterWrapper newFA = new HTMLFilterWrapper();
		return newFA.privateGetFKRefSearchTooltip(parm, parmValue);
	}
	
	private String privateGetFKRefSearchTooltip(final String parm, final String parmValue) {
		
		SessionExecutable<String> sessionExecutable = new SessionExecutable<String>() {
			@Override
			public String execute() {
				FilterParameter fp = new FilterParameter(parmValue);
				String fkRefKey = fp.getFKReference();
				
				// Same lookup as the navigation key but for the tooltip field, with the same
				// not-found, trim and close behaviour.
				PreparedStatement statement = getSession().createPreparedStatement(
				"select SRCH_TOOLTIP_FLD from CI_FK_REF WHERE FK_REF_CD = :fkRefCode");
				
				try{
					statement.bindString("fkRefCode", fkRefKey, "FK_REF_CD");
					SQLResultRow result = (SQLResultRow) statement.firstRow();
					
					if (result == null){
						throw LoggedException.raised(HTMLFilterWrapper.logger, "Record not found for FK Reference: '" + fkRefKey + "'");
					}
					
					return result.getString("SRCH_TOOLTIP_FLD").trim();
				}
				finally {
					if (statement != null) {
						statement.close();
					}
				}
			}
		};
		
		return (String) sessionExecutable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	/**
	 * Get the value of the filter with the supplied filter name.
	 * 
	 * @param zoneCode the zone code of the filter 
	 * @param filterName the name of the filter
	 * @return the value of the field
	 */
	private static String privateGetFilterValue(String zoneCode, String filterName) {
		String filterValue = "";
		
		PageHeader header = new PageHeader();
		header.put("ZONE_CD", zoneCode);
		header.put("F1_FILTER_NAME", filterName);
		
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		PageBody body = serviceDispatcher.read(DE_FILTER_PGM, header, getRequestContext());
		// The cast expects the service to return the filter value as a String.
		filterValue = (String) body.get("F1_FILTER_VALUE");
		return filterValue;
	}
	
	private static RequestContext getRequestContext() {
		return SessionHolder.getSession().getRequestContext();
	}
}
