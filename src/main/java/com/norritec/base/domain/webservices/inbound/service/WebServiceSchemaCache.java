package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.WebServiceSchemaType;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;

/**
 *Cache for all the Schemas for Web Services. Schema can be retrieved from cache by iwsName, operationName and iwsRestSchemaType for
 * further processing.
*/
public final class WebServiceSchemaCache implements ApplicationCache {

	private static final Logger logger = LoggerFactory
			.getLogger(WebServiceSchemaCache.class);
	private static final WebServiceSchemaCache INSTANCE = new WebServiceSchemaCache();

	/**
	 * Keys take the form iwsName:operationName:TYPE. ConcurrentHashMap rejects null values, so
	 * every schema type in the loaded map must be present.
	 */
	private final Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

	/**
	 * Runs once, when the class is initialised. Registering here lets a context-wide cache flush
	 * clear this map as well.
	 */
	private WebServiceSchemaCache() {
		ContextHolder.getContext().registerCache(this);
	}

	@Override
	public void flush() {
		logger.info("Clearing Web Service Schema Cache");
		cache.clear();
	}

	public static void refresh() {
		INSTANCE.flush();
	}

	@Override
	public String getName() {
		return "WebServiceSchemaCache";
	}

	/**
	 * For example, ("W1", "ADD", REQUEST_SCHEMA) gives "W1:ADD:REQUEST_SCHEMA". A null type throws
	 * a NullPointerException.
	 */
	private static String makeKey(String iwsName, String OperationName,
			WebServiceSchemaType IWSRestschemaType) {
		return iwsName + ":" + OperationName + ":"
				+ IWSRestschemaType.name();
	}
	
	/**
	 *Returns an Object representation of Schemas or Help Text based on provided parameter
	 *for further processing through OXS or other means.
	 * @param iwsName
	 * @param operationName
	 * @param IWSRestschemaType  : the kind of schema or help text requested
	 * @return {@link Object} type representation of Schemas or Help Text
	 */

	public static Object getSchema(String iwsName, String operationName,
			WebServiceSchemaType IWSRestschemaType) {
		String key = makeKey(iwsName, operationName, IWSRestschemaType);
		Object doc = INSTANCE.cache.get(key);
		// A miss loads all four entries of the operation at once. When nothing can be loaded, null
		// is returned and nothing is cached, so the next call tries again.
		if (doc == null) {
			// not cached yet, load all schemas of the operation
			addToCache(iwsName, operationName);
			doc = INSTANCE.cache.get(key);
		}
		return doc;
	}
	
	/**
	 * Adding Schemas and Help Text as an Object in the cache
	 * @param iwsName
	 * @param operationName
	 */

	private static void addToCache(String iwsName, String operationName) {
		Map<WebServiceSchemaType, Object> schemas = null;
		schemas = WebServiceSchemaInformationAPI.getWebServiceSchemas(iwsName, operationName, true);
		if(schemas == null){
			return;
		}
		String requestKey = makeKey(iwsName, operationName,WebServiceSchemaType.REQUEST_SCHEMA);
		// The three schema entries must be dom4j Documents, or the cast throws a
		// ClassCastException. Help text is stored without a cast.
		INSTANCE.cache.put(requestKey,(Document)schemas.get(WebServiceSchemaType.REQUEST_SCHEMA));
		
		String responseKey = makeKey(iwsName, operationName,WebServiceSchemaType.RESPONSE_SCHEMA);
		INSTANCE.cache.put(responseKey,(Document)schemas.get(WebServiceSchemaType.RESPONSE_SCHEMA));
		
		String operationKey = makeKey(iwsName, operationName,WebServiceSchemaType.OPERATION_SCHEMA);
		INSTANCE.cache.put(operationKey , (Document)schemas.get(WebServiceSchemaType.OPERATION_SCHEMA));
		
		String helpTextKey = makeKey(iwsName, operationName,WebServiceSchemaType.HELP_TEXT);
		INSTANCE.cache.put(helpTextKey , schemas.get(WebServiceSchemaType.HELP_TEXT));
	}
	
	/**
	 * Updating Schemas and Help Text as an Object in the cache
	 * @param iwsName
	 * @param operationName
	 */
	protected static void updateCache(String iwsName, String operationName){
		// Reloads unconditionally, replacing whatever is cached for the operation.
		addToCache(iwsName, operationName);
	}
}
