/*
 * Persistent form of a deployment item: it holds the item's fields, reports them through
 * freshness-checked getters, and moves them to and from F1DeploymentItem_DTO. getDTO snapshots the
 * current values, and setAbstractDTOValues applies a DTO and returns the snapshot taken before the
 * change, so callers can compare old and new values. Its key is an F1DeploymentItem_Id held in the
 * framework's private id slot, and the owning deployment part is reached through that key.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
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
 * Entity Implementation Class for F1DeploymentItem
 *
 * A deployment item is piece of data, code, or configuration must sync to a mobile device(s)
 */
public class F1DeploymentItem_Per extends F1DeploymentItem_Impl 
   implements com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentItem, FrameworkBusinessEntity<F1DeploymentItem> {

    private String primaryKeyValue1;

    public F1DeploymentItem_Per(){

    
         // Freshness information is registered when the object is created; each getter below calls
         // verifyFreshState before it reads a field.
         storePersistentFreshnessInfo(this);

    
    }

    @Override
    public F1DeploymentItem_Id getId(){

        return (F1DeploymentItem_Id)this.getPrivateId();

    }

    public void setId(F1DeploymentItem_Id newId){

        this.setPrivateId(newId);

    }

        /**
     * Local freshness part of getPrimaryKeyValue1() for F1DeploymentItem
     * @return The normal attribute.
     */
    @Override
    public String getPrimaryKeyValue1()
    {

        // Reads check freshness first, while the matching setter writes with no check.
        verifyFreshState();
        return this.primaryKeyValue1 ;

    }

    /**
     * Local freshness part of setPrimaryKeyValue1 for F1DeploymentItem
     */
    public void setPrimaryKeyValue1(String value)
    {

        this.primaryKeyValue1 = value;

    }



 
    private CustomizationOwnerLookup customizationOwner;
    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {

        this.verifyFreshState();

        return this.customizationOwner;
    }
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }
   
 
    private String primaryKeyValue3;

        /**
     * Local freshness part of getPrimaryKeyValue3() for F1DeploymentItem
     * @return The normal attribute.
     */
    @Override
    public String getPrimaryKeyValue3()
    {

        verifyFreshState();
        return this.primaryKeyValue3 ;

    }

    /**
     * Local freshness part of setPrimaryKeyValue3 for F1DeploymentItem
     */
    public void setPrimaryKeyValue3(String value)
    {

        this.primaryKeyValue3 = value;

    }

 
    private String primaryKeyValue5;

        /**
     * Local freshness part of getPrimaryKeyValue5() for F1DeploymentItem
     * @return The normal attribute.
     */
    @Override
    public String getPrimaryKeyValue5()
    {

        verifyFreshState();
        return this.primaryKeyValue5 ;

    }

    /**
     * Local freshness part of setPrimaryKeyValue5 for F1DeploymentItem
     */
    public void setPrimaryKeyValue5(String value)
    {

        this.primaryKeyValue5 = value;

    }

 
    private String primaryKeyValue2;

        /**
     * Local freshness part of getPrimaryKeyValue2() for F1DeploymentItem
     * @return The normal attribute.
     */
    @Override
    public String getPrimaryKeyValue2()
    {

        verifyFreshState();
        return this.primaryKeyValue2 ;

    }

    /**
     * Local freshness part of setPrimaryKeyValue2 for F1DeploymentItem
     */
    public void setPrimaryKeyValue2(String value)
    {

        this.primaryKeyValue2 = value;

    }

 
    private String primaryKeyValue4;

        /**
     * Local freshness part of getPrimaryKeyValue4() for F1DeploymentItem
     * @return The normal attribute.
     */
    @Override
    public String getPrimaryKeyValue4()
    {

        verifyFreshState();
        return this.primaryKeyValue4 ;

    }

    /**
     * Local freshness part of setPrimaryKeyValue4 for F1DeploymentItem
     */
    public void setPrimaryKeyValue4(String value)
    {

        this.primaryKeyValue4 = value;

    }

 
    /**
     * The maintenance object is kept twice: as an id, which getDTO exports, and as the resolved
     * entity, which the getter returns.
     */
    private MaintenanceObject_Id _id_maintenanceObject;

    private MaintenanceObject  maintenanceObject; 

    @Override
    public MaintenanceObject getMaintenanceObject() {
        verifyFreshState();

        return maintenanceObject;

    }

    /**
     * The stored id is kept in step with the entity, and a null entity clears both.
     */
    public void setMaintenanceObject(MaintenanceObject theValue) {
        maintenanceObject = theValue;
        if (theValue == null) {
            this._id_maintenanceObject = null;
        }
        else {

            this._id_maintenanceObject = theValue.getId();
        }
    }


    @Override
    public void setDTO(DataTransferObject<F1DeploymentItem> dto){


        setDTOEtc(dto);

    }
    /**
     * Builds a DTO holding this entity's current values.
     */
    @Override
    public F1DeploymentItem_DTO getDTO(){

        // The freshness check runs once here, because the fields below are read directly rather
        // than through the getters.
        verifyFreshState();

        F1DeploymentItem_DTO dto = new F1DeploymentItem_DTO();

        dto.setId(this.getId());

        dto.setPrimaryKeyValue1(this.primaryKeyValue1);

        dto.setCustomizationOwner(this.customizationOwner);

        dto.setPrimaryKeyValue3(this.primaryKeyValue3);

        dto.setPrimaryKeyValue5(this.primaryKeyValue5);

        dto.setPrimaryKeyValue2(this.primaryKeyValue2);

        dto.setPrimaryKeyValue4(this.primaryKeyValue4);

        dto.setVersion(this.getVersion());

        // Only the maintenance object's id goes into the DTO, not the entity.
        dto.setMaintenanceObjectId(this._id_maintenanceObject);


        return dto;

    }


    @Override
    public String entityName() {
        return "f1DeploymentItem";
    }

    @Override
