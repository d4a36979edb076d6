/*
 * Turns any Exception raised during REST handling into a problem detail document. The document is
 * returned as the entity of this WebApplicationException's Response or written straight to a
 * servlet response. Every build logs the exception at error level first, and a stack trace is
 * added only in development mode or when the requestor is in debug mode. One builder picks XML or
 * JSON from the requestor's output media type; the other picks it from a ResponseType and can emit
 * unwrapped JSON. Problem type and instance URI come from the exception's class name rather than
 * from any message.
 */
package com.norritec.base.web.rest;

import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ResponseType;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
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
 * RestApplicationException is the exception class thrown when trying to handle any exception called within the REST
 * context. It builds a problem detail document describing the exception.
 * 
 */
public class RestApplicationException extends WebApplicationException {

    private static final Logger logger = LoggerFactory.getLogger(RestApplicationException.class);
    /**
     * Same 17-digit timestamp pattern, with no separators, used in instance URIs.
     */
    private static final String URI_DATE_FORMAT = "yyyyMMddHHmmssSSS";
    /**
     * Internal Server Error, code 500. The field is public and not final, so reassigning it
     * changes the status used by the constructors without a status argument and by the
     * three-argument setHttpResponse.
     */
    public static Status REST_EXCEPTION_STATUS = Status.INTERNAL_SERVER_ERROR;

    /**
     * Status 500 with the format taken from the requestor's output media type. An unparseable
     * media type makes the constructor throw IllegalArgumentException.
     */
    public RestApplicationException(Exception e, RestServletRequestor requestor) throws IllegalArgumentException {
        super(Response.status(REST_EXCEPTION_STATUS).type(getResponseType(requestor))
                .entity(getProblemDetailDocument(requestor, e, REST_EXCEPTION_STATUS)).build());
    }

    /**
     * Takes the format from responseType. The JSON body uses REST_EXCEPTION_STATUS for httpStatus,
     * which matches the status given to the Response here.
     */
    public RestApplicationException(Exception e, RestServletRequestor requestor, ResponseType responseType)
            throws IllegalArgumentException {
        super(Response.status(REST_EXCEPTION_STATUS).type(getResponseType(responseType))
                .entity(getProblemDetailDocument(requestor, e, REST_EXCEPTION_STATUS, responseType)).build());
    }

    /**
     * The caller's status is used both for the response and for the document's httpStatus field.
     */
    public RestApplicationException(Exception e, RestServletRequestor requestor, Status status)
            throws IllegalArgumentException {
        super(Response.status(status).type(getResponseType(requestor))
                .entity(getProblemDetailDocument(requestor, e, status)).build());
    }

    /**
     * A null media type means JSON, matching the builder's default branch.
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
     * Only JSON_V1 and JSON_V2 give application/json; everything else, null included, gives
     * application/xml.
     */
    private static MediaType getResponseType(ResponseType responseType) {
        String outputMediaType = "application/xml";

        if (ResponseType.JSON_V1 == responseType || ResponseType.JSON_V2 == responseType) {
            outputMediaType = "application/json";
        }
        return MediaType.valueOf(outputMediaType);

    }

    /**
     * Writes a 500 response, taking the content type unchanged from the request.
     */
    public static void setHttpResponse(RestServletRequest restReq, Exception e,
            HttpServletResponse httpServletResponse) throws IOException {
        // Update outgoing content type.
        String outputMediaType = restReq.getOutputMediaType();

        httpServletResponse.setContentType(outputMediaType);
        httpServletResponse.setStatus(REST_EXCEPTION_STATUS.getStatusCode());

        // Write out representation of the error.
        ServletOutputStream out = httpServletResponse.getOutputStream();
        // Building the document also logs the exception, so each call adds one error log entry.
        // getBytes uses the platform default charset.
        out.write(getProblemDetailDocument(restReq, e, REST_EXCEPTION_STATUS).getBytes());
        out.close();
    }

    /**
     * Works like the three-argument form, but the caller's status is used both as the HTTP status
     * and inside the document.
     */
    public static void setHttpResponse(RestServletRequest restReq, Exception e,
            HttpServletResponse httpServletResponse, Status status) throws IOException {
        // Update outgoing content type.
        String outputMediaType = restReq.getOutputMediaType();

        httpServletResponse.setContentType(outputMediaType);
        httpServletResponse.setStatus(status.getStatusCode());

        // Write out representation of the error.
        ServletOutputStream out = httpServletResponse.getOutputStream();
        out.write(getProblemDetailDocument(restReq, e, status).getBytes());
        out.close();
    }

    /**
     * Logs the exception first, then builds XML when the media type contains "application/xml" and
     * JSON otherwise, including when the media type is null. The title is the exception's
     * toString, such as "java.lang.IllegalStateException: bad state", and the detail is always
     * empty.
     */
    private static String getProblemDetailDocument(RestServletRequestor requestor, Exception e, Status status) {
        logger.error("Unexpected Exception on REST Call", e);

        String stackTrace = null;
        // Stack traces reach the client only in development mode or for a debug-mode request; in
        // every other case the stackTrace field is left out entirely.
        if (ApplicationMode.isDevelopment() || requestor.isDebugMode()) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            printWriter.flush();
            printWriter.close();
            stackTrace = stringWriter.toString();
        }

