package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class ProcessPanelNextPanels_Gen 
extends AbstractEntityList<NextPanel>
implements ProcessPanelNextPanels {
   
    public ProcessPanelNextPanels_Gen(BusinessEntity owner,  Set<NextPanel> theSet) {
        super(owner, theSet); 
    }

    /**
     * 
     * Get the container of this list
     * 
     */
    @Override
    public ProcessPanel getOwner() {
        return (ProcessPanel) getAbstractOwner();
    }

    /**
     * 
     * Create and add an Entity for a DTO
     * 
     */
    @Override
    public NextPanel add(NextPanel_DTO childDTO, String nextPanel) {
        // The child id is built from the owner's id plus the given name, replacing any id already
        // on the DTO.
        NextPanel_Id childId = new NextPanel_Id(getOwner().getId(), nextPanel);
		childDTO.setId(childId);
        NextPanel child = (NextPanel) childDTO.newEntity();
        add(child);
        return child;
    }

    /**
     * 
     * Create and add an Entity for a DTO
     * 
     */
    @Override
    public NextPanel add(DataTransferObject dto) {      
        NextPanel_DTO childDTO = (NextPanel_DTO) dto; 
 		NextPanel_Id passedChildId = (NextPanel_Id)childDTO.getId();
		// A DTO without an id passes a null name.
		return add((NextPanel_DTO)childDTO, passedChildId == null ? null : passedChildId.getNextPanel());
    }

    /**
     * 
     * Add an entity to the list
     * 
     */
    @Override
    public boolean add(NextPanel child) {
        return safeAdd(child);
    }

    /**
     * 
     * Remove an entity from the collection
     * 
     */
    @Override
    public boolean remove(NextPanel child) {
        return safeRemove(child);
    }

    /**
     * 
     * Remove an entity from the collection by id 
     * 
     */
    @Override
    public boolean remove( NextPanel_Id childId ) {
        // Looks the entity up from its id, then removes it like any other child.
        return remove(childId.getEntity());
    }

    /**
     * 
     * Remove an entity from the collection by id 
     * 
     */
    @Override
    public boolean remove( EntityId anId ) {
        return remove((NextPanel) anId.getEntity());
    }    
    
    
    /**
     * 
     * Create a new abstract DTO entity
     * 
     */
    @Override
    public NextPanel_DTO newChildDTO() {
        // The DTO is created by the current session.
        return (NextPanel_DTO) SessionHolder.getSession().createDTO(NextPanel.class);
    }
}
