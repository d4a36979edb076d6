package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BatchCategoryLookup;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains the persistence behavior for the BatchControl entity:
 * field storage, DTO conversion, child collections, language entity access and
 * business method interception that redirects to BatchControl_Impl.
 */
public class BatchControl_Per extends BatchControl_Impl implements com.norritec.base.domain.batch.batchControl.BatchControl, FrameworkBusinessEntity<BatchControl> {

    private com.norritec.base.api.lookup.BatchControlTypeLookup batchControlType;

    private com.norritec.base.api.lookup.BatchCategoryLookup batchCategory;

    private com.norritec.base.api.lookup.ProgramTypeLookup programType;

    private java.lang.String programName;

    private java.math.BigInteger lastUpdateInstance;

    private DateTime lastUpdateDateTime;

    private java.math.BigInteger nextBatchNumber;

    private com.norritec.base.api.datatypes.Bool shouldAccumulateAllInstances;

    private java.math.BigInteger threadCount;

    private java.math.BigInteger maximumCommitRecords;

    private com.norritec.base.api.datatypes.Bool isTracingProgramStart;

    private com.norritec.base.api.datatypes.Bool isTracingProgramEnd;

    private com.norritec.base.api.datatypes.Bool isTracingSQL;

    private com.norritec.base.api.datatypes.Bool isTracingStandardOut;

    private com.norritec.base.api.lookup.TimerActiveLookup timerActivity;

    private java.math.BigInteger timerInterval;

    private java.lang.String emailAddress;

    private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

    /**
     *  read only - id_applicationService
     */
    private ApplicationService_Id _id_applicationService;

    private ApplicationService applicationService;

    private User_Id userId;

    /**
     * Optional 
     * A cached instance of the user, loaded on first fetch.
     * 
     */
    private User _opt_user;

    private Language_Id languageId;

    /**
     * Optional 
     * A cached instance of the language, loaded on first fetch.
     * 
     */
    private Language _opt_language;

    /**
     * Constructor.
     */
    public BatchControl_Per() {
        super();
        // This runs once per instance, before any getter. Each getter and getDTO calls
        // verifyFreshState, and setters do not.
        storePersistentFreshnessInfo(this);
    }

    // Simple methods that get the current value of the attribute
    // of the same name.

    public BatchControl_Id getId() {
        // The cast assumes the private id is a BatchControl_Id or null.
        return (BatchControl_Id)getPrivateId();
    }

    public void setId(BatchControl_Id newId) {
        setPrivateId(newId);
    }

    public BatchControlTypeLookup getBatchControlType() {
        verifyFreshState();
        return batchControlType;
    }

    public void setBatchControlType(BatchControlTypeLookup value) {
        this.batchControlType = value;
    }

    public BatchCategoryLookup getBatchCategory() {
        verifyFreshState();
        return batchCategory;
    }

    public void setBatchCategory(BatchCategoryLookup value) {
        this.batchCategory = value;
    }

    public ProgramTypeLookup getProgramType() {
        verifyFreshState();
        return programType;
    }

    public void setProgramType(ProgramTypeLookup value) {
        this.programType = value;
    }

    public java.lang.String getProgramName() {
        verifyFreshState();
        return programName;
    }

    public void setProgramName(java.lang.String value) {
        this.programName = value;
    }

    public java.math.BigInteger getLastUpdateInstance() {
        verifyFreshState();
        return lastUpdateInstance;
    }

    public void setLastUpdateInstance(java.math.BigInteger value) {
        this.lastUpdateInstance = value;
    }

    public DateTime getLastUpdateDateTime() {
        verifyFreshState();
        return lastUpdateDateTime;
    }

    public void setLastUpdateDateTime(DateTime value) {
        this.lastUpdateDateTime = value;
    }

    public java.math.BigInteger getNextBatchNumber() {
        verifyFreshState();
        return nextBatchNumber;
    }

    public void setNextBatchNumber(java.math.BigInteger value) {
        this.nextBatchNumber = value;
    }

    public com.norritec.base.api.datatypes.Bool getShouldAccumulateAllInstances() {
        verifyFreshState();
        return shouldAccumulateAllInstances;
    }

