/*
 * Contract for the OutboundMessageProfile children of a NotificationExternalId: owner access, new
 * child DTOs, a keyed add taking an outbound message type id, and add or remove by entity or id.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;

public interface NotificationExternalIdOutboundMessageProfiles extends SimpleEntityList<OutboundMessageProfile> {

  public NotificationExternalId getOwner();

  public OutboundMessageProfile_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public OutboundMessageProfile add(OutboundMessageProfile_DTO dto, OutboundMessageType_Id typeId);

  public boolean add(OutboundMessageProfile child);

  public boolean remove(OutboundMessageProfile child);

  /**
   * NotificationExternalIdOutboundMessageProfiles_Gen loads the entity from this id before
   * removing it.
   */
  public boolean remove(OutboundMessageProfile_Id childId);
}
