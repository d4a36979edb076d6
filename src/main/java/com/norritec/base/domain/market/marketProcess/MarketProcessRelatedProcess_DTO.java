package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * @see com.norritec.base.api.DataTransferObject
 *
 */

public class MarketProcessRelatedProcess_DTO extends AbstractDataTransferObject<MarketProcessRelatedProcess> implements Versioned {

    /**
     * Zero until setVersion is called.
     */
    private long version;

    /**
     * Return the name of the entity.
     */
    public String entityName() {
        return "marketProcessRelatedProcess";
    }
    
   /**
    * Gets the id property for the marketProcessRelatedProcess entity.
    */
    @Override
    public MarketProcessRelatedProcess_Id getId(){
        // The id is kept by the base class. The cast relies on it having been set as a
        // MarketProcessRelatedProcess_Id.
        return (MarketProcessRelatedProcess_Id)getAbstractId();
    }
    /**
     * Gets the version for the marketProcessRelatedProcess entity.
     * 
     */
    @Override
    public long getVersion() {
        return version;
    }
    
    /**
     * Internal use.
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Return a new instance of the entity which this DTO represents
     */
    public MarketProcessRelatedProcess newEntity() {
        // Creates a new entity from this DTO and casts it to the entity interface.
        return (MarketProcessRelatedProcess)abstractNewEntity();
    }
}
