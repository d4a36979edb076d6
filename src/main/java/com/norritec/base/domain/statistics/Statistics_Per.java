/*
 * Implements the persisted statistics entity: scalar fields, two business object references each
 * kept as both an object and its id, and three child sets wrapped lazily in list views. Getters
 * call verifyFreshState before reading, while setters write without that check.
 * setAbstractDTOValues copies a DTO into the fields when the persistence strategy allows it, and
 * returns a DTO of the prior state for an existing entity when change handling is on. getDTO goes
 * the other way, exporting references by id and adding descriptions taken from the language
 * entity.
 */
package com.norritec.base.domain.statistics;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.RetentionModeFlagLookup;
import com.norritec.base.api.lookup.StatCategoryFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Store and maintain statistics data
 * 
 */
public class Statistics_Per extends Statistics_Impl implements Statistics, FrameworkBusinessEntity<Statistics> {

    private StatCategoryFlagLookup statisticsCategory;

    private BigDecimal snapshotFrequencyHours;

    private RetentionModeFlagLookup retentionMode;

    private BigInteger retentionDays;

    /** XML document of current Business Object */
    private Document businessObjectXMLDataArea;

    /** Enumerated string Status of the statistics */
    private String status;

    /** Status reason */
    private String statusReason;

    /** Date and Time of the creation */
    private DateTime creationDateTime;

    /** Date and time of status update */
    private DateTime statusDateTime;

    /**
     * Id of businessObject, kept in step with it by setBusinessObject and filled from the DTO in
     * setAbstractDTOValues; getDTO exports this id, not the object.
     */
    private BusinessObject_Id _id_businessObject;

    private BusinessObject businessObject;

    /**
     * Id of snapshotBusinessObject, maintained the same way as _id_businessObject.
     */
    private BusinessObject_Id _id_snapshotBusinessObject;

    /** Snapshot of the Business Object */
    private BusinessObject snapshotBusinessObject;

    /**
     * Raw set behind characteristicsList; the list view reads this set, so replacing it must go
     * through setRawCharacteristics.
     */
    private Set<StatisticsCharacteristic> characteristics = new HashSet<>();

    /** The list of child entities. Use {@link #getCharacteristics()} to get a list view. */
    private StatisticsCharacteristics characteristicsList;

    /**
     * Raw set behind logsList, with the same replacement rule as characteristics.
     */
    private Set<StatisticsLog> logs = new HashSet<>();

    /** The list of child entities. Use {@link #getLogs()} to get a list view. */
    private StatisticsLogs logsList;

    /**
     * Raw set behind relatedObjectsList, with the same replacement rule as characteristics.
     */
    private Set<StatisticsRelatedObject> relatedObjects = new HashSet<>();

    /** The list of child entities. Use {@link #getRelatedObjects()} to get a list view. */
    private StatisticsRelatedObjects relatedObjectsList;

    public Statistics_Per() {
        // Runs in the constructor so freshness information is stored before any getter calls
        // verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Gets the ID field of the entity
     */
    public Statistics_Id getId() {
        // The id is stored untyped by the superclass and cast back here, so only a Statistics_Id
        // should be stored, as setId does.
        return (Statistics_Id) getPrivateId();
    }

    /**
     * Sets the ID field of the entity
     */
    public void setId(Statistics_Id newId) {
        setPrivateId(newId);
    }

    public StatCategoryFlagLookup getStatisticsCategory() {
        // Each getter checks freshness before reading, whereas the matching setter assigns with no
        // check.
        verifyFreshState();
        return statisticsCategory;
    }

    public void setStatisticsCategory(StatCategoryFlagLookup value) {
        statisticsCategory = value;
    }

    public BigDecimal getSnapshotFrequencyHours() {
        verifyFreshState();
        return snapshotFrequencyHours;
    }

    public void setSnapshotFrequencyHours(BigDecimal value) {
        snapshotFrequencyHours = value;
    }

    public RetentionModeFlagLookup getRetentionMode() {
        verifyFreshState();
        return retentionMode;
    }

    public void setRetentionMode(RetentionModeFlagLookup value) {
        retentionMode = value;
    }

    public BigInteger getRetentionDays() {
        verifyFreshState();
        return retentionDays;
    }

    public void setRetentionDays(BigInteger value) {
        retentionDays = value;
    }

    public Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        businessObjectXMLDataArea = value;
    }

