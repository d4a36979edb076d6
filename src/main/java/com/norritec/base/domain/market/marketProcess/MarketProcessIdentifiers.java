package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;

/**
 * Interface for MarketProcessIdentifiers
 * 
 */
public interface MarketProcessIdentifiers extends SimpleEntityList<MarketProcessIdentifier> {
    
    /**
     * Return the owner of this collection
     * 
     * @return MarketProcess
     */
    public MarketProcess getOwner();

    
    /** 
     * Creates a new DTO for use as a child of the MarketProcessIdentifiers.
     * @return An empty MarketProcessIdentifier instance.
     */
    public MarketProcessIdentifier_DTO newChildDTO();
  
    
    /**
     * Adds a child entity to this collection using its DTO and primary key fields
     * 
     * @param childDTO The MarketProcessIdentifier's DTO, used to create the child.
     * @param marketProcessIdentifierType Key property for entity MarketProcessIdentifier
     * @return The new MarketProcessIdentifier
     */
    public MarketProcessIdentifier add(
            MarketProcessIdentifier_DTO childDTO,
            MarketProcessIdentifierTypeLookup marketProcessIdentifierType
        );

    
    /**
     * Adds a child entity to this collection using an entity object
     * 
     * @param child The child entity to add. It is already an instantiated object of this class.
     * @return true if the addition succeeded, false if not
     */
    public boolean add(MarketProcessIdentifier child);
    
    /**
     * Removes a child entity from this collection using an entity object
     * 
     * @param child The child entity to remove. It is already an instantiated object of this class.
     * @return true if the removal succeeded, false if not
     */
    public boolean remove(MarketProcessIdentifier child);
    
    /**
     * Removes a child entity from this collection using its key
     * 
     * @param key The ID of the entity to remove. It is not a whole object.
     * @return true if the removal succeeded, false if the object was not in the collection
     */
    public boolean remove(MarketProcessIdentifier_Id key);
    
}
