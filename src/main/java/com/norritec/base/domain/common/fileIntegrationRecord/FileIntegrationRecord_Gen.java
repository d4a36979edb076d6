/*
 * Declares the entity-side surface of a file integration record: id parts, sequences, lookups,
 * linked data area and business object, language texts, child records, algorithms and extract
 * execution. The change handler reads fetchIdFileIntegrationType,
 * fetchIdFileIntegrationRecordType, getSequence and getParentSequence from it, and the DTO carries
 * the matching values. Apart from thisEntity and addLanguageEntity, each method here either throws
 * UnsupportedOperationException or is abstract, so a concrete subclass has to override it before
 * the entity is usable.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordStatusLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.fileIntegrationType.FileIntegrationType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * 
 *       
 *       Generated abstract parent class for FileIntegrationRecord.  See the sub class for function logic.
 */
public abstract class FileIntegrationRecord_Gen
        extends
            GenericLocaleDependentBusinessEntity<FileIntegrationRecord> {
    /**
     * Casts this to the concrete entity type so shared code can work with it; the cast succeeds
     * only when the runtime object is a FileIntegrationRecord.
     */
    protected FileIntegrationRecord thisEntity() {
        return (FileIntegrationRecord) this;
    }

    /**
     * The composite id combines the file integration type and a record type string, and
     * fetchIdFileIntegrationType and fetchIdFileIntegrationRecordType return those parts
     * separately.
     */
    public FileIntegrationRecord_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Null after the handler's prepare step means no parent; any other value must match the
     * sequence of another record of the same type, and not that of the record itself or one of its
     * descendants.
     */
    public BigInteger getParentSequence() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public BigInteger getSequence() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String getRootElement() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public FileIntegrationRecordStatusLookup getFileIntegrationRecordStatus() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public DataArea getDataArea() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * There are two setDTO overloads: a call whose argument is statically a
     * FileIntegrationRecord_DTO binds to this one, and any other DataTransferObject binds to the
     * overload further down.
     */
    public void setDTO(FileIntegrationRecord_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public FileIntegrationRecord_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * These child lists are declared abstract rather than throwing, so the compiler makes every
     * concrete subclass supply them.
     */
    public abstract List<FileIntegrationRecord> getActiveChildrenFileIntegrationRecords();

    /**
     * The extract-record rule reads this collection through the algorithms property and requires
     * at least one entry with system event EXTRACT_RECORD.
     */
    public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithms getAlgorithms() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public abstract List<FileIntegrationRecord> getChildrenFileIntegrationRecords();

    public FileIntegrationRecord_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // verifyFreshState runs first; then a new language row is filled from the DTO for the
        // given language and appended to the language entities. The dto must be a
        // FileIntegrationRecord_DTO or the cast throws ClassCastException.
        verifyFreshState();
        FileIntegrationRecord_Language languageEntity = new FileIntegrationRecord_Language();
        languageEntity.setDTO((FileIntegrationRecord_DTO) dto, language);
        getLanguageEntities().add(languageEntity);
    }

    /**
     * Every query and update in the change handler binds this type's id, which is how the sequence
     * checks stay within one file integration type.
     */
    public FileIntegrationType fetchIdFileIntegrationType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This is abstract, so each concrete subclass must implement it; nothing in this class calls
     * it.
     */
    public abstract List<SchemaInstance> executeExtractAlgorithm(List<BatchParm> batchParmStart,
            BatchParameterHelper helper, List<SchemaInstance> inputData, JobParms jobParms,
            List<Field> errorOutput, Bool input_Parm11, Bool input_Parm21);

    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String fetchLanguageDetailDescription() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * ValidateDuplicateSequence binds this value to leave the record's own row out when it looks
     * for a repeated sequence.
     */
    public String fetchIdFileIntegrationRecordType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<FileIntegrationRecord> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This throws here; the refusal to delete a record that still has children is made by
     * ValidateChildRecordExists, not by this method.
     */
    public void delete() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
