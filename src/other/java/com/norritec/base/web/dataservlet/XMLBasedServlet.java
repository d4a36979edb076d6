/*
 * Handles requests that carry an XML document in the xmlRequest parameter and answer with an XML
 * document. The final service method checks that parameter and builds the RequestContext with its
 * debug and ignore-warnings flags. writeReponseXML then asks the subclass's getResponseDocument
 * for the answer, may append foreign key reference data to it, and writes it back. Warnings,
 * application errors and other exceptions each become their own kind of response rather than
 * escaping the servlet.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.FKRefHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base class for servlets that take an XML request document and write back an XML response
 * document.
 */
@SuppressWarnings({ "serial", "deprecation" })
public abstract class XMLBasedServlet extends DataServlet {

  // Request parameter names; the three schema and group names are read only when fkRefInfo is the
  // string true.
  private static final String ADD_FKREF_INFO = "fkRefInfo";
  private static final String SCHEMA_NAME = "fkRefSchema";
  private static final String SCHEMA_TYPE = "fkRefSchemaType";
  private static final String GROUP_PATH = "groupPath";
  private static final String XML_REQUEST_PARM_NAME = "xmlRequest";

  private static final Logger logger = LoggerFactory.getLogger(XMLBasedServlet.class);

  private void writeReponseXML(
      HttpServletRequest httpRequest,
      String requestDoc,
      RequestContext requestContext,
      HttpServletResponse response)
      throws IOException {
    String responseDoc;
    try {
      responseDoc = getResponseDocument(httpRequest, requestDoc, requestContext);
      // This runs inside the try, so a ServletException for a missing schema parameter lands in
      // the generic catch and is written through writeException.
      responseDoc = possiblyAddFKReferenceInfoToResponse(httpRequest, requestContext, responseDoc);
    }
    catch (ApplicationWarning e) {
      writeServerWarning(httpRequest, response, e.getWarningMessages());
      return;
    }
    catch (ApplicationError e) {
      // No service name is known at this level, so null is passed.
      writeServerError(httpRequest, response, null, e.getServerMessage());
      return;
    }
    catch (Exception e) {
      logger.error("Unexpected exception.", e);
      writeException(httpRequest, response, e);
      return;
    }

    ServletHelper.writeXMLJavascriptResult(httpRequest, response, responseDoc);
  }

  private String possiblyAddFKReferenceInfoToResponse(
      HttpServletRequest httpRequest,
      RequestContext requestContext,
      String responseDoc)
      throws ServletException {
    // Any value other than exactly true, including an absent parameter, returns the document
    // unchanged.
    if (!"true".equals(httpRequest.getParameter(XMLBasedServlet.ADD_FKREF_INFO))) {
      // if we don't need the fk reference info, do nothing.
      return responseDoc;
    }
    if (responseDoc == null) {
      // if we don't have a document, don't freak out, just leave it.
      return null;
    }
    String schemaType = httpRequest.getParameter(XMLBasedServlet.SCHEMA_TYPE);
    if (schemaType == null) {
      throw new ServletException(
          "Required parameter " + XMLBasedServlet.SCHEMA_TYPE + " is missing");
    }
    String schemaName = httpRequest.getParameter(XMLBasedServlet.SCHEMA_NAME);
    if (schemaName == null) {
      throw new ServletException("Required parameter " + XMLBasedServlet.SCHEMA_NAME + " is missing");
    }
    // Optional: groupPath may be null and is passed on as is.
    String group = httpRequest.getParameter(XMLBasedServlet.GROUP_PATH);

    return FKRefHelper.addUIMapFkInfo(
        getServletContext(), requestContext, responseDoc, schemaType, schemaName, group);
  }

  // Final so that every subclass shares the same parameter check and error handling and only
  // supplies getResponseDocument.
  @Override
  protected final void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    disableBrowserCache(response);

    String xmlRequest = request.getParameter(XMLBasedServlet.XML_REQUEST_PARM_NAME);
    // A missing, empty or whitespace-only xmlRequest is rejected before any context is built; this
    // exception leaves service instead of being written as an error response.
    if (StringUtilities.isBlankOrNull(xmlRequest)) {
      throw new ServletException(
          "Required parameter " + XMLBasedServlet.XML_REQUEST_PARM_NAME + " is missing");
    }

    RequestContext requestContext = getRequestContext(request);
    checkForDebug(request, requestContext);
    checkForIgnoreWarnings(request, requestContext);

    writeReponseXML(request, xmlRequest, requestContext, response);
  }

  /**
   * Produce the response document for the given request document.
   */
  protected abstract String getResponseDocument(
     HttpServletRequest httpRequest, String requestDoc, RequestContext requestContext);

}
