package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * This entity represents a detail of the OutboundMarketMessage entity.
 * <p>This is a composite key entity, identified by an <code>OutboundMarketMessageIdentifier_Id</code>.
 */
@SuppressWarnings({"serial", "unused"})
public abstract class OutboundMarketMessageIdentifier_Gen extends AbstractBusinessEntity<OutboundMarketMessageIdentifier> 
{
    /**
     * Returns the possibly null value of this object cast to OutboundMarketMessageIdentifier.
     */
    protected OutboundMarketMessageIdentifier thisEntity() {
        // Plain cast of this. It throws ClassCastException if the runtime class does not implement
        // OutboundMarketMessageIdentifier.
        return (OutboundMarketMessageIdentifier)this;
    }


    /**
     *  Method to get the id property.
     * @return The value of the property.
     */                       
    public OutboundMarketMessageIdentifier_Id getId() {
        // Every accessor in this class throws UnsupportedOperationException. A concrete subclass
        // must override each one that gets called.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     *  Method to get the marketProcessIdentifierValue property.
     * @return The value of the property.
     */                       
    public String getMarketProcessIdentifierValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     *  Method to set the DTO property for the entity.
     * @param lowestDto The DTO used to set the entity properties.
     */
    public void setDTO(OutboundMarketMessageIdentifier_DTO lowestDto) {
        // This typed overload is separate from setDTO(DataTransferObject). Overriding one does not
        // replace the other.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     *  Method to get the DTO property for the entity.
     * @return The DTO for the entity.
     */    
    public OutboundMarketMessageIdentifier_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     *  Method to set the DTO property for the entity.
     * @param lowestDto The DTO whose bean properties are used to set the local
     * values.
     */
    public void setDTO(DataTransferObject<OutboundMarketMessageIdentifier> lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Return list this entity is owned by.
     * @return the list this entity is owned by.
     */
    public List<SimpleEntityList<OutboundMarketMessageIdentifier>> getOwningLists() {
        // Must be overridden, or any lookup of owning lists fails at runtime.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
