/*
 * Holds the persisted state of one external reference on an inbound market message: a composite
 * id, one string value and a version. The constructor registers freshness info, and the getters of
 * stored data call verifyFreshState before reading. getDTO copies id, value and version into a new
 * DTO. setAbstractDTOValues goes the other way, first taking a snapshot of the current state so it
 * can return the old values. The id also supplies the owning message, the reference type and the
 * sequence, and through the message it supplies the list that owns this entity.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class InboundMarketMessageExtReference_Per extends
		InboundMarketMessageExtReference_Impl implements
		InboundMarketMessageExtReference, FrameworkBusinessEntity<InboundMarketMessageExtReference> {

	// private variables
	private String externalReferenceValue;

	public InboundMarketMessageExtReference_Per() {
		// Runs at construction, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public InboundMarketMessageExtReference_Id getId() {
		return (InboundMarketMessageExtReference_Id) this.getPrivateId();
	}

	public void setId(InboundMarketMessageExtReference_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getExternalReferenceValue() {
		this.verifyFreshState();
		return externalReferenceValue;
	}

	public void setExternalReferenceValue(String value) {
		// Unlike the getter, this does no freshness check, and the value is stored as given, null
		// included.
		externalReferenceValue = value;
	}

	@Override
	public void setDTO(DataTransferObject<InboundMarketMessageExtReference> dto) {
		this.setDTOEtc(dto);
	}

	@Override
	public InboundMarketMessageExtReference_DTO getDTO() {
		this.verifyFreshState();
		InboundMarketMessageExtReference_DTO dto = new InboundMarketMessageExtReference_DTO();
		dto.setId(this.getId());
		dto.setExternalReferenceValue(externalReferenceValue);
		dto.setVersion(this.getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "inboundMarketMessageExtReference";
	}

	@Override
	public InboundMarketMessage fetchIdMarketMessage() {
		return this.getId().getMarketMessage();
	}

	@Override
	public MarketReferenceTypeLookup fetchIdMarketReferenceType() {
		return this.getId().getMarketReferenceType();
	}

	@Override
	public BigInteger fetchIdSequence() {
		return this.getId().getSequence();
	}

	@Override
	public final List<SimpleEntityList<InboundMarketMessageExtReference>> getOwningLists() {
		List<SimpleEntityList<InboundMarketMessageExtReference>> owners = new ArrayList<SimpleEntityList<InboundMarketMessageExtReference>>();
		// The owner comes from the id, so a null id throws NullPointerException here. A null
		// message gives an empty list rather than null.
		InboundMarketMessage myInboundMarketMessage = this.getId()
				.getMarketMessage();
		if (myInboundMarketMessage != null) {
			owners.add(myInboundMarketMessage.getExternalReferences());
		}
		return owners;
	}

	@Override
	public DataTransferObject<InboundMarketMessageExtReference> setAbstractDTOValues(DataTransferObject<InboundMarketMessageExtReference> newDto) {

		InboundMarketMessageExtReference_DTO dto = (InboundMarketMessageExtReference_DTO) newDto;
		Id id = getPrivateId();
		// An id that is null or reports isNull marks an entity being added. There is no prior
		// state to snapshot for it, so the returned DTO stays null.
		boolean beingAdded = (id == null) || id.isNull();
		this.verifyFreshState();
		InboundMarketMessageExtReference_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// The old DTO is taken before any field below changes, so it reflects the state before
		// this update. When change handling is disabled it is skipped and null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		this.privateSetAbstractDTOValuesMiddle(beingAdded,
				InboundMarketMessageExtReference_Id.NULL, dto, persistenceStrategy);

		Id proposedId = (Id) dto.getId();
		// Fields are copied only when the persistence strategy asks for it; otherwise the call
		// only yields the old DTO.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or isNull id in the DTO is stored as null, so the next call again treats the
			// entity as being added.
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			this.setPrivateId(id);
			this.externalReferenceValue = dto.getExternalReferenceValue();
			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
