/*
 * Converts time values between W3C XML text and OUAF text with the OUAF date-time formatter. Null
 * or blank values pass through unchanged in both directions. The nested creator returns a new
 * instance.
 */
package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;

import net.jcip.annotations.Immutable;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for the time data type, represented by the OUAF data type
 * {@link SchemaDataType#TIME TIME}.
 */
@Immutable
public class W3CSchemaTimeDataTypeInfo extends AbstractW3CSchemaDataTypeInfo {

	public W3CSchemaTimeDataTypeInfo() {
		super(SchemaDataType.TIME, W3CDataType.TIME);
	}

	@Override
	public String fromW3C(String valueInW3CXML) {
		// Blank input, such as "  ", is returned as given, whitespace kept, so only non-blank text
		// reaches the formatter.
		if (valueInW3CXML == null || valueInW3CXML.trim().length() == 0) {
			return valueInW3CXML;
		}
		return XsdDateTimeFormatter.convertXsdTimeToOuaf(valueInW3CXML);
	}

	@Override
	public String toW3C(String valueInOUAFXML) {
		// This is the same blank pass-through as fromW3C, for the OUAF-to-W3C direction.
		if (valueInOUAFXML == null || valueInOUAFXML.trim().length() == 0) {
			return valueInOUAFXML;
		}
		return XsdDateTimeFormatter.convertOuafTimeToXsd(valueInOUAFXML);
	}

	public static class W3CTimeInfoCreator extends W3CDataTypeInfoConverter {

		@Override
		protected AbstractW3CSchemaDataTypeInfo createSimple() {
			return new W3CSchemaTimeDataTypeInfo();
		}
	}
}
