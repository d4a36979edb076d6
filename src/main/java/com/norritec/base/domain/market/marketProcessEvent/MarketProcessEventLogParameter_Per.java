/*
 * Persistent form of a market process event log parameter, holding the parameter value and its
 * type beside the inherited key and version. Getters call verifyFreshState before they read, and
 * setters write with no check. getDTO takes a snapshot of the current fields. setAbstractDTOValues
 * applies an incoming DTO and, when an existing row changes, returns the snapshot taken before the
 * change. The owning list is reached through the parent log found from the key.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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

public class MarketProcessEventLogParameter_Per extends MarketProcessEventLogParameter_Impl implements
    MarketProcessEventLogParameter, FrameworkBusinessEntity<MarketProcessEventLogParameter> {

  public MarketProcessEventLogParameter_Per() {
    super();

    // Called during construction, before any getter runs verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  @Override
  public MarketProcessEventLogParameter_Id getId() {
    return (MarketProcessEventLogParameter_Id) getPrivateId();
  }

  public void setId(MarketProcessEventLogParameter_Id newId) {
    setPrivateId(newId);
  }

  private String messageParameterValue;

  private MessageParameterTypeLookup messageParameterType;

  @Override
  public String getMessageParameterValue() {
    verifyFreshState();
    return messageParameterValue;
  }

  /**
   * Setters skip verifyFreshState, which only the reads perform.
   */
  public void setMessageParameterValue(String value) {
    messageParameterValue = value;
  }

  @Override
  public MessageParameterTypeLookup getMessageParameterType() {
    verifyFreshState();
    return messageParameterType;
  }

  public void setMessageParameterType(MessageParameterTypeLookup value) {
    messageParameterType = value;
  }

  @Override
  public void setDTO(DataTransferObject<MarketProcessEventLogParameter> dto) {
    setDTOEtc(dto);
  }

  @Override
  public MarketProcessEventLogParameter_DTO getDTO() {
    verifyFreshState();
    MarketProcessEventLogParameter_DTO dto = new MarketProcessEventLogParameter_DTO();
    dto.setId(getId());
    dto.setMessageParameterValue(messageParameterValue);
    dto.setMessageParameterType(messageParameterType);
    dto.setVersion(getVersion());
    return dto;
  }

  @Override
  public String entityName() {
    return "marketProcessEventLogParameter";
  }

  @Override
  public MarketProcessEventLog fetchIdMarketProcessEventLog() {
    // Goes through the key, which loads and caches the parent log on first use.
    return getId().getMarketProcessEventLog();
  }

  @Override
  public BigInteger fetchIdMessageParameterSequence() {
    return getId().getMessageParameterSequence();
  }

  @Override
  public final List<SimpleEntityList<MarketProcessEventLogParameter>> getOwningLists() {
    List<SimpleEntityList<MarketProcessEventLogParameter>> owners = new ArrayList<SimpleEntityList<MarketProcessEventLogParameter>>();
    // When there is no parent log the returned list is empty.
    MarketProcessEventLog myMarketProcessEventLog = getId().getMarketProcessEventLog();
    if (myMarketProcessEventLog != null) {
      owners.add(myMarketProcessEventLog.getParameters());
    }
    return owners;
  }

  @Override
  public DataTransferObject<MarketProcessEventLogParameter> setAbstractDTOValues(
      DataTransferObject<MarketProcessEventLogParameter> newDto) {
    MarketProcessEventLogParameter_DTO dto = (MarketProcessEventLogParameter_DTO) newDto;
    Id id = this.getPrivateId();
    // A missing key or the NULL key means the row is being added. For example, with no key set
    // yet, beingAdded is true and no old DTO is captured.
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();

    MarketProcessEventLogParameter_DTO oldDTO = null;
    FrameworkSession session = (FrameworkSession) getSession();
    // Taken before any field changes, so the snapshot reflects the state before the update. It
    // stays null when adding or when change handling is turned off.
    if (!beingAdded && !session.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

    // The NULL key is passed as the placeholder for a row that has no key yet.
    this.privateSetAbstractDTOValuesMiddle(beingAdded,
        MarketProcessEventLogParameter_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    
    // Fields are copied only when the persistence strategy asks for it. A null or NULL proposed
    // key is stored as null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = proposedId != null && !proposedId.isNull() ? proposedId : null;
      this.setPrivateId(id);
      messageParameterValue = dto.getMessageParameterValue();
      messageParameterType = dto.getMessageParameterType();
      // The version comes from the DTO rather than being incremented here.
      this.touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
