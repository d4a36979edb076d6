/*
 * Accepts a multipart file upload, Base64-encodes the file into a page body along with its name,
 * size and owning-record parameters, and sends that body through the service dispatcher's change
 * call. A request flows doPost → populatePageBody, which reads the stream through
 * getAttachmentData under the size cap from AttachmentServletHelper, then → the dispatcher →
 * writeSuccess, or to a writeError overload on failure. Both outcomes build a small XML document
 * under a root element, echo request or response data into it with populateResponseData, and
 * render it as HTML through a user map. An oversized upload instead gets a bare HTTP 413. The
 * action is worked out by getActionToPerform from the same request parameters wherever a step
 * needs it.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.fileUpload.MultipartRequest;
import com.norritec.base.web.fileUpload.UploadFile;
import com.norritec.base.web.userMap.UserMapHelper;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUploadException;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Servlet to support attachments. 
 * 
 */
//Note: This is a raw servlet handling upload file requests.
public class AttachmentDataServlet extends DataServlet {

  private static final Logger logger = LoggerFactory
      .getLogger(AttachmentDataServlet.class);

  private static final String MAP_CODE = "F1-AttachmentUploadPopup";

  private static final String ATTACHMENT_DATA = "ATTACHMENT_DATA";

  private static final String ATTACHMENT_ID = "ATTACHMENT_ID";

  private static final String ATTACHMENT_BO = "BUS_OBJ_CD";

  private static final String ATTACHMENT_FILE_NAME = "ATTACHMENT_FILE_NAME";

  private static final String OWNING_MO = "MAINT_OBJ_CD";

  private static final String OWNING_PK_VALUE_PREFIX = "PK_VAL";

  private static final String NEWLINE = "\r\n";

  /**
   * Carries no data; its type alone tells doPost to answer with a 413 status instead of rendering
   * an error page.
   */
  private class AttachmentPayloadTooLargeException extends Exception {
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {

    // GET is handled the same as POST.
    doPost(req, resp);
  }

  @Override
  protected void doPost(HttpServletRequest request,
      HttpServletResponse response) throws ServletException, IOException {

    // Starts empty; populatePageBody fills it, and it is only ever passed to the dispatcher.
    IPageBody body = CreationHelper.getInstance().newPageBody();

    MultipartRequest multipartRequest = null;

    // Get the request context and check for ignore-warnings
    IRequestContext requestContext = initializeRequestContext(request);

    String logaction = AttachmentDataServlet.class.getName();
    // startTime goes to the logCallCompletion call on every exit path below, so each outcome logs
    // its duration exactly once.
    long startTime = AggregatingLogger.logCallStart(request, logaction);

    // Parse the multipart request to get at the uploaded file.
    try {
      // The multipart body is parsed once here; later steps read parameters and the file from this
      // wrapper, not from the raw request.
      multipartRequest = new MultipartRequest(request);

    } catch (FileUploadException e) {
      logger.error("Unexpected FileUploadException ", e);
      IServerMessage errorMessage = ServerMessageHelper
          .buildSystemErrorMessage(requestContext);
      // Parsing failed, so null is passed for the multipart request.
      writeError(request, multipartRequest, response, errorMessage, requestContext);
      AggregatingLogger.logCallCompletion(response,
          logaction, startTime, e);
      return;
    }

    try {
      populatePageBody(body, multipartRequest, requestContext);
    } catch (AttachmentPayloadTooLargeException aPTLE) {
      logger.error(
          "Attachment Payload is larger than maximum configured. Setting response to error.",
          aPTLE);
      // sendError bypasses writeError, so the client gets a plain 413 status rather than the
      // XML-driven popup.
      response
          .sendError(HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE);
      AggregatingLogger.logCallCompletion(response,
          logaction, startTime, aPTLE);
      return;
    } catch (OUAFApplicationError e) {
      logger.error("Unexpected OUAFApplicationError ", e);
      IServerMessage errorMessage = ServerMessageHelper
          .buildSystemErrorMessage(requestContext);
      writeError(request, multipartRequest, response, errorMessage, requestContext);
      AggregatingLogger.logCallCompletion(response,
          logaction, startTime, e);
      return;
    }

    // populatePageBody already derived the same value from the same parameters; it is recomputed
    // here to choose whether to dispatch.
    String action = getActionToPerform(multipartRequest);
    try {

      IPageBody pageBody = null;

      // Only ADD and the empty action (an attachmentId given with no explicit action) reach the
      // dispatcher; any other action skips the change call, writes no body and falls through to
      // the normal completion log.
      if ("ADD".equals(action) || "".equals(action)) {
        // The page body returned by the service, not the request body, feeds writeSuccess, so the
        // attachment id echoed back is whatever the service set.
        pageBody = this.getServiceDispatcher().change("", body,
            requestContext);
        writeSuccess(multipartRequest, response, pageBody,
            requestContext);
      }
    } catch (OUAFApplicationError ouafApplicationError) {
      logger.error("Unexpected OUAFApplicationError ",
          ouafApplicationError);
      writeError(request, multipartRequest, response,
          ouafApplicationError.getServerMessage(), requestContext);
      AggregatingLogger.logCallCompletion(response,
          logaction, startTime, ouafApplicationError);
      return;
    } catch (Exception e) {
      logger.error("Unexpected error.", e);
      // A plain string message has no category or number, so those XML elements are left empty.
      writeError(request, multipartRequest, response, e.getLocalizedMessage(),
          requestContext);
      AggregatingLogger.logCallCompletion(response,
          logaction, startTime, e);
      return;
    }
    // Reached without an exception only when no catch block returned early.
    AggregatingLogger.logCallCompletion(response, logaction,
        startTime);

  }

