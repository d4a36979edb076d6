package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

import org.apache.ws.commons.schema.XmlSchemaSimpleType;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for the base64Binary data type. It is represented by the OUAF data type
 * {@link SchemaDataType#STRING STRING}.
 *
 */
public class W3CSchemaBase64BinaryDataTypeInfo extends AbstractW3CSchemaStringBasedDataTypeInfo {

	/**
	 * Reports OUAF STRING, so addOuafSchemaAttributes writes no attributes for this type.
	 */
	public W3CSchemaBase64BinaryDataTypeInfo() {
		super(SchemaDataType.STRING, W3CDataType.BASE64BINARY);
	}

	public static class W3CBase64InfoCreator extends W3CDataTypeInfoConverter {

		/**
		 * Returns plain string info, so the W3C type recorded is string, not base64Binary.
		 * createFromOuaf is not overridden here and yields null.
		 */
		@Override
		public AbstractW3CSchemaDataTypeInfo createFromW3C(final XmlSchemaSimpleType ignored) {
			// Any facets are ignored; the value is handled as a plain string.
			return new W3CSchemaStringDataTypeInfo();
		}

	}

}
