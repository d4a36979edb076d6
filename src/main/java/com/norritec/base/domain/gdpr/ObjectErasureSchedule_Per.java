/*
 * Maps one object erasure schedule record to plain fields: status, dates, an archiving flag and
 * five primary key values, plus links to a business object, a maintenance object, an optional
 * status reason and a set of child logs. The property getters call verifyFreshState before
 * reading, while setters assign directly. getDTO copies the fields into a new transfer object, and
 * setAbstractDTOValues copies one back in when the persistence strategy allows it. Parent links
 * keep an entity and its id side by side. The status reason is held as an id and its entity is
 * fetched lazily and cached.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

/**
 * Implements the entity interface and the framework's entity contract, so the framework can build,
 * fill and delete it through setAbstractDTOValues and delete.
 */
public class ObjectErasureSchedule_Per extends ObjectErasureSchedule_Impl implements
        ObjectErasureSchedule, FrameworkBusinessEntity<ObjectErasureSchedule> {

    // Main table fields
    private String                        primaryKeyValue1;
    private String                        status;
    private String                        primaryKeyValue5;
    private DateTime                      statusDateTime;
    private Date                          erasureDate;
    private Date                          ilmDate;
    private String                        primaryKeyValue2;
    private Bool                          isEligibleForArchiving;
    private String                        primaryKeyValue3;
    private String                        primaryKeyValue4;

    // Foreign Keys (parent associations)
    private BusinessObject_Id             _id_businessObject;
    /**
     * Kept in step with _id_businessObject by setBusinessObject; getDTO exports only the id.
     */
    private BusinessObject                businessObject;

    /**
     * The id is what getDTO and the transfer object carry; setAbstractDTOValues validates it
     * before fetching the entity.
     */
    private MaintenanceObject_Id          _id_maintenanceObject;
    private MaintenanceObject             maintenanceObject;

    // Optional many-to-one's
    private BusinessObjectStatusReason_Id statusReasonId;
    /**
     * Cache for fetchStatusReason. It is null until first fetched and is reset to null whenever
     * setStatusReasonId runs, so it never outlives a change of id.
     */
    private BusinessObjectStatusReason    _opt_statusReason;

    // Reverse associations
    // Raw child many-to-one AFKs
    private java.util.Set<ObjectErasureScheduleLog> logs          = new java.util.HashSet<com.norritec.base.domain.gdpr.ObjectErasureScheduleLog>();
    /**
     * Created on the first getLogs call over the current logs set; setRawLogs later repoints it
     * rather than replacing it.
     */
    private ObjectErasureScheduleLogs               logsList;

    /**
     * Standard constructor
     */
    public ObjectErasureSchedule_Per() {
        super();
        // Runs once at construction, before any getter can call verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Get primary key
     * 
     * @return The primary key.
     */
    public ObjectErasureSchedule_Id getId() {
        // The id lives in the base class via setPrivateId and is cast back to this entity's id
        // type here.
        return (ObjectErasureSchedule_Id) getPrivateId();
    }

    /**
     * Set primary key.
     * 
     * @param newId
     */
    public void setId(ObjectErasureSchedule_Id newId) {
        setPrivateId(newId);
    }

    /**
     * 
     * 
     * @return The value of the Primary Key Value 1 property.
     */
    public String getPrimaryKeyValue1() {
        // Reads go through verifyFreshState first; the matching setter below writes with no such
        // check.
        verifyFreshState();
        return primaryKeyValue1;
    }

    /**
     * 
     * 
     * @param Primary Key Value 1
     */
    public void setPrimaryKeyValue1(String value) {
        // Plain assignment; nothing is validated until the values reach the persistence layer.
        this.primaryKeyValue1 = value;
    }

    /**
     * 
     * 
     * @return The value of the Status property.
     */
    public String getStatus() {
        verifyFreshState();
        return status;
    }

    /**
     * 
     * 
     * @param Status
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * 
     * 
     * @return The value of the Primary Key Value 5 property.
     */
    public String getPrimaryKeyValue5() {
        verifyFreshState();
        return primaryKeyValue5;
    }

    /**
     * 
     * 
     * @param Primary Key Value 5
     */
    public void setPrimaryKeyValue5(String value) {
        this.primaryKeyValue5 = value;
    }

    /**
     * 
     * 
     * @return The value of the Status DateTime property.
     */
    public DateTime getStatusDateTime() {
        verifyFreshState();
        return statusDateTime;
    }

    /**
     * 
     * 
     * @param Status DateTime
     */
    public void setStatusDateTime(DateTime value) {
        this.statusDateTime = value;
    }

    /**
     * 
     * 
     * @return The value of the Erasure Date property.
     */
    public Date getErasureDate() {
        verifyFreshState();
        return erasureDate;
    }

    /**
     * 
     * 
     * @param Erasure Date
     */
    public void setErasureDate(Date value) {
        this.erasureDate = value;
    }

    /**
     * 
     * 
     * @return The value of the ILM Date property.
     */
    public Date getIlmDate() {
        verifyFreshState();
        return ilmDate;
    }

    /**
     * 
     * 
     * @param ILM Date
     */
    public void setIlmDate(Date value) {
        this.ilmDate = value;
    }

    /**
     * 
     * 
     * @return The value of the Primary Key Value 2 property.
     */
    public String getPrimaryKeyValue2() {
        verifyFreshState();
        return primaryKeyValue2;
    }

    /**
     * 
     * 
     * @param Primary Key Value 2
     */
    public void setPrimaryKeyValue2(String value) {
        this.primaryKeyValue2 = value;
    }

    /**
     * 
     * 
     * @return The value of the Is Eligible For Archiving property.
     */
    public Bool getIsEligibleForArchiving() {
        verifyFreshState();
        return isEligibleForArchiving;
    }

    /**
     * 
     * 
     * @param Is Eligible For Archiving
     */
    public void setIsEligibleForArchiving(Bool value) {
        this.isEligibleForArchiving = value;
    }

    /**
     * 
     * 
     * @return The value of the Primary Key Value 3 property.
     */
    public String getPrimaryKeyValue3() {
        verifyFreshState();
        return primaryKeyValue3;
    }

    /**
     * 
     * 
     * @param Primary Key Value 3
     */
    public void setPrimaryKeyValue3(String value) {
        this.primaryKeyValue3 = value;
    }

    /**
     * 
     * 
     * @return The value of the Primary Key Value 4 property.
     */
    public String getPrimaryKeyValue4() {
        verifyFreshState();
        return primaryKeyValue4;
    }

    /**
     * 
     * 
     * @param Primary Key Value 4
     */
    public void setPrimaryKeyValue4(String value) {
        this.primaryKeyValue4 = value;
    }

    /**
     * 
     * 
     * @return The Business Object property.
     */
    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }

    /**
     * 
     * 
     * @param BusinessObject
     */
    public void setBusinessObject(BusinessObject theValue) {
        // Stores the entity and derives its id, so both fields describe the same parent; passing
        // null clears both.
        this.businessObject = theValue;
        if (theValue == null) {
            _id_businessObject = null;
        }
        else {
            _id_businessObject = theValue.getId();
        }
    }

    /**
     * 
     * 
     * @return The Maintenance Object property.
     */
    public MaintenanceObject getMaintenanceObject() {
        verifyFreshState();
        return maintenanceObject;
    }

    /**
     * 
     * 
     * @param MaintenanceObject
     */
    public void setMaintenanceObject(MaintenanceObject theValue) {
        // Same pairing as setBusinessObject: a null entity leaves _id_maintenanceObject null as
        // well.
        this.maintenanceObject = theValue;
        if (theValue == null) {
            _id_maintenanceObject = null;
        }
        else {
            _id_maintenanceObject = theValue.getId();
        }
    }

    /**
     * Returns the primary key of the status reason.
     * 
     * @return The value of the Business Object Status Reason Id property.
     * 
     */
    @Override
    public BusinessObjectStatusReason_Id getStatusReasonId() {
        verifyFreshState();
        return statusReasonId;
    }

    /**
     * Sets primary key.
     * 
     * @param newId
     */
    public void setStatusReasonId(BusinessObjectStatusReason_Id newId) {
        // A non-null id that reports isNull() is stored as null, so getStatusReasonId and
        // fetchStatusReason treat an empty id and no id alike.
        if (newId != null && newId.isNull()) {
            this.statusReasonId = null;
        }
        else {
            this.statusReasonId = newId;
        }
        // Drops any cached entity so the next fetchStatusReason loads the one matching the new id.
        this._opt_statusReason = null;
    }

    /**
     * Fetches the status reason.
     * 
     * @return The status reason, or null if none is set.
     */
    @Override
    public BusinessObjectStatusReason fetchStatusReason() {

        verifyFreshState();

        // Fetches only on a cache miss; with no status reason id it returns null and tries again
        // on every later call.
        if (_opt_statusReason == null) {

            if (statusReasonId != null) {
                _opt_statusReason = statusReasonId.getEntity();
            }
        }
        return _opt_statusReason;
    }

    /**
     * set transfer object
     * 
     * @param bo
     */
    public void setDTO(final DataTransferObject<ObjectErasureSchedule> bo) {
        // Delegates to the base class; setAbstractDTOValues below is the entity-specific part of
        // that copy.
        setDTOEtc(bo);
    }

    /**
     * Get transfer object. Creates a new transfer object from the current values.
     * 
     * @return The transfer object
     */
    public ObjectErasureSchedule_DTO getDTO() {

        verifyFreshState();

        // Builds a new object on every call, so changing the returned DTO does not touch this
        // entity until it is passed back through setDTO.
        final ObjectErasureSchedule_DTO dto = new ObjectErasureSchedule_DTO();
        dto.setId(getId());
        dto.setPrimaryKeyValue1(primaryKeyValue1);
        dto.setStatus(status);
        dto.setPrimaryKeyValue5(primaryKeyValue5);
        dto.setStatusDateTime(statusDateTime);
        dto.setErasureDate(erasureDate);
        dto.setIlmDate(ilmDate);
        dto.setPrimaryKeyValue2(primaryKeyValue2);
        dto.setIsEligibleForArchiving(isEligibleForArchiving);
        dto.setPrimaryKeyValue3(primaryKeyValue3);
        dto.setPrimaryKeyValue4(primaryKeyValue4);
        // The version travels with the values, and setAbstractDTOValues hands it to touchVersion
        // when the DTO comes back.
        dto.setVersion(getVersion());
        // Goes through the getter, so an empty status reason id appears here as null.
        dto.setStatusReasonId(getStatusReasonId());
        // Only the parent ids are exported, never the loaded entities.
        dto.setBusinessObjectId(_id_businessObject);
        dto.setMaintenanceObjectId(_id_maintenanceObject);
        return dto;
    }

    @Override
    public String entityName() {
        // The same string prefixes the interceptor key used in getReferencedEntityId.
        return "objectErasureSchedule";
    }

    // ===== Reverse many-to-one association: logs =====
    @Override
    public ObjectErasureScheduleLogs getLogs() {
        verifyFreshState();
        // Wraps the current logs set; later set changes are passed to this wrapper by setRawLogs.
        if (logsList == null) {
            logsList = new com.norritec.base.domain.gdpr.ObjectErasureScheduleLogs_Gen(this,
                    logs);
        }
        return logsList;
    }

    /**
     * Raw access to the logs set.
     */
    public java.util.Set<ObjectErasureScheduleLog> getRawLogs() {
        // Returns the field itself, so changes to it are seen by this entity and by the list from
        // getLogs.
        return logs;
    }

    /**
     * Raw access to the logs set.
     */
    public void setRawLogs(
            final java.util.Set<ObjectErasureScheduleLog> newSet) {
        logs = newSet;
        // If getLogs has already built the wrapper, it is pointed at the new set so both views
        // agree; otherwise getLogs will wrap the new set when first called.
        if (logsList != null) {
            ((EntityList) logsList).updateRawList(logs);
        }
    }

    @Override
    public void delete() {
        // Delegates to the base class delete routine.
        executeDelete();
    }

    @Override
    public DataTransferObject<ObjectErasureSchedule> setAbstractDTOValues(
            final DataTransferObject<ObjectErasureSchedule> newDto) {

        // Any DTO of another class fails here with a ClassCastException before anything changes.
        final ObjectErasureSchedule_DTO dto = (ObjectErasureSchedule_DTO) newDto;

        Id id = this.getPrivateId();
        // An entity with no id, or with an id that reports isNull(), is treated as new.
        boolean beingAdded = (id == null || id.isNull());

        verifyFreshState();

        ObjectErasureSchedule_DTO oldDTO = null;
FrameworkSession frameworkSession = (FrameworkSession) getSession();
// A snapshot of the values before the update is taken only for an existing entity and only while
// change handling is on; otherwise null is returned.
if (!beingAdded                     && !frameworkSession.isChangeHandlingDisabled()) {

            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // Runs after the snapshot and before any field is overwritten, with the null id constant
        // for this entity type.
        privateSetAbstractDTOValuesMiddle(
                beingAdded, ObjectErasureSchedule_Id.NULL, dto,
                persistenceStrategy);

        Id proposedId = dto.getId();

        // When the strategy says no, fields, ids and version stay unchanged and only the snapshot
        // is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // Main table fields
            id = (proposedId != null && !proposedId.isNull()) ? proposedId
                    : null;
            // A proposed id that reports isNull() is stored as null, so the entity counts as new
            // on the next call.
            setPrivateId(id);
            primaryKeyValue1 = dto.getPrimaryKeyValue1();
            status = dto.getStatus();
            primaryKeyValue5 = dto.getPrimaryKeyValue5();
            statusDateTime = dto.getStatusDateTime();
            erasureDate = dto.getErasureDate();
            ilmDate = dto.getIlmDate();
            primaryKeyValue2 = dto.getPrimaryKeyValue2();
            isEligibleForArchiving = dto.getIsEligibleForArchiving();
            primaryKeyValue3 = dto.getPrimaryKeyValue3();
            primaryKeyValue4 = dto.getPrimaryKeyValue4();

            // Many-to-one AFK's
            setStatusReasonId(dto.getStatusReasonId());
            // The id is copied and checked first; if the parent entity turns out to be archived,
            // the id is kept and only the entity reference becomes null.
            _id_businessObject = dto.getBusinessObjectId();
            validateForeignKeyExists(_id_businessObject);
            try {
                businessObject = dto
                        .fetchBusinessObject();
            }
            catch (EntityIsArchivedError e1) {
                // Archived parent: getBusinessObject returns null while getDTO still exports the
                // id.
                businessObject = null;
            }

            // Same order as the business object: copy the id, validate it, fetch the entity, fall
            // back to null if it is archived.
            _id_maintenanceObject = dto.getMaintenanceObjectId();
            validateForeignKeyExists(_id_maintenanceObject);
            try {
                maintenanceObject = dto
                        .fetchMaintenanceObject();
            }
            catch (EntityIsArchivedError e2) {
                // Archived maintenance object: the entity is null while its id stays set.
                maintenanceObject = null;
            }

            // Applied last, after all values are copied, using the version carried by the DTO.
            touchVersion(dto.getVersion());
        }
        // Null for a new entity or when change handling is off; otherwise the values before this
        // update.
        return oldDTO;
    }

    /*
     * Wrap the referenced entity ID retrieval method with a method interceptor.
     */
    @Override
    public EntityId getReferencedEntityId() {

        // The interceptor is looked up by this entity name plus the method signature.
        BusinessMethodInterceptor interceptor = 
                BusinessMethodInterceptorRegistry.get("objectErasureSchedule_getReferencedEntityId()");
                
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

        // The session is told before delegating so it can track the intercepted call.
        session.notifyBusinessMethodIntercepted(interceptor);
        
        // The finally block sends the returned notice even if the base lookup throws, so every
        // intercepted notice gets a matching return.
        try {
        	return super.getReferencedEntityId();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
}
