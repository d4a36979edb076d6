/*
 * Renders a user's log entries as text lines into a JSP page writer. The static entry point builds
 * one instance holding the request, writer and request context. It checks access through a service
 * read, validates the tail parameter, resolves the target user and optional date range, and prints
 * a header line. It then writes entries from the consolidated log, or from the web log plus, in
 * EJB client mode, the EJB-side log fetched through the service dispatcher.
 */
package com.norritec.base.web.logging;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.UserLogHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

/**
 * Helper class for writing a user's log.
 */
public class UserLogWriter {
    
    private static final Logger logger = LoggerFactory.getLogger(UserLogWriter.class);
	
	/**
	 * When this application property is set to a non-empty value, only the consolidated-log branch
	 * is taken.
	 */
	private static final String CONSOLIDATED_LOG_FILE_NAME = "com.oracle.ouaf.consolidatedLog.fileName";
	private static final String logDateFormat = "yyyy-MM-dd HH.mm.ss";
	/**
	 * Pattern expected for the stdttm and eddttm parameters; formatDate reparses them into
	 * logDateFormat, whose single space separates date from time.
	 */
	private static final String inputDateFormat = "MM-dd-yyyy HH:mm:ss";
	private final HttpServletRequest request;
    private final JspWriter out;
    private final IRequestContext requestContext;
    
    private UserLogWriter(HttpServletRequest httpRequest, JspWriter jspWriter) {
        request = httpRequest;
        out = jspWriter;
        // The request context is resolved once and shared by the access check and date formatting.
        requestContext = ServletHelper.getRequestContext(httpRequest);
    }
    
    /**
     * Write the user log into the given writer for the requested user, or for the logged in user by default.
     */
    public static void writeUserLog(HttpServletRequest httpRequest, JspWriter jspWriter) throws IOException {
        UserLogWriter newMe = new UserLogWriter(httpRequest, jspWriter);
        newMe.privateWriteUserLog();
    }

    private void privateWriteUserLog() throws IOException {
        final String userId = requestContext.getUserId();
        
        // A denied user gets the message both in the server log and on the page, and nothing else
        // is written.
        if (!hasAccess(userId)) {
            String message = "User " + userId + " does not have security access to view the " +
            		"user log (service = 'F1USERLOG')";
            logger.warn(message);
            out.println(message);
            return;
        }
        
        final int tailSize = getTailSize();
        // Only the -1 sentinel from getTailSize reaches here; zero means all entries.
        if (tailSize < 0) {
            // An error message with details has been written to out already.
            return;
        }
        
        String user = request.getParameter("user");
        // An absent or empty parameter falls back to the logged-in user; a value made only of
        // spaces is kept as is.
        if (user == null || user.equals("")) {
            user = userId;
        }
		String startDateTime = request.getParameter("stdttm");
		String endDateTime = request.getParameter("eddttm");
		String fmtstartDateTime = "";
		String fmtendDateTime = "";
		// These stay two-element arrays of nulls when the parameter is absent or unparsable; they
		// are read only when the matching formatted string is non-blank.
		String startDateTimeArr[] = new String[2];
		String endDateTimeArr[] = new String[2];
		if(StringUtilities.notEmptyOrBlank(startDateTime)) {
			fmtstartDateTime = formatDate(startDateTime);
			if(fmtstartDateTime != null) {
				// Splitting the yyyy-MM-dd HH.mm.ss form on its one space gives exactly a date
				// part and a time part, each then reformatted for display by the request context.
				startDateTimeArr = fmtstartDateTime.split(Pattern.quote(" "));
				startDateTimeArr[0] = requestContext.formatDate(startDateTimeArr[0]);
				startDateTimeArr[1] = requestContext.formatTime(startDateTimeArr[1]);
			}
		}
		if(StringUtilities.notEmptyOrBlank(endDateTime)) {
			fmtendDateTime = formatDate(endDateTime);
			if(fmtendDateTime != null) {
				endDateTimeArr = fmtendDateTime.split(Pattern.quote(" "));
				endDateTimeArr[0] = requestContext.formatDate(endDateTimeArr[0]);
				endDateTimeArr[1] = requestContext.formatTime(endDateTimeArr[1]);
			}
		}
		// Picks one of four header wordings depending on which bounds parsed; a tail of 0 reads
		// "All", otherwise "Last n".
		if (StringUtilities.notEmptyOrBlank(fmtstartDateTime) && StringUtilities.notEmptyOrBlank(fmtendDateTime))
			out.println((tailSize == 0 ? "All" : ("Last " + tailSize)) + " log entries " + "for " + WebStringUtilities.asHTML(user) + " from " + startDateTimeArr[0] + " " + startDateTimeArr[1] + " to " + endDateTimeArr[0] + " " + endDateTimeArr[1]);
		else if (StringUtilities.notEmptyOrBlank(fmtstartDateTime))
			out.println((tailSize == 0 ? "All" : ("Last " + tailSize)) + " log entries " + "for " + WebStringUtilities.asHTML(user) + " after date " + startDateTimeArr[0] + " " + startDateTimeArr[1]);
		else if (StringUtilities.notEmptyOrBlank(fmtendDateTime))
			out.println((tailSize == 0 ? "All" : ("Last " + tailSize)) + " log entries " + "for " + WebStringUtilities.asHTML(user) + " before date " + endDateTimeArr[0] + " " + endDateTimeArr[1]);
		else
			out.println((tailSize == 0 ? "All" : ("Last " + tailSize)) + " log entries " + "for " + WebStringUtilities.asHTML(user));
        out.newLine();
        
        final String consolidatedLogFileName = ApplicationProperties.getNullableProperty(CONSOLIDATED_LOG_FILE_NAME);
        List<String> logEntries = null;
        if (!StringUtilities.isEmptyOrNull(consolidatedLogFileName)) {
        	//write all logs
        	logEntries = UserLogHelper.getUserLogEntries(user, tailSize, startDateTime, endDateTime);
        	out.println("<Consolidated log>");
        	writeLogEntries(logEntries);
        }else {	
			logEntries = UserLogHelper.getUserLogEntries(user, tailSize, startDateTime, endDateTime);
			// In EJB client mode the web-side entries get their own label, and the EJB-side
			// entries follow under a second label.
			if (ApplicationMode.isEJBClient()) {
				out.println("<Web log>");
			}
			writeLogEntries(logEntries);
			
			if (ApplicationMode.isEJBClient()) {
			    final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
				// The date-bounded dispatcher call is used only when at least one date parameter
				// is non-blank.
				if (StringUtilities.notEmptyOrBlank(startDateTime)	|| (StringUtilities.notEmptyOrBlank(endDateTime)))
					logEntries = serviceDispatcher.getUserLogEntries(user, tailSize, startDateTime, endDateTime);
				else
					logEntries = serviceDispatcher.getUserLogEntries(user, tailSize);
				out.println("<EJB log>");
				writeLogEntries(logEntries);
			}
			}   
    }

