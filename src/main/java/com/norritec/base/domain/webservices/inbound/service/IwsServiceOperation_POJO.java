/*
 * Holds the persisted state of one inbound web service operation: a composite id, request and
 * response schemas and XSL text, a schema name, lookup-valued type, search, REST method and owner
 * fields, a sequence number, a resource URI, an optional maintenance object id, two one-to-many
 * child sets, a set of language entities and a version number. Every accessor reads or assigns its
 * field directly, with no validation, conversion or copying, so callers share the objects they
 * pass in and get back. The only other logic is toString, which depends on id being set.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Hibernate POJO for 'IwsServiceOperation'.
 * <p>
 * Business keyed entity POJO.
 *
 */
public class IwsServiceOperation_POJO {

  //**************************************************
  // Attributes
  //**************************************************

  //======================================
  // id
  //======================================
  // * 
  // * PK Properties for IwsServiceOperation * 
  private IwsServiceOperation_POJO_Id id;

  //======================================
  // requestSchema
  //======================================
  private String requestSchema;

  //======================================
  // responseSchema
  //======================================
  private String responseSchema;

  //======================================
  // requestXSL
  //======================================
  private String requestXSL;

  //======================================
  // responseXSL
  //======================================
  private String responseXSL;

  //======================================
  // schemaName
  //======================================
  private String schemaName;

  //======================================
  // schemaType
  //======================================
  private HibernatePOJOLookup schemaType;

  //======================================
  // transactionType
  //======================================
  private HibernatePOJOLookup transactionType;

  //======================================
  // searchType
  //======================================
  private HibernatePOJOLookup searchType;

  //======================================
  // sequence
  //======================================
  private BigInteger sequence;

  //======================================
  // restHTTPMethod
  //======================================
  private HibernatePOJOLookup restHTTPMethod;

  //======================================
  // resourceURI
  //======================================
  private String resourceURI;

  //======================================
  // customizationOwner
  //======================================
  private HibernatePOJOLookup customizationOwner;

  //**************************************************
  // POJO References
  //**************************************************

  //======================================
  // "maintenanceObject"
  // -> POJO MaintenanceObject_POJO
  //======================================
  // * Optional many-to-one reference to MaintenanceObject_POJO_Id
  private MaintenanceObject_POJO_Id maintenanceObjectId;

  //**************************************************
  // Children
  //**************************************************

  //======================================
  // "operationParameters"
  // -> POJO IwsServiceOperationParameter_POJO
  // 1 - *
  //======================================
  @SuppressWarnings("rawtypes")
  private Set operationParameters = new HashSet();

  //======================================
  // "operationOptions"
  // -> POJO IwsServiceOperationOption_POJO
  // 1 - *
  //======================================
  @SuppressWarnings("rawtypes")
  private Set operationOptions = new HashSet();

  //======================================
  // Language sets
  //======================================
  @SuppressWarnings("rawtypes")
  public Set languageEntities;

  //**************************************************
  // Get / Set Functions
  //**************************************************

  //======================================
  // id
  //======================================
  public IwsServiceOperation_POJO_Id getId() {
    // Returns null until setId has been called, because the field has no initializer; toString
    // below needs a non-null id.
    return id;
  }

  public void setId(final IwsServiceOperation_POJO_Id newId) {
    // Stores the caller's id object itself, so later changes to that object are seen through getId
    // and toString.
    id = newId;
  }

  //======================================
  // requestSchema
  //======================================
  public String getRequestSchema() {
    return requestSchema;
  }

  public void setRequestSchema(final String value) {
    // Any string is kept as given, including null and the empty string; no schema parsing or
    // trimming happens here.
    requestSchema = value;
  }

  //======================================
  // responseSchema
  //======================================
  public String getResponseSchema() {
    return responseSchema;
  }

  public void setResponseSchema(final String value) {
    responseSchema = value;
  }

  //======================================
  // requestXSL
  //======================================
  public String getRequestXSL() {
    return requestXSL;
  }

  public void setRequestXSL(final String value) {
    requestXSL = value;
  }

  //======================================
  // responseXSL
  //======================================
  public String getResponseXSL() {
    return responseXSL;
  }

  public void setResponseXSL(final String value) {
    responseXSL = value;
  }

  //======================================
  // schemaName
  //======================================
  public String getSchemaName() {
    return schemaName;
  }

  public void setSchemaName(final String value) {
    schemaName = value;
  }

  //======================================
  // schemaType
  //======================================
  public HibernatePOJOLookup getSchemaType() {
    // The type is the generic lookup wrapper, so nothing here checks that the value belongs to the
    // schema type lookup rather than another lookup; the same holds for the other lookup setters.
    return schemaType;
  }