    public String getStatus() {
        verifyFreshState();
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public String getStatusReason() {
        verifyFreshState();
        return statusReason;
    }

    public void setStatusReason(String value) {
        statusReason = value;
    }

    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;
    }

    public DateTime getStatusDateTime() {
        verifyFreshState();
        return statusDateTime;
    }

    public void setStatusDateTime(DateTime value) {
        statusDateTime = value;
    }

    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }

    public void setBusinessObject(BusinessObject theValue) {
        // Object and id are updated together; a null object also clears the id, so getDTO will not
        // export a stale reference.
        businessObject = theValue;
        if (theValue == null) {
            _id_businessObject = null;
        } else {
            _id_businessObject = theValue.getId();
        }
    }

    public BusinessObject getSnapshotBusinessObject() {
        verifyFreshState();
        return snapshotBusinessObject;
    }

    public void setSnapshotBusinessObject(BusinessObject theValue) {
        // Same pairing as setBusinessObject: a null value clears the stored id.
        snapshotBusinessObject = theValue;
        if (theValue == null) {
            _id_snapshotBusinessObject = null;
        } else {
            _id_snapshotBusinessObject = theValue.getId();
        }
    }

    /**
     * Sets the given DTO to the state of the entity object.
     */
    public void setDTO(DataTransferObject<Statistics> dto) {
        setDTOEtc(dto);
    }

    /**
     * Gets a DTO containing the state of the entity object.
     */
    public Statistics_DTO getDTO() {
        // References are exported as ids only, and both descriptions come from
        // fetchLanguageEntity, so they are null when no language entity exists.
        verifyFreshState();
        Statistics_DTO dto = new Statistics_DTO();
        dto.setId(getId());
        dto.setStatisticsCategory(statisticsCategory);
        dto.setSnapshotFrequencyHours(snapshotFrequencyHours);
        dto.setRetentionMode(retentionMode);
        dto.setRetentionDays(retentionDays);
        dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
        dto.setStatus(status);
        dto.setStatusReason(statusReason);
        dto.setCreationDateTime(creationDateTime);
        dto.setStatusDateTime(statusDateTime);
        dto.setVersion(getVersion());
        dto.setBusinessObjectId(_id_businessObject);
        dto.setSnapshotBusinessObjectId(_id_snapshotBusinessObject);
        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageLongDescription(fetchLanguageLongDescription());
        return dto;
    }

    /**
     * Gets the name of this entity.
     */
    public String entityName() {
        return "statistics";
    }

    // -------------------------------------------------------------------------
    // 
    // Child Collections
    // 
    // -------------------------------------------------------------------------

    public StatisticsCharacteristics getCharacteristics() {
        verifyFreshState();
        // The view is built once over the current raw set and cached; later set replacements
        // rebind it through setRawCharacteristics.
        if (characteristicsList == null) {
            characteristicsList = new StatisticsCharacteristics_Gen(this, characteristics);
        }
        return characteristicsList;
    }

    public Set<StatisticsCharacteristic> getRawCharacteristics() {
        // Returns the field itself rather than a copy, so changes made by the caller act directly
        // on the entity's set.
        return characteristics;
    }

    public void setRawCharacteristics(Set<StatisticsCharacteristic> newSet) {
        characteristics = newSet;
        // Without this rebinding, a view already handed out would keep working on the old set.
        if (characteristicsList != null) {
            ((EntityList) characteristicsList).updateRawList(this.characteristics);
        }
    }

    public StatisticsLogs getLogs() {
        verifyFreshState();
        if (logsList == null) {
            // Lazily built and cached like the characteristics view.
            logsList = new StatisticsLogs_Gen(this, logs);
        }
        return logsList;
    }

    public Set<StatisticsLog> getRawLogs() {
        return logs;
    }

    public void setRawLogs(Set<StatisticsLog> newSet) {
        logs = newSet;
        if (logsList != null) {
            ((EntityList) logsList).updateRawList(this.logs);
        }
    }

    public StatisticsRelatedObjects getRelatedObjects() {
        verifyFreshState();
        if (relatedObjectsList == null) {
            // Lazily built and cached like the characteristics view.
            relatedObjectsList = new StatisticsRelatedObjects_Gen(this, relatedObjects);
        }
        return relatedObjectsList;
    }

    public Set<StatisticsRelatedObject> getRawRelatedObjects() {
        return relatedObjects;
    }

    public void setRawRelatedObjects(Set<StatisticsRelatedObject> newSet) {
        relatedObjects = newSet;
        if (relatedObjectsList != null) {
            ((EntityList) relatedObjectsList).updateRawList(this.relatedObjects);
        }
    }

    // -------------------------------------------------------------------------
    // 
    // Language Entity Support
    // 
    // -------------------------------------------------------------------------

    public Class getLanguageEntityIdClass() {
        // Id class used to locate the language entity for this statistics record.
        return Statistics_LanguageId.class;
    }

    public Statistics_Language fetchLanguageEntity() {
        verifyFreshState();
        return (Statistics_Language) super.fetchAbstractLanguageEntity();
    }

    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        Statistics_DTO thisNewDTO = (Statistics_DTO) newDTO;
        // The id is set on the new DTO before it is passed to the language entity, so that entity
        // receives a DTO carrying this record's id.
        thisNewDTO.setId(getId());
        Statistics_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    public String fetchLanguageDescription() {
        verifyFreshState();
        Statistics_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    public String fetchLanguageLongDescription() {
        verifyFreshState();
        Statistics_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getLongDescription();
    }

    public void delete() {
        executeDelete();
    }

    public DataTransferObject<Statistics> setAbstractDTOValues(DataTransferObject<Statistics> newDto) {
        Statistics_DTO dto = (Statistics_DTO) newDto;
        Id id = getPrivateId();
        // An entity counts as new when it has no id or a null-valued one; for example, a freshly
        // constructed instance is new until setAbstractDTOValues stores a proposed id.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        Statistics_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old state is captured before any field changes, and only for an existing entity with
        // change handling enabled; in every other case oldDTO stays null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Statistics_Id.NULL is passed as this entity's null id value for the shared middle step,
        // which runs before the fields are copied.
        privateSetAbstractDTOValuesMiddle(beingAdded, Statistics_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A proposed id that is null or null-valued is stored as null, so the entity keeps no
            // id; any other proposed id replaces the current one.
            id = proposedId == null || proposedId.isNull() ? null : proposedId;
            setPrivateId(id);
            statisticsCategory = dto.getStatisticsCategory();
            snapshotFrequencyHours = dto.getSnapshotFrequencyHours();
            retentionMode = dto.getRetentionMode();
            retentionDays = dto.getRetentionDays();
            businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            status = dto.getStatus();
            statusReason = dto.getStatusReason();
            creationDateTime = dto.getCreationDateTime();
            statusDateTime = dto.getStatusDateTime();
            _id_businessObject = dto.getBusinessObjectId();
            // Each reference id is validated first, and only then is the object fetched.
            validateForeignKeyExists(_id_businessObject);
            try {
                // An archived business object leaves the object null while the id from the DTO is
                // kept, so getDTO still exports that id.
                businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError error) {
                businessObject = null;
            }
            _id_snapshotBusinessObject = dto.getSnapshotBusinessObjectId();
            validateForeignKeyExists(_id_snapshotBusinessObject);
            try {
                snapshotBusinessObject = dto.fetchSnapshotBusinessObject();
            } catch (EntityIsArchivedError error) {
                snapshotBusinessObject = null;
            }
            // Applies the DTO's version after all fields are copied; this step is skipped along
            // with the copy when the strategy does not set internal values.
            touchVersion(dto.getVersion());
        }
        // Null for new entities or when change handling is disabled; otherwise the state as it was
        // before this call.
        return oldDTO;
    }
}