  /**
   * Prefers the action parameter, then actionType; an action that is present but blank still
   * blocks actionType, since only null is tested there. With neither usable, a blank attachmentId
   * gives ADD and a non-blank one gives the empty action, e.g. attachmentId=A1 with no action
   * yields "".
   */
  private String getActionToPerform(MultipartRequest multipartRequest) {
    String action = null;

    if (multipartRequest.getParameter("action") != null) {
      action = multipartRequest.getParameter("action");
    } else if (multipartRequest.getParameter("actionType") != null) {
      action = multipartRequest.getParameter("actionType");
    }

    if (StringUtilities.isBlankOrNull(action)) {
      if (StringUtilities.isBlankOrNull(multipartRequest
          .getParameter("attachmentId"))) {
        action = "ADD";
      } else {
        action = "";
      }
    }
    return action;
  }

  /**
   * Fills the body the dispatcher will change: Base64 file contents, raw byte size, an optional
   * attachment id, the file name and, for ADD, the owningMO value with up to five key values.
   */
  private void populatePageBody(IPageBody body,
      MultipartRequest multipartRequest, IRequestContext requestContext)
      throws AttachmentPayloadTooLargeException {

    // The file part must be named attachmentData; if getUploadFile yields null, the
    // NullPointerException from getInputStream falls into the generic catch below and becomes a
    // system-error application error.
    UploadFile fileItem = multipartRequest.getUploadFile("attachmentData");

    try {
      InputStream inputStream = fileItem.getInputStream();

      byte[] attachmentDataBytes = getAttachmentData(inputStream);
      String attchmentData = toString(attachmentDataBytes);

      body.put(ATTACHMENT_DATA, attchmentData);
      // FILE_SIZE is the raw byte count, not the encoded length; a 3000-byte file gives FILE_SIZE
      // 3000 and 4000 Base64 characters.
      body.put("FILE_SIZE",
          BigDecimal.valueOf(attachmentDataBytes.length));

    } catch (AttachmentPayloadTooLargeException aPTLE) {
      logger
          .error(
              "Catching and rethrowing AttachmentPayloadTooLargeException to bubble up the stack",
              aPTLE);
      throw aPTLE;
    } catch (Exception e) {
      // Any other failure, such as an IOException while reading, is logged and turned into an
      // unchecked application error with a generic system message, which doPost catches.
      logger.error(e);
      IServerMessage errorMessage = ServerMessageHelper
          .buildSystemErrorMessage(requestContext);
      throw CreationHelper.getInstance().newApplicationError(
          errorMessage);
    }

    // A blank id leaves the key absent rather than putting an empty value.
    if (!StringUtilities.isBlankOrNull(multipartRequest
        .getParameter("attachmentId"))) {
      String attachmentId = multipartRequest.getParameter("attachmentId");
      body.put(ATTACHMENT_ID, attachmentId);
    }

    String attachmentFileNameWithExtension = multipartRequest
        .getParameter("attachmentFileNameWithExtension");
    // Copied without a blank check, unlike the id above.
    body.put(ATTACHMENT_FILE_NAME, attachmentFileNameWithExtension);

    String action = getActionToPerform(multipartRequest);

    // Owning-record fields are added only for ADD; for an existing attachment the body carries
    // just its id, data, size and name.
    if ("ADD".equals(action)) {
      body.put(ATTACHMENT_BO,
          multipartRequest.getParameter(""));

      String owningMO = multipartRequest.getParameter("owningMO");
      // The key values are read only when an owningMO is given.
      if (!StringUtilities.isBlankOrNull(owningMO)) {
        body.put(OWNING_MO, owningMO);

        // Each owningPKValue1..5 maps to PK_VAL1..5, and blank ones are skipped one by one, so
        // only owningPKValue1 and owningPKValue3 yield PK_VAL1 and PK_VAL3 with no PK_VAL2.
        for (int i = 1; i <= 5; i++) {
          String primaryKeyValue = multipartRequest
              .getParameter("owningPKValue" + i);
          if (!StringUtilities.isBlankOrNull(primaryKeyValue)) {
            body.put(OWNING_PK_VALUE_PREFIX + i, primaryKeyValue);
          }
        }
      }
    }
  }

