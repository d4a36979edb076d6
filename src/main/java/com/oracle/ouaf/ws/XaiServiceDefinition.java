package com.oracle.ouaf.ws;

import com.norritec.base.api.service.IPageBody;

/**
 * Defines an inbound XAI (page) service: the service and schemas a page web service request is
 * processed with, as the XAI inbound service maintenance (CILXAIIP) holds them.
 */
public class XaiServiceDefinition {

	private final String xaiServiceId;
	private final String serviceName;
	private final boolean active;
	private final boolean postError;
	private final String transactionType;
	private final String searchType;
	private final String requestSchema;
	private final String responseSchema;
	private final String inputXSL;
	private final String responseXSL;

	/**
	 * @param pageBody the body of the XAI inbound service maintenance
	 */
	public XaiServiceDefinition(IPageBody pageBody) {
		xaiServiceId = trimmed(pageBody.getString("XAI_IN_SVC_ID"));
		serviceName = trimmed(pageBody.getString("XAI_IN_SVC_NAME"));
		active = pageBody.getBoolean("ACTIVE_SW");
		postError = pageBody.getBoolean("POST_ERROR_SW");
		transactionType = trimmed(pageBody.getString("TRANS_TYPE_FLG"));
		searchType = trimmed(pageBody.getString("SEARCH_TYPE_FLG"));
		requestSchema = trimmed(pageBody.getString("REQUEST_SCHEMA"));
		responseSchema = trimmed(pageBody.getString("RESPONSE_SCHEMA"));
		inputXSL = trimmed(pageBody.getString("INPUT_XSL"));
		responseXSL = trimmed(pageBody.getString("RESPONSE_XSL"));
	}

	private static String trimmed(String value) {
		return value == null ? null : value.trim();
	}

	public String getXaiServiceId() {
		return xaiServiceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * @return true if the errors of the service's requests are to be posted as upload exceptions
	 */
	public boolean isPostError() {
		return postError;
	}

	/**
	 * @return the code of the service's transaction type (READ, ADD, CHNG, UPDT, DELT, LIST, SRCH),
	 *         or null when the definition gives none
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * @return the code of the service's search type (MAIN, ALT, ALT2, ...), or null
	 */
	public String getSearchType() {
		return searchType;
	}

	public String getRequestSchema() {
		return requestSchema;
	}

	/**
	 * @return the response schema; the request schema when the definition gives none
	 */
	public String getResponseSchema() {
		return responseSchema == null || responseSchema.length() == 0 ? requestSchema : responseSchema;
	}

	public String getInputXSL() {
		return inputXSL;
	}

	public String getResponseXSL() {
		return responseXSL;
	}
}
