package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;

import net.jcip.annotations.Immutable;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for the date data type, represented by the OUAF data type
 * {@link SchemaDataType#DATE DATE}. A time zone offset on a W3C date is dropped.
 */
@Immutable
public class W3CSchemaDateDataTypeInfo extends AbstractW3CSchemaDataTypeInfo {

	public W3CSchemaDateDataTypeInfo() {
		super(SchemaDataType.DATE, W3CDataType.DATE);
	}

	@Override
	public String fromW3C(String valueInW3CXML) {
		if (valueInW3CXML == null || valueInW3CXML.trim().length() == 0) {
			return valueInW3CXML;
		}
		return XsdDateTimeFormatter.convertXsdDateToOuaf(valueInW3CXML);
	}

	public static class W3CDateInfoCreator extends W3CDataTypeInfoConverter {

		@Override
		protected AbstractW3CSchemaDataTypeInfo createSimple() {
			return new W3CSchemaDateDataTypeInfo();
		}
	}
}
