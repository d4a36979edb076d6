/*
 * Holds the stored values of an outbound message profile as plain mutable fields: a composite id,
 * text settings for XSL, schema and WSDL names, lookup values kept as HibernatePOJOLookup, the ids
 * of a related sender and batch control, and a version number. Every accessor simply reads or
 * replaces one field, with no checks or conversions.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.domain.batch.batchControl.BatchControl_POJO_Id;
import com.norritec.base.domain.xai.xaiSender.XaiSender_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class OutboundMessageProfile_POJO {

	/**
	 * Composite key; toString builds its text from this alone, so a printed instance shows only
	 * the key and none of the other settings.
	 */
	private OutboundMessageProfile_POJO_Id id;
	/**
	 * Lookup-typed settings are held here as HibernatePOJOLookup, while OutboundMessageProfile_Per
	 * holds the specific lookup classes for the same values.
	 */
	private HibernatePOJOLookup processingMethod;
	private String outboundMessageXSL;
	private String outboundMessageResponseXSL;
	private String outboundMessageSchema;
	private HibernatePOJOLookup dateTimeFormat;
	private String requestSchemaName;
	private String responseSchemaName;
	private HibernatePOJOLookup jsonConversionMethod;
	private String wsdlFileName;
	private HibernatePOJOLookup namespaceOption;
	private HibernatePOJOLookup customizationOwner;
	/**
	 * Related records are kept by id only; nothing in this class loads the sender or the batch
	 * control they point to.
	 */
	private XaiSender_POJO_Id xaiSenderId;
	private BatchControl_POJO_Id batchControlId;
	/**
	 * Public as well as exposed through getVersion and setVersion, so it can also be read or
	 * changed by direct field access.
	 */
	public long version;

	public OutboundMessageProfile_POJO_Id getId() {
		return id;
	}

	public void setId(OutboundMessageProfile_POJO_Id newId) {
		id = newId;
	}

	public HibernatePOJOLookup getProcessingMethod() {
		return processingMethod;
	}

	public void setProcessingMethod(HibernatePOJOLookup value) {
		processingMethod = value;
	}

	public String getOutboundMessageXSL() {
		return outboundMessageXSL;
	}

	public void setOutboundMessageXSL(String value) {
		outboundMessageXSL = value;
	}

	public String getOutboundMessageResponseXSL() {
		return outboundMessageResponseXSL;
	}

	public void setOutboundMessageResponseXSL(String value) {
		outboundMessageResponseXSL = value;
	}

	public String getOutboundMessageSchema() {
		return outboundMessageSchema;
	}

	public void setOutboundMessageSchema(String value) {
		outboundMessageSchema = value;
	}

	public HibernatePOJOLookup getDateTimeFormat() {
		return dateTimeFormat;
	}

	public void setDateTimeFormat(HibernatePOJOLookup value) {
		dateTimeFormat = value;
	}

	public String getRequestSchemaName() {
		return requestSchemaName;
	}

	public void setRequestSchemaName(String value) {
		requestSchemaName = value;
	}

	public String getResponseSchemaName() {
		return responseSchemaName;
	}

	public void setResponseSchemaName(String value) {
		responseSchemaName = value;
	}

	public HibernatePOJOLookup getJsonConversionMethod() {
		return jsonConversionMethod;
	}

	public void setJsonConversionMethod(HibernatePOJOLookup value) {
		jsonConversionMethod = value;
	}

	public String getWsdlFileName() {
		return wsdlFileName;
	}

	public void setWsdlFileName(String value) {
		wsdlFileName = value;
	}

	public HibernatePOJOLookup getNamespaceOption() {
		return namespaceOption;
	}

	public void setNamespaceOption(HibernatePOJOLookup value) {
		namespaceOption = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}

	public XaiSender_POJO_Id getXaiSenderId() {
		return xaiSenderId;
	}

	public void setXaiSenderId(XaiSender_POJO_Id newId) {
		xaiSenderId = newId;
	}

	public BatchControl_POJO_Id getBatchControlId() {
		return batchControlId;
	}

	public void setBatchControlId(BatchControl_POJO_Id newId) {
		batchControlId = newId;
	}

	public long getVersion() {
		return version ;
	}

	public void setVersion(long newVersion) {
		version = newVersion ;
	}

	/**
	 * Describes the entity by its key only, as "Entity: " followed by the id's own text.
	 */
	public String toString() {
		return  "Entity: " + id.toString();
	}


}
