package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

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
		 * Both create methods return base64Binary info; any facets are ignored.
		 */
		@Override
		protected AbstractW3CSchemaDataTypeInfo createSimple() {
			return new W3CSchemaBase64BinaryDataTypeInfo();
		}

	}

}
