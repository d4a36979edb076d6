package com.norritec.base.web.services;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.cobol.EncodingValues;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.RequestParameterToJavaScriptMapper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.SystemLoginInfoRepository;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag emits the user information and the start-up JavaScript for the page.
 */

public class InitializeUserInfoTag extends TagSupport {

    private static Logger logger = LoggerFactory.getLogger(InitializeUserInfoTag.class);

    /** Whether to set the debug flag in the request context to output debug info. */
    private boolean shouldDebug;

    /** Whether to set the traceTime flag in the request context. */
    private boolean shouldTraceTime;

    /**
     * Writer for the JSP output.
     */
    private transient JspWriter jspStream;

    /**
     * Sets the debug flag; "true" turns on tracing in the request context.
     * 
     * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
     */
    public void setDebug(String theDebug) {
        // Any value other than exactly "true", including null, leaves the flag false.
        this.shouldDebug = "true".equals(theDebug);
    }

    /**
     * Sets the traceTime flag; "true" turns on time tracing in the request context.
     * 
     * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
     */
    public void setTraceTime(String theTraceTime) {
        this.shouldTraceTime = "true".equals(theTraceTime);
    }

    /**
     * Builds a request context from the user and language page attributes and writes the start-up and user
     * information script to the page.
     */
    public int doStartTag() {
        // Get the user Id and language from the page attributes
        RequestContext requestContext = new RequestContext();
        // The "user" and "language" page attributes must be set earlier on the page.
        // InitializeLocale sets "language".
        String userId = (String) pageContext.getAttribute("user");
        requestContext.setUserId(userId);
        requestContext.setLanguageCode((String) pageContext.getAttribute("language"));

        // Set the context parameters debug and traceTime
        if (shouldDebug) {
            requestContext.traceAll();
        }
        // traceTime is always set, and is false when the attribute was absent or not "true".
        requestContext.traceTime(shouldTraceTime);

        // Emit the server session parameters to the page in JavaScript
        jspStream = pageContext.getOut();
        try {
            // The opening and closing script tags bracket all output, and the closing tag is still
            // printed when authorization fails because that ApplicationError is caught inside.
            jspStream.print("<script type=\"text/javascript\">");
            emitStartup(requestContext);

            // If the user is not authorized to the application, the session is invalidated.
            IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
            // An ApplicationError from the user info read is treated as no application
            // authorization. The session is invalidated, the response is redirected or rejected,
            // and the script element is still closed.
            try {
                // Extract the user display/NLS information and emit it in JavaScript
                PageHeader pageHeader = new PageHeader();
                pageHeader.put("USER_ID", userId);
                PageBody pageBody = serviceDispatcher.read("InitializeUserInfoService", pageHeader, requestContext);
                String userInfo = pageBody.getString("F1_USER_INFO_TXT");
                jspStream.print("\n");
                // The service text is printed as script without escaping, so it must already be
                // valid JavaScript.
                jspStream.print(userInfo);
            } catch (ApplicationError ae) {
                String message = "User '" + userId
                        + "' not authorized to application (though authenticated to web server)";
                logger.warn(message);
                handleNoAuthorizations(this.pageContext);
            }
            jspStream.print("\n</script>");
        } catch (Exception e) {
            // Any other failure, including one from the JSP writer, is logged and wrapped.
            throw LoggedException.wrap(logger, "Unable to emit user info", e);
        }

        return SKIP_BODY;
    }

    private void emitStartup(RequestContext theRequestContext) throws IOException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

        // Determine if encoding is UTF-8
        jspStream.print("\nvar isUTF8 = ");
        // Prints true or false, so the page gets a JavaScript boolean.
        jspStream.print(EncodingValues.isDatabaseUTF8());

        // optional start script name
        String script = request.getParameter("script");
        // getStartScript is emitted whenever the script parameter is present, even if it is empty.
        if (script != null) {
            emitScriptFunction(script);
        }

        // emit the starting location
        String location = request.getParameter("location");
        // Without a location parameter, no start location, tab index or keys are emitted.
        if (location == null) {
            return;
        }

        String portal = request.getParameter("portal");
        // Only "true", in any case, makes this a portal request. A missing or empty value means
        // false.
        if (portal == null || portal.length() == 0) {
            // default for portal is "false"
            portal = "false";
        }
        boolean isPortal = "true".equalsIgnoreCase(portal);

        String tabIndex = request.getParameter("tabIndex");
        // A missing or empty tabIndex becomes "0".
        if (tabIndex == null || tabIndex.length() == 0) {
            tabIndex = "0";
        }

        // A location that is not in this user's service navigation map emits nothing further.
        String service = (String) SystemLoginInfoRepository.getServiceNavigationMap(theRequestContext).get(location);
        if (service == null) {
            return;
        }

