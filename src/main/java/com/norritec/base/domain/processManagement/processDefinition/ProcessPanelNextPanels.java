package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.SimpleEntityList;

/**
 * List of the next panels of a process panel
 */
public  interface ProcessPanelNextPanels
	extends
		SimpleEntityList<NextPanel> {
 
    /**
     * 
     * Get the container of this list
     * 
     */
    public ProcessPanel getOwner();     
  
    /**
     * 
     * Create a new abstract DTO entity
     * 
     */
    public NextPanel_DTO newChildDTO(); 

    /**
     * 
     * Create and add an Entity for a DTO
     * 
     */
    public NextPanel add( NextPanel_DTO dto, String nextPanel );

    /**
     * 
     * Add an entity to the list
     * 
     */
    public boolean add( NextPanel child );

    /**
     * 
     * Remove an entity from the collection
     * 
     */
    public boolean remove( NextPanel child );

    /**
     * 
     * Remove an entity from the collection by id 
     * 
     */
    public boolean remove( NextPanel_Id childId );
    
}
