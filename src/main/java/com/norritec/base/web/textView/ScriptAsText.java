/*
 * Serves the text of one script, named by the SCR_CD request parameter, as a plain-text response,
 * and handles GET and POST alike. doPost checks the parameter, reads the text through the
 * ScriptAsTextViewerService service and writes it with CompressedResponseHelper. An application
 * error, a warning or any other exception is written back as the response body instead. On every
 * path AggregatingLogger records the call's start and completion, along with the caught exception
 * or null.
 */
package com.norritec.base.web.textView;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * Servlet that returns the text of a script as plain text.
 * </p>
 */
@Deprecated
public class ScriptAsText extends AbstractServlet
{

  /**
   * LoggingCategory for the class.
   */
  private static Logger logger = LoggerFactory.getLogger(ScriptAsText.class);

  /**
   * Delegates to doPost.
   * 
   * @param req
   * @param res
   * @throws ServletException
   * @throws IOException
   */
  @Override
  protected void doGet( HttpServletRequest req,HttpServletResponse res ) throws ServletException,IOException
  {
    // GET requests get exactly the POST behaviour, so the script code may come from the query
    // string or from a form body.
    doPost(req,res);
  }

  /**
   * Reads the script given by the SCR_CD parameter and writes its text to the response.
   * 
   * @param request
   * @param response
   * @throws ServletException
   * @throws IOException
   */
  @Override
  protected void doPost( HttpServletRequest request,HttpServletResponse response ) throws ServletException,
      IOException
  {
    String scriptCode = request.getParameter("SCR_CD");
    // Logging
    String action = ScriptAsText.class.getName() + " " + scriptCode;
    // The start time is taken before validation, so the completion log in the finally block covers
    // the whole request, failed ones included.
    long startTime = AggregatingLogger.logCallStart(request,action);
    // Stays null on success; each catch block sets it, so the completion log can tell a failed
    // call from a good one.
    Throwable appException = null;

    IRequestContext reqCtxt = getRequestContext(request);

    try
    {
      // Cache headers are set before anything is written, because headers added after the response
      // is committed have no effect.
      disableBrowserCache(response);

      // The null check comes before validation and before the trim below, so a request without
      // SCR_CD gets a server message before any service call.
      if (scriptCode == null)
      {
        IServerMessage message = ServerMessageHelper.buildServerMessage(11002,11088,reqCtxt);
        throw CreationHelper.getInstance().newApplicationError(message);
      }
      else if (!WebStringUtilities.validInputField(scriptCode))
      {
        IServerMessage errorMessage = ServerMessageHelper.buildFieldInvalidMessage(reqCtxt);
        throw CreationHelper.getInstance().newApplicationError(errorMessage);
      }

      IPageHeader header = CreationHelper.getInstance().newPageHeader();
      header.put("SCRIPT_ID",scriptCode.trim()); //$NON-NLS-1$
      IPageBody body = getServiceDispatcher().read(
          "ScriptAsTextViewerService",header,getRequestContext(request)); //$NON-NLS-1$

      // If the service returns no value for this field, getBytes throws a NullPointerException,
      // and the general catch below turns that into the response body.
      String text = body.getString("F1_SCR_AS_TEXT");

      response.setContentType("text/plain");
      CompressedResponseHelper.writeResponse(
          getServletContext(),request,response,ScriptAsText.class.getName(),text.getBytes(),true);

    }
    catch (OUAFApplicationError e)
    {
      String errorRes = ServletHelper.getErrorResponse(ServletHelper.getErrorDetails(e.getServerMessage(),reqCtxt),
          reqCtxt);
      ServletHelper.writeString(request,response,errorRes);
      appException = e;
    }
    catch (OUAFApplicationWarning e)
    {
      String warningRes = ServletHelper.getErrorResponse(
          ServletHelper.getWarningDetails(e.getWarningMessages(),reqCtxt),reqCtxt);
      ServletHelper.writeString(request,response,warningRes);
      appException = e;
    }
    // General catch for any other exceptions
    catch (Exception e)
    {
      logger.error("Unexpected error.",e);
      ServletHelper.writeString(request,response,e.getMessage());
      appException = e;
    }
    finally
    {
      // Logging
      AggregatingLogger.logCallCompletion(response,action,startTime,appException);
    }

  }

}
