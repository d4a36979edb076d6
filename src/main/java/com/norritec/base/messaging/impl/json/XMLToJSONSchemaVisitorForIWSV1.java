/*
 * IWS V1 variant of the schema visitor: the base visitor's JSON is nested under the request
 * element's name. For boolean, number and money fields the text becomes a Boolean or BigDecimal,
 * unless the feature configuration lists the given IWS name to switch data type conversion off.
 * The flag is set once in the constructor, before any visit.
 */
package com.norritec.base.messaging.impl.json;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.StringUtilities;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Element;

/**
 * This class provides the implementation specific to IWS V1 API <-> JSON
 * conversions
 * 
 */
public class XMLToJSONSchemaVisitorForIWSV1 extends XMLToJSONSchemaVisitor {
	
	public XMLToJSONSchemaVisitorForIWSV1(Element documentRequest, String iwsName) {
		super(documentRequest);
		// The flag stays true unless the IWS name appears in a configured option value.
		setDatatypeRequiredFlag(iwsName);
	}

		
	@Override
	public JSONObject toJSON(SchemaNodeMD schemaNode) {
		JSONObject result = new JSONObject();
		try {
			// Example: request element "req" and base result {"a":"x"} give {"req":{"a":"x"}}.
			result.put(this.documentElement.getName(), super.toJSON(schemaNode));
		} catch (JSONException e) {
			handleException(e);
		}

		return result;
	}
	
	@Override
	public void visitBoolean(SchemaFieldBooleanMD fieldNode){
		String nodeValueString = getText(documentElement,fieldNode.getName());
		if(dataTypeConversionRequired) {
			// new Boolean(null) is false, so with conversion on a missing element is still written
			// as false.
			visitField(fieldNode, new Boolean(nodeValueString));
		}else {
			visitField(fieldNode, nodeValueString);
		}
	}
	
	@Override
	public void visitNumber(SchemaFieldNumberMD fieldNode){
		String nodeValueString = getText(documentElement,fieldNode.getName());
		// Empty or missing text skips parsing; visitField drops null and writes an empty string as
		// is.
		if (!dataTypeConversionRequired || StringUtilities.isEmptyOrNull(nodeValueString)) {
			visitField(fieldNode, nodeValueString);
		}
		else {
			visitField(fieldNode, new BigDecimal(nodeValueString));
		}
	}
	
	@Override
	public void visitMoney(SchemaFieldMoneyMD fieldNode){
		String nodeValueString = getText(documentElement,fieldNode.getName());
		if (!dataTypeConversionRequired || StringUtilities.isEmptyOrNull(nodeValueString)) {
			visitField(fieldNode, nodeValueString);
		}
		else {
			visitField(fieldNode, new BigDecimal(nodeValueString));
		}
	}

	
}
