/*
 * List of a log's parameters, built on AbstractEntityList, which holds the owner and the backing
 * set. Adding from a DTO builds the child's key from the owner's id, creates the entity and places
 * it through safeAdd, and removing by key loads the entity first.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class InboundMarketMessageLogParameters_Gen extends
		AbstractEntityList<InboundMarketMessageLogParameter> implements
		InboundMarketMessageLogParameters {

	public InboundMarketMessageLogParameters_Gen(BusinessEntity owner, Set<InboundMarketMessageLogParameter> theSet) {
		super(owner, theSet);
	}

	public InboundMarketMessageLog getOwner() {
		return (InboundMarketMessageLog) getAbstractOwner();
	}

	/**
	 * Overwrites the id on the caller's DTO, and returns the child even when safeAdd reports
	 * false. For example, an owner with id L and sequence 4 gives the key (L, 4).
	 */
	public InboundMarketMessageLogParameter add(InboundMarketMessageLogParameter_DTO childDTO, BigInteger messageParameterSequence) {
		InboundMarketMessageLogParameter_Id childId = new InboundMarketMessageLogParameter_Id(getOwner().getId(),
		    messageParameterSequence);
		childDTO.setId(childId);
		InboundMarketMessageLogParameter child = childDTO.newEntity();
		add(child);
		return child;
	}

	public InboundMarketMessageLogParameter add(DataTransferObject dto) {
		InboundMarketMessageLogParameter_DTO childDTO = (InboundMarketMessageLogParameter_DTO) dto;
		InboundMarketMessageLogParameter_Id passedChildId = childDTO.getId();
		// Reuses the sequence from the DTO's own key but ignores that key's parent, and passes a
		// null sequence when the DTO has no key.
		return add(childDTO, (passedChildId == null ? null : passedChildId.getMessageParameterSequence()));
	}
	
	public boolean add(InboundMarketMessageLogParameter child) {
		return safeAdd(child);
	}

	public boolean remove(InboundMarketMessageLogParameter child) {
		return safeRemove(child);
	}

	public boolean remove(InboundMarketMessageLogParameter_Id childId) {
		// Loads the entity from its key, then removes it like any other child.
		return remove(childId.getEntity());
	}

  public boolean remove(EntityId anId) {
    return remove((InboundMarketMessageLogParameter) anId.getEntity());
  }

  public InboundMarketMessageLogParameter_DTO newChildDTO() {
		// The current session creates the DTO from the entity interface.
		return (InboundMarketMessageLogParameter_DTO) SessionHolder.getSession().createDTO(InboundMarketMessageLogParameter.class);
	}
}
