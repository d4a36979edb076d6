package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent form of a market process related object. It holds five key values and a maintenance
 * object reference. Getters check freshness and setters do not.
 */
public class MarketProcessRelatedObject_Per extends MarketProcessRelatedObject_Impl implements
        MarketProcessRelatedObject, FrameworkBusinessEntity<MarketProcessRelatedObject> {
    /**
     * Empty constructor.
     */
    public MarketProcessRelatedObject_Per() {
        super();
        // Freshness is recorded at construction, before any getter can call verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Returns this entity's id, of entity type marketProcessRelatedObject
     */
    @Override
    public MarketProcessRelatedObject_Id getId() {
        return (MarketProcessRelatedObject_Id) getPrivateId();
    }

    /**
     * Internal use only
     */
    public void setId(MarketProcessRelatedObject_Id newId) {
        setPrivateId(newId);
    }

    /**
     * MO primary key value 1.
     * 
     */
    private String primaryKeyValue1;
    
    /**
     * Gets the value of primaryKeyValue1 (no default).
     * 
     */
    @Override
    public String getPrimaryKeyValue1() {
        // Reads check freshness first. Assigning a value through a setter never forces a reload.
        verifyFreshState();
        return primaryKeyValue1;
    }
    
    /**
     * Sets the value of this entity's primaryKeyValue1.
     * 
     * <p>See property definition: {@linkplain #getPrimaryKeyValue1 primaryKeyValue1}
     * 
     * @param value the new value
     */
    public void setPrimaryKeyValue1(String value) {
        // Intentionally *not* forcing to refresh state.
        this.primaryKeyValue1 = value;
    }

    /**
     * MO primary key value 3.
     * 
     */
    private String primaryKeyValue3;
    
    /**
     * Gets the value of primaryKeyValue3 (no default).
     * 
     */
    @Override
    public String getPrimaryKeyValue3() {
        verifyFreshState();
        return primaryKeyValue3;
    }
    
    /**
     * Sets the value of this entity's primaryKeyValue3.
     * 
     * <p>See property definition: {@linkplain #getPrimaryKeyValue3 primaryKeyValue3}
     * 
     * @param value the new value
     */
    public void setPrimaryKeyValue3(String value) {
        // Intentionally *not* forcing to refresh state.
        this.primaryKeyValue3 = value;
    }

    /**
     * MO primary key value 5.
     * 
     */
    private String primaryKeyValue5;
    
    /**
     * Gets the value of primaryKeyValue5 (no default).
     * 
     */
    @Override
    public String getPrimaryKeyValue5() {
        verifyFreshState();
        return primaryKeyValue5;
    }
    
    /**
     * Sets the value of this entity's primaryKeyValue5.
     * 
     * <p>See property definition: {@linkplain #getPrimaryKeyValue5 primaryKeyValue5}
     * 
     * @param value the new value
     */
    public void setPrimaryKeyValue5(String value) {
        // Intentionally *not* forcing to refresh state.
        this.primaryKeyValue5 = value;
    }

    /**
     * MO primary key value 2.
     * 
     */
    private String primaryKeyValue2;
    
    /**
     * Gets the value of primaryKeyValue2 (no default).
     * 
     */
    @Override
    public String getPrimaryKeyValue2() {
        verifyFreshState();
        return primaryKeyValue2;
    }
    
    /**
     * Sets the value of this entity's primaryKeyValue2.
     * 
     * <p>See property definition: {@linkplain #getPrimaryKeyValue2 primaryKeyValue2}
     * 
     * @param value the new value
     */
    public void setPrimaryKeyValue2(String value) {
        // Intentionally *not* forcing to refresh state.
        this.primaryKeyValue2 = value;
    }

    /**
     * MO primary key value 4.
     * 
     */
    private String primaryKeyValue4;
    
    /**
     * Gets the value of primaryKeyValue4 (no default).
     * 
     */
    @Override
    public String getPrimaryKeyValue4() {
        verifyFreshState();
        return primaryKeyValue4;
    }
    
    /**
     * Sets the value of this entity's primaryKeyValue4.
     * 
     * <p>See property definition: {@linkplain #getPrimaryKeyValue4 primaryKeyValue4}
     * 
     * @param value the new value
     */
    public void setPrimaryKeyValue4(String value) {
        // Intentionally *not* forcing to refresh state.
        this.primaryKeyValue4 = value;
    }


    private MaintenanceObject_Id _id_maintenanceObject;
    private MaintenanceObject maintenanceObject;

    /**
     * The maintenance object.
     * 
     */
    @Override
    public MaintenanceObject getMaintenanceObject() {
        verifyFreshState();
        return maintenanceObject;
    }

    /**
     * Internal use only. Use the entity's set DTO functions to set the property.
     * 
     * <p>See property definition: {@linkplain #getMaintenanceObject maintenanceObject}
     * 
     */
    public void setMaintenanceObject(MaintenanceObject theValue) {
        // Intentionally *not* forcing to refresh state.
        this.maintenanceObject = theValue;
        // Keeps the cached id in step with the object. A null object clears the id too, so getDTO
        // then reports no maintenance object.
        if (theValue == null) {
            _id_maintenanceObject = null;
        } else {
            _id_maintenanceObject = theValue.getId();
        }
    }


    /**
     * Applies the values of the given DTO to this entity.
     * 
     */
    @Override
    public void setDTO(DataTransferObject<MarketProcessRelatedObject> dto) {
        setDTOEtc(dto);
    }

    /**
     * Builds a DTO holding the current values of this entity.
     * 
     */
    @Override
    public MarketProcessRelatedObject_DTO getDTO() {
        verifyFreshState();
        // The DTO is filled from the fields and the cached maintenance object id, so building it
        // never loads the referenced maintenance object.
        MarketProcessRelatedObject_DTO dto = new MarketProcessRelatedObject_DTO();
        dto.setId(getId());
        dto.setPrimaryKeyValue1(primaryKeyValue1);
        dto.setPrimaryKeyValue3(primaryKeyValue3);
        dto.setPrimaryKeyValue5(primaryKeyValue5);
        dto.setPrimaryKeyValue2(primaryKeyValue2);
        dto.setPrimaryKeyValue4(primaryKeyValue4);
        dto.setVersion(getVersion());
        dto.setMaintenanceObjectId(_id_maintenanceObject );
        return dto;
    }

    /**
     * Returns the name of this entity: marketProcessRelatedObject
     * 
     */
    @Override
    public String entityName() {
        return "marketProcessRelatedObject";
    }
    
    @Override
    public MarketProcess fetchIdMarketProcess() {
        // Parent process, type and sequence are parts of the composite id, not fields of this
        // entity.
        return getId().getMarketProcess();
    }
    @Override
    public MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType() {
        return getId().getMarketRelatedObjectType();
    }
    @Override
    public BigInteger fetchIdSequence() {
        return getId().getSequence();
    }
        @Override
    public final List<SimpleEntityList<MarketProcessRelatedObject>> getOwningLists() {
        // Returns a new list on every call. It is empty when the id has no market process;
        // otherwise it holds only that process's related-object list.
        List<SimpleEntityList<MarketProcessRelatedObject>> owners =
            new ArrayList<>();
        MarketProcess myMarketProcess = getId().getMarketProcess();
        if (myMarketProcess != null) {
            owners.add(myMarketProcess.getRelatedObjects());
        }
        return owners;
    }
    @Override
    public DataTransferObject<MarketProcessRelatedObject> setAbstractDTOValues(DataTransferObject<MarketProcessRelatedObject> newDto) {
        
        MarketProcessRelatedObject_DTO dto = (MarketProcessRelatedObject_DTO) newDto;
        Id id = getPrivateId();
        // A null id and a null-valued id both mean the entity is being added.
        boolean beingAdded = (id == null) || id.isNull(); // otherwise, we're being updated
        verifyFreshState();
        MarketProcessRelatedObject_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // The old DTO is captured only for updates with change handling on. Adds, or runs with
        // change handling disabled, return null.
        if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()){
            // Taken before any field is overwritten, so it holds the values from before this
            // update.
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The shared middle step runs before the fields below are replaced.
        privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessRelatedObject_Id.NULL, dto, persistenceStrategy);
        
        Id proposedId = dto.getId();
        // When the strategy declines, the fields stay as they were and only the old DTO is
        // returned.
        if(persistenceStrategy.shouldSetInternalValuesFromSetDto()){
            // A null-valued proposed id is stored as null, so the entity still counts as being
            // added on the next call.
            id = (proposedId != null) && !proposedId.isNull()? proposedId: null;
            setPrivateId(id);
            primaryKeyValue1 = dto.getPrimaryKeyValue1();
            primaryKeyValue3 = dto.getPrimaryKeyValue3();
            primaryKeyValue5 = dto.getPrimaryKeyValue5();
            primaryKeyValue2 = dto.getPrimaryKeyValue2();
            primaryKeyValue4 = dto.getPrimaryKeyValue4();
            _id_maintenanceObject = dto.getMaintenanceObjectId();
            
            // The foreign key is checked from the id alone, before the referenced entity is
            // fetched.
            validateForeignKeyExists(_id_maintenanceObject);
            try {
                maintenanceObject = dto.fetchMaintenanceObject();
            }
            catch (EntityIsArchivedError error) {
                maintenanceObject = null;
            }
            
            // The DTO's version is applied last, after all values are in place.
            touchVersion(dto.getVersion()); 
        }   
        return oldDTO;
    }
    
}
