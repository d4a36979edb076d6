package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

/** 
 * Persistent state of a Fact entity.
 * 
 * The constructor stores the persistent freshness information for the new instance.
 */
public class Fact_Per extends Fact_Impl  implements Fact,FrameworkBusinessEntity<Fact> {

    /**
     * The status.
     */
    private   String  status ;
    /**
     * The date and time of the status.
     */
    private   com.norritec.base.api.datatypes.DateTime  statusDateTime ;
    /**
     * The data area of the fact.
     */
    private   String  factDataArea ;
    /**
     * The long description of the fact.
     */
    private   String  longDescription ;
    /**
     * The business object of the fact.
     */
    private   BusinessObject_Id  _id_businessObject ;
    /**
     * Cached entity paired with _id_businessObject. setBusinessObject keeps both in step.
     */
    private   BusinessObject  businessObject ;
    /**
     * The user of the fact.
     */
    private   User_Id  userId ;
    /**
     * Reference to user.
     */
    private   User  _opt_user ;
    /**
     * The reason for the current status.
     */
    private   BusinessObjectStatusReason_Id  statusReasonId ;
    /**
     * Reference to the status reason.
     */
    private   BusinessObjectStatusReason  _opt_statusReason ;
    /**
     * A collection of FactCharacteristic.
     */
    private   java.util.Set<FactCharacteristic >  characteristics   = new java.util.HashSet<FactCharacteristic >() ;
    /**
     * Wrapper over characteristics, built lazily on first getCharacteristics call.
     */
    private   FactCharacteristics  characteristicsList ;
    /**
     * A collection of FactLog.
     */
    private   java.util.Set<FactLog >  logs   = new java.util.HashSet<FactLog >() ;
    private   FactLogs  logsList ;
    
    public Fact_Per(){
        //we must call storePersistentFreshnessInfo at the end of the constructor.
        storePersistentFreshnessInfo(this);
    }
    
    /**
     * Retrieves the id of this object.
     * @return  the 'unique' identifier of the entity.
     */
    public Fact_Id getId(){
        return (Fact_Id)getPrivateId();
    }
    
    public void setId(final Fact_Id newId){
        setPrivateId(newId);
    }
    
    /**
     * The status.
     */
    public String getStatus() {
        // Getters check freshness before returning state. Setters do not.
        verifyFreshState();
        return status;
    }
    
    
    /**
     * The status.
     * @param value
     */
    public void setStatus(final String value) {
        this.status = value;
    }
    
    /**
     * The date and time of the status.
     */
    public com.norritec.base.api.datatypes.DateTime getStatusDateTime() {
        verifyFreshState();
        return statusDateTime;
    }
    
    
    /**
     * The date and time of the status.
     * @param value
     */
    public void setStatusDateTime(final com.norritec.base.api.datatypes.DateTime value) {
        this.statusDateTime = value;
    }
    
    /**
     * The data area of the fact.
     */
    public String getFactDataArea() {
        verifyFreshState();
        return factDataArea;
    }
    
    
    /**
     * The data area of the fact.
     * @param value
     */
    public void setFactDataArea(final String value) {
        this.factDataArea = value;
    }
    
