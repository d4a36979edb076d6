package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;

/**
 * Child list of an OutboundMarketMessage. Each child's id combines the owner's id with a market
 * process identifier type, as built in OutboundMarketMessageIdentifiers_Gen.
 */
public interface OutboundMarketMessageIdentifiers
    extends
      SimpleEntityList<OutboundMarketMessageIdentifier> {

  /**
   * Returns the <code>OutboundMarketMessage</code> for which this <code>OutboundMarketMessageIdentifiers</code> was constructed.
   *
   * @return the owner entity of this list.
   */
  public OutboundMarketMessage getOwner();



  /**
   * Creates a new child DTO for this list.
   *
   * @return a new <code>OutboundMarketMessageIdentifier_DTO</code> instance.
   */
  public OutboundMarketMessageIdentifier_DTO newChildDTO();

  /**
   * Adds a new child for this list using the specified DTO and id.
   *
   * @param childDTO - the new child.
   * @param marketProcessIdentifierType - the id portion of the unique id of the requested child.
   * @return the newly added <code>OutboundMarketMessageIdentifier</code>.
   */
  public OutboundMarketMessageIdentifier add(OutboundMarketMessageIdentifier_DTO childDTO, MarketProcessIdentifierTypeLookup marketProcessIdentifierType);

  /**
   * Add a single child instance to this list.
   *
   * @param child - child entity to add.
   * @return true if the child was added, false otherwise.
   */
  public boolean add(OutboundMarketMessageIdentifier child);

  /**
   * Remove a single child instance from this list.
   *
   * @param child - the child to remove.
   * @return true if the child was removed, false otherwise.
   */
  public boolean remove(OutboundMarketMessageIdentifier child);

  /**
   * Remove a single child instance from this collection.
   *
   * @param childId - the id of the child to remove.
   * @return true if the child was removed, false otherwise.
   */
  public boolean remove(OutboundMarketMessageIdentifier_Id childId);

}
