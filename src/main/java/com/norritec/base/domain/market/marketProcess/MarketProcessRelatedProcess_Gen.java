/*
 * Base entity class for the market process relationship whose id, DTO and owning-list methods each
 * throw UnsupportedOperationException until a subclass overrides them. Only thisEntity has a
 * working body, casting this to the entity interface so subclasses can hand themselves on where
 * that type is required.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * @see com.norritec.base.api.BusinessEntity
 *
 */
public abstract class MarketProcessRelatedProcess_Gen extends AbstractBusinessEntity<MarketProcessRelatedProcess> {
    
    /**
     * The cast succeeds only when the runtime class implements MarketProcessRelatedProcess;
     * otherwise it throws ClassCastException.
     */
    protected MarketProcessRelatedProcess thisEntity(){
        return (MarketProcessRelatedProcess) this;
    }

    /** @see com.norritec.base.api.CompositeKeyedBusinessEntity */
    public MarketProcessRelatedProcess_Id getId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /** @see com.norritec.base.api.CompositeKeyedBusinessEntity */
    public void setDTO(MarketProcessRelatedProcess_DTO lowestDto){
        // The typed setDTO does not delegate to the generic overload, so each must be overridden
        // on its own.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public MarketProcessRelatedProcess_DTO getDTO(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    @Override
    public void setDTO(DataTransferObject<MarketProcessRelatedProcess> dto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }  
    public List<SimpleEntityList<MarketProcessRelatedProcess>> getOwningLists(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