    public void setShouldAccumulateAllInstances(com.norritec.base.api.datatypes.Bool value) {
        this.shouldAccumulateAllInstances = value;
    }

    public java.math.BigInteger getThreadCount() {
        verifyFreshState();
        return threadCount;
    }

    public void setThreadCount(java.math.BigInteger value) {
        this.threadCount = value;
    }

    public java.math.BigInteger getMaximumCommitRecords() {
        verifyFreshState();
        return maximumCommitRecords;
    }

    public void setMaximumCommitRecords(java.math.BigInteger value) {
        this.maximumCommitRecords = value;
    }

    public com.norritec.base.api.datatypes.Bool getIsTracingProgramStart() {
        verifyFreshState();
        return isTracingProgramStart;
    }

    public void setIsTracingProgramStart(com.norritec.base.api.datatypes.Bool value) {
        this.isTracingProgramStart = value;
    }

    public com.norritec.base.api.datatypes.Bool getIsTracingProgramEnd() {
        verifyFreshState();
        return isTracingProgramEnd;
    }

    public void setIsTracingProgramEnd(com.norritec.base.api.datatypes.Bool value) {
        this.isTracingProgramEnd = value;
    }

    public com.norritec.base.api.datatypes.Bool getIsTracingSQL() {
        verifyFreshState();
        return isTracingSQL;
    }

    public void setIsTracingSQL(com.norritec.base.api.datatypes.Bool value) {
        this.isTracingSQL = value;
    }

    public com.norritec.base.api.datatypes.Bool getIsTracingStandardOut() {
        verifyFreshState();
        return isTracingStandardOut;
    }

    public void setIsTracingStandardOut(com.norritec.base.api.datatypes.Bool value) {
        this.isTracingStandardOut = value;
    }

    public TimerActiveLookup getTimerActivity() {
        verifyFreshState();
        return timerActivity;
    }

    public void setTimerActivity(TimerActiveLookup value) {
        this.timerActivity = value;
    }

    public java.math.BigInteger getTimerInterval() {
        verifyFreshState();
        return timerInterval;
    }

    public void setTimerInterval(java.math.BigInteger value) {
        this.timerInterval = value;
    }

    public java.lang.String getEmailAddress() {
        verifyFreshState();
        return emailAddress;
    }

    public void setEmailAddress(java.lang.String value) {
        this.emailAddress = value;
    }

    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public ApplicationService getApplicationService() {
        verifyFreshState();
        return applicationService;
    }

    /**
     * The entity and its id field are kept in step. Passing null clears both. getDTO reads the id
     * field, not the entity.
     */
    public void setApplicationService(ApplicationService theValue) {
        applicationService = theValue;
        if (theValue == null)
        _id_applicationService = null;
        else
        _id_applicationService = theValue.getId();
    }

    public User_Id getUserId() {
        verifyFreshState();
        return userId;
    }

    public void setUserId(User_Id newId) {
        // An id that reports isNull() is stored as null, so getUserId, fetchUser and the DTO all
        // see no user rather than an empty id.
        if ((newId != null) && (newId.isNull()))
        this.userId = null;
        else
        this.userId = newId;
        // The cached user is always cleared, even when the same id is set again, so the next
        // fetchUser reloads it from the id.
        this._opt_user = null;
    }

    public User fetchUser() {
        verifyFreshState();
        // This loads the user on first call and reuses it until setUserId runs again. It returns
        // null when there is no user id.
        if ((_opt_user == null) && (userId != null))
        _opt_user = userId.getEntity();
        return _opt_user;
    }

    public Language_Id getLanguageId() {
        verifyFreshState();
        return languageId;
    }

    public void setLanguageId(Language_Id newId) {
        // Same rule as setUserId: an id whose isNull() is true is kept as null, and the cached
        // language is always dropped.
        if ((newId != null) && (newId.isNull()))
        this.languageId = null;
        else
        this.languageId = newId;
        this._opt_language = null;
    }

