package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.WebServiceSchemaType;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;

/**
 * APIs to be used for Generating Request, Response Schema and for retrieving Schemas from cache
 *
 */
public class WebServiceSchemaInformationAPI {
	
	private static Logger logger = LoggerFactory.getLogger(WebServiceSchemaInformationAPI.class);
	/**
	 * This API is used to convert internal schema response to web service compatible schema
	 * @param webServiceResponseSchema Web service response schema
	 * @param internalSchemaResponse Internal response schema for a given web service operation
	 * @return Document object representing the web service response
	 */
	public static Document convertToWebServiceSchemaResponse(Document webServiceResponseSchema , Document internalSchemaResponse){
		WebServiceSchemaResponseConverter converter = new WebServiceSchemaResponseConverter();
		return converter.convertToWebServiceResponse(internalSchemaResponse, webServiceResponseSchema);
	}
	
	/**
	 * This API is used to convert web service request schema response to  internal schema compatible schema
	 * @param webServiceRequestSchema Web service request schema
	 * @param requestPayload Input request payload
	 * @return Document object representing the internal request schema
	 */
	public static Document convertToInternalSchemaRequest(
			Document webServiceRequestSchema, Document requestPayload) {

		// The argument order is swapped here too: the payload goes first, then the schema.
		WebServiceSchemaResponseConverter converter = new WebServiceSchemaResponseConverter();
		return converter.convertToInternalSchemaRequest(requestPayload, webServiceRequestSchema);
	}

	/**
	 * This API returns the Request Schema for the Web Service operation
	 * @param iwsName
	 * @param operation name
	 * @return Document Object
	 */
	public static Document getWebServiceRequestSchema(String iwsName, String operation){
		// Goes through the cache. The first call for an operation loads and caches every schema
		// type of that operation.
		return (Document) getWebServiceSchemaFromCache(iwsName, operation,WebServiceSchemaType.REQUEST_SCHEMA);		
	}

	/**
	 * This API returns the Response Schema for the Web Service operation
	 * @param iwsName
	 * @param operation name
	 * @return Document Object
	 */
	public static Document getWebServiceResponseSchema(String iwsName, String operation){
		return (Document) getWebServiceSchemaFromCache(iwsName, operation,WebServiceSchemaType.RESPONSE_SCHEMA);		
	}
	
	/**
	 * This API returns the Operation Schema for the Web Service operation
	 * @param iwsName
	 * @param operation name
	 * @return Document Object
	 */
	public static Document getWebServiceOperationSchema(String iwsName, String operation){
		return (Document) getWebServiceSchemaFromCache(iwsName, operation,WebServiceSchemaType.OPERATION_SCHEMA);		
	}
	
	/**
	 * This API returns the Help Text fields for the Web Service operation
	 * @param iwsName
	 * @param operation name
	 * @return List of help text fields
	 */
	public static List<IwsServiceHelpTextField> getWebServiceHelpTextList(String iwsName, String operation){
		// This cast is unchecked. A wrong element type only fails when the list is iterated.
		return (List<IwsServiceHelpTextField>) getWebServiceSchemaFromCache(iwsName, operation,WebServiceSchemaType.HELP_TEXT);		
	}
	
	/**
	 * Always builds a fresh processor and bypasses the cache. Help text is produced only when
	 * includeHelpText is true.
	 */
	protected static Map<WebServiceSchemaType, Object> getWebServiceSchemas(
			String iwsName, String operationName, boolean includeHelpText) {
		WebServiceSchemaProcessor webServiceSchemaSProcessor = new WebServiceSchemaProcessor(
				iwsName, operationName, includeHelpText);

		try {
			return webServiceSchemaSProcessor.getRequestResponseSchemas();
		} catch (Exception e) {
			// Any failure is logged and rethrown as a LoggedException, so callers see a single
			// exception type.
			throw LoggedException.wrap(logger, "Exception occured while visiting schema::::\n ", e);
		}
	}
	
	private static Object getWebServiceSchemaFromCache(String iwsName,
			String operation, WebServiceSchemaType iwsRestSchemaType) {
		return WebServiceSchemaCache.getSchema(iwsName, operation, iwsRestSchemaType);
	}
}
