/*
 * Implements the link persistently: key and version live in framework state and are turned into a
 * DTO on request. Parent entities are reached through the composite id, and the deployment type's
 * message-category list is reported as the owner. setAbstractDTOValues applies an incoming DTO and
 * returns a snapshot of the earlier state for change handling.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class F1DeployTypeMessageCategory_Per extends F1DeployTypeMessageCategory_Impl implements F1DeployTypeMessageCategory,
		FrameworkBusinessEntity<F1DeployTypeMessageCategory> {
		
    public F1DeployTypeMessageCategory_Per(){
        // Records freshness information at construction; getDTO and setAbstractDTOValues later
        // check it through verifyFreshState before reading state.
        storePersistentFreshnessInfo(this);
    }
    
    public F1DeployTypeMessageCategory_Id getId() {
        return (F1DeployTypeMessageCategory_Id) getPrivateId();
    }    
    
    public void setId(F1DeployTypeMessageCategory_Id newId) {
        setPrivateId(newId);
    }
     
    public void setDTO(DataTransferObject<F1DeployTypeMessageCategory> aDto) {
        setDTOEtc(aDto);
    }
    
    public F1DeployTypeMessageCategory_DTO getDTO() {
        verifyFreshState();
        // The DTO carries only id and version because the entity holds no other values.
        F1DeployTypeMessageCategory_DTO dto = new F1DeployTypeMessageCategory_DTO(); 
        dto.setId(getId());
        dto.setVersion(getVersion());
        return dto;
    }
    
    public String entityName() {
    	return "f1DeployTypeMessageCategory";
    }
    
    public F1DeploymentType fetchIdF1DeploymentType() {
    	return getId().getF1DeploymentType();
    }
    
    public MessageCategory fetchIdMessageCategory() {
    	return getId().getMessageCategory();
    }
    
    /**
     * Yields at most one list: the deployment type's message categories, or an empty list when the
     * id resolves to no deployment type.
     */
    public final List<SimpleEntityList<F1DeployTypeMessageCategory>> getOwningLists() {
       List<SimpleEntityList<F1DeployTypeMessageCategory>> owners = new ArrayList<SimpleEntityList<F1DeployTypeMessageCategory>>();    	
       F1DeploymentType _Owner;

       _Owner = getId().getF1DeploymentType();
       if (_Owner != null) {
    	owners.add(_Owner.getMessageCategories());
       }

       return owners;
    }
	    
    // The old DTO is captured only for an existing entity while change handling is enabled.
    public DataTransferObject<F1DeployTypeMessageCategory> setAbstractDTOValues(DataTransferObject<F1DeployTypeMessageCategory> aNewDTO) {
    	F1DeployTypeMessageCategory_DTO dto = (F1DeployTypeMessageCategory_DTO) aNewDTO;
        Id id = getPrivateId();
        // A missing id and an id whose isNull is true both count as a new entity.
        boolean beingAdded = (id == null) || id.isNull();
        verifyFreshState();
        F1DeployTypeMessageCategory_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            // Taken before the new values are applied below, so it reflects the state from before
            // this call; new entities get null back.
            oldDTO = getDTO();
        }
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        
        privateSetAbstractDTOValuesMiddle(beingAdded,F1DeployTypeMessageCategory_Id.NULL,dto,persistenceStrategy);
                
       	Id proposedId = dto.getId();
       	if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
       		// An id that is null or reports isNull is stored as null, so the entity never keeps a
       		// placeholder key.
       		Id trueId = ( proposedId == null || proposedId.isNull() ) ? null : proposedId;
       		setPrivateId(trueId);
       		// The version follows the DTO only under the same strategy check; otherwise this
       		// method touches neither id nor version here.
       		touchVersion(dto.getVersion());
       	}
       	
       	return oldDTO;
    }
}
