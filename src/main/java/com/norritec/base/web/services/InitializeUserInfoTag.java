package com.norritec.base.web.services;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.RequestParameterToJavaScriptMapper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.SystemLoginInfoRepository;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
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
 * JSP tag for generating the userinfo JavaScript.
 */
public class InitializeUserInfoTag extends TagSupport {

	private static Logger logger = LoggerFactory.getLogger(InitializeUserInfoTag.class);

	private boolean shouldDebug;

	private boolean shouldTraceTime;

	private transient JspWriter jspStream;

	/**
	 * Handles debug parameter value.
	 * 
	 * @param debug
	 *            the debug parameter value
	 */
	public void setDebug(String debug) {
		shouldDebug = ("true".equals(debug));
	}

	/**
	 * Handle trace time parameter value.
	 * 
	 * @param traceTime
	 *            the trace time parameter value
	 */
	public void setTraceTime(String traceTime) {
		shouldTraceTime = ("true".equals(traceTime));
	}

	/**
	 * @return SKIP_BODY
	 */
	public int doStartTag() {
		// Expects the "user" and "language" page attributes, as set by InitializeUserCookiesTag
		// and InitializeLocale. Everything printed goes into a single script element.
		IRequestContext context = CreationHelper.getInstance().newRequestContext();
		String userId = (String) pageContext.getAttribute("user");
		context.setUserId(userId);
		context.setLanguageCode((String) pageContext.getAttribute("language"));
		if (shouldDebug) {
			context.traceAll();
		}

		// Time tracing is always set here, to true or false, unlike the debug trace.
		context.traceTime(shouldTraceTime);

		jspStream = pageContext.getOut();
		try {
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

			String result;
			try {
				IPageHeader header = CreationHelper.getInstance().newPageHeader();
				header.put("USER_ID", userId);
				IPageBody pageBody = serviceDispatcher.readSystem("InitializeUserInfoService", header, context);
				result = pageBody.getString("F1_USER_INFO_TXT");
			} catch (OUAFApplicationError e) {
				String message = "User '" + userId
						+ "' not authorized to application (though authenticated to web server)";
				logger.warn(message);
				handleNoAuthorizations(pageContext);
				return SKIP_BODY;
			}

			jspStream.print("<script type=\"text/javascript\">");
			emitStartup(context);
			jspStream.print("\n");
			jspStream.print(result);

			jspStream.print("\n</script>");

			jspStream.flush();

			return SKIP_BODY;
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Unable to emit user info", e);
		}
	}

	/**
	 * Emit the startup actions for the user.
	 * 
	 * @param requestContext
	 *            the Request Context instance
	 * @throws IOException
	 *             thrown if output stream cannot be obtained
	 */
	private void emitStartup(IRequestContext requestContext) throws IOException {
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		// emit the database UTF-8 flag

		jspStream.print("\nvar isUTF8 = ");
		jspStream.print(WebApplicationContext.getContext().isDatabaseUTF8());
		jspStream.print(";");
		// The session's CSRF token, which SecurityFilter requires of every changing request
		jspStream.print("\nvar ouafSecurityToken = '");
		jspStream.print(WebStringUtilities.asJavaScriptLiteral(WebSecurityHelper.installNewSessionSecurityTokenIfNeeded(pageContext.getSession())));
		jspStream.print("';");
		jspStream.flush();

		/*
		 * The optional 'script' request parameter is emitted as the start script, together with the initNav
		 * parameter.
		 */
		String script = request.getParameter("script");
		// The start script and initNav functions are emitted only when a script parameter is
		// present.
		if (script != null) {
			emitScriptFunction(script, request.getParameter("initNav"));
		}

		// Emitted on every request, whether or not the parameter is present.
		emitMinDashboardFunction(request.getParameter("minDashboard"));

		/*
		 * The 'location' request parameter names the initial navigation target; only word characters are accepted.
		 * It is resolved to a service through the service navigation map.
		 */
		String location = request.getParameter("location");
		if (location == null)
			return;

		// Only letters, digits and underscore are accepted, so "main_1" passes while "a-b" or an
		// empty value stops here.
		if (!isValidLocation(location))
			return;

		String portal = request.getParameter("portal");
		boolean isPortal = "true".equalsIgnoreCase(portal);
		String tabIndex = request.getParameter("tabIndex");
		// A missing tab index becomes "0". A non-numeric one drops the whole start location.
		if (StringUtilities.isEmptyOrNull(tabIndex)) {
			tabIndex = "0";
		} else if (!isValidTabIndex(tabIndex)) {
			return;
		}
		String service = (String) SystemLoginInfoRepository.getServiceNavigationMap(requestContext).get(location);
		// A location missing from the navigation map produces no start location functions.
		if (service != null) {
			emitStartLocation(service, request, location, tabIndex, isPortal);
		}
	}

