/*
 * Serves the HTML of a UI page for a navigation key. GET requests are handled exactly like POST.
 * doPost takes the key from the path info or the navigationKey parameter, checks it, reads the
 * language cookie and passes both to outputHTMLResult. That method picks the development or the
 * standard transform helper to build and write the page. Application errors, warnings and
 * unexpected exceptions become response text, and each call is logged at its start and at
 * completion.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.dataservlet.DataServlet;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

 /** 
 * Servlet which renders the HTML of the UI page for a navigation key.
 */
public class UIPage extends DataServlet {

  private static Logger logger = LoggerFactory.getLogger(UIPage.class);
  
  /**
   * Generate and output the HTML for the navigation URL specified in the request.
   * @param request - the HttpServletRequest. Not Null.
   * @param response - the HttpServletResponse. Not Null.
   * @param navigationKey - the URL or navigation key. Not Null.
   * @param language - the language code indicating language for the HTML.
   * @throws IOException
   */
  protected void outputHTMLResult(HttpServletRequest request, HttpServletResponse response, 
      String navigationKey, String language) throws IOException {
    ServletContext servletContext = getServletContext();
    // A blank key writes a fixed minimal HTML body and skips the transform.
    if (StringUtilities.isBlankOrNull(navigationKey)) {
      response.setContentType("text/html; charset=UTF-8");
      response.getWriter().print("<HTMLlang=\"en-US\"></HTML>");
      return;
    }
    // Development mode goes through DevTransformServletHelper; otherwise the static
    // TransformServletHelper entry point builds a new helper instance for this request, because
    // that helper keeps the request, response and metadata in its fields.
    if (ApplicationMode.isDevelopment()) {
      DevTransformServletHelper.outputHTMLResult(servletContext, request, response, navigationKey, language);
    } else {
      TransformServletHelper.outputHTMLResult(servletContext, request, response, navigationKey, language);
    }
  }
  
    
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    doPost(request, response);
  }

  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    IRequestContext reqCtxt = getRequestContext(request);
    String navKey;
    if (request.getPathInfo() != null) {
      // substring(1) drops the leading slash, so path info "/abc" gives the key "abc". Path info
      // "/" gives an empty key, which the check below rejects.
      navKey = request.getPathInfo().substring(1);
    } else {
      navKey = request.getParameter("navigationKey");
    }
    String action = UIPage.class.getName() + " " + navKey;
    // The start time is held until the finally block, so the completion log can report elapsed
    // time for every outcome.
    long startTime = AggregatingLogger.logCallStart(request, action);
    Throwable appException = null;
    try {
      ServletHelper.setCacheControlMaxAge(response);
      String language = ServletHelper.getLanguageCookie(request);

      // An invalid key is thrown as an application error and handled by the first catch, so it
      // never reaches the transform.
      if (StringUtilities.isBlankOrNull(navKey) || !WebStringUtilities.validInputField(navKey)) {
        IServerMessage errorMessage = ServerMessageHelper.buildFieldInvalidMessage(reqCtxt);
        throw CreationHelper.getInstance().newApplicationError(errorMessage);
      }
      outputHTMLResult(request, response, navKey, language);
    } catch (OUAFApplicationError e) {
      String errorRes = ServletHelper.getErrorResponse(ServletHelper.getErrorDetails(e.getServerMessage(), reqCtxt), reqCtxt);
      ServletHelper.writeString(request, response, errorRes);
      // Storing the exception lets the completion log record the failure even though the client
      // already got an error response.
      appException = e;
    } catch (OUAFApplicationWarning e) {
      String warningRes = ServletHelper.getErrorResponse(ServletHelper.getWarningDetails(e.getWarningMessages(), reqCtxt), reqCtxt);
      ServletHelper.writeString(request, response, warningRes);
      appException = e;
    } catch (Exception e) {
      logger.error("Unexpected error.", e);
  
      ServletHelper.writeString(request, response, e.getMessage());
      appException = e;
    } finally {
      AggregatingLogger.logCallCompletion(response, action, startTime, appException);
    }
  }

}
