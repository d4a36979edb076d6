package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaExtendedLookupAttribute;

import net.jcip.annotations.Immutable;

import org.dom4j.Element;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for a W3C string type whose values are the extended lookup
 * values of a business object. It is represented by the OUAF data type
 * {@link SchemaDataType#LOOKUP_BO LOOKUP_BO}, naming the business object.
 */
@Immutable
public class W3CSchemaBOLookupDataTypeInfo extends AbstractW3CSchemaStringBasedDataTypeInfo {

	private final BusinessObject_Id businessObjectId;

	public W3CSchemaBOLookupDataTypeInfo(BusinessObject_Id businessObjectId) {
		super(SchemaDataType.LOOKUP_BO, W3CDataType.STRING);
		this.businessObjectId = businessObjectId;
	}

	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	@Override
	protected void addExtraOuafSchemaAttributes(Element element) {
		element.addAttribute(SchemaExtendedLookupAttribute.LOOKUP_BO.attributeName(), businessObjectId.getTrimmedValue());
	}
}
