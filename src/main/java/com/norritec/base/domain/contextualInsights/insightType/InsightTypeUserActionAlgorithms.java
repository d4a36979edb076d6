package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.InsightActionSystemEventLookup;

import java.math.BigInteger;

/**
 * Child list under one InsightTypeUserAction. The parent part of every child key comes from
 * getOwner.
 */
public interface InsightTypeUserActionAlgorithms extends SimpleEntityList<InsightTypeUserActionAlgorithm> {

    public InsightTypeUserAction getOwner();
    
	/**
	 * Returns a DTO created through the session. Pass it to add together with the event and
	 * sequence key parts.
	 */
	public InsightTypeUserActionAlgorithm_DTO newChildDTO();

	/**
	 * Add an instance.
	 * @param childDTO The child to add.
	 * @param insightActionSystemEvent - piece of Primary key to create the child with as passed to the method.
    * @param sequence - piece of Primary key to create the child with as passed to the method.
	 * @return the child added.
	 */
	public InsightTypeUserActionAlgorithm add(InsightTypeUserActionAlgorithm_DTO childDTO, InsightActionSystemEventLookup insightActionSystemEvent, BigInteger sequence);

	/**
	 * Add an instance.
	 * @param child The child to add.
	 * @return true, if the add was successful; false, otherwise.
	 */
	public boolean add(InsightTypeUserActionAlgorithm child);

	/**
	 * Remove an instance.
	 * @param child The child to remove.
	 * @return true, if the remove was successful; false, otherwise.
	 */
	public boolean remove(InsightTypeUserActionAlgorithm child);
    
  /**
	 * Remove an instance.
	 * @param childId The child id to remove.
	 * @return true, if the remove was successful; false, otherwise.
	 **/
  
	public boolean remove(InsightTypeUserActionAlgorithm_Id childId);
  
}
