/*
 * Models the root node of a web service schema's metadata tree on top of the container built from
 * an internal schema's metadata. The root holds the inbound service schema id, fixed at
 * construction, and an internal schema id that can be replaced at any time. It reports the SCHEMA
 * element type, hands visitors to visitSchema, and leaves checking to WebServiceSchemaValidator.
 */
package com.norritec.base.support.webService.schema;

import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceSchema_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.WebServiceSchemaMDContainer;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

import org.dom4j.Element;

// Root metadata node of a web service schema, validated by WebServiceSchemaValidator
public class WebServiceSchemaMD extends WebServiceSchemaMDContainer {
	private final static Logger logger = LoggerFactory.getLogger(WebServiceSchemaMD.class);
	/**
	 * Has no setter, so it keeps whatever the constructor received.
	 */
	private IwsServiceSchema_Id iwsServiceSchemaId;
	private Schema_Id internalSchemaId;
	/**
	 * internalSchemaId is not set here. It stays null until setInternalSchemaId is called.
	 */
	public WebServiceSchemaMD(IwsServiceSchema_Id iwsServiceSchemaId, SchemaMD internalSchemaMD) {
		super(internalSchemaMD);
		this.iwsServiceSchemaId = iwsServiceSchemaId;
	}

	public IwsServiceSchema_Id getIwsSchemaId() {
		return iwsServiceSchemaId;
	}

	@Override
	protected void initialize(Element dom4JElement) {
		// Only defers to the parent, so parsing matches the container's.
		super.initialize(dom4JElement);
	}

	@Override
	protected Set<String> getAllowedAttributeNames() {
		// Allows exactly the container's attribute names.
		return super.getAllowedAttributeNames();
	}

	public void validate() {
		// Validation of this root is delegated to WebServiceSchemaValidator.
		WebServiceSchemaValidator.validate(this);
	}

	@Override
	public SchemaElementType getType() {
		return SchemaElementType.SCHEMA;
	}

	@Override
	public void accept(WebServiceSchemaVisitor visitor) {
		// Double dispatch: the visitor gets this object through its schema-specific method.
		visitor.visitSchema(this);
	}

	public Schema_Id getInternalSchemaId() {
		return internalSchemaId;
	}

	public void setInternalSchemaId(Schema_Id internalSchemaId) {
		// A later call overwrites the earlier value.
		this.internalSchemaId = internalSchemaId;
	}
}