	/**
	 * Determine if a location is valid.
	 * 
	 * @param location
	 *            the location to be checked
	 * @return the validity of the location
	 */
	private boolean isValidLocation(String location) {
		// Anchored so the whole value must match; matches() already requires a full match.
		return location.matches("^\\w+$");
	}

	/**
	 * Determine if a tab index is valid.
	 * 
	 * @param tabIndex
	 *            the tab index to be checked
	 * @return the validity of the tab index
	 */
	private boolean isValidTabIndex(String tabIndex) {
		return tabIndex.matches("^\\d+$");
	}

	/**
	 * Generate the JS for getStartScript,getInitNavParameter
	 * 
	 * @param script
	 *            the value of the startScript
	 * @param initNav
	 *            the value of the initNav parameter
	 * @throws IOException
	 *             thrown if output stream cannot be obtained
	 */
	private void emitScriptFunction(String script, String initNav) throws IOException {
		jspStream.print("\nfunction getStartScript() {return '");
		jspStream.print(WebStringUtilities.asJavaScriptLiteral(script));
		jspStream.print("'}");
		jspStream.flush();

		// initNav defaults to "true" when the parameter is absent.
		if (initNav == null)
			initNav = Boolean.TRUE.toString();

		jspStream.print("\nfunction getInitNavParameter() {return '");
		jspStream.print(WebStringUtilities.asJavaScriptLiteral(initNav));
		jspStream.print("'}");
		jspStream.flush();
	}

	/**
	 * Generate the function to get the variable minDashboard.
	 * 
	 * @param minDashboard
	 *            the value of the minDashboard parameter.
	 * @throws IOException
	 *             thrown if output stream cannot be obtained
	 */
	private void emitMinDashboardFunction(String minDashboard) throws IOException {
		jspStream.print("\nfunction getMinDashboardParameter() {return '");
		jspStream.print(WebStringUtilities.asJavaScriptLiteral(minDashboard));
		jspStream.print("'}");
		jspStream.flush();
	}

	/**
	 * Generate the functions for getStartLocation,getInitialKeys,getInitialPortalContext
	 * 
	 * @param service
	 *            the service name
	 * @param request
	 *            the HTTP servlet request
	 * @param location
	 *            the location command
	 * @param tabIndex
	 *            the index of the tab
	 * @param isPortal
	 *            determine if this is a portal
	 * @throws IOException
	 *             thrown if output stream cannot be obtained
	 */
	private void emitStartLocation(String service, HttpServletRequest request, String location, String tabIndex,
	        boolean isPortal) throws IOException {
		PageField pageField = (PageField) MetaInformationRepository.safelyGetMetaInformation(service);

		// Collects the JavaScript for either getInitialKeys() or getInitialPortalContext()
		StringBufferStream writeStream = new StringBufferStream();
		boolean foundKeys = false;
		boolean foundInitialPortalContext = false;

		// Both branches write into the same buffer, and only one can run. So at most one of
		// getInitialKeys and getInitialPortalContext is emitted. Without page metadata and outside
		// a portal, neither is.
		if (pageField != null) {
			PageHeaderField metaInfo = pageField.getHeader();
			foundKeys = RequestParameterToJavaScriptMapper.print(writeStream, request, metaInfo);
		} else if (isPortal) {
			// If portal, send the initial context down to the Portal JavaScript
			foundInitialPortalContext = RequestParameterToJavaScriptMapper.print(writeStream, request, null);
		}

		jspStream.print("\nfunction getStartLocation() {return '");
		jspStream.print(WebStringUtilities.asJavaScriptLiteral(location));
		jspStream.print("';}\n");
		// tabIndex is printed without escaping; only the digits-only check in emitStartup keeps it
		// inside the quoted literal.
		jspStream.print("var startTabIndex=\'" + tabIndex + "\';\n");
		if (foundKeys) {
			jspStream.print("\nfunction getInitialKeys() {return ");
			jspStream.print(writeStream.toString());
			jspStream.print(";}\n");
		}
		if (foundInitialPortalContext) {
			jspStream.print("\nfunction getInitialPortalContext() {return ");
			jspStream.print(writeStream.toString());
			jspStream.print(";}\n");
		}

		jspStream.flush();
	}

