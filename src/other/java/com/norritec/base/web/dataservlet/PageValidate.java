package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for validating a page and returning success or failure in the
 * response
 */
public class PageValidate extends PageRead {

  private static Logger logger
    = LoggerFactory.getLogger(PageValidate.class);
  /** 
   * Validate page (really a PageBody) by
   * <ol>
   *   <li>
   *   building the page header from the servlet request using the meta info
   *   </li>
   *   <li>
   *   getting the RequestContext from the servlet request
   *   </li>
   *   <li> 
   *   Read the page using the PageHeader to get a PageBody
   *   </li>
   *   <li>
   *   Call the validate() API on the PageBody.
   *   </li>
   *   <li>
   *   return success
   *   </li>
   * </ol>
   */
  public void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    doGet(request, response);
  }

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    // prevent the browser from caching the response
    disableBrowserCache(response);

    // service() routes every request here, and checkForIgnoreWarnings is never called, so a warning from the
    // read or the validate comes back as a warning response.
    String serviceName = getService(request);
    PageHeader header = buildPageHeader(request, serviceName);
    RequestContext requestContext = getRequestContext(request);
    checkForDebug(request, requestContext);

    try {
      IServiceDispatcher serviceDispatcher = getServiceDispatcher();
      // The body is read with the same header and context, then passed unchanged to validate.
      PageBody body = serviceDispatcher.read(serviceName, header, requestContext);
      // The result is not used; success means only that neither call threw.
      serviceDispatcher.validate(serviceName, body, requestContext);
    }
    catch (ApplicationError ae) {
      writeServerError(request, response, serviceName, ae.getServerMessage());
      return;
    }
    catch (ApplicationWarning aw) {
      writeServerWarning(request, response, aw.getWarningMessages());
      return;
    }
    catch (Exception e) {
      logger.error("Unexpected error.", e);
      writeException(request, response, e);
      return;
    }
    
    // Written only when both the read and the validate completed.
    ServletHelper.writeValidateSucceeded(request, response);
  }
}
