/*
 * Implements the receiver context list on top of AbstractEntityList, with the owning receiver
 * supplying the first key part. Adding from a DTO builds the key from the owner's id and a
 * sequence, stamps that key on the DTO, creates the entity and adds it through safeAdd. Removal by
 * key first loads the entity and then removes it through safeRemove.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class XaiReceiverContexts_Gen extends AbstractEntityList<XaiReceiverContext> implements
  XaiReceiverContexts {
  public XaiReceiverContexts_Gen(BusinessEntity owner, Set<XaiReceiverContext> theSet) {
    super(owner, theSet);
  }

  public XaiReceiver getOwner() {
    return (XaiReceiver) getAbstractOwner();
  }

  public XaiReceiverContext add(XaiReceiverContext_DTO childDTO, BigInteger sequence) {
    // Any receiver id already on the DTO is replaced, so the key always uses this list's owner;
    // for example, sequence 3 yields the key (owner id, 3).
    XaiReceiverContext_Id childId = new XaiReceiverContext_Id(getOwner().getId(), sequence);

    childDTO.setId(childId);
    XaiReceiverContext child = childDTO.newEntity();
    add(child);
    return child;
  }

  public XaiReceiverContext add(DataTransferObject dto) {
    XaiReceiverContext_DTO childDTO = (XaiReceiverContext_DTO) dto;
    XaiReceiverContext_Id passedChildId = childDTO.getId();
    // A DTO without an id passes a null sequence into the new key.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(XaiReceiverContext child) {
    return safeAdd(child);
  }

  public boolean remove(XaiReceiverContext child) {
    return safeRemove(child);
  }

  /**
   * Loads the entity behind the key first; removal by entity then does the work.
   */
  public boolean remove(XaiReceiverContext_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((XaiReceiverContext) anId.getEntity());
  }

  public XaiReceiverContext_DTO newChildDTO() {
    // Asks the current session for a new DTO of the context type and casts it to the concrete DTO
    // class.
    return (XaiReceiverContext_DTO) SessionHolder.getSession().createDTO(XaiReceiverContext.class);
  }
}