    public Language fetchLanguage() {
        verifyFreshState();
        // This loads the language once per id and returns null when no language id is set.
        if ((_opt_language == null) && (languageId != null))
        _opt_language = languageId.getEntity();
        return _opt_language;
    }

    /**
     * Method for setting value from the DTO (which came from the client).
     * @param dto 
     */
    
    public void setDTO(DataTransferObject<BatchControl> dto) {

        // All DTO-to-field copying is done by setDTOEtc. This method only hands the DTO over.
        setDTOEtc(dto);
    }

    /**
     * Method for getting DTO value.
     * @return 
     */
    
    public BatchControl_DTO getDTO() {
        verifyFreshState();
        BatchControl_DTO dto = new BatchControl_DTO();
        dto.setId(getId());
        dto.setBatchControlType(batchControlType);
        dto.setBatchCategory(batchCategory);
        dto.setProgramType(programType);
        dto.setProgramName(programName);
        dto.setLastUpdateInstance(lastUpdateInstance);
        dto.setLastUpdateDateTime(lastUpdateDateTime);
        dto.setNextBatchNumber(nextBatchNumber);
        dto.setShouldAccumulateAllInstances(shouldAccumulateAllInstances);
        dto.setThreadCount(threadCount);
        dto.setMaximumCommitRecords(maximumCommitRecords);
        dto.setIsTracingProgramStart(isTracingProgramStart);
        dto.setIsTracingProgramEnd(isTracingProgramEnd);
        dto.setIsTracingSQL(isTracingSQL);
        dto.setIsTracingStandardOut(isTracingStandardOut);
        dto.setTimerActivity(timerActivity);
        dto.setTimerInterval(timerInterval);
        dto.setEmailAddress(emailAddress);
        dto.setCustomizationOwner(customizationOwner);
        dto.setVersion(getVersion());
        // The getters are used here, so userId and languageId come back as null rather than as
        // null-valued ids.
        dto.setUserId(getUserId());
        dto.setLanguageId(getLanguageId());
        // The stored id is sent rather than the entity, so an id survives even when the entity
        // could not be fetched.
        dto.setApplicationServiceId(_id_applicationService);
        // Both descriptions are null when there is no language entity for the current language.
        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageLongDescription(fetchLanguageLongDescription());

        return dto;
    }

    public String entityName() {
        // This name is also the prefix of every interceptor key used below.
        return "batchControl";
    }
    private Set<BatchControlAlgorithm> algorithms = new HashSet<>();
    private BatchControlAlgorithms algorithmsList;

    /**
     * Returns the algorithms collection, creating its wrapper on first access.
     */
    public BatchControlAlgorithms getAlgorithms() {
        verifyFreshState();
        // The wrapper is built once over the current set. Later changes to the raw set reach it
        // through setRawAlgorithms.
        if (algorithmsList == null)
        algorithmsList = new BatchControlAlgorithms_Gen(this, algorithms);
        return algorithmsList;
    }

    public Set<BatchControlAlgorithm> getRawAlgorithms() {
        // This returns the live set itself, without a fresh-state check. Changes made through it
        // show in getAlgorithms.
        return algorithms;
    }

    public void setRawAlgorithms(Set<BatchControlAlgorithm> newSet) {
        this.algorithms = newSet;
        // If the wrapper already exists, it is pointed at the new set so it never lists the
        // replaced one. If not, the next getAlgorithms wraps the new set.
        if (algorithmsList != null)
        ((EntityList)algorithmsList).updateRawList(algorithms);
    }
    private Set<BatchControlParameter> parameters = new HashSet<>();
    private BatchControlParameters parametersList;

    /**
     * Returns the parameters collection, creating its wrapper on first access.
     */
    public BatchControlParameters getParameters() {
        verifyFreshState();
        // This is built lazily over the current set, like the algorithms wrapper.
        if (parametersList == null)
        parametersList = new BatchControlParameters_Gen(this, parameters);
        return parametersList;
    }

    public Set<BatchControlParameter> getRawParameters() {
        return parameters;
    }

    public void setRawParameters(Set<BatchControlParameter> newSet) {
        this.parameters = newSet;
        // An existing wrapper is repointed at the replacement set. Without this it would keep
        // listing the old parameters.
        if (parametersList != null)
        ((EntityList)parametersList).updateRawList(parameters);
    }

