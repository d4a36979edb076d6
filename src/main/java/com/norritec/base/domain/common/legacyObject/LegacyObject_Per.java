/*
 * Persistent form of a legacy-object entity that holds a maintenance-object name, five key-value
 * strings, an owner, a creation time, a release version, a category and a reference name. Every
 * getter calls verifyFreshState before returning its field, while setters write fields directly
 * without that check. getDTO copies the whole state, with id and version, into a new DTO.
 * setAbstractDTOValues goes the other way: it takes a snapshot of the prior state for change
 * handling, runs the shared middle step, then overwrites id, fields and version from the incoming
 * DTO only when the persistence strategy allows it.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.LegacyObjCategoryLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class LegacyObject_Per extends LegacyObject_Impl implements LegacyObject, FrameworkBusinessEntity<LegacyObject> {


    private String maintenanceObject;

    private String pkVal1;

    private String pkVal2;

    private String pkVal3;

    private String pkVal4;

    private String pkVal5;

    private CustomizationOwnerLookup customizationOwner;

    private DateTime creationDateTime;

    private String releaseVersion;

    private LegacyObjCategoryLookup legacyObjCategory;

    private String referenceName;

    public LegacyObject_Per() {

        // Records freshness info for this instance at construction, so it is in place before any
        // getter calls verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    /**
     * The cast accepts null, so an entity with no id yet returns null here.
     */
    public LegacyObject_Id getId() {
        return (LegacyObject_Id) getPrivateId();
    }

    public void setId(LegacyObject_Id newId) {
        setPrivateId(newId);
    }

    public String getMaintenanceObject() {
        verifyFreshState();
        return maintenanceObject;
    }

    public void setMaintenanceObject(String value) {
        maintenanceObject = value;
    }

    public String getPkVal1() {
        verifyFreshState();
        return pkVal1;
    }

    public void setPkVal1(String value) {
        pkVal1 = value;
    }

    public String getPkVal2() {
        verifyFreshState();
        return pkVal2;
    }

    public void setPkVal2(String value) {
        pkVal2 = value;
    }

    public String getPkVal3() {
        verifyFreshState();
        return pkVal3;
    }

    public void setPkVal3(String value) {
        pkVal3 = value;
    }

    public String getPkVal4() {
        verifyFreshState();
        return pkVal4;
    }

    public void setPkVal4(String value) {
        pkVal4 = value;
    }

    public String getPkVal5() {
        verifyFreshState();
        return pkVal5;
    }

    public void setPkVal5(String value) {
        pkVal5 = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;
    }

    public String getReleaseVersion() {
        verifyFreshState();
        return releaseVersion;
    }

    public void setReleaseVersion(String value) {
        releaseVersion = value;
    }

    public LegacyObjCategoryLookup getLegacyObjCategory() {
        verifyFreshState();
        return legacyObjCategory;
    }

    public void setLegacyObjCategory(LegacyObjCategoryLookup value) {
        legacyObjCategory = value;
    }

    public String getReferenceName() {
        verifyFreshState();
        return referenceName;
    }

    public void setReferenceName(String value) {
        referenceName = value;
    }

    public void setDTO(DataTransferObject<LegacyObject> dto) {
        setDTOEtc(dto);
    }
    /**
     * Each call builds a new DTO, so reassigning values on the returned DTO does not change this
     * entity's fields.
     */
    public LegacyObject_DTO getDTO() {
        verifyFreshState();
        LegacyObject_DTO dto = new LegacyObject_DTO();
        dto.setId(getId());
        dto.setMaintenanceObject(maintenanceObject);
        dto.setPkVal1(pkVal1);
        dto.setPkVal2(pkVal2);
        dto.setPkVal3(pkVal3);
        dto.setPkVal4(pkVal4);
        dto.setPkVal5(pkVal5);
        dto.setCustomizationOwner(customizationOwner);
        dto.setCreationDateTime(creationDateTime);
        dto.setReleaseVersion(releaseVersion);
        dto.setLegacyObjCategory(legacyObjCategory);
        dto.setReferenceName(referenceName);
        // The version comes from the base class, not from a field of this class, so the DTO
        // carries the entity's current version.
        dto.setVersion(getVersion());

        return dto;
    }

    public String entityName() {
        return "legacyObject";
    }

    public void delete() {
        executeDelete();
    }

    /**
     * Returns the state from before this call, or null when the entity is being added or change
     * handling is disabled on the session.
     */
    public DataTransferObject<LegacyObject> setAbstractDTOValues(DataTransferObject<LegacyObject> newDto) {
        LegacyObject_DTO dto = (LegacyObject_DTO)newDto;
        Id id = getPrivateId();
        // An entity counts as being added when it has no id or only a null-valued id; for example,
        // a new instance with no id skips the snapshot below.
        boolean beingAdded = (id == null) || (id.isNull());

        // check for current state
        this.verifyFreshState();

        LegacyObject_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // The snapshot must be taken here, before the middle step and the field copies, so that
        // oldDTO holds the values from before this call.
        if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
            oldDTO = this.getDTO();
        }

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        // The shared middle step receives the add flag, this type's NULL id constant, the DTO and
        // the strategy, and it runs before any field is copied.
        privateSetAbstractDTOValuesMiddle(beingAdded, LegacyObject_Id.NULL, dto, persistenceStrategy);

        // The proposed id is read after the middle step, so any change that step makes to the
        // DTO's id is used.
        Id proposedId = dto.getId();

        // When the strategy says no, the id, fields and version stay as they were and only the
        // snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()){
           // A null-valued id is stored as plain null; for example, a DTO carrying a NULL id
           // leaves this entity with no id, so the next call sees it as being added.
           if ((proposedId == null) || proposedId.isNull()) {
               id = null;
           } else {
               id = proposedId;
           }
           this.setPrivateId(id);


           maintenanceObject = dto.getMaintenanceObject();


           pkVal1 = dto.getPkVal1();


           pkVal2 = dto.getPkVal2();


           pkVal3 = dto.getPkVal3();


           pkVal4 = dto.getPkVal4();


           pkVal5 = dto.getPkVal5();


           customizationOwner = dto.getCustomizationOwner();


           creationDateTime = dto.getCreationDateTime();


           releaseVersion = dto.getReleaseVersion();


           legacyObjCategory = dto.getLegacyObjCategory();


           referenceName = dto.getReferenceName();






            // The DTO's version is applied after all fields are copied and only inside this
            // branch.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

}
