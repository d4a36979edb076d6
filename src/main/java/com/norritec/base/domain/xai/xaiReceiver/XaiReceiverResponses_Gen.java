/*
 * A receiver's list of response children, kept in the set given to AbstractEntityList. Adding from
 * a DTO builds a three-part key from the owner's id, a sender id and an on-event value, creates
 * the entity from the DTO and inserts it through safeAdd. Removal by id resolves the entity first,
 * then removes it through safeRemove.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.OnEventLookup;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class XaiReceiverResponses_Gen extends AbstractEntityList<XaiReceiverResponse> implements XaiReceiverResponses {

  public XaiReceiverResponses_Gen(BusinessEntity owner, Set<XaiReceiverResponse> theSet) {
    super(owner, theSet);
  }

  public XaiReceiver getOwner() {
    return (XaiReceiver) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public XaiReceiverResponse add(XaiReceiverResponse_DTO childDTO, XaiSender_Id xaiSenderId, OnEventLookup onEvent) {
    // For owner R1, sender S1 and event E, the key is (R1, S1, E), replacing any id already on the
    // DTO.
    XaiReceiverResponse_Id childId = new XaiReceiverResponse_Id(getOwner().getId(), xaiSenderId, onEvent);
    childDTO.setId(childId);
    XaiReceiverResponse child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public XaiReceiverResponse add(DataTransferObject dto) {
    XaiReceiverResponse_DTO childDTO = (XaiReceiverResponse_DTO) dto;
    XaiReceiverResponse_Id passedChildId = childDTO.getId();
    // A DTO without an id passes null for both the sender id and the on-event value.
    return add(childDTO, passedChildId == null ? null : passedChildId.getXaiSenderId(), passedChildId == null ? null : passedChildId.getOnEvent());
  }

  public boolean add(XaiReceiverResponse child) {
    return safeAdd(child);
  }

  public boolean remove(XaiReceiverResponse child) {
    return safeRemove(child);
  }

  public boolean remove(XaiReceiverResponse_Id childId) {
    // The id is resolved with getEntity before removal.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // An EntityId of any kind is cast to XaiReceiverResponse after it is resolved.
    return remove((XaiReceiverResponse) anId.getEntity());
  }

  public XaiReceiverResponse_DTO newChildDTO() {
    // The current session creates the DTO, keyed by the child's entity interface.
    return (XaiReceiverResponse_DTO) SessionHolder.getSession().createDTO(XaiReceiverResponse.class);
  }
}
