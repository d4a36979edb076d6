package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import org.apache.ws.commons.schema.XmlSchemaSimpleType;

/**
 * A base class that can be used to convert the {@link XmlSchemaSimpleType} into a specific
 * {@link AbstractW3CSchemaDataTypeInfo}.
 * <p>
 * By default both {@code createFromW3C} and {@code createFromOuaf} call through to the simple {@code createSimple}
 * method, which returns null unless overridden.
 *
 */
public abstract class W3CDataTypeInfoConverter {

	/**
	 * The schema type is ignored here.
	 */
	public AbstractW3CSchemaDataTypeInfo createFromW3C(XmlSchemaSimpleType schemaSimpleType) {
		return createSimple();
	}

	public AbstractW3CSchemaDataTypeInfo createFromOuaf() {
		return createSimple();
	}

	/**
	 * A subclass that overrides only this method gets the same result from both create methods.
	 * Overriding one create method does not change the other.
	 */
	protected AbstractW3CSchemaDataTypeInfo createSimple() {
		return null;
	}
}
