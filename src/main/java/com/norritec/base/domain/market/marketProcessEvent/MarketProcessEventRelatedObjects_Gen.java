package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class MarketProcessEventRelatedObjects_Gen extends
		AbstractEntityList<MarketProcessEventRelatedObject> implements
		MarketProcessEventRelatedObjects {

	/**
	 * Constructor which takes its owner and the set which it wraps.
	 */
	public MarketProcessEventRelatedObjects_Gen(BusinessEntity owner,
			Set<MarketProcessEventRelatedObject> theSet) {
		super(owner, theSet);
	}

	/**
         * Returns the parent business entity.
         */
	public MarketProcessEvent getOwner() {
		return (MarketProcessEvent) getAbstractOwner();
	}

	/**
	 *  Adds a marketProcessEventRelatedObject to this list. 
	 *  @return child The new marketProcessEventRelatedObject which was added to the list. 
	 */
	public MarketProcessEventRelatedObject add(
			MarketProcessEventRelatedObject_DTO childDTO, MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence) {
		// The child Id is always built from this list's owner plus the given type and sequence,
		// and it replaces any Id already on the DTO. For example, owner E, type T and sequence 3
		// give the Id (E, T, 3).
		MarketProcessEventRelatedObject_Id childId = new MarketProcessEventRelatedObject_Id(
				this.getOwner().getId(), marketRelatedObjectType, sequence);
                childDTO.setId(childId); 

		// The entity is created only after the Id is on the DTO, so it carries the full composite
		// key before safeAdd.
		MarketProcessEventRelatedObject child = (MarketProcessEventRelatedObject) childDTO
				.newEntity();
		this.add(child);

		return child;
	}

	/**
	 * Adds a marketProcessEventRelatedObject to this list. 
	 */
	public MarketProcessEventRelatedObject add(DataTransferObject dto) {
		MarketProcessEventRelatedObject_DTO childDTO = (MarketProcessEventRelatedObject_DTO) dto;
                MarketProcessEventRelatedObject_Id passedChildId = childDTO.getId();
		// Type and sequence come from the DTO's own Id. With no Id both are passed as null, and
		// the owner part is always replaced by this list's owner.
		return add(childDTO,
			passedChildId == null ? null : passedChildId.getMarketRelatedObjectType(),
			passedChildId == null ? null : passedChildId.getSequence());
	}

	/**
	 * Adds a marketProcessEventRelatedObject to this list. 
	 */
	public boolean add(MarketProcessEventRelatedObject child) {
		return super.safeAdd(child);
	}

	/**
	 * Removes a marketProcessEventRelatedObject from this list. 
	 */
	public boolean remove(MarketProcessEventRelatedObject child) {
		return super.safeRemove(child);
	}

	/**
	 * Removes a marketProcessEventRelatedObject from this list.
	 * 
	 * @param entityId
	 *            The Id of the marketProcessEventRelatedObject to remove.
	 */
	public boolean remove(MarketProcessEventRelatedObject_Id entityId) {
	    // The Id is resolved to its entity and that entity is removed, so this only works for Ids
	    // of related-object entities.
	    return remove((MarketProcessEventRelatedObject) entityId.getEntity());
	}

	/**
	 * Removes the marketProcessEventRelatedObject identified by the given Id
	 * from this list.
	 */
	public boolean remove(EntityId anId) {
		return remove((MarketProcessEventRelatedObject) anId.getEntity());
	}

	/**
	 * Returns a DTO for creating a new marketProcessEventRelatedObject object.
	 */
	public MarketProcessEventRelatedObject_DTO newChildDTO() {
		return (MarketProcessEventRelatedObject_DTO) SessionHolder.getSession().createDTO(
				MarketProcessEventRelatedObject.class);
	}
}
