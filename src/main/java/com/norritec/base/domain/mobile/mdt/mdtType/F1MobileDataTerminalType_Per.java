/*
 * Persistent MDT type entity holding defaulted tablet settings, two business object references and
 * a set of characteristics. Getters call verifyFreshState before returning a value. State is
 * written mainly through setAbstractDTOValues, which snapshots the old DTO for updates and then
 * copies the DTO's fields when the persistence strategy allows. getDTO performs the reverse copy
 * and adds descriptions read from the language entity. completeSetAbstractDTO pushes those
 * descriptions back into that entity.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.F1GpsSupportedLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

/**
 * The Mobile Data Terminal Type for defaulted settings.
 * It defaults tablet settings when the application creates an MDT.
 */
public class F1MobileDataTerminalType_Per extends F1MobileDataTerminalType_Impl implements F1MobileDataTerminalType, com.norritec.base.support.api.FrameworkBusinessEntity<F1MobileDataTerminalType>{
	
    private java.math.BigInteger f1GpsSyncInterval;
    private java.math.BigInteger f1SyncTimeOut;
    private org.w3c.dom.Document businessObjectXMLDataArea;
    private java.math.BigInteger f1AsyncInterval;
    private java.math.BigInteger f1GpsLogInterval;
    private java.math.BigInteger f1AttachmentStorageSize;
    private F1GpsSupportedLookup f1GpsSupported;
    private String attachmentSizeClass;
    /**
     * Id of businessObject, kept in step with it by setBusinessObject; getDTO sends this id rather
     * than the object.
     */
    private BusinessObject_Id _id_businessObject;
    private BusinessObject businessObject;
    private BusinessObject_Id f1MobileDataTerminalBusinessObjectId;
    /**
     * Object loaded on demand for f1MobileDataTerminalBusinessObjectId. It is cleared whenever
     * that id changes, so it never belongs to a previous id.
     */
    private BusinessObject _opt_f1MobileDataTerminalBusinessObject;
    private java.util.Set<F1MobileDataTerminalTypeCharacteristic> characteristics = new java.util.HashSet<F1MobileDataTerminalTypeCharacteristic>();
    /**
     * View built over characteristics on the first getCharacteristics call. It is repointed when
     * the raw set is replaced.
     */
    private F1MobileDataTerminalTypeCharacteristics characteristicsList;

    public F1MobileDataTerminalType_Per() {
        storePersistentFreshnessInfo(this);
    }
    
    @Override
    public F1MobileDataTerminalType_Id getId() {
        return (F1MobileDataTerminalType_Id) getPrivateId();
    }
    
    public void setId(F1MobileDataTerminalType_Id newId) {
        setPrivateId(newId);
    }
    
    /**
     * Defaulted setting for sync interval.
     * This is the interval between synchronization attempts to synchronize with the server.
     */
    
    @Override
    public java.math.BigInteger getF1GpsSyncInterval() {
        verifyFreshState();
        return f1GpsSyncInterval;
    }
    
    public void setF1GpsSyncInterval(java.math.BigInteger value) {
        f1GpsSyncInterval = value;
    }
    
    /**
     * Defaulted setting for Synchronization timeout.
     * This value determines how long the synchronization services should continue to attempt to interact with the server for a single sync interval.
     */
    
    @Override
    public java.math.BigInteger getF1SyncTimeOut() {
        verifyFreshState();
        return f1SyncTimeOut;
    }
    
    public void setF1SyncTimeOut(java.math.BigInteger value) {
        f1SyncTimeOut = value;
    }
    
