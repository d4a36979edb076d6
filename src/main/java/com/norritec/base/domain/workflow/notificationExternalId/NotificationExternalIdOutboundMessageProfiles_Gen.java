/*
 * Keeps the OutboundMessageProfile children of one NotificationExternalId. A keyed add builds an
 * id from an outbound message type id and the owner's id, sets it on the DTO, creates the entity
 * and adds it through safeAdd. Removal by a typed or generic id loads the entity, then calls
 * safeRemove. New child DTOs come from the session held by SessionHolder.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class NotificationExternalIdOutboundMessageProfiles_Gen extends AbstractEntityList<OutboundMessageProfile> implements NotificationExternalIdOutboundMessageProfiles {

  public NotificationExternalIdOutboundMessageProfiles_Gen(BusinessEntity owner, Set<OutboundMessageProfile> theSet) {
    super(owner, theSet);
  }

  public NotificationExternalId getOwner() {
    return (NotificationExternalId) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public OutboundMessageProfile add(OutboundMessageProfile_DTO childDTO, OutboundMessageType_Id typeId) {
    // The type id comes first and the owner's id second in this constructor, the reverse of the
    // IwsService child keys.
    OutboundMessageProfile_Id childId = new OutboundMessageProfile_Id(typeId, getOwner().getId());
    childDTO.setId(childId);
    OutboundMessageProfile child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public OutboundMessageProfile add(DataTransferObject dto) {
    OutboundMessageProfile_DTO childDTO = (OutboundMessageProfile_DTO) dto;
    OutboundMessageProfile_Id passedChildId = childDTO.getId();
    // A DTO with no id reaches the keyed add with a null type id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getTypeId());
  }

  public boolean add(OutboundMessageProfile child) {
    return safeAdd(child);
  }

  public boolean remove(OutboundMessageProfile child) {
    return safeRemove(child);
  }

  public boolean remove(OutboundMessageProfile_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // Fails with ClassCastException when the id's entity is not an OutboundMessageProfile.
    return remove((OutboundMessageProfile) anId.getEntity());
  }

  public OutboundMessageProfile_DTO newChildDTO() {
    return (OutboundMessageProfile_DTO) SessionHolder.getSession().createDTO(OutboundMessageProfile.class);
  }
}
