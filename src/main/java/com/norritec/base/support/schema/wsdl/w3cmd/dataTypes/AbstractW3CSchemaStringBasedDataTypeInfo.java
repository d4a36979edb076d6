package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

import net.jcip.annotations.Immutable;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for the W3C types whose values are kept as text, unchanged,
 * by the OUAF data type.
 */
@Immutable
public abstract class AbstractW3CSchemaStringBasedDataTypeInfo extends AbstractW3CSchemaDataTypeInfo {

	protected AbstractW3CSchemaStringBasedDataTypeInfo(SchemaDataType dataType, W3CDataType w3cDataType) {
		super(dataType, w3cDataType);
	}
}
