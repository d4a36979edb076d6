/*
 * Chooses a JsonFormatter from a parameter map by resolving its conversion-method entry to a
 * lookup value and instantiating the class for that kind.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.JsonConversionMethodLookup;
import com.norritec.shared.common.StringUtilities;

import java.util.Map;

public class JsonFormatterFactory {
	public static JsonFormatter getInstance(Map<String, String> params) {
		JsonFormatter formatter = null;
		JsonConversionMethodLookup conversionMethod = getJsonConversionMethod(params.get(JsonFormatter.JSON_CONVERSION_METHOD));
		if (conversionMethod.isOuafJsonConversion()) {
			formatter = new OUAFJSONConversion(params);
		} else if (conversionMethod.isStandardApiConversion()) {
			formatter = new StandardAPIJSONConversion(params);
		}else if(conversionMethod.isXslTransformation()){
			formatter = new XSLTransformationJSONConversion(params);
		}else if(conversionMethod.isOuafJsonRootlessConversion()){
			// Rootless is the OUAF conversion with a flag written into the caller's map, which
			// OUAFJSONConversion reads in its constructor; the map must therefore be modifiable.
			params.put(JsonFormatter.JSON_CONVERSION_ROOTLESS, "true");
			formatter = new OUAFJSONConversion(params);
		}
		// When the lookup matches none of these four kinds, null is returned.
		return formatter;
	}
	
	public static JsonConversionMethodLookup getJsonConversionMethod(String method){
		// A blank or null method falls back to standard API conversion.
		JsonConversionMethodLookup conversionMethod = JsonConversionMethodLookup.constants.STANDARD_API_CONVERSION;
		if(!(StringUtilities.isBlankOrNull(method))){
			conversionMethod = LookupHelper.getLookupInstance(JsonConversionMethodLookup.class, method);
		}
		return conversionMethod;
	}
}
