package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A data transfer object for the outboundMarketMessageIdentifier entity.
 */
public class OutboundMarketMessageIdentifier_DTO extends AbstractDataTransferObject<OutboundMarketMessageIdentifier> implements Versioned {
    /**
     * Starts at 0 until setVersion is called.
     */
    private long version; 
    /**
     * Starts as an empty string, so a fresh DTO never returns null for this value.
     */
    private String marketProcessIdentifierValue="";
    
    /**
     * no argument constructor
     */
    public OutboundMarketMessageIdentifier_DTO(){
        super();
    }


/**
 * @return The name of the entity for this data transfer object.
 */
@Override
public String entityName(){
    return "outboundMarketMessageIdentifier";
}

    /**
     *  Method to get the id property.
     * @return The value of the property.
     */          
    public OutboundMarketMessageIdentifier_Id getId() {
        // The stored id is cast. An id of another type fails with ClassCastException.
        return (OutboundMarketMessageIdentifier_Id) super.getAbstractId();
    }


    /**
     * Method to get the property version of this entity.
     */
    public long getVersion(){
        return version;
    }

    /**
     * Method to set the property version of this entity.
     */
    public void setVersion(long newVersion){
        version = newVersion;
    }

    public String getMarketProcessIdentifierValue() {
    	return marketProcessIdentifierValue;
    }
    
    public void setMarketProcessIdentifierValue(String value) {
    	marketProcessIdentifierValue = value;
    }


    /**
    * Returns the corresponding OutboundMarketMessageIdentifier instance.
    */
    public OutboundMarketMessageIdentifier newEntity() {
       // Builds the entity from the values held in this DTO.
       return abstractNewEntity();
    }


}
