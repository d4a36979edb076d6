package com.norritec.base.web.common;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.SecurityContext;

public abstract class AbstractServlet extends HttpServlet {

    /**
     *
     * <p>Check to see if this is a debug request and log it for diagnosis.</p>
     */
    public void checkForDebug(final HttpServletRequest request, IRequestContext reqCtxt) {
        ServletHelper.checkForDebug(request, reqCtxt);
    }

    /**
     * Responsible for preparing the request context.
     * @param request This is the HttpServletRequest from doGet method.
     * @return This is the IRequestContext object that was prepared.
     **/
    public IRequestContext getRequestContext(final HttpServletRequest request, final SecurityContext... scs) {
        return ServletHelper.getRequestContext(request, scs);
    }

    /**
     * Responsible for disabling the browser cache for the response.
     * @param response This is the HttpServletResponse from doGet method.
     **/
    protected void disableBrowserCache(final HttpServletResponse response) {
        ServletHelper.disableBrowserCache(response);
    }
    /**
     * Gets a service dispatcher to send messages to the service manager.
     * @return IServiceDispatcher object used to send messages to the service manager.
     */
    protected IServiceDispatcher getServiceDispatcher() {
        return ServiceDispatcherFactory.getServiceDispatcher();
    }

    /**
     * <p> Check to see if warnings should be ignored.</p>
     * @param request this is the HttpServletRequest from doPost method.
     * @param reqCtxt This is the request context whose ignore warning will be set to true if request
     * parameter is present.
     */
    public void checkForIgnoreWarnings(HttpServletRequest request, IRequestContext reqCtxt) {
        ServletHelper.checkForIgnoreWarnings(request, reqCtxt);
    }
}
