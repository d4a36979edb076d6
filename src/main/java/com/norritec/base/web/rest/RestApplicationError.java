/*
 * Turns an OUAFApplicationError's server message into a problem detail document. The document is
 * delivered either as the entity of the JAX-RS Response carried by this WebApplicationException or
 * written straight to a servlet response. Each constructor works out the media type and the body
 * inside the expression passed to super, so both exist before the exception does. One body builder
 * picks XML or JSON from the requestor's output media type string; the other picks it from a
 * ResponseType value and can also emit unwrapped JSON. Both builders share the problem type and
 * instance URI helpers, which read the context path, request time, user, request URI and method
 * from the requestor.
 */
package com.norritec.base.web.rest;

import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.ResponseType;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * RestApplicationError is the exception class designed for use in handling OUAFApplicationErrors raised
 * within the REST context. It builds a problem detail document describing the error's server message.
 * 
 */
public class RestApplicationError extends WebApplicationException {
    /**
     * Pattern for the request timestamp inside instance URIs: four-digit year down to three-digit
     * milliseconds, giving 17 digits with no separators.
     */
    private static final String URI_DATE_FORMAT = "yyyyMMddHHmmssSSS";
    /**
     * Used only to log and wrap a failure while building JSON.
     */
    private static final Logger logger = LoggerFactory.getLogger(RestApplicationError.class);
    /**
     * Bad Request, code 400. Two constructors and setHttpResponse use it directly, and both
     * builders fall back to it when given a null status.
     */
    public static final Status REST_ERROR_STATUS = Status.BAD_REQUEST;
    private static final long serialVersionUID = 1L;

    /**
     * The caller's status is used both for the response and for the document's httpStatus field,
     * and the format follows the requestor's output media type. An unparseable media type makes
     * MediaType.valueOf throw IllegalArgumentException before the exception is built.
     */
    public RestApplicationError(OUAFApplicationError e, RestServletRequestor requestor, Status status)
            throws IllegalArgumentException {
        super(Response.status(status).type(getResponseType(requestor))
                .entity(getProblemDetailDocument(requestor, e, status)).build());
    }

    /**
     * Takes the format from responseType instead of from the requestor, with the status fixed at
     * 400. Only this path can produce JSON without the problemDetailDocument wrapper, which
     * happens for JSON_V2.
     */
    public RestApplicationError(OUAFApplicationError e, RestServletRequestor requestor, ResponseType responseType)
            throws IllegalArgumentException {
        super(Response.status(REST_ERROR_STATUS).type(getResponseType(responseType))
                .entity(getProblemDetailDocument(requestor, e, REST_ERROR_STATUS, responseType)).build());
    }

    /**
     * Status 400 with the format taken from the requestor; same result as the Status constructor
     * given REST_ERROR_STATUS.
     */
    public RestApplicationError(OUAFApplicationError e, RestServletRequestor requestor) throws IllegalArgumentException {
        super(Response.status(REST_ERROR_STATUS).type(getResponseType(requestor))
                .entity(getProblemDetailDocument(requestor, e, REST_ERROR_STATUS)).build());
    }

    /**
     * A null output media type means JSON, matching the JSON default in the requestor-based
     * builder. Any other value is parsed as it stands, so "application/xml" gives the XML media
     * type.
     */
    private static MediaType getResponseType(RestServletRequestor requestor) {
        String outputMediaType = requestor.getOutputMediaType();
        if (outputMediaType == null) {
            return MediaType.APPLICATION_JSON_TYPE;
        } else {
            return MediaType.valueOf(outputMediaType);
        }

    }

    /**
     * Returns application/json only for JSON_V1 and JSON_V2; XML and any other value, including
     * null, give application/xml.
     */
    private static MediaType getResponseType(ResponseType responseType) {
        String outputMediaType = "application/xml";

        if (ResponseType.JSON_V1 == responseType || ResponseType.JSON_V2 == responseType) {
            outputMediaType = "application/json";
        }
        return MediaType.valueOf(outputMediaType);

    }

