package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent state of a MarketProcessIdentifier entity; the concrete class placed in the cache
 * is {@link MarketProcessIdentifier_Impl}.
 * <p>
 *
 */
public class MarketProcessIdentifier_Per extends MarketProcessIdentifier_Impl implements MarketProcessIdentifier, FrameworkBusinessEntity<MarketProcessIdentifier> {

    /** Non-insert-enabled simple instance (variable) Properties. */
    private String marketProcessIdentifierValue;

    /**
     * Constructor for MarketProcessIdentifier
     */
    public MarketProcessIdentifier_Per() {
        storePersistentFreshnessInfo(this);
    }


    /**
     * Getter for the Id delegate
     * 
     * @return Id
     */
    public MarketProcessIdentifier_Id getId() {
        return (MarketProcessIdentifier_Id) getPrivateId();
    }

    /**
     * Setter for the Id delegate
     * 
     * @param newId new value for the id
     */
    public void setId(MarketProcessIdentifier_Id newId) {
        setPrivateId(newId);
    }

    /**
     * Getter for marketProcessIdentifierValue.
     * @return The marketProcessIdentifierValue.
     */  
    public String getMarketProcessIdentifierValue() {
        // Reads go through verifyFreshState first; the setter below skips that step and writes the
        // field directly.
        verifyFreshState();
        return marketProcessIdentifierValue;
    }
    
    /**
     * Setter for marketProcessIdentifierValue.
     * @param value The new marketProcessIdentifierValue.
     */
    public void setMarketProcessIdentifierValue(String value) {
        marketProcessIdentifierValue = value;
    }

    /** Abstract method of BusinessObject
     * @see com.norritec.base.support.api.BusinessObject#setDTO(DataTransferObject)
     * @param dto the DTO from which to set the state of this entity
     */
    public void setDTO(DataTransferObject<MarketProcessIdentifier> dto) {
        setDTOEtc(dto);
    }

    /**
     * Returns a DTO populated with this entity's current data.
     * @return The DataTransferObject populated with this object's data.
     */
    public MarketProcessIdentifier_DTO getDTO() {
        verifyFreshState();  // Get the latest state for this object from the DB/Cache.
        MarketProcessIdentifier_DTO dto = new MarketProcessIdentifier_DTO();
        dto.setId(getId());
        dto.setMarketProcessIdentifierValue(marketProcessIdentifierValue);
        dto.setVersion(getVersion());
        return dto;
    }

    
    
    /** @see com.norritec.base.api.BusinessEntity#entityName()
     * @return The name of the entity */
    public String entityName() {
        return "marketProcessIdentifier";
    }
    
    // accessors for composite id fields from required classes
    
    /** Return the MarketProcess entity
     * @return The MarketProcess entity. */
    public MarketProcess fetchIdMarketProcess() {
       // Resolves through the id, which may load the market process on first access.
       return getId().getMarketProcess();
    }

    /** Return the MarketProcessIdentifierTypeLookup.
     * @return The MarketProcessIdentifierTypeLookup. */
    public MarketProcessIdentifierTypeLookup fetchIdMarketProcessIdentifierType() {
        return getId().getMarketProcessIdentifierType();
    }

    /**
     * Returns the list(s) of which this entity is a member.
     * This entity is an owned (dependent entity); therefore,
     * its container entity must be notified of changes to 
     * its dependent objects.
     * @return List of lists containing this element.
     */
    public final List<SimpleEntityList<MarketProcessIdentifier>> getOwningLists() {
        List<SimpleEntityList<MarketProcessIdentifier>> owners =
                new ArrayList<SimpleEntityList<MarketProcessIdentifier>>();
        // The only owning list is the parent market process's identifiers list; if no parent
        // resolves, the list is empty.
        MarketProcess myMarketProcess = this.getId().getMarketProcess();
        if (myMarketProcess != null) {
            owners.add(myMarketProcess.getIdentifiers());
        }
        return owners;
    }

    
    /**
     * @see com.norritec.base.api.BusinessEntity#setAbstractDTOValues(com.norritec.base.api.DataTransferObject)
     * @param newDto The DTO whose values are applied to this entity.
     * @return The state of this entity before the change, or null if it is being added or change handling is disabled.
     */
    public DataTransferObject<MarketProcessIdentifier> setAbstractDTOValues(DataTransferObject<MarketProcessIdentifier> newDto) {
        MarketProcessIdentifier_DTO dto = (MarketProcessIdentifier_DTO) newDto;
        Id id = getPrivateId();
		// The entity counts as new when it has no id or its id is the null id.
		boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        MarketProcessIdentifier_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The old state is captured only for an existing entity with change handling on; otherwise
        // the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();  // Get the current state.
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessIdentifier_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        // DTO values are copied into internal fields only when the persistence strategy asks for
        // it.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, so the next call still treats the
			// entity as being added.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
            setPrivateId(id);

            marketProcessIdentifierValue = dto.getMarketProcessIdentifierValue();

            // The version is taken from the DTO so that optimistic locking compares against the
            // caller's copy.
            touchVersion(dto.getVersion());
        }

        return oldDTO;
    }
    

}
