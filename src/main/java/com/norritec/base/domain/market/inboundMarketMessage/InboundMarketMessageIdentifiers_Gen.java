/*
 * Concrete identifier collection bound to an owning entity and a backing set through the base list
 * class. Adding from a DTO builds the composite id from the owner's id and the process identifier
 * type, writes it onto the DTO, creates the entity from that DTO and inserts it through safeAdd.
 * Removal by id first resolves the entity, then delegates to safeRemove.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

// Generated list implementation for InboundMarketMessageIdentifier children

public class InboundMarketMessageIdentifiers_Gen extends
		AbstractEntityList<InboundMarketMessageIdentifier> implements
		InboundMarketMessageIdentifiers {

	public InboundMarketMessageIdentifiers_Gen(BusinessEntity owner,
			Set<InboundMarketMessageIdentifier> theSet) {
		super(owner, theSet);
	}

	public InboundMarketMessage getOwner() {
		return (InboundMarketMessage) getAbstractOwner();
	}

	public InboundMarketMessageIdentifier add(
			InboundMarketMessageIdentifier_DTO childDTO,
			MarketProcessIdentifierTypeLookup marketProcessIdentifierType) {

		// Create the ID for the child
		InboundMarketMessageIdentifier_Id childId = new InboundMarketMessageIdentifier_Id(
				getOwner().getId(), marketProcessIdentifierType);
		// The DTO is changed in place; any id it carried is replaced by one built from this list's
		// owner.
		childDTO.setId(childId);

		// Now create the child corresponding to that id
		InboundMarketMessageIdentifier child = childDTO.newEntity();

		// Now add the child into this list
		add(child);

		return child;
	}

	public InboundMarketMessageIdentifier add(DataTransferObject dto) {

		InboundMarketMessageIdentifier_DTO childDTO = (InboundMarketMessageIdentifier_DTO) dto;
		InboundMarketMessageIdentifier_Id passedChildId = childDTO.getId();

		// Reuses the process identifier type from the DTO's current id; with no id, null is passed
		// as the type.
		return add(
				childDTO,
				(passedChildId == null) ? null : passedChildId
						.getMarketProcessIdentifierType());

	}

	public boolean add(
			InboundMarketMessageIdentifier InboundMarketMessageIdentifier) {
		return safeAdd(InboundMarketMessageIdentifier);
	}

	public boolean remove(
			InboundMarketMessageIdentifier InboundMarketMessageIdentifier) {
		return safeRemove(InboundMarketMessageIdentifier);
	}

	public boolean remove(
			InboundMarketMessageIdentifier_Id InboundMarketMessageIdentifier_Id) {
		return this.remove(InboundMarketMessageIdentifier_Id.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		// The entity resolved from a generic EntityId is cast; an entity of another type fails
		// with ClassCastException.
		return remove((InboundMarketMessageIdentifier) (anId.getEntity()));
	}

	public InboundMarketMessageIdentifier_DTO newChildDTO() {

		// The current session, not the owner, creates the DTO.
		return (InboundMarketMessageIdentifier_DTO) SessionHolder.getSession()
				.createDTO(InboundMarketMessageIdentifier.class);
	}
}
