/*
 * Declares the child list of an outbound message's parameters: the owning message, a new child
 * DTO, and adding or removing a child by instance, by key, or from a DTO plus a sequence that
 * becomes part of the child key.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface OutboundMessageMessageParameters extends SimpleEntityList<OutboundMessageMessageParameter> {

  public OutboundMessage getOwner();

  public OutboundMessageMessageParameter_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public OutboundMessageMessageParameter add(OutboundMessageMessageParameter_DTO dto, BigInteger sequence);

  public boolean add(OutboundMessageMessageParameter child);

  public boolean remove(OutboundMessageMessageParameter child);

  public boolean remove(OutboundMessageMessageParameter_Id childId);
}