  public void setSchemaType(final HibernatePOJOLookup value) {
    schemaType = value;
  }

  //======================================
  // transactionType
  //======================================
  public HibernatePOJOLookup getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(final HibernatePOJOLookup value) {
    transactionType = value;
  }

  //======================================
  // searchType
  //======================================
  public HibernatePOJOLookup getSearchType() {
    return searchType;
  }

  public void setSearchType(final HibernatePOJOLookup value) {
    searchType = value;
  }

  //======================================
  // sequence
  //======================================
  public BigInteger getSequence() {
    // BigInteger allows any size of sequence number and may be null when never set.
    return sequence;
  }

  public void setSequence(final BigInteger value) {
    // No range or sign check is made, so zero, negative or duplicate sequence values are stored
    // unchanged.
    sequence = value;
  }

  //======================================
  // restHTTPMethod
  //======================================
  public HibernatePOJOLookup getRestHTTPMethod() {
    return restHTTPMethod;
  }

  public void setRestHTTPMethod(final HibernatePOJOLookup value) {
    restHTTPMethod = value;
  }

  //======================================
  // resourceURI
  //======================================
  public String getResourceURI() {
    return resourceURI;
  }

  public void setResourceURI(final String value) {
    resourceURI = value;
  }

  //======================================
  // customizationOwner
  //======================================
  public HibernatePOJOLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(final HibernatePOJOLookup value) {
    customizationOwner = value;
  }

  //======================================
  // "maintenanceObject"
  // -> POJO MaintenanceObject_POJO
  //======================================
  public MaintenanceObject_POJO_Id getMaintenanceObjectId() {
    // Only the key of the referenced maintenance object is held, never the object itself; null
    // means the optional reference is absent.
    return maintenanceObjectId;
  }

  public void setMaintenanceObjectId(final MaintenanceObject_POJO_Id newId) {
    // Passing null clears the optional reference; the id is stored without checking whether it
    // refers to an existing row.
    maintenanceObjectId = newId;
  }

  //======================================
  // "operationParameters"
  // -> POJO IwsServiceOperationParameter_POJO 1 - *
  //======================================
  @SuppressWarnings("rawtypes")
  public Set getOperationParameters() {
    // Returns the live set, not a copy, so adding or removing elements changes this object's
    // children directly; the raw type means element types are not checked at compile time.
    return operationParameters;
  }

  @SuppressWarnings("rawtypes")
  public void setOperationParameters(final Set newSet) {
    // Replaces the initial empty HashSet with the caller's set, which may be null, after which
    // getOperationParameters also returns null.
    this.operationParameters = newSet;
  }

  //======================================
  // "operationOptions"
  // -> POJO IwsServiceOperationOption_POJO 1 - *
  //======================================
  @SuppressWarnings("rawtypes")
  public Set getOperationOptions() {
    // Like getOperationParameters, this returns the shared set, so callers must not mutate it
    // unless they mean to change the stored children.
    return operationOptions;
  }

  @SuppressWarnings("rawtypes")
  public void setOperationOptions(final Set newSet) {
    // Swaps in the given set by reference; the previous set is dropped rather than cleared or
    // merged.
    this.operationOptions = newSet;
  }

  // must have a version for Optimistic Locking
  public long version;
  //======================================
  // Hibernate Optimistic Lock Version
  //======================================

  public long getVersion() {
    // A long field defaults to 0, so a new object reports version 0 until setVersion is called.
    return version;
  }

  public void setVersion(final long newVersion) {
    // The value is stored as given; nothing here increments or compares versions, so any locking
    // check depends on the code that calls this setter.
    version = newVersion;
  }

  //======================================
  // Language Get / Set Functions for languageEntities
  //======================================

  @SuppressWarnings("rawtypes")
  public Set getLanguageEntities() {
    // Unlike the two child sets, languageEntities has no initializer, so this returns null until
    // setLanguageEntities is called; because the field is public, it can also be replaced without
    // this setter.
    return languageEntities;
  }

  @SuppressWarnings("rawtypes")
  public void setLanguageEntities(final Set newLanguageEntities) {
    // Stores the caller's set by reference, so the language entities stay shared with whoever
    // built the set.
    this.languageEntities = newLanguageEntities;
  }

  //**************************************************
  // Regular Methods
  //**************************************************
  @Override
  public String toString() {
    // Produces "Entity: " followed by the id's own string form, for example "Entity: " plus
    // whatever the id's toString returns; when id is null the call on it throws
    // NullPointerException, so this should only be used after setId.
    return "Entity: " + id.toString();
  }

}
