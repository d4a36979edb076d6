package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

import net.jcip.annotations.Immutable;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for the boolean data type, represented by the OUAF data type
 * {@link SchemaDataType#BOOLEAN BOOLEAN}. The W3C values 1 and 0 are true and false.
 */
@Immutable
public class W3CSchemaBooleanDataTypeInfo extends AbstractW3CSchemaDataTypeInfo {

	public W3CSchemaBooleanDataTypeInfo() {
		super(SchemaDataType.BOOLEAN, W3CDataType.BOOLEAN);
	}

	@Override
	public String fromW3C(String valueInW3CXML) {
		if (valueInW3CXML == null) {
			return null;
		}
		String value = valueInW3CXML.trim();
		if ("1".equals(value)) {
			return "true";
		}
		if ("0".equals(value)) {
			return "false";
		}
		return value;
	}

	public static class W3CBooleanInfoCreator extends W3CDataTypeInfoConverter {

		@Override
		protected AbstractW3CSchemaDataTypeInfo createSimple() {
			return new W3CSchemaBooleanDataTypeInfo();
		}
	}
}
