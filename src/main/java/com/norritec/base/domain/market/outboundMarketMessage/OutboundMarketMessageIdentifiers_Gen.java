package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class OutboundMarketMessageIdentifiers_Gen extends AbstractEntityList<OutboundMarketMessageIdentifier> implements OutboundMarketMessageIdentifiers {

  public OutboundMarketMessageIdentifiers_Gen(BusinessEntity owner, Set<OutboundMarketMessageIdentifier> theSet) {
    super(owner,theSet);
  }

  /**
   * Returns the <code>OutboundMarketMessage</code> for which this <code>OutboundMarketMessageIdentifiers</code> was constructed.
   *
   * @return the owner entity of this list.
   */
  @Override
  public OutboundMarketMessage getOwner() {
    return (OutboundMarketMessage)getAbstractOwner();
  }





  /**
   * Adds a new child for this list using the specified DTO and id.
   *
   * @param childDTO - the new child.
   * @param marketProcessIdentifierType - the id portion of the unique id of the requested child.
   * @return the newly added <code>OutboundMarketMessageIdentifier</code>.
   */
  public OutboundMarketMessageIdentifier add(OutboundMarketMessageIdentifier_DTO childDTO, MarketProcessIdentifierTypeLookup marketProcessIdentifierType) {
    // The id is always built from the owner's id and the given type, and it replaces any id
    // already on the DTO.
    OutboundMarketMessageIdentifier_Id childId = new OutboundMarketMessageIdentifier_Id(getOwner().getId(), marketProcessIdentifierType);
    childDTO.setId(childId);
    // The entity is created only after the id is set, so it carries the composite key.
    OutboundMarketMessageIdentifier child = childDTO.newEntity();
    add(child);
    return child;
  }

  public OutboundMarketMessageIdentifier add(DataTransferObject dto) {
    OutboundMarketMessageIdentifier_DTO childDTO = (OutboundMarketMessageIdentifier_DTO)dto;
    OutboundMarketMessageIdentifier_Id passedChildId = childDTO.getId();
    // A DTO without an id passes a null type here instead of failing.
    return add(childDTO, passedChildId == null ? null : passedChildId.getMarketProcessIdentifierType());
  }

  public boolean add(OutboundMarketMessageIdentifier child) {
    return safeAdd(child);
  }

  public boolean remove(OutboundMarketMessageIdentifier child) {
    return safeRemove(child);
  }

  public boolean remove(OutboundMarketMessageIdentifier_Id childId) {
    // Resolves the entity from its id, then removes it through the entity overload.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((OutboundMarketMessageIdentifier)anId.getEntity());
  }

  public OutboundMarketMessageIdentifier_DTO newChildDTO() {
    // Created by the current session, not derived from this list's owner.
    return (OutboundMarketMessageIdentifier_DTO)SessionHolder.getSession().createDTO(OutboundMarketMessageIdentifier.class);
  }

}
