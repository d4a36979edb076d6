package com.norritec.base.web.attachment;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Servlet to handle the download of an attachment. */
public class AttachmentView extends AbstractServlet {
  private static final Logger logger = LoggerFactory.getLogger(AttachmentView.class);

  private static final String ATTACHMENT_VIEWER_SERVICE = "AttachmentViewerService";
  private static final String ATTACHMENT_ID = "ATTACHMENT_ID";
  private static final String ATTACHMENT_DATA = "ATTACHMENT_DATA";
  private static final String ATTACHMENT_CONTENT_TYPE = "CONTENT_TYPE";
  private static final String ATTACHMENT_FILE_NAME = "ATTACHMENT_FILE_NAME";
  private static final String CONTENT_TYPE_HTML = "text/html; charset=UTF-8";

  /**
   * This constructs a page header to pass to the attachment viewer service.
   * @param attachmentIdString This is the attachment id string which gets passed to the header
   *          parameter ATTACHMENT_ID.
   * @return IPageHeader the page header this is used by the attachment viewer service to look up
   *         the actual data.
   **/
  private IPageHeader getAttachmentViewerServicePageHeader(final String attachmentIdString) {
    IPageHeader attachmentViewerServicePageHeader = CreationHelper.getInstance().newPageHeader();
    attachmentViewerServicePageHeader.put(ATTACHMENT_ID, attachmentIdString);
    return attachmentViewerServicePageHeader;
  }

  /**
   * Configures the repsonse header for setting attachment report download file name.
   * @param response This is the HttpServletResponse which will have the header infomation set.
   * @param contentType This is the MIME content type to be sent to the client.
   * @param attachmentFileName This is the file name of the dowloaded attachment.
   **/
  private void configureResponseHeader(final HttpServletResponse response, String contentType,
      final String attachmentFileName) {
    if (null != contentType && !CONTENT_TYPE_HTML.equals(contentType)) {
      if (null != attachmentFileName && !StringUtilities.isBlankOrNull(attachmentFileName)) {
        response.setHeader("Content-Disposition", "attachment; " + "filename=\""
            + attachmentFileName + "\";");
      }
    }
    ServletHelper.setDownloadOptions(response);
    response.setContentType(contentType);
  }

  /**
   * Writes the attachment contents to the servlet response stream.
   * @param request This is the HttpServletRequest from doGet method.
   * @param response This is the HttpServletResponseh from doGet method.
   * @param outputContents This is the byte data that will be written out.
   * @param contentType This is the MIME content type which is the write out to the response stream.
   * @param attachmentFileName This is the file name which will be configured for the response
   *          header.
   * @throws IOException
   **/
  private void writeNonHtmlOutput(final HttpServletRequest request,
      final HttpServletResponse response, final byte[] outputContents, final String contentType,
      final String attachmentFileName) throws IOException {
    configureResponseHeader(response, contentType, attachmentFileName);
    if (null != outputContents) {
      response.getOutputStream().write(outputContents);
    }
  }

  /**
   * Writes the HTML attachment contents to the servlet response stream.
   * @param request This is the HttpServletRequest from doGet method.
   * @param response This is the HttpServletResponse from doGet method.
   * @param outputContents This is the byte data that will be written out.
   * @throws IOException
   **/
  private void writeHtmlOutput(final HttpServletRequest request, final HttpServletResponse response,
      final byte[] outputContents) throws IOException {
    configureResponseHeader(response, CONTENT_TYPE_HTML, null);
    CompressedResponseHelper.writeResponse(getServletContext(), request, response, AttachmentView.class.getName(),
            outputContents, true);
  }

  /**
   * Decodes the base64 attachment contents and writes them to the response stream, as HTML or
   * as a download depending on the content type.
   * @param request This is the HttpServletRequest from doGet method.
   * @param response This is the HttpServletResponseh from doGet method.
   * @param outputContents This is the base64 encoded attachment contents which will be written out.
   * @param contentType This is the MIME content type of the attachment.
   * @param attachmentFileName This is the file name of the attachment.
   * @throws IOException
   **/
  private void writeOutput(final HttpServletRequest request, final HttpServletResponse response,
      final String outputContents, final String contentType, final String attachmentFileName) throws IOException {

    byte[] base64DecodedBytes = Base64Encoder.decodedBytes(outputContents);
    if (contentType != null && !(-1 == contentType.toUpperCase().indexOf("HTML"))) {
      writeHtmlOutput(request, response, base64DecodedBytes);
    } else {
      writeNonHtmlOutput(request, response, base64DecodedBytes, contentType, attachmentFileName);
    }

  }

  @Override
  protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
      throws ServletException, IOException {
    doPost(request, response);
  }

  @Override
  protected void doPost(final HttpServletRequest request, final HttpServletResponse response)
      throws ServletException, IOException {
    disableBrowserCache(response);
    IRequestContext reqCtxt = getRequestContext(request);
    String errorRes;
    String action = AttachmentView.class.getName();
    /** Mark the beginning of the client call. */
    long startTime = AggregatingLogger.logCallStart(request, action);
    Throwable appException = null;
    try {
      String attachmentIdString = request.getParameter(ATTACHMENT_ID);
      IPageHeader attachmentViewerServicePageHeader =
          getAttachmentViewerServicePageHeader(attachmentIdString);
      IPageBody attachmentViewerServicePageBody =
          getServiceDispatcher().read(ATTACHMENT_VIEWER_SERVICE, attachmentViewerServicePageHeader,
              getRequestContext(request));
      String attachmentData = attachmentViewerServicePageBody.getString(ATTACHMENT_DATA);

      if (attachmentData != null && attachmentData.length() == 0) {
        IServerMessage message =
            ServerMessageHelper.buildServerMessage(ServerMessageHelper.MESSAGE_CATEGORY,
                90021,
                ServletHelper.getRequestContext(request));
        errorRes =
            ServletHelper.getErrorResponse(
                ServletHelper.getErrorDetails(message, reqCtxt), reqCtxt);
        ServletHelper.writeString(request, response, errorRes);
        return;
      } else {
        writeOutput(request, response, attachmentData,
            attachmentViewerServicePageBody.getString(ATTACHMENT_CONTENT_TYPE),
            attachmentViewerServicePageBody.getString(ATTACHMENT_FILE_NAME));
      }
    } catch (OUAFApplicationError appErr) {
      errorRes =
          ServletHelper.getErrorResponse(
              ServletHelper.getErrorDetails(appErr.getServerMessage(), reqCtxt), reqCtxt);
      ServletHelper.writeString(request, response, errorRes);
      appException = appErr;
      
    } catch (OUAFApplicationWarning appWarng) {
        errorRes =
                ServletHelper.getErrorResponse(
                        ServletHelper.getWarningDetails(appWarng.getWarningMessages(), reqCtxt), reqCtxt);
        ServletHelper.writeString(request, response, errorRes);
        appException = appWarng;        
    } catch (Exception e) {
      logger.error("Unexpected error.", e);
      ServletHelper.writeString(request, response, e.getMessage());
      appException = e;
    } finally {
      AggregatingLogger.logCallCompletion(response, action, startTime, appException);            
    }
  }
}
