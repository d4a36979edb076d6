/*
 * Persistent form of the deployment item metadata entity: it keeps formatted data and a checksum
 * in fields and takes its key from the private id held by its superclass. Getters call
 * verifyFreshState before returning state, while setters store values directly. getDTO copies the
 * id, both fields and the version into a new DTO, and setAbstractDTOValues copies them back from a
 * DTO. Key parts are read through the id, and at most one parent list is reported, the owning
 * deployment's item metadata list.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Each record identifies an entity instance and the formatted representation of its data.
 * 
 */
public class F1DeploymentItemMetadata_Per extends 
                F1DeploymentItemMetadata_Impl implements F1DeploymentItemMetadata,
                FrameworkBusinessEntity<F1DeploymentItemMetadata> {

    /**
     * Private String for maintaining the value of the F1FormatData field.
     */ 
    private String f1FormatData;
    
    /**
     * Private String for maintaining the value of the F1Checksum field.
     */ 
    private String f1Checksum;
    
    /**
     * Default constructor.
     */
    public F1DeploymentItemMetadata_Per() {
        // Runs in the constructor, so freshness information is stored for every new instance
        // before any getter checks it.
        storePersistentFreshnessInfo(this);
    }
    
    /** {@inheritDoc} */
    public F1DeploymentItemMetadata_Id getId() {
        
        // The superclass keeps the id untyped; an id of any other class here ends in a
        // ClassCastException.
        return (F1DeploymentItemMetadata_Id) getPrivateId();
    }
    
    public void setId(F1DeploymentItemMetadata_Id newId) {        
        setPrivateId(newId);
    }
    
    
    /** {@inheritDoc} */
    public String getF1FormatData() {      
        
        // Reads are checked for freshness, but setF1FormatData below is not.
        verifyFreshState();
        
        return f1FormatData;       
    }
    
    public void setF1FormatData(String value) {
        f1FormatData = value;
    }
    
    
    /** {@inheritDoc} */
    public String getF1Checksum() {      
        
        verifyFreshState();
        
        return f1Checksum;       
    }
    
    public void setF1Checksum(String value) {
        f1Checksum = value;
    }
    
    /**
     * {@inheritDoc}
     * Sets all state members.
     */
    public void setDTO(DataTransferObject<F1DeploymentItemMetadata> dto) {        
        
        // Invoke the standard method used by entities to set standard state.
        setDTOEtc(dto);
    }
    
    
    /**
     * {@inheritDoc} 
     * Builds and returns a populated DTO.
     */
    @Override
    public F1DeploymentItemMetadata_DTO getDTO() {
               
        // The DTO is filled from the fields directly, so this single check covers every value
        // copied below.
        verifyFreshState();
        
        F1DeploymentItemMetadata_DTO dto = new F1DeploymentItemMetadata_DTO();
    
        dto.setId(getId());
        dto.setF1FormatData(f1FormatData);
        dto.setF1Checksum(f1Checksum);
        dto.setVersion(getVersion());
        
        return dto;
    }
    
    /** {@inheritDoc} */
    public String entityName() {
        return "f1DeploymentItemMetadata";
    }
    
    /** {@inheritDoc} */ 
    
    public F1Deployment fetchIdF1Deployment() {
        // The id loads the deployment from its stored deployment id on first use and keeps it, so
        // later calls return the same object.
        return getId().getF1Deployment();
    }
    
    /** {@inheritDoc} */ 
    
    public MaintenanceObject fetchIdMaintenanceObject() {
        return getId().getMaintenanceObject();
    }
    
    /** {@inheritDoc} */ 
    
    public String fetchIdPrimaryKeyValue1() {
        return getId().getPrimaryKeyValue1();
    }
    
    /** {@inheritDoc} */ 
    
    public String fetchIdPrimaryKeyValue2() {
        return getId().getPrimaryKeyValue2();
    }
    
    /** {@inheritDoc} */ 
    
    public String fetchIdPrimaryKeyValue3() {
        return getId().getPrimaryKeyValue3();
    }
    
    /** {@inheritDoc} */ 
    
    public String fetchIdPrimaryKeyValue4() {
        return getId().getPrimaryKeyValue4();
    }
    
    /** {@inheritDoc} */ 
    
    public String fetchIdPrimaryKeyValue5() {
        return getId().getPrimaryKeyValue5();
    }
    

    /**
     * {@inheritDoc}
     * Gets all parent lists.
     */
    @Override
    public final List<SimpleEntityList<F1DeploymentItemMetadata>> getOwningLists() {
        
        List<SimpleEntityList<F1DeploymentItemMetadata>> owners = new ArrayList<SimpleEntityList<F1DeploymentItemMetadata>>();

    
      // Uses the deployment cached in the id, so repeated calls do not load it again.
      F1Deployment myF1Deployment = getId().getF1Deployment();
      if (myF1Deployment != null) {
          owners.add(myF1Deployment.getDeploymentItemMetadata());
      }
        return owners;
    }
    
    
    @Override
    public DataTransferObject<F1DeploymentItemMetadata> setAbstractDTOValues(
            DataTransferObject<F1DeploymentItemMetadata> newDto) {
        
        F1DeploymentItemMetadata_DTO dto = (F1DeploymentItemMetadata_DTO) newDto;
        Id id = getPrivateId();
        // beingAdded is true when there is no id or the id reports isNull, and false for a record
        // that already has a key.
        boolean beingAdded = (id == null) || (id.isNull());
        F1DeploymentItemMetadata_DTO oldDTO = null;
        
        verifyFreshState();
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old state is captured before any value changes, and only for an existing record with
        // change handling on; in every other case null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        
        // Set middle entity state.
        privateSetAbstractDTOValuesMiddle(beingAdded, F1DeploymentItemMetadata_Id.NULL, dto, persistenceStrategy);
        
        // The DTO's id is read only after the middle-entity step has run with that DTO.
        Id proposedId = dto.getId();
        
        // Internal values are only set when the persistence strategy asks for it.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            //  Update the ID
            if ((proposedId == null) || (proposedId.isNull())) {
                // A null or NULL proposed id clears the entity's id instead of storing the NULL
                // key.
                id = null;
            } else {
                id = proposedId;
            }
            setPrivateId(id);
            // Set simple attributes.
            f1FormatData = dto.getF1FormatData();
            f1Checksum = dto.getF1Checksum();
            // The DTO's version goes through touchVersion rather than being assigned directly.
            touchVersion(dto.getVersion());
        }
        
        return oldDTO;
    }

}
