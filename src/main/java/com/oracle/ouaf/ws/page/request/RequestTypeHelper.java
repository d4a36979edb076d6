package com.oracle.ouaf.ws.page.request;

import com.norritec.shared.common.StringUtilities;
import com.oracle.ouaf.ws.XaiServiceDefinition;
import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;
import com.oracle.ouaf.ws.page.schema.W3CSchemaNode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Determines the kind of a page service request from its transaction type: the transactionType
 * attribute of the request's root element, otherwise that of the request schema's root element,
 * otherwise the transaction type of the service definition. The transaction type is a code of the
 * transaction type lookup (READ, ADD, CHNG, UPDT, DELT, LIST, SRCH) or the name of a request type
 * (such as CHANGE, DEFAULT or COPY), in any case.
 */
public class RequestTypeHelper {

	private static final String TRANSACTION_TYPE = "transactionType";

	private static final Map<String, RequestType> TYPES = new HashMap<String, RequestType>();

	static {
		for (RequestType each : RequestType.values()) {
			TYPES.put(each.name(), each);
		}
		TYPES.put("UPDT", RequestType.UPDATE);
		TYPES.put("CHNG", RequestType.CHANGE);
		TYPES.put("DELT", RequestType.DELETE);
		TYPES.put("SRCH", RequestType.SEARCH);
		TYPES.put("DFLT", RequestType.DEFAULT);
	}

	private final XaiServiceDefinition serviceDefinition;

	public RequestTypeHelper(XaiServiceDefinition serviceDefinition) {
		this.serviceDefinition = serviceDefinition;
	}

	/**
	 * @throws XaiException if no transaction type is given or it names no request type
	 */
	public RequestType getRequestType(W3CSchemaNode requestSchemaRoot, Element requestRootElement)
			throws XaiException {
		String transactionType = requestRootElement.getAttribute(TRANSACTION_TYPE);
		if (StringUtilities.isBlankOrNull(transactionType) && requestSchemaRoot != null) {
			transactionType = requestSchemaRoot.getAttributeValue(TRANSACTION_TYPE);
		}
		if (StringUtilities.isBlankOrNull(transactionType) && serviceDefinition != null) {
			transactionType = serviceDefinition.getTransactionType();
		}
		RequestType requestType = StringUtilities.isBlankOrNull(transactionType) ? null
				: TYPES.get(transactionType.trim().toUpperCase(Locale.ENGLISH));
		if (requestType == null) {
			throw new XaiException(new XaiMessage(XaiMessage.INVALID_TRANSACTION_TYPE,
					transactionType == null ? "" : transactionType.trim()));
		}
		return requestType;
	}
}
