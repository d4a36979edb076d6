/*
 * Runs the business service named in the bs parameter through the service dispatcher on an XML
 * request and returns its string result, raising a logged exception when bs is absent.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.http.HttpServletRequest;

/**
 * Servlet to support business service execution requests.
 * 
 */
public class BusinessServiceServlet extends XMLBasedServlet {

  /** Global Logger **/
  private static final Logger logger = LoggerFactory.getLogger(BusinessServiceServlet.class);

  /**
   * Default constructor.
   */
  public BusinessServiceServlet() {
    super();
  }
  
	/**
	 * @see com.norritec.base.web.dataservlet.XMLBasedServlet#getResponseDocument(HttpServletRequest, String, IRequestContext)
	 */
  @Override
	protected String getResponseDocument(HttpServletRequest request, String requestDoc, IRequestContext requestContext) {
		
    String bsName = request.getParameter("bs");
    // Only a null bs is rejected; an empty value still reaches executeBS.
    if (bsName == null) {
        throw LoggedException.raised(logger, "Missing 'bs' request parameter.");
    }
    return getServiceDispatcher().executeBS(requestDoc, bsName, requestContext, true);
	}

	@Override
	protected String getAction(HttpServletRequest request) {
		String bsName = request.getParameter("bs");
		// Built from the raw parameter, e.g. bs=X gives "BusinessService X", and an absent bs
		// gives "BusinessService null".
		return "BusinessService " + bsName;
	}
}
