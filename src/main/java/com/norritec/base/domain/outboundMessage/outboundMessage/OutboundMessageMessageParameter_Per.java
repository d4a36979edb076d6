package com.norritec.base.domain.outboundMessage.outboundMessage;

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

/**
 * Outbound Message Error Parameters
 */
public class OutboundMessageMessageParameter_Per extends OutboundMessageMessageParameter_Impl implements OutboundMessageMessageParameter, FrameworkBusinessEntity<OutboundMessageMessageParameter> {

  // attributes
  private MessageParameterTypeLookup messageParameterType;
  private String messageParameterValue;

  /**
   * Constructor for OutboundMessageMessageParameter_Per.
   */
  public OutboundMessageMessageParameter_Per() {
    // Records freshness when the entity is built. Each getter calls verifyFreshState before
    // reading a field.
    storePersistentFreshnessInfo(this);
  }

  /* property accessors */

  /**
   * Gets the Id. (OutboundMessageMessageParameterId)
   * @return an id
   */
  public OutboundMessageMessageParameter_Id getId() {
    return (OutboundMessageMessageParameter_Id) getPrivateId();
  }
  /**
   * Sets the Id. (OutboundMessageMessageParameterId)
   * @param newId
   */
  public void setId(OutboundMessageMessageParameter_Id newId){
    setPrivateId(newId);
  }

  /**
   * Gets the Message Parameter Type. (messageParameterType)
   * @return a lookup instance
   */
  public MessageParameterTypeLookup getMessageParameterType() {
    verifyFreshState();
    return messageParameterType;
  }
  /**
   * Sets the Message Parameter Type.  (messageParameterType)
   * @param value
   */
  public void setMessageParameterType(MessageParameterTypeLookup value) {
    // Setters write the field without the freshness check that the getters make.
    messageParameterType = value;
  }
  /**
   * Gets the Message Parameter Value. (messageParameterValue)
   * @return a string
   */
  public String getMessageParameterValue() {
    verifyFreshState();
    return messageParameterValue;
  }
  /**
   * Sets the Message Parameter Value.  (messageParameterValue)
   * @param value
   */
  public void setMessageParameterValue(String value) {
    messageParameterValue = value;
  }

  /* end of property accessors */

  public void setDTO(DataTransferObject<OutboundMessageMessageParameter> dto) {
    setDTOEtc(dto);
  }

  public OutboundMessageMessageParameter_DTO getDTO() {

    // A single check covers the whole copy, because the fields below are read directly rather than
    // through the getters.
    verifyFreshState();

    OutboundMessageMessageParameter_DTO dto = new OutboundMessageMessageParameter_DTO();

    // Set relationship ids:
    // Set the id.
    dto.setId(getId());

    dto.setMessageParameterType(messageParameterType);

    dto.setMessageParameterValue(messageParameterValue);

    dto.setVersion(getVersion());

    return dto;
  }

  /**
   * Return the name of the entity
   * @return entity name for this logical entity
   */
  public String entityName() {
    return "outboundMessageMessageParameter";
  }

  public OutboundMessage fetchIdOutboundMessage() {
    // The id resolves the outbound message and caches it on first use.
    return getId().getOutboundMessage();
  }

  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  /**
   * Returns list of simple entity lists that contain this entity.
   * @return non-null, possibly empty list
   */
  public final List<SimpleEntityList<OutboundMessageMessageParameter>> getOwningLists() {
    List<SimpleEntityList<OutboundMessageMessageParameter>> owners = new ArrayList<SimpleEntityList<OutboundMessageMessageParameter>>();

    // A parameter belongs to at most one list, its outbound message's message parameters. With no message, the
    // returned list is empty.
    OutboundMessage myOutboundMessage = getId().getOutboundMessage();
    if (myOutboundMessage != null) {
      owners.add(myOutboundMessage.getMessageParameters());
    }

    return owners;
  }

  /**
   * Changes the entity id and sets the fields from specified DTO
   * @param newDto the DTO from which to assign fields
   * @return - the old DTO instance before any changes - used for change event supporting
   */
  public DataTransferObject<OutboundMessageMessageParameter> setAbstractDTOValues(
      DataTransferObject<OutboundMessageMessageParameter> newDto) {
    OutboundMessageMessageParameter_DTO dto = (OutboundMessageMessageParameter_DTO) newDto;
    // A missing id or the NULL id means the entity is being added.
    Id id = getPrivateId();
    // begin preserve code - isBeingAdded
    final boolean beingAdded = id == null || id.isNull();
    // end preserve code - isBeingAdded
    verifyFreshState();
    OutboundMessageMessageParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    // Old values are captured only for an existing entity with change handling on; otherwise null
    // is returned. This must run before the fields below are overwritten, or the old values would
    // be lost.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // The NULL key is supplied as this entity type's empty id.
    privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMessageMessageParameter_Id.NULL,
                                      dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields are copied from the DTO only when the persistence strategy asks for it.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is null or the NULL key is stored as null.
      id = proposedId == null || proposedId.isNull() ? null : proposedId;
      setPrivateId(id);

      messageParameterType = dto.getMessageParameterType();

      messageParameterValue = dto.getMessageParameterValue();

      // The version is taken from the DTO along with the other values.
      touchVersion(dto.getVersion());
    }

    return oldDTO;

  } // end setAbstractDTOValues

}
