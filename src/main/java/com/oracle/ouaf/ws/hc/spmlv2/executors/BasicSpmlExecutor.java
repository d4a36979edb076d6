package com.oracle.ouaf.ws.hc.spmlv2.executors;

import com.oracle.ouaf.ws.RemoteServiceContext;
import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ExecutionModeType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ExtensibleType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.StatusCodeType;
import com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml.DsmlAttrType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;
import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicLong;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract base class for all SPML 2.0 service requests executors
 * 
 */
public abstract class BasicSpmlExecutor implements Executor {

	/**
	 * A {@link Logger}
	 */
	protected static final Logger logger = LoggerFactory.getLogger(User.class);

	/**
	 * The Business context used to managed business objects
	 */
	protected RequestContext requestContext;

	/**
	 * BASE is picked once per class load in 0..999, and count is shared by all instances, so
	 * generated IDs look like "rid-417-0", "rid-417-1" and never repeat within one load.
	 */
	private final static Integer BASE = new Random().nextInt(1000);
	private final static AtomicLong count = new AtomicLong(0);

	protected final static String COMMA = ",";

	protected final static String EMPTY = "";
	protected final static String TRUE = "true";

	/**
	 * These numbers are only matched in setError, always as a (category, number) pair from the
	 * ServerMessage.
	 */
	protected static final int STANDARD_CATEGORY = 11001;
	protected static final int NOT_FOUND = 401;
	protected static final int DUPLICATE_KEY = 404;

	protected static final int SECURITY_CATEGORY = 11009;
	protected static final int NOT_UNIQUE_ID = 11021;

	/**
	 * Must be called before executeRequest relies on requestContext, which stays null until then.
	 */
	public void setRequestContext(RemoteServiceContext rsContext) {
		this.requestContext = rsContext.getRequestContext();
	}

	/**
	 * Execute the specific request following the SPML 2.0 request
	 * 
	 * @param request
	 *            the specific SPML request
	 * @param response
	 *            the response to be sent
	 * @return the executed request in case of success or the failed response
	 * @throws Spml2Exception
	 */
	protected abstract ResponseType executeRequest(RequestType request, ResponseType response)
			throws Spml2Exception;

	/**
	 * Validates the SPML request before being executed
	 * 
	 * @param request
	 *            the specific SPML request
	 * @param response
	 *            the response to be sent
	 * @throws Spml2Exception
	 */
	protected abstract void validateRequest(RequestType request, ResponseType response)
			throws Spml2Exception;

	/**
	 * Creates the {@link ResponseType}, adding the basic information for all
	 * responses
	 * 
	 * @param request
	 *            the specific SPML request
	 * @return the basic {@link ResponseType}
	 */
	protected ResponseType createResponseType(RequestType request) {
		// The response starts as SUCCESS; validateRequest marks a failure through failRequest,
		// which execute checks before running.
		ResponseType response = new ResponseType();
		response.setStatus(StatusCodeType.SUCCESS);
		// The caller's requestID is echoed so the response can be correlated with the request;
		// only requests without one get a generated ID.
		if (request.getRequestID() != null) {
			response.setRequestID(request.getRequestID());
		} else {
			response.setRequestID(generateURID());
		}
		return response;
	}

	@Override
	public ResponseType execute(RequestType request) throws Spml2Exception {
		ResponseType response = createResponseType(request);

		// Guards against subclasses overriding createResponseType and returning null.
		if (response == null) {
			throw new Spml2Exception("Could not create ResponseType");
		}
		try {
			validateRequest(request, response);

			// A failed validation is returned as is and executeRequest is never run.
			if (!isSuccessful(response)) {
				return response;
			}

			ExecutionModeType mode = request.getExecutionMode();
			// A missing execution mode is treated as synchronous.
			if (mode == null || mode == ExecutionModeType.SYNCHRONOUS) {
				response = executeRequest(request, response);
				return response;
			} else if (mode == ExecutionModeType.ASYNCHRONOUS) {
				return failRequest(response, ErrorCode.UNSUPPORTED_EXECUTION_MODE,
						" Asynchronous requests are not supported.");
			}
			// Reached for any mode other than null, SYNCHRONOUS or ASYNCHRONOUS, and recorded as
			// CUSTOM_ERROR.
			return failRequest(response, "Unknown ExecutionMode.");
		} catch (Exception e) {
			// Checked and runtime exceptions alike leave as Spml2Exception; failures reported
			// through the response are returned, not thrown.
			throw new Spml2Exception(e);
		}
	}

