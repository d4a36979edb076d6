package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaLookupAttribute;

import net.jcip.annotations.Immutable;

import org.dom4j.Element;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for a W3C string type whose values are the values of a lookup
 * field. It is represented by the OUAF data type {@link SchemaDataType#LOOKUP LOOKUP}, naming the
 * lookup field.
 */
@Immutable
public class W3CSchemaLookupDataTypeInfo extends AbstractW3CSchemaStringBasedDataTypeInfo {

	private final LookupField_Id lookupFieldId;

	public W3CSchemaLookupDataTypeInfo(LookupField_Id lookupFieldId) {
		super(SchemaDataType.LOOKUP, W3CDataType.STRING);
		this.lookupFieldId = lookupFieldId;
	}

	public LookupField_Id getLookupFieldId() {
		return lookupFieldId;
	}

	@Override
	protected void addExtraOuafSchemaAttributes(Element element) {
		element.addAttribute(SchemaLookupAttribute.LOOKUP.attributeName(), lookupFieldId.getTrimmedValue());
	}
}