    @Override
    public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }
    
    public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
        businessObjectXMLDataArea = value;
    }
    
    /**
     * Defaulted setting for Asynchronous interval.
     * This is the time between asynchronous synchronization attempts.
     */
    
    @Override
    public java.math.BigInteger getF1AsyncInterval() {
        verifyFreshState();
        return f1AsyncInterval;
    }
    
    public void setF1AsyncInterval(java.math.BigInteger value) {
        f1AsyncInterval = value;
    }
    
    /**
     * Defaulted setting for GPS Log Interval.
     * This is the interval between logging a GPS reading.
     */
    
    @Override
    public java.math.BigInteger getF1GpsLogInterval() {
        verifyFreshState();
        return f1GpsLogInterval;
    }
    
    public void setF1GpsLogInterval(java.math.BigInteger value) {
        f1GpsLogInterval = value;
    }
    
    /**
     * Defaulted setting for Attachment Storage Size.
     */
    
    @Override
    public java.math.BigInteger getF1AttachmentStorageSize() {
        verifyFreshState();
        return f1AttachmentStorageSize;
    }
    
    public void setF1AttachmentStorageSize(java.math.BigInteger value) {
        f1AttachmentStorageSize = value;
    }
    
    /**
     * Flag to indicate whether the GPS location services are available for the tablet.
     */
    
    @Override
    public F1GpsSupportedLookup getF1GpsSupported() {
        verifyFreshState();
        return f1GpsSupported;
    }
    
    public void setF1GpsSupported(F1GpsSupportedLookup value) {
        f1GpsSupported = value;
    }
    
    /**
     * Indicates the attachment category that aligns with this MDT type.
     */
    
    @Override
    public String getAttachmentSizeClass() {
        verifyFreshState();
        return attachmentSizeClass;
    }
    
    public void setAttachmentSizeClass(String value) {
        attachmentSizeClass = value;
    }
    
    
    /**
     * The businessObject is the template for a particular version of a business object. It is used to instantiate a business object that can be managed.
     */
    
    @Override
    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }
    
    public void setBusinessObject(BusinessObject theValue) {
        businessObject = theValue;
        
        // A null value clears the id too; for example, setBusinessObject(null) makes getDTO send a
        // null business object id.
        if (theValue == null) {
            _id_businessObject = null;
        } else {
            _id_businessObject = theValue.getId();
        }
    }
    
    /**
     * The ID of the mobile data terminal business object.
     */
    
    @Override
    public BusinessObject_Id getF1MobileDataTerminalBusinessObjectId() {
        verifyFreshState();
        return f1MobileDataTerminalBusinessObjectId;
    }
    
    public void setF1MobileDataTerminalBusinessObjectId(BusinessObject_Id newId) {
        // An id object whose isNull is true is stored as Java null, so the fetch method sees no id
        // and returns null instead of looking one up.
        if ((newId != null) && newId.isNull()) {
            f1MobileDataTerminalBusinessObjectId = null;
        } else {
            f1MobileDataTerminalBusinessObjectId = newId;
        }
        // Reset so that the next fetch loads the object for the new id rather than returning the
        // one for the old id.
        _opt_f1MobileDataTerminalBusinessObject = null;
    }
    
    /**
     * Gets the persistent object with the input ID. Returns null if the ID is null. 
     */
    
    @Override
    public BusinessObject fetchF1MobileDataTerminalBusinessObject() {
        verifyFreshState();
        
        // Looks the object up only when nothing is cached and an id exists; with a null id this
        // returns null.
        if ((_opt_f1MobileDataTerminalBusinessObject == null) && (f1MobileDataTerminalBusinessObjectId != null)) {
            _opt_f1MobileDataTerminalBusinessObject = f1MobileDataTerminalBusinessObjectId.getEntity();
        }
        return _opt_f1MobileDataTerminalBusinessObject;
    }
    
    public void setDTO(DataTransferObject<F1MobileDataTerminalType> dto) {
        setDTOEtc(dto);
    }
    
    public F1MobileDataTerminalType_DTO getDTO() {
        verifyFreshState();
        
        F1MobileDataTerminalType_DTO dto = new F1MobileDataTerminalType_DTO();
        // Fields are read directly rather than through getters, so freshness is checked only once
        // above. The business object reference is sent only as its id.
        dto.setId(getId());
        dto.setF1GpsSyncInterval(f1GpsSyncInterval);
        dto.setF1SyncTimeOut(f1SyncTimeOut);
        dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
        dto.setF1AsyncInterval(f1AsyncInterval);
        dto.setF1GpsLogInterval(f1GpsLogInterval);
        dto.setF1AttachmentStorageSize(f1AttachmentStorageSize);
        dto.setF1GpsSupported(f1GpsSupported);
        dto.setAttachmentSizeClass(attachmentSizeClass);
        dto.setVersion(getVersion());
        dto.setF1MobileDataTerminalBusinessObjectId(getF1MobileDataTerminalBusinessObjectId());
        dto.setBusinessObjectId(_id_businessObject);
        
        // Both descriptions are null when fetchLanguageEntity finds no language entity.
        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageLongDescription(fetchLanguageLongDescription());
        
        return dto;
    }
    
    public String entityName() {
        return "f1MobileDataTerminalType";
    }
    
    @Override
    public F1MobileDataTerminalTypeCharacteristics getCharacteristics() {
        verifyFreshState();
        
        // Created once and reused; setRawCharacteristics later updates its backing set instead of
        // replacing the view.
        if (characteristicsList == null) {
            characteristicsList = new F1MobileDataTerminalTypeCharacteristics_Gen(this, characteristics);
        }
        return characteristicsList;
    }
    
    public java.util.Set<F1MobileDataTerminalTypeCharacteristic> getRawCharacteristics() {
        return characteristics;
    }
    
    public void setRawCharacteristics(java.util.Set<F1MobileDataTerminalTypeCharacteristic> newSet) {
        characteristics = newSet;
        
        // An existing view still holds the old set, so it is given the new one. Without a view,
        // getCharacteristics later builds one over the new set.
        if (characteristicsList != null) {
            ((com.norritec.base.support.api.EntityList) characteristicsList).updateRawList(characteristics);
        }
    }
    
    public Class getLanguageEntityIdClass() {
        return F1MobileDataTerminalType_LanguageId.class;
    }
    
    public F1MobileDataTerminalType_Language fetchLanguageEntity() {
        verifyFreshState();
        return (F1MobileDataTerminalType_Language)super.fetchAbstractLanguageEntity();
    }
    
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        F1MobileDataTerminalType_DTO thisNewDTO = (F1MobileDataTerminalType_DTO) newDTO;
        
        // The DTO receives this entity's id before the language entity reads it, so the language
        // key always names this type.
        thisNewDTO.setId(getId());
        
        F1MobileDataTerminalType_Language languageEntity = fetchLanguageEntity();
        // When no language entity exists, the DTO's descriptions are not stored by this step.
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        
        // The base class step runs only after the language entity has been updated.
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }
    
    public String fetchLanguageDescription() {
        verifyFreshState();
        F1MobileDataTerminalType_Language languageEntity;
        languageEntity = fetchLanguageEntity();
        // Null when no language entity exists.
        return (languageEntity == null) ? null : languageEntity.getDescription();
    }
    
    public String fetchLanguageLongDescription() {
        verifyFreshState();
        F1MobileDataTerminalType_Language languageEntity;
        languageEntity = fetchLanguageEntity();
        return (languageEntity == null) ? null : languageEntity.getLongDescription();
    }
    
    public void delete() {
        executeDelete();
    }
    
    public DataTransferObject<F1MobileDataTerminalType> setAbstractDTOValues(
                     DataTransferObject<F1MobileDataTerminalType> newDto) {
        
        F1MobileDataTerminalType_DTO dto = (F1MobileDataTerminalType_DTO)newDto;
        
        // Determine if we are in "insert" or "update" mode
        Id id = getPrivateId();
        // Insert mode applies when there is no id or the id reports isNull; for example, a new
        // entity with no id gets no old DTO.
        boolean beingAdded = (id == null) || id.isNull();
        
        // Ensure our version is not stale
        verifyFreshState();
        
        // If we are updating an existing object,
        //   obtain the "old" DTO
        F1MobileDataTerminalType_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old DTO is taken only for updates while change handling is enabled; otherwise the
        // method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            // Taken before any field changes, so it holds the values from before the update.
            oldDTO = getDTO();
        }
        
        // Invoke attribute setting logic common to Adds and Updates
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The shared add/update logic runs before any field is copied, and it receives this type's
        // NULL id.
        privateSetAbstractDTOValuesMiddle(beingAdded,
                F1MobileDataTerminalType_Id.NULL,
                dto,
                persistenceStrategy);
        
        // Set the id
        Id proposedId = dto.getId();
        // When the strategy declines, the fields stay as they were and only the old DTO is
        // returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A DTO id whose isNull is true becomes Java null, leaving the entity without an id.
            id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
            setPrivateId(id);
            
            f1GpsSyncInterval = dto.getF1GpsSyncInterval();
            f1SyncTimeOut = dto.getF1SyncTimeOut();
            businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            f1AsyncInterval = dto.getF1AsyncInterval();
            f1GpsLogInterval = dto.getF1GpsLogInterval();
            f1AttachmentStorageSize = dto.getF1AttachmentStorageSize();
            f1GpsSupported = dto.getF1GpsSupported();
            attachmentSizeClass = dto.getAttachmentSizeClass();
            // Goes through the setter so that a null-valued id is normalized and the cached object
            // is cleared.
            setF1MobileDataTerminalBusinessObjectId(dto.getF1MobileDataTerminalBusinessObjectId());
            _id_businessObject = dto.getBusinessObjectId();
            // The foreign key is checked before the object is fetched through the DTO.
            validateForeignKeyExists(_id_businessObject);
            try {
            	// An archived business object leaves this field null while _id_businessObject
            	// still holds its id.
            	businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError eae) {
            	// an archived business object is left unset
            	businessObject = null;
            }
            
            
            // The DTO's version is applied last, after every field has been copied.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }
    
    public com.norritec.base.api.businessObject.BusinessObjectInstance getBOInstance() {
        // Looks the interceptor up by method key. The session is notified before the call, and the
        // finally block reports the return even when the call throws.
        BusinessMethodInterceptor interceptor = 	BusinessMethodInterceptorRegistry.get("f1MobileDataTerminalType_getBOInstance()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getBOInstance();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    
    public java.util.List<F1DeploymentType> retreiveDeploymentTypes() {
    	// Same pattern as getBOInstance: the session is notified around the call, and the return
    	// notice is always sent.
    	BusinessMethodInterceptor interceptor = 	BusinessMethodInterceptorRegistry.get("f1MobileDataTerminalType_retreiveDeploymentTypes()");
    	FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    	session.notifyBusinessMethodIntercepted(interceptor);
    	try {
    		return super.retreiveDeploymentTypes();
    	} finally {
    		session.notifyBusinessMethodReturned(interceptor);
    	}
    }
    
}
