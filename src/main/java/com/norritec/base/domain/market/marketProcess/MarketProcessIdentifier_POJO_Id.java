package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * POJO class for POJO_MarketProcessIdentifier_Id
 * 
 */
public class MarketProcessIdentifier_POJO_Id extends HibernatePOJOCompositeId {

    /** Lookups held by reference. */
    private HibernatePOJOLookup _marketProcessIdentifierType;

    /** References to related entities. */
    private MarketProcess_POJO_Id _marketProcessId;
    private MarketProcess_POJO _marketProcess;
    /**
     * Getter for marketProcess.
     * @return _marketProcess
     */
    public MarketProcess_POJO getMarketProcess() {
        // There is no lazy load; this stays null unless setMarketProcess was called, even when
        // _marketProcessId is set.
        return _marketProcess;
    }
    
    /**
     * Setter for marketProcess.
     * @param aValue The new value for marketProcess.
     */
    protected void setMarketProcess(MarketProcess_POJO aValue) {
        // Setting the entity also derives the id from it; a null entity clears both values.
        _marketProcess = aValue;
        if (aValue == null) {
            _marketProcessId = null;
        }
        else {
            _marketProcessId = aValue.getId();
        }
    }

    /**
     * Set the marketProcessId property of this POJO_MarketProcessIdentifier_Id.
     * @param anId the entity id of the marketProcess
     */
    protected void setMarketProcessId(MarketProcess_POJO_Id anId) {
        // Only the id changes. _marketProcess keeps its previous value, so the two can refer to
        // different processes.
        this._marketProcessId = anId;
    }
   
    /**
     * Get the marketProcessId property of this MarketProcessIdentifier_Id.
     * @return anId the entity id of the marketProcess
     */
    public MarketProcess_POJO_Id getMarketProcessId() {
        return this._marketProcessId;
    }
        /**
     * Return the MarketProcessIdentifierTypeLookup.
     * @return The MarketProcessIdentifierTypeLookup.
     */  
    public HibernatePOJOLookup getMarketProcessIdentifierType() {
        return _marketProcessIdentifierType;
    }
    
    /**
     * Setter for marketProcessIdentifierType.
     * @param lookup The new value for marketProcessIdentifierType.
     */
    protected void setMarketProcessIdentifierType(HibernatePOJOLookup lookup) {
        // Stored as given; unlike MarketProcessIdentifier_Id, there is no conversion through
        // LookupHelper.
        _marketProcessIdentifierType = lookup;
    }
    
    
    /**
     * Returns the name of the entity this Id represents.
     * @see com.norritec.base.api.datatypes.Id#getEntityName()
     * @return String Name of the entity this Id represents.
     */
    public String getEntityName() {
        return "marketProcessIdentifier";
    }

    /**
     * Returns entity names for properties of type ManyToOne.
     * @return String[] Entity names for properties of type ManyToOne
     */
    public String[] getManyToOneProperties() {
        return new String[] {"marketProcessId"};
    }

    /**
     * Returns entity names for properties of type SimpleProperty.
     * @return String[] Entity names for properties of type SimpleProperty
     */
    public String[] getSimpleProperties() {
        return new String[] {"marketProcessIdentifierType"};
    }
    
}