        emitStartLocation(service, request, location, tabIndex, isPortal);
    }

    /**
     * Emit a function that returns the name of the start script given by the script request parameter.
     */
    private void emitScriptFunction(String script) throws IOException {
        jspStream.print("\nfunction getStartScript() {return '");
        // The script name comes from the request and lands inside a single-quoted string, so it is
        // escaped.
        jspStream.print(escapeJavaScript(script));
        jspStream.print("'}");
    }

    private void emitStartLocation(String service, HttpServletRequest request, String location, String tabIndex,
            boolean isPortal) throws IOException {
        // emit the keys for the location
        PageField pageField = (PageField) MetaInformationRepository.safelyGetMetaInformation(service);

        // buffer the keys to see if we have any at all
        StringBufferStream pageHeaderKeys = new StringBufferStream();

        // Only one branch below fills the buffer, so at most one of getInitialKeys and
        // getInitialPortalContext is emitted.
        boolean printedKeys = false;
        // portal requests without page metadata emit the initial portal context
        boolean printedPortalKeys = false;

        if (pageField != null) {
            PageHeaderField pageHeaderField = pageField.getHeader();
            printedKeys = RequestParameterToJavaScriptMapper.print(pageHeaderKeys, request, pageHeaderField);
        } else {
            if (isPortal) {
                // With no page metadata, a portal request is still mapped, using a null header
                // field.
                printedPortalKeys = RequestParameterToJavaScriptMapper.print(pageHeaderKeys, request, null);
            }
        }

        // emit the keys to the jsp
        jspStream.print("\nfunction getStartLocation() {return '");
        jspStream.print(escapeJavaScript(location));
        jspStream.print("';}\n");
        jspStream.print("var startTabIndex='" + escapeJavaScript(tabIndex) + "'\n");

        if (printedKeys) {
            jspStream.print("\nfunction getInitialKeys() {return ");
            // The buffer holds a JavaScript expression built by the mapper. It is printed as is,
            // not escaped here.
            jspStream.print(pageHeaderKeys.toString());
            jspStream.print(";}\n");
        }

        if (printedPortalKeys) {
            jspStream.print("\nfunction getInitialPortalContext() {return ");
            jspStream.print(pageHeaderKeys.toString());
            jspStream.print(";}\n");
        }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string within a script element.
     */
    private static String escapeJavaScript(String value) {
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '\\':
                escaped.append("\\\\");
                break;
            case '\'':
                escaped.append("\\'");
                break;
            case '"':
                escaped.append("\\\"");
                break;
            case '<':
                escaped.append("\\u003C");
                break;
            case '>':
                escaped.append("\\u003E");
                break;
            case '\n':
                escaped.append("\\n");
                break;
            case '\r':
                escaped.append("\\r");
                break;
            default:
                if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                    escaped.append(String.format("\\u%04X", (int) c));
                } else {
                    escaped.append(c);
                }
            }
        }
        return escaped.toString();
    }

    /**
     * Releases any resources.
     */
    public void release() {
        // Resets the flags and writer so a pooled instance starts fresh.
        shouldDebug = false;
        shouldTraceTime = false;
        jspStream = null;
    }

    static void handleNoAuthorizations(PageContext aPageContext) throws IOException {
        HttpServletRequest httpRequest = (HttpServletRequest) aPageContext.getRequest();

        String authType = httpRequest.getAuthType();
        // The session is invalidated before any response is chosen, whatever the auth type.
        aPageContext.getSession().invalidate();

        // The auth type is compared without regard to case. FORM authentication redirects back to
        // the same URL, and every other type gets 401.
        if (authType != null && "FORM".equals(authType.toUpperCase())) {
            String queryString = httpRequest.getQueryString();
            // A "?" is added only when missing, so a=1 on /page gives the redirect URL /page?a=1.
            if (StringUtilities.notEmptyOrBlank(queryString) && !queryString.startsWith("?")) {
                queryString = "?" + queryString;
            }
            String requestURL = (queryString == null) ? httpRequest.getRequestURI() : httpRequest.getRequestURI()
                    + queryString;
            String failedLogin = ServletHelper.getCookieValue(httpRequest, "failedLogin");

            // When the failedLogin cookie value is empty, the cookie is set to "true". A non-empty
            // value is left unchanged.
            if (failedLogin.length() == 0) {
                Cookie failedLoginCookie = new Cookie("failedLogin", "true");
                ((HttpServletResponse) aPageContext.getResponse()).addCookie(failedLoginCookie);
            }

            Cookie[] cookies = httpRequest.getCookies();
            if (cookies != null) {
                for (Cookie each : cookies) {
                    // A cookie whose name starts with LtpaToken gets 401 instead of the redirect,
                    // and the method returns so only one response is sent.
                    if ((each.getName() != null) && (each.getName().startsWith("LtpaToken"))) {
                        logger.warn("Detected Websphere LptaToken cookie, sending HTTP SC_UNAUTHORIZED, AuthType='"
                                + authType + "'");
                        ((HttpServletResponse) aPageContext.getResponse())
                                .sendError(HttpServletResponse.SC_UNAUTHORIZED);
                        return;
                    }
                }
            }

            ((HttpServletResponse) aPageContext.getResponse()).sendRedirect(requestURL);
        } else {
            logger.warn("Sending HTTP SC_UNAUTHORIZED, AuthType='" + authType + "'");
            ((HttpServletResponse) aPageContext.getResponse()).sendError(HttpServletResponse.SC_UNAUTHORIZED);
        }
    }

    protected void comma() throws IOException {
        jspStream.print(',');
    }
}