        if (requestor.getOutputMediaType() != null && requestor.getOutputMediaType().contains("application/xml")) {
            Document doc = DocumentHelper.createDocument();
            Element root = doc.addElement("problemDetailDocument");
            root.addElement("problemType").addText(getProblemTypeString(requestor, e));
            Element titleElement = root.addElement("title");
            Dom4JHelper.addSafeCDATA(titleElement, e.toString());
            root.addElement("httpStatus").addText(String.valueOf(status.getStatusCode()));
            root.addElement("detail").addText("");
            root.addElement("problemInstance").addText(getErrorInstanceURI(requestor, e));
            if (stackTrace != null) {
                Element stackTraceElement = root.addElement("stackTrace");
                Dom4JHelper.addSafeCDATA(stackTraceElement, stackTrace);
            }
            return doc.asXML();
        } else {
            try {
                JSONObject pdd = new JSONObject();

                pdd.put("problemType", getProblemTypeString(requestor, e));
                pdd.put("title", e.toString());
                pdd.put("httpStatus", status.getStatusCode());
                pdd.put("detail", "");
                pdd.put("problemInstance", getErrorInstanceURI(requestor, e));

                if (stackTrace != null) {
                    pdd.put("stackTrace", stackTrace);
                }

                // In this builder the JSON is always wrapped under a single problemDetailDocument
                // key.
                JSONObject messageString = new JSONObject();
                messageString.put("problemDetailDocument", pdd);

                return messageString.toString();
            } catch (JSONException e1) {
                throw LoggedException.wrap(logger,
                        "Unexpected JSONException while building application exception: " + e, e1);
            }
        }
    }

    /**
     * Works like the requestor-based builder, but only ResponseType.XML gives XML; any other
     * value, null included, gives JSON.
     */
    private static String getProblemDetailDocument(RestServletRequestor requestor, Exception e, Status status,
            ResponseType responseType) {
        logger.error("Unexpected Exception on REST Call", e);

        String stackTrace = null;
        if (ApplicationMode.isDevelopment() || requestor.isDebugMode()) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            printWriter.flush();
            printWriter.close();
            stackTrace = stringWriter.toString();
        }

        if (ResponseType.XML == responseType) {
            Document doc = DocumentHelper.createDocument();
            Element root = doc.addElement("problemDetailDocument");
            root.addElement("problemType").addText(getProblemTypeString(requestor, e));
            Element titleElement = root.addElement("title");
            Dom4JHelper.addSafeCDATA(titleElement, e.toString());
            root.addElement("httpStatus").addText(String.valueOf(status.getStatusCode()));
            root.addElement("detail").addText("");
            root.addElement("problemInstance").addText(getErrorInstanceURI(requestor, e));

            if (stackTrace != null) {
                Element stackTraceElement = root.addElement("stackTrace");
                Dom4JHelper.addSafeCDATA(stackTraceElement, stackTrace);
            }
            return doc.asXML();
        } else {
            try {
                JSONObject pdd = new JSONObject();

                pdd.put("problemType", getProblemTypeString(requestor, e));
                pdd.put("title", e.toString());
                // The JSON takes its code from REST_EXCEPTION_STATUS, while the XML branch above
                // uses the status argument. The one constructor that calls this builder passes
                // REST_EXCEPTION_STATUS, so the two agree.
                pdd.put("httpStatus", REST_EXCEPTION_STATUS.getStatusCode());
                pdd.put("detail", "");
                pdd.put("problemInstance", getErrorInstanceURI(requestor, e));

                if (stackTrace != null) {
                    pdd.put("stackTrace", stackTrace);
                }

                String sResult = null;
                // JSON_V2 returns the bare object, while every other value keeps the
                // problemDetailDocument wrapper.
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
     * Joins the context path, "/ouaf/exception/" and the fully qualified class name. For example,
     * "/rest" and a NullPointerException give
     * "/rest/ouaf/exception/java.lang.NullPointerException".
     */
    private static String getProblemTypeString(RestServletRequestor requestor, Exception e) {
        StringBuilder problemType = new StringBuilder(requestor.getRestServletContextPath());

        problemType.append("/ouaf/exception/");
        problemType.append(e.getClass().getName());

        return problemType.toString();
    }

    private static String getErrorInstanceURI(RestServletRequestor requestor, Exception e) {
        // A fresh formatter is made on each call because SimpleDateFormat keeps mutable state and
        // is not synchronized.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(URI_DATE_FORMAT);
        StringBuilder exceptionInstanceURI = new StringBuilder();

        // The path part is the context path, "/ouaf/exceptionInstance/", the 17-digit request
        // time, the user and the exception class name.
        exceptionInstanceURI.append(requestor.getRestServletContextPath()).append("/ouaf/exceptionInstance/")
                .append(dateFormatter.format(requestor.getRequestDateTime())).append("/").append(requestor.getUser())
                .append("/").append(e.getClass().getName());

        // Append the encoded request URI and the HTTP method as query parameters.
        StringBuilder requestString = null;

        try {
            // The request URI is fully URL-encoded, slashes included, and the HTTP method follows
            // unencoded, for example "?request=%2Frest%2Fitems&method=GET".
            requestString = new StringBuilder().append("?request=")
                    .append(URLEncoder.encode(requestor.getRequestURI(), "UTF-8")).append("&method=")
                    .append(requestor.getMethod());
        } catch (UnsupportedEncodingException e1) {
            // Eat Exception, known encoding.
        }

        // Without an encoded request string, the result ends at the class name.
        if (requestString != null) {
            exceptionInstanceURI.append(requestString.toString());
        }

        return exceptionInstanceURI.toString();
    }
}