  /**
   * Renders the XML document through the MAP_CODE user map, passing an empty string-to-string map,
   * and writes the resulting HTML as the response.
   */
  private void writeOutput(HttpServletRequest request,
      HttpServletResponse response, Document responseDocument,
      IRequestContext requestContext) throws IOException {

    String htmlMap = UserMapHelper
        .createHtmlMapWithData(new HashMap<String, String>(), requestContext,
            this.getServletContext(), MAP_CODE, responseDocument);
    ServletHelper.writeString(request, response, htmlMap);
  }

  /**
   * Unpacks a server message into category, number, text and long description for the full
   * overload.
   */
  private void writeError(HttpServletRequest request, MultipartRequest multipartRequest,
      HttpServletResponse response, IServerMessage serverMessage,
      IRequestContext requestContext) throws IOException {

    writeError(request, multipartRequest, response, requestContext, serverMessage
        .getCategory().intValue(), serverMessage.getNumber().intValue(),
        serverMessage.getMessageText(), serverMessage.getLongDescription());
  }

  /**
   * Passes -1 for category and number so the full overload leaves those elements empty.
   */
  private void writeError(HttpServletRequest request, MultipartRequest multipartRequest,
      HttpServletResponse response, String errorMessage,
      IRequestContext requestContext) throws IOException {

    writeError(request, multipartRequest, response, requestContext, -1, -1,
        errorMessage, null);
  }

  /**
   * Builds root/attachmentUploadError with four child elements that are always present but filled
   * only when a value is given: -1 marks no category or number, the expanded message is skipped
   * only when null, and the long description when blank.
   */
  private void writeError(HttpServletRequest request, MultipartRequest multipartRequest,
      HttpServletResponse response, IRequestContext requestContext,
      int messageCategory, int messageNumber, String expandedMessage,
      String longDescription) throws IOException {

    Document responseDocument = Dom4JHelper.createDocument("root");

    Element rootElement = responseDocument.getRootElement();
    Element attachmentUploadErrorElement = rootElement
        .addElement("attachmentUploadError");
    Element messageCategoryElement = attachmentUploadErrorElement
        .addElement("messageCategory");
    Element messageNumberElement = attachmentUploadErrorElement
        .addElement("messageNumber");
    Element expandedMessageElement = attachmentUploadErrorElement
        .addElement("expandedMessage");
    Element longDescriptionElement = attachmentUploadErrorElement
        .addElement("longDescription");

    if (-1 != messageCategory) {
      messageCategoryElement.addText("" + messageCategory);
    }

    if (-1 != messageNumber) {
      messageNumberElement.addText("" + messageNumber);
    }

    if (expandedMessage != null) {
      expandedMessageElement.addText(expandedMessage);
    }

    if (!StringUtilities.isBlankOrNull(longDescription)) {
      longDescriptionElement.addText(longDescription);
    }

    // Without a parsed request (the upload could not be parsed) there is no data to echo.
    if (multipartRequest != null) {
      populateResponseData(rootElement, multipartRequest, null, false);
    }

    writeOutput(request, response,
        responseDocument, requestContext);
  }

