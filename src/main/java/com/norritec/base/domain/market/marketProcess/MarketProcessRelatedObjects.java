package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;

import java.math.BigInteger;

/**
 * @see com.norritec.base.api.SimpleEntityList
 *
 */
public interface MarketProcessRelatedObjects extends 
    SimpleEntityList<MarketProcessRelatedObject>
    {
    /**
     * The owning market process, whose id becomes the first part of each child's id.
     */
    public MarketProcess getOwner();

    public MarketProcessRelatedObject_DTO newChildDTO();
    
    /**
     * Adds a child built from the DTO, with an id made of the owner's id and the given key values.
     */
    public MarketProcessRelatedObject add(MarketProcessRelatedObject_DTO childDTO, MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence);
    
    public boolean add(MarketProcessRelatedObject child);
    
    public boolean remove(MarketProcessRelatedObject child);

   /**
    * Removes the child that the given id resolves to.
    */
   public boolean remove(MarketProcessRelatedObject_Id remId);
    
}
