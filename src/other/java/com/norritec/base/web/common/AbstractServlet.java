package com.norritec.base.web.common;

import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A base class for all servlets that use the framework libraries.
 *
 */

public abstract class AbstractServlet
    extends HttpServlet {

  /**
   * Check the request to see if debugging was requested. If so, turn on debugging for this
   * request.
   */
  public void checkForDebug(ServletRequest request, RequestContext theContext) {
    // The debug check lives in ServletHelper, so servlets and other callers of the helper apply
    // the same rule.
    ServletHelper.checkForDebug(request, theContext);
  }

  /**
   * Check the request to see if warnings should be ignored for this request.
   */
  public void checkForIgnoreWarnings(ServletRequest request, RequestContext theContext) {
    // The ignore-warnings check also lives in ServletHelper, so every caller follows the same
    // rule.
    ServletHelper.checkForIgnoreWarnings(request, theContext);
  }

  /**
   * Set response headers to disable browser caching
   * <p>
   * This method should be called from any servlet that returns dynamic content.
   */
  protected void disableBrowserCache(HttpServletResponse response) {
    // Call this before the response is committed, because headers set after the body starts are
    // not sent.
    ServletHelper.disableBrowserCache(response);
  }

  /**
   * Given a servlet request, return a RequestContext.
   */
  public RequestContext getRequestContext(HttpServletRequest request) {
    return ServletHelper.getRequestContext(request);
  }

  /**
   * Used to get access to the application service facade.
   *
   * @return a reference to the application service facade
   */
  protected IServiceDispatcher getServiceDispatcher() {
    // The dispatcher is fetched from the factory on every call rather than kept in a servlet
    // field.
    return ServiceDispatcherFactory.getServiceDispatcher();
  }
}
