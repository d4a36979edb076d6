package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

import net.jcip.annotations.Immutable;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for the float data type, represented by the OUAF data type
 * {@link SchemaDataType#NUMBER NUMBER}. A leading plus sign of a W3C value is dropped.
 */
@Immutable
public class W3CSchemaFloatDataTypeInfo extends AbstractW3CSchemaDataTypeInfo {

	public W3CSchemaFloatDataTypeInfo() {
		super(SchemaDataType.NUMBER, W3CDataType.FLOAT);
	}

	@Override
	public String fromW3C(String valueInW3CXML) {
		if (valueInW3CXML == null) {
			return null;
		}
		String value = valueInW3CXML.trim();
		return value.startsWith("+") ? value.substring(1) : value;
	}

	public static class W3CFloatInfoCreator extends W3CDataTypeInfoConverter {

		@Override
		protected AbstractW3CSchemaDataTypeInfo createSimple() {
			return new W3CSchemaFloatDataTypeInfo();
		}
	}
}
