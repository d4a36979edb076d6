/*
 * Data transfer object carrying an inbound web service operation's values, including the
 * language-dependent description and long description, between the entity and its callers. Among
 * its own fields, only the maintenance object id starts as null; strings, lookups and the sequence
 * start with defaults. Several string setters pass the value through modifyVarCharString with a
 * column length: 100 for the schemas and XSLs, 60 for the description and 4000 for the long
 * description. The other setters store the value as given. newEntity builds the entity from this
 * DTO through the superclass.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for an inbound web service operation.
 */
public class IwsServiceOperation_DTO extends AbstractDataTransferObject<IwsServiceOperation> implements com.norritec.base.api.Versioned {
	
	private long version;
	
	private String requestSchema = "";
	
	private String responseSchema = "";
	
	private String requestXSL = "";
	
	private String responseXSL = "";
	
	/**
	 * Logical name of the operation schema.
	 */
	private String schemaName = "";
	
	/**
	 * Each lookup defaults to the instance LookupHelper returns for its class, so a getter returns
	 * that instance rather than null until a setter replaces it.
	 */
	private SchemaTypeLookup schemaType = LookupHelper.getLookupInstance(SchemaTypeLookup.class, "");
	
	private TransactionTypeLookup transactionType = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "");
	
	private SearchTypeLookup searchType = LookupHelper.getLookupInstance(SearchTypeLookup.class, "");
	
	/**
	 * Starts at zero, but setSequence accepts null and stores it unchanged.
	 */
	private java.math.BigInteger sequence = java.math.BigInteger.ZERO;
	
	private RestHTTPMethodLookup restHTTPMethod = LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "");
	
	private String resourceURI = "";
	
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	
	private MaintenanceObject_Id maintenanceObjectId;
	
	private String language_description = "";
	
	private String language_longDescription = "";
	
	public String entityName() {
		return "iwsServiceOperation";
	}
	
	public IwsServiceOperation_Id getId(){
		// The id is held untyped by the superclass, so the cast assumes it was set as an
		// IwsServiceOperation_Id.
		return (IwsServiceOperation_Id) this.getAbstractId();
	}
	
	public long getVersion() {
		return this.version;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	public String getRequestSchema() {
		return this.requestSchema;
	}
	
	public void setRequestSchema(String value) {
		// Passes the field name and a maximum length of 100 to modifyVarCharString and stores its
		// result instead of the raw value. The three setters below do the same.
		this.requestSchema = this.modifyVarCharString("requestSchema", value, 100);
	}
	
	public String getResponseSchema() {
		return this.responseSchema;
	}
	
	public void setResponseSchema(String value) {
		this.responseSchema = this.modifyVarCharString("responseSchema", value, 100);
	}
	
	public String getRequestXSL() {
		return this.requestXSL;
	}
	
	public void setRequestXSL(String value) {
		this.requestXSL = this.modifyVarCharString("requestXSL", value, 100);
	}
	
	public String getResponseXSL() {
		return this.responseXSL;
	}
	
	public void setResponseXSL(String value) {
		this.responseXSL = this.modifyVarCharString("responseXSL", value, 100);
	}
	
	public String getSchemaName() {
		return this.schemaName;
	}
	
	public void setSchemaName(String value) {
		// Unlike the schema and XSL setters, this stores the value as given with no length
		// handling. The same holds for the lookup, sequence and resource URI setters.
		this.schemaName = value;
	}
	
	public SchemaTypeLookup getSchemaType() {
		return this.schemaType;
	}
	
	public void setSchemaType(SchemaTypeLookup value) {
		this.schemaType = value;
	}
	
	public TransactionTypeLookup getTransactionType() {
		return this.transactionType;
	}
	
	public void setTransactionType(TransactionTypeLookup value) {
		this.transactionType = value;
	}
	
	public SearchTypeLookup getSearchType() {
		return this.searchType;
	}
	
	public void setSearchType(SearchTypeLookup value) {
		this.searchType = value;
	}
	
	public java.math.BigInteger getSequence() {
		return this.sequence;
	}
	
	public void setSequence(java.math.BigInteger value) {
		this.sequence = value;
	}
	
	public RestHTTPMethodLookup getRestHTTPMethod() {
		return this.restHTTPMethod;
	}
	
	public void setRestHTTPMethod(RestHTTPMethodLookup value) {
		this.restHTTPMethod = value;
	}
	
	public String getResourceURI() {
		return this.resourceURI;
	}
	
	public void setResourceURI(String value) {
		this.resourceURI = value;
	}
	
	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}
	
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}
	
	public MaintenanceObject_Id getMaintenanceObjectId() {
		return this.maintenanceObjectId;
	}
	
	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		this.maintenanceObjectId = theValue;
	}
	
	public MaintenanceObject fetchMaintenanceObject() {
		com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id id = this
			.getMaintenanceObjectId();
		// Returns null for a missing or null-valued id without resolving it. Otherwise it loads
		// the maintenance object through the id.
		return (id == null || id.isNull() ? null : id.getEntity());
	}
	
	public String getLanguageDescription() {
		return this.language_description;
	}
	
	public void setLanguageDescription(String value) {
		// The name passed matches the field name, and the limit of 60 applies to the description
		// of the current language.
		this.language_description = this.modifyVarCharString(
			"language_description", value, 60);
	}
	
	public String getLanguageLongDescription() {
		return this.language_longDescription;
	}
	
	public void setLanguageLongDescription(String value) {
		// The long description allows up to 4000 characters, far more than the other limited
		// fields.
		this.language_longDescription = this.modifyVarCharString(
			"language_longDescription", value, 4000);
	}
	
	public IwsServiceOperation newEntity() {
		// Delegates entity creation to the superclass, which works from this DTO's values.
		return this.abstractNewEntity();
	}
}
