/*
 * Implements the external-reference list on AbstractEntityList, which holds the owner and the
 * backing set. Adding from a DTO builds the child's composite id from the owner's id, the
 * reference type and the sequence, writes that id into the DTO, creates the entity from it and
 * puts it in the list. Removal by id first resolves the id to its entity and then goes through
 * safeRemove.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class InboundMarketMessageExternalReferences_Gen extends
AbstractEntityList<InboundMarketMessageExtReference> implements
InboundMarketMessageExternalReferences {

public InboundMarketMessageExternalReferences_Gen(BusinessEntity owner,
		Set<InboundMarketMessageExtReference> theSet) {
	super(owner, theSet);
}

@Override
public InboundMarketMessage getOwner() {
	return (InboundMarketMessage) getAbstractOwner();
}

@Override
public InboundMarketMessageExtReference add(
		InboundMarketMessageExtReference_DTO childDTO, MarketReferenceTypeLookup marketReferenceType,
		BigInteger sequence) {
	InboundMarketMessageExtReference_Id childId = new InboundMarketMessageExtReference_Id(
			getOwner().getId(), marketReferenceType, sequence);
	// The id goes into the DTO before newEntity, so the created entity is built from a DTO that
	// already carries it.
	childDTO.setId(childId);
	InboundMarketMessageExtReference child = childDTO.newEntity();
	this.add(child);
	return child;
}

@Override
public InboundMarketMessageExtReference add(DataTransferObject dto) {
	InboundMarketMessageExtReference_DTO childDTO = (InboundMarketMessageExtReference_DTO) dto;
	InboundMarketMessageExtReference_Id passedChildId = (InboundMarketMessageExtReference_Id) childDTO.getId();
	// Type and sequence are taken from the DTO's own id, and the message part always comes from
	// the owner. Example: a DTO id of (message M, type T, sequence 3) becomes (owner's id, T, 3).
	// With no DTO id, both type and sequence are null.
	return add(childDTO,
			passedChildId == null ? null : passedChildId.getMarketReferenceType(),
			passedChildId == null ? null : passedChildId.getSequence());
}

@Override
public boolean add(InboundMarketMessageExtReference child) {
	return safeAdd(child);
}

@Override
public boolean remove(InboundMarketMessageExtReference child) {
	return safeRemove(child);
}

@Override
public boolean remove(InboundMarketMessageExtReference_Id childId) {
	return this.remove(childId.getEntity());
}

@Override
public boolean remove(EntityId anId) {
	return this.remove((InboundMarketMessageExtReference) anId.getEntity());
}

public InboundMarketMessageExtReference_DTO newChildDTO() {
	// Uses the current session from SessionHolder, not anything held by the owner.
	return (InboundMarketMessageExtReference_DTO) SessionHolder.getSession()
					.createDTO(InboundMarketMessageExtReference.class);
}
}
