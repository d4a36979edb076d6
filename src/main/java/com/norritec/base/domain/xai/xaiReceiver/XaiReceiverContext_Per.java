/*
 * Persistent receiver context entity that holds a context value and a context type lookup, with
 * its key kept as the superclass's private id. Getters call verifyFreshState before reading, and
 * getDTO copies the key, fields and version into a new DTO. setAbstractDTOValues applies a DTO in
 * three steps. For an existing entity with change handling on, it first snapshots the current
 * state as a DTO. It then runs the shared middle step and, if the persistence strategy allows,
 * overwrites id, fields and version from the DTO, returning the snapshot. getOwningLists names the
 * receiver's contexts list as this entity's owner.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.RecieverContextTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class XaiReceiverContext_Per extends XaiReceiverContext_Impl implements XaiReceiverContext,
  FrameworkBusinessEntity<XaiReceiverContext> {

  private String contextValue;

  private RecieverContextTypeLookup receiverContextType;


  public XaiReceiverContext_Per() {
    // Records freshness info when the entity is constructed, before any getter runs
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public XaiReceiverContext_Id getId() {
    return (XaiReceiverContext_Id) getPrivateId();
  }

  public void setId(XaiReceiverContext_Id newId) {
    setPrivateId(newId);
  }

  public String getContextValue() {
    verifyFreshState();
    return contextValue;
  }

  /**
   * Setters write straight to the fields without the freshness check the getters make.
   */
  public void setContextValue(String value) {
    contextValue = value;
  }

  public RecieverContextTypeLookup getReceiverContextType() {
    verifyFreshState();
    return receiverContextType;
  }

  public void setReceiverContextType(RecieverContextTypeLookup value) {
    receiverContextType = value;
  }

  public void setDTO(DataTransferObject<XaiReceiverContext> dto) {
    setDTOEtc(dto);

  }

  public XaiReceiverContext_DTO getDTO() {
    verifyFreshState();
    XaiReceiverContext_DTO dto = new XaiReceiverContext_DTO();

    dto.setId(getId());
    dto.setContextValue(contextValue);
    dto.setReceiverContextType(receiverContextType);
    dto.setVersion(getVersion());

    return dto;
  }

  public String entityName() {
    return "xaiReceiverContext";
  }

  /**
   * Goes through the key, which may fetch the receiver entity on its first call.
   */
  public XaiReceiver fetchIdReceiver() {
    return getId().getReceiver();
  }

  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  public final List<SimpleEntityList<XaiReceiverContext>> getOwningLists() {
    List<SimpleEntityList<XaiReceiverContext>> owners = new ArrayList<SimpleEntityList<XaiReceiverContext>>();
    // If the key yields no receiver, the list is empty; otherwise it holds exactly that receiver's
    // contexts list.
    XaiReceiver myXaiReceiver = getId().getReceiver();
    if (myXaiReceiver != null) {
      owners.add(myXaiReceiver.getContexts());
    }
    return owners;
  }

  public DataTransferObject<XaiReceiverContext> setAbstractDTOValues(
    DataTransferObject<XaiReceiverContext> newDto) {
    XaiReceiverContext_DTO dto = (XaiReceiverContext_DTO) newDto;
    Id id = getPrivateId();

    // A null id, or an id that reports itself null such as XaiReceiverContext_Id.NULL, marks an
    // entity that is being added.
    boolean beingAdded = (id == null) || (id.isNull());

    verifyFreshState();

    XaiReceiverContext_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // No snapshot is taken for a new entity or when change handling is disabled, and the method
    // then returns null.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Receives the add flag and the NULL placeholder key, and runs before any field below is
    // overwritten.
    privateSetAbstractDTOValuesMiddle(beingAdded, XaiReceiverContext_Id.NULL, dto,
      persistenceStrategy);

    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued proposed id is stored as null, so the entity still counts as being added on
      // the next call.
      id = (proposedId == null) || (proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);

      contextValue = dto.getContextValue();
      receiverContextType = dto.getReceiverContextType();

      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
