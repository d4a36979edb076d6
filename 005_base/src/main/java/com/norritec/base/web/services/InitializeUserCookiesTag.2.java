package com.norritec.base.web.services;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Initializes and writes the user information into cookies.
 */
public class InitializeUserCookiesTag extends TagSupport {

	private static Logger logger = LoggerFactory.getLogger(InitializeUserCookiesTag.class);

	private static final boolean disableSecureCookie = ApplicationProperties
	        .getNullableBooleanProperty("com.oracle.ouaf.web.disableSecureCookie");

	private boolean shouldDebug;

	private transient HttpServletResponse response;

	private boolean shouldTraceTime;

	private String userId;

	/**
	 * Saves value.
	 * 
	 * @param debug
	 *            value of debug
	 */
	public void setDebug(String debug) {
		// Anything other than exactly "true", including null or "TRUE", turns debug off.
		shouldDebug = ("true".equals(debug));
	}

	/**
	 * Saves value.
	 * 
	 * @param traceTime
	 *            whether to trace time
	 */
	public void setTraceTime(String traceTime) {
		shouldTraceTime = ("true".equals(traceTime));
	}

	/**
	 * Write user information into cookies.
	 * 
	 * @return skip body
	 */
	public int doStartTag() {
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

		response = (HttpServletResponse) pageContext.getResponse();

		String remoteUser = request.getRemoteUser();
		userId = ServletHelper.getUserFromRequest(request);
		// The "user" page attribute is set only for a known user. InitializeUserInfoTag reads it
		// back from the page context.
		if (userId != null)
			pageContext.setAttribute("user", userId);

		if (userId == null) {
			logger.warn("No user profile found for authenticated user='" + remoteUser + "'");
			try {
				InitializeUserInfoTag.handleNoAuthorizations(pageContext);
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "Unable to emit user info", e);
			}
			return SKIP_BODY;
		}

		IRequestContext context = CreationHelper.getInstance().newRequestContext();

		context.setUserId(userId);

		if (shouldDebug) {
			context.traceAll();
		}

		if (shouldTraceTime) {
			context.traceTime(true);
		}

		try {
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			IPageHeader header = CreationHelper.getInstance().newPageHeader();
			header.put("USER_ID", userId);
			IPageBody pageBody;
			// OUAFApplicationError is treated as a missing profile, just like a null user. This
			// catch must stay ahead of the generic Exception catch, which wraps and rethrows
			// everything else.
			try {
				pageBody = serviceDispatcher.readSystem("InitializeUserService", header, context);
			} catch (OUAFApplicationError e) {
				logger.warn("No user profile found for user='" + userId + "' (though authenticated to web server as '"
				        + remoteUser + "')", e);
				InitializeUserInfoTag.handleNoAuthorizations(pageContext);
				return SKIP_BODY;
			} catch (Exception e) {
				throw LoggedException.wrap(logger, "Unable to retrieve User Profile, user='" + userId
				        + "' (authenticated as '" + remoteUser + "')", e);
			}

			// Cookies are written with the request's context path.
			InitializeUserTag.setCookies(pageContext, pageBody, request.getContextPath(), response);

			return SKIP_BODY;
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to emit user info", e);
		}
	}

	@Override
	public void release() {
		// Tag instances may be pooled and reused, so per-use state is cleared here to keep one
		// user's values from reaching the next page.
		shouldDebug = false;
		response = null;
		shouldTraceTime = false;
		userId = null;
	}

}
