/*
 * Runs the server script named by the request's script parameter against the XML request document,
 * using XMLBasedServlet's request handling and error reporting.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IRequestContext;

import javax.servlet.http.HttpServletRequest;

public class ServerScriptServlet extends XMLBasedServlet {

	protected String getResponseDocument(HttpServletRequest request, String requestDoc, IRequestContext requestContext) {
		return getServiceDispatcher().executeSS(request.getParameter("script").trim(), requestDoc, requestContext, true);
	}

	protected String getAction(HttpServletRequest request) {
		String script = request.getParameter("script");
		return "ServerScript " + script;
	}
}
