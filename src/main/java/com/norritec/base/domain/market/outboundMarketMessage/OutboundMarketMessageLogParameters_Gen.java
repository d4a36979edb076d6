/*
 * Implements the parameter list over a set supplied together with its owning log. Adding from a
 * DTO builds the child's key from the owner's key and the given sequence, stamps it on the DTO,
 * creates the entity from the DTO and adds it through safeAdd. Removal by key first loads the
 * entity from the key.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class OutboundMarketMessageLogParameters_Gen
	extends AbstractEntityList<OutboundMarketMessageLogParameter>
	implements OutboundMarketMessageLogParameters {


	public OutboundMarketMessageLogParameters_Gen(BusinessEntity owner,
			Set<OutboundMarketMessageLogParameter> theSet) {
		super(owner, theSet);
	}

	@Override
	public OutboundMarketMessageLog getOwner() {
		return (OutboundMarketMessageLog) getAbstractOwner();
	}

	@Override
	public OutboundMarketMessageLogParameter add(
			OutboundMarketMessageLogParameter_DTO childDTO,
			BigInteger messageParameterSequence) {
		// For example, owner key K and sequence 3 give key (K, 3). Any id already on the DTO is
		// overwritten.
		OutboundMarketMessageLogParameter_Id childId =
			new OutboundMarketMessageLogParameter_Id(getOwner().getId(),
				messageParameterSequence);
		childDTO.setId(childId);
		OutboundMarketMessageLogParameter child = childDTO.newEntity();
		// The boolean from add is not checked; the new child is returned either way.
		add(child);
		return child;
	}

	@Override
	public OutboundMarketMessageLogParameter add(DataTransferObject dto) {
		OutboundMarketMessageLogParameter_DTO childDTO =
			(OutboundMarketMessageLogParameter_DTO) dto;
		OutboundMarketMessageLogParameter_Id passedChildId = childDTO.getId();
		// Only the sequence of the passed id is kept, and its parent part is replaced by the
		// owner's key. A DTO with no id produces a null sequence.
		return add(childDTO,
			passedChildId == null ? null : passedChildId.getMessageParameterSequence());
	}

	@Override
	public boolean add(OutboundMarketMessageLogParameter child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(OutboundMarketMessageLogParameter child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(OutboundMarketMessageLogParameter_Id childId) {
		// Loads the entity from the key before removing it.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((OutboundMarketMessageLogParameter) anId.getEntity());
	}

	@Override
	public OutboundMarketMessageLogParameter_DTO newChildDTO() {
		// Creates the DTO through the current session from SessionHolder, so a session must be
		// available when this is called.
		return (OutboundMarketMessageLogParameter_DTO) SessionHolder.getSession().createDTO(
			OutboundMarketMessageLogParameter.class);
	}
}
