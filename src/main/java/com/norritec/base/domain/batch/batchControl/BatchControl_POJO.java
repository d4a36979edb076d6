/*
 * Plain bean that holds batch control state in private fields, each with a getter and setter that
 * just read or write it. Lookup-valued attributes are stored as HibernatePOJOLookup. The user and
 * language are stored as id objects, while the application service is stored as its full POJO. The
 * algorithm and parameter collections start as empty HashSets. The languageEntities set and the
 * version counter are public fields that also have accessors.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.language.Language_POJO_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_POJO;
import com.norritec.base.domain.security.user.User_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * POJO class for Batch Control
 */
public class BatchControl_POJO {

    /** Attributes for the class. */
    private BatchControl_POJO_Id id;

    /**
     * The lookup attributes that BatchControl_Gen exposes as typed lookups (control type,
     * category, program type, timer activity, customization owner) are stored here as
     * HibernatePOJOLookup.
     */
    private HibernatePOJOLookup batchControlType;
    
    private HibernatePOJOLookup batchCategory;
    
    private HibernatePOJOLookup programType;
    
    private String programName;
    
    private BigInteger lastUpdateInstance;
    
    private DateTime lastUpdateDateTime;
    
    private BigInteger nextBatchNumber;
    
    private Bool shouldAccumulateAllInstances;
    
    private BigInteger threadCount;
    
    private BigInteger maximumCommitRecords;
    
    private Bool isTracingProgramStart;
    
    private Bool isTracingProgramEnd;
    
    private Bool isTracingSQL;
    
    private Bool isTracingStandardOut;
    
    private HibernatePOJOLookup timerActivity;
    
    private BigInteger timerInterval;
    
    private String emailAddress;
    
    private HibernatePOJOLookup customizationOwner;
    
    /**
     * Unlike the user and language references below, which store only their id objects, this field
     * holds the full application service POJO.
     */
    private ApplicationService_POJO applicationService;
    
    private User_POJO_Id userId;
    
    private Language_POJO_Id languageId;
    
    /** Collections for the class. */
    private Set algorithms = new HashSet();
    
    /**
     * Raw, untyped Set that starts empty, so getParameters returns an empty set rather than null
     * before anything is loaded; algorithms starts the same way.
     */
    private Set parameters = new HashSet();
    

    /**
     * Indicates the version of the database fields
     */
    public long version;
    

    /** Sets of language entities for this class. */
    public Set languageEntities;
    

    /** Default Constructor */
    public BatchControl_POJO() {
        // Calls Object's constructor; all field initializers run as part of construction.
        super();
    }

    public BatchControl_POJO_Id getId(){
        return id;
    }
    
    public void setId (BatchControl_POJO_Id newId) {
        id = newId;
    }
    
    public HibernatePOJOLookup getBatchControlType(){
        return batchControlType;
    }
    
    public void setBatchControlType (HibernatePOJOLookup value) {
        batchControlType = value;
    }
    
    public HibernatePOJOLookup getBatchCategory(){
        return batchCategory;
    }
    
    public void setBatchCategory (HibernatePOJOLookup value) {
        batchCategory = value;
    }
    
    public HibernatePOJOLookup getProgramType(){
        return programType;
    }
    
    public void setProgramType (HibernatePOJOLookup value) {
        programType = value;
    }
    
    public String getProgramName(){
        return programName;
    }
    
    public void setProgramName (String value) {
        programName = value;
    }
    
    public BigInteger getLastUpdateInstance(){
        return lastUpdateInstance;
    }
    
    public void setLastUpdateInstance (BigInteger value) {
        lastUpdateInstance = value;
    }
    
    public DateTime getLastUpdateDateTime(){
        return lastUpdateDateTime;
    }
    
    public void setLastUpdateDateTime (DateTime value) {
        lastUpdateDateTime = value;
    }
    
    public BigInteger getNextBatchNumber(){
        return nextBatchNumber;
    }
    