    /**
     * Set the servlet response from this exception.
     * 
     * @param restReq Request the error occurred in.
     * @param e Exception being set into response.
     * @param httpServletResponse Servlet response being set.
     * @throws IOException on stream errors.
     */
    public static void setHttpResponse(RestServletRequest restReq, OUAFApplicationError e,
            HttpServletResponse httpServletResponse) throws IOException {

        // Update outgoing content type.
        String outputMediaType = restReq.getOutputMediaType();

        // The content type is copied straight from the request and, unlike getResponseType, is not
        // defaulted here when it is null.
        httpServletResponse.setContentType(outputMediaType);

        // Update response status.
        httpServletResponse.setStatus(REST_ERROR_STATUS.getStatusCode());

        // Write out representation of the error.
        ServletOutputStream out = httpServletResponse.getOutputStream();
        // Passing a null status makes the builder fall back to 400, matching the status set above.
        // getBytes encodes the text with the platform default charset.
        out.write(getProblemDetailDocument(restReq, e, null).getBytes());
        // Closing the output stream ends the body, so callers cannot add anything to the response
        // after this method returns.
        out.close();
    }

    /**
     * Builds XML only when the requestor's media type contains "application/xml", so
     * "application/xml;charset=UTF-8" still matches; a null media type or any other value gives
     * JSON. Both forms carry the problem type, a title from the message text, the status code, a
     * detail from the long description, the instance URI and a nested server message.
     */
    private static String getProblemDetailDocument(RestServletRequestor requestor, OUAFApplicationError e,
            Status status) {
        IServerMessage serverMessage = e.getServerMessage();
        // Example: a null status gives 400, and Status.NOT_FOUND gives 404.
        int statusCode = (status != null) ? status.getStatusCode() : REST_ERROR_STATUS.getStatusCode();

        if (requestor.getOutputMediaType() != null && requestor.getOutputMediaType().contains("application/xml")) {
            Document doc = DocumentHelper.createDocument();
            Element root = doc.addElement("problemDetailDocument");
            root.addElement("problemType").addText(getProblemTypeString(requestor, e));
            Element elt = root.addElement("title");
            // The title and detail elements are always present, but they are left empty when their
            // text is null.
            if (null != serverMessage.getMessageText()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getMessageText());
            }
            root.addElement("httpStatus").addText(String.valueOf(statusCode));
            elt = root.addElement("detail");
            if (null != serverMessage.getLongDescription()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getLongDescription());
            }
            root.addElement("problemInstance").addText(getErrorInstanceURI(requestor, e));

            // add http status again.
            root.addElement("httpStatus").addText(String.valueOf(statusCode));

            // The nested block mirrors the server message: category and number are written through
            // toString, and callSequence and programName are added as plain text.
            Element serverMsgElt = root.addElement("serverMessage");

            serverMsgElt.addElement("messageCategory").addText(serverMessage.getCategory().toString());
            serverMsgElt.addElement("messageNbr").addText(serverMessage.getNumber().toString());
            serverMsgElt.addElement("callSequence").addText(serverMessage.getCallSequence());
            serverMsgElt.addElement("programName").addText(serverMessage.getProgramName());