    /**
     * The long description of the fact.
     */
    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }
    
    
    /**
     * The long description of the fact.
     * @param value
     */
    public void setLongDescription(final String value) {
        this.longDescription = value;
    }
    
    /**
     * The business object of the fact.
     */
    public BusinessObject getBusinessObject(){
        verifyFreshState();
        return businessObject;
    }
    
    /**
     * The id is derived from the entity so getDTO can read it without loading anything. A null
     * value clears both fields.
     */
    public void setBusinessObject(final BusinessObject theValue){
        this.businessObject = theValue;
        if(theValue == null){
            _id_businessObject = null;
        }
        else{
            _id_businessObject = theValue.getId();
        }
    }
    
    /**
     * The user of the fact.
     */
    public User_Id getUserId() {
        verifyFreshState();
        return userId;
    }
    
    
    /**
     * The user of the fact.
     * @param newId
     */
    public void setUserId(final User_Id newId) {
        // An id whose isNull() is true is stored as null, so getUserId returns either a real id or
        // null.
        if(newId != null && newId.isNull()){
            userId = null;
        }
        else{
            userId = newId;
        }
        // The cached user is dropped on every set, so fetchUser loads the entity for the new id.
        _opt_user = null;
    }
    
    /**
     * The user of the fact.
     */
    public User fetchUser(){
        verifyFreshState();
        // Loaded once and cached until setUserId. With no user id this returns null.
        if(_opt_user == null && userId != null){
            _opt_user = userId.getEntity();
        }
        return _opt_user;
    }
    
    /**
     * The reason for the current status.
     */
    public BusinessObjectStatusReason_Id getStatusReasonId() {
        verifyFreshState();
        return statusReasonId;
    }
    
    
    /**
     * The reason for the current status.
     * @param newId
     */
    public void setStatusReasonId(final BusinessObjectStatusReason_Id newId) {
        // Same rule as setUserId: a null-valued id is stored as null and the cached reason is
        // dropped.
        if(newId != null && newId.isNull()){
            statusReasonId = null;
        }
        else{
            statusReasonId = newId;
        }
        _opt_statusReason = null;
    }
    
    /**
     * The reason for the current status.
     */
    public BusinessObjectStatusReason fetchStatusReason(){
        verifyFreshState();
        // Loaded once and cached until setStatusReasonId. With no reason id this returns null.
        if(_opt_statusReason == null && statusReasonId != null){
            _opt_statusReason = statusReasonId.getEntity();
        }
        return _opt_statusReason;
    }
    
    /**
     * Sets the main attributes from the DTO.
     */
    public void setDTO(final DataTransferObject<Fact> dto){
        setDTOEtc(dto);
    }
    
    /**
     * Creates a populated Data Transfer Object for this entity.
     * @return  the created DTO.
     */
    public Fact_DTO getDTO(){
        verifyFreshState();
        Fact_DTO dto = new Fact_DTO();
        dto.setId(getId());
        dto.setStatus(status);
        dto.setStatusDateTime(statusDateTime);
        dto.setFactDataArea(factDataArea);
        dto.setLongDescription(longDescription);
        dto.setVersion(getVersion());
        dto.setUserId(getUserId());
        dto.setStatusReasonId(getStatusReasonId());

        // The stored id is copied, so building a DTO never fetches the business object.
        dto.setBusinessObjectId(_id_businessObject);
        
        return dto;                
    }
    
    public String entityName(){
        return "fact";
    }
    
    /**
     * The characteristics for this entity.
     */
    public FactCharacteristics getCharacteristics(){
        verifyFreshState();
        // Created once and reused, so callers share one wrapper over the same set.
        if(characteristicsList == null){
            characteristicsList = new FactCharacteristics_Gen(this,characteristics);
        }
        return characteristicsList;
    }
    
    /**
     * Obtains the raw list of characteristics for this entity. This set may be null.
     */
    public java.util.Set <FactCharacteristic > getRawCharacteristics(){
        return characteristics;
    }

    /**
     * Sets the raw list of characteristics for the entity.
     */
    public void setRawCharacteristics(final java.util.Set <FactCharacteristic> newSet){
        characteristics = newSet;
        // The existing wrapper is pointed at the new set. Without this it would keep reading the
        // old one.
        if(characteristicsList != null){
            ((EntityList)characteristicsList).updateRawList(characteristics);
        }
    }

    
    /**
     * The logs for this entity. It may not be null.
     */
    public FactLogs getLogs(){
        verifyFreshState();
        // Created once and reused, so callers share one wrapper over the same set.
        if(logsList == null){
            logsList = new FactLogs_Gen(this,logs);
        }
        return logsList;
    }
    
    /**
     * Obtains the raw list of logs for this entity. This set may be null.
     */
    public java.util.Set <FactLog > getRawLogs(){
        return logs;
    }

    /**
     * Sets the raw list of logs for the entity.
     */
    public void setRawLogs(final java.util.Set <FactLog> newSet){
        logs = newSet;
        // The existing wrapper is pointed at the new set. Without this it would keep reading the
        // old one.
        if(logsList != null){
            ((EntityList)logsList).updateRawList(logs);
        }
    }

    
    /**
     * Deletes the entity.
     */
    public void delete(){
        executeDelete();
    }
    
    /**
     * Called on a change action. A DTO is passed, which is the new set of data to be applied to this
     * entity object.
     * @param newDto
     * @return
     */
    public DataTransferObject<Fact> setAbstractDTOValues(final DataTransferObject<Fact> newDto){
        Fact_DTO dto = (Fact_DTO) newDto;
        Id id = getPrivateId();
        // An entity with no id, or a null-valued id, is treated as being added.
        final boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        Fact_DTO oldDTO = null;
        final FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // The pre-change snapshot is taken only for an existing entity with change handling
        // enabled. Otherwise this method returns null.
        if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()){
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Runs before any field is copied from the DTO, while the entity still holds its old
        // values.
        privateSetAbstractDTOValuesMiddle(beingAdded,Fact_Id.NULL,dto,persistenceStrategy);
        Id proposedId = dto.getId();
        // Fields are copied only when the persistence strategy asks for it. Otherwise the entity
        // keeps its current state.
        if(persistenceStrategy.shouldSetInternalValuesFromSetDto()){
            // A null-valued proposed id is stored as null.
            if (proposedId == null || proposedId.isNull()) {
                id = null;
            } else {
                id = proposedId;
            }
            setPrivateId(id);
            status = dto.getStatus();
            statusDateTime = dto.getStatusDateTime();
            factDataArea = dto.getFactDataArea();
            longDescription = dto.getLongDescription();
            // Set through the setters so null-valued ids are normalized and cached entities are
            // dropped.
            setUserId(dto.getUserId());
            setStatusReasonId(dto.getStatusReasonId());

            _id_businessObject = dto.getBusinessObjectId();
            // The foreign key is checked before the entity is fetched.
            validateForeignKeyExists(_id_businessObject);
            try{
                // An archived business object leaves the entity reference null while
                // _id_businessObject keeps the id.
                businessObject = dto.fetchBusinessObject();
            }
            catch(com.norritec.shared.common.EntityIsArchivedError error){
                businessObject = null;
            }
            
            // The version is applied after all other fields.
            touchVersion(dto.getVersion());
            
        }
        return oldDTO;
    }

    

    @Override
    public com.norritec.base.api.datatypes.DateTime getLogCreateDateTime()
    {
        
        // The registry key is "fact_" plus the method signature. Returned is signalled in finally,
        // so each intercepted notice is matched even when the call throws.
        final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fact_getLogCreateDateTime()");
        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try
        {
            return super.getLogCreateDateTime();
        }
        finally
        {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    
    @Override
    public String getFactInfo()
    {
        
        // Same interception pattern as getLogCreateDateTime, keyed on this method's signature.
        final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fact_getFactInfo()");
        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try
        {
            return super.getFactInfo();
        }
        finally
        {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    
    @Override
    public FactLog getLatestLogForType(LogEntryTypeLookup logEntryType)
    {
        
        // Same interception pattern, keyed on the full parameter type name.
        final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fact_getLatestLogForType(com.norritec.base.api.lookup.LogEntryTypeLookup)");
        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try
        {
            return super.getLatestLogForType(logEntryType);
        }
        finally
        {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    
    @Override
    public com.norritec.base.api.datatypes.Bool isStatusTransitionError()
    {
        
        // Same interception pattern as getLogCreateDateTime, keyed on this method's signature.
        final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fact_isStatusTransitionError()");
        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try
        {
            return super.isStatusTransitionError();
        }
        finally
        {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    
}