    /**
     * Returns the ID class of the language table.
     */
    public java.lang.Class getLanguageEntityIdClass() {
        return BatchControl_LanguageId.class;
    }

    /**
     * This method gets the appropriate Language entity for this BatchControl, EntityWithLanguage, based on the current language.
     */
    public BatchControl_Language fetchLanguageEntity() {
        verifyFreshState();
        // The superclass picks the language entity for the current language. The cast assumes it
        // is a BatchControl_Language.
        return (BatchControl_Language)super.fetchAbstractLanguageEntity();
    }

    /**
     * Complete set of DTO.
     * Called to fill in the remaining values of the DTO that is being sent back from a set call
     * so that the client knows all the values that have been updated.
     * @param newDTO Current DTO with existing values that will be filled in if values can be determined to which they should be changed.
     * @param oldDTO The DTO with values before the set. Should only differ from newDTO in that set attributes have new values.
     */
    public void completeSetAbstractDTO(com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.DataTransferObject oldDTO) {
        com.norritec.base.domain.batch.batchControl.BatchControl_DTO thisNewDTO = (BatchControl_DTO)newDTO;
        // The id is placed on the DTO before the language entity copies its values in. The
        // superclass completion then runs last, on the filled DTO.
        thisNewDTO.setId(this.getId());
        BatchControl_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null)
        languageEntity.setDTO(thisNewDTO);
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    /**
     * Returns the description from the current language entity, or null if there is none.
     */
    public java.lang.String fetchLanguageDescription() {
        verifyFreshState();
        BatchControl_Language languageEntity = fetchLanguageEntity();
        if (languageEntity == null)
        return null;
        return languageEntity.getDescription();
    }

    /**
     * Returns the long description from the current language entity, or null if there is none.
     */
    public java.lang.String fetchLanguageLongDescription() {
        verifyFreshState();
        BatchControl_Language languageEntity = fetchLanguageEntity();
        if (languageEntity == null)
        return null;
        return languageEntity.getLongDescription();
    }

    public void delete() {
        executeDelete();
    }

