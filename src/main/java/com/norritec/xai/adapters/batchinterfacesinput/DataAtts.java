package com.norritec.xai.adapters.batchinterfacesinput;

import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.schema.ISchemaNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The data attributes of the fields of a record layout: each field's default value and whether
 * it is required, found by the field's path (its schema full name with "/" between the names,
 * e.g. Root/Row/code). They are taken from the schema attributes "default" and "required"
 * (true, yes or Y) of the request schema; a default missing there is taken from the response
 * schema. Entries of the request map (path to value) replace the schema defaults.
 */
public class DataAtts {

	private final Map<String, String> oDefaults = new HashMap<String, String>();
	private final Set<String> oRequired = new HashSet<String>();

	/**
	 * @param pFileType the type of the file read (such as CSV); the same attributes apply to all
	 *            types
	 */
	public DataAtts(ISchemaNode pRequestSchemaRoot, ISchemaNode pResponseSchemaRoot, HashMap pRequestMap,
			String pFileType) throws XAI_Exception {
		if (pRequestSchemaRoot == null) {
			throw new XAI_Exception("No request schema for the " + pFileType + " file");
		}
		if (pResponseSchemaRoot != null) {
			collect(pResponseSchemaRoot, false);
		}
		collect(pRequestSchemaRoot, true);
		if (pRequestMap != null) {
			for (Object each : pRequestMap.entrySet()) {
				Map.Entry entry = (Map.Entry) each;
				if (entry.getKey() != null && entry.getValue() != null) {
					oDefaults.put(entry.getKey().toString(), entry.getValue().toString());
				}
			}
		}
	}

	private void collect(ISchemaNode pNode, boolean pIsRequest) {
		String path = pNode.getFullName().replace('.', '/');
		String defaultValue = pNode.getAttributeValue("default");
		if (defaultValue != null && defaultValue.length() > 0) {
			oDefaults.put(path, defaultValue);
		}
		if (pIsRequest) {
			String required = pNode.getAttributeValue("required");
			if ("true".equalsIgnoreCase(required) || "yes".equalsIgnoreCase(required) || "Y".equalsIgnoreCase(required)) {
				oRequired.add(path);
			}
		}
		for (ISchemaNode child = pNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			collect(child, pIsRequest);
		}
	}

	/**
	 * @return the default value of the field, or an empty string when it has none
	 */
	public String getDefaultValue(String pPath) {
		String value = oDefaults.get(pPath);
		return value == null ? "" : value;
	}

	/**
	 * @return whether the field must have a value
	 */
	public boolean checkRequired(String pPath) {
		return oRequired.contains(pPath);
	}
}
