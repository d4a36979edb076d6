package com.norritec.base.web.redirectionServices;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that reads a redirect URL from the F1REDIRECTSERVICE service and sends the browser
 * there. GET and POST behave the same.
 */
public class AuthenticateAndRedirectToTarget extends AbstractServlet {

  private static final Logger logger = LoggerFactory
      .getLogger(AuthenticateAndRedirectToTarget.class);

  private static final String REDIRECT_ACTION = "RedirectToTarget";

  /**
   * This API handles http GET calls for the servlet.
   * 
   * <p>
   * <b> The code here is nothing more than a GET redirect to {@link #doPost(HttpServletRequest,
   * HttpServletResponse)} </b>
   * </p>
   * 
   * {@inheritDoc}
   * 
   * @see #doPost(HttpServletRequest, HttpServletResponse)
   * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
   * javax.servlet.http.HttpServletResponse)
   */
  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // redirecting GET to POST
    doPost(request, response);
  }

  /**
   * This API handles http POST calls for the servlet.
   * 
   * <p>
   * The request parameters are passed to the F1REDIRECTSERVICE, which returns the URL the
   * response is redirected to.
   * 
   * The various request parameters are: <ul>
   * <li>webUserId - The web user id for the request.</li>
   * <li>target - The target to be navigated to on the UI.</li>
   * <li>relatedObject - The related objects.</li>
   * </ul>
   * </p>
   * 
   * {@inheritDoc}
   * 
   * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
   * javax.servlet.http.HttpServletResponse)
   */
  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    IPageBody payloadBO;
    // The context is fetched before the try so the application-error branch can build its error
    // document with it.
    IRequestContext requestContext = getRequestContext(request);

    // Logging the request
    long startTime = AggregatingLogger.logCallStart(request, REDIRECT_ACTION);

    // Missing request parameters go into the header as null values. They are passed to the service
    // as they are.
    IPageHeader f1Redirection = CreationHelper.getInstance().newPageHeader();
    f1Redirection.put("F1_REDIRECTION_TARGET_FLG", request.getParameter("target"));
    f1Redirection.put("F1_WEB_USER", request.getParameter("webUserId"));
    f1Redirection.put("F1_REL_OBJ_LBL", request.getParameter("relatedObject"));

    try {
      payloadBO =
          getServiceDispatcher().read("F1REDIRECTSERVICE", f1Redirection,
              getRequestContext(request));

      String ret = payloadBO.getString("URL");

      logger.info("Redirecting To URL : " + ret);

      // The URL returned by the service is used as it is. A null URL goes straight to
      // sendRedirect.
      response.sendRedirect(ret);
      
      // Completion is logged only after the redirect has been sent. Each catch branch logs its own
      // completion with the error.
      AggregatingLogger.logCallCompletion(response, REDIRECT_ACTION, startTime);
    } catch (OUAFApplicationError appError) {
      // Application errors become an error document in the response body, not an HTTP error
      // status.
      String xmlResponse = ServletHelper.getErrorDetails(appError.getServerMessage(),
          requestContext);
      String errorResponse = ServletHelper.getErrorResponse(xmlResponse, requestContext);
      ServletHelper.writeString(request, response, errorResponse);

      AggregatingLogger.logCallCompletion(response, REDIRECT_ACTION, startTime, appError);
    } catch (Exception e) {
      // Any other failure, including an I/O error from sendRedirect, ends up here and is reported
      // as a 500.
      logger.error("Unexpected Error Redirecting to " + request.getParameter("target"), e);
      response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
          "Unexpected Error Performing Redirection");

      AggregatingLogger.logCallCompletion(response, REDIRECT_ACTION, startTime, e);
    }
  }
}
