package com.norritec.base.web.services;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.web.common.ServletContextWrapper;
import com.norritec.base.web.common.ServletHelper;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
* 
The request context filter sets up the request context's diagnostic context
for each HTTP request. The first pass of the filter for a request marks the
request and clears the thread local storage both before and after the rest
of the chain runs; nested passes leave the storage alone.
 * 
 */
public class RequestContextFilter implements Filter {

	private static final String TOP_MARKER = "topMarker";

	/**
	 * do not manually invoke!
	 *
	 */
	public RequestContextFilter() {}
	
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain)
			throws IOException, ServletException {
		
		// Set before anything reads parameters; it has no effect once the request body has been
		// read.
		request.setCharacterEncoding("UTF-8");
		
		// Non-HTTP requests pass straight through, with no request context or storage handling.
		if(request instanceof HttpServletRequest == false) {
			chain.doFilter(request, response);
			return;
		}
		
		// determine who is doing the work here.
		Object topMarker = request.getAttribute(TOP_MARKER);

		// The marker attribute identifies the outermost pass for this request. Forwards and
		// includes run the filter again with the marker already present.
		if(topMarker == null) {
			request.setAttribute(TOP_MARKER, new Object());
			
			// clean up in case something has left storage laying around/not removed.
			ThreadlocalStorage.destroyThreadStorage();
		}
		
		HttpServletRequest httpRequest = (HttpServletRequest)request;
		IRequestContext requestContext = ServletHelper.getRequestContext(httpRequest);
		requestContext.populateDiagnosticContext();

		chain.doFilter(request, response);

		requestContext.clearDiagnosticContext();
		
		// Only the outermost pass clears thread storage, so a nested pass never wipes state the
		// outer pass still uses.
		if(topMarker == null) {
			// at the top still
			ThreadlocalStorage.destroyThreadStorage();
		}
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		// Stores the servlet context for static access by other web code.
		ServletContextWrapper.setServletContext(filterConfig.getServletContext());
	}

	public void destroy() {}
}