	/**
	 * Resets the tag state.
	 */
	public void release() {
		shouldDebug = false;
		shouldTraceTime = false;
		jspStream = null;
	}

	/**
	 * @param aPageContext
	 *            the current page context
	 * @throws IOException
	 *             thrown if output stream cannot be obtained
	 */
	static void handleNoAuthorizations(PageContext aPageContext) throws IOException {
		HttpServletRequest httpRequest = (HttpServletRequest) aPageContext.getRequest();
		String authType = httpRequest.getAuthType();

		// Nothing more can be sent once the response is committed
		if (aPageContext.getResponse().isCommitted()) {
			return;
		}

		aPageContext.getSession().invalidate();

		// Any auth type other than FORM, including none, gets a 401. The comparison ignores case.
		if (authType == null || !"FORM".equals(authType.toUpperCase())) {
			// Not form based authentication: reply with 401
			logger.warn("Sending HTTP SC_UNAUTHORIZED, AuthType='" + authType + "'");
			((HttpServletResponse) aPageContext.getResponse()).sendError(HttpServletResponse.SC_UNAUTHORIZED);
		} else {
			String failedLogin = ServletHelper.getCookieValue(httpRequest, "ORA_OUAF_Failed_Login");
			// The failed-login cookie is added only when absent, so repeated failures do not send
			// it again.
			if (failedLogin.length() == 0) {
				// Set the failed login cookie if not already present
				Cookie failedLoginCookie = new Cookie("ORA_OUAF_Failed_Login", "true");
				failedLoginCookie.setPath(httpRequest.getContextPath());
				((HttpServletResponse) aPageContext.getResponse()).addCookie(failedLoginCookie);
			}
			redirectToInitialRequest(aPageContext, httpRequest);
		}
	}

	/**
	 * Redirects to the initial request, sending 401 if the redirection fails.
	 * 
	 * @param aPageContext
	 *            the current page context
	 * @throws IOException
	 *             thrown if IO error is encountered
	 */
	private static void redirectToInitialRequest(PageContext aPageContext, HttpServletRequest httpRequest)
			throws IOException {
		// Sends the browser back to the original request URL. Any failure while building or
		// sending the redirect falls back to a 401.
		try {
			String requestURL = ServletHelper.getRelativeRequestURL(httpRequest);
			HttpServletResponse httpResponse = (HttpServletResponse) aPageContext.getResponse();
			WebSecurityHelper.performRedirection(httpRequest, httpResponse, requestURL);
		} catch (Exception e) {
			logger.warn("Unable to get initial request's relative URL", e);
			((HttpServletResponse) aPageContext.getResponse()).sendError(HttpServletResponse.SC_UNAUTHORIZED);
		}
	}

	/**
	 * Prints a comma.
	 * 
	 * @throws IOException
	 *             thrown if an IO error occurs
	 */
	protected void comma() throws IOException {
		jspStream.print(',');
	}

}