    /**
     * Implements the method to set the values of the business object based on the DTO passed in values.
     * @param newDto - the new dto. This must not be null.
     * @return null if the entity is not already persisted or change handling is disabled, otherwise a dto containing the full old state.
     */
    public DataTransferObject<BatchControl> setAbstractDTOValues(DataTransferObject<BatchControl> newDto) {
        BatchControl_DTO dto = (BatchControl_DTO)newDto;
        Id id = getPrivateId();
        // A new entity is recognised by a missing id or an id whose isNull() is true. This is
        // decided before the middle step and the copy below change the id.
        boolean beingAdded  = (id == null) || (id.isNull());
        verifyFreshState();
        BatchControl_DTO oldDTO  = null;
        FrameworkSession frameworkSession  = (FrameworkSession)getSession();
        // The old DTO is taken before any field is overwritten, so it holds the prior state. It
        // stays null for a new entity or when change handling is disabled, and that null is what
        // the method returns.
        if ((! beingAdded) && (! frameworkSession.isChangeHandlingDisabled()))
        oldDTO = this.getDTO();
        PersistenceStrategy persistenceStrategy  = getPersistenceStrategy();
        // This step runs before any internal field is copied. It receives the NULL id constant
        // rather than the id from the DTO.
        privateSetAbstractDTOValuesMiddle(beingAdded, BatchControl_Id.NULL, dto, persistenceStrategy);
        Id proposedId  = dto.getId();
        // Internal values are only copied from the DTO when the persistence strategy asks for it.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // An id whose isNull() is true is stored as a plain null, the same as a missing id.
            id = (proposedId != null)&&(! proposedId.isNull()) ? proposedId :  null;
            setPrivateId(id);
            this.batchControlType = dto.getBatchControlType();
            this.batchCategory = dto.getBatchCategory();
            this.programType = dto.getProgramType();
            this.programName = dto.getProgramName();
            this.lastUpdateInstance = dto.getLastUpdateInstance();
            this.lastUpdateDateTime = dto.getLastUpdateDateTime();
            this.nextBatchNumber = dto.getNextBatchNumber();
            this.shouldAccumulateAllInstances = dto.getShouldAccumulateAllInstances();
            this.threadCount = dto.getThreadCount();
            this.maximumCommitRecords = dto.getMaximumCommitRecords();
            this.isTracingProgramStart = dto.getIsTracingProgramStart();
            this.isTracingProgramEnd = dto.getIsTracingProgramEnd();
            this.isTracingSQL = dto.getIsTracingSQL();
            this.isTracingStandardOut = dto.getIsTracingStandardOut();
            this.timerActivity = dto.getTimerActivity();
            this.timerInterval = dto.getTimerInterval();
            this.emailAddress = dto.getEmailAddress();
            this.customizationOwner = dto.getCustomizationOwner();
            // The setters are used here rather than plain assignment. That way, null-valued ids
            // become null and any cached user or language from the previous id is dropped.
            this.setUserId(dto.getUserId());
            this.setLanguageId(dto.getLanguageId());
            // The raw id is copied first so validateForeignKeyExists checks the value the DTO
            // supplied, before the entity is fetched from it.
            this._id_applicationService = dto.getApplicationServiceId();
            this.validateForeignKeyExists(_id_applicationService);
            // An archived application service leaves the entity reference null, but the id copied
            // above is kept, so getDTO still reports the id.
            try {
                this.applicationService = dto.fetchApplicationService();
            }
            catch (EntityIsArchivedError e) {
                this.applicationService = null;
            }
            // The DTO's version is applied last, after all fields have taken their new values.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the GridWorkTypeId result.
     */
    public com.norritec.base.api.batch.GridWorkTypeId getGridWorkTypeId() {
        // The registry key is the entity name, an underscore and the method signature. It must
        // match the registered key exactly. The returned notice sits in finally so it pairs with
        // the intercepted notice even when the call throws.
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_getGridWorkTypeId()");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getGridWorkTypeId();
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the BatchRun result.
     */
    public BatchRun getLastNewRun() {
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_getLastNewRun()");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getLastNewRun();
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the List<BatchControlAlgorithm> result.
     * @param systemEvent
     */
    public List<BatchControlAlgorithm> getAlgorithmsByType(BatchControlSystemEventLookup systemEvent) {
        // The parameter type in the key is written fully qualified, as it is for getAlgorithm.
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_getAlgorithmsByType(com.norritec.base.api.lookup.BatchControlSystemEventLookup)");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getAlgorithmsByType(systemEvent);
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the BatchJobQueue result.
     */
    public BatchJobQueue getNextPendingJob() {
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_getNextPendingJob()");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getNextPendingJob();
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the ToDoType result.
     */
    public ToDoType fetchReferencingCreationToDoType() {
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_fetchReferencingCreationToDoType()");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.fetchReferencingCreationToDoType();
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the List<BatchControlParameter> result.
     */
    public List<BatchControlParameter> getMissingValueBatchParameters() {
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_getMissingValueBatchParameters()");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getMissingValueBatchParameters();
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the BatchJobQueue result.
     */
    public BatchJobQueue scheduleJob() {
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_scheduleJob()");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            // The intercepted and returned notices wrap the superclass call the same way as the
            // other interceptors.
            return super.scheduleJob();
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the BatchControlAlgorithm result.
     * @param systemEvent
     */
    public BatchControlAlgorithm getAlgorithm(BatchControlSystemEventLookup systemEvent) {
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_getAlgorithm(com.norritec.base.api.lookup.BatchControlSystemEventLookup)");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getAlgorithm(systemEvent);
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * A business method intercepter- simply redirects the call to the supertype.
     * @return the BatchControlParameter result.
     * @param parameterName
     */
    public BatchControlParameter getParameterByName(String parameterName) {
        // The key spells out java.lang.String in full for the parameter.
        BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get("batchControl_getParameterByName(java.lang.String)");
        FrameworkSession session  = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getParameterByName(parameterName);
        } 
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

}