public F1DeploymentPart fetchIdF1DeploymentPart( ){

        // Both fetch methods read from the key, so they need the private id to be set.
        return getId().getF1DeploymentPart();

    }

    @Override
    public BigInteger fetchIdSequence( ){

        return getId().getSequence();

    }









    @Override
    public final List<SimpleEntityList<F1DeploymentItem>> getOwningLists() {

        List<SimpleEntityList<F1DeploymentItem>> owners = new ArrayList<SimpleEntityList<F1DeploymentItem>>();

        // The item's only owning list is its parent part's item collection; when the parent
        // resolves to null, the list is returned empty.
        com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart myF1DeploymentPart = this.getId().getF1DeploymentPart();
        if(myF1DeploymentPart != null){
            owners.add(myF1DeploymentPart.getF1DeploymentItems());
        }

 
            return owners;
    }

    @Override
    public DataTransferObject<F1DeploymentItem> setAbstractDTOValues(DataTransferObject<F1DeploymentItem> newDto){

        F1DeploymentItem_DTO dto = (F1DeploymentItem_DTO) newDto;

        boolean beingAdded;
        Id id = this.getPrivateId();

        // An item is treated as being added when it has no key yet or when its key reports itself
        // null.
        beingAdded = id == null || id.isNull();

        verifyFreshState();

        F1DeploymentItem_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The old snapshot must be taken here, before any field is overwritten. It is skipped for
        // new items and when the session disables change handling, and in those cases the method
        // returns null.
        if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = null;
        } else {
            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        this.privateSetAbstractDTOValuesMiddle(beingAdded, F1DeploymentItem_Id.NULL, dto, persistenceStrategy);


        Id proposedId = dto.getId();

        // Fields are copied only when the persistence strategy asks for it; otherwise this method
        // changes no local field.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

            // A proposed key that is null, or that reports itself null, is stored as no key at
            // all.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            setPrivateId(id);

            this.primaryKeyValue1 = dto.getPrimaryKeyValue1();

            this.customizationOwner = dto.getCustomizationOwner();

            this.primaryKeyValue3 = dto.getPrimaryKeyValue3();

            this.primaryKeyValue5 = dto.getPrimaryKeyValue5();

            this.primaryKeyValue2 = dto.getPrimaryKeyValue2();

            this.primaryKeyValue4 = dto.getPrimaryKeyValue4();

            this._id_maintenanceObject = dto.getMaintenanceObjectId();
// The foreign key is checked before the entity is fetched. An archived maintenance object leaves
// the entity null while its id stays stored, so getDTO still exports the id.
this.validateForeignKeyExists(this._id_maintenanceObject);
    try {
      this.maintenanceObject = dto.fetchMaintenanceObject();
    }
    catch (EntityIsArchivedError entityIsArchivedError) {
      // an archived maintenance object is left unresolved
      this.maintenanceObject = null;
    }

            // The DTO's version is applied last, after all the values are in place.
            touchVersion(dto.getVersion());

        }

        return oldDTO;

    }

}
