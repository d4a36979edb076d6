/*
 * Defines the abstract batch control entity: read accessors for every stored attribute, the user
 * and language references, the algorithm and parameter collections, DTO conversion, language text
 * and deletion, plus the batch operations that BatchControl_Impl supplies. Only thisEntity and
 * addLanguageEntity have working bodies here. Every other concrete method throws
 * UnsupportedOperationException, so a subclass has to override each one that is called. The batch
 * operations in BatchControl_Impl read their data through these accessors, so those operations
 * work only on instances whose class overrides the accessors they use.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.batch.GridWorkTypeId;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchCategoryLookup;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Template class for Batch Control Business Entity - Primary Gen Class
 * <p>
 * DO NOT OVERRIDE OR CUSTOMIZE
 */
public abstract class BatchControl_Gen extends GenericLocaleDependentBusinessEntity<BatchControl> {

    /**
     * Casts this to the entity type named by the generic parameter; the cast throws
     * ClassCastException if the runtime object is not a BatchControl.
     */
    protected BatchControl thisEntity() {
        return (BatchControl) this;
    }

    /**
     * @return Returns BatchControl_Id
     */
    public BatchControl_Id getId() {
        // Like every accessor below without a working body, this throws
        // UnsupportedOperationException when reached, so an instance whose class does not override
        // it fails at run time instead of returning null.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BatchControlTypeLookup
     */
    public BatchControlTypeLookup getBatchControlType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BatchCategoryLookup
     */
    public BatchCategoryLookup getBatchCategory() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns ProgramTypeLookup
     */
    public ProgramTypeLookup getProgramType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns String
     */
    public String getProgramName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BigInteger
     */
    public BigInteger getLastUpdateInstance() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns DateTime
     */
    public DateTime getLastUpdateDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BigInteger
     */
    public BigInteger getNextBatchNumber() {
        // BatchControl_Impl.getLastNewRun subtracts one from this value to find the batch number
        // of the most recent new run, so it must not be null when that method is called.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns Bool
     */
    public Bool getShouldAccumulateAllInstances() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BigInteger
     */
    public BigInteger getThreadCount() {
        // scheduleJob copies this value, maximumCommitRecords and the four tracing flags below
        // onto each new job queue entry it builds.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BigInteger
     */
    public BigInteger getMaximumCommitRecords() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns Bool
     */
    public Bool getIsTracingProgramStart() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns Bool
     */
    public Bool getIsTracingProgramEnd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns Bool
     */
    public Bool getIsTracingSQL() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns Bool
     */
    public Bool getIsTracingStandardOut() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns TimerActiveLookup
     */
    public TimerActiveLookup getTimerActivity() {
        // scheduleJob returns null without queuing anything when the control type reports timed
        // and this lookup reports enabled.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BigInteger
     */
    public BigInteger getTimerInterval() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns String
     */
    public String getEmailAddress() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns CustomizationOwnerLookup
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns ApplicationService
     */
    public ApplicationService getApplicationService() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns User_Id
     */
    public User_Id getUserId() {
        // Returns only the key; fetchUser below is the matching call that returns the User entity
        // itself, and the language pair further down follows the same pattern.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns User
     */
    public User fetchUser() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns Language_Id
     */
    public Language_Id getLanguageId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns Language
     */
    public Language fetchLanguage() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // ----------------------------------------------------------------------
    // CHANGE METHODS
    // ----------------------------------------------------------------------
    /**
     * Initializes all attributes using data found in provided DTO.
     * 
     * @param lowestDto The key and/or primary data to set on the entity.
     */
    public void setDTO(BatchControl_DTO lowestDto) {
        // One of two setDTO overloads; the one taking DataTransferObject<BatchControl> is declared
        // at the end, and Java picks between them by the static type of the argument.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns a loaded DTO
     */
    @Override
    public BatchControl_DTO getDTO() {
        // Narrows the inherited return type to BatchControl_DTO.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BatchControlAlgorithms
     */
    public BatchControlAlgorithms getAlgorithms() {
        // BatchControl_Impl filters this collection by system event in getAlgorithm and
        // getAlgorithmsByType.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BatchControlParameters
     */
    public BatchControlParameters getParameters() {
        // BatchControl_Impl scans this collection in getParameterByName,
        // getMissingValueBatchParameters and scheduleJob.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return Returns BatchControl_Language
     */
    public BatchControl_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // Runs the inherited freshness check before any language row is built or added.
        verifyFreshState();
        // Uses the package-private constructor of BatchControl_Language, which is reachable here
        // because both classes share a package.
        BatchControl_Language languageEntity = new BatchControl_Language();
        // The DTO is cast to BatchControl_DTO, so any other DTO type throws ClassCastException.
        // The language is passed explicitly rather than taken from the active context, which lets
        // rows for several languages be added.
        languageEntity.setDTO((BatchControl_DTO) dto, language);
        // Appends to the collection from getLanguageEntities; this method does not check whether a
        // row for the same language is already there.
        getLanguageEntities().add(languageEntity);
    }

    /**
     * @return The description for this entity and the current context language.
     */
    public String fetchLanguageDescription() {
        // Per its javadoc, the text comes from the language entity that matches the current
        // context language.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * @return The long description for this entity and the current context language.
     */
    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Each abstract operation from here down is implemented in BatchControl_Impl.
     */
    public abstract ToDoType fetchReferencingCreationToDoType();

    public abstract BatchControlParameter getParameterByName(String referencedParameterName);

    public abstract GridWorkTypeId getGridWorkTypeId();

    public abstract BatchRun getLastNewRun();

    public abstract List<BatchControlParameter> getMissingValueBatchParameters();

    public abstract BatchJobQueue getNextPendingJob();

    public abstract BatchJobQueue scheduleJob();

    public abstract BatchControlAlgorithm getAlgorithm(BatchControlSystemEventLookup batchControlSystemEvent);

    public abstract List<BatchControlAlgorithm> getAlgorithmsByType(BatchControlSystemEventLookup batchControlSystemEvent);

    /**
     * Sets the entity from the data transfer object.
     * @param dto The data transfer object that contains the values to set on the entity.
     */
    @Override
    public void setDTO(DataTransferObject<BatchControl> dto) {
        // Takes the generic DTO type required by the superclass, alongside the typed overload
        // above.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Deletes the entity from the database
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
