/*
 * Stand-in for the SPML v2 library's SPMLViaSoapDispatcher (org.openspml.v2.transport),
 * which no registry serves. Written from the project's callers: it takes an SPML v2 request out
 * of a SOAP 1.1 message, hands it to the executor set for its type and puts the executor's
 * response into the SOAP message sent back.
 */
package org.openspml.v2.transport;

import java.util.HashMap;
import java.util.Map;

import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.provider.SPMLExecutor;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.ReflectiveDOMXMLUnmarshaller;
import org.openspml.v2.util.xml.XmlBuffer;
import org.openspml.v2.util.xml.XmlParser;
import org.openspml.v2.util.xml.XmlUtil;
import org.w3c.dom.Element;

/**
 * Dispatches SPML v2 requests carried in SOAP 1.1 messages. A request that cannot be read, or
 * whose type has no executor, gets a failure response; a message whose envelope cannot be
 * unwrapped gets a SOAP fault. Subclasses may change how the request is unwrapped and how the
 * response is wrapped.
 */
public class SPMLViaSoapDispatcher {

  public static final String SOAP_ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";

  private final Map<Class<? extends Request>, SPMLExecutor> executors = new HashMap<>();
  private SPMLExecutor defaultExecutor;

  /**
   * Sets the executor of every request type that has none of its own.
   */
  public void setExecutor(SPMLExecutor executor) {
    defaultExecutor = executor;
  }

  /**
   * Sets the executor of one request type.
   */
  public void setExecutor(Class<? extends Request> requestType, SPMLExecutor executor) {
    executors.put(requestType, executor);
  }

  /**
   * @param message a SOAP message holding an SPML request
   * @return the SOAP message holding the response, or a SOAP fault
   */
  public String dispatch(String message) {
    String requestXml;
    try {
      requestXml = unwrapRequest(message);
    } catch (Spml2Exception e) {
      return fault(e.getMessage());
    }
    Response response;
    Request request = null;
    try {
      Object read = new ReflectiveDOMXMLUnmarshaller().unmarshall(requestXml);
      if (!(read instanceof Request)) {
        throw new Spml2Exception("Not an SPML request: " + read.getClass().getSimpleName());
      }
      request = (Request) read;
    } catch (Spml2Exception e) {
      response = failure(null, ErrorCode.MALFORMED_REQUEST, e.getMessage());
      return wrap(response);
    }
    SPMLExecutor executor = executors.getOrDefault(request.getClass(), defaultExecutor);
    if (executor == null) {
      response = failure(request, ErrorCode.UNSUPPORTED_OPERATION,
          "Unsupported operation: " + request.getClass().getSimpleName());
    } else {
      try {
        response = executor.execute(request);
      } catch (Spml2Exception | RuntimeException e) {
        response = failure(request, ErrorCode.CUSTOM_ERROR, e.getMessage());
      }
    }
    return wrap(response);
  }

  /**
   * Takes the request out of the SOAP message: the first element of the SOAP body.
   */
  protected String unwrapRequest(String message) throws Spml2Exception {
    Element envelope = XmlParser.parse(message).getDocumentElement();
    Element body = XmlUtil.getChildElement(envelope, "Body");
    Element request = XmlUtil.getFirstChildElement(body);
    if (request == null) {
      throw new Spml2Exception("The SOAP message holds no request");
    }
    return XmlUtil.serializeNode(request);
  }

  /**
   * Puts the response into the body of a SOAP 1.1 envelope.
   */
  protected String wrapResponse(String result) {
    return "<?xml version='1.0' encoding='UTF-8'?>\n<SOAP-ENV:Envelope xmlns:SOAP-ENV='" + SOAP_ENVELOPE_NS
        + "'>\n<SOAP-ENV:Body>\n" + result + "</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n";
  }

  private String wrap(Response response) {
    try {
      return wrapResponse(response.toXML());
    } catch (Spml2Exception e) {
      return fault(e.getMessage());
    }
  }

  private static Response failure(Request request, ErrorCode error, String message) {
    Response response =
        new Response(null, StatusCode.FAILURE, request == null ? null : request.getRequestID(), error);
    response.addErrorMessage(message);
    return response;
  }

  private static String fault(String message) {
    return "<?xml version='1.0' encoding='UTF-8'?>\n<SOAP-ENV:Envelope xmlns:SOAP-ENV='" + SOAP_ENVELOPE_NS
        + "'>\n<SOAP-ENV:Body>\n<SOAP-ENV:Fault>\n<faultcode>SOAP-ENV:Client</faultcode>\n<faultstring>"
        + XmlBuffer.escape(String.valueOf(message)) + "</faultstring>\n</SOAP-ENV:Fault>\n"
        + "</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n";
  }
}
