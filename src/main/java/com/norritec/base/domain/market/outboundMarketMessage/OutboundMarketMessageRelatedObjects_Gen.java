/*
 * Implements the related-object list on top of AbstractEntityList, with the owning message as the
 * list owner. Adding from a DTO builds the child's composite id from the owner and the given type
 * and sequence, creates the entity from the DTO, and inserts it with safeAdd. Removal by id
 * resolves the entity first and then calls safeRemove.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Business entity representing a list of OutboundMarketMessageRelatedObject.
 *
 */
public class OutboundMarketMessageRelatedObjects_Gen extends AbstractEntityList<OutboundMarketMessageRelatedObject>
    implements OutboundMarketMessageRelatedObjects {

  public OutboundMarketMessageRelatedObjects_Gen(BusinessEntity owner, Set<OutboundMarketMessageRelatedObject> theSet) {

    super(owner, theSet);
  }

  public OutboundMarketMessage getOwner() {

    return (OutboundMarketMessage) getAbstractOwner();
  }

  public OutboundMarketMessageRelatedObject add(OutboundMarketMessageRelatedObject_DTO childDTO,
      MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence) {

    // The owner's id always fills the message part of the key, and any id already in the DTO is
    // overwritten before the entity is created.
    OutboundMarketMessageRelatedObject_Id childId = new OutboundMarketMessageRelatedObject_Id(this.getOwner().getId(),
        marketRelatedObjectType, sequence);
    childDTO.setId(childId);
    OutboundMarketMessageRelatedObject child = ((OutboundMarketMessageRelatedObject_DTO) childDTO).newEntity();
    add(child);

    return child;
  }

  /**
   * Only the type and sequence are taken from the DTO's id, and both are null when it has none;
   * the message part of a passed id is ignored in favour of this list's owner.
   */
  public OutboundMarketMessageRelatedObject add(DataTransferObject dto) {

    OutboundMarketMessageRelatedObject_DTO childDTO = (OutboundMarketMessageRelatedObject_DTO) dto;
    OutboundMarketMessageRelatedObject_Id passedChildId = childDTO.getId();

    return add(childDTO, (passedChildId == null) ? null : passedChildId.getMarketRelatedObjectType(),
        (passedChildId == null) ? null : passedChildId.getSequence());
  }

  public boolean add(OutboundMarketMessageRelatedObject child) {

    return safeAdd(child);
  }

  public boolean remove(OutboundMarketMessageRelatedObject child) {

    return safeRemove(child);
  }

  public boolean remove(OutboundMarketMessageRelatedObject_Id childId) {

    // The id is resolved to its entity and then removed through the entity overload.
    return remove((OutboundMarketMessageRelatedObject) childId.getEntity());
  }

  public boolean remove(EntityId anId) {

    return remove((OutboundMarketMessageRelatedObject) anId.getEntity());
  }

  public OutboundMarketMessageRelatedObject_DTO newChildDTO() {

    // The DTO is created by the session current on this thread.
    return (OutboundMarketMessageRelatedObject_DTO) (SessionHolder.getSession().createDTO(OutboundMarketMessageRelatedObject.class));
  }
}
