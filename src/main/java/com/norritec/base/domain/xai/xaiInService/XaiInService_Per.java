/*
 * Persistent XaiInService entity that keeps each column in a field and calls verifyFreshState
 * before most reads. The schema, service name and JDBC connection are stored as ids with a lazily
 * filled entity cache, and their setters normalize null keys and clear that cache. getDTO copies
 * the state out into a new DTO. setAbstractDTOValues copies a DTO back in and returns a snapshot
 * of the prior state for change handling. Parameters live in a raw set that the persistence layer
 * can swap, and a wrapper is built over it lazily.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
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
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent implementation of the XaiInService entity. The adapter is held by its id and read
 * through it.
 */
public class XaiInService_Per extends XaiInService_Impl implements XaiInService, SessionManagedEntity,
    FrameworkBusinessEntity<XaiInService> {

    private String xaiInServiceName;
    private CustomizationOwnerLookup customizationOwner;
    private Bool isActive;
    private Bool isTracing;
    private Bool shouldDebug;
    private Bool postError;
    private TransactionTypeLookup transactionType;
    private SearchTypeLookup searchType;
    private StagingFileTypeLookup stagingFileType;
    private String requestSchema;
    private String responseSchema;
    private String inputXSL;
    private String responseXSL;
    private String recordXSL;
    private String stagingFileName;
    private String stagingInterfaceName;
    /**
     * No cached entity is kept for the adapter, so getXaiAdapter resolves the id on every call.
     */
    private XaiAdapter_Id xaiAdapterId;
    private Schema_Id schemaId;
    /**
     * Holds the entity only for the current schemaId; setSchemaId clears it so a stale entity is
     * never returned.
     */
    private Schema _opt_schema;
    private MetaDataService_Id serviceNameId;
    private MetaDataService _opt_serviceName;
    private XaiJdbcConnection_Id xaiJdbcConnectionId;
    private XaiJdbcConnection _opt_xaiJdbcConnection;

    /** The set backing the "parameters" component association. */
    private Set<XaiServiceParameter> parameters = new HashSet<XaiServiceParameter>();

    /** The collection wrapper for the "parameters" component association. */
    private XaiInServiceParameters parametersList;

    /**
     * storePersistentFreshnessInfo runs before any getter can call verifyFreshState on the new
     * instance.
     */
    public XaiInService_Per() {
        super();
        storePersistentFreshnessInfo(this);
    }

    @Override
    public XaiInService_Id getId() {
        // Unlike the field getters, this does not call verifyFreshState, so the key stays readable
        // on its own.
        return (XaiInService_Id) getPrivateId();
    }

    public void setId(XaiInService_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public String getXaiInServiceName() {
        // Each field getter checks freshness before returning its field, while the plain setters
        // assign without checks or validation.
        verifyFreshState();
        return xaiInServiceName;
    }

    public void setXaiInServiceName(String value) {
        this.xaiInServiceName = value;
    }

    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    @Override
    public Bool getIsActive() {
        verifyFreshState();
        return isActive;
    }

    public void setIsActive(Bool value) {
        this.isActive = value;
    }

    @Override
    public Bool getIsTracing() {
        verifyFreshState();
        return isTracing;
    }

    public void setIsTracing(Bool value) {
        this.isTracing = value;
    }

    @Override
    public Bool getShouldDebug() {
        verifyFreshState();
        return shouldDebug;
    }

    public void setShouldDebug(Bool value) {
        this.shouldDebug = value;
    }

    @Override
    public Bool getPostError() {
        verifyFreshState();
        return postError;
    }

    public void setPostError(Bool value) {
        this.postError = value;
    }

    @Override
    public TransactionTypeLookup getTransactionType() {
        verifyFreshState();
        return transactionType;
    }

    public void setTransactionType(TransactionTypeLookup value) {
        this.transactionType = value;
    }

    @Override
    public SearchTypeLookup getSearchType() {
        verifyFreshState();
        return searchType;
    }

    public void setSearchType(SearchTypeLookup value) {
        this.searchType = value;
    }

    @Override
    public StagingFileTypeLookup getStagingFileType() {
        verifyFreshState();
        return stagingFileType;
    }

    public void setStagingFileType(StagingFileTypeLookup value) {
        this.stagingFileType = value;
    }

    @Override
    public String getRequestSchema() {
        verifyFreshState();
        return requestSchema;
    }

    public void setRequestSchema(String value) {
        this.requestSchema = value;
    }

    @Override
    public String getResponseSchema() {
        verifyFreshState();
        return responseSchema;
    }

    public void setResponseSchema(String value) {
        this.responseSchema = value;
    }

    @Override
    public String getInputXSL() {
        verifyFreshState();
        return inputXSL;
    }

    public void setInputXSL(String value) {
        this.inputXSL = value;
    }

    @Override
    public String getResponseXSL() {
        verifyFreshState();
        return responseXSL;
    }

    public void setResponseXSL(String value) {
        this.responseXSL = value;
    }

    @Override
    public String getRecordXSL() {
        verifyFreshState();
        return recordXSL;
    }

    public void setRecordXSL(String value) {
        this.recordXSL = value;
    }

    @Override
    public String getStagingFileName() {
        verifyFreshState();
        return stagingFileName;
    }

    public void setStagingFileName(String value) {
        this.stagingFileName = value;
    }

    @Override
    public String getStagingInterfaceName() {
        verifyFreshState();
        return stagingInterfaceName;
    }

    public void setStagingInterfaceName(String value) {
        this.stagingInterfaceName = value;
    }

    @Override
    public XaiAdapter getXaiAdapter() {
        verifyFreshState();
        // Returns null when no adapter id is stored; otherwise the entity is looked up through the
        // id on each call.
        return xaiAdapterId == null ? null : xaiAdapterId.getEntity();
    }

    /**
     * Returns the stored key without a freshness check; getDTO reads the field directly for the
     * same value.
     */
    public XaiAdapter_Id getXaiAdapterId() {
        return xaiAdapterId;
    }

    public void setXaiAdapterId(XaiAdapter_Id newId) {
        // A key whose isNull is true is stored as null, so the null checks in getXaiAdapter and
        // getDTO treat a blank key the same as no key.
        if (newId != null && newId.isNull()) {
            this.xaiAdapterId = null;
        }
        else {
            this.xaiAdapterId = newId;
        }
    }

    @Override
    public Schema_Id getSchemaId() {
        verifyFreshState();
        return schemaId;
    }

    public void setSchemaId(Schema_Id newId) {
        // The same normalization as setXaiAdapterId applies, and the cache is cleared afterwards
        // so the next fetchSchema loads from the new id.
        if (newId != null && newId.isNull()) {
            this.schemaId = null;
        }
        else {
            this.schemaId = newId;
        }
        this._opt_schema = null; // throw out cached entity
    }

    @Override
    public Schema fetchSchema() {
        verifyFreshState();
        // The entity loads at most once per id. If getEntity returns null, the cache stays null
        // and the next call tries again; with no id, the result is null.
        if (_opt_schema == null) {
            if (schemaId != null) {
                _opt_schema = schemaId.getEntity();
            }
        }
        return _opt_schema;
    }

    @Override
    public MetaDataService_Id getServiceNameId() {
        verifyFreshState();
        return serviceNameId;
    }

    public void setServiceNameId(MetaDataService_Id newId) {
        // The same normalization and cache reset as setSchemaId applies to the service name
        // reference.
        if (newId != null && newId.isNull()) {
            this.serviceNameId = null;
        }
        else {
            this.serviceNameId = newId;
        }
        this._opt_serviceName = null; // throw out cached entity
    }

    @Override
    public MetaDataService fetchServiceName() {
        verifyFreshState();
        // The entity is loaded lazily and cached, just as fetchSchema does, and the result is null
        // when no id is set.
        if (_opt_serviceName == null) {
            if (serviceNameId != null) {
                _opt_serviceName = serviceNameId.getEntity();
            }
        }
        return _opt_serviceName;
    }

    @Override
    public XaiJdbcConnection_Id getXaiJdbcConnectionId() {
        verifyFreshState();
        return xaiJdbcConnectionId;
    }

    public void setXaiJdbcConnectionId(XaiJdbcConnection_Id newId) {
        // The same normalization and cache reset as setSchemaId applies to the JDBC connection
        // reference.
        if (newId != null && newId.isNull()) {
            this.xaiJdbcConnectionId = null;
        }
        else {
            this.xaiJdbcConnectionId = newId;
        }
        this._opt_xaiJdbcConnection = null; // throw out cached entity
    }

    @Override
    public XaiJdbcConnection fetchXaiJdbcConnection() {
        verifyFreshState();
        // The entity is loaded lazily and cached, just as fetchSchema does.
        if (_opt_xaiJdbcConnection == null) {
            if (xaiJdbcConnectionId != null) {
                _opt_xaiJdbcConnection = xaiJdbcConnectionId.getEntity();
            }
        }
        return _opt_xaiJdbcConnection;
    }

    @Override
    public void setDTO(DataTransferObject<XaiInService> dto) {
        // The inherited setDTOEtc does the work; this entity's own field copying is in
        // setAbstractDTOValues.
        setDTOEtc(dto);
    }

    @Override
    public XaiInService_DTO getDTO() {
        verifyFreshState();
        // A new DTO is built on every call, so changes a caller makes to it do not reach the
        // entity until they are set back.
        XaiInService_DTO dto = new XaiInService_DTO();

        dto.setId(getId());
        dto.setXaiInServiceName(xaiInServiceName);
        dto.setCustomizationOwner(customizationOwner);
        dto.setIsActive(isActive);
        dto.setIsTracing(isTracing);
        dto.setShouldDebug(shouldDebug);
        dto.setPostError(postError);
        dto.setTransactionType(transactionType);
        dto.setSearchType(searchType);
        dto.setStagingFileType(stagingFileType);
        dto.setRequestSchema(requestSchema);
        dto.setResponseSchema(responseSchema);
        dto.setInputXSL(inputXSL);
        dto.setResponseXSL(responseXSL);
        dto.setRecordXSL(recordXSL);
        dto.setStagingFileName(stagingFileName);
        dto.setStagingInterfaceName(stagingInterfaceName);
        dto.setVersion(getVersion());

        // The adapter id comes from the field, while the other ids go through their getters, which
        // repeat the freshness check.
        dto.setXaiAdapterId(xaiAdapterId);
        dto.setSchemaId(getSchemaId());
        dto.setServiceNameId(getServiceNameId());
        dto.setXaiJdbcConnectionId(getXaiJdbcConnectionId());

        // Both descriptions come from the current language entity and are null when there is none.
        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageLongDescription(fetchLanguageLongDescription());

        return dto;
    }

    @Override
    public String entityName() {
        return "xaiInService";
    }

    @Override
    public XaiInServiceParameters getParameters() {
        verifyFreshState();
        // The wrapper is created on first use over the current set, and later calls return the
        // same wrapper.
        if (this.parametersList == null) {
            this.parametersList = new XaiInServiceParameters_Gen(this, this.parameters);
        }
        return this.parametersList;
    }

    public Set<XaiServiceParameter> getRawParameters() {
        return this.parameters;
    }

    public void setRawParameters(Set<XaiServiceParameter> newSet) {
        // When a wrapper already exists it is pointed at the new set; otherwise it would keep
        // showing the replaced set.
        this.parameters = newSet;
        if (this.parametersList != null) {
            ((EntityList) this.parametersList).updateRawList(this.parameters);
        }
    }

    @Override
    public Class getLanguageEntityIdClass() {
        // Tells the language lookup which key class identifies this entity's language rows.
        return XaiInService_LanguageId.class;
    }

    @Override
    public XaiInService_Language fetchLanguageEntity() {
        verifyFreshState();
        return (XaiInService_Language) super.fetchAbstractLanguageEntity();
    }

    @Override
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        // The new DTO gets this entity's id before the language entity copies from it, so the
        // language row receives a DTO that carries the parent key.
        XaiInService_DTO thisNewDTO = (XaiInService_DTO) newDTO;
        thisNewDTO.setId(getId());
        XaiInService_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    @Override
    public String fetchLanguageDescription() {
        verifyFreshState();
        XaiInService_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    @Override
    public String fetchLanguageLongDescription() {
        verifyFreshState();
        XaiInService_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getLongDescription();
    }

    @Override
    public void delete() {
        executeDelete();
    }

    @Override
    public DataTransferObject<XaiInService> setAbstractDTOValues(DataTransferObject<XaiInService> newDto) {
        XaiInService_DTO dto = (XaiInService_DTO) newDto;
        Id id = (Id) this.getPrivateId();
        // A missing private id, or one whose isNull is true, marks a new entity. For example, with
        // no private id yet, beingAdded is true, oldDTO stays null and the method returns null.
        boolean beingAdded = (id == null || id.isNull());
        this.verifyFreshState();
        XaiInService_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The snapshot is taken before any field is overwritten, and only for an existing entity
        // with change handling on, so it reflects the prior state.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        this.privateSetAbstractDTOValuesMiddle(beingAdded, XaiInService_Id.NULL, dto, persistenceStrategy);
        Id proposedId = (Id) dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A blank or missing proposed id clears the private id instead of storing an empty
            // key.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            this.setPrivateId(id);
            this.xaiInServiceName = dto.getXaiInServiceName();
            this.customizationOwner = dto.getCustomizationOwner();
            this.isActive = dto.getIsActive();
            this.isTracing = dto.getIsTracing();
            this.shouldDebug = dto.getShouldDebug();
            this.postError = dto.getPostError();
            this.transactionType = dto.getTransactionType();
            this.searchType = dto.getSearchType();
            this.stagingFileType = dto.getStagingFileType();
            this.requestSchema = dto.getRequestSchema();
            this.responseSchema = dto.getResponseSchema();
            this.inputXSL = dto.getInputXSL();
            this.responseXSL = dto.getResponseXSL();
            this.recordXSL = dto.getRecordXSL();
            this.stagingFileName = dto.getStagingFileName();
            this.stagingInterfaceName = dto.getStagingInterfaceName();
            // The references go through their setters so blank keys become null and the cached
            // entities are dropped.
            this.setXaiAdapterId(dto.getXaiAdapterId());
            this.setSchemaId(dto.getSchemaId());
            this.setServiceNameId(dto.getServiceNameId());
            this.setXaiJdbcConnectionId(dto.getXaiJdbcConnectionId());
            // The DTO's version is applied last, after all field values.
            this.touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

}
