/*
 * IWS V2 variant: non-empty boolean, number and money text is always converted to Boolean or
 * java.math.BigDecimal, with no configuration switch, and the base visitor's unwrapped JSON shape
 * is kept.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.shared.common.StringUtilities;

import java.math.BigDecimal;

import org.dom4j.Element;

/**
 * This class provides the implementation specific to IWS V2 API <-> JSON
 * conversions
 * 
 */
public class XMLToJSONSchemaVisitorForIWSV2 extends XMLToJSONSchemaVisitor {
	
	public XMLToJSONSchemaVisitorForIWSV2(Element documentRequest) {
		super(documentRequest);
	}
	
	@Override
	public void visitBoolean(SchemaFieldBooleanMD fieldNode){
		String nodeValueString = getText(documentElement, fieldNode.getName());
		// Empty or missing boolean text writes nothing, unlike number and money, which pass the
		// text on.
		if (!StringUtilities.isEmptyOrNull(nodeValueString))
			visitField(fieldNode, new Boolean(nodeValueString));
	}
	
	@Override
	public void visitNumber(SchemaFieldNumberMD fieldNode){
		String nodeValueString = getText(documentElement, fieldNode.getName());
		// Example: "7.5" is written as the number 7.5; "" stays an empty string, and null is
		// dropped by visitField.
		if (!StringUtilities.isEmptyOrNull(nodeValueString)) {
			visitField(fieldNode, new BigDecimal(nodeValueString));
		}else{
			visitField(fieldNode, nodeValueString);
		}
	}

	@Override
	public void visitMoney(SchemaFieldMoneyMD fieldNode){
		String nodeValueString = getText(documentElement, fieldNode.getName());
		// Handled the same way as number fields.
		if (!StringUtilities.isEmptyOrNull(nodeValueString))
			visitField(fieldNode, new BigDecimal(nodeValueString));
		else{
			visitField(fieldNode, nodeValueString);
		}
	}

}
