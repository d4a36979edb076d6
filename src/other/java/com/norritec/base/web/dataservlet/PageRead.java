package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for reading a page and returning a PageBody in the response
 */
public class PageRead extends DataServlet {

  private static Logger logger
      = LoggerFactory.getLogger(PageRead.class);
  /**
   * Build the PageHeader object for this page by getting the PageHeaderField meta info, and then
   * fill in the header fields specified in the meta info with values from the request.
   */
  protected PageHeader buildPageHeader(HttpServletRequest request, String serviceName) {
    // Assumes the meta info registered for this service is a PageField; any other kind fails here
    // with a ClassCastException.
    PageField metaInfo 
      = (PageField) MetaInformationRepository.getMetaInformation(serviceName);
    PageHeaderField headerField = metaInfo.getHeader();

    PageHeader header = new PageHeader();
    // fill the header fields from the request
    ServletRequestToHeaderMapper.populate(header, headerField, request);

    return header;
  }

  /** 
   * Perform the Read of the page by
   * <ol>
   *   <li>
   *   building the page header from the servlet request using the meta info
   *   </li>
   *   <li>
   *   getting the RequestContext from the servlet request
   *   </li>
   *   <li> 
   *   calling the service to perform the read => to get a PageBody
   *   </li>
   *   <li>
   *   return the PageBody back to the browser
   *   </li>
   * </ol>
   */
  protected void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // prevent the browser from caching the response
    disableBrowserCache(response);

    // The service name picks both the meta info for the header and the service that dispatches the
    // read, so the two always match.
    String serviceName = getService(request);
    PageHeader header = buildPageHeader(request, serviceName);
    RequestContext requestContext = getRequestContext(request);
    // The debug and ignore-warnings flags must be put on the context before the read, or the
    // dispatcher never sees them.
    checkForDebug(request, requestContext);
    checkForIgnoreWarnings(request, requestContext);

    // Every catch below writes its own response and returns, so the body is always assigned when
    // writePageBody runs.
    PageBody body;
    try {
      body = getServiceDispatcher().read(serviceName, header, requestContext);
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

    // Reached only when the read returned without throwing.
    writePageBody(request, response, body);
  }
}