  /**
   * The servlet request is taken from the multipart wrapper, because doPost passes only the
   * wrapper here.
   */
  private void writeSuccess(MultipartRequest multipartRequest,
      HttpServletResponse response, IPageBody body,
      IRequestContext requestContext) throws IOException {

    Document responseDocument = Dom4JHelper.createDocument("root");

    Element rootElement = responseDocument.getRootElement();
    // The empty attachmentUploadSuccess element marks the outcome; the data goes into sibling
    // elements under root.
    rootElement.addElement("attachmentUploadSuccess");

    populateResponseData(rootElement, multipartRequest, body, true);

    writeOutput(multipartRequest.getHttpRequest(), response,
        responseDocument, requestContext);
  }

  /**
   * Adds one child of root per responseData entry. On success the attachment id comes from the
   * service's response body; on failure every value is echoed from the request parameters, so an
   * error page still shows what was sent.
   */
  private void populateResponseData(Element rootElement,
      MultipartRequest multipartRequest, IPageBody responseBody,
      boolean isSuccess) {

    String attachmentAction = getActionToPerform(multipartRequest);

    String attachmentIdString = null;
    String attachmentBO = null;
    String attachmentFileNameWithExtension = null;

    if (isSuccess) {
      attachmentIdString = responseBody.getString(ATTACHMENT_ID);
      if ("ADD".equals(attachmentAction)) {
        attachmentBO = responseBody.getString(ATTACHMENT_BO);
        attachmentFileNameWithExtension = multipartRequest
            .getParameter("attachmentFileNameWithExtension");
      } else if ("".equals(attachmentAction)) {
        attachmentBO = multipartRequest
            .getParameter("");
      }
    } else {
      attachmentIdString = multipartRequest
          .getParameter("attachmentId");
      attachmentBO = multipartRequest.getParameter("");
      if ("ADD".equals(attachmentAction)) {
        attachmentFileNameWithExtension = multipartRequest
            .getParameter("attachmentFileNameWithExtension");
      }
    }

    // A HashMap has no fixed iteration order, so the order of these elements in the XML is not
    // fixed either.
    Map<String, String> responseData = new HashMap<String, String>();

    responseData.put("action", attachmentAction);
    responseData.put("attachmentId", attachmentIdString);
    responseData.put("", attachmentBO);
    if ("ADD".equals(attachmentAction)) {
      // The attachmentData element holds the file name with extension, not the file contents.
      responseData.put("attachmentData", attachmentFileNameWithExtension);
    }

    Element responseElement;
    for (String responseElementName : responseData.keySet()) {
      String responseElementValue = responseData.get(responseElementName);

      responseElement = rootElement.addElement(responseElementName);
      // A null value still yields an element, just an empty one.
      if (responseElementValue != null) {
        responseElement.addText(responseElementValue);
      }
    }
  }

  private String buildErrorMesssage(IServerMessage message) {
    StringBuffer json = new StringBuffer();
    json
        .append("while(1);{\"resultCode\": \"E\", \"serverMessage\": {\"message\": ");
    json.append("\"");
    json.append(WebStringUtilities.asJSON(message.getMessageText()));
    json.append("\"");
    json.append(",");
    json.append("\"category\": ");
    json.append("\"");
    json.append(WebStringUtilities.asJSON(message.getCategory()
        .toString()));
    json.append("\"");
    json.append(",");
    json.append("\"number\": ");
    json.append("\"");
    json.append(WebStringUtilities.asJSON(message.getNumber()
        .toString()));
    json.append("\"");
    json.append("}}");
    return json.toString();
  }