    private void writeLogEntries(List<String> logEntries) throws IOException {
        // An empty list prints a placeholder line; each entry is HTML-escaped before output.
        if (logEntries.isEmpty()) {
            out.println("[no log entries found]");
        
        } else {
            for (String each : logEntries) {
                out.println(WebStringUtilities.asHTML(each));
            }
        }
    }
    
    private boolean hasAccess(String userId) {
        // Access is decided by the F1USERLOGALLOWED service
        
        final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IPageBody pageBody = serviceDispatcher.read("F1USERLOGALLOWED", CreationHelper.getInstance().newPageHeader(), requestContext);
        final Boolean hasAccessToUserLog = pageBody.getBoolean("SHOW_USER_LOG_SW");
        
        // A missing switch value counts as no access.
        return hasAccessToUserLog != null && hasAccessToUserLog;
    }

	private int getTailSize() throws IOException {
	    final String tailSizeRaw = request.getParameter("tail");
	    int result;
	    try {
	        // Prefixing "0" turns an empty or blank value into 0 and leaves digits unchanged, for
	        // example "25" becomes "025", which is 25. A value such as "-5" becomes "0-5", which
	        // throws, as do overflowing values, so the result is -1.
	        result = Integer.parseInt(tailSizeRaw == null ? "0" : "0" + tailSizeRaw.trim());
	        
	    } catch (NumberFormatException e) {
	        result = -1;
	    }
	    
	    if (result < 0) {
	        out.println("Log Entries tail value is invalid - must be a number greater than or equal to 0");
	        return -1;
	    }
	    
	    return result;
	}
	private String formatDate(String inputDate) {

		String formattedDate = null;
		// New formatter instances are made per call because SimpleDateFormat is not thread-safe;
		// it is lenient by default.
		SimpleDateFormat srcSDF = new SimpleDateFormat(inputDateFormat);
		SimpleDateFormat destSDF = new SimpleDateFormat(logDateFormat);

		try {
			// Any parse or format failure is logged and leaves the result null, which callers
			// treat as no bound.
			formattedDate = destSDF.format(srcSDF.parse(inputDate));
		}catch(ParseException p) {
			logger.error ("Unable to parse Input date : " + inputDate, p);
		}
		catch(Exception e) {
			logger.error ("Unable to format Input date - " + inputDate + " to destination format: " + logDateFormat, e);
			
		}
		return formattedDate;
	}
}
