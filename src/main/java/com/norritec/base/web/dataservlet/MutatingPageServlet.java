/*
 * Handles POST for the servlets that act on a page body. doPost fetches the request context and
 * passes it, with the request, to the privateDoPost that each subclass implements. getPageBody
 * turns the XML in the pageBody parameter into a page body for the given service.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.XMLToPageBodyMapper;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class MutatingPageServlet extends DataServlet {
    protected IPageBody getPageBody(HttpServletRequest request, String service) {
        String xmlSource = request.getParameter("pageBody");
        return XMLToPageBodyMapper.toPageBody(xmlSource, service);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        IRequestContext context = getRequestContext(request);
        privateDoPost(request, response, context);
    }

    /**
     * Package-private, so only subclasses in this package can supply the POST handling.
     */
    abstract void privateDoPost(HttpServletRequest request, HttpServletResponse response, IRequestContext context)
            throws ServletException, IOException;
}
