/*
 * Servlet that serves generated UI pages. doGet sets a Cache-Control max-age header and reads the
 * language cookie. It takes the navigation key from the path info or a navigationKey parameter,
 * then hands off to DevTransformServletHelper in development mode and to TransformServletHelper
 * otherwise. A blank or missing key gets an empty HTML document.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIPage extends HttpServlet {

	protected void setMaxAge(HttpServletResponse response) {
		response.setHeader("Cache-Control", "max-age=" + ServletHelper.MAX_AGE);
	}

	protected void outputHTMLResult(HttpServletRequest request, HttpServletResponse response, String navigationKey, String language) throws IOException {
		ServletContext servletContext = getServletContext();
		// A blank or null key returns an empty HTML document without looking up any metadata.
		if (StringUtilities.isBlankOrNull(navigationKey)) {
			response.setContentType("text/html; charset=UTF-8"); //$NON-NLS-1$
			response.getWriter().print("<HTML></HTML>"); //$NON-NLS-1$
			return;
		}
		if (ApplicationMode.isDevelopment()) {
			DevTransformServletHelper.outputHTMLResult(servletContext, request, response, navigationKey, language);
		}
		else {
			TransformServletHelper.outputHTMLResult(servletContext, request, response, navigationKey, language);
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Set first, so the max-age header also covers the empty page.
		setMaxAge(response);

		String language = ServletHelper.getLanguageCookie(request);
		String navKey;
		if (request.getPathInfo() != null) {
			// substring(1) drops the leading slash: path info "/ABC" gives "ABC", and path info
			// "/" gives "", which is then answered with the empty page.
			navKey = request.getPathInfo().substring(1);
		}
		else {
			// Fall back to the navigationKey request parameter
			navKey = request.getParameter("navigationKey");
		}
		outputHTMLResult(request, response, navKey, language);
	}
}
