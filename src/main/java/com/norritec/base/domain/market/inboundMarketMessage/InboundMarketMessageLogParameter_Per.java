/*
 * Persistent form of the log parameter entity, storing the parameter value and type lookup, with
 * the key held in the framework's private id. Getters and getDTO call verifyFreshState first, but
 * the plain setters do not. setDTO hands the DTO to setDTOEtc in the framework.
 * setAbstractDTOValues copies a DTO's id, value, type and version into the fields, and getDTO
 * copies them back out into a new DTO.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class InboundMarketMessageLogParameter_Per extends
		InboundMarketMessageLogParameter_Impl implements
		InboundMarketMessageLogParameter, FrameworkBusinessEntity<InboundMarketMessageLogParameter> {

	private String messageParameterValue;

  private MessageParameterTypeLookup messageParameterType;

	public InboundMarketMessageLogParameter_Per() {
		super();
		// Registers this instance's freshness information at construction, before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * This is the unique id for the entity
	 */
	public InboundMarketMessageLogParameter_Id getId() {
		return (InboundMarketMessageLogParameter_Id) this.getPrivateId();
	}

	public void setId(InboundMarketMessageLogParameter_Id newId) {
		this.setPrivateId(newId);
	}

	/**
	 * Message Parameter Value
	 */
	public String getMessageParameterValue() {
  	this.verifyFreshState();
		return this.messageParameterValue;
	}

	public void setMessageParameterValue(String aValue) {
		this.messageParameterValue = aValue;
	}

	/**
	 * This is the type of the parameter.
	 */
	public MessageParameterTypeLookup getMessageParameterType() {
  	this.verifyFreshState();
		return this.messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup aValue) {
		this.messageParameterType = aValue;
	}

  public void setDTO(DataTransferObject<InboundMarketMessageLogParameter> dto) {
  	setDTOEtc(dto);
  }

	public InboundMarketMessageLogParameter_DTO getDTO() {
		this.verifyFreshState();
		// A new DTO is built on each call, so changing it leaves this entity untouched.
		InboundMarketMessageLogParameter_DTO dto = new InboundMarketMessageLogParameter_DTO();

		dto.setId(this.getId());
		dto.setMessageParameterValue(this.messageParameterValue);
		dto.setMessageParameterType(this.messageParameterType);
		dto.setVersion(getVersion());

		return dto;
	}

	public String entityName() {
    return "inboundMarketMessageLogParameter";
  }

  /**
   * Reads the parent log through the key, which loads and caches the parent there on first use.
   */
  public InboundMarketMessageLog fetchIdInboundMarketMessageLog() {
    return this.getId().getInboundMarketMessageLog();
  }

  public BigInteger fetchIdMessageParameterSequence() {
    return this.getId().getMessageParameterSequence();
  }

  /**
   * The only owning list is the parent log's parameters list, and the result is empty when the key
   * yields no parent log.
   */
  public final List<SimpleEntityList<InboundMarketMessageLogParameter>> getOwningLists() {
    List<SimpleEntityList<InboundMarketMessageLogParameter>> owners = new ArrayList<SimpleEntityList<InboundMarketMessageLogParameter>>();
    InboundMarketMessageLog myInboundMarketMessageLog =
        this.getId().getInboundMarketMessageLog();
    if (myInboundMarketMessageLog != null) {
      owners.add(myInboundMarketMessageLog.getParameters());
    }
    return owners;
  }

  public DataTransferObject<InboundMarketMessageLogParameter> setAbstractDTOValues(
      DataTransferObject<InboundMarketMessageLogParameter> newDto) {
    // Here we assume that the passed dto is the right type
    InboundMarketMessageLogParameter_DTO dto = (InboundMarketMessageLogParameter_DTO) newDto;
    Id id = getPrivateId();
    // The entity counts as being added when it has no id yet or its id is the null id.
    boolean beingAdded = id == null || id.isNull();
    this.verifyFreshState();
    InboundMarketMessageLogParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    // Old values are taken only for an existing entity with change handling on; in every other
    // case the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }
    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    // The framework step receives the add flag, the NULL key, the DTO and the persistence
    // strategy.
    privateSetAbstractDTOValuesMiddle(beingAdded, InboundMarketMessageLogParameter_Id.NULL, dto,
        persistenceStrategy);
    Id proposedId = dto.getId();
    // Fields are copied only when the strategy asks for it, and a null or null-valued proposed id
    // is stored as no id at all.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      if (proposedId != null && !proposedId.isNull()) {
        id = proposedId;
      } else {
        id = null;
      }
      this.setPrivateId(id);

      this.messageParameterValue = dto.getMessageParameterValue();

      this.messageParameterType = dto.getMessageParameterType();

      // touchVersion gets the DTO's version after the id, value and type are stored.
      this.touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
