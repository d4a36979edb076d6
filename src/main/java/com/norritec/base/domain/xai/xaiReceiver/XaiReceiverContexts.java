/*
 * Contract for the set of contexts under one receiver. It covers creating a child DTO, adding a
 * child from a DTO with a given sequence or as an entity, and removing a child by entity or by
 * key.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public abstract interface XaiReceiverContexts extends SimpleEntityList<XaiReceiverContext> {
  public abstract XaiReceiver getOwner();

  public abstract XaiReceiverContext_DTO newChildDTO();

  public abstract XaiReceiverContext add(XaiReceiverContext_DTO childDTO,
    BigInteger sequence);

  public abstract boolean add(XaiReceiverContext child);

  public abstract boolean remove(XaiReceiverContext child);

  public abstract boolean remove(XaiReceiverContext_Id childId);
}
