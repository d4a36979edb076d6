/*
 * Two-way XML and JSON conversion contract, with parameter keys selecting the conversion method
 * and rootless output.
 */
package com.norritec.base.messaging.impl.json;

public interface JsonFormatter {
	public static final String JSON_CONVERSION_METHOD = "JsonConversionMethod";
	public static final String JSON_CONVERSION_ROOTLESS= "JsonConversionRootless";
	String xmlToJson(String xml) throws Exception;
	String jsonToXml(String json) throws Exception;
}
