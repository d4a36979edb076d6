package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * Implementation of MarketProcessIdentifiers
 * 
 */
public class MarketProcessIdentifiers_Gen extends 
		AbstractEntityList<MarketProcessIdentifier> implements MarketProcessIdentifiers {
					
	public MarketProcessIdentifiers_Gen(
			BusinessEntity owner, Set<MarketProcessIdentifier> theSet) {
		super(owner, theSet);
	}

	/**
	 * Return the owner of this collection
	 * 
	 * @return MarketProcess
	 */
	public MarketProcess getOwner() {
		return (MarketProcess)getAbstractOwner();
	}
    
	
	/** 
     * Creates a new DTO for use as a child of the MarketProcessIdentifiers.
     * @return An empty MarketProcessIdentifier instance.
     */
    public MarketProcessIdentifier_DTO newChildDTO()
    {
        // Needs a current session from SessionHolder; the cast assumes the session builds a
        // MarketProcessIdentifier_DTO.
        return (MarketProcessIdentifier_DTO) SessionHolder.getSession().createDTO(MarketProcessIdentifier.class);
    }
   
	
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
	    ) {
	    // The key is always built from this list's owner, replacing any id already on the DTO, so
	    // the child is tied to this market process.
	    MarketProcessIdentifier_Id childId = new MarketProcessIdentifier_Id(
	            getOwner().getId(),
                marketProcessIdentifierType
	        );
	    childDTO.setId(childId);
        MarketProcessIdentifier child = childDTO.newEntity();
        add(child);
        return child;
	}
     
	
	/**
	 * Adds a child entity to this collection using a DTO.
	 * 
	 * @param dto The dto for the MarketProcessIdentifier
	 * @return The new MarketProcessIdentifier
	 */
	public MarketProcessIdentifier add(DataTransferObject dto) {
        MarketProcessIdentifier_DTO childDTO = (MarketProcessIdentifier_DTO)dto;
        MarketProcessIdentifier_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null type to the key constructor; only the type is reused
		// from an id that is present.
		return add(childDTO, passedChildId == null ? null : passedChildId.getMarketProcessIdentifierType());
	}
	
	
	/**
	 * Adds a child entity to this collection using an entity object
	 * 
	 * @param child The child entity to add. It is already an instantiated object of this class.
	 * @return true if the addition succeeded, false if not
	 */
	public boolean add(MarketProcessIdentifier child) {
		// Membership goes through safeAdd, which the owning-list notification relies on.
		return safeAdd(child);
	}
	
	
	/**
	 * Removes a child entity from this collection using an entity object
	 * 
	 * @param child The child entity to remove. It is already an instantiated object of this class.
	 * @return true if the removal succeeded, false if not
	 */
	public boolean remove(MarketProcessIdentifier child) {
		return safeRemove(child);
	}
	
	
	/**
	 * Removes a child entity from this collection using its key
	 * 
	 * @param key The ID of the entity to remove. It is not a whole object.
	 * @return true if the removal succeeded, false if the object was not in the collection
	 */
	public boolean remove(MarketProcessIdentifier_Id key) {
		// The key is resolved to its entity first, so removal always goes through the entity-based
		// path.
		return remove(key.getEntity());
	}
	
	/**
	 * Overriding method
	 * 
	 * @param anId id of the entity to remove. It is not a whole object.
	 * @return true if the removal succeeded, false if the object was not in the collection
	 */
	public boolean remove(EntityId anId) {
		// The id must resolve to a MarketProcessIdentifier; an id for any other entity fails the
		// cast.
		return remove((MarketProcessIdentifier)anId.getEntity());
	}

	
}
