/*
 * Exposes a POST endpoint that runs a named server script on an XML or JSON payload and returns
 * the script's output as JSON or XML. The request is initialized, the payload is converted to XML,
 * and checkIWSOperationRecord asks a business service whether the script may be called. If it may,
 * invokeServerScript runs it, either directly or through guaranteed delivery. Application errors
 * become RestApplicationError, and other failures become RestApplicationException. Every outcome
 * is logged against the start time taken on entry.
 */
package com.norritec.base.web.rest;

import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.AggregatingLogger;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;

import org.apache.commons.lang3.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;

@Path("/ouaf/script")
@Produces("application/json")
public class ServerScriptRestServlet extends AbstractEJBRestServlet {

  private static final String SCRIPT_SCHEMA_TYPE = "F1SC";

  @Path("/{scriptName}")
  @POST
  @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Object executeServerScript(@Context HttpServletRequest request,
      @Context HttpServletResponse response, @PathParam("scriptName") String scriptCode,
      String payload, @Context HttpHeaders headers,
      @HeaderParam(HttpHeaders.ACCEPT) String acceptableOutputMedia,
      @Context SecurityContext sc) {
    // Label shared by the start and completion log entries; for script "MyScript" it is the class
    // name, a space, then "MyScript".
    final String action = ServerScriptRestServlet.class.getName() + " " + scriptCode;
    long startTime = AggregatingLogger.logCallStart(request, action);
    Object result = null;
    // Holds whichever exception ended the call so the finally block can report it; it stays null
    // on success.
    Throwable appException = null;
    try {
      initializeRequest(request, response, acceptableOutputMedia, headers, sc);
      traceRequest(payload);
      MediaType inboundMediaType = headers.getMediaType();
      String xmlDoc = convertPayloadToXML(inboundMediaType, payload);
      if (!checkIWSOperationRecord(scriptCode)) {
        // The FORBIDDEN reason phrase is used as the message so the generic catch below can
        // recognize it and build a 403 response instead of the default status.
        throw new Exception(Response.Status.FORBIDDEN.getReasonPhrase());
      } else {
        result = invokeServerScript(scriptCode, xmlDoc);
        // The cast holds because invokeServerScript only ever returns a String.
        traceResponse((String) result);
        return result;
      }
    } catch (OUAFApplicationError appErr) {
      appException = appErr;
      RestApplicationError restApplicationError = new RestApplicationError(appErr, this);
      traceError((String) restApplicationError.getResponse().getEntity());
      throw restApplicationError;
    } catch (Exception e) {
      appException = e;
      RestApplicationException restApplicationException = null;
      // Matching is by message text, so any exception whose message equals the FORBIDDEN reason
      // phrase gets the 403 status.
      if (Response.Status.FORBIDDEN.getReasonPhrase().equals(e.getMessage())) {
        restApplicationException =
            new RestApplicationException(e, this, Response.Status.FORBIDDEN);
      } else {
        restApplicationException = new RestApplicationException(e, this);
      }
      traceError((String) restApplicationException.getResponse().getEntity());
      throw restApplicationException;
    } finally {
      // Runs on success and on both failure paths, so each call gets exactly one completion entry.
      AggregatingLogger.logCallCompletion(response, action, startTime, appException);
    }
  }

  private Object invokeServerScript(String scriptCode, String xmlDoc)
      throws XMLStreamException, IOException, DocumentException {
    String result = null;
    if (!isGuaranteedDelivery()) {
      setContextValues();
      result = executeSS(scriptCode, xmlDoc, true);
      // When no response document is wanted, the script output is replaced by an empty element
      // named after the script, e.g. "<MyScript />", before conversion.
      if (!shouldReturnResponseDoc()) {
        result = "<" + scriptCode + " />";
      }
      result = convertXMLToOutputMedia(getOutputMediaType(), result);
    } else {
      // The schema type constant tells the guaranteed-delivery call that the payload targets a
      // server script.
      result = executeForGuaranteedDelivery(scriptCode, SCRIPT_SCHEMA_TYPE, null, xmlDoc);
      result = convertXMLToOutputMedia(getOutputMediaType(), result);
    }
    return result;
  }

  private boolean checkIWSOperationRecord(String schemaName)
      throws FactoryConfigurationError, DocumentException {
    // The schema name comes from the request path, so it is escaped before being placed in XML
    String xmlDoc = "<F1-CheckIWSOpRec>" + "<schemaName>"
        + StringEscapeUtils.escapeXml10(schemaName) + "</schemaName>"
        + "<schemaType>F1SC</schemaType>" + "</F1-CheckIWSOpRec>";
    String result = executeBS("F1-CheckIWSOpRec", xmlDoc, true);
    Document busSvcResponseDoc = Dom4JHelper.parseText(result);
    Node schemaNode = busSvcResponseDoc.getRootElement();
    Node haveIWSOperationRec = schemaNode.selectSingleNode("haveIWSOperationRec");
    // Only the exact text "true" counts; a missing node or any other text, such as "TRUE", returns
    // false and leads to FORBIDDEN.
    if (haveIWSOperationRec != null && haveIWSOperationRec.getText().equals("true")) {
      return true;
    }
    return false;
  }

}