	/**
	 * Creates an URID according to SPML 2.0 specifications
	 * 
	 * @return
	 */
	protected String generateURID() {
		return "rid-" + BASE + "-" + count.getAndIncrement();
	}

	/**
	 * Checks for the execution status
	 * 
	 * @param response
	 * @return
	 */
	protected final boolean isSuccessful(ResponseType response) {
		return (response.getStatus() == StatusCodeType.SUCCESS);
	}

	/**
	 * Set the fail response with basic error information, defined by response
	 * code and errorMessage
	 * 
	 * @param response
	 * @param errorCode
	 * @param message
	 * @return
	 */
	protected ResponseType failRequest(ResponseType response, ErrorCode errorCode, String message) {
		response.setStatus(StatusCodeType.FAILURE);
		// A null error code becomes CUSTOM_ERROR. Messages are appended, so repeated calls
		// accumulate them; a null message adds nothing.
		if (errorCode != null) {
			response.setError(errorCode);
		} else {
			response.setError(ErrorCode.CUSTOM_ERROR);
		}

		if (message != null) {
			response.getErrorMessage().add(message);
		}
		return response;
	}

	/**
	 * Set the fail response with custom error information, defined by the error
	 * message and custom error code. It is used in case of validation errors
	 * 
	 * @param response
	 * @param errMsg
	 * @return
	 */
	protected ResponseType failRequest(ResponseType response, String errMsg) {
		return failRequest(response, null, errMsg);
	}

	/**
	 * Set the fail response with custom error information, defined by a SPML 2.0
	 * error code. It is used for validation errors
	 * 
	 * @param response
	 * @param err
	 * @return
	 */
	protected ResponseType failRequest(ResponseType response, ErrorCode err) {
		return failRequest(response, err, null);
	}

	/**
	 * Sets the basic error information for the response
	 * 
	 * @param response
	 * @param e
	 */
	protected void setError(ResponseType response, Exception e) {
		response.setStatus(StatusCodeType.FAILURE);
		// Only three (category, number) pairs get specific SPML codes; every other
		// ApplicationError becomes CUSTOM_ERROR, and its message text is always added.
		if (e instanceof ApplicationError) {
			ServerMessage sm = ((ApplicationError) e).getServerMessage();
			BigInteger cat = sm.getCategory();
			BigInteger msg = sm.getNumber();

			// Both number and category must match, so the same number in another category falls
			// through to CUSTOM_ERROR.
			if (msg.intValue() == DUPLICATE_KEY && cat.intValue() == STANDARD_CATEGORY) {
				response.setError(ErrorCode.ALREADY_EXISTS);
			} else if (msg.intValue() == NOT_FOUND && cat.intValue() == STANDARD_CATEGORY) {
				response.setError(ErrorCode.NO_SUCH_IDENTIFIER);
			} else if (msg.intValue() == NOT_UNIQUE_ID && cat.intValue() == SECURITY_CATEGORY) {
				response.setError(ErrorCode.ALREADY_EXISTS);
			} else
				response.setError(ErrorCode.CUSTOM_ERROR);
			response.getErrorMessage().add(sm.getMessageText());

		} else {
			response.setError(ErrorCode.CUSTOM_ERROR);
			response.getErrorMessage().add(e.getMessage());
		}
	}

