/*
 * Runs a business-object action on an XML request through the service dispatcher, filling in the
 * two XMLBasedServlet hooks. The bo parameter names the object and the action parameter is mapped
 * to a BusinessObjectAction; a logged exception is raised before dispatch if either is unusable.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.http.HttpServletRequest;

/**
 * Servlet to support business object execution requests.
 */
public class BusinessObjectServlet extends XMLBasedServlet {

  /** Global Logger **/
  private static final Logger logger = LoggerFactory.getLogger(BusinessObjectServlet.class);

  /**
   * Default constructor.
   */
  public BusinessObjectServlet() {
    super();
  }

	/**
	 * @see com.norritec.base.web.dataservlet.XMLBasedServlet#getResponseDocument(HttpServletRequest, String, IRequestContext)
	 */
	@Override
	protected String getResponseDocument(HttpServletRequest request, String requestDoc, IRequestContext requestContext) {
		
    String actionParm = request.getParameter("action");
    String boName = request.getParameter("bo");
    
    BusinessObjectAction action = BusinessObjectAction.getMappedAction(actionParm);
    // The bo check comes before the action check, so a request lacking both reports the missing
    // bo.
    if (boName == null) {
        throw LoggedException.raised(logger, "Missing 'bo' request parameter.");
    }
    if (action == null) {
        throw LoggedException.raised(logger, "Invalid business object action: '" + actionParm + "'");
    }

    // The dispatcher's string result is returned directly as the response document.
    return getServiceDispatcher().executeBO(requestDoc, boName, action, requestContext,true);
	}
	
  @Override
  protected String getAction(HttpServletRequest request) {
    String actionParm = request.getParameter("action");
    String boName = request.getParameter("bo");
    // Built from the raw parameters, so absent ones show as null, e.g. bo=X with no action gives
    // "BusinessObject X null".
    return "BusinessObject " + boName + " " + actionParm;
  }
}
