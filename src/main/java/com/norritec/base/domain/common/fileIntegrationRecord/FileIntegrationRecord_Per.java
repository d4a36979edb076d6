/*
 * Holds the persisted state of a file integration record and moves it to and from DTOs. Each
 * getter calls verifyFreshState before it returns a field, while setters assign directly. getDTO
 * takes a snapshot of the fields, the foreign key ids and the language descriptions.
 * setAbstractDTOValues reads a DTO back into the fields, checks and resolves the foreign keys, and
 * returns the previous snapshot for change handling. The algorithms are stored as a raw set behind
 * a list view that is created on first use. Three business methods run their superclass logic
 * between intercept and return notifications on the session.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordStatusLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.fileIntegrationType.FileIntegrationType;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileIntegrationRecord_Per extends FileIntegrationRecord_Impl
        implements FileIntegrationRecord, FrameworkBusinessEntity<FileIntegrationRecord> {

    private BigInteger parentSequence;
    private CustomizationOwnerLookup customizationOwner;
    private org.w3c.dom.Document businessObjectXMLDataArea;
    private BigInteger sequence;
    private String rootElement;
    private FileIntegrationRecordStatusLookup fileIntegrationRecordStatus;
    /**
     * Foreign key id kept alongside dataArea; getDTO exports this id rather than the entity, so
     * the two must be set together.
     */
    private DataArea_Id _id_dataArea;
    private DataArea dataArea;
    private BusinessObject_Id _id_businessObject;
    private BusinessObject businessObject;
    /**
     * List view over the algorithms set; it stays null until getAlgorithms first builds it.
     */
    private FileIntegrationRecordAlgorithms algorithmsList;

    // A java set holding the raw content of the algorithms list field.
    private java.util.Set<FileIntegrationRecordAlgorithm> algorithms = new HashSet<FileIntegrationRecordAlgorithm>();

    public FileIntegrationRecord_Per() {
        // Freshness tracking starts at construction, before any getter runs its verifyFreshState
        // check.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Get method for the Id field.
     */
    @Override
    public FileIntegrationRecord_Id getId() {

        // The id lives in the superclass's private id slot; it can be null on a record that is
        // still being added.
        return (FileIntegrationRecord_Id) getPrivateId();
    }

    /**
     * Set method for the Id field.
     */

    public void setId(FileIntegrationRecord_Id newId) {

        setPrivateId(newId);
    }

    /**
     * Get method for the Parent Sequence field.
     */
    @Override
    public BigInteger getParentSequence() {

        // Every getter checks freshness before it reads; the setters skip that check.
        verifyFreshState();

        return parentSequence;
    }

    /**
     * Set method for the Parent Sequence field.
     */
    public void setParentSequence(BigInteger value) {
        this.parentSequence = value;
    }

    /**
     * Get method for the Customization Owner field.
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {

        verifyFreshState();

        return customizationOwner;
    }

    /**
     * Set method for the Customization Owner field.
     */
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    /**
     * Get method for the Business Object XML Data Area field.
     */
    @Override
    public org.w3c.dom.Document getBusinessObjectXMLDataArea() {

        verifyFreshState();

        return businessObjectXMLDataArea;
    }

    /**
     * Set method for the Business Object XML Data Area field.
     */
    public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
        this.businessObjectXMLDataArea = value;
    }

    /**
     * Get method for the Sequence field.
     */
    @Override
    public BigInteger getSequence() {

        verifyFreshState();

        return sequence;
    }

    /**
     * Set method for the Sequence field.
     */
    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    /**
     * Get method for the Root Element field.
     */
    @Override
    public String getRootElement() {

        verifyFreshState();

        return rootElement;
    }

    /**
     * Set method for the Root Element field.
     */
    public void setRootElement(String value) {
        this.rootElement = value;
    }

    /**
     * Get method for the File Integration Record Status field.
     */
    @Override
    public FileIntegrationRecordStatusLookup getFileIntegrationRecordStatus() {

        verifyFreshState();

        return fileIntegrationRecordStatus;
    }

    /**
     * Set method for the File Integration Record Status field.
     */
    public void setFileIntegrationRecordStatus(FileIntegrationRecordStatusLookup value) {
        this.fileIntegrationRecordStatus = value;
    }

    /**
     * Get method for the Data Area field.
     */
    @Override
    public DataArea getDataArea() {

        verifyFreshState();

        return this.dataArea;
    }

    /**
     * Set method for the Data Area field.
     */
    public void setDataArea(DataArea theValue) {
        // The reference and its id are updated together; passing null clears both, so getDTO then
        // exports a null data area id.
        this.dataArea = theValue;

        if (theValue == null) {

            _id_dataArea = null;
        }
        else {

            _id_dataArea = theValue.getId();
        }

    }

    /**
     * Get method for the Business Object field.
     */
    @Override
    public BusinessObject getBusinessObject() {

        verifyFreshState();

        return this.businessObject;
    }

    /**
     * Set method for the Business Object field.
     */
    public void setBusinessObject(BusinessObject theValue) {
        // Same pairing as setDataArea: the business object and its id always change together.
        this.businessObject = theValue;

        if (theValue == null) {

            _id_businessObject = null;
        }
        else {

            _id_businessObject = theValue.getId();
        }

    }

    @Override
    public void setDTO(DataTransferObject<FileIntegrationRecord> dto) {

        setDTOEtc(dto);
    }

    @Override
    public FileIntegrationRecord_DTO getDTO() {

        verifyFreshState();

        // The DTO carries the foreign keys as ids, not entities; the descriptions come from the
        // language entity and are null when it is absent.
        FileIntegrationRecord_DTO dto = new FileIntegrationRecord_DTO();
        dto.setId(getId());
        dto.setParentSequence(this.parentSequence);
        dto.setCustomizationOwner(this.customizationOwner);
        dto.setBusinessObjectXMLDataArea(this.businessObjectXMLDataArea);
        dto.setSequence(this.sequence);
        dto.setRootElement(this.rootElement);
        dto.setFileIntegrationRecordStatus(this.fileIntegrationRecordStatus);
        dto.setVersion(getVersion());
        dto.setDataAreaId(this._id_dataArea);
        dto.setBusinessObjectId(this._id_businessObject);
        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageDetailDescription(fetchLanguageDetailDescription());

        return dto;
    }

    @Override
    public String entityName() {

        return "fileIntegrationRecord";
    }

    @Override
    public FileIntegrationRecordAlgorithms getAlgorithms() {
        verifyFreshState();

        // Built once and then reused, so callers share one view over the current raw set.
        if (algorithmsList == null) {

            algorithmsList = new FileIntegrationRecordAlgorithms_Gen(this, algorithms);
        }

        return algorithmsList;
    }

    // Accessor methods for the raw algorithm field
    public Set<FileIntegrationRecordAlgorithm> getRawAlgorithms() {
        return algorithms;
    }

    public void setRawAlgorithms(Set<FileIntegrationRecordAlgorithm> newSet) {
        // Replacing the set would leave an existing view wrapping the old one, so the view is
        // pointed at the new set; when no view exists yet, getAlgorithms will later wrap this set.
        this.algorithms = newSet;

        if (this.algorithmsList != null) {

            ((EntityList) this.algorithmsList).updateRawList(this.algorithms);
        }
    }

    /**
     * Gets the file integration type from the primary id.
     */
    @Override
    public FileIntegrationType fetchIdFileIntegrationType() {
        // Derived from the composite primary id, so this throws NullPointerException while no id
        // is set.
        return getId().getFileIntegrationType();
    }

    /**
     * Gets the file integration record type from the primary id.
     */
    @Override
    public String fetchIdFileIntegrationRecordType() {
        return getId().getFileIntegrationRecordType();
    }

    /**
     * Gets the language entity id class.
     */
    @Override
    public Class getLanguageEntityIdClass() {

        return FileIntegrationRecord_LanguageId.class;
    }

    /**
     * Gets the language entity.
     */
    @Override
    public FileIntegrationRecord_Language fetchLanguageEntity() {
        verifyFreshState();

        return (FileIntegrationRecord_Language) super.fetchAbstractLanguageEntity();
    }

    @Override
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {

        // Copy this entity's id into the new DTO before passing it to the language entity.
        FileIntegrationRecord_DTO thisNewDTO = (FileIntegrationRecord_DTO) newDTO;
        // The id is copied first so that the language entity receives its owner's id together with
        // the new values.
        thisNewDTO.setId(getId());

        FileIntegrationRecord_Language languageEntity = fetchLanguageEntity();
        // A record with no language entity skips this step, and the superclass completion still
        // runs.
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }

        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    /**
     * Gets the description from the language entity, or null if there is none.
     */
    @Override
    public String fetchLanguageDescription() {
        verifyFreshState();

        FileIntegrationRecord_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    /**
     * Gets the detail description from the language entity, or null if there is none.
     */
    @Override
    public String fetchLanguageDetailDescription() {
        verifyFreshState();

        FileIntegrationRecord_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDetailDescription();
    }

    /**
     * Deletes this entity.
     */
    @Override
    public void delete() {

        executeDelete();
    }

    /**
     * Sets the values of this object from the DTO and returns the previous values as a DTO, or null when the entity
     * is being added or change handling is disabled.
     */
    @Override
    public DataTransferObject<FileIntegrationRecord> setAbstractDTOValues(
            DataTransferObject<FileIntegrationRecord> newDto) {
        FileIntegrationRecord_DTO dto = (FileIntegrationRecord_DTO) newDto;
        Id id = getPrivateId();
        // A record counts as new when it has no id or its id is the null id.
        boolean beingAdded = (id == null) || id.isNull();
        verifyFreshState();

        FileIntegrationRecord_DTO oldDTO = null;

        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The old snapshot is taken before any field is overwritten, and only when updating with
        // change handling enabled; otherwise null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The shared middle step runs before any field is copied, using the null id constant as
        // the placeholder for a new record.
        privateSetAbstractDTOValuesMiddle(beingAdded, FileIntegrationRecord_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();

        // Fields are copied only when the persistence strategy asks for it; otherwise only the
        // middle step has applied the DTO.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as null, for example a DTO id whose isNull() is
            // true.
            id = (proposedId != null) && !proposedId.isNull() ? proposedId : null;

            setPrivateId(id);
            this.parentSequence = dto.getParentSequence();
            this.customizationOwner = dto.getCustomizationOwner();
            this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            this.sequence = dto.getSequence();
            this.rootElement = dto.getRootElement();
            this.fileIntegrationRecordStatus = dto.getFileIntegrationRecordStatus();

            this._id_dataArea = dto.getDataAreaId();

            // The foreign key is checked before the entity is fetched.
            validateForeignKeyExists(_id_dataArea);

            // An archived data area leaves the reference null but keeps its id, so getDTO still
            // exports the key.
            try {
                this.dataArea = dto.fetchDataArea();
            }
            catch (EntityIsArchivedError error) {
                this.dataArea = null;
            }

            this._id_businessObject = dto.getBusinessObjectId();

            // Same order as for the data area: check the key, then fetch, and treat an archived
            // entity as null.
            validateForeignKeyExists(_id_businessObject);

            try {
                this.businessObject = dto.fetchBusinessObject();
            }
            catch (EntityIsArchivedError error) {
                this.businessObject = null;
            }

            // The version comes from the DTO and is applied after all the fields.
            touchVersion(dto.getVersion());

        }

        return oldDTO;
    }

    @Override
    public List<FileIntegrationRecord> getActiveChildrenFileIntegrationRecords() {
        // The interceptor is looked up by a key made of the entity name and the method signature;
        // the finally block sends the return notification even when the superclass throws.
        BusinessMethodInterceptor businessMethodInterceptor = BusinessMethodInterceptorRegistry
                .get("fileIntegrationRecord_getActiveChildrenFileIntegrationRecords()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(businessMethodInterceptor);
        try {
            return super.getActiveChildrenFileIntegrationRecords();
        }
        finally {
            session.notifyBusinessMethodReturned(businessMethodInterceptor);
        }
    }

    @Override
    public List<SchemaInstance> executeExtractAlgorithm(List<BatchParm> overidedParmsList,
            BatchParameterHelper batchParameterHelper, List<SchemaInstance> fileOutput, JobParms jobParms,
            List<Field> selectedFields, Bool isFirst, Bool isLast) {
        // This key spells out every parameter type, so it must match this exact signature for the
        // lookup to find the interceptor.
        BusinessMethodInterceptor businessMethodInterceptor = BusinessMethodInterceptorRegistry.get(
                "fileIntegrationRecord_executeExtractAlgorithm(java.util.List,com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper,java.util.List,com.norritec.base.domain.batch.pluginDriven.JobParms,java.util.List,com.norritec.base.api.datatypes.Bool,com.norritec.base.api.datatypes.Bool)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(businessMethodInterceptor);
        try {
            return super.executeExtractAlgorithm(overidedParmsList, batchParameterHelper, fileOutput, jobParms,
                    selectedFields, isFirst, isLast);
        }
        finally {
            session.notifyBusinessMethodReturned(businessMethodInterceptor);
        }
    }

    @Override
    public List<FileIntegrationRecord> getChildrenFileIntegrationRecords() {
        // Same notification pairing as getActiveChildrenFileIntegrationRecords, wrapped around the
        // unfiltered child list.
        BusinessMethodInterceptor businessMethodInterceptor = BusinessMethodInterceptorRegistry
                .get("fileIntegrationRecord_getChildrenFileIntegrationRecords()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(businessMethodInterceptor);
        try {
            return super.getChildrenFileIntegrationRecords();
        }
        finally {
            session.notifyBusinessMethodReturned(businessMethodInterceptor);
        }
    }

}