    public void setNextBatchNumber (BigInteger value) {
        nextBatchNumber = value;
    }
    
    public Bool getShouldAccumulateAllInstances(){
        return shouldAccumulateAllInstances;
    }
    
    public void setShouldAccumulateAllInstances (Bool value) {
        shouldAccumulateAllInstances = value;
    }
    
    public BigInteger getThreadCount(){
        return threadCount;
    }
    
    public void setThreadCount (BigInteger value) {
        threadCount = value;
    }
    
    public BigInteger getMaximumCommitRecords(){
        return maximumCommitRecords;
    }
    
    public void setMaximumCommitRecords (BigInteger value) {
        maximumCommitRecords = value;
    }
    
    public Bool getIsTracingProgramStart(){
        return isTracingProgramStart;
    }
    
    public void setIsTracingProgramStart (Bool value) {
        isTracingProgramStart = value;
    }
    
    public Bool getIsTracingProgramEnd(){
        return isTracingProgramEnd;
    }
    
    public void setIsTracingProgramEnd (Bool value) {
        isTracingProgramEnd = value;
    }
    
    public Bool getIsTracingSQL(){
        return isTracingSQL;
    }
    
    public void setIsTracingSQL (Bool value) {
        isTracingSQL = value;
    }
    
    public Bool getIsTracingStandardOut(){
        return isTracingStandardOut;
    }
    
    public void setIsTracingStandardOut (Bool value) {
        isTracingStandardOut = value;
    }
    
    public HibernatePOJOLookup getTimerActivity(){
        return timerActivity;
    }
    
    public void setTimerActivity (HibernatePOJOLookup value) {
        timerActivity = value;
    }
    
    public BigInteger getTimerInterval(){
        return timerInterval;
    }
    
    public void setTimerInterval (BigInteger value) {
        timerInterval = value;
    }
    
    public String getEmailAddress(){
        return emailAddress;
    }
    
    public void setEmailAddress (String value) {
        emailAddress = value;
    }
    
    public HibernatePOJOLookup getCustomizationOwner(){
        return customizationOwner;
    }
    
    public void setCustomizationOwner (HibernatePOJOLookup value) {
        customizationOwner = value;
    }
    
    public ApplicationService_POJO getApplicationService(){
        return applicationService;
    }
    
    public void setApplicationService (ApplicationService_POJO theValue) {
        applicationService = theValue;
    }
    
    public User_POJO_Id getUserId(){
        return userId;
    }
    
    public void setUserId (User_POJO_Id newId) {
        userId = newId;
    }
    
    public Language_POJO_Id getLanguageId(){
        return languageId;
    }
    
    public void setLanguageId (Language_POJO_Id newId) {
        languageId = newId;
    }
    
    public Set getAlgorithms(){
        return algorithms;
    }
    
    /**
     * Stores the given Set itself rather than a copy, so later changes to that set show through
     * getAlgorithms; setParameters behaves the same way.
     */
    public void setAlgorithms (Set newSet) {
        algorithms = newSet;
    }
    
    public Set getParameters(){
        return parameters;
    }
    
    public void setParameters (Set newSet) {
        parameters = newSet;
    }
    

    /**
     * Gets the current version
     *
     * @return The current version
     */
    public long getVersion(){
        // Returns the public version field, which code can also read or write directly.
        return version;
    }
    /**
     * Sets the current version
     *
     * @param newVersion
     */
    public void setVersion(long newVersion){
        version = newVersion;
    }
    
    /**
     * Has no initializer, so this returns null until setLanguageEntities has been called.
     */
    public Set getLanguageEntities(){
        return languageEntities;
    }
    
    public void setLanguageEntities(Set newLanguageEntities){
        languageEntities = newLanguageEntities;
    }
    

    /**
     * Returns a string identifying this entity by its id.
     *
     * @return A string representation of the id.
     */
    @Override
    public String toString() {
        // Builds the text from id.toString(), so it needs an id to have been set first.
        return "Entity: " + id.toString();
    }
}
