/*
 * Prints a user's log entries as plain lines to a JSP writer, for the user named by the request
 * context. Each call builds its own writer object and runs the access check first; a refusal ends
 * output after a warning line. Next, the optional tail parameter picks how many entries to print,
 * and an invalid value ends output after an error line. In EJB client mode the local entries are
 * labelled as the web log and are followed by the entries fetched through the service dispatcher,
 * labelled as the EJB log.
 */
package com.norritec.base.web.logging;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.UserLogHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

/**
 * Writes the user log to the requesting JSP.
 */
public class UserLogWriter {
    private final static Logger logger = LoggerFactory.getLogger(UserLogWriter.class);

    private final HttpServletRequest request;
    private final JspWriter out;
    private final RequestContext requestContext;

    /**
     * The request context is resolved once here and later supplies both the user id and the
     * context passed to the access read.
     */
    private UserLogWriter(HttpServletRequest request, JspWriter out) {
        this.request = request;
        this.out = out;
        this.requestContext = ServletHelper.getRequestContext(request);
    }

    /**
     * Writes the user log to the passed JSP.
     * 
     * @param request
     * @param out
     * @throws IOException
     */
    public static void writeUserLog(HttpServletRequest request, JspWriter out) throws IOException {
        // Each call gets its own instance, so the request, writer and context fields belong to
        // exactly one request.
        UserLogWriter newMe = new UserLogWriter(request, out);
        newMe.privateWriteUserLog();
    }

    private void privateWriteUserLog() throws IOException {
        String userId = requestContext.getUserId();
        if (!hasAccess(userId)) {
            String message = "User " + userId
                    + " does not have security access to view the user log (service = 'F1USERLOG')";
            logger.warn(message);
            out.println(message);
            return;
        }

        // A negative size means getTailSize has already printed its error line, so nothing more is
        // written.
        int tailSize = getTailSize();
        if (tailSize < 0) {
            return;
        }

        // Zero means no limit in the header, e.g. tail=10 prints "Last 10 log entries for" plus
        // the user id, while an absent or blank tail prints "All log entries for".
        out.println((tailSize == 0 ? "All" : ("Last " + tailSize)) + " log entries for " + userId);
        out.newLine();

        List<String> logEntries = UserLogHelper.getUserLogEntries(userId, tailSize);

        if (ApplicationMode.isEJBClient()) {
            out.println("<Web log>");
        }
        writeLogEntries(logEntries);

        // The dispatcher receives the same user id and tail size, so both sections are limited
        // alike.
        if (ApplicationMode.isEJBClient()) {
            IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
            logEntries = serviceDispatcher.getUserLogEntries(userId, tailSize);
            out.println("<EJB log>");
            writeLogEntries(logEntries);
        }
    }

    /**
     * An empty list still yields a marker line, so a section label is never left with nothing
     * under it.
     */
    private void writeLogEntries(List<String> logEntries) throws IOException {
        if (logEntries.isEmpty()) {
            out.println("[no log entries found]");
        } else {
            for (String each : logEntries) {
                out.println(each);
            }
        }
    }

    /**
     * Does the user have the userlog all allowed algo in their security role?
     * 
     * @return
     */
    private boolean hasAccess(String userId) {
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        PageHeader pageHeader = new PageHeader();
        PageBody pageBody = serviceDispatcher.read("F1USERLOGALLOWED", pageHeader, requestContext);
        // A missing switch value counts as no access, which also avoids unboxing a null Boolean.
        Boolean hasAccessToUserLog = pageBody.getBoolean("SHOW_USER_LOG_SW");
        return (hasAccessToUserLog != null) && hasAccessToUserLog;
    }

    /**
     * Parse and validate the tail parameter.
     * 
     * @return 0+ if valid, -1 if invalid
     * @throws IOException
     */
    private int getTailSize() throws IOException {
        String tailSizeRaw = request.getParameter("tail");
        int result;
        try {
            // first char is to prevent no value => numeric -1
            result = Integer.parseInt(tailSizeRaw == null ? "0" : ("0" + tailSizeRaw.trim()));
        } catch (NumberFormatException e) {
            // Any input other than plain digits ends up here, e.g. "-5" becomes "0-5" and "abc"
            // becomes "0abc", and both fail to parse; values beyond the int range fail the same
            // way.
            result = -1;
        }
        // Because of the leading zero a parsed value is never negative, so only the catch above
        // reaches the error branch.
        if (result < 0) {
            // The raw parameter is echoed back, so it passes through escapeHtml first; it is never
            // null here, because a missing parameter is parsed as "0".
            out.println("Log Entries tail value of '" + escapeHtml(tailSizeRaw)
                    + "' is invalid - must be a number greater than or equal to 0");
            return -1;
        } else {
            return result;
        }
    }

    /**
     * Replaces the five HTML-special characters with entities and copies every other char
     * unchanged, e.g. a<'b becomes a&lt;&#39;b; null comes back as null.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