	/**
	 * Obtains the {@link DsmlAttrType} of the request, according to DSML 2.0
	 * profile, using custom manipulation of multi-valued attributes
	 * 
	 * @param document
	 * @return the attributes
	 */
	protected List<DsmlAttrType> getDsmlAttributes(Document document) {
		// Multi-valued attributes are keyed by element name, so repeated elements of that name
		// collect into one attribute with several values.
		Map<String, Stack<DsmlAttrType>> multiValueDsmlAttrs = new HashMap<String, Stack<DsmlAttrType>>();
		Stack<DsmlAttrType> singleValueDsmlAttrs = new Stack<DsmlAttrType>();
		// objectclass "User" is always the first attribute, even when the document holds no user
		// element.
		singleValueDsmlAttrs.add(new DsmlAttrType());
		singleValueDsmlAttrs.peek().setName("objectclass");
		singleValueDsmlAttrs.peek().getValue().add("User");
		// Only the first element with the schema name is read; without one, only objectclass is
		// returned.
		NodeList parentNodes = document.getElementsByTagName(UserDef.getSchemaName());
		if (parentNodes.getLength() > 0) {
			if (parentNodes.item(0).hasChildNodes()) {
				NodeList childNodes = parentNodes.item(0).getChildNodes();
				for (int k = 0; k < childNodes.getLength(); k++) {
					Node outerNode = childNodes.item(k);
					// Text, whitespace and comment nodes are skipped.
					if (outerNode.getNodeType() == Node.ELEMENT_NODE) {
						Element outerElement = (Element) outerNode;
						String name = outerElement.getNodeName();
						// These three fields are never turned into DSML attributes.
						if (!(UserDef.getEnblFlgFld().equals(name))
								&& !(UserDef.getPortalListName().equals(name))
								&& !(UserDef.getTemplateFieldName().equals(name))) {

							// Only children whose names are in the label list are kept, joined
							// with commas in document order: labels [a, b] and
							// <x><a>1</a><b>2</b></x> give "1,2". With no matching child an empty
							// string is still added.
							if (UserDef.getMultivalue().containsKey(name)) {
								List<String> labels = UserDef.getMultivalue().get(name);
								List<String> values = new ArrayList<String>();
								NodeList innerNodes = outerNode.getChildNodes();
								for (int i = 0; i < innerNodes.getLength(); i++) {
									if (innerNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
										Element innerElement = (Element) (innerNodes.item(i));
										if (labels.contains(innerElement.getNodeName())) {
											String value = innerElement.getTextContent();
											values.add(value);
										}
									}
								}
								StringBuffer sb = new StringBuffer();
								String separator = EMPTY;
								for (String string : values) {
									sb.append(separator).append(string);
									separator = COMMA;
								}
								// The first occurrence creates the attribute; later occurrences
								// add further values to it, so two <phone> elements give one
								// attribute with two values.
								Stack<DsmlAttrType> multiValue = multiValueDsmlAttrs.get(name);
								if (multiValue == null) {
									multiValue = new Stack<DsmlAttrType>();
									multiValue.add(new DsmlAttrType());
									multiValue.peek().setName(name);
									multiValueDsmlAttrs.put(name, multiValue);
								}
								String value = sb.toString();
								multiValue.peek().getValue().add(value);

							} else {

								// Only the exact text "true" maps to "1"; anything else, including
								// "TRUE" or empty, maps to "0".
								if (UserDef.getBooleans().contains(name)) {
									if (TRUE.equals(outerNode.getTextContent())) {
										singleValueDsmlAttrs.add(new DsmlAttrType());
										singleValueDsmlAttrs.peek().setName(name);
										singleValueDsmlAttrs.peek().getValue().add("1");
									} else {
										singleValueDsmlAttrs.add(new DsmlAttrType());
										singleValueDsmlAttrs.peek().setName(name);
										singleValueDsmlAttrs.peek().getValue().add("0");
									}
								} else {
									// Each single-valued element becomes its own attribute, so a
									// repeated name gives repeated attributes.
									singleValueDsmlAttrs.add(new DsmlAttrType());
									singleValueDsmlAttrs.peek().setName(name);
									String value = outerNode.getTextContent();
									singleValueDsmlAttrs.peek().getValue().add(value);
								}

							}

						}
					}
				}
			}
		}

		// Single-valued attributes come first in document order; multi-valued ones follow in
		// HashMap order, which is unspecified.
		List<DsmlAttrType> attributes = new ArrayList<DsmlAttrType>();
		attributes.addAll(singleValueDsmlAttrs);
		for (Iterator<Stack<DsmlAttrType>> it = multiValueDsmlAttrs.values().iterator(); it
				.hasNext();) {
			attributes.addAll(it.next());
		}
		return attributes;
	}

	/**
	 * Create the {@link PSOType} from the attributes found in the document.
	 * 
	 * @param document
	 * @return
	 */
	protected PSOType buildPSO(Document document) {
		ExtensibleType data = new ExtensibleType();

		data.getAny().addAll(getDsmlAttributes(document));
		PSOType psoType = new PSOType();
		psoType.setData(data);
		return psoType;
	}

}
