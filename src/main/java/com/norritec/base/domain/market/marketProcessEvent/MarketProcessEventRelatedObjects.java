package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;

import java.math.BigInteger;

/**
 * This interface represents a list (one-to-many) of <code>marketProcessEventRelatedObject</code> business entity children.
 * 
 */
public interface MarketProcessEventRelatedObjects extends
		SimpleEntityList<MarketProcessEventRelatedObject> {

	/**
	 * Returns the parent business entity.
	 */
	public MarketProcessEvent getOwner();

	/**
	 * Returns a DTO for creating a new marketProcessEventRelatedObject object.
	 */
	public MarketProcessEventRelatedObject_DTO newChildDTO();

	/**
	 * Adds a marketProcessEventRelatedObject to this list. 
	 * @return child The new marketProcessEventRelatedObject which was added to the list. 
	 */
	public MarketProcessEventRelatedObject add(
			MarketProcessEventRelatedObject_DTO childDTO, MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence);

        /**
         * Adds a marketProcessEventRelatedObject to this list. 
         */
	public boolean add(MarketProcessEventRelatedObject child);

        /**
         * Removes a marketProcessEventRelatedObject from this list. 
         */
	public boolean remove(MarketProcessEventRelatedObject child);
	
	/**
	 * Removes a marketProcessEventRelatedObject from this list.
	 * 
	 * @param entityId
	 *            The Id of the marketProcessEventRelatedObject to remove.
	 */
	public boolean remove(MarketProcessEventRelatedObject_Id entityId);

}
