package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * BO to capture the Outgoing Message Identifiers
 */
public class OutboundMarketMessageIdentifier_Per
    extends OutboundMarketMessageIdentifier_Impl
    implements OutboundMarketMessageIdentifier, FrameworkBusinessEntity<OutboundMarketMessageIdentifier> {

  private String marketProcessIdentifierValue;



  public OutboundMarketMessageIdentifier_Per() {
    // Records the freshness baseline that verifyFreshState checks in the getters and in getDTO
    // below.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Returns the ID of this instance.
   *
   * @return    the "Id" object of this instance.
   */
  @Override
  public OutboundMarketMessageIdentifier_Id getId() {
    return (OutboundMarketMessageIdentifier_Id) getPrivateId();
  }

  /**
   * Sets the ID of this instance.  This method is called by the framework.
   * Care should be taken when calling this method directly.
   * @param newId The ID for this instance.
   */
  public void setId(OutboundMarketMessageIdentifier_Id newId) {
    setPrivateId(newId);
  }

  /**
   * This method returns the marketProcessIdentifierValue property.
   *
   * The "Value" associated with the MP identifier type.
   *
   * @return the 'marketProcessIdentifierValue' property
   */
  @Override
  public String getMarketProcessIdentifierValue() {
    // Reads are checked for freshness first; the setter below does no such check.
    verifyFreshState();
    return marketProcessIdentifierValue;
  }

  /**
   * This method sets the marketProcessIdentifierValue property.
   *
   * The "Value" associated with the MP identifier type.
   *
   * @param marketProcessIdentifierValue
   */
  public void setMarketProcessIdentifierValue(String marketProcessIdentifierValue) {
    this.marketProcessIdentifierValue = marketProcessIdentifierValue;
  }

  @Override
  public void setDTO(DataTransferObject<OutboundMarketMessageIdentifier> dto) {
    setDTOEtc(dto);
  }

  /**
   * This method is used to change an entity into a Data Transfer Object.
   *
   * @return OutboundMarketMessageIdentifier_DTO
   */
  @Override
  public OutboundMarketMessageIdentifier_DTO getDTO() {
    verifyFreshState();
    OutboundMarketMessageIdentifier_DTO dto = new OutboundMarketMessageIdentifier_DTO();
    dto.setId(getId());
    dto.setMarketProcessIdentifierValue(marketProcessIdentifierValue);
    dto.setVersion(getVersion());
    return dto;
  }

  @Override
  public String entityName() {
    return "outboundMarketMessageIdentifier";
  }
  /**
   *  This method is used to obtain the IdMarketMessage property.
   *  It is the proxy for the Id property idMarketMessage.
   *  @return the value for 'idMarketMessage'
   */

  public OutboundMarketMessage fetchIdMarketMessage() {
    // Read from the composite id, so an id must be set before this is called.
    return getId().getMarketMessage();
  }
  /**
   *  This method is used to obtain the IdMarketProcessIdentifierType property.
   *  It is the proxy for the Id property idMarketProcessIdentifierType.
   *  @return the value for 'idMarketProcessIdentifierType'
   */

  public MarketProcessIdentifierTypeLookup fetchIdMarketProcessIdentifierType() {
    return getId().getMarketProcessIdentifierType();
  }

  /**
   * Returns a list of all OwningLists.
   */
  @Override
  public final List<SimpleEntityList<OutboundMarketMessageIdentifier>> getOwningLists() {
    List<SimpleEntityList<OutboundMarketMessageIdentifier>> owners = new ArrayList<>();
    OutboundMarketMessage myOutboundMarketMessage;
    myOutboundMarketMessage =  getId().getMarketMessage();
    // An id with no market message gives an empty list rather than a list holding null.
    if (myOutboundMarketMessage != null) {
      owners.add(myOutboundMarketMessage.getIdentifiers());
    }
    return owners;
  }

  /**
   * Copies the DTO values into this entity and returns the previous state, if one was taken.
   */
  @Override
  public DataTransferObject<OutboundMarketMessageIdentifier> setAbstractDTOValues(DataTransferObject<OutboundMarketMessageIdentifier> newDto) {
    OutboundMarketMessageIdentifier_DTO dto = (OutboundMarketMessageIdentifier_DTO)newDto;
    Id id = getPrivateId();
    // A missing or null id means the entity is being added, so there is no earlier state to
    // snapshot.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    OutboundMarketMessageIdentifier_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old state is captured only for existing entities while change handling is on; otherwise
    // this returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // This must run before the fields are overwritten below, or the snapshot would hold the new
      // values.
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMarketMessageIdentifier_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // When the strategy declines, the id, the value and the version are all left unchanged here.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued proposed id is stored as plain null, so a later call treats the entity as
      // being added again.
      id = proposedId == null || proposedId.isNull() ? null : proposedId;
      setPrivateId(id);
      marketProcessIdentifierValue = dto.getMarketProcessIdentifierValue();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