  /**
   * Reads the whole stream into memory in 10240-byte chunks and returns the bytes, throwing
   * AttachmentPayloadTooLargeException as soon as the running total passes the configured maximum.
   */
  private byte[] getAttachmentData(InputStream attachmentInputStream)
      throws IOException, AttachmentPayloadTooLargeException {

    // The helper's default is -1 (MAX_SIZE_UNDEFINED), meaning no limit, unless a configured
    // subclass returns another value.
    long attachmentMaxByteSizeToAllow = AttachmentServletHelper
        .getAttachmentMaxByteSizeValueToAllow();
    // This will tell us how much we have read so far off the input stream.
    int totalBytesRead = 0;

    // Create a byte array to hold the attachment buffer
    byte[] buffer = new byte[10240];
    // Number of bytes read into the buffer by the last read
    int bytesRead = -1;
    // Create a BAOS object as currently we do not know the size of the attachment
    // till we read the entire data
    ByteArrayOutputStream attachmentContents = new ByteArrayOutputStream();
    // Wrap the stream in a buffered stream, wrapper will read data in byte array chunks
    BufferedInputStream inputFileStream = new BufferedInputStream(
        attachmentInputStream);

    // Will read bytes till we reach end of stream or there is no data available
    while ((bytesRead = inputFileStream.read(buffer)) > 0) {

      // Bytes are counted only when a limit is set; with -1 the total stays 0 and nothing is
      // checked.
      if (-1 != attachmentMaxByteSizeToAllow) {
        totalBytesRead = totalBytesRead + bytesRead;
        // The check runs before the chunk is kept: with a 25000-byte limit and full 10240-byte
        // reads, totals go 10240, 20480, 30720, so the third read throws and that chunk is never
        // written.
        if (totalBytesRead > attachmentMaxByteSizeToAllow) {
          // Process is as follows
          // 1. Throw AttachmentPayloadTooLargeException from here
          // 2. It bubbles up to the populatePageBody
          // 3. catch AttachmentPayloadTooLargeException there and rethrow it to doPost
          // 4. Catch it over there and set the response with SC_REQUEST_ENTITY_TOO_LARGE
          // 5. And log it
          logger.error("Attachment exceeds the max size configured "
              + attachmentMaxByteSizeToAllow);
          throw new AttachmentPayloadTooLargeException();
        }
      }

      // Only the first bytesRead bytes of the buffer are valid after each read.
      attachmentContents.write(buffer, 0, bytesRead);
    }

    // return the bytes of the content
    return attachmentContents.toByteArray();
  }

  // Encode the attachment bytes as Base64.
  private String toString(byte[] attachmentDataBytes) {
    return Base64Encoder.encode(attachmentDataBytes);
  }

  @SuppressWarnings("unused")
  private String getFileEncoding(InputStream input, HttpServletRequest req) {
    try {
      if (!input.markSupported()) {
        return null;
      }
      // Remember the current position.
      input.mark(100);
      // Read the first 3 bytes.
      byte[] bytesReadToIdentifyEncoding = new byte[3];
      int countBytesRead = input.read(bytesReadToIdentifyEncoding);
      // Return to the current position.
      input.reset();
      // Mapping of BOM and their corresponding encoding mappings.
      Map<String, byte[]> bomSequenceMapping = new HashMap<String, byte[]>();
      bomSequenceMapping.put("UTF-8", new byte[] {});
      bomSequenceMapping.put("UTF-16BE", new byte[] {});
      bomSequenceMapping.put("UTF-16LE", new byte[] {});
      bomSequenceMapping.put("UTF-32BE", new byte[] {});
      bomSequenceMapping.put("UTF-32LE", new byte[] {});

      for (String encoding : bomSequenceMapping.keySet()) {
        byte[] bomByteSequence = bomSequenceMapping.get(encoding);
        boolean bomSequenceMatches = true;
        for (int i = 0; i < bomByteSequence.length; i++) {
          if (i >= countBytesRead
              || !(bomByteSequence[i] == bytesReadToIdentifyEncoding[i])) {
            bomSequenceMatches = false;
            break;
          }
        }
        if (bomSequenceMatches) {
          return encoding;
        }
      }
      return "UTF-8"; // Default encoding.
    } catch (IOException iOE) {
      logger.error(iOE);
      IServerMessage errorMessage = ServerMessageHelper
          .buildSystemErrorMessage(ServletHelper
              .getRequestContext(req));

      throw CreationHelper.getInstance().newApplicationError(
          errorMessage);
    }

  }

  /**
   * The context is fetched before the upload is parsed, so every error path in doPost can build
   * server messages from it.
   */
  private IRequestContext initializeRequestContext(
      HttpServletRequest request) {

    IRequestContext context = ServletHelper.getRequestContext(request);

    ServletHelper.checkForIgnoreWarnings(request, context);

    return context;
  }

}
