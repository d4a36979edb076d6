/*
 * Checks the signed-in user and sets that user's language and locale cookies, without writing a
 * script block. The user id comes from ServletHelper and is stored in the page attribute "user".
 * It is passed to the "InitializeUserService" read. The page body that comes back goes to
 * InitializeUserTag.setCookies, which sets the cookies and stores the body as "initialUserPage".
 * If no user id is found, or the service raises an OUAFApplicationError, control passes to
 * InitializeUserInfoTag.handleNoAuthorizations. The tag body is skipped in every case.
 */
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

public class InitializeUserCookiesTag extends TagSupport {
    
    private static Logger logger = LoggerFactory.getLogger(InitializeUserCookiesTag.class);

    
    private static final boolean disableSecureCookie = ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.web.disableSecureCookie");
    /**
     * Set at the start of each doStartTag and cleared by release, so it is only valid during one
     * tag invocation.
     */
    private transient HttpServletResponse response;
    private boolean shouldDebug;
    private boolean shouldTraceTime;
    private String userId;
    
    /**
     * Set whether or not to trace services that run as a result of this tag.
     * 
     * @param debug
     */
    public void setDebug(String debug) {
        // Only the exact lowercase string "true" turns tracing on; "TRUE", "yes" or null leave it
        // off.
        this.shouldDebug = "true".equals(debug);
    }

    /**
     * Set whether or not to trace service times.
     * 
     * @param traceTime
     */
    public void setTraceTime(String traceTime) {
        this.shouldTraceTime = "true".equals(traceTime);
    }

    public int doStartTag() {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        response = (HttpServletResponse) pageContext.getResponse();

        String remoteUser = request.getRemoteUser();
        // The resolved profile id can differ from the web server's remote user, which is why both
        // are logged below.
        userId = ServletHelper.getUserFromRequest(request);
        
        if (userId == null) {
            logger.warn("No user profile found for authenticated user='" + remoteUser + "'");
            try {
                // An IOException here is wrapped and logged instead of being declared, because
                // doStartTag throws no checked exceptions.
                InitializeUserInfoTag.handleNoAuthorizations(pageContext);
                return SKIP_BODY;
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Unable to emit user info", e);
            }
        }
        // A later InitializeUserTag on the same page reads this attribute first, so the user id is
        // resolved only once.
        pageContext.setAttribute("user", userId);
        IRequestContext context = CreationHelper.getInstance().newRequestContext();
        context.setUserId(userId);
        if (shouldDebug)
            context.traceAll();
        if (shouldTraceTime)
            context.traceTime(true);

        try {
            IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
            IPageHeader header = CreationHelper.getInstance().newPageHeader();
            header.put("USER_ID", userId);
            // use the service to get the page body with the information

            IPageBody pageBody;
            try {
                pageBody = serviceDispatcher.readSystem("InitializeUserService", header, context);
            } catch (OUAFApplicationError e) {
                // An application error from the service means there is no usable profile, so it
                // takes the no-authorization path rather than failing the page.
                logger.warn("No user profile found for user='" + userId + "' (though authenticated to web server as '" + remoteUser + "')", e);
                InitializeUserInfoTag.handleNoAuthorizations(pageContext);
                return SKIP_BODY;
            } catch (Exception e) {
                throw LoggedException.wrap(logger, "Unable to retrieve User Profile, user='" + userId + "' (authenticated as '" + remoteUser + "')", e);
            }
            // Besides setting cookies, this stores the page body as "initialUserPage", so a
            // following InitializeUserTag can skip the service call.
            InitializeUserTag.setCookies(pageContext, pageBody, request.getContextPath(), response);
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to emit user info", e);
        }

        return SKIP_BODY;
    }

    @Override
    public void release() {
        // Clears per-request state so nothing carries over when the container reuses this tag
        // instance.
        shouldDebug = false;
        response = null;
        shouldTraceTime = false;
        userId = null;
    }

}
