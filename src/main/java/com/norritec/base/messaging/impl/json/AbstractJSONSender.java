/*
 * Base for JSON formatters that keeps the caller's parameter map, resolves its conversion-method
 * entry through JsonFormatterFactory at construction, and reports through shouldDebug whether the
 * current session's request context traces to standard out.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.base.api.lookup.JsonConversionMethodLookup;
import com.norritec.base.support.context.SessionHolder;

import java.util.Map;

public abstract class AbstractJSONSender implements JsonFormatter {

	protected Map<String, String> parameters = null;
	protected JsonConversionMethodLookup jsonConversionMethodLookup;

	protected AbstractJSONSender(Map<String, String> parameters) {
		this.parameters = parameters;
		this.jsonConversionMethodLookup = JsonFormatterFactory
				.getJsonConversionMethod(parameters.get(JSON_CONVERSION_METHOD));
	}

	protected final boolean shouldDebug() {
		return SessionHolder.getSession().getRequestContext().traceStandardOut();
	}
}
