/*
 * Answers a GET with the requesting user's login and menu info. It fetches the request context,
 * turns off browser caching and applies the tracing that the request parameters ask for. It then
 * gets the system login text and the menu, and passes both to the helper that writes the response.
 */
package com.norritec.base.web.services;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.MenuRepository;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.SystemLoginInfoRepository;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Writes the system login info and the menu info for the requesting user.
 *
 */
public class LoginInfo extends HttpServlet {

	protected void doGet(HttpServletRequest request, HttpServletResponse response)	throws ServletException, IOException {

		RequestContext requestContext = (RequestContext) ServletHelper.getRequestContext(request);
		ServletHelper.disableBrowserCache(response);

		// Only the exact parameter value true turns full tracing on.
		if("true".equals(request.getParameter("debug"))) {
			requestContext.traceAll();
		}
		// Time tracing is always set, to off unless traceTime is exactly true.
		requestContext.traceTime("true".equals(request.getParameter("traceTime")));

		String systemInfo = SystemLoginInfoRepository.getInfo(getServletContext(), requestContext);
		String menuInfo = MenuRepository.getMenu(requestContext);

		ServletHelper.writeLoginInfo(request, response, systemInfo, menuInfo);
	}
}
