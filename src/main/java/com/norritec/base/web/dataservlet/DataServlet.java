/*
 * Gives the data servlets a shared base. Each helper here forwards straight to the matching static
 * method of ServletHelper, so subclasses read the service name and write page bodies, exceptions,
 * errors and warnings through inherited calls. The class is abstract and handles no request
 * itself. Request context, cache, debug and dispatcher calls come from the superclass chain.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.base.web.common.PageToJavaScriptMapper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.ServerMessage;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class DataServlet extends AbstractServlet {

    /**
     * Reads the service name through ServletHelper. It may throw ServletException, and the
     * subclasses here call it outside their try blocks, so that exception propagates rather than
     * becoming an error response.
     */
    protected String getService(ServletRequest request) throws ServletException {
        return ServletHelper.getService(request);
    }

    protected void writePageBody(HttpServletRequest request, HttpServletResponse response, IPageBody item)
        throws IOException {
        ServletHelper.writePageBody(request, response, item);
    }

    /**
     * Same as the three-argument form, but it also hands a PageToJavaScriptMapper on to
     * ServletHelper.
     */
    protected void writePageBody(HttpServletRequest request, HttpServletResponse response, IPageBody item,
        PageToJavaScriptMapper mapper) throws IOException {
        ServletHelper.writePageBody(request, response, item, mapper);
    }

    public void writeException(HttpServletRequest request, HttpServletResponse response, Exception e)
        throws IOException {
        ServletHelper.writeException(request, response, e);
    }

    /**
     * The service name may be null; InvokeApplicationFunction passes null because it has no
     * service.
     */
    public void writeServerError(HttpServletRequest request, HttpServletResponse response, String service,
        ServerMessage message) throws IOException {
        ServletHelper.writeServerError(request, response, service, message);
    }

    public void writeServerWarning(HttpServletRequest request, HttpServletResponse response,
        List<ServerMessage> warningMessages) throws IOException {
        ServletHelper.writeServerWarning(request, response, warningMessages);
    }
}
