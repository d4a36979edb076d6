/*
 * Holds an inbound service's field values as plain data, filled by setters before newEntity builds
 * the entity from them. Strings start empty, lookups start as the LookupHelper instance for an
 * empty code, switches start at Bool.FALSE, reference ids start null and version starts at 0.
 * String setters pass each value through modifyVarCharString with the length the property metadata
 * declares: 254 for most fields, and 60 or 4000 for the descriptions. References are kept as ids,
 * and each fetch method turns one into an entity on demand.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.StagingFileTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.xai.xaiAdapter.XaiAdapter;
import com.norritec.base.domain.xai.xaiAdapter.XaiAdapter_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiInService; newEntity builds the entity from them.
 */
public class XaiInService_DTO extends AbstractDataTransferObject<XaiInService> implements Versioned {

  /**
   * Zero until setVersion runs; getVersion satisfies Versioned.
   */
  private long version;
  /**
   * Starts empty, so the getter returns an empty string until a setter runs; the other string
   * fields below follow the same rule.
   */
  private String xaiInServiceName = "";
  /**
   * Lookups start as the instance LookupHelper returns for an empty code, not as a null field.
   */
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  /**
   * All four switches start at Bool.FALSE.
   */
  private Bool isActive = Bool.FALSE;
  private Bool isTracing = Bool.FALSE;
  private Bool shouldDebug = Bool.FALSE;
  private Bool postError = Bool.FALSE;
  private TransactionTypeLookup transactionType = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "");
  private SearchTypeLookup searchType = LookupHelper.getLookupInstance(SearchTypeLookup.class, "");
  private StagingFileTypeLookup stagingFileType = LookupHelper.getLookupInstance(StagingFileTypeLookup.class, "");
  private String requestSchema = "";
  private String responseSchema = "";
  private String inputXSL = "";
  private String responseXSL = "";
  private String recordXSL = "";
  private String stagingFileName = "";
  private String stagingInterfaceName = "";
  /**
   * Reference ids start null, and the fetch methods below treat null the same as an id for which
   * isNull holds.
   */
  private XaiAdapter_Id xaiAdapterId;
  private Schema_Id schemaId;
  private MetaDataService_Id serviceNameId;
  private XaiJdbcConnection_Id xaiJdbcConnectionId;
  private String languageDescription = "";
  private String languageLongDescription = "";

  @Override
  public String entityName() {
    return "xaiInService";
  }

  @Override
  public XaiInService_Id getId() {
    // The id is held by the base class; this method only casts it to the typed key.
    return (XaiInService_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  /**
   * Set by the caller; nothing here increments or checks it.
   */
  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getXaiInServiceName() {
    return xaiInServiceName;
  }

  public void setXaiInServiceName(String value) {
    // The field name is passed along with the limit 254, which matches the column length declared
    // in XaiInService's metadata.
    xaiInServiceName = modifyVarCharString("xaiInServiceName", value, 254);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    // Lookup and switch setters store the value as given, with no length check and no null check.
    customizationOwner = value;
  }

  public Bool getIsActive() {
    return isActive;
  }

  public void setIsActive(Bool value) {
    isActive = value;
  }

  public Bool getIsTracing() {
    return isTracing;
  }

  public void setIsTracing(Bool value) {
    isTracing = value;
  }

  public Bool getShouldDebug() {
    return shouldDebug;
  }

  public void setShouldDebug(Bool value) {
    shouldDebug = value;
  }

  public Bool getPostError() {
    return postError;
  }

  public void setPostError(Bool value) {
    postError = value;
  }

  public TransactionTypeLookup getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(TransactionTypeLookup value) {
    transactionType = value;
  }

  public SearchTypeLookup getSearchType() {
    return searchType;
  }

  public void setSearchType(SearchTypeLookup value) {
    searchType = value;
  }

  public StagingFileTypeLookup getStagingFileType() {
    return stagingFileType;
  }

  public void setStagingFileType(StagingFileTypeLookup value) {
    stagingFileType = value;
  }

  public String getRequestSchema() {
    return requestSchema;
  }

  public void setRequestSchema(String value) {
    requestSchema = modifyVarCharString("requestSchema", value, 254);
  }

  public String getResponseSchema() {
    return responseSchema;
  }

  public void setResponseSchema(String value) {
    responseSchema = modifyVarCharString("responseSchema", value, 254);
  }

  public String getInputXSL() {
    return inputXSL;
  }

  public void setInputXSL(String value) {
    inputXSL = modifyVarCharString("inputXSL", value, 254);
  }

  public String getResponseXSL() {
    return responseXSL;
  }

  public void setResponseXSL(String value) {
    responseXSL = modifyVarCharString("responseXSL", value, 254);
  }

  public String getRecordXSL() {
    return recordXSL;
  }

  public void setRecordXSL(String value) {
    recordXSL = modifyVarCharString("recordXSL", value, 254);
  }

  public String getStagingFileName() {
    return stagingFileName;
  }

  public void setStagingFileName(String value) {
    stagingFileName = modifyVarCharString("stagingFileName", value, 254);
  }

  public String getStagingInterfaceName() {
    return stagingInterfaceName;
  }

  public void setStagingInterfaceName(String value) {
    stagingInterfaceName = modifyVarCharString("stagingInterfaceName", value, 254);
  }

  public XaiAdapter_Id getXaiAdapterId() {
    return xaiAdapterId;
  }

  public void setXaiAdapterId(XaiAdapter_Id theValue) {
    // Stored as given; nothing checks that the adapter exists until fetchXaiAdapter looks it up.
    xaiAdapterId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiAdapter fetchXaiAdapter() {
    XaiAdapter_Id id = getXaiAdapterId();
    // The null test runs first, so a reference that was never set returns before isNull is called;
    // only an id that passes both tests reaches getEntity. The schema, page service and JDBC
    // connection fetches follow the same steps.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public Schema_Id getSchemaId() {
    return schemaId;
  }

  public void setSchemaId(Schema_Id theValue) {
    schemaId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public Schema fetchSchema() {
    Schema_Id id = getSchemaId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public MetaDataService_Id getServiceNameId() {
    return serviceNameId;
  }

  public void setServiceNameId(MetaDataService_Id theValue) {
    serviceNameId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public MetaDataService fetchServiceName() {
    MetaDataService_Id id = getServiceNameId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public XaiJdbcConnection_Id getXaiJdbcConnectionId() {
    return xaiJdbcConnectionId;
  }

  public void setXaiJdbcConnectionId(XaiJdbcConnection_Id theValue) {
    xaiJdbcConnectionId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiJdbcConnection fetchXaiJdbcConnection() {
    XaiJdbcConnection_Id id = getXaiJdbcConnectionId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    // The description is held to 60 characters and the long description below to 4000, the lengths
    // of DESCR and DESCRLONG in the language table.
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  public String getLanguageLongDescription() {
    return languageLongDescription;
  }

  public void setLanguageLongDescription(String value) {
    languageLongDescription = modifyVarCharString("languageLongDescription", value, 4000);
  }

  @Override
  public XaiInService newEntity() {
    // Set all values before calling, since the entity is built through abstractNewEntity from the
    // values this DTO holds at that point.
    return abstractNewEntity();
  }
}
