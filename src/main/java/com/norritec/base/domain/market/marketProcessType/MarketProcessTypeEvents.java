package com.norritec.base.domain.market.marketProcessType;

/**
 * Implements a child collection of {@link MarketProcessTypeEvent} objects.
 */
public interface MarketProcessTypeEvents extends com.norritec.base.api.SimpleEntityList<MarketProcessTypeEvent> {

  /**
   * Gets the owner entity of the MarketProcessTypeEvents collection.
   */
  public MarketProcessType getOwner();

  /**
   *
   * Convenience method to get a "blank" DTO able to hold data for MarketProcessTypeEvent data.
   *
   */
  public MarketProcessTypeEvent_DTO newChildDTO();

  /**
   *
   * Add to the collection the entity described by the DTO, with a primary key built from the
   * "owner" of the entity and the given sequence.
   *
   */
  public MarketProcessTypeEvent add(MarketProcessTypeEvent_DTO dto, java.math.BigInteger sequence);

  /**
   *
   * Add to the collection the entity newChild.
   *
   */
  public boolean add(MarketProcessTypeEvent newChild);

  /**
   * Removes the child the id resolves to and returns the result of removing that entity.
   */
  public boolean remove(MarketProcessTypeEvent_Id id);

  /**
   * Removes the given child entity from the owner's collection.
   */
  public boolean remove(MarketProcessTypeEvent child);

}