            elt = serverMsgElt.addElement("messageText");
            if (null != serverMessage.getMessageText()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getMessageText());
            }
            elt = serverMsgElt.addElement("longDescription");
            if (null != serverMessage.getLongDescription()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getLongDescription());
            }

            // Table and field names appear only as a pair, and only when the table name is neither
            // empty nor blank. A blank table name drops both, even if a field name is set.
            if (StringUtilities.notEmptyOrBlank(serverMessage.getTableName())) {
                serverMsgElt.addElement("tableName").addText(serverMessage.getTableName());
                serverMsgElt.addElement("fieldName").addText(serverMessage.getFieldName());
            }

            return doc.asXML();
        } else {

            // Default to JSON as an output format
            try {
                // The JSON holds the same fields as the XML with a single httpStatus, here a
                // number. Category and number are put as the returned objects rather than through
                // toString.
                JSONObject pdd = new JSONObject();
                pdd.put("problemType", getProblemTypeString(requestor, e));
                pdd.put("title", serverMessage.getMessageText());
                pdd.put("httpStatus", statusCode);
                pdd.put("detail", serverMessage.getLongDescription());
                pdd.put("problemInstance", getErrorInstanceURI(requestor, e));
                JSONObject serverMsg = new JSONObject();
                serverMsg.put("messageCategory", serverMessage.getCategory());
                serverMsg.put("messageNbr", serverMessage.getNumber());
                serverMsg.put("callSequence", serverMessage.getCallSequence());
                serverMsg.put("programName", serverMessage.getProgramName());
                serverMsg.put("messageText", serverMessage.getMessageText());
                serverMsg.put("longDescription", serverMessage.getLongDescription());

                if (StringUtilities.notEmptyOrBlank(serverMessage.getTableName())) {
                    serverMsg.put("tableName", serverMessage.getTableName());
                    serverMsg.put("fieldName", serverMessage.getFieldName());
                }

                pdd.put("serverMessage", serverMsg);

                // The whole object sits under one problemDetailDocument key, for example
                // {"problemDetailDocument":{"problemType":...}}.
                JSONObject messageString = new JSONObject();
                messageString.put("problemDetailDocument", pdd);
                return messageString.toString();
            } catch (JSONException e1) {
                // A JSON failure is logged and rethrown wrapped, with the original error's text in
                // the message. Because this method declares no checked exceptions, the wrapped
                // exception reaches the caller unchecked instead of a document.
                throw LoggedException.wrap(logger,
                        "Unexpected JSONException while building application exception: " + e, e1);
            }
        }
    }

    /**
     * Holds the same fields as the requestor-based builder, but the format comes from
     * responseType: only ResponseType.XML gives XML, and every other value, null included, falls
     * to JSON.
     */
    private static String getProblemDetailDocument(RestServletRequestor requestor, OUAFApplicationError e,
            Status status, ResponseType responseType) {
        IServerMessage serverMessage = e.getServerMessage();
        int statusCode = (status != null) ? status.getStatusCode() : REST_ERROR_STATUS.getStatusCode();

        if (ResponseType.XML == responseType) {
            Document doc = DocumentHelper.createDocument();
            Element root = doc.addElement("problemDetailDocument");
            root.addElement("problemType").addText(getProblemTypeString(requestor, e));
            Element elt = root.addElement("title");
            if (null != serverMessage.getMessageText()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getMessageText());
            }
            root.addElement("httpStatus").addText(String.valueOf(statusCode));
            elt = root.addElement("detail");
            if (null != serverMessage.getLongDescription()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getLongDescription());
            }
            root.addElement("problemInstance").addText(getErrorInstanceURI(requestor, e));

            // add http status again.
            root.addElement("httpStatus").addText(String.valueOf(statusCode));

            Element serverMsgElt = root.addElement("serverMessage");

            serverMsgElt.addElement("messageCategory").addText(serverMessage.getCategory().toString());
            serverMsgElt.addElement("messageNbr").addText(serverMessage.getNumber().toString());
            serverMsgElt.addElement("callSequence").addText(serverMessage.getCallSequence());
            serverMsgElt.addElement("programName").addText(serverMessage.getProgramName());

            elt = serverMsgElt.addElement("messageText");
            if (null != serverMessage.getMessageText()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getMessageText());
            }
            elt = serverMsgElt.addElement("longDescription");
            if (null != serverMessage.getLongDescription()) {
                Dom4JHelper.addSafeCDATA(elt, serverMessage.getLongDescription());
            }

            if (StringUtilities.notEmptyOrBlank(serverMessage.getTableName())) {
                serverMsgElt.addElement("tableName").addText(serverMessage.getTableName());
                serverMsgElt.addElement("fieldName").addText(serverMessage.getFieldName());
            }

            return doc.asXML();
        } else {
            try {
                JSONObject pdd = new JSONObject();
                pdd.put("problemType", getProblemTypeString(requestor, e));
                pdd.put("title", serverMessage.getMessageText());
                pdd.put("httpStatus", statusCode);
                pdd.put("detail", serverMessage.getLongDescription());
                pdd.put("problemInstance", getErrorInstanceURI(requestor, e));
                JSONObject serverMsg = new JSONObject();
                serverMsg.put("messageCategory", serverMessage.getCategory());
                serverMsg.put("messageNbr", serverMessage.getNumber());
                serverMsg.put("callSequence", serverMessage.getCallSequence());
                serverMsg.put("programName", serverMessage.getProgramName());
                serverMsg.put("messageText", serverMessage.getMessageText());
                serverMsg.put("longDescription", serverMessage.getLongDescription());

                if (StringUtilities.notEmptyOrBlank(serverMessage.getTableName())) {
                    serverMsg.put("tableName", serverMessage.getTableName());
                    serverMsg.put("fieldName", serverMessage.getFieldName());
                }

                pdd.put("serverMessage", serverMsg);

                String sResult = null;

                // JSON_V2 returns the bare document object, while JSON_V1 and any other non-XML
                // value keep the problemDetailDocument wrapper.
                if (ResponseType.JSON_V2 == responseType) {
                    sResult = pdd.toString();
                } else {
                    JSONObject messageString = new JSONObject();
                    messageString.put("problemDetailDocument", pdd);
                    sResult = messageString.toString();
                }

                return sResult;
            } catch (JSONException e1) {
                throw LoggedException.wrap(logger,
                        "Unexpected JSONException while building application exception: " + e, e1);
            }
        }
    }

    /**
     * Joins the context path, "/ouaf/message/", the message category and the message number. For
     * example, context path "/rest", category 11010 and number 101 give
     * "/rest/ouaf/message/11010/101".
     */
    private static String getProblemTypeString(RestServletRequestor requestor, OUAFApplicationError e) {
        StringBuilder problemType = new StringBuilder(requestor.getRestServletContextPath());

        problemType.append("/ouaf/message/").append(e.getServerMessage().getCategory()).append("/")
                .append(e.getServerMessage().getNumber());

        return problemType.toString();
    }

    private static String getErrorInstanceURI(RestServletRequestor requestor, OUAFApplicationError e) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not synchronized, so one instance is never shared between threads.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(URI_DATE_FORMAT);
        StringBuilder errorInstanceURI = new StringBuilder();

        // The path part is the context path, "/ouaf/errorMessageInstance/", the 17-digit request
        // time, the user, the category and the number, each separated by a slash.
        errorInstanceURI.append(requestor.getRestServletContextPath()).append("/ouaf/errorMessageInstance/")
                .append(dateFormatter.format(requestor.getRequestDateTime())).append("/").append(requestor.getUser())
                .append("/").append(e.getServerMessage().getCategory()).append("/")
                .append(e.getServerMessage().getNumber());

        // Append the encoded request URI and the HTTP method as query parameters.
        StringBuilder requestString = null;
        try {
            // URLEncoder encodes slashes and spaces as well, so a request URI of "/rest/a b"
            // becomes "%2Frest%2Fa+b". The method is appended unencoded.
            requestString = new StringBuilder().append("?request=")
                    .append(URLEncoder.encode(requestor.getRequestURI(), "UTF-8")).append("&method=")
                    .append(requestor.getMethod());
        } catch (UnsupportedEncodingException e1) {
            // eat exception. UTF-8 is a known constant.
        }

        // If encoding ever failed, the URI would end at the message number with no query part.
        if (requestString != null) {
            errorInstanceURI.append(requestString.toString());
        }

        return errorInstanceURI.toString();
    }

}
