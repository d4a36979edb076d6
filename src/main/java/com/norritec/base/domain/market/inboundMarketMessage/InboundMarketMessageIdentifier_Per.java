/*
 * Persistent entity for one identifier of an inbound market message: its composite id joins the
 * owning message with a market process identifier type, and it carries one string value. The value
 * getter and getDTO call verifyFreshState before reading fields. getDTO snapshots id, value and
 * version. setAbstractDTOValues applies an incoming DTO onto the entity and returns the prior
 * snapshot for change handling. getOwningLists ties the entity to its parent's identifier
 * collection.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

// Implementation class for InboundMarketMessageIdentifier

public class InboundMarketMessageIdentifier_Per extends
		InboundMarketMessageIdentifier_Impl implements
		InboundMarketMessageIdentifier,
		FrameworkBusinessEntity<InboundMarketMessageIdentifier> {

	public InboundMarketMessageIdentifier_Per() {
		super();
		// Registers freshness info for this instance at construction; the getters below check it
		// through verifyFreshState.
		this.storePersistentFreshnessInfo(this);
	}

	// ------------------------------------
	// - Overridden methods -
	// ------------------------------------
	@Override
	public InboundMarketMessageIdentifier_Id getId() {
		// The private id is held as the generic Id type; the cast relies on setId or
		// setAbstractDTOValues having stored an InboundMarketMessageIdentifier_Id, and yields null
		// when no id is set.
		return (InboundMarketMessageIdentifier_Id) getPrivateId();
	}

	public void setId(InboundMarketMessageIdentifier_Id id) {
		setPrivateId(id);
	}

	@Override
	public String getMarketProcessIdentifierValue() {
		verifyFreshState();
		return this.marketProcessIdentifierValue;
	}

	public void setMarketProcessIdentifierValue(String marketProcessIdentifierValue) {
		this.marketProcessIdentifierValue = marketProcessIdentifierValue;
	}

	@Override
	public void setDTO(
			DataTransferObject<InboundMarketMessageIdentifier> dto) {
		setDTOEtc(dto);
	}

	@Override
	public InboundMarketMessageIdentifier_DTO getDTO() {
		verifyFreshState();
		// A new DTO is built on each call, so setAbstractDTOValues can capture the old state
		// before it overwrites the fields.
		InboundMarketMessageIdentifier_DTO resultDTO = new InboundMarketMessageIdentifier_DTO();
		resultDTO.setId(getId());
		resultDTO.setMarketProcessIdentifierValue(this.marketProcessIdentifierValue);
		resultDTO.setVersion(this.getVersion());

		return resultDTO;
	}

	// -----------------------------------------
	// - IdGeneration methods -
	// -----------------------------------------
	@Override
	public String entityName() {
		return "inboundMarketMessageIdentifier";
	}

	// ------------------------------------
	// - Foreign key fetch methods -
	// ------------------------------------
	@Override
	public InboundMarketMessage fetchIdMarketMessage() {
		// Both fetch methods read straight from the composite id; with no id set, getId() returns
		// null and this call throws NullPointerException.
		return getId().getMarketMessage();
	}

	@Override
	public MarketProcessIdentifierTypeLookup fetchIdMarketProcessIdentifierType() {
		return getId().getMarketProcessIdentifierType();
	}

	// -----------------------------------------------
	// - OwningEntity methods -
	// -----------------------------------------------
	@Override
	public final List<SimpleEntityList<InboundMarketMessageIdentifier>> getOwningLists() {
		List<SimpleEntityList<InboundMarketMessageIdentifier>> result = new ArrayList<SimpleEntityList<InboundMarketMessageIdentifier>>();
		InboundMarketMessage myInboundMarketMessage = getId().getMarketMessage();
		// The result holds at most one list: the parent's identifier collection, or nothing when
		// the id names no parent message.
		if (myInboundMarketMessage != null) {
			result.add(myInboundMarketMessage.getIdentifiers());
		}
		return result;

	}

	// ---------------------------------------------
	// - RuntimeObject methods -
	// ---------------------------------------------
	/*
	 * Applies the values of the passed DTO to this entity and returns the
	 * old DTO, or null when the entity is being added or change handling
	 * is disabled.
	 */
	@Override
	public DataTransferObject<InboundMarketMessageIdentifier> setAbstractDTOValues(
			DataTransferObject<InboundMarketMessageIdentifier> dtoPara) {
		// dto is the new incoming DTO
		InboundMarketMessageIdentifier_DTO dto = (InboundMarketMessageIdentifier_DTO) dtoPara;
		// The entity counts as being added when it has no id yet or its id reports isNull.
		boolean beingAdded = false;
		Id thisid = getPrivateId();
		if (thisid == null) {
			beingAdded = true;
		} else {
			if (thisid.isNull()) {
				beingAdded = true;
			}
		}
		verifyFreshState();
		// holds the old DTO
		InboundMarketMessageIdentifier_DTO resultDTO = null;

		FrameworkSession fws = (FrameworkSession) getSession();
		// getDTO must run here, before the fields below are overwritten, so resultDTO holds the
		// pre-change values.
		if (!beingAdded && !fws.isChangeHandlingDisabled()) {
			resultDTO = (InboundMarketMessageIdentifier_DTO) getDTO();
		}
		
		PersistenceStrategy persistenceStrategy = this
				.getPersistenceStrategy();
		// The shared base step gets the add flag, the null id constant, the incoming DTO and the
		// strategy, and runs before any local field is copied.
		this.privateSetAbstractDTOValuesMiddle(beingAdded,
				InboundMarketMessageIdentifier_Id.NULL, dto, persistenceStrategy);
		
		Id proposedId = dto.getId();
		// When the strategy declines, the id, value and version stay as they were and only the
		// base step has applied.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as null, so a later call treats the
			// entity as being added again.
			thisid = (proposedId == null || proposedId.isNull()) ? null
					: proposedId;
			setPrivateId(thisid);
			this.marketProcessIdentifierValue = dto.getMarketProcessIdentifierValue();

			this.touchVersion(dto.getVersion());
		}

		return resultDTO;
	}

	// ------------------------------------
	// - private members -
	// ------------------------------------
	private String marketProcessIdentifierValue;
}
